/*
 * Handles clicks for the text entry dialog, with action choosing one of two behaviours on the
 * TextEditFragment. Action 0 refocuses the edit field and shows the keyboard. Any other action
 * confirms the entry: it trims the typed text, rejects empty input with a toast, and otherwise
 * hides the keyboard, dismisses the dialog and passes the text to the photo editor activity
 * through the fragment's callback. The callback's index decides whether the text replaces that of
 * the selected TextArtView or becomes a new TextArtView placed on the editor according to the
 * dialog's alignment.
 */
package app.editor.text;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentActivity;

import com.lanrofen.custom.photoeditor.PhotoEditorView;
import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity;
import com.google.android.material.slider.Slider;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import app.gallery.GalleryBinding;
import app.panel.ActivityPanelHolder;
import app.gallery.task.GalleryUtils;
import app.photoedit.task.PhotoEditHandler;
import app.photoedit.task.PhotoEditIndexedListener;
import photo.ui.layout.EditorLayoutBinding;
import app.photo.widget.TextArtView;
import app.ui.AnalyticsLogger;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.core.content.ContextCompat;
import app.avatar.ui.ClickDispatcher;

public final class TextDialogClickListener implements View.OnClickListener {
    public final int action;
    public final TextEditFragment dialog;

    public TextDialogClickListener(TextEditFragment textEditFragment, int action) {
        this.action = action;
        this.dialog = textEditFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        TextEditFragment textEditFragment = this.dialog;
        switch (action) {
            case 0:
                int defaultAlign = TextEditFragment.DEFAULT_ALIGN;
                Intrinsics.checkNotNullParameter(textEditFragment, "this$0");
                GalleryBinding galleryBinding = textEditFragment.binding;
                if (galleryBinding != null) {
                    AppCompatEditText appCompatEditText = (AppCompatEditText) galleryBinding.webView;
                    if (appCompatEditText != null) {
                        appCompatEditText.requestFocus();
                    }
                }
                // If the binding is gone by this point, the click ends without showing the
                // keyboard.
                GalleryBinding galleryBinding2 = textEditFragment.binding;
                if (galleryBinding2 == null) {
                    return;
                }
                AppCompatEditText appCompatEditText2 = (AppCompatEditText) galleryBinding2.webView;
                if (appCompatEditText2 != null) {
                    AnalyticsLogger.showKeyboard(appCompatEditText2);
                    return;
                }
                return;
            default:
                Slider slider = null;
                int defaultAlignment = TextEditFragment.DEFAULT_ALIGN;
                Intrinsics.checkNotNullParameter(textEditFragment, "this$0");
                GalleryBinding galleryBinding3 = textEditFragment.binding;
                AppCompatEditText appCompatEditText3;
                Editable editable;
                if (galleryBinding3 != null && (appCompatEditText3 = (AppCompatEditText) galleryBinding3.webView) != null) {
                    editable = appCompatEditText3.getText();
                } else {
                    editable = null;
                }
                // Leading and trailing whitespace is removed first, so input of only spaces counts
                // as empty.
                String input = StringsKt.trim(String.valueOf(editable)).toString();
                // Empty input shows the enter_text toast and returns before dismiss, so the dialog
                // stays open for another try.
                if (input.length() == 0) {
                    FragmentActivity requireActivity = textEditFragment.requireActivity();
                    String message = textEditFragment.getString(R.string.enter_text);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    GalleryUtils.showToast(requireActivity, message);
                    return;
                }
                // The keyboard is hidden through the clicked view's window token before the dialog
                // is dismissed.
                InputMethodManager inputMethodManager = textEditFragment.inputMethodManager;
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                textEditFragment.dismiss();
                if (!TextUtils.isEmpty(input) && textEditFragment.callback != null) {
                    int alignment = textEditFragment.textAlignment;
                    // Index 0 edits the existing text view, and any other index adds a new one.
                    PhotoEditIndexedListener indexed = (PhotoEditIndexedListener) textEditFragment.callback;
                    int index = indexed.index;
                    PhotoEditActivity photoEditActivity = indexed.activity;
                    switch (index) {
                        case 0:
                            // Editing stores the text on the activity and writes it into the
                            // selected view's TextView; with no selected view, only textValue
                            // changes.
                            photoEditActivity.textValue = input;
                            TextArtView textArtView = photoEditActivity.selectedView;
                            if (textArtView != null) {
                                TextView selectedTextView = textArtView.textView;
                                if (selectedTextView != null) {
                                    selectedTextView.setText(input);
                                    return;
                                }
                                return;
                            }
                            return;
                        default:
                            int defaultMode = PhotoEditActivity.DEFAULT_MODE;
                            // Before the new view is built, sticker controls are hidden and views
                            // are tinted with the dialog color.
                            photoEditActivity.hideStickerControls();
                            photoEditActivity.tintViewsWithDialogColor();
                            Reference<Context> reference = new WeakReference<>(photoEditActivity);
                            Context context;
                            // Both branches yield the activity itself as the context, because the
                            // weak reference points to it while the activity is still strongly
                            // held here.
                            if (reference.get() != null) {
                                context = reference.get();
                                Intrinsics.checkNotNull(context);
                            } else {
                                context = photoEditActivity;
                            }
                            TextArtView textArtView2 = new TextArtView(context, input);
                            textArtView2.setColorText(ContextCompat.getColor(photoEditActivity, R.color.onlyWhite));
                            ActivityPanelHolder panelHolder = photoEditActivity.viewHolder;
                            EditorLayoutBinding editorLayoutBinding;
                            TextView textView;
                            if (panelHolder != null && (editorLayoutBinding = (EditorLayoutBinding) panelHolder.editorBinding) != null) {
                                textView = editorLayoutBinding.footerLabel;
                            } else {
                                textView = null;
                            }
                            // The footer label shows opacity as a whole percentage, with the
                            // fraction cut off by the int cast; for example 0.756 becomes "75".
                            // The slider receives the raw opacity.
                            if (textView != null) {
                                textView.setText(String.valueOf((int) (textArtView2.getOpacity() * 100)));
                            }
                            ActivityPanelHolder panelHolder2 = photoEditActivity.viewHolder;
                            if (panelHolder2 != null) {
                                EditorLayoutBinding editorLayoutBinding2 = (EditorLayoutBinding) panelHolder2.editorBinding;
                                if (editorLayoutBinding2 != null) {
                                    slider = (Slider) editorLayoutBinding2.sliderWidget;
                                }
                            }
                            if (slider != null) {
                                slider.setValue(textArtView2.getOpacity());
                            }
                            ActivityPanelHolder panelHolder3 = photoEditActivity.viewHolder;
                            if (panelHolder3 != null) {
                                ViewGroup photoEditorGroup = (PhotoEditorView) panelHolder3.photoEditor;
                                if (photoEditorGroup != null) {
                                    // The view is added to the editor before its parent is read
                                    // below, because getParent returns null for a view that is not
                                    // yet attached.
                                    photoEditorGroup.addView(textArtView2);
                                }
                            }
                            ActivityPanelHolder panelHolder4 = photoEditActivity.viewHolder;
                            if (panelHolder4 != null) {
                                PhotoEditorView photoEditorView = (PhotoEditorView) panelHolder4.photoEditor;
                                RelativeLayout parentLayout = (RelativeLayout) textArtView2.getParent();
                                textArtView2.parentLayout = parentLayout;
                                View rootView = textArtView2.rootView;
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rootView.getLayoutParams();
                                // Alignment 0, 1 and 2 give left, centered and right placement,
                                // all offset by 400 vertically. For example, an editor 1000 wide
                                // and 1200 tall gives topMargin 400 and leftMargin 0, 300 or 600.
                                // Any other alignment keeps the existing margins.
                                if (alignment == 0) {
                                    layoutParams.topMargin = (photoEditorView.getHeight() - 400) / 2;
                                    layoutParams.leftMargin = 0;
                                } else if (alignment == 1) {
                                    layoutParams.topMargin = (photoEditorView.getHeight() - 400) / 2;
                                    layoutParams.leftMargin = (photoEditorView.getWidth() - 400) / 2;
                                } else if (alignment == 2) {
                                    layoutParams.topMargin = (photoEditorView.getHeight() - 400) / 2;
                                    layoutParams.leftMargin = photoEditorView.getWidth() - 400;
                                }
                                rootView.setLayoutParams(layoutParams);
                            }
                            // The click, edit and close listeners all receive the activity, and
                            // the two PhotoEditHandler instances differ only by index (5 for edit,
                            // 6 for close).
                            textArtView2.setOnClickListener(new ClickDispatcher(5, textArtView2, photoEditActivity));
                            textArtView2.setOnEditListener(new PhotoEditHandler(photoEditActivity, 5));
                            textArtView2.setOnCloseListner(new PhotoEditHandler(photoEditActivity, 6));
                            photoEditActivity.textValue = input;
                            // Recording the new view as selectedView means a later index-0
                            // callback edits this view's text.
                            photoEditActivity.selectedView = textArtView2;
                            return;
                    }
                }
                return;
        }
    }
}
