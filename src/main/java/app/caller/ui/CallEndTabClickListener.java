/*
 * Handles clicks on the call-end screen, with the stored type choosing one of four actions. Types
 * 0, 1 and 2 reset the tab colours, tint one layout with the selected colour, show one image and
 * move the pager to the page with the same index. Any other type reads the number of the newest
 * call log entry and passes it, with a found flag, to a dispatching lambda bound to the activity.
 */
package app.caller.ui;

import android.database.Cursor;
import android.provider.CallLog;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.example.demoapp.caller.activity.CallEndActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.dispatch3.DispatchingLambda;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.HomeScreenBinding;

public final class CallEndTabClickListener implements View.OnClickListener {
    /**
     * 0, 1 and 2 select a pager page; every other value runs the call log lookup in the default
     * branch.
     */
    public final int type;
    public final CallEndActivity activity;

    public CallEndTabClickListener(CallEndActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        CallEndActivity activity = this.activity;
        switch (type) {
            case 0:
                int i = CallEndActivity.NO_ACTION;
                // Throws if the listener was built with a null activity, before any view is
                // touched.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Runs before the tint below, so the tint set for this tab is applied last.
                activity.resetTabColors();
                HomeScreenBinding homeScreenBinding = activity.binding;
                View imageLogo = null;
                // The binding may be null, so each view is read behind a null check and a missing
                // binding or view only skips that step. resetTabColors has already run by then.
                View bottomLayout = homeScreenBinding != null ? homeScreenBinding.bottomLayout : null;
                if (bottomLayout != null) {
                    bottomLayout.setBackgroundColor(activity.getColor(R.color.callercad_selectedColor));
                }
                HomeScreenBinding homeScreenBinding2 = activity.binding;
                if (homeScreenBinding2 != null) {
                    imageLogo = homeScreenBinding2.imageLogo;
                }
                if (imageLogo != null) {
                    imageLogo.setVisibility(View.VISIBLE);
                }
                HomeScreenBinding homeScreenBinding3 = activity.binding;
                ViewPager2 viewPager2 = homeScreenBinding3 != null ? homeScreenBinding3.pager : null;
                if (viewPager2 != null) {
                    // The page index matches the type: type 0 shows page 0, type 1 page 1 and type
                    // 2 page 2.
                    viewPager2.setCurrentItem(0);
                    return;
                }
                return;
            case 1:
                int i3 = CallEndActivity.NO_ACTION;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.resetTabColors();
                HomeScreenBinding homeScreenBinding4 = activity.binding;
                View view2 = homeScreenBinding4 != null ? homeScreenBinding4.topLayout : null;
                if (view2 != null) {
                    view2.setBackgroundColor(activity.getColor(R.color.callercad_selectedColor));
                }
                HomeScreenBinding homeScreenBinding5 = activity.binding;
                View imageMenu = homeScreenBinding5 != null ? homeScreenBinding5.imageMenu : null;
                if (imageMenu != null) {
                    imageMenu.setVisibility(View.VISIBLE);
                }
                HomeScreenBinding homeScreenBinding6 = activity.binding;
                ViewPager2 viewpagerPager = homeScreenBinding6 != null ? homeScreenBinding6.pager : null;
                if (viewpagerPager != null) {
                    viewpagerPager.setCurrentItem(1);
                    return;
                }
                return;
            case 2:
                int i6 = CallEndActivity.NO_ACTION;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.resetTabColors();
                HomeScreenBinding homeScreenBinding7 = activity.binding;
                View view3 = homeScreenBinding7 != null ? homeScreenBinding7.headerLayout : null;
                if (view3 != null) {
                    view3.setBackgroundColor(activity.getColor(R.color.callercad_selectedColor));
                }
                HomeScreenBinding homeScreenBinding8 = activity.binding;
                View imageClose = homeScreenBinding8 != null ? homeScreenBinding8.imageClose : null;
                if (imageClose != null) {
                    imageClose.setVisibility(View.VISIBLE);
                }
                HomeScreenBinding homeScreenBinding9 = activity.binding;
                ViewPager2 viewPager22 = homeScreenBinding9 != null ? homeScreenBinding9.pager : null;
                if (viewPager22 != null) {
                    viewPager22.setCurrentItem(2);
                    return;
                }
                return;
            default:
                int i8 = CallEndActivity.NO_ACTION;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                DispatchingLambda
                        dispatchingLambda = new DispatchingLambda(activity, 23);
                Cursor query = null;
                try {
                    // most recent call log entry first
                    query = activity.getContentResolver().query(CallLog.Calls.CONTENT_URI, new String[]{"number"}, null, null, "date DESC");
                    // A null cursor or an empty call log skips to the empty-string, FALSE call
                    // below.
                    if (query != null && query.moveToFirst()) {
                        String string = query.getString(0);
                        // A null number throws here and lands in the catch, which reports the same
                        // empty-string, FALSE result as an empty log.
                        Intrinsics.checkNotNull(string);
                        dispatchingLambda.invoke(string, Boolean.TRUE);
                        query.close();
                        return;
                    }
                    dispatchingLambda.invoke("", Boolean.FALSE);
                    return;
                } catch (Exception unused) {
                    // Any failure of the query, such as a refused call-log permission, is reported
                    // to the lambda instead of being propagated.
                    dispatchingLambda.invoke("", Boolean.FALSE);
                    return;
                } finally {
                    // Closes the cursor on every exit path, including the early returns and the
                    // exception path.
                    if (query != null) {
                        query.close();
                    }
                }
        }
    }
}
