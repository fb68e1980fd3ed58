/*
 * Hosts arbitrary content inside a Material bottom sheet dialog. The first content call or
 * cancel() lazily inflates a container holding a coordinator and a sheet frame, then attaches a
 * BottomSheetBehavior, a sheet callback and an EdgeToEdgeController. The setContentView overloads
 * put the content into that sheet and hand the container to the base dialog. The cancelable field
 * is the shared flag: it sets whether the behavior is hideable, and whether the controller's back
 * delegate listens on attach and when it changes. The window hooks choose edge-to-edge layout by
 * the theme attribute and the navigation bar's alpha, and undo the listening on detach.
 */
package app.ui2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;

import app.animation.TouchHandler;
import app.back.BackCallbackDelegate;
import app.back.EdgeToEdgeController;
import app.billing.TaggedWrapper;
import app.ui.view.ViewCompatHelper;
import app.ui.view.ViewStateCache;
import app.views.ViewFinder;
import media.track.BaseDialog;
import media.track.CloseClickListener;

public class BottomSheetDialog extends BaseDialog {
    public BottomSheetBehavior behavior;
    public CoordinatorLayout coordinator;
    public final boolean edgeToEdgeEnabled;
    public FrameLayout container;
    public EdgeToEdgeController edgeToEdgeController;
    public FrameLayout bottomSheet;
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;
    public boolean canceledOnTouchOutsideSet;
    public final DialogSheetCallback bottomSheetCallback = new DialogSheetCallback(this, 0);
    public WindowController windowController;

    public BottomSheetDialog(Context context, int theme) {
        // A theme of 0 falls back to the context's bottomSheetDialogTheme attribute, or to the
        // design light bottom sheet style if that attribute does not resolve.
        super(context, theme == 0 ? resolveTheme(context) : theme);
        // Feature 1 is Window.FEATURE_NO_TITLE, which has to be requested before any content is
        // set.
        this.getDelegate().requestWindowFeature(1);
        // The enableEdgeToEdge flag is read from the dialog's resolved theme and defaults to
        // false; the TypedArray is recycled right after.
        TypedArray styledAttributes = this.getContext().getTheme().obtainStyledAttributes(new int[]{R.attr.enableEdgeToEdge});
        this.edgeToEdgeEnabled = styledAttributes.getBoolean(0, false);
        styledAttributes.recycle();
    }

    private static int resolveTheme(Context context) {
        TypedValue typedValue = new TypedValue();
        return context.getTheme().resolveAttribute(R.attr.bottomSheetDialogTheme, typedValue, true) ? typedValue.resourceId : R.style.Theme_Design_Light_BottomSheetDialog;
    }

    public final void ensureInitialized() {
        // A null container is the only guard, so the views and behavior are built once and later
        // calls do nothing.
        if (this.container == null) {
            this.container = (FrameLayout) View.inflate(this.getContext(), R.layout.design_bottom_sheet_dialog, null);
            this.coordinator = (CoordinatorLayout) this.container.findViewById(R.id.coordinator);
            this.bottomSheet = (FrameLayout) this.container.findViewById(R.id.design_bottom_sheet);
            behavior = BottomSheetBehavior.from(this.bottomSheet);
            ArrayList callbacks = this.behavior.callbacks;
            // The contains check keeps the same callback from being registered twice on the
            // behavior.
            if (!callbacks.contains(this.bottomSheetCallback)) {
                callbacks.add(this.bottomSheetCallback);
            }
            // The sheet can be swiped hidden only while the dialog is cancelable.
            this.behavior.setHideable(this.cancelable);
            this.edgeToEdgeController = new EdgeToEdgeController(this.behavior, this.bottomSheet);
        }
    }

    public final FrameLayout wrapContent(View view, int layoutResId, ViewGroup.LayoutParams params) {
        this.ensureInitialized();
        CoordinatorLayout coordinator = this.container.findViewById(R.id.coordinator);
        // A passed view wins over layoutResId. Inflating with the coordinator as parent but not
        // attaching gives the view the right layout params.
        if (layoutResId != 0 && view == null) {
            view = this.getLayoutInflater().inflate(layoutResId, coordinator, false);
        }

        if (this.edgeToEdgeEnabled) {
            FrameLayout bottomSheet = this.bottomSheet;
            TaggedWrapper listener = new TaggedWrapper(this, 14);
            ViewCompatHelper.setOnApplyWindowInsetsListener(bottomSheet, listener);
        }

        // Clearing the sheet first makes each setContentView call replace the old content instead
        // of stacking it.
        this.bottomSheet.removeAllViews();
        if (params == null) {
            this.bottomSheet.addView(view);
        } else {
            this.bottomSheet.addView(view, params);
        }

        coordinator.findViewById(R.id.touch_outside).setOnClickListener(new CloseClickListener(this,7));
        ViewStateCache.setAccessibilityDelegate(this.bottomSheet, new Holder(this, 0));
        this.bottomSheet.setOnTouchListener(new TouchHandler(this, 1));
        // The returned outer container, not the sheet, becomes the dialog's real content view.
        return this.container;
    }

    @Override
    public final void cancel() {
        // This builds the behavior before the base cancel runs, even if no content was ever set.
        if (this.behavior == null) {
            this.ensureInitialized();
        }

        super.cancel();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = this.getWindow();
        if (window != null) {
            // Edge-to-edge drawing needs both the theme flag and a navigation bar that is not
            // fully opaque. For example, an alpha of 128 is below 255, so the views and decor stop
            // fitting system windows.
            boolean drawEdgeToEdge = this.edgeToEdgeEnabled && Color.alpha(window.getNavigationBarColor()) < 255;
            if (this.container != null) {
                this.container.setFitsSystemWindows(!drawEdgeToEdge);
            }

            if (this.coordinator != null) {
                this.coordinator.setFitsSystemWindows(!drawEdgeToEdge);
            }

            ViewFinder.setDecorFitsSystemWindows(window, !drawEdgeToEdge);
            if (this.windowController != null) {
                this.windowController.apply(window);
            }
        }

        if (this.edgeToEdgeController != null) {
            View sheetView = this.edgeToEdgeController.view;
            BackCallbackDelegate delegate = this.edgeToEdgeController.callbackDelegate;
            // The back delegate listens only while the dialog is cancelable; otherwise any earlier
            // listening on the sheet view is stopped.
            if (this.cancelable) {
                if (delegate != null) {
                    delegate.startListening(this.edgeToEdgeController.backHandler, sheetView, false);
                }
            } else if (delegate != null) {
                delegate.stopListening(sheetView);
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        if (window != null) {
            window.setStatusBarColor(Color.TRANSPARENT);
            // Integer.MIN_VALUE is FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which the transparent status
            // bar color needs in order to apply. The -1 sizes are MATCH_PARENT.
            window.addFlags(Integer.MIN_VALUE);
            window.setLayout(-1, -1);
        }

    }

    @Override
    public final void onDetachedFromWindow() {
        if (this.windowController != null) {
            // The window controller gets null here, matching the window it got on attach.
            this.windowController.apply(null);
        }

        if (this.edgeToEdgeController != null) {
            BackCallbackDelegate delegate = this.edgeToEdgeController.callbackDelegate;
            if (delegate != null) {
                delegate.stopListening(this.edgeToEdgeController.view);
            }
        }

    }

    @Override
    public final void onStart() {
        super.onStart();
        // State 5 is STATE_HIDDEN and 4 is STATE_COLLAPSED, so a sheet left hidden comes back
        // collapsed when the dialog starts again.
        if (this.behavior != null && this.behavior.state == 5) {
            this.behavior.setState(4);
        }

    }

    @Override
    public final void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        // The work runs only on a real change. If the behavior does not exist yet,
        // ensureInitialized later picks up hideable from this field.
        if (this.cancelable != cancelable) {
            this.cancelable = cancelable;
            if (this.behavior != null) {
                this.behavior.setHideable(cancelable);
            }

            if (this.getWindow() != null && this.edgeToEdgeController != null) {
                View sheetView = this.edgeToEdgeController.view;
                BackCallbackDelegate delegate = this.edgeToEdgeController.callbackDelegate;
                if (this.cancelable) {
                    if (delegate != null) {
                        delegate.startListening(this.edgeToEdgeController.backHandler, sheetView, false);
                    }
                } else if (delegate != null) {
                    delegate.stopListening(sheetView);
                }
            }
        }

    }

    @Override
    public final void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        // This sets the field directly, without the hideable and back-listener updates that
        // setCancelable performs.
        if (cancel && !this.cancelable) {
            this.cancelable = true;
        }

        this.canceledOnTouchOutside = cancel;
        // This records that cancel-on-touch-outside was set explicitly, apart from its value.
        this.canceledOnTouchOutsideSet = true;
    }

    @Override
    public final void setContentView(@LayoutRes int layoutResId) {
        // All three overloads go through wrapContent, so the content always ends up inside the
        // sheet.
        super.setContentView(this.wrapContent(null, layoutResId, null));
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(this.wrapContent(view, 0, null));
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(this.wrapContent(view, 0, params));
    }
}
