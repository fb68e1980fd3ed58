/*
 * One callback class serves several fragment events, and the type code given at construction picks
 * which one. invoke routes by type: 0 takes a position and refreshes selection state across the
 * whole adapter, and 1 takes a loaded media list and shows it. Types 2, 3 and any other code take
 * a string and go through onAlbumNameEntered. There, 3 opens a confirm dialog. Type 2 and the rest
 * post VisibleEvent(false), then build an AlbumCreateCallback and either run it at once or pass it
 * to the interstitial ad helper, depending on a remote-config flag.
 */
package app.album.task;

import android.widget.ProgressBar;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentActivity;

import ad.display.AdDisplayHelper;
import app.animation.ViewState;
import app.concurrent.EventBus;
import app.gallery.adapter.GalleryAdapter;
import app.gallery.event.VisibleEvent;
import app.loading.DragSelectTouchListener;
import app.remoteconfig2.RemoteConfigProvider;
import com.syvitec.gallery.photoeditor.photo.album.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class AlbumNameHandler extends Lambda implements Function1 {
    /**
     * Selects the branch in both invoke and onAlbumNameEntered; any value other than 0 to 3
     * behaves like the default album-name branch.
     */
    public final int type;
    public final AllMediaFragment fragment;

    /**
     * super(1) declares a one-argument lambda; the runtime type of that argument must match the
     * branch the type code selects, or the cast in invoke throws.
     */
    public AlbumNameHandler(AllMediaFragment allMediaFragment, int i) {
        super(1);
        this.type = i;
        this.fragment = allMediaFragment;
    }

    /**
     * Type 2 and the default differ only in the last AlbumCreateCallback argument, 0 versus 1.
     * Type 3 skips the event and ad steps entirely. If called directly with type 0 or 1, it falls
     * into the default branch.
     */
    public final void onAlbumNameEntered(String str) {
        int i = this.type;
        AllMediaFragment allMediaFragment = this.fragment;
        switch (i) {
            case 2:
                Intrinsics.checkNotNullParameter(str, "albumName");
                // Posted before the ad decision, so subscribers receive it whether or not an ad is
                // shown.
                EventBus.getDefault().post(new VisibleEvent(false));
                FragmentActivity requireActivity = allMediaFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                String string = allMediaFragment.getResources().getString(R.string.CREATE_ALBUM_AD_EVENT);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                String string2 = allMediaFragment.getResources().getString(R.string.enable_create_album_interstitial);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                // The boolean comes from the remote-config key whose name is the string resource
                // enable_create_album_interstitial. It decides whether the interstitial is asked for; the album
                // flow goes on either way.
                boolean z = RemoteConfigProvider.getRemoteConfig().getBoolean(string2);
                Intrinsics.checkNotNullParameter("getFirebaseConfigBoolean: " + string2 + " : " + z, "message");
                AlbumCreateCallback next = new AlbumCreateCallback(str, allMediaFragment, 0);
                // When the flag is true, the callback is not invoked here but handed to the ad
                // helper together with the ad event name and the app constant string. When false,
                // album creation runs synchronously before this method returns.
                if (z) AdDisplayHelper.showInterstitialAd2(requireActivity, string, requireActivity.getString(R.string.ADLIB_CONST_APP), false, true, true, true, next); else next.invoke();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(str, "it");
                AllMediaFragment.showConfirmDialog(allMediaFragment, str, "", true, false);
                return;
            default:
                Intrinsics.checkNotNullParameter(str, "albumName");
                EventBus.getDefault().post(new VisibleEvent(false));
                FragmentActivity requireActivity2 = allMediaFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
                String string3 = allMediaFragment.getResources().getString(R.string.CREATE_ALBUM_AD_EVENT);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                String string4 = allMediaFragment.getResources().getString(R.string.enable_create_album_interstitial);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                boolean z2 = RemoteConfigProvider.getRemoteConfig().getBoolean(string4);
                Intrinsics.checkNotNullParameter("getFirebaseConfigBoolean: " + string4 + " : " + z2, "message");
                AlbumCreateCallback next2 = new AlbumCreateCallback(str, allMediaFragment, 1);
                if (z2) AdDisplayHelper.showInterstitialAd2(requireActivity2, string3, requireActivity2.getString(R.string.ADLIB_CONST_APP), false, true, true, true, next2); else next2.invoke();
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.type;
        int i2 = 0;
        AllMediaFragment allMediaFragment = this.fragment;
        switch (i) {
            case 0:
                // Type 0 expects a Number; any other argument throws ClassCastException.
                int intValue = ((Number) obj).intValue();
                DragSelectTouchListener selectionHelper = allMediaFragment.selectionHelper;
                if (selectionHelper != null) {
                    allMediaFragment.getResources();
                    selectionHelper.onSelectionChanged(intValue);
                }
                GalleryAdapter galleryAdapter = allMediaFragment.mediaAdapter;
                if (galleryAdapter != null) {
                    ArrayList arrayList = galleryAdapter.items;
                    // Rebinds every row with the integer resource SELECT_CHANGE as the payload.
                    // With 12 items the range is rows 0 to 11; with a null item list the count is
                    // 0 and no row is touched.
                    galleryAdapter.notifyItemRangeChanged(0, arrayList != null ? arrayList.size() : 0, Integer.valueOf(allMediaFragment.getResources().getInteger(R.integer.SELECT_CHANGE)));
                }
                return unit;
            case 1:
                ArrayList arrayList2 = (ArrayList) obj;
                // Results can arrive after the fragment is detached; in that case the list is
                // dropped, no view changes, and the progress bar keeps its current state.
                if (allMediaFragment.isAdded() && allMediaFragment.getActivity() != null) {
                    ViewState viewState = allMediaFragment.binding;
                    if (viewState == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) viewState.tertiary;
                    Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "emptyLayout");
                    // Visibility 8 is GONE and 0 is VISIBLE: a non-empty list hides the empty
                    // placeholder and an empty one shows it.
                    linearLayoutCompat.setVisibility(!arrayList2.isEmpty() ? 8 : i2);
                    AllMediaFragment.submitList(allMediaFragment, arrayList2);
                    ViewState viewState2 = allMediaFragment.binding;
                    if (viewState2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ProgressBar progressBar = (ProgressBar) viewState2.quaternary;
                    Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                    // Hidden only after submitList, so the spinner stays up until the data has
                    // been handed to the adapter.
                    progressBar.setVisibility(8);
                }
                return unit;
            case 2:
                onAlbumNameEntered((String) obj);
                return unit;
            case 3:
                onAlbumNameEntered((String) obj);
                return unit;
            default:
                onAlbumNameEntered((String) obj);
                return unit;
        }
    }
}
