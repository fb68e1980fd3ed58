/*
 * A movable text sticker: a RelativeLayout that inflates a layout with an AutoResizeTextView and
 * five handle buttons, starting as a 400x400 box. The constructor wires the zoom and rotate
 * buttons to TextArtTouchListener in modes 0 and 1, the text to ArtTouchListener, and the edit and
 * close buttons to click listeners. Style setters store colour, gradient, shadow and stroke values
 * in fields and call applyStyle, which copies them into the text view and refits the text.
 * NO_VALUE marks a shadow or stroke colour as unset, and hideControls hides the handles and stops
 * the text taking focus or clicks.
 */
package app.photo.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.lanrofen.custom.sticker.AutoResizeTextView;
import com.syvitec.gallery.photoeditor.photo.album.R;

import media.track.CloseClickListener;
import app.animation.update.ClickDispatcher;
import app.style.FlowSink;

public final class TextArtView extends RelativeLayout {
   public final Button closeButton;
   /**
    * Starts at -1; nothing else in this class reads it besides getColorIndex.
    */
   public int colorIndex;
   public final Context context;
   /**
    * Sent to the text view's setGradientProgress on each applyStyle; starts at 0.5.
    */
   public float gradientProgress;
   /**
    * gradientCenter and gradientTop go to the text view as gradientEndColor and
    * gradientStartColor; setColorText resets both to 0.
    */
   public int gradientCenter;
   public int gradientTop;
   /**
    * When true, both handle touch listeners ignore drags.
    */
   public boolean free;
   public final Button outlineButton;
   public RelativeLayout parentLayout;
   public final Button rotateButton;
   public OnCloseListener closeListener;
   /** How many text stickers were made; the editor action listener reads it. */
   public static int count;
   public OnEditListener editListener;
   public final Button zoomButton;
   public final Button editButton;
   /** The edit button as the drag listener shows it with the other handles. */
   public final Button extraButton;
   /** Where a drag started, less the sticker's margins (ArtTouchListener). */
   public int dragStartX;
   public int dragStartY;
   /**
    * Shared by both TextArtTouchListener modes: a screen point while resizing, a centre-relative
    * vector while rotating.
    */
   public int touchX;
   public int touchY;
   /**
    * Always this view; the touch listeners resize and rotate it through this reference.
    */
   public final TextArtView rootView;
   /**
    * startHeight through startWidth are the size and margins captured when a resize drag begins.
    */
   public int startHeight;
   public float startLeftMargin;
   public float startRightMargin;
   public float startTopMargin;
   public int startWidth;
   public float strokeWidth;
   public int textColor;
   /**
    * Centre of the view in parent coordinates, captured when a rotate drag begins.
    */
   public int rotationCenterX;
   public int rotationCenterY;
   public final AutoResizeTextView textView;
   /**
    * Offsets shared by the outer shadow and the inner outline; both default to 5.
    */
   public int shadowDx;
   public int shadowDy;
   public float startRotation;
   /**
    * Outer shadow colour; NO_VALUE removes the shadow.
    */
   public int shadowColor;
   public int strokeColor;


   public TextArtView(Context context, String text) {
      super(context);
      this.gradientProgress = 0.5f;
      this.free = false;
      this.strokeWidth = 1;
      this.textColor = Color.BLACK;
      // Shadow and stroke start unset.
      this.shadowColor = NO_VALUE;
      this.strokeColor = NO_VALUE;
      this.shadowDx = 5;
      this.shadowDy = 5;
      this.gradientTop = 0;
      this.gradientCenter = 0;
      this.colorIndex = -1;
      this.context = context;
      this.rootView = this;
      this.rotationCenterX = 0;
      this.rotationCenterY = 0;

      LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

      inflater.inflate(R.layout.text_art, this, true);
      rootView.setLayoutParams(new RelativeLayout.LayoutParams(400, 400));

      textView = findViewById(R.id.textviewart);
      textView.setText(text);
      textView.setTextColor(textColor);
      // Gravity 17 is Gravity.CENTER.
      textView.setGravity(17);
      textView.setEnableSizeCache(true);
      textView.setTextSize(400F);

      closeButton = findViewById(R.id.close);
      rotateButton = findViewById(R.id.rotate);
      zoomButton = findViewById(R.id.zoom);
      outlineButton = findViewById(R.id.outring);
      editButton = findViewById(R.id.edit);
      extraButton = editButton;

      AutoResizeTextView textView = this.textView;

      textView.setOnEditorActionListener(new TextArtEditorActionListener());
      textView.setOnTouchListener(new ArtTouchListener(this));

      editButton.setOnClickListener(new ClickDispatcher(this, 11));
      // Mode 0 resizes; mode 1, like any non-zero mode, rotates.
      zoomButton.setOnTouchListener(new TextArtTouchListener(this, 0));
      rotateButton.setOnTouchListener(new TextArtTouchListener(this, 1));
      closeButton.setOnClickListener(new CloseClickListener(this, 5));
   }

   public final void hideControls() {
      // INVISIBLE rather than GONE keeps the buttons' layout space.
      closeButton.setVisibility(View.INVISIBLE);
      rotateButton.setVisibility(View.INVISIBLE);
      zoomButton.setVisibility(View.INVISIBLE);
      outlineButton.setVisibility(View.INVISIBLE);
      editButton.setVisibility(View.INVISIBLE);

      AutoResizeTextView textView = this.textView;
      {
         // The text stops accepting focus or clicks and shows no cursor.
         textView.setFocusable(false);
         textView.setFocusableInTouchMode(false);
         textView.setClickable(false);
         textView.setSelected(false);
         textView.setCursorVisible(false);
      }
   }

   public final void applyStyle() {
      int gradTop = this.gradientTop;
      int gradCenter = this.gradientCenter;
      float gradProgress = this.gradientProgress;

      AutoResizeTextView textView = this.textView;
      {
         textView.gradientStartColor = gradTop;
         textView.gradientEndColor = gradCenter;
         textView.setGradientProgress(gradProgress);

         // NO_VALUE is 0, also fully transparent, so a transparent colour clears the shadow;
         // otherwise radius 10 with the stored offsets.
         if (this.shadowColor == NO_VALUE) {
            textView.shadow = null;
         } else {
            ShadowParams params = new ShadowParams(10f, this.shadowDx, this.shadowDy, this.shadowColor);

            textView.shadow = params;
            textView.invalidate();
         }
         float strokeWidth = this.strokeWidth;
         int strokeColor = this.strokeColor;
         Paint.Join join = Paint.Join.MITER;

         textView.strokeWidth = strokeWidth;
         // strokeColor is wrapped in a FlowSink with 0 as its second argument.
         textView.strokeStyle = new FlowSink(strokeColor, 0);
         textView.invalidate();
      }
      rootView.invalidate();
      textView.invalidate();
      // Text is refitted after all style changes are pushed.
      textView.autoResize();
      invalidate();
   }

   public int getColorIndex() {
      return this.colorIndex;
   }

   public float getGradientProgress() {
      return this.gradientProgress;
   }

   public float getOpacity() {
      // Opacity is the text view's alpha, not the whole sticker's, so the handles keep theirs.
      return this.textView.getAlpha();
   }

   public TextPaint getPaint() {
      return this.textView.getPaint();
   }

   public float getStrokeWidth() {
      // Read from the text view rather than from the strokeWidth field.
      return this.textView.getStrokeWidth();
   }

   public void setColorIndex(int colorIndex) {
      this.colorIndex = colorIndex;
   }

   public void setColorText(int color) {
      // A solid colour replaces any gradient: both gradient colours are reset to 0 before
      // applyStyle, then the text colour is set.
      this.textColor = color;
      this.gradientCenter = 0;
      this.gradientTop = 0;
      applyStyle();
      this.textView.setTextColor(this.textColor);
   }

   public void setFont(Typeface typeface) {
      this.textView.setTypeface(typeface);
      this.textView.autoResize();
      // performLongClick fires any long-click listener on this view after the change.
      rootView.performLongClick();
   }

   public void setFree(boolean flag) {
      this.free = flag;
   }

   public void setGradientCenter(int colorCenter) {
      // The first applyStyle pushes the previous settings; textColor is cleared in the field only,
      // and the second call applies the new centre colour.
      applyStyle();
      this.textColor = 0;
      this.gradientCenter = colorCenter;
      applyStyle();
   }

   public void setGradientProgress(float progress) {
      this.gradientProgress = progress;
      applyStyle();
   }

   public void setGradientTop(int colorTop) {
      applyStyle();
      this.textColor = 0;
      this.gradientTop = colorTop;
      applyStyle();
   }

   public void setInnerShadowColor(int color) {
      AutoResizeTextView textView = this.textView;

      // Inner outline of radius 5 with the shadow's offsets; its colour is not kept in a field,
      // and NO_VALUE removes it.
      if (color == NO_VALUE) {
         textView.outline = null;
         textView.invalidate();
      } else {
         int dx = this.shadowDx;
         int dy = this.shadowDy;
         ShadowParams shadowParams = new ShadowParams(5f, dx, dy, color);

         textView.outline = shadowParams;
         textView.invalidate();
      }
   }

   public void setOnCloseListner(OnCloseListener onCloseListener) {
      this.closeListener = onCloseListener;
   }

   public void setOnEditListener(OnEditListener onEditListener) {
      this.editListener = onEditListener;
   }

   public void setOpacityText(Float alpha) {
      // Unboxing means a null alpha throws NullPointerException.
      float opacity = alpha;
      this.textView.setAlpha(opacity);
   }

   public void setShadowColor(int color) {
      this.shadowColor = color;
      applyStyle();
   }

   public void setStrokeColor(int color) {
      this.strokeColor = color;
      applyStyle();
   }

   public void setStrokeSize(float size) {
      this.strokeWidth = size;
      applyStyle();
   }

   public void setTextGravity(int gravity) {
      // 16 is Gravity.CENTER_VERTICAL, OR-ed in so text stays vertically centred; e.g. 3 (LEFT)
      // becomes 19.
      this.textView.setGravity(gravity | 16);
      rootView.performLongClick();
   }

   /**
    * Sentinel for an unset shadow, stroke or outline colour; it equals Color.TRANSPARENT, so a
    * transparent colour also counts as unset.
    */
   public static final int NO_VALUE = 0;




   /** The text element (textView), as the photo editor reads it. */
   public final AutoResizeTextView getTvElementView() {
      return textView;
   }
}
