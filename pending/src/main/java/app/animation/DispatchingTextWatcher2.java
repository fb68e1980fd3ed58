package app.animation;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;

import app.binding.ActivityAiToolBinding;
import app.binding2.VaultLockBinding;
import app.binding3.SearchBarViews;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.colorpicker.ColorPickerView;
import androidx.core.content.ContextCompat;
import app.device.DeviceChecks;
import app.dialog.MultiTypeDialog2;
import app.editor.sheet.RenameDialog;
import app.stickers.StickerObserver;
import app.viewmodel.StickerViewModel;
import com.lanrofen.presentation.sticker.view.activity.StickerActivity;
import com.example.inshortnews.features.search.view.activity.NewsSearchActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.search.view.activity.SearchActivity;
import com.belrito.presentation.vaultlock.view.VaultLockActivity;

/** Text watcher shared by several screens; {@code type} selects which screen's behaviour runs. */
public final class DispatchingTextWatcher2 implements TextWatcher {
    public final int type;
    public final KeyEvent.Callback target;

    /**
     * type picks the branch and target must be of the class that branch casts it to: 0 SearchView,
     * 1 StickerActivity, 3 ColorPickerView, 4 RenameDialog, 5 MultiTypeDialog2, 6 SearchActivity,
     * and any other value VaultLockActivity (2, the news search, is DispatchingTextWatcher's). A
     * mismatch throws ClassCastException on the first text change, not here.
     */
    public DispatchingTextWatcher2(KeyEvent.Callback callback, int i) {
        this.type = i;
        this.target = callback;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // Only type 6 acts after the change. Every other type does its work in onTextChanged.
        switch (this.type) {
            case 6:
                SearchActivity searchActivity = (SearchActivity) this.target;
                // The search request is sent only when both device checks pass. The clear icon,
                // search icon and colorLay visibilities below are updated either way.
                if (DeviceChecks.isQPlus(searchActivity, 5) && DeviceChecks.isSupported) {
                    int i = SearchActivity.DEFAULT_INDEX;
                    searchActivity.getViewModel().search(searchActivity, StringsKt.trim(String.valueOf(editable)).toString());
                }
                // Whitespace-only text counts as empty. Non-blank text shows the clear icon and
                // hides the search icon and colorLay. Blank text does the reverse.
                if (StringsKt.trim(String.valueOf(editable)).toString().length() > 0) {
                    ActivityAiToolBinding activityAiToolBinding = searchActivity.binding;
                    if (activityAiToolBinding != null) {
                        AppCompatImageView appCompatImageView = (AppCompatImageView) ((ViewState) activityAiToolBinding.searchBar).tertiary;
                        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "clearIcon");
                        appCompatImageView.setVisibility(0);
                        ActivityAiToolBinding activityAiToolBinding2 = searchActivity.binding;
                        if (activityAiToolBinding2 != null) {
                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ((ViewState) activityAiToolBinding2.searchBar).delegate;
                            Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "searchIcon");
                            appCompatImageView2.setVisibility(8);
                            ActivityAiToolBinding activityAiToolBinding3 = searchActivity.binding;
                            if (activityAiToolBinding3 != null) {
                                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) activityAiToolBinding3.onItemClick;
                                Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "colorLay");
                                linearLayoutCompat.setVisibility(8);
                                return;
                            }
                            // binding is read again before each view. A null at any read throws an
                            // uninitialized-property exception, which can leave the earlier views
                            // already changed.
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ActivityAiToolBinding activityAiToolBinding4 = searchActivity.binding;
                if (activityAiToolBinding4 != null) {
                    AppCompatImageView appCompatImageView3 = (AppCompatImageView) ((ViewState) activityAiToolBinding4.searchBar).tertiary;
                    Intrinsics.checkNotNullExpressionValue(appCompatImageView3, "clearIcon");
                    appCompatImageView3.setVisibility(8);
                    ActivityAiToolBinding activityAiToolBinding5 = searchActivity.binding;
                    if (activityAiToolBinding5 != null) {
                        AppCompatImageView appCompatImageView4 = (AppCompatImageView) ((ViewState) activityAiToolBinding5.searchBar).delegate;
                        Intrinsics.checkNotNullExpressionValue(appCompatImageView4, "searchIcon");
                        appCompatImageView4.setVisibility(0);
                        ActivityAiToolBinding activityAiToolBinding6 = searchActivity.binding;
                        if (activityAiToolBinding6 != null) {
                            LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) activityAiToolBinding6.onItemClick;
                            Intrinsics.checkNotNullExpressionValue(linearLayoutCompat2, "colorLay");
                            linearLayoutCompat2.setVisibility(0);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                return;
        }
    }

    /**
     * No type reacts before a change.
     */
    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Object obj = this.target;
        switch (this.type) {
            // This follows SearchView's own text handling. The query is read back from
            // mSearchSrcTextView rather than taken from charSequence, and mUserQuery is stored
            // before the button states are derived from it.
            case 0:
                SearchView searchView = (SearchView) obj;
                CharSequence query = searchView.mSearchSrcTextView.getText();
                searchView.mUserQuery = query;
                boolean empty = TextUtils.isEmpty(query);
                searchView.updateSubmitButton(!empty);
                int voiceVisibility = 8;
                // The voice button replaces the go button only when voice is enabled, the view is
                // expanded and the query is empty. In every other case the voice button is hidden.
                if (searchView.mVoiceButtonEnabled && !searchView.mIconified && empty) {
                    searchView.mGoButton.setVisibility(8);
                    voiceVisibility = 0;
                }
                searchView.mVoiceButton.setVisibility(voiceVisibility);
                // The close button and submit area are updated last, so they see the submit, go
                // and voice button states set above.
                searchView.updateCloseButton();
                searchView.updateSubmitArea();
                if (searchView.mOnQueryChangeListener != null && !TextUtils.equals(charSequence, searchView.mOldQueryText)) {
                    searchView.mOnQueryChangeListener.onQueryTextChange(charSequence.toString());
                }
                searchView.mOldQueryText = charSequence.toString();
                return;
            // Sticker search. With non-blank text, a search request is sent only when the raw text
            // contains a space, and the query is the trimmed text. For example, "cat" only toggles
            // the icons, while "cat " searches for "cat".
            case 1:
                String valueOf = String.valueOf(charSequence);
                if (StringsKt.trim(valueOf).toString().length() > 0) {
                    if (StringsKt.contains(valueOf, " ", false)) {
                        String obj2 = StringsKt.trim(valueOf).toString();
                        if (obj2.length() > 0) {
                            ViewState viewState = ((StickerActivity) obj).binding;
                            LinearLayoutCompat linearLayoutCompat = viewState != null ? (LinearLayoutCompat) viewState.tertiary : null;
                            if (linearLayoutCompat != null) {
                                linearLayoutCompat.setVisibility(0);
                            }
                            StickerViewModel stickerViewModel = ((StickerActivity) obj).getViewModel();
                            String query2 = StringsKt.trim(obj2).toString();
                            StickerObserver observer = ((StickerActivity) obj).observer;
                            // observer must already be set on the activity. A null fails this
                            // check instead of starting a search.
                            Intrinsics.checkNotNull(observer);
                            stickerViewModel.searchStickers((StickerActivity) obj, observer, query2);
                        }
                    }
                    // While text is present, the fallback's tertiary view is shown and its
                    // delegate hidden. Blank text reverses both.
                    ViewState viewState2 = ((StickerActivity) obj).binding;
                    ViewState viewState3;
                    AppCompatImageView appCompatImageView = (viewState2 == null || (viewState3 = (ViewState) viewState2.fallback) == null) ? null : (AppCompatImageView) viewState3.tertiary;
                    if (appCompatImageView != null) {
                        appCompatImageView.setVisibility(0);
                    }
                    ViewState viewState4 = ((StickerActivity) obj).binding;
                    ViewState viewState5;
                    AppCompatImageView appCompatImageView2 = (viewState4 == null || (viewState5 = (ViewState) viewState4.fallback) == null) ? null : (AppCompatImageView) viewState5.delegate;
                    if (appCompatImageView2 != null) {
                        appCompatImageView2.setVisibility(8);
                        return;
                    }
                    return;
                }
                // Blank or whitespace-only text sends a search with "" and shows the tertiary
                // layout, as the non-blank path does.
                ViewState viewState6 = ((StickerActivity) obj).binding;
                LinearLayoutCompat linearLayoutCompat2 = viewState6 != null ? (LinearLayoutCompat) viewState6.tertiary : null;
                if (linearLayoutCompat2 != null) {
                    linearLayoutCompat2.setVisibility(0);
                }
                StickerViewModel stickerViewModel2 = ((StickerActivity) obj).getViewModel();
                StickerObserver observer2 = ((StickerActivity) obj).observer;
                Intrinsics.checkNotNull(observer2);
                stickerViewModel2.searchStickers((StickerActivity) obj, observer2, "");
                ViewState viewState7 = ((StickerActivity) obj).binding;
                ViewState viewState8;
                AppCompatImageView appCompatImageView3 = (viewState7 == null || (viewState8 = (ViewState) viewState7.fallback) == null) ? null : (AppCompatImageView) viewState8.tertiary;
                if (appCompatImageView3 != null) {
                    appCompatImageView3.setVisibility(8);
                }
                ViewState viewState9 = ((StickerActivity) obj).binding;
                ViewState viewState10;
                AppCompatImageView appCompatImageView4 = (viewState9 == null || (viewState10 = (ViewState) viewState9.fallback) == null) ? null : (AppCompatImageView) viewState10.delegate;
                if (appCompatImageView4 != null) {
                    appCompatImageView4.setVisibility(0);
                    return;
                }
                return;
            case 3:
                // Partly typed values such as "#FF" make Color.parseColor throw
                // IllegalArgumentException. It is caught here, so the picker keeps its last colour
                // until the text parses.
                try {
                    int parseColor = Color.parseColor(charSequence.toString());
                    ColorPickerView colorPickerView = (ColorPickerView) obj;
                    colorPickerView.setColor(parseColor, false);
                    colorPickerView.refresh();
                    colorPickerView.invalidate();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 4:
                String valueOf2 = String.valueOf(charSequence);
                // Blank or whitespace-only text tints errorText with dividerColor, and anything
                // else with colorPrimary. Unlike type 5, the view's enabled state is left
                // unchanged.
                if (StringsKt.trim(valueOf2).toString().length() == 0) {
                    SearchBarViews searchBarViews = ((RenameDialog) obj).binding;
                    View view = searchBarViews != null ? searchBarViews.errorText : null;
                    if (view != null) {
                        view.setBackgroundTintList(ContextCompat.getColorStateList(((RenameDialog) obj).activity, R.color.dividerColor));
                        return;
                    }
                    return;
                }
                SearchBarViews searchBarViews2 = ((RenameDialog) obj).binding;
                View view2 = searchBarViews2 != null ? searchBarViews2.errorText : null;
                if (view2 != null) {
                    view2.setBackgroundTintList(ContextCompat.getColorStateList(((RenameDialog) obj).activity, R.color.colorPrimary));
                    return;
                }
                return;
            case 5:
                // This uses the same tinting as type 4. In addition, errorText is disabled while
                // the trimmed text is empty and enabled otherwise.
                if (StringsKt.trim(String.valueOf(charSequence)).toString().length() == 0) {
                    SearchBarViews searchBarViews3 = (SearchBarViews) ((MultiTypeDialog2) obj).binding;
                    View view3 = searchBarViews3 != null ? searchBarViews3.errorText : null;
                    if (view3 != null) {
                        view3.setEnabled(false);
                    }
                    SearchBarViews searchBarViews4 = (SearchBarViews) ((MultiTypeDialog2) obj).binding;
                    View view4 = searchBarViews4 != null ? searchBarViews4.errorText : null;
                    if (view4 != null) {
                        // The cast needs context to be an Activity. Any other Context throws
                        // ClassCastException.
                        view4.setBackgroundTintList(ContextCompat.getColorStateList((Activity) ((MultiTypeDialog2) obj).context, R.color.dividerColor));
                        return;
                    }
                    return;
                }
                SearchBarViews searchBarViews5 = (SearchBarViews) ((MultiTypeDialog2) obj).binding;
                View view5 = searchBarViews5 != null ? searchBarViews5.errorText : null;
                if (view5 != null) {
                    view5.setEnabled(true);
                }
                SearchBarViews searchBarViews6 = (SearchBarViews) ((MultiTypeDialog2) obj).binding;
                View view6 = searchBarViews6 != null ? searchBarViews6.errorText : null;
                if (view6 != null) {
                    view6.setBackgroundTintList(ContextCompat.getColorStateList((Activity) ((MultiTypeDialog2) obj).context, R.color.colorPrimary));
                    return;
                }
                return;
            // Type 6 is handled in afterTextChanged.
            case 6:
                return;
            default:
                new app.vaultlock.PinSlotWatcher((VaultLockActivity) obj).onTextChanged(charSequence, i, i2, i3);
                return;
        }
    }
}
