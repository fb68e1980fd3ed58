/*
 * A callback whose kind picks one of two jobs. Kind 0 takes a color value, logs a color-search
 * event and opens SearchPhotoColorActivity with that color. Any other kind takes the list of
 * result sections and hides the progress bar. It may then insert an ad section, hands the list to
 * the search adapter and sets the empty layout's visibility from the adapter's items and the
 * search text. A null binding on that path throws UninitializedPropertyAccessException.
 */
package search.actions;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.selvenor.model.SearchData;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.search.view.activity.SearchActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.searchphotocolor.view.SearchPhotoColorActivity;

import java.util.ArrayList;
import java.util.Collection;

import app.analytics.AnalyticsLogger;
import com.syvitec.gallery.photoeditor.photo.album.databinding.ActivitySearchBinding;
import app.gallery.task.GalleryUtils;
import app.remoteconfig2.RemoteConfigProvider;
import app.ui.dispatch.DebugLog;
import gallery.search.ui.SearchSectionAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchResultUpdater extends Lambda implements Function1 {


    /**
     * 0 selects the color-click path, and every other value treats the argument as the section
     * list.
     */
    public final int kind;
    public final SearchActivity activity;


    public SearchResultUpdater(SearchActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        SearchActivity activity = this.activity;
        switch (kind) {
            case 0:
                // The argument must be a Number, and the color is passed on as its int value.
                int intValue = ((Number) obj).intValue();
                String string = activity.getResources().getString(R.string.SEARCH_COLOR_CLICK_EVENT);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                AnalyticsLogger.logEvent(null, string);
                // The extra's key is the COLOR string resource, so the receiving screen must read
                // the same key.
                activity.startActivity(new Intent(activity, SearchPhotoColorActivity.class).putExtra(activity.getResources().getString(R.string.COLOR), intValue));
                break;
            default:
                // The argument may be null, and it is replaced by an empty list below.
                ArrayList arrayList = (ArrayList) obj;

                ActivitySearchBinding activityAiToolBinding = activity.binding;
                if (activityAiToolBinding != null) {
                    View frameLayout = (FrameLayout) activityAiToolBinding.progressBar;
                    Intrinsics.checkNotNullExpressionValue(frameLayout, "progressBar");
                    // 8 is View.GONE, so the progress bar is hidden once any result arrives, even
                    // an empty one.
                    frameLayout.setVisibility(8);
                    if (arrayList == null) {
                        arrayList = new ArrayList();
                    }

                    // The ad section is considered only when the app is not ad-free and the remote
                    // config flag named by enable_search_native is true.
                    if (!GalleryUtils.isAdFree2(activity)) {
                        String string2 = activity.getResources().getString(R.string.enable_search_native);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");

                        boolean firebaseConfigBoolean = RemoteConfigProvider.getRemoteConfig().getBoolean(string2);
                        DebugLog.log("getFirebaseConfigBoolean: ", string2, " : ", firebaseConfigBoolean, "message");
                        if (!(!firebaseConfigBoolean)) {
                            // An ad entry goes in second place of a non-empty result list
                            if (!arrayList.isEmpty()) {
                                String string3 = activity.getResources().getString(R.string.AD);
                                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                                // Albums, Moments becomes Albums, AD, Moments, and a lone Albums
                                // becomes Albums, AD. An empty list gets nothing.
                                arrayList.add(1, new SearchData(string3, 0, new ArrayList()));
                            }
                        }
                    }
                    // When searchAdapter is null, no list is shown and only the empty-layout check
                    // below runs.
                    SearchSectionAdapter searchSectionAdapter = activity.searchAdapter;
                    if (searchSectionAdapter != null) {
                        // The adapter takes this same list instance, and then every row is
                        // redrawn.
                        searchSectionAdapter.items = arrayList;
                    }
                    if (searchSectionAdapter != null) {
                        searchSectionAdapter.notifyDataSetChanged();
                    }
                    // The adapter is read again from the activity so the check uses its current
                    // items.
                    SearchSectionAdapter searchSectionAdapter2 = activity.searchAdapter;
                    if (searchSectionAdapter2 != null) {
                        Collection collection = searchSectionAdapter2.items;
                        // With any items shown, the empty layout is hidden and the method returns
                        // Unit.
                        if (collection != null && !collection.isEmpty()) {

                            ActivitySearchBinding activityAiToolBinding2 = activity.binding;
                            if (activityAiToolBinding2 != null) {

                                View linearLayout = (LinearLayoutCompat) activityAiToolBinding2.emptyLayout;
                                Intrinsics.checkNotNullExpressionValue(linearLayout, "emptyLayout");
                                linearLayout.setVisibility(8);
                                break;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    }
                    ActivitySearchBinding activityAiToolBinding3 = activity.binding;
                    if (activityAiToolBinding3 != null) {
                        CharSequence text = activityAiToolBinding3.toolBarLayout.searchEdt.getText();

                        // With no items and non-empty search text, the empty layout is shown (0 is
                        // View.VISIBLE). With empty text, its visibility is left unchanged.
                        if (text != null && text.length() > 0) {
                            ActivitySearchBinding activityAiToolBinding4 = activity.binding;
                            if (activityAiToolBinding4 != null) {
                                View linearLayout2 = (LinearLayoutCompat) activityAiToolBinding4.emptyLayout;
                                Intrinsics.checkNotNullExpressionValue(linearLayout2, "emptyLayout");
                                linearLayout2.setVisibility(0);
                                break;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;

                }
        }
        return unit;
    }



}
