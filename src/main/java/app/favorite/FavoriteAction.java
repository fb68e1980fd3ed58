/*
 * Wraps a FavoriteActivity and an integer action code as a no-argument Kotlin function, so the
 * activity can hand out callbacks that each perform one follow-up step on that screen. Calling
 * invoke dispatches on the code through runAction and returns Unit. The steps read and write the
 * activity's isActionRunning flag, the adapter's selectedModels list and the view binding, so
 * those fields are shared between this callback and the activity that created it.
 */
package app.favorite;

import android.content.Intent;
import android.widget.RelativeLayout;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.favorite.view.FavoriteActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;

import java.util.ArrayList;

import app.gallery.adapter.GalleryAdapter2;
import app.analytics.AnalyticsLogger;
import app.ui.binding2.NewsListBinding;
import app.concurrent.EventBus;
import app.callbacks2.AnalyticsSetup;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.gallery.event.PlayEvent;
import app.gallery.event.SelectEvent;
import app.gallery.task.GalleryUtils;

public final class FavoriteAction extends Lambda implements Function0 {
    public final FavoriteActivity activity;
    /**
     * Selects the step in runAction: 0 to 6 have their own cases, and any other value takes the
     * default branch that leaves for the home screen.
     */
    public final int action;

    public FavoriteAction(FavoriteActivity favoriteActivity, int action) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.action = action;
        this.activity = favoriteActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit;
        // Every branch makes the same runAction call and returns Unit.INSTANCE, so the result
        // carries no information; the choice by code happens inside runAction.
        switch (this.action) {
            case 0:
                runAction();
                unit = Unit.INSTANCE;
                break;
            case 1:
                runAction();
                unit = Unit.INSTANCE;
                break;
            case 2:
                runAction();
                unit = Unit.INSTANCE;
                break;
            case 3:
                runAction();
                unit = Unit.INSTANCE;
                break;
            case 4:
                runAction();
                unit = Unit.INSTANCE;
                break;
            case 5:
                runAction();
                unit = Unit.INSTANCE;
                break;
            case 6:
                runAction();
                unit = Unit.INSTANCE;
                break;
            default:
                runAction();
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }

    public final void runAction() {
        switch (this.action) {
            case 0:
                // Codes 0 and 3 only set the activity's isActionRunning flag back to false and do
                // nothing else.
                this.activity.isActionRunning = false;
                return;
            case 1:
                ArrayList arrayList;
                GalleryAdapter2 favoriteAdapter2 = this.activity.adapter;
                // The adapter or its selection list may be null; then there is nothing to clear
                // and the step goes straight on to leaving selection mode.
                if (favoriteAdapter2 != null && (arrayList = favoriteAdapter2.selectedModels) != null) {
                    arrayList.clear();
                }
                // After the selection is emptied, the activity leaves selection mode, a toast
                // reports the deletion, and SelectEvent then PlayEvent are posted on the default
                // event bus, with the busy flag cleared last.
                FavoriteActivity.exitSelectionMode(this.activity);
                String string = this.activity.getString(R.string.selected_media_files_successfully_deleted);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                GalleryUtils.showToast(this.activity, string);
                EventBus.getDefault().post(new SelectEvent());
                EventBus.getDefault().post(new PlayEvent());
                this.activity.isActionRunning = false;
                return;
            case 2:
                int selectionMode = FavoriteActivity.selectionMode;
                // Code 2 hides the bottom menu and records that with an analytics event; unlike
                // the other selection steps it leaves isActionRunning unchanged.
                this.activity.hideBottomMenu();
                String string2 = this.activity.getResources().getString(R.string.FAVORITE_BOTTOM_MENU_HIDE_EVENT);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                AnalyticsLogger.logEvent(null, string2);
                return;
            case 3:
                this.activity.isActionRunning = false;
                return;
            case 4:
                ArrayList arrayList2;
                GalleryAdapter2 favoriteAdapter22 = this.activity.adapter;
                if (favoriteAdapter22 != null && (arrayList2 = favoriteAdapter22.selectedModels) != null) {
                    arrayList2.clear();
                }
                // Code 4 mirrors code 1 for hidden items: same clearing and exit from selection
                // mode, but with the hide message and a single AnalyticsSetup.notifyChanged call
                // on the default bus in place of the two posted events.
                FavoriteActivity.exitSelectionMode(this.activity);
                String string3 = this.activity.getString(R.string.selected_media_files_successfully_hide);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                GalleryUtils.showToast(this.activity, string3);
                AnalyticsSetup.notifyChanged(EventBus.getDefault());
                this.activity.isActionRunning = false;
                return;
            case 5:
                NewsListBinding newsListBinding = this.activity.binding;
                if (newsListBinding != null) {
                    RelativeLayout root = newsListBinding.bannerSlot.root;
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    // 8 is View.GONE, so code 5 removes the banner slot from the layout.
                    root.setVisibility(8);
                    return;
                }
                // A null binding makes the Kotlin intrinsic throw
                // UninitializedPropertyAccessException naming binding, so the following throw null
                // is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 6:
                NewsListBinding newsListBinding2 = this.activity.binding;
                if (newsListBinding2 != null) {
                    RelativeLayout root2 = newsListBinding2.bannerSlot.root;
                    Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
                    // 0 is View.VISIBLE, so code 6 shows the banner slot again, with the same
                    // null-binding failure as code 5.
                    root2.setVisibility(0);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                // Any other code leaves the favorites screen: if a HomeActivity is already in the
                // task this one just finishes, otherwise a new HomeActivity is started and this
                // activity stays open.
                if (GalleryUtils.isHomeActivityInTasks(this.activity)) {
                    this.activity.finish();
                    return;
                }
                FavoriteActivity favoriteActivity = this.activity;
                favoriteActivity.startActivity(new Intent(favoriteActivity, HomeActivity.class), null);
                return;
        }
    }
}
