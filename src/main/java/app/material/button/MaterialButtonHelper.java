/*
 * Builds and maintains a layered ripple background for a MaterialButton from the current shape
 * model, tint, stroke and inset fields. updateBackground assembles a RippleDrawable whose content
 * is an InsetDrawable around a two-layer LayerDrawable (a transparent stroke drawable beneath the
 * tinted shape drawable) and whose mask is a separate shape drawable. The getters walk that same
 * layer structure back out. setShapeAppearanceModel2 and updateTints change the drawables already
 * in place, while setInsets can rebuild everything and shifts padding. Callers set the public
 * fields first, because each builder reads them at call time.
 */
package app.material.button;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.WeakHashMap;

import app.drawable.DrawableTint;
import app.imaging.MapsKt;
import app.ripple.RippleColors;
import app.shape.AlbumsOwner;
import app.shape.ContentState;
import app.shape.SheetSlideListener;
import app.ui.view.ViewStateCache;

public final class MaterialButtonHelper {
    public final MaterialButton button;
    public ContentState shapeAppearanceModel;

    /**
     * When true, the stroke drawable's stroke uses the theme's colorSurface colour instead of
     * fully transparent 0.
     */
    public boolean useElevationOverlay = false;
    /**
     * While false, setInsets rebuilds the whole background so the new insets reach the
     * InsetDrawable.
     */
    public boolean backgroundApplied = false;
    public boolean strokeEnabled = false;

    public int strokeWidth;

    public ColorStateList strokeColor;
    public ColorStateList rippleColor;
    public ColorStateList backgroundTint;

    public boolean drawBackground = true;
    /**
     * Null until updateBackground runs; both getters return null while it is unset.
     */
    public RippleDrawable rippleDrawable;
    public SheetSlideListener rippleMask;

    /**
     * Insets handed to the InsetDrawable around the content layers; setInsets also uses the old
     * values to shift padding.
     */
    public int insetBottom;
    public int insetTop;
    public int insetLeft;
    public int insetRight;

    public boolean checkable;
    public int shapeRadius;
    public PorterDuff.Mode tintMode;

    public int rippleColorAlpha;

    public MaterialButtonHelper(MaterialButton button, ContentState shapeAppearanceModel) {
        this.button = button;
        this.shapeAppearanceModel = shapeAppearanceModel;
    }


    /**
     * Stores the model and pushes it to whichever of the shape, stroke and fill drawables exist,
     * so no rebuild is needed; before updateBackground only the field changes.
     */
    public final void setShapeAppearanceModel2(ContentState shapeAppearanceModel) {
        this.shapeAppearanceModel = shapeAppearanceModel;
        if (this.getShapeDrawable(false) != null) {
            this.getShapeDrawable(false).setShapeAppearanceModel(shapeAppearanceModel);
        }

        if (this.getShapeDrawable(true) != null) {
            this.getShapeDrawable(true).setShapeAppearanceModel(shapeAppearanceModel);
        }

        if (this.getFillDrawable() != null) {
            this.getFillDrawable().setShapeAppearanceModel(shapeAppearanceModel);
        }

    }

    /**
     * Goes through ripple layer 0 (the InsetDrawable) to its LayerDrawable; because of the XOR,
     * canDraw false selects index 1, the tinted shape drawable, and true selects index 0, the
     * stroke drawable.
     */
    public final SheetSlideListener getShapeDrawable(boolean canDraw) {
        return this.rippleDrawable != null && this.rippleDrawable.getNumberOfLayers() > 0 ? (SheetSlideListener) ((LayerDrawable) ((InsetDrawable) this.rippleDrawable.getDrawable(0)).getDrawable()).getDrawable(canDraw ^ true ? 1 : 0) : null;
    }


    /**
     * Returns ripple layer 2 when there are more than two layers, otherwise layer 1, and null with
     * one layer or none; in the structure updateBackground builds, layer 1 is the mask.
     */
    public final AlbumsOwner getFillDrawable() {
        AlbumsOwner fillDrawable;
        if (this.rippleDrawable != null && this.rippleDrawable.getNumberOfLayers() > 1) {
            if (this.rippleDrawable.getNumberOfLayers() > 2) {
                Object layer = this.rippleDrawable.getDrawable(2);
                fillDrawable = (AlbumsOwner) layer;
            } else {
                Object layer = this.rippleDrawable.getDrawable(1);
                fillDrawable = (AlbumsOwner) layer;
            }

        } else {
            fillDrawable = null;
        }

        return fillDrawable;
    }

    public final void updateBackground() {
        // The visible fill, tinted with backgroundTint (and tintMode when set) and stroked with
        // strokeColor.
        SheetSlideListener shapeDrawable = new SheetSlideListener(this.shapeAppearanceModel);
        shapeDrawable.initializeElevationOverlay(this.button.getContext());
        DrawableTint.setTintList(shapeDrawable, this.backgroundTint);
        if (this.tintMode != null) {
            DrawableTint.setTintMode(shapeDrawable, this.tintMode);
        }

        shapeDrawable.drawableState.strokeWidth = (float) this.strokeWidth;
        shapeDrawable.invalidateSelf();
        shapeDrawable.setStrokeColor(this.strokeColor);
        SheetSlideListener strokeDrawable = new SheetSlideListener(this.shapeAppearanceModel);
        // Tint 0 makes this lower layer's fill fully transparent, so only its stroke can show.
        strokeDrawable.setTint(0);
        float strokeWidth = (float) this.strokeWidth;
        int strokeColor = this.useElevationOverlay ? MapsKt.resolveColor(R.attr.colorSurface, this.button) : 0;
        strokeDrawable.drawableState.strokeWidth = strokeWidth;
        strokeDrawable.invalidateSelf();
        strokeDrawable.setStrokeColor(ColorStateList.valueOf(strokeColor));
        this.rippleMask = new SheetSlideListener(this.shapeAppearanceModel);
        // Tint -1 is opaque white, so the ripple mask covers the whole shape.
        DrawableTint.setTint((Drawable) this.rippleMask, -1);
        ColorStateList rippleColor = RippleColors.sanitize(this.rippleColor);
        // Order matters: the getters expect the stroke drawable at index 0 and the shape drawable
        // at index 1.
        Drawable[] layers = new Drawable[]{(Drawable) strokeDrawable, (Drawable) shapeDrawable};
        LayerDrawable contentDrawable = new LayerDrawable(layers);
        InsetDrawable contentLayer = new InsetDrawable((Drawable) contentDrawable, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
        Drawable rippleMask = (Drawable) this.rippleMask;
        this.rippleDrawable = new RippleDrawable(rippleColor, (Drawable) contentLayer, rippleMask);
        this.button.setInternalBackground(this.rippleDrawable);
        // Reads back index 1, the shape drawable just built, to apply the ripple alpha and the
        // button's current drawable state.
        SheetSlideListener shapeDrawable2 = this.getShapeDrawable(false);
        if (shapeDrawable2 != null) {
            shapeDrawable2.applyRippleAlpha(this.rippleColorAlpha);
            shapeDrawable2.setState(button.getDrawableState());
        }

    }

    /**
     * Example: paddingTop 10, old insetTop 6 and new top 4 give a new paddingTop of 8; bottom is
     * handled the same way.
     */
    public final void setInsets(int top, int bottom) {
        View v = this.button;
        WeakHashMap weakHashMap = ViewStateCache.cache;
        int ystart = v.getPaddingStart();
        v = this.button;
        int ytop = v.getPaddingTop();
        v = this.button;
        int yend = v.getPaddingEnd();
        v = this.button;
        int ybottom = v.getPaddingBottom();
        // Old insets are read before the fields are overwritten, because the padding delta needs
        // both.
        int h = this.insetTop;
        int h1 = this.insetBottom;
        this.insetBottom = bottom;
        this.insetTop = top;
        if (!this.backgroundApplied) {
            this.updateBackground();
        }

        this.button.setPaddingRelative(ystart, ytop + top - h, yend, ybottom + bottom - h1);
    }

    /**
     * Refreshes stroke width and colour on the existing drawables without rebuilding; the stroke
     * drawable is only touched when the shape drawable also exists.
     */
    public final void updateTints() {
        SheetSlideListener shapeDrawable = this.getShapeDrawable(false);
        SheetSlideListener strokeDrawable = this.getShapeDrawable(true);
        if (shapeDrawable != null) {
            shapeDrawable.drawableState.strokeWidth = (float) this.strokeWidth;
            shapeDrawable.invalidateSelf();
            shapeDrawable.setStrokeColor(this.strokeColor);
            if (strokeDrawable != null) {
                float width = (float) this.strokeWidth;
                int strokeColor = this.useElevationOverlay ? MapsKt.resolveColor(R.attr.colorSurface, this.button) : 0;
                strokeDrawable.drawableState.strokeWidth = width;
                strokeDrawable.invalidateSelf();
                strokeDrawable.setStrokeColor(ColorStateList.valueOf(strokeColor));
            }
        }

    }

}
