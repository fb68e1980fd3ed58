/*
 * Holds the views of two layouts in one class. The first constructor takes views under a
 * RelativeLayout root, including a PatternView, an AppCompatEditText and a BannerAdBinding. The
 * second takes views under a ConstraintLayout root, including a CircularProgressIndicator and two
 * RecyclerViews. Both fill the same final fields, typed ViewGroup, View or Object wide enough for
 * either layout, so the concrete class in a field depends on which constructor ran. The first
 * constructor also copies its arguments into the public alias fields below.
 */
package app.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.belrito.custom.patternview.PatternView;
import com.belrito.presentation.vaultlock.view.MyScrollView;

import app.banner.BannerAdBinding;

// View holder shared by two layouts; each constructor fills the fields for one of them.
public final class VaultLockBinding {

    /**
     * A RelativeLayout from the first constructor and a ConstraintLayout from the second, so it is
     * typed ViewGroup.
     */
    @NonNull
    public final ViewGroup rootLayout;

    /**
     * groupOne to groupTen are LinearLayoutCompat in the first layout, where they are also copied
     * to b0 to b9, and ConstraintLayout in the second.
     */
    @NonNull
    public final ViewGroup groupOne;

    @NonNull
    public final ViewGroup groupTwo;

    @NonNull
    public final ViewGroup groupThree;

    @NonNull
    public final ViewGroup groupFour;

    @NonNull
    public final ViewGroup groupFive;

    @NonNull
    public final ViewGroup groupSix;

    @NonNull
    public final ViewGroup groupSeven;

    @NonNull
    public final ViewGroup groupEight;

    @NonNull
    public final ViewGroup groupNine;

    @NonNull
    public final ViewGroup groupTen;

    /**
     * In the first layout this and groupTwelve are also copied to btnP1 and btnP2; in the second
     * both are ConstraintLayouts.
     */
    @NonNull
    public final ViewGroup groupEleven;

    @NonNull
    public final ViewGroup groupTwelve;

    /**
     * A LinearLayoutCompat from the first constructor, which also copies it to btnP3, but a
     * CircularProgressIndicator from the second, so a cast must match the constructor used.
     */
    @NonNull
    public final View progressIndicator;

    /**
     * iconTwo to iconFive are LinearLayoutCompat in the first layout, copied to btnP4, clear,
     * confirm and loutNum, but AppCompatImageView in the second.
     */
    @NonNull
    public final View iconTwo;

    @NonNull
    public final View iconThree;

    @NonNull
    public final View iconFour;

    /**
     * An AppCompatTextView in both layouts; the first constructor also copies it to forgotPass.
     */
    @NonNull
    public final AppCompatTextView titleOne;

    @NonNull
    public final View iconFive;

    /**
     * A MyScrollView from the first constructor and an AppCompatImageView from the second.
     */
    @NonNull
    public final View iconSix;

    /**
     * textTwo to textFive are AppCompatTextView in both layouts; the first constructor also copies
     * them to the alias fields listed below.
     */
    @NonNull
    public final AppCompatTextView textTwo;

    @NonNull
    public final AppCompatTextView textThree;

    @NonNull
    public final AppCompatTextView textFour;

    @NonNull
    public final AppCompatTextView textFive;

    /**
     * An AppCompatEditText from the first constructor but an AppCompatImageView from the second,
     * so an EditText cast fails for the second layout.
     */
    @NonNull
    public final View editText;

    /**
     * A LinearLayoutCompat from the first constructor and a plain View from the second.
     */
    @NonNull
    public final View iconEight;

    /**
     * A PatternView from the first constructor and a plain View from the second; only the first
     * also sets patternLockView.
     */
    @NonNull
    public final View patternView;

    @NonNull
    public final AppCompatTextView textSix;

    /**
     * Typed Object because the second constructor stores a MultiLayoutBinding here, which is a
     * binding, not a view; the first stores a LinearLayoutCompat.
     */
    @NonNull
    public final Object groupFifteen;

    @NonNull
    public final AppCompatTextView textSeven;

    /**
     * Holds the banner binding passed to the first constructor or a NestedScrollView from the second.
     */
    @NonNull
    public final Object dialView;

    @NonNull
    public final AppCompatTextView textEight;

    /**
     * iconNine and iconTen are AppCompatImageView in both layouts.
     */
    @NonNull
    public final AppCompatImageView iconNine;

    /**
     * A LinearLayoutCompat from the first constructor and a RecyclerView from the second; both are
     * ViewGroups.
     */
    @NonNull
    public final ViewGroup groupSixteen;

    /**
     * An EditorToolbarBinding from the first constructor and a RecyclerView from the second, hence
     * the Object type.
     */
    @NonNull
    public final Object controller;

    @NonNull
    public final AppCompatImageView iconTen;


    // The vault lock screen's views under their layout names, typed as the layout declares them;
    // set by the first constructor only (null for the second layout).
    public LinearLayoutCompat b0;
    public LinearLayoutCompat b1;
    public LinearLayoutCompat b2;
    public LinearLayoutCompat b3;
    public LinearLayoutCompat b4;
    public LinearLayoutCompat b5;
    public LinearLayoutCompat b6;
    public LinearLayoutCompat b7;
    public LinearLayoutCompat b8;
    public LinearLayoutCompat b9;
    /**
     * Each alias is copied from a constructor parameter, so it points to the same object as the
     * final field filled from that parameter. They are plain public fields, so assigning one later
     * leaves its final counterpart on the old view.
     */
    public LinearLayoutCompat btnP1;
    public LinearLayoutCompat btnP2;
    public LinearLayoutCompat btnP3;
    public LinearLayoutCompat btnP4;
    public LinearLayoutCompat clear;
    public LinearLayoutCompat confirm;
    public AppCompatTextView forgotPass;
    public LinearLayoutCompat loutNum;
    public MyScrollView nestedScrollView;
    public AppCompatTextView p1;
    public AppCompatTextView p2;
    public AppCompatTextView p3;
    public AppCompatTextView p4;
    public AppCompatEditText pass;
    public LinearLayoutCompat patternLay;
    public PatternView patternLockView;
    public AppCompatTextView patternTitle;
    public LinearLayoutCompat pinLay;
    public AppCompatTextView pinTitle;
    /**
     * The same BannerAdBinding object that dialView holds after the first constructor.
     */
    public BannerAdBinding rlBannerAd;
    public AppCompatTextView switchPattern;
    public AppCompatImageView switchPatternIcon;
    public LinearLayoutCompat switchPatternLay;
    /**
     * The same EditorToolbarBinding that controller holds after the first constructor.
     */
    public EditorToolbarBinding toolBarLayout;
    public AppCompatImageView vaultIcon;

    /**
     * Many parameters are LinearLayoutCompat or AppCompatTextView, so arguments of the same class
     * that are swapped still compile; only position decides which field, and which alias, each one
     * reaches.
     */
    public VaultLockBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayoutCompat groupOne, @NonNull LinearLayoutCompat groupTwo,
                            @NonNull LinearLayoutCompat groupThree, @NonNull LinearLayoutCompat groupFour, @NonNull LinearLayoutCompat groupFive,
                            @NonNull LinearLayoutCompat groupSix, @NonNull LinearLayoutCompat groupSeven, @NonNull LinearLayoutCompat groupEight,
                            @NonNull LinearLayoutCompat groupNine, @NonNull LinearLayoutCompat groupTen, @NonNull LinearLayoutCompat groupEleven,
                            @NonNull LinearLayoutCompat groupTwelve, @NonNull LinearLayoutCompat progressIndicator, @NonNull LinearLayoutCompat iconTwo,
                            @NonNull LinearLayoutCompat iconThree, @NonNull LinearLayoutCompat iconFour, @NonNull AppCompatTextView titleOne,
                            @NonNull LinearLayoutCompat iconFive, @NonNull MyScrollView iconSix, @NonNull AppCompatTextView textTwo,
                            @NonNull AppCompatTextView textThree, @NonNull AppCompatTextView textFour, @NonNull AppCompatTextView textFive,
                            @NonNull AppCompatEditText editText, @NonNull LinearLayoutCompat iconEight, @NonNull PatternView patternView,
                            @NonNull AppCompatTextView textSix, @NonNull LinearLayoutCompat groupFifteen, @NonNull AppCompatTextView textSeven,
                            @NonNull BannerAdBinding dialView, @NonNull AppCompatTextView textEight, @NonNull AppCompatImageView iconNine,
                            @NonNull LinearLayoutCompat groupSixteen, @NonNull EditorToolbarBinding controller, @NonNull AppCompatImageView iconTen) {
        this.rootLayout = rootView;
        this.groupOne = groupOne;
        this.groupTwo = groupTwo;
        this.groupThree = groupThree;
        this.groupFour = groupFour;
        this.groupFive = groupFive;
        this.groupSix = groupSix;
        this.groupSeven = groupSeven;
        this.groupEight = groupEight;
        this.groupNine = groupNine;
        this.groupTen = groupTen;
        this.groupEleven = groupEleven;
        this.groupTwelve = groupTwelve;
        this.progressIndicator = progressIndicator;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.titleOne = titleOne;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.editText = editText;
        this.iconEight = iconEight;
        this.patternView = patternView;
        this.textSix = textSix;
        this.groupFifteen = groupFifteen;
        this.textSeven = textSeven;
        this.dialView = dialView;
        this.textEight = textEight;
        this.iconNine = iconNine;
        this.groupSixteen = groupSixteen;
        this.controller = controller;
        this.iconTen = iconTen;
        // The aliases are set from the parameters, not from the finals, so pairing follows
        // parameter position; for example, iconSix, a MyScrollView, becomes nestedScrollView.
        this.b0 = groupOne;
        this.b1 = groupTwo;
        this.b2 = groupThree;
        this.b3 = groupFour;
        this.b4 = groupFive;
        this.b5 = groupSix;
        this.b6 = groupSeven;
        this.b7 = groupEight;
        this.b8 = groupNine;
        this.b9 = groupTen;
        this.btnP1 = groupEleven;
        this.btnP2 = groupTwelve;
        this.btnP3 = progressIndicator;
        this.btnP4 = iconTwo;
        this.clear = iconThree;
        this.confirm = iconFour;
        this.forgotPass = titleOne;
        this.loutNum = iconFive;
        this.nestedScrollView = iconSix;
        this.p1 = textTwo;
        this.p2 = textThree;
        this.p3 = textFour;
        this.p4 = textFive;
        this.pass = editText;
        this.patternLay = iconEight;
        this.patternLockView = patternView;
        this.patternTitle = textSix;
        this.pinLay = groupFifteen;
        this.pinTitle = textSeven;
        this.rlBannerAd = dialView;
        this.switchPattern = textEight;
        this.switchPatternIcon = iconNine;
        this.switchPatternLay = groupSixteen;
        this.toolBarLayout = controller;
        this.vaultIcon = iconTen;
    }

    /**
     * Parameter order differs from the first constructor: progressIndicator comes fourth and
     * multiLayout sits between groupEleven and dialView. Arguments of the same class, such as the
     * ConstraintLayouts, compile in any order, so position alone decides their field.
     */
    public VaultLockBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout groupOne, @NonNull ConstraintLayout groupTwo,
                            @NonNull CircularProgressIndicator progressIndicator, @NonNull ConstraintLayout groupThree,
                            @NonNull ConstraintLayout groupFour, @NonNull ConstraintLayout groupFive, @NonNull ConstraintLayout groupSix,
                            @NonNull ConstraintLayout groupSeven, @NonNull ConstraintLayout groupEight, @NonNull ConstraintLayout groupNine,
                            @NonNull AppCompatImageView iconNine, @NonNull AppCompatImageView iconTen, @NonNull AppCompatImageView iconTwo,
                            @NonNull AppCompatImageView iconThree, @NonNull AppCompatImageView iconFour, @NonNull AppCompatImageView iconFive,
                            @NonNull AppCompatImageView iconSix, @NonNull AppCompatImageView editText, @NonNull View iconEight,
                            @NonNull ConstraintLayout groupTen, @NonNull ConstraintLayout groupEleven, @NonNull MultiLayoutBinding multiLayout,
                            @NonNull NestedScrollView dialView, @NonNull ConstraintLayout groupTwelve, @NonNull View patternView,
                            @NonNull RecyclerView groupSixteen, @NonNull RecyclerView controller, @NonNull AppCompatTextView titleOne,
                            @NonNull AppCompatTextView textTwo, @NonNull AppCompatTextView textThree, @NonNull AppCompatTextView textFour,
                            @NonNull AppCompatTextView textFive, @NonNull AppCompatTextView textSix, @NonNull AppCompatTextView textSeven,
                            @NonNull AppCompatTextView textEight) {
        this.rootLayout = rootView;
        this.groupOne = groupOne;
        this.groupTwo = groupTwo;
        this.progressIndicator = progressIndicator;
        this.groupThree = groupThree;
        this.groupFour = groupFour;
        this.groupFive = groupFive;
        this.groupSix = groupSix;
        this.groupSeven = groupSeven;
        this.groupEight = groupEight;
        this.groupNine = groupNine;
        this.iconNine = iconNine;
        this.iconTen = iconTen;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
        this.editText = editText;
        this.iconEight = iconEight;
        this.groupTen = groupTen;
        this.groupEleven = groupEleven;
        // MultiLayoutBinding is not a View, which is why groupFifteen is typed Object.
        this.groupFifteen = multiLayout;
        // Unlike the first constructor, which passes a BannerAdBinding, this one stores a
        // NestedScrollView in dialView.
        this.dialView = dialView;
        this.groupTwelve = groupTwelve;
        this.patternView = patternView;
        this.groupSixteen = groupSixteen;
        this.controller = controller;
        this.titleOne = titleOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
    }
}
