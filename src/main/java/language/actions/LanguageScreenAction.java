/*
 * No-argument callbacks for LanguageActivity, one behavior per type code, that change its views or
 * close it. Types 0 to 2 use the activity's binding: 0 hides the container, 1 shows and 2 hides
 * the overlay root held in the binding's payload. Types 3 and 4 finish the activity, and any other
 * code passes the launch intent to GalleryUtils.checkLaunchSource with a type 4 action as its
 * callback. The binding must be assigned before types 0 to 2 run.
 */
package language.actions;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvitec.gallery.photoeditor.photo.album.presentation.language.activity.LanguageActivity;

import app.viewholders.ItemViewHolder;
import app.gallery.task.GalleryUtils;
import app.viewstate.ViewState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LanguageScreenAction extends Lambda implements Function0 {
    public final LanguageActivity activity;
    public final int type;

    public LanguageScreenAction(LanguageActivity languageActivity, int i) {
        super(0);
        this.type = i;
        this.activity = languageActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 0:
                hideRoot(this.activity);
                return unit;
            case 1:
                showOverlay(this.activity);
                return unit;
            case 2:
                hideOverlay(this.activity);
                return unit;
            // Types 3 and 4 behave the same; 4 is the code handleLaunchIntent passes as its
            // callback.
            case 3:
                finishActivity(this.activity);
                return unit;
            case 4:
                finishActivity(this.activity);
                return unit;
            default:
                handleLaunchIntent(this.activity);
                return unit;
        }
    }

    private static final void hideRoot(LanguageActivity languageActivity) {
        ItemViewHolder binding = languageActivity.binding;
        if (binding != null) {
            View root;
            // Both branches take the same container, so the hidden view does not depend on
            // layoutType.
            switch (binding.layoutType) {
                case 0:
                    root = (ConstraintLayout) binding.container;
                    break;
                default:
                    root = (ConstraintLayout) binding.container;
                    break;
            }
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            // 8 is View.GONE, so the container also gives up its layout space.
            root.setVisibility(8);
            return;
        }
        // Reaching here means binding was never assigned; this call throws
        // UninitializedPropertyAccessException, so the throw null after it never runs.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    private static final void showOverlay(LanguageActivity languageActivity) {
        ItemViewHolder binding = languageActivity.binding;
        if (binding != null) {
            // Expects payload to be a ViewState whose root is a RelativeLayout; any other type
            // fails the cast with ClassCastException.
            RelativeLayout root = (RelativeLayout) ((ViewState) binding.payload).root;
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            // 0 is View.VISIBLE; type 2 reverses this with GONE.
            root.setVisibility(0);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    private static final void hideOverlay(LanguageActivity languageActivity) {
        ItemViewHolder binding = languageActivity.binding;
        if (binding != null) {
            RelativeLayout root = (RelativeLayout) ((ViewState) binding.payload).root;
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            root.setVisibility(8);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    private static final void finishActivity(LanguageActivity languageActivity) {
        languageActivity.finish();
    }

    private static final void handleLaunchIntent(LanguageActivity languageActivity) {
        Intent intent = languageActivity.getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
        // The type 4 action given as callback finishes the activity if checkLaunchSource calls it;
        // when or whether that happens rests with checkLaunchSource.
        GalleryUtils.checkLaunchSource(languageActivity, intent, new LanguageScreenAction(languageActivity, 4));
    }
}
