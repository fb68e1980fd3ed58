/*
 * Reacts to the result of a Lottie composition load by showing either the animation or a fallback
 * image. For types 0 and 2, a non-null composition is applied, the image is hidden and R7N8DF4OVS
 * is called on the animation; a null result falls back to the image. Type 1 and every other value
 * treat the result as an error and show only the image. The two constructors take the same views
 * in either order.
 */
package app.album.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.airbnb.lottie.LottieAnimationView;

import app.lottie.Composition;
import app.lottie.ResultListener;

public final class BackgroundLoadCallback implements ResultListener {
   public final LottieAnimationView animation;
   public final AppCompatImageView image;
   public final int type;

   @Override
   public final void onResult(Object result) {
      // types 0 and 2 receive a loaded composition, the others a load error
      int type = this.type;
      if (type != 0) {
         if (type != 1) {
            if (type != 2) {
               // The error itself is not read, so every failure gives the same fallback.
               Throwable error = (Throwable)result;
               this.image.setVisibility(View.VISIBLE);
               this.animation.setVisibility(View.GONE);
            } else {
               Composition composition = (Composition)result;
               if (composition != null) {
                  this.animation.setComposition(composition);
                  // 8 is View.GONE and 0 is View.VISIBLE, so exactly one of the two views is
                  // shown.
                  this.image.setVisibility(8);
                  this.animation.setVisibility(0);
                  this.animation.R7N8DF4OVS();
               } else {
                  this.image.setVisibility(0);
                  this.animation.setVisibility(8);
               }
            }
         } else {
            Throwable error = (Throwable) result;
            this.image.setVisibility(View.VISIBLE);
            this.animation.setVisibility(View.GONE);
         }
      } else {
         Composition composition = (Composition) result;
         if (composition != null) {
            this.animation.setComposition(composition);
            this.image.setVisibility(8);
            this.animation.setVisibility(0);
            this.animation.R7N8DF4OVS();
         } else {
            this.image.setVisibility(0);
            this.animation.setVisibility(8);
         }
      }
   }

   public BackgroundLoadCallback(AppCompatImageView image, LottieAnimationView animation, int type) {
      this.type = type;
      this.image = image;
      this.animation = animation;
   }

   public BackgroundLoadCallback(LottieAnimationView animation, AppCompatImageView image, int type) {
      this.type = type;
      this.animation = animation;
      this.image = image;
   }
}
