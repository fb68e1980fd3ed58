/*
 * Supplies the construction logic behind each dependency definition. Koin invokes an instance with
 * the resolving Scope and the request's ParametersHolder, and the fixed type selects what gets
 * built. NewsModule uses type 4 for the LocaleUtils singleton and all other types for factories.
 * Types 1 and 3 share createDatabaseViewModel, and types 2 and 6 share createRepository. Only the
 * NewsViewModel and NewsRepository builders pull a dependency, a NewsDatabase, from the scope; the
 * others construct with no arguments.
 */
package app.news.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import app.gallery.item.LanguageItem;
import app.image.load.LocaleUtils;
import app.imagedetails.coroutines.LanguageSettingsViewModel;
import app.news.fetch.AppConfigInitializer;
import app.news.repository.NewsRepository;
import app.news.repository.NewsViewModel;
import app.alleria.state.AlleRiaViewModel;
import com.example.inshortnews.di.modules.NewsDatabase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ViewModelDefinitions extends Lambda implements Function2 {
    /**
     * Go by the type, not the name: SETTINGS_VIEW_MODEL builds a NewsViewModel and
     * DATABASE_DEFINITION builds a NewsRepository.
     */
    public static final ViewModelDefinitions NEWS_VIEW_MODEL = new ViewModelDefinitions(0);
    public static final ViewModelDefinitions REPOSITORY_VIEW_MODEL = new ViewModelDefinitions(1);
    public static final ViewModelDefinitions DATABASE_VIEW_MODEL = new ViewModelDefinitions(2);
    public static final ViewModelDefinitions SETTINGS_VIEW_MODEL = new ViewModelDefinitions(3);
    public static final ViewModelDefinitions SINGLE_INSTANCE = new ViewModelDefinitions(4);
    public static final ViewModelDefinitions DATABASE_DEFINITION = new ViewModelDefinitions(5);
    public static final ViewModelDefinitions REPOSITORY_DEFINITION = new ViewModelDefinitions(6);
    public static final ViewModelDefinitions SETTINGS_DEFINITION = new ViewModelDefinitions(7);
    // Selects which definition this instance builds in invoke
    public final int type;

    public ViewModelDefinitions(int i) {
        // Arity 2 matches the (Scope, ParametersHolder) pair Koin passes to a definition.
        super(2);
        this.type = i;
    }

    /**
     * Reached for types 1 and 3. Both branches build the same object, so the switch never changes
     * the result. The NewsDatabase is looked up by class with no qualifier or parameters, and the
     * lookup throws if the container has no definition for it.
     */
    public final NewsViewModel createDatabaseViewModel(Scope viewModelScope, ParametersHolder parametersHolder) {
        switch (type) {
            case 1:
                Intrinsics.checkNotNullParameter(viewModelScope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                return new NewsViewModel((NewsDatabase) viewModelScope.get(Reflection.getOrCreateKotlinClass(NewsDatabase.class), null, null));
            default:
                Intrinsics.checkNotNullParameter(viewModelScope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                return new NewsViewModel((NewsDatabase) viewModelScope.get(Reflection.getOrCreateKotlinClass(NewsDatabase.class), null, null));
        }
    }

    /**
     * Reached for types 2 and 6. It builds a new AlleRiaViewModel and resolves no dependencies.
     */
    public final AlleRiaViewModel createRepository(Scope viewModelScope, ParametersHolder parametersHolder) {
        switch (type) {
            case 2:
                Intrinsics.checkNotNullParameter(viewModelScope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                return new AlleRiaViewModel();
            default:
                Intrinsics.checkNotNullParameter(viewModelScope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                return new AlleRiaViewModel();
        }
    }

    /**
     * obj must be a Scope and obj2 a ParametersHolder, or the casts throw
     * ClassCastException. Any type above 6 builds an AppConfigInitializer.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // No branch reads the ParametersHolder beyond its null check, so parameters passed with a
        // request never change what is built.
        switch (type) {
            case 0:
                Scope viewModelScope = (Scope) obj;
                ParametersHolder parametersHolder = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(viewModelScope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                return new LanguageSettingsViewModel();
            case 1:
                return createDatabaseViewModel((Scope) obj, (ParametersHolder) obj2);
            case 2:
                return createRepository((Scope) obj, (ParametersHolder) obj2);
            case 3:
                return createDatabaseViewModel((Scope) obj, (ParametersHolder) obj2);
            case 4:
                Scope viewModelScope2 = (Scope) obj;
                ParametersHolder parametersHolder2 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(viewModelScope2, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder2, "it");
                // Under the SingleInstanceFactory from NewsModule, this branch runs once per
                // container. Setting response right away means LocaleUtils.response(Context)
                // always reaches applyLocale on this instance until a caller replaces or clears
                // the field.
                LocaleUtils localeUtils = new LocaleUtils();
                localeUtils.response = new LanguageItem(-1, "", "");
                return localeUtils;
            case 5:
                Scope viewModelScope3 = (Scope) obj;
                ParametersHolder parametersHolder3 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(viewModelScope3, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parametersHolder3, "it");
                // Resolves the same NewsDatabase by class as the NewsViewModel builder, and throws
                // if none is defined.
                return new NewsRepository((NewsDatabase) viewModelScope3.get(Reflection.getOrCreateKotlinClass(NewsDatabase.class), null, null));
            case 6:
                return createRepository((Scope) obj, (ParametersHolder) obj2);
            default:
                Scope viewModelScope4 = (Scope) obj;
                ParametersHolder parametersHolder4 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(viewModelScope4, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parametersHolder4, "it");
                return new AppConfigInitializer();
        }
    }
}
