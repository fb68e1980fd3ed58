package app.layoutbinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.prefs2.TypedHolder;

/**
 * Views of the settings layout, each assigned once in the constructor.
 */
public final class SettingsBinding {
    public final AppCompatTextView titleView;
    public final AppCompatImageView backButton;
    public final LinearLayoutCompat firstRow;
    public final LinearLayoutCompat secondRow;
    public final AppCompatImageView secondImageView;
    public final LinearLayoutCompat thirdRow;
    public final LinearLayoutCompat fourthRow;
    public final TypedHolder typedHolder;
    public final AppCompatImageView thirdImageView;
    public final AppCompatTextView firstLabel;
    public final AppCompatTextView secondLabel;
    public final AppCompatTextView thirdLabel;
    public final AppCompatTextView fourthLabel;

    /**
     * Parameters are grouped by type, not in field order: image views, then text views, then rows
     * and typedHolder. Labels share one type and rows another, so swapping two of them still
     * compiles and binds the wrong view without warning.
     */
    public SettingsBinding(AppCompatImageView backButton, AppCompatImageView secondImageView,
            AppCompatImageView thirdImageView, AppCompatTextView titleView, AppCompatTextView firstLabel,
            AppCompatTextView secondLabel, AppCompatTextView thirdLabel, AppCompatTextView fourthLabel,
            LinearLayoutCompat root, LinearLayoutCompat firstRow, LinearLayoutCompat secondRow,
            LinearLayoutCompat thirdRow, LinearLayoutCompat fourthRow, TypedHolder typedHolder) {
        this.titleView = titleView;
        this.backButton = backButton;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.secondImageView = secondImageView;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.typedHolder = typedHolder;
        this.thirdImageView = thirdImageView;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
    }
}
