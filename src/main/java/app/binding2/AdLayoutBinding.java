/*
 * Holds references to the views of several inflated layouts in one shared set of fields, so
 * callers reach a view through a fixed field name whichever layout it came from. Each of the three
 * constructors takes its views in a different order and type mix and assigns them with its own
 * mapping; nothing is looked up or checked here. The first two constructors also point actionView
 * and pathView at the views just stored in progressBar and overlayLayout, while the third never
 * sets those two fields, so they stay null for bindings built that way.
 */
package app.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class AdLayoutBinding {
    /**
     * Typed as Object because the third constructor stores an IncludedViewBinding here, while the
     * other two store a LinearLayoutCompat.
     */
    public final Object extra;
    public final View mediaView;
    public final View overlayLayout;
    public final LinearLayoutCompat contentLayout;
    public final LinearLayoutCompat footerLayout;
    public final AppCompatTextView titleView;
    public final View progressBar;
    public final View viewStub;
    public final AppCompatTextView bodyView;
    public final ViewGroup listContainer;
    public final View ctaView;
    public final FrameLayout rootLayout;
    /** The details dialogs' OK button and path text: the views the first two constructors store in progressBar and overlayLayout. */
    public View actionView;
    public View pathView;

    /**
     * Arguments are stored by position, not by parameter name: for example the fifth argument,
     * named progressBar, ends up in mediaView, and the tenth, a text view named footerLayout, ends
     * up in progressBar.
     */
    public AdLayoutBinding(FrameLayout framelayout, AppCompatTextView appcompattextview, AppCompatTextView ctaView, AppCompatTextView titleView, AppCompatTextView progressBar, AppCompatTextView extra, LinearLayoutCompat linearlayoutcompat, LinearLayoutCompat overlayLayout, LinearLayoutCompat contentLayout, AppCompatTextView footerLayout, LinearLayoutCompat listContainer, LinearLayoutCompat bodyView) {
        super();
        this.rootLayout = framelayout;
        this.titleView = appcompattextview;
        this.bodyView = ctaView;
        this.overlayLayout = titleView;
        this.mediaView = progressBar;
        this.ctaView = extra;
        this.contentLayout = linearlayoutcompat;
        this.footerLayout = overlayLayout;
        this.listContainer = contentLayout;
        this.progressBar = footerLayout;
        this.viewStub = listContainer;
        this.extra = bodyView;
        // These two assignments must come after the final fields are set, because Java only allows
        // reading a final field once it has been assigned; here actionView aliases the tenth
        // argument and pathView the fourth.
        this.actionView = this.progressBar;
        this.pathView = this.overlayLayout;
    }

    /**
     * Parameters line up with the fields of the same name, so this constructor stores each view
     * exactly where its name says.
     */
    public AdLayoutBinding(FrameLayout rootLayout, LinearLayoutCompat contentLayout, AppCompatTextView titleView, AppCompatTextView bodyView, AppCompatTextView overlayLayout, AppCompatTextView mediaView, AppCompatTextView ctaView, LinearLayoutCompat footerLayout, AppCompatTextView progressBar, LinearLayoutCompat listContainer, LinearLayoutCompat viewStub, LinearLayoutCompat extra) {
        super();
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.bodyView = bodyView;
        this.overlayLayout = overlayLayout;
        this.mediaView = mediaView;
        this.ctaView = ctaView;
        this.footerLayout = footerLayout;
        this.progressBar = progressBar;
        this.listContainer = listContainer;
        this.viewStub = viewStub;
        this.extra = extra;
        // Same aliasing as in the first constructor, here giving actionView the ninth argument and
        // pathView the fifth.
        this.actionView = this.progressBar;
        this.pathView = this.overlayLayout;
    }

    /**
     * This constructor stores non-text views in fields the other constructors fill with text views
     * or linear layouts, e.g. a RelativeLayout in overlayLayout and a FloatingActionButton in
     * mediaView, so code reading these fields must know which constructor built the binding.
     */
    public AdLayoutBinding(RelativeLayout ctaView, FloatingActionButton titleView, LinearLayoutCompat progressBar, AppCompatTextView extra, ConstraintLayout contentLayout, LinearLayoutCompat overlayLayout, ProgressBar footerLayout, RecyclerView listContainer, FrameLayout viewStub, ViewStub bodyView, IncludedViewBinding rootLayout, AppCompatTextView bodyText) {
        super();
        this.overlayLayout = ctaView;
        this.mediaView = titleView;
        this.contentLayout = progressBar;
        this.titleView = extra;
        this.ctaView = contentLayout;
        this.footerLayout = overlayLayout;
        this.progressBar = footerLayout;
        this.listContainer = listContainer;
        this.rootLayout = viewStub;
        this.viewStub = bodyView;
        // The included layout's binding object itself is kept, not one of its views.
        this.extra = rootLayout;
        this.bodyView = bodyText;
    }

}
