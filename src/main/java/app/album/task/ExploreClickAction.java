/*
 * Handles callbacks on the explore tab of ExploreTabFragment, with switchId choosing what invoke
 * does with its one argument. Case 0 takes a ResultState from news loading and updates the
 * fragment's newsItems, the trend news adapter and the visibility of the news layout. Case 1 takes
 * a tapped tool: two fixed tags open their own screens, and any other tag records filter state on
 * the fragment before opening either a media picker for a result or an intro screen. Case 2 and
 * every other value pass a news item to onNewsItemClicked, which switches again: case 2 opens the
 * article and the rest share it. Each path reads and writes the fragment's fields directly, and
 * most also log an analytics event.
 */
package app.album.task;

import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.AiToolActivity;
import com.brarelor.presentation.aiintro.view.activity.TorbeRoActivity;
import android.content.Intent;
import com.belvinix.presentation.welraTro.activities.WelraTroActivity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentActivity;

import com.selvenor.model.ExploreTabToolsData;
import com.example.inshortnews.features.languageselection.alleria.models.NewsData;
import com.example.inshortnews.features.languageselection.alleria.models.ProcessedText;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.caldebex.presentation.internalselectmedia.view.activity.InternalSelectMediaActivity;

import java.util.ArrayList;

import app.album.adapter.AlleRiaAdapter;
import app.analytics.AnalyticsLogger;
import app.crop.binding.AlbumGridItemBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.media.tasks.BitmapUtilsKt;
import app.news.repository.NewsViewModel;
import app.result.ErrorState;
import app.result.ExceptionState;
import app.result.LoadingState;
import app.result.ResultState;
import app.result.SuccessState;
import app.gallery.task.GalleryUtils;

public final class ExploreClickAction extends Lambda implements Function1 {
    // Selects which of the explore tab callbacks this instance performs.
    public final int switchId;
    /**
     * The fragment whose binding, lists, launchers and filter fields all cases read and change.
     */
    public final ExploreTabFragment fragment;

    public ExploreClickAction(ExploreTabFragment exploreTabFragment, int i) {
        super(1);
        this.switchId = i;
        this.fragment = exploreTabFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.switchId;
        ExploreTabFragment exploreTabFragment = this.fragment;
        // view starts null and i2 starts at 0 (VISIBLE), so the final visibility step shows the
        // layout unless newsItems is empty.
        View view = null;
        int i2 = 0;
        switch (i) {
            case 0:
                ResultState resultState = (ResultState) obj;
                Intrinsics.checkNotNullParameter(resultState, "it");
                if (resultState instanceof ErrorState) {
                    int i3 = ExploreTabFragment.DEFAULT_INDEX;
                    // On ErrorState nothing changes right away. ExploreDelayedUpdateRunnable is posted to
                    // the main looper and runs 500 ms later.
                    new Handler(Looper.getMainLooper()).postDelayed(new ExploreDelayedUpdateRunnable(exploreTabFragment, 0), 500L);
                } else if (resultState instanceof ExceptionState) {
                    // ExceptionState hides the news layout with GONE. With no binding nothing
                    // changes.
                    AlbumGridItemBinding albumGridItemBinding = exploreTabFragment.binding;
                    if (albumGridItemBinding != null) {
                        view = (LinearLayoutCompat) albumGridItemBinding.otherLayout;
                    }
                    if (view != null) {
                        view.setVisibility(8);
                    }
                } else if (!(resultState instanceof LoadingState) && (resultState instanceof SuccessState)) {
                    NewsData newsData = (NewsData) ((SuccessState) resultState).data;
                    if (true ^ newsData.getData().isEmpty()) {
                        AlbumGridItemBinding albumGridItemBinding2 = exploreTabFragment.binding;
                        LinearLayoutCompat linearLayoutCompat = albumGridItemBinding2 != null ? (LinearLayoutCompat) albumGridItemBinding2.otherLayout : null;
                        if (linearLayoutCompat != null) {
                            linearLayoutCompat.setVisibility(0);
                        }
                        // The old list, unless it is already the new data, is cleared before
                        // newsItems is pointed at the new data, so any other holder of it sees it empty.
                        if (exploreTabFragment.newsItems != newsData.getData()) {
                            exploreTabFragment.newsItems.clear();
                        }
                        ArrayList<ProcessedText> data = newsData.getData();
                        exploreTabFragment.newsItems = data;
                        // The adapter keeps its own items list, which is cleared and refilled from
                        // data rather than replaced, and then redraws all rows.
                        AlleRiaAdapter alleRiaAdapter = exploreTabFragment.trendNewsAdapter;
                        if (alleRiaAdapter != null) {
                            Intrinsics.checkNotNullParameter(data, "mAiToolList");
                            ArrayList arrayList = alleRiaAdapter.items;
                            arrayList.clear();
                            arrayList.addAll(data);
                            alleRiaAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // An empty response clears the old items, hides the layout and writes an
                        // ErrorState into the view model's refreshState, so observers of that
                        // state see an error rather than an empty success.
                        exploreTabFragment.newsItems.clear();
                        AlbumGridItemBinding albumGridItemBinding3 = exploreTabFragment.binding;
                        LinearLayoutCompat linearLayoutCompat2 = albumGridItemBinding3 != null ? (LinearLayoutCompat) albumGridItemBinding3.otherLayout : null;
                        if (linearLayoutCompat2 != null) {
                            linearLayoutCompat2.setVisibility(8);
                        }
                        ((NewsViewModel) exploreTabFragment.exploreViewModel.getValue()).refreshState.setValue(new ErrorState(400, "Empty List!"));
                    }
                    // Sets the visibility again from newsItems. After the non-empty branch the
                    // list has items, so the layout is VISIBLE (0). After the empty branch it was
                    // cleared, so i2 becomes 8 and the layout is GONE.
                    AlbumGridItemBinding albumGridItemBinding4 = exploreTabFragment.binding;
                    if (albumGridItemBinding4 != null) {
                        view = (LinearLayoutCompat) albumGridItemBinding4.otherLayout;
                    }
                    if (view != null) {
                        if (exploreTabFragment.newsItems.isEmpty()) {
                            i2 = 8;
                        }
                        view.setVisibility(i2);
                    }
                }
                return unit;
            case 1:
                ExploreTabToolsData exploreTabToolsData = (ExploreTabToolsData) obj;
                // Throws on a null tool. An empty tag then does nothing, and not even an event is
                // logged.
                Intrinsics.checkNotNullParameter(exploreTabToolsData, "it");
                int i4 = ExploreTabFragment.DEFAULT_INDEX;
                if (exploreTabToolsData.getTag().length() != 0) {
                    String tag = exploreTabToolsData.getTag();
                    // The "avatar" and "photo_editor" tags open fixed activities with FROM set to
                    // 0 and log their own events. They leave lastFilter, pendingTag and hasLoaded
                    // unchanged.
                    if (Intrinsics.areEqual(tag, "avatar")) {
                        exploreTabFragment.startActivity(new Intent(exploreTabFragment.requireActivity(), WelraTroActivity.class).putExtra(exploreTabFragment.getResources().getString(R.string.FROM), 0));
                        String string = exploreTabFragment.getResources().getString(R.string.EXPLORE_FACE_SWAP_CLICK_EVENT);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        AnalyticsLogger.logEvent(null, string);
                    } else if (Intrinsics.areEqual(tag, "photo_editor")) {
                        exploreTabFragment.startActivity(new Intent(exploreTabFragment.requireActivity(), AiToolActivity.class).putExtra(exploreTabFragment.getResources().getString(R.string.FROM), 0));
                        String string2 = exploreTabFragment.getResources().getString(R.string.EXPLORE_PHOTO_EDITOR_CLICK_EVENT);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                        AnalyticsLogger.logEvent(null, string2);
                    } else {
                        // Other tags store the tag as lastFilter, reset pendingTag to empty and
                        // store the premium flag in hasLoaded before any launch, so that state is
                        // set even if nothing is launched.
                        boolean isToolPremium = exploreTabToolsData.isToolPremium();
                        String tag2 = exploreTabToolsData.getTag();
                        exploreTabFragment.lastFilter = tag2;
                        exploreTabFragment.pendingTag = "";
                        exploreTabFragment.hasLoaded = isToolPremium;
                        FragmentActivity activity = exploreTabFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                        ArrayList introShownList = GalleryUtils.getIntroShownList(activity);
                        // When isFragmentAlive is false nothing is launched, but the click event
                        // below is still logged.
                        if (GalleryUtils.isFragmentAlive(exploreTabFragment)) {
                            // A tag found in GalleryUtils.getIntroShownList goes through
                            // activityResultLauncher, so the result comes back to the fragment.
                            // Any other tag starts TorbeRoActivity with the premium flag and the
                            // tag, and no result is expected.
                            if (introShownList.contains(tag2)) {
                                exploreTabFragment.activityResultLauncher.launch(new Intent(exploreTabFragment.requireActivity(), InternalSelectMediaActivity.class).putExtra(exploreTabFragment.getResources().getString(R.string.ALBUMNAME), "").putExtra(exploreTabFragment.getResources().getString(R.string.IS_SINGLE), true).putExtra(exploreTabFragment.getResources().getString(R.string.TYPE), 3).putExtra(exploreTabFragment.getResources().getString(R.string.OPEN_FROM_EDIT_ICON), false), null);
                            } else {
                                exploreTabFragment.startActivity(new Intent(exploreTabFragment.requireActivity(), TorbeRoActivity.class).putExtra(exploreTabFragment.getResources().getString(R.string.IS_PREMIUM), isToolPremium).putExtra(exploreTabFragment.getResources().getString(R.string.AI_TYPE), tag2).putExtra(exploreTabFragment.getResources().getString(R.string.AI_SUB_TYPE), ""));
                            }
                        }
                        // The event name is the EXPLORE_CLICK_EVENT string, then the tag, then an
                        // underscore, then the CLICK_EVENT string. For a tag "blur" this gives
                        // prefix + "blur_" + suffix.
                        AnalyticsLogger.logEvent(null, exploreTabFragment.getResources().getString(R.string.EXPLORE_CLICK_EVENT) + exploreTabToolsData.getTag() + "_" + exploreTabFragment.getResources().getString(R.string.CLICK_EVENT));
                    }
                }
                return unit;
            case 2:
                // Both remaining cases call onNewsItemClicked, which chooses between open and
                // share by switchId.
                onNewsItemClicked((ProcessedText) obj);
                return unit;
            default:
                onNewsItemClicked((ProcessedText) obj);
                return unit;
        }
    }

    /**
     * switchId 2 opens the tapped article. Any other value shares its title, since invoke sends
     * only non-0, non-1 values here.
     */
    public final void onNewsItemClicked(ProcessedText processedText) {
        int i = this.switchId;
        ExploreTabFragment exploreTabFragment = this.fragment;
        switch (i) {
            case 2:
                Intrinsics.checkNotNullParameter(processedText, "it");
                // A null id skips opening the article, but the click event is still logged.
                String str2 = processedText.get_id();
                if (str2 != null) {
                    int i2 = ExploreTabFragment.DEFAULT_INDEX;
                    exploreTabFragment.openNewsArticle(str2);
                }
                String string = exploreTabFragment.getResources().getString(R.string.EXPLORE_NEWS_CLICK_EVENT);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                AnalyticsLogger.logEvent(null, string);
                break;
            default:
                Intrinsics.checkNotNullParameter(processedText, "it");
                int i3 = ExploreTabFragment.DEFAULT_INDEX;
                // The share path logs two events: this one before the share and
                // EXPLORE_NEWS_SHARE_CLICK_EVENT after it. Both are logged even when the fragment
                // is not alive and nothing is shared.
                String string2 = exploreTabFragment.getResources().getString(R.string.NEWS_SHARE_EVENT);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                AnalyticsLogger.logEvent(null, string2);
                if (GalleryUtils.isFragmentAlive(exploreTabFragment)) {
                    String title = processedText.getTitle();
                    // A null title becomes empty, so the message still builds.
                    if (title == null) {
                        title = "";
                    }
                    String string3 = exploreTabFragment.requireActivity().getString(R.string.gallery_app_link);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    // trimIndent removes the blank first and last lines and the common leading
                    // spaces, so each line of the message starts flush left.
                    String buildShareText = kotlin.text.StringsKt.trimIndent("\n         📰 Breaking News: " + title + "\n         Stay informed with Magic AI Gallery! Get real-time news updates, personalized content, and in-depth articles—all in one place.\n         👉 Download Now on Google Play and stay ahead of the headlines!\n         " + string3 + "\n         ");
                    // A plain-text ACTION_SEND wrapped in a chooser, so the user picks the target
                    // app each time.
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.TEXT", buildShareText);
                    exploreTabFragment.startActivity(Intent.createChooser(intent, "Share news via"));
                }
                String string4 = exploreTabFragment.getResources().getString(R.string.EXPLORE_NEWS_SHARE_CLICK_EVENT);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                AnalyticsLogger.logEvent(null, string4);
                break;
        }
    }
}
