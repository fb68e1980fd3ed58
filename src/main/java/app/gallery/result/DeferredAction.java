package app.gallery.result;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import ai.avatar.sub.WelraTroSubFragment;
import miretix.util.NotificationUtils;
import com.syvitec.gallery.photoeditor.photo.album.R;
import kotlin.jvm.internal.Intrinsics;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.permission.view.activity.ObSecondActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * No-argument action whose behaviour is selected by {@code caseIndex}: 0, the image source dialog's app settings page; 1, after an avatar pack's
 * interstitial the category page opens the photo source; 24, the second onboarding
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
            case 0:
                try {
                    // Opens the system app details page for this package. A requireActivity
                    // failure and a launch failure are both caught, printed and swallowed, so a
                    // detached fragment causes no crash and shows no screen.
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + ((ImageSourceDialogFragment) obj).requireActivity().getPackageName()));
                    ((ImageSourceDialogFragment) obj).cameraLauncher.launch(intent, null);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                Bundle bundle = new Bundle();
                WelraTroSubFragment welraTroSubFragment = (WelraTroSubFragment) obj;
                FragmentActivity requireActivity = welraTroSubFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                bundle.putString(NotificationUtils.getStringResource(requireActivity, R.string.key_category_id), welraTroSubFragment.categoryId);
                Context requireActivity2 = welraTroSubFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
                // The photo source screen opens by class name until it enters the build.
                requireActivity2.startActivity(new Intent().setClassName(requireActivity2, "com.belvinix.commons.activities.UploadPhotosActivity"), bundle);
                return;

            case 24:
                ObSecondActivity obSecondActivity = (ObSecondActivity) obj;
                obSecondActivity.startActivity(new Intent(obSecondActivity, (Class<?>) HomeActivity.class));
                obSecondActivity.finish();
                return;
        }
    }
}
