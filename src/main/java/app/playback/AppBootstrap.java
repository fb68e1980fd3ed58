package app.playback;

import com.example.inshortnews.di.modules.NewsDatabase;

import app.definition.ModuleFactory;
import app.definition.ViewModelDefinition;
import app.instance.ScopeDefinition;
import app.modules.EventKey;
import app.qualifier.StringQualifier;
import kotlin.jvm.internal.Reflection;

/**
 * Holds one EventKey, filled once during class initialization with the NewsDatabase definition.
 */
public abstract class AppBootstrap {

    public static final EventKey receiver;
    
    static {
        receiver = new EventKey(false);
        NewsDatabaseProvider newsDatabaseProvider = NewsDatabaseProvider.INSTANCE;
        // NewsDatabase is registered as a single shared instance
        ScopeDefinition scopeDefinition = new ScopeDefinition(
                new ViewModelDefinition(
                        StringQualifier.DEFAULT,
                        Reflection.getOrCreateKotlinClass(NewsDatabase.class),
                        newsDatabaseProvider,
                        ModuleFactory.Singleton
                )
        );
        // The definition is indexed before the eager-creation check, so it is registered whether
        // or not it is also prepared at start.
        receiver.indexPrimaryType(scopeDefinition);
        if (receiver.createdAtStart) {
            receiver.prepareForCreationAtStart(scopeDefinition);
        }
    }
}
