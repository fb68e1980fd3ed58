package app.news.di;

import app.di.core.ParametersHolder;
import app.di.core.ViewModelScope;
import app.gallery.item.LanguageItem;
import app.image.load.LocaleUtils;
import app.imagedetails.coroutines.LanguageSettingsViewModel;
import app.news.fetch.AppConfigInitializer;
import app.news.repository.NewsRepository;
import app.news.repository.NewsViewModel;
import app.alleria.state.AlleRiaViewModel;
import com.example.inshortnews.di.modules.NewsDatabase;
import miretix.util2.eyd3OXAZgV;
import oOOO0O0O.oO00OOoo.BsUTWEAMAI;
import oOOO0O0O.oO00Oo00.OooO0O0;
import oOOO0O0O.oO00Oo00.OooOOOo;

/**
 * One class serves as every definition lambda. type, fixed by the constants 0 to 7 below, picks
 * what invoke builds.
 */
public final class ViewModelDefinitions extends OooO0O0 implements BsUTWEAMAI {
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
        super(2);
        this.type = i;
    }

    /**
     * Both branches are identical and build a NewsViewModel from the NewsDatabase resolved in the
     * scope. It is reached for types 1 and 3.
     */
    public final NewsViewModel createDatabaseViewModel(ViewModelScope viewModelScope, ParametersHolder parametersHolder) {
        switch (type) {
            case 1:
                eyd3OXAZgV.o0OoOo0(viewModelScope, "$this$viewModel");
                eyd3OXAZgV.o0OoOo0(parametersHolder, "it");
                return new NewsViewModel((NewsDatabase) viewModelScope.get(null, OooOOOo.HISPj7KHQ7(NewsDatabase.class), null));
            default:
                eyd3OXAZgV.o0OoOo0(viewModelScope, "$this$viewModel");
                eyd3OXAZgV.o0OoOo0(parametersHolder, "it");
                return new NewsViewModel((NewsDatabase) viewModelScope.get(null, OooOOOo.HISPj7KHQ7(NewsDatabase.class), null));
        }
    }

    /**
     * Reached for types 2 and 6. It builds a new AlleRiaViewModel and resolves no dependencies.
     */
    public final AlleRiaViewModel createRepository(ViewModelScope viewModelScope, ParametersHolder parametersHolder) {
        switch (type) {
            case 2:
                eyd3OXAZgV.o0OoOo0(viewModelScope, "$this$viewModel");
                eyd3OXAZgV.o0OoOo0(parametersHolder, "it");
                return new AlleRiaViewModel();
            default:
                eyd3OXAZgV.o0OoOo0(viewModelScope, "$this$viewModel");
                eyd3OXAZgV.o0OoOo0(parametersHolder, "it");
                return new AlleRiaViewModel();
        }
    }

    /**
     * obj must be a ViewModelScope and obj2 a ParametersHolder, or the casts throw
     * ClassCastException. Any type above 6 builds an AppConfigInitializer.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (type) {
            case 0:
                ViewModelScope viewModelScope = (ViewModelScope) obj;
                ParametersHolder parametersHolder = (ParametersHolder) obj2;
                eyd3OXAZgV.o0OoOo0(viewModelScope, "$this$viewModel");
                eyd3OXAZgV.o0OoOo0(parametersHolder, "it");
                return new LanguageSettingsViewModel();
            case 1:
                return createDatabaseViewModel((ViewModelScope) obj, (ParametersHolder) obj2);
            case 2:
                return createRepository((ViewModelScope) obj, (ParametersHolder) obj2);
            case 3:
                return createDatabaseViewModel((ViewModelScope) obj, (ParametersHolder) obj2);
            case 4:
                ViewModelScope viewModelScope2 = (ViewModelScope) obj;
                ParametersHolder parametersHolder2 = (ParametersHolder) obj2;
                eyd3OXAZgV.o0OoOo0(viewModelScope2, "$this$single");
                eyd3OXAZgV.o0OoOo0(parametersHolder2, "it");
                // Type 4 is registered as a singleton, so this one LocaleUtils is shared. The
                // placeholder LanguageItem keeps response non-null until a real item is stored.
                LocaleUtils localeUtils = new LocaleUtils();
                localeUtils.response = new LanguageItem(-1, "", "");
                return localeUtils;
            case 5:
                ViewModelScope viewModelScope3 = (ViewModelScope) obj;
                ParametersHolder parametersHolder3 = (ParametersHolder) obj2;
                eyd3OXAZgV.o0OoOo0(viewModelScope3, "$this$viewModel");
                eyd3OXAZgV.o0OoOo0(parametersHolder3, "it");
                // Like NewsViewModel, NewsRepository needs a NewsDatabase already resolvable in
                // the scope.
                return new NewsRepository((NewsDatabase) viewModelScope3.get(null, OooOOOo.HISPj7KHQ7(NewsDatabase.class), null));
            case 6:
                return createRepository((ViewModelScope) obj, (ParametersHolder) obj2);
            default:
                ViewModelScope viewModelScope4 = (ViewModelScope) obj;
                ParametersHolder parametersHolder4 = (ParametersHolder) obj2;
                eyd3OXAZgV.o0OoOo0(viewModelScope4, "$this$viewModel");
                eyd3OXAZgV.o0OoOo0(parametersHolder4, "it");
                return new AppConfigInitializer();
        }
    }
}
