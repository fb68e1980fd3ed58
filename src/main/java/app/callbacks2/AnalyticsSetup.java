package app.callbacks2;

import android.content.Context;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.InstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;

import app.concurrent.EventBus;
import app.gallery.event.PlayEvent;
import app.gallery.event.SelectEvent;

/**
 * Shared helpers that the compiled code calls as one outlined class. Registration of the app's
 * dependency definitions into a Koin module, as Koin's own
 * single { } and factory { } do: a Factory definition makes a new instance on each lookup, a
 * Singleton one makes it once (at start when the module is created "at start").
 */
public final class AnalyticsSetup {
    private AnalyticsSetup() {
    }

    public static void register(BeanDefinition<?> definition, Module module) {
        if (definition.getKind() == Kind.Singleton) {
            SingleInstanceFactory<?> single = new SingleInstanceFactory<>(definition);
            module.indexPrimaryType(single);
            if (module.get_createdAtStart()) {
                module.prepareForCreationAtStart(single);
            }
            return;
        }
        InstanceFactory<?> factory = new FactoryInstanceFactory<>(definition);
        module.indexPrimaryType(factory);
    }

    public static void declareDefinition(BeanDefinition<?> definition, Module module) {
        register(definition, module);
    }

    public static void indexDefinition(BeanDefinition<?> definition, Module module) {
        register(definition, module);
    }

    /** Four pieces joined into one text (a path such as folder + "/" + name + ".png", or a title). */
    public static String concat(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    public static String buildPath(String first, String second, String third, String fourth) {
        return concat(first, second, third, fourth);
    }

    public static String joinPath(String first, String second, String third, String fourth) {
        return concat(first, second, third, fourth);
    }

    /** One step of a data class's hashCode: (hash + value's hash) * multiplier. */
    public static int combine(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static int combineHash(float value, int hash, int multiplier) {
        return combine(value, hash, multiplier);
    }

    /** context.getString(id), checked for null with Kotlin's "getString(...)" message. */
    public static String getString(Context context, int id, String message) {
        String text = context.getString(id);
        if (text == null) {
            throw new NullPointerException(message);
        }
        return text;
    }

    public static String getStringResource(Context context, int id, String message) {
        return getString(context, id, message);
    }

    public static String resolve(Context context, int id, String message) {
        return getString(context, id, message);
    }

    /** Null check of a value the caller goes on to use (or whose absence it reports). */
    public static void verifyNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void verify(Object value) {
        verifyNotNull(value);
    }

    public static void check(Object value) {
        verifyNotNull(value);
    }

    public static void fail(Object value) {
        verifyNotNull(value);
    }

    public static void consume(Object value) {
        verifyNotNull(value);
    }

    public static void dispatch(Object value) {
        verifyNotNull(value);
    }

    public static void logEvent(Object value) {
        verifyNotNull(value);
    }

    /**
     * After media files changed (hidden, moved, copied, deleted): the lists refresh, as the other
     * branches of the same callers post directly.
     */
    public static void postEvent(EventBus bus) {
        bus.post(new SelectEvent());
        bus.post(new PlayEvent());
    }

    public static void notifyChanged(EventBus bus) {
        postEvent(bus);
    }

    public static void postRefresh(EventBus bus) {
        postEvent(bus);
    }

    public static void postUpdate(EventBus bus) {
        postEvent(bus);
    }

    public static void dispatchEvents(EventBus bus) {
        postEvent(bus);
    }

    public static void trackEvents(EventBus bus) {
        postEvent(bus);
    }

    public static void register(EventBus bus) {
        postEvent(bus);
    }

    /**
     * After the all-albums screen's copy or rename (called with the main dispatcher) and delete
     * (with the IO dispatcher): the lists refresh, as after the other media changes.
     */
    public static void initWith(kotlinx.coroutines.CoroutineDispatcher dispatcher) {
        postEvent(EventBus.getInstance());
    }

    public static void runOnIo(kotlinx.coroutines.CoroutineDispatcher dispatcher) {
        postEvent(EventBus.getInstance());
    }
}
