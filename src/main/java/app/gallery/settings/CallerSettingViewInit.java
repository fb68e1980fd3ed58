/*
 * Builds no-argument callbacks for a SettingActivity, where type picks the work. invoke delegates
 * both branches to doInvoke, and doInvoke does the real switch. Type 0 hides the caller-setting
 * subtitle and red dot, shows the back arrow, then asks the activity to refresh its caller
 * setting. Any other type takes the activity's SplashConfig view model, fills a new Koin module
 * from it, loads that module and finishes the activity.
 */
package app.gallery.settings;

import android.view.View;

import com.syvitec.gallery.photoeditor.photo.album.presentation.setting.view.activity.SettingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.di3.ModuleHolder;
import org.koin.core.module.Module;
import org.koin.core.context.DefaultContextExtKt;
import app.splash.model.SplashConfig;
import app.topic.ui.ActionLambda2;
import app.ui.binding2.SettingsBinding;

public final class CallerSettingViewInit extends Lambda implements Function0 {

   public final int type;
   public final SettingActivity activity;

   public CallerSettingViewInit(SettingActivity settingActivity, int i13) {
      super(0);
      this.type = i13;
      this.activity = settingActivity;
   }

   /**
    * Both branches are identical, so every type returns Unit after doInvoke has run.
    */
   @Override
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      switch (this.type) {
         case 0:
            doInvoke();
            return unit;
         default:
            doInvoke();
            return unit;
      }
   }

   public final void doInvoke() {
      SettingActivity settingActivity = this.activity;
      switch (this.type) {
         case 0:
            SettingsBinding settingBinding = settingActivity.binding;
            // binding is set only once the activity has bound its views, so calling this earlier
            // throws UninitializedPropertyAccessException instead of failing later on a null.
            if (settingBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            View subtitleView = settingBinding.callerSettingSubtitle;
            Intrinsics.checkNotNullExpressionValue(subtitleView, "callerSettingSubtitle");
            // Visibility 8 is View.GONE, so the subtitle is removed from layout and not just made
            // invisible.
            subtitleView.setVisibility(8);
            SettingsBinding settingBinding2 = settingActivity.binding;
            if (settingBinding2 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            View redDotView = settingBinding2.callSettingsRedDot;
            Intrinsics.checkNotNullExpressionValue(redDotView, "callSettingsRedDot");
            redDotView.setVisibility(8);
            SettingsBinding settingBinding3 = settingActivity.binding;
            if (settingBinding3 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            View backArrowView = settingBinding3.icBackArrowCallSetting;
            Intrinsics.checkNotNullExpressionValue(backArrowView, "icBackArrowCallSetting");
            // Visibility 0 is View.VISIBLE, which shows the back arrow in place of the subtitle
            // and dot that were just hidden.
            backArrowView.setVisibility(0);
            // The refresh runs only after the three views have changed, so it sees the updated
            // layout.
            settingActivity.refreshCallerSetting();
            return;
         default:
            // Reading viewModelLazy creates the view model on first use, so this branch can be
            // what first creates it.
            SplashConfig splashConfig = (SplashConfig) settingActivity.viewModelLazy.getValue();
            Module defaultKey = ModuleHolder.module;
            Intrinsics.checkNotNullParameter(splashConfig, "viewModel");
            // ActionLambda2, given the view model, fills the empty module built on the next line
            // when it is invoked.
            ActionLambda2 actionLambda = new ActionLambda2(splashConfig, 16);
            Module event = new Module(false);
            actionLambda.invoke(event);
            DefaultContextExtKt.loadKoinModules(event);
            // The activity finishes only after the module is loaded, so the new definitions are in
            // Koin before the screen closes.
            settingActivity.finish();
            return;
      }
   }
}
