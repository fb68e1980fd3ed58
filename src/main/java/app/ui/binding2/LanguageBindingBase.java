/*
 * Base for language-row bindings. It passes the root view to DataBindingBase, keeps five view
 * references fixed at construction, and has a languageModel that is filled in later.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.syvitec.gallery.photoeditor.photo.album.presentation.language.model.LanguageModel;

import app.binding.DataBindingBase;

public abstract class LanguageBindingBase extends DataBindingBase {
    public final AppCompatImageView checkIcon;
    public final AppCompatImageView flagIcon;
    /**
     * Not final and not set by the constructor, so it reads null until something assigns it.
     */
    public LanguageModel languageModel;
    public final AppCompatTextView codeText;
    public final TextView nameText;
    public final AppCompatTextView subtitleText;

    /**
     * Arguments are matched by position, so subclasses must pass nameText before codeText even
     * though the fields declare them in the other order.
     */
    public LanguageBindingBase(View view, AppCompatImageView checkIcon, AppCompatImageView flagIcon, TextView nameText, AppCompatTextView codeText, AppCompatTextView subtitleText) {
        super(view);
        this.checkIcon = checkIcon;
        this.flagIcon = flagIcon;
        this.nameText = nameText;
        this.codeText = codeText;
        this.subtitleText = subtitleText;
    }
}
