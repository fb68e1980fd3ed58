package app.languageselection;

import android.view.View;
import android.widget.RelativeLayout;

import app.binding.ScreenBinding;
import com.example.inshortnews.features.languageselection.languageselection.LanguageSelectionActivity;
import app.viewstate.ViewState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LanguageAdCallback extends Lambda implements Function0 {
   public final int kind;
   public final LanguageSelectionActivity activity;

   public LanguageAdCallback(LanguageSelectionActivity activity, int kind) {
      super(0);
      this.kind = kind;
      this.activity = activity;
   }

   /**
    * Kind 0 shows the layout under bottomLeftRadius, kind 1 hides it with GONE, and any other kind
    * finishes the activity.
    */
   public final void applyKind() {
      View view = null;
      LanguageSelectionActivity activity = this.activity;
      switch(this.kind) {
      case 0:
         ScreenBinding shownBinding = activity.binding;
         if (shownBinding != null) {
            ViewState shownState = (ViewState)shownBinding.bottomLeftRadius;
            if (shownState != null) {
               view = (RelativeLayout)shownState.rootLayout;
            }
         }

         // With no binding or view state, the visibility change is skipped but the flags below are
         // still set.
         if (view != null) {
            view.setVisibility(0);
         }

         // Both flags are set together on show. The hide branch leaves them unchanged.
         activity.adDisplayed = true;
         activity.adRequested = true;
         break;
      case 1:
         ScreenBinding hiddenBinding = activity.binding;
         if (hiddenBinding != null) {
            ViewState hiddenState = (ViewState)hiddenBinding.bottomLeftRadius;
            if (hiddenState != null) {
               view = (RelativeLayout)hiddenState.rootLayout;
            }
         }

         if (view != null) {
            view.setVisibility(8);
         }
         break;
      default:
         activity.finish();
      }

   }

   @Override
   public final Object invoke() {
      Unit result = Unit.INSTANCE;
      this.applyKind();
      return result;
   }
}
