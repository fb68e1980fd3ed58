/*
 * Reacts to edits in text fields on several screens by switching on the fixed type value and
 * running one hard-coded behaviour for that screen against the stored target. afterTextChanged
 * does work only for the search screen: it trims the text, sends a search when a device memory
 * check passes, and swaps the clear and search icons and the colour row. onTextChanged covers the
 * sticker search, the news search clear button and two dialogs, where a confirm view is tinted,
 * and in one case enabled, by whether the trimmed text is blank. Both fields are final and set
 * once, so an instance always drives the same screen.
 */
package app.animation;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.ads.AdManager;
import app.binding3.SearchBarViews;
import app.dialog.MultiTypeDialog;
import app.editor.sheet.RenameDialog;
import com.syvitec.gallery.photoeditor.photo.album.presentation.search.view.activity.SearchActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;
import app.binding.ViewState;
import app.result.ResultObserver;
import com.lanrofen.presentation.sticker.view.activity.StickerActivity;
import com.example.inshortnews.features.search.view.activity.NewsSearchActivity;

/** Text watcher shared by several screens; {@code type} selects which screen's behaviour runs. */
public final class DispatchingTextWatcher implements TextWatcher {
    /**
     * Values with no branch, such as 0 or 3, make both callbacks do nothing: the switch falls to
     * default and afterTextChanged returns unless the value is 6.
     */
    public final int type;
    /**
     * Held as KeyEvent.Callback and cast to the concrete screen class inside each branch, so the
     * field itself carries no screen type.
     */
    public final KeyEvent.Callback target;

    /**
     * type picks the branch and target must be of the class that branch casts it to: 1
     * StickerActivity, 2 NewsSearchActivity (the search field's clear button), 4 RenameDialog, 5
     * MultiTypeDialog (the album name dialog) (the other types,
     * 6 SearchActivity, the search box (0 SearchView, 3 ColorPickerView and VaultLockActivity wait as
     * DispatchingTextWatcher2). A mismatch throws ClassCastException on the first text change.
     */
    public DispatchingTextWatcher(KeyEvent.Callback callback, int i) {
        this.type = i;
        this.target = callback;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // Only type 6 (SearchActivity) acts after the change.
        if (this.type != 6) {
            return;
        }
        // The cast comes after the type check, so no other type is ever cast to SearchActivity
        // here.
        SearchActivity searchActivity = (SearchActivity) this.target;
        // String.valueOf turns a null editable into the text "null", which would count as typed.
        // Surrounding spaces are dropped before searching, so "  cat " searches for "cat".
        String query = StringsKt.trim(String.valueOf(editable)).toString();
        // The search request is sent only on devices with the memory the search needs.
        if (app.ads.launch.DeviceMemoryChecks.hasRamForScopedStorage(searchActivity, 5) && app.ads.launch.DeviceMemoryChecks.isQPlus) {
            int i = SearchActivity.DEFAULT_INDEX;
            searchActivity.getViewModel().performSearch(searchActivity, query);
        }
        // Whitespace-only text counts as empty. Non-blank text shows the clear icon and hides the
        // search icon and the colour row; blank text does the reverse.
        boolean typed = query.length() > 0;
        searchActivity.binding.toolBarLayout.tertiary.setVisibility(typed ? View.VISIBLE : View.GONE);
        searchActivity.binding.toolBarLayout.searchIcon.setVisibility(typed ? View.GONE : View.VISIBLE);
        searchActivity.binding.colorLay.setVisibility(typed ? View.GONE : View.VISIBLE);
    }


    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // The target is cast afresh in every branch.
        Object obj = this.target;
        switch (this.type) {
            case 1:
                // The untrimmed text is kept, because the space test below looks at it before
                // trimming.
                String valueOf = String.valueOf(charSequence);
                if (StringsKt.trim(valueOf).toString().length() > 0) {
                    // A search is sent only when the raw text holds a space. Typing "cat" toggles
                    // the icons without searching, while "cat " searches for "cat".
                    if (StringsKt.contains(valueOf, " ", false)) {
                        String obj2 = StringsKt.trim(valueOf).toString();
                        if (obj2.length() > 0) {
                            ViewState viewState = ((StickerActivity) obj).binding;
                            // Every binding access is null-checked, so a missing binding or view
                            // is skipped silently and does not throw.
                            LinearLayoutCompat linearLayoutCompat = viewState != null ? (LinearLayoutCompat) viewState.tertiary : null;
                            if (linearLayoutCompat != null) {
                                // 0 is View.VISIBLE and 8 is View.GONE, here and below.
                                linearLayoutCompat.setVisibility(0);
                            }
                            AdManager stickerViewModel = ((StickerActivity) obj).getViewModel();
                            String query2 = StringsKt.trim(obj2).toString();
                            ResultObserver observer = ((StickerActivity) obj).observer;
                            // Throws if the activity has no observer yet, so the observer must be
                            // set before text can change.
                            Intrinsics.checkNotNull(observer);
                            stickerViewModel.searchStickers((StickerActivity) obj, observer, query2);
                        }
                    }
                    ViewState viewState2 = ((StickerActivity) obj).binding;
                    ViewState viewState3;
                    // For non-blank text, the fallback's tertiary icon is shown and its delegate
                    // icon is hidden. The blank branch below does the reverse.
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
                // Blank text, such as "" or "   ", still shows the tertiary row. It then searches
                // with an empty query before swapping the icons.
                ViewState viewState6 = ((StickerActivity) obj).binding;
                LinearLayoutCompat linearLayoutCompat2 = viewState6 != null ? (LinearLayoutCompat) viewState6.tertiary : null;
                if (linearLayoutCompat2 != null) {
                    linearLayoutCompat2.setVisibility(0);
                }
                AdManager stickerViewModel2 = ((StickerActivity) obj).getViewModel();
                ResultObserver observer2 = ((StickerActivity) obj).observer;
                Intrinsics.checkNotNull(observer2);
                // The empty string is passed as the query, so the view model receives a search and
                // not a separate reset call.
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
            case 2:
                AppCompatImageView appCompatImageView5 = (AppCompatImageView) ((NewsSearchActivity) obj).getBinding().closeBtn;
                Intrinsics.checkNotNullExpressionValue(appCompatImageView5, "closeBtn");
                // A null or empty sequence gives 1, which xor 1 turns into 0 and so GONE. Any
                // other text gives VISIBLE. No trimming happens here, so a single space shows the
                // clear button.
                appCompatImageView5.setVisibility(((charSequence == null || charSequence.length() == 0 ? 1 : 0) ^ 1) != 0 ? 0 : 8);
                return;
            case 4:
                // Blank trimmed text tints errorText with dividerColor, and any other text tints
                // it with colorPrimary. Unlike type 5, this branch leaves the view's enabled state
                // alone.
                String valueOf2 = String.valueOf(charSequence);
                if (StringsKt.trim(valueOf2).toString().length() == 0) {
                    SearchBarViews searchBarViews = ((RenameDialog) obj).getBinding();
                    View view = searchBarViews != null ? searchBarViews.errorText : null;
                    if (view != null) {
                        // The colour is resolved against the dialog's activity, so that activity
                        // must be available when text changes.
                        view.setBackgroundTintList(ContextCompat.getColorStateList(((RenameDialog) obj).getActivity(), R.color.dividerColor));
                        return;
                    }
                    return;
                }
                SearchBarViews searchBarViews2 = ((RenameDialog) obj).getBinding();
                View view2 = searchBarViews2 != null ? searchBarViews2.errorText : null;
                if (view2 != null) {
                    view2.setBackgroundTintList(ContextCompat.getColorStateList(((RenameDialog) obj).getActivity(), R.color.colorPrimary));
                    return;
                }
                return;
            case 5:
                // Whitespace-only input counts as blank. The view is both disabled and tinted
                // grey, so it cannot be used until real text is typed.
                if (StringsKt.trim(String.valueOf(charSequence)).toString().length() == 0) {
                    SearchBarViews searchBarViews3 = (SearchBarViews) ((MultiTypeDialog) obj).binding;
                    View view3 = searchBarViews3 != null ? searchBarViews3.errorText : null;
                    if (view3 != null) {
                        view3.setEnabled(false);
                    }
                    // The binding is read again rather than reused, so each step gets its own null
                    // check.
                    SearchBarViews searchBarViews4 = (SearchBarViews) ((MultiTypeDialog) obj).binding;
                    View view4 = searchBarViews4 != null ? searchBarViews4.errorText : null;
                    if (view4 != null) {
                        // The dialog's context is cast to Activity, so it throws
                        // ClassCastException if that context is not an activity.
                        view4.setBackgroundTintList(ContextCompat.getColorStateList((Activity) ((MultiTypeDialog) obj).context, R.color.dividerColor));
                        return;
                    }
                    return;
                }
                SearchBarViews searchBarViews5 = (SearchBarViews) ((MultiTypeDialog) obj).binding;
                View view5 = searchBarViews5 != null ? searchBarViews5.errorText : null;
                if (view5 != null) {
                    // Non-blank text re-enables the view and tints it colorPrimary, undoing the
                    // blank-text state above.
                    view5.setEnabled(true);
                }
                SearchBarViews searchBarViews6 = (SearchBarViews) ((MultiTypeDialog) obj).binding;
                View view6 = searchBarViews6 != null ? searchBarViews6.errorText : null;
                if (view6 != null) {
                    view6.setBackgroundTintList(ContextCompat.getColorStateList((Activity) ((MultiTypeDialog) obj).context, R.color.colorPrimary));
                    return;
                }
                return;
            // Type 6 also lands here, because its work is done in afterTextChanged.
            default:
                return;
        }
    }
}
