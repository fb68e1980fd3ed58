/*
 * Builds the emoji configuration's component graph from an application context and starts loading
 * on a background thread. load creates a pool of at most one worker thread, whose idle thread
 * exits after 15 seconds. It hands this loader, the callback and the pool to a task runnable.
 * createConfig needs appContext to be non-null, which the one-argument constructor ensures. It
 * then creates components in dependency order, reading fields already set on the configuration
 * back to feed later constructors, and assigns mainProvider last.
 */
package emoji;

import android.content.Context;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.callbacks.TaskRunnable;
import app.config.Component;
import miretix.util.EmojiConfig;
import miretix.util.NotificationUtils;
import miretix.util.Processor;
import app.defaults.ModeDefaults;
import app.executors.DefaultExecutor;
import app.executors.StrategyProvider;
import app.instances.InstanceProvider;
import miretix.util2.ChunkReader;
import app.loaders.LoadCallback;
import app.loaders.LoadScheduler;
import app.providers.ApplicationContextHolder;
import app.providers.ComponentFactory2;
import app.repository.MetadataRepository;
import app.utils.AppUtilsKt;

public final class ConfigLoader implements Loader {
    public Context appContext;

    public ConfigLoader() {
    }

    public ConfigLoader(Context context) {
        // Keeping the application context instead of the passed one avoids holding a shorter-lived
        // context such as an Activity.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public final void load(LoadCallback callback) {
        // Mode 0 makes the factory give its thread priority 10.
        NamedThreadFactory factory = new NamedThreadFactory(
                "EmojiCompatInitializer", 0);
        // With zero core threads, a maximum of one and an unbounded queue, at most one worker
        // runs, and queued tasks wait for it in order.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(
                0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque<Runnable>(), factory);
        pool.allowCoreThreadTimeOut(true);
        pool.execute(new TaskRunnable(17, this, callback, pool));
    }

    public final EmojiConfig createConfig() {
        Context context = this.appContext;
        // A null context skips all wiring and reaches the IllegalStateException at the end.
        if (context != null) {
            // Wires the components together; shared ones are wrapped into cached providers.
            EmojiConfig configuration = new EmojiConfig();
            configuration.defaultProvider = ComponentFactory2.wrap(NotificationUtils.defaultInstance);

            ApplicationContextHolder contextHolder = new ApplicationContextHolder(context);
            configuration.contextHolder = contextHolder;

            // These two components are reused by several constructors below, so every consumer
            // gets the same objects.
            Component modeFour = AppUtilsKt.MODE_FOUR;
            Component modeFive = AppUtilsKt.MODE_FIVE;
            StrategyProvider f4 = new StrategyProvider(contextHolder, modeFour, modeFive, 0);
            configuration.executorProvider = ComponentFactory2.wrap(new DefaultExecutor(contextHolder, f4));

            // This reads back the holder assigned just above; it is the same object as
            // contextHolder.
            ApplicationContextHolder holder = configuration.contextHolder;
            Component modeFirst = ModeDefaults.MODE_FIRST;
            Component modeSecond = ModeDefaults.MODE_SECOND;
            configuration.strategy = new StrategyProvider(holder, modeFirst, modeSecond, 1);
            // The chained assignment stores the provider on the configuration and keeps a local
            // for the Processor below.
            InstanceProvider chunkProvider = configuration.chunkProvider =
                    ComponentFactory2.wrap(new ChunkReader(holder, 1));

            Component modeThird = ModeDefaults.MODE_THIRD;
            StrategyProvider strategy = configuration.strategy;
            // This one provider instance is passed to the scheduler, innerProcessor, repository
            // and scheduler2, several times to some.
            InstanceProvider processorProvider =
                    ComponentFactory2.wrap(
                            new Processor(
                                    modeFour,
                                    modeFive,
                                    modeThird,
                                    strategy,
                                    chunkProvider,
                                    2));
            configuration.processorProvider = processorProvider;

            // This reader is a separate, unwrapped instance built from modeFour, not the provider
            // stored in chunkProvider.
            ChunkReader chunkReader = new ChunkReader(modeFour, 0);
            ApplicationContextHolder holder2 = configuration.contextHolder;
            // The scheduler is not wrapped or stored; it is shared only by innerProcessor,
            // repository and scheduler2.
            LoadScheduler scheduler =
                    new LoadScheduler(
                            holder2,
                            processorProvider,
                            chunkReader,
                            modeFive,
                            0);

            InstanceProvider defaultProvider = configuration.defaultProvider;
            InstanceProvider executorProvider = configuration.executorProvider;

            // innerProcessor, repository and scheduler2 are not stored on the configuration and
            // are reachable only through mainProvider.
            Processor innerProcessor =
                    new Processor(
                            defaultProvider,
                            executorProvider,
                            scheduler,
                            processorProvider,
                            processorProvider,
                            1);

            MetadataRepository repository =
                    new MetadataRepository(
                            holder2,
                            executorProvider,
                            processorProvider,
                            scheduler,
                            defaultProvider,
                            processorProvider,
                            processorProvider);

            LoadScheduler scheduler2 =
                    new LoadScheduler(
                            defaultProvider,
                            processorProvider,
                            scheduler,
                            processorProvider,
                            1);

            // Assigned last because it depends on every component built above.
            configuration.mainProvider =
                    ComponentFactory2.wrap(
                            new Processor(
                                    modeFour,
                                    modeFive,
                                    innerProcessor,
                                    repository,
                                    scheduler2,
                                    0));
            return configuration;
        }
        // The message reads "android.content.Context must be set".
        throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
    }
}
