/*
 * Holds the views of one inflated layout as final fields so screens can reach them without
 * lookups. The constructor assigns each view once, then copies several of the same references into
 * a second group of alias fields. Each alias and its source therefore name one object, so a change
 * made through either, such as visibility or text, shows on the same view. No field is created
 * here; every value comes from a constructor argument.
 */
package app.layoutbinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.viewstate.ViewState;

public final class SettingsBinding {
    public final AppCompatTextView titleView;
    public final AppCompatImageView backButton;
    public final LinearLayoutCompat firstRow;
    public final LinearLayoutCompat secondRow;
    public final AppCompatImageView secondImageView;
    public final LinearLayoutCompat thirdRow;
    public final LinearLayoutCompat fourthRow;
    public final ViewState typedHolder;
    public final AppCompatImageView thirdImageView;
    public final AppCompatTextView firstLabel;
    public final AppCompatTextView secondLabel;
    public final AppCompatTextView thirdLabel;
    public final AppCompatTextView fourthLabel;

    // The names the news reel page (ReelFragment and its listeners) reads these views under: its
    // image, share icon, title, the four text lines (subtitle, source and age, author, content),
    // the text block hidden while a full-page ad shows, and the ad slot.
    public final AppCompatImageView imageView;
    public final AppCompatImageView trailingIcon;
    public final AppCompatTextView titleText;
    public final AppCompatTextView labelOne;
    public final AppCompatTextView labelTwo;
    public final AppCompatTextView labelThree;
    public final AppCompatTextView labelFour;
    /**
     * fifthRow is not a separate row: it holds the thirdRow argument, so hiding fifthRow also
     * hides thirdRow.
     */
    public final LinearLayoutCompat fifthRow;
    public final ViewState footerBlock;
    /** The ad slot again, as the news reel's pager names it (footerLayout). */
    public final ViewState footerLayout;
    /**
     * root is the only field filled from the root argument; no other field refers to it.
     */
    public final LinearLayoutCompat root;

    /**
     * Arguments come in a different order from the fields, grouped by type (image views, then
     * labels, then rows), so a caller must match them by position. Swapping two of the same type
     * still compiles but binds the wrong views.
     */
    public SettingsBinding(AppCompatImageView backButton, AppCompatImageView secondImageView,
            AppCompatImageView thirdImageView, AppCompatTextView titleView, AppCompatTextView firstLabel,
            AppCompatTextView secondLabel, AppCompatTextView thirdLabel, AppCompatTextView fourthLabel,
            LinearLayoutCompat root, LinearLayoutCompat firstRow, LinearLayoutCompat secondRow,
            LinearLayoutCompat thirdRow, LinearLayoutCompat fourthRow, ViewState typedHolder) {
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
        this.imageView = secondImageView;
        this.trailingIcon = thirdImageView;
        this.titleText = titleView;
        this.labelOne = firstLabel;
        this.labelTwo = secondLabel;
        this.labelThree = thirdLabel;
        this.labelFour = fourthLabel;
        this.fifthRow = thirdRow;
        this.footerBlock = typedHolder;
        this.footerLayout = typedHolder;
        this.root = root;
    }
}
