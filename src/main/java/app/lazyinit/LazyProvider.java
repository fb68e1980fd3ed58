package app.lazyinit;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.viewmodel.GetViewModelKt;

import app.viewmodel2.MainViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

/**
 * The initializer of a screen's lazily resolved view model: the screen's MainViewModel from Koin,
 * in the screen's view model store and scope. id is the caller's variant number.
 */
public final class LazyProvider implements Function0<ViewModel> {
    public final ComponentActivity activity;
    public final int id;

    public LazyProvider(ComponentActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public ViewModel invoke() {
        return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(MainViewModel.class),
                activity.getViewModelStore(), null, activity.getDefaultViewModelCreationExtras(), null,
                AndroidKoinScopeExtKt.getKoinScope(activity), null);
    }
}
