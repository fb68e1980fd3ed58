package app.gallery.result;

import android.content.Intent;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.permission.view.activity.ObSecondActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * No-argument action whose behaviour is selected by {@code caseIndex}: 24, the second onboarding
 * screen hands over to Home. The other screens' actions are DeferredAction2.
 */
public final class DeferredAction extends Lambda implements Function0 {
    public final int caseIndex;
    public final Object payload;

    public DeferredAction(Object obj, int i) {
        super(0);
        this.caseIndex = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        Object obj = this.payload;
        switch (this.caseIndex) {

            case 24:
                ObSecondActivity obSecondActivity = (ObSecondActivity) obj;
                obSecondActivity.startActivity(new Intent(obSecondActivity, (Class<?>) HomeActivity.class));
                obSecondActivity.finish();
                return;
        }
    }
}
