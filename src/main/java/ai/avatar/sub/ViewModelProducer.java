package ai.avatar.sub;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import kotlin.jvm.internal.Reflection;

import app.flow2.AvatarApi;
import app.welratro.face.AvatarServiceHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The category page's lazy view model: kind 0 is the AvatarServiceHolder kept in the store of the
 * owner that ownerProducer gives, made once over the app's AvatarApi (Koin). The qualifier, extras
 * and parameters the callers pass are null.
 */
public final class ViewModelProducer extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Function0 ownerProducer;
    public final int kind;

    public ViewModelProducer(Fragment fragment, Object qualifier, Function0 ownerProducer, Function0 extrasProducer, Function0 parameters, int kind) {
        super(0);
        this.fragment = fragment;
        this.ownerProducer = ownerProducer;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerProducer.invoke();
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new AvatarServiceHolder((AvatarApi) AndroidKoinScopeExtKt.getKoinScope(fragment).get(Reflection.getOrCreateKotlinClass(AvatarApi.class), null, null));
            }
        };
        return new ViewModelProvider(owner, factory).get(AvatarServiceHolder.class);
    }
}
