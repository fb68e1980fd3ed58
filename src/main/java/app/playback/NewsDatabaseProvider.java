/*
 * Koin definition of arity two that takes the Scope and the parameters, resolves a Context from
 * the scope, and returns the NewsDatabase held in NewsDatabase.instance, building a Room database
 * named "news_items" when that field is null.
 */
package app.playback;

import android.content.Context;

import com.example.inshortnews.di.modules.NewsDatabase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class NewsDatabaseProvider extends Lambda implements Function2 {
    /**
     * Arity 2 matches Function2, whose arguments are the Scope and the ParametersHolder.
     */
    public static final NewsDatabaseProvider INSTANCE = new NewsDatabaseProvider(2);

    // Returns the shared NewsDatabase, creating it on first use.
    @Override
    public final Object invoke(Object a, Object b) {
        Scope scope = (Scope) a;
        ParametersHolder it = (ParametersHolder) b;
        // Throws if Koin passes a null scope or null parameters.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Resolves the Context with no qualifier and no parameters.
        Context context = (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        NewsDatabase database = NewsDatabase.instance;
        if (database == null) {
            RoomDatabase.Builder<NewsDatabase> builder = Room.databaseBuilder(context, NewsDatabase.class, "news_items");
            // Lets queries run on the main thread without Room's thread check throwing.
            builder.allowMainThreadQueries();
            database = builder.build();
            NewsDatabase.instance = database;
        }

        return database;
    }

    public NewsDatabaseProvider(int arity) {
        super(arity);
    }
}
