package app.welratro.face;

import android.app.Activity;

import com.selrabex.common.utilities.feedback.presentation.feedback.view.activity.FeedBackActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.feedback.submit.FeedbackSubmitter;
import app.feedback.submit.SettingsViewModel;
import app.feedback.TitleOrMessageAction;
import app.viewmodel2.MainViewModel;

/**
 * One-argument function run with a fresh token. mode 0 starts a face-swap request (its form waits
 * in pending/ as NewTokenHandler2 with the avatar screens) and mode 1 a feedback submission. The shared fields hold different types per mode, so each constructor must
 * set mode to match the casts in invoke.
 */
public final class NewTokenHandler extends Lambda implements Function1 {
   public final int mode;
   public final MainViewModel owner;
   public final Activity activity;
   public final Serializable source;
   public final String text;
   public final Serializable details;
   public final Function2 callback;
   public final Serializable extra;

   public final void invoke(String token) {
      int mode = this.mode;
      Serializable extra = this.extra;
      Serializable details = this.details;
      Serializable source = this.source;
      MainViewModel owner = this.owner;
      switch (mode) {
      default: {
         long currentTimeMillis = System.currentTimeMillis();
         SettingsViewModel viewModel = (SettingsViewModel) owner;
         ArrayList items = (ArrayList) source;
         HashMap entries = (HashMap) details;
         ArrayList extraItems = (ArrayList) extra;
         Function2 callback = this.callback;
         String text = this.text;
         Activity activity = this.activity;
         BuildersKt.launch(viewModel, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> FeedbackSubmitter.INSTANCE.submit(items, viewModel, token, text, entries, extraItems, activity, callback, currentTimeMillis, continuation));
         return;
      }
      }
   }

   @Override
   public final Object invoke(Object value) {
      Unit unit = Unit.INSTANCE;
      switch (this.mode) {
      case 0:
         this.invoke((String) value);
         return unit;
      default:
         this.invoke((String) value);
         return unit;
      }
   }

   /**
    * Feedback setup: source holds the items, details the entries, extra the extra items.
    */
   public NewTokenHandler(SettingsViewModel owner, ArrayList items, String text, HashMap entries, ArrayList extraItems, FeedBackActivity activity, TitleOrMessageAction callback) {
      super(1);
      this.mode = 1;
      this.owner = owner;
      this.source = items;
      this.text = text;
      this.details = entries;
      this.extra = extraItems;
      this.activity = activity;
      this.callback = callback;
   }
}
