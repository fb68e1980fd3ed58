/*
 * Function0 actions for the share screen, chosen by switchId. Ids 0 to 3 show a toast about the
 * chosen share target: WhatsApp text for 0 and 1, Instagram for 2 and Facebook for 3.
 * ShareClickHandler passes these ids to ShareItActivity.shareToApp. Any other id closes the
 * activity and unloads a Koin module built around the share view model.
 */
package app.share.action;

import com.brarelor.presentation.share.view.activity.ShareItActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.flow.MultiActionLambda;
import app.gallery.task.GalleryUtils;
import app.ai.cartoon.ShareContext;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.context.DefaultContextExtKt;

public final class ShareTargetAction extends Lambda implements Function0 {
    /**
     * 0 and 1 show ai_share_wp, 2 shows ai_share_insta, 3 shows ai_share_fb, and any other value
     * finishes the screen and unloads.
     */
    public final int switchId;
    public final ShareItActivity activity;

    public ShareTargetAction(ShareItActivity shareItActivity, int i) {
        super(0);
        this.switchId = i;
        this.activity = shareItActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.switchId) {
            case 0:
                runAction();
                return unit;
            case 1:
                runAction();
                return unit;
            case 2:
                runAction();
                return unit;
            case 3:
                runAction();
                return unit;
            default:
                runAction();
                return unit;
        }
    }

    public final void runAction() {
        switch (this.switchId) {
            case 0:
                ShareItActivity shareItActivity = this.activity;
                String string3 = shareItActivity.getResources().getString(R.string.ai_share_wp);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                // Ids 0 and 1 show the same text, so WhatsApp and WhatsApp Business give the same
                // message.
                GalleryUtils.showToast(shareItActivity, string3);
                return;
            case 1:
                ShareItActivity shareItActivity2 = this.activity;
                String string4 = shareItActivity2.getResources().getString(R.string.ai_share_wp);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                GalleryUtils.showToast(shareItActivity2, string4);
                return;
            case 2:
                ShareItActivity shareItActivity3 = this.activity;
                String string5 = shareItActivity3.getResources().getString(R.string.ai_share_insta);
                Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                // Each toast reads its text from the activity's resources at the moment the action
                // runs.
                GalleryUtils.showToast(shareItActivity3, string5);
                return;
            case 3:
                ShareItActivity shareItActivity4 = this.activity;
                String string6 = shareItActivity4.getResources().getString(R.string.ai_share_fb);
                Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                GalleryUtils.showToast(shareItActivity4, string6);
                return;
            default:
                // The activity is finished before the share view model is read and wrapped into a
                // module for unloadKoinModules, so that work runs while the screen is closing.
                ShareItActivity shareItActivity5 = this.activity;
                shareItActivity5.finish();
                ShareContext viewModel = (ShareContext) shareItActivity5.viewModel.getValue();
                // A null view model throws here, before any module is built.
                Intrinsics.checkNotNullParameter(viewModel, "viewModel");
                // MultiActionLambda fills the module with definitions tied to this view model.
                // Unloading the module then removes those definitions from the global Koin
                // context.
                MultiActionLambda declaration = new MultiActionLambda(viewModel, 5);
                org.koin.core.module.Module module = new org.koin.core.module.Module(false);
                declaration.invoke(module);
                DefaultContextExtKt.unloadKoinModules(module);
                return;
        }
    }
}
