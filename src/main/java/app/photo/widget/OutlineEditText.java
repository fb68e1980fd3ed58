/*
 * An EditText that paints its text in up to five passes over one canvas. These are a plain pass, a
 * shadow or no-shadow pass, a plain-colour or three-stop gradient pass, an optional per-line
 * stroke, and an optional outline composed in an offscreen bitmap. Compound drawables are taken
 * off for the extra passes and put back at the end. While onDraw runs, the drawing flag turns the
 * invalidate and requestLayout overrides into no-ops. It also makes the compound padding getters
 * return values saved at the start, so property changes between passes neither trigger another
 * redraw nor shift the text.
 */
package app.photo.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Pair;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.WeakHashMap;

import app.style.FlowSink;

public abstract class OutlineEditText extends AppCompatEditText{
   public ArrayList pendingDraws;
   /**
    * Position of the gradient's middle stop. It must stay between 0 and 1 so the stops 0,
    * progress, 1 remain in order; 0.5 puts the middle colour halfway.
    */
   public float gradientProgress;
   /**
    * When both this and gradientStartColor are 0, the text is drawn in its plain colour instead of
    * a gradient.
    */
   public int gradientEndColor;
   public int gradientStartColor;
   public ShadowParams shadow;
   /**
    * The outline pass reads these fields differently: dx is the blur radius, dy and radius are the
    * x and y offsets of the erasing copy, and color is the outline colour.
    */
   public ShadowParams outline;
   /**
    * True only between the start and end of onDraw.
    */
   public boolean drawing;
   public float strokeWidth;
   public static Context mContext;
   /**
    * Only its color is read; null turns the stroke pass off.
    */
   public FlowSink strokeStyle;
   /**
    * Maps a "widthxheight" key to a canvas and bitmap pair, so the outline pass reuses its
    * offscreen buffer while the size stays the same.
    */
   public WeakHashMap bitmapCache;
   /**
    * Saved as left, right, top, bottom, matching the indexes that the padding getters read.
    */
   public int[] compoundPadding;
   public Canvas cacheCanvas;
   public Bitmap cacheBitmap;
   /**
    * When null, getForeground returns a new ColorDrawable in the current text colour.
    */
   public Drawable foregroundDrawable;
   /** The outline's colour and width, and whether one is set (AutoResizeTextView starts them unset). */
   public int outlineColor;
   public float outlineWidth;
   public boolean outlineApplied;

   @Override
   public Drawable getForeground() {
      Drawable drawable = this.foregroundDrawable;
      if(drawable != null) {
         return drawable;
      } else {
         return new ColorDrawable(this.getCurrentTextColor());
      }
   }

   // Layout and invalidation requests are ignored while onDraw changes the paint state
   @Override
   public final void requestLayout() {
      if(!this.drawing) {
         super.requestLayout();
      }

   }

   @Override
   public final void invalidate() {
      if(!this.drawing) {
         super.invalidate();
      }

   }

   @Override
   public final void invalidate(Rect rect) {
      if(!this.drawing) {
         super.invalidate(rect);
      }

   }

   @Override
   public final void invalidate(int left, int top, int right, int bottom) {
      if(!this.drawing) {
         super.invalidate(left, top, right, bottom);
      }

   }

   @Override
   public final void postInvalidate() {
      if(!this.drawing) {
         super.postInvalidate();
      }

   }

   @Override
   public final void postInvalidate(int left, int top, int right, int bottom) {
      if(!this.drawing) {
         super.postInvalidate(left, top, right, bottom);
      }

   }

   @Override
   public int getCompoundPaddingTop() {
      // While drawing, returns the top padding saved before the compound drawables were removed,
      // so text in later passes lines up with the first pass.
      int padding = !this.drawing?super.getCompoundPaddingTop():this.compoundPadding[2];
      return padding;
   }

   @Override
   public int getCompoundPaddingBottom() {
      int padding = !this.drawing?super.getCompoundPaddingBottom():this.compoundPadding[3];
      return padding;
   }

   @Override
   public int getCompoundPaddingRight() {
      int padding = !this.drawing?super.getCompoundPaddingRight():this.compoundPadding[1];
      return padding;
   }

   @Override
   public int getCompoundPaddingLeft() {
      int padding = !this.drawing?super.getCompoundPaddingLeft():this.compoundPadding[0];
      return padding;
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      int left = this.getCompoundPaddingLeft();
      int right = this.getCompoundPaddingRight();
      int top = this.getCompoundPaddingTop();
      int bottom = this.getCompoundPaddingBottom();
      // Saved before drawing is set, because once it is true the padding getters read this array.
      this.compoundPadding = new int[]{left, right, top, bottom};
      this.drawing = true;
      this.getBackground();
      Drawable[] compoundDrawables = this.getCompoundDrawables();
      int currentTextColor = this.getCurrentTextColor();
      // Removed so the extra passes draw only text; they are restored with intrinsic bounds at the
      // end.
      this.setCompoundDrawables(null, null, null, null);
      if(this.shadow != null) {
         // Layer type 1 is the software layer.
         super.setLayerType(1, null);
         ShadowParams shadow = this.shadow;
         this.setShadowLayer(shadow.dx, shadow.dy, shadow.radius, shadow.color);
         this.getPaint().setShader(null);
         super.onDraw(canvas);
      } else {
         this.setShadowLayer(0.0F, 0.0F, 0.0F, 0);
         super.onDraw(canvas);
      }

      if(this.gradientStartColor == 0 && this.gradientEndColor == 0) {
         // setPaintFlags replaces the whole flag set, so after this pair only flag 1,
         // anti-aliasing, remains on.
         this.setPaintFlags(4);
         this.getPaint().setShader(null);
         this.setPaintFlags(1);
         // setTextColor also clears the shadow layer, so this pass draws without a shadow.
         this.setTextColor(currentTextColor);
         super.onDraw(canvas);
      } else {
         this.setPaintFlags(4);
         float textWidth = this.getPaint().measureText(this.getText().toString());
         int startColor = this.gradientStartColor;
         int endColor = this.gradientEndColor;
         // The middle stop is the average of the start and end colors
         int red = (int)(Color.red(endColor) * 0.5F + Color.red(startColor) * 0.5F);
         int green = (int)(Color.green(endColor) * 0.5F + Color.green(startColor) * 0.5F);
         int blue = (int)(Color.blue(endColor) * 0.5F + Color.blue(startColor) * 0.5F);
         // Example: a red start and a blue end give a middle of rgb(127, 0, 127); Color.rgb makes
         // the middle fully opaque.
         int middleColor = Color.rgb(red, green, blue);
         int[] colors = new int[]{startColor, middleColor, endColor};
         float[] positions = new float[]{0.0F, this.gradientProgress, 1.0F};
         Shader.TileMode tileMode = Shader.TileMode.CLAMP;
         // The gradient runs diagonally from the origin to (textWidth, textWidth) and clamps
         // beyond that point; text 200 px wide ends at (200, 200).
         LinearGradient gradient = new LinearGradient(0.0F, 0.0F, textWidth, textWidth, colors, positions, tileMode);
         this.setPaintFlags(1);
         // Cleared so the gradient pass does not repeat the shadow.
         this.getPaint().clearShadowLayer();
         this.getPaint().setShader(gradient);
         super.onDraw(canvas);
      }

      if(this.strokeStyle != null) {
         Canvas scratchCanvas = new Canvas();
         Paint strokePaint = new Paint();
         strokePaint.setColor(this.strokeStyle.color);
         strokePaint.setStyle(Paint.Style.STROKE);
         // The stroke is 5 px wider than strokeWidth, so a strokeWidth of 3 gives 8.
         strokePaint.setStrokeWidth(this.strokeWidth + 5.0F);
         strokePaint.setFlags(1);
         strokePaint.setTypeface(this.getTypeface());
         strokePaint.setTextSize(this.getTextSize());

         for(int line = 0; line < this.getLineCount(); ++line) {
            String lineText = this.getText().toString().substring(this.getLayout().getLineStart(line), this.getLayout().getLineEnd(line));
            Rect bounds = new Rect();
            this.getLineBounds(line, bounds);
            Paint.FontMetrics fontMetrics = strokePaint.getFontMetrics();
            // Each line is stroked from its own bounds: the last line's baseline uses the font's
            // bottom, and the other lines use its descent.
            if(line == this.getLineCount() - 1) {
               canvas.drawText(lineText, this.getLayout().getLineLeft(line),
                       bounds.bottom + fontMetrics.leading - fontMetrics.bottom, strokePaint);
            } else {
               canvas.drawText(lineText, this.getLayout().getLineLeft(line),
                       bounds.bottom + fontMetrics.leading - fontMetrics.descent, strokePaint);
            }

            super.onDraw(scratchCanvas);
         }
      }

      if(this.outline != null) {
         // Offscreen canvases are cached per view size
         String key = String.format("%dx%d", Integer.valueOf(this.getWidth()), Integer.valueOf(this.getHeight()));
         Pair cached = (Pair)this.bitmapCache.get(key);
         if(cached != null) {
            this.cacheCanvas = (Canvas)cached.first;
            this.cacheBitmap = (Bitmap)cached.second;
         } else {
            this.cacheCanvas = new Canvas();
            this.cacheBitmap = Bitmap.createBitmap(this.getWidth(), this.getHeight(), Bitmap.Config.ARGB_8888);
            this.cacheCanvas.setBitmap(this.cacheBitmap);
            WeakHashMap cache = this.bitmapCache;
            cache.put(key, new Pair<>(this.cacheCanvas, this.cacheBitmap));
         }

         Paint paint = this.getPaint();
         // Draws the text in the outline colour into the buffer. It then draws the text again with
         // DST_OUT and a blur, shifted by the outline offsets, which erases the overlap and leaves
         // a blurred edge.
         this.setTextColor(this.outline.color);
         super.onDraw(this.cacheCanvas);
         this.setTextColor(-16777216);
         paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
         paint.setMaskFilter(new BlurMaskFilter(this.outline.dx, BlurMaskFilter.Blur.NORMAL));
         this.cacheCanvas.save();
         ShadowParams outline = this.outline;
         this.cacheCanvas.translate(outline.dy, outline.radius);
         super.onDraw(this.cacheCanvas);
         this.cacheCanvas.restore();
         canvas.drawBitmap(this.cacheBitmap, 0.0F, 0.0F, null);
         // Clearing after use leaves the cached bitmap transparent for the next frame that reuses
         // it.
         this.cacheCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
         paint.setXfermode(null);
         paint.setMaskFilter(null);
         this.setTextColor(currentTextColor);
         this.setShadowLayer(0.0F, 0.0F, 0.0F, 0);
      }

      if(compoundDrawables != null) {
         this.setCompoundDrawablesWithIntrinsicBounds(compoundDrawables[0], compoundDrawables[1], compoundDrawables[2],
                 compoundDrawables[3]);
      }

      // Lets invalidation and the padding getters behave normally again.
      this.drawing = false;
   }

   @Override
   public void setTextColor(int color) {
      // Any colour change also drops the shadow layer.
      this.getPaint().clearShadowLayer();
      super.setTextColor(color);
   }

   public void setForegroundDrawable(Drawable drawable) {
      this.foregroundDrawable = drawable;
   }

   public float getStrokeWidth() {
      return this.strokeWidth;
   }

   public void setGradientProgress(float progress) {
      this.gradientProgress = progress;
   }

   public OutlineEditText(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }
}
