/*
 * Takes the token it is given as a one-argument function and starts the matching background work
 * in the owner's coroutine scope. Each branch of invoke(String) records the current time first and
 * casts the shared fields back to the types its constructor stored. It then launches a coroutine
 * that gets the token, those values, the callback and that start time. launch returns at once, so
 * invoke does not wait for the request or submission to finish.
 */
package app.welratro.face;

import android.app.Activity;

import com.belvinix.presentation.welraTro.activities.AvatarProcessingActivity;
import java.io.File;
import app.avatar.ui.FaceSwapResultHandler2;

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
 * One-argument function run with a fresh token. mode 0 starts a face-swap request (the avatar
 * processing screen's) and mode 1 a feedback submission. The shared fields hold different types per mode, so each constructor must
 * set mode to match the casts in invoke.
 */
public final class NewTokenHandler extends Lambda implements Function1 {
   public final int mode;
   /**
    * Used as the CoroutineScope for launch and also passed into the work: a FaceSwapServiceHolder
    * in mode 0, a SettingsViewModel in mode 1.
    */
   public final MainViewModel owner;
   public final Activity activity;
   /**
    * The File to upload in mode 0, the items ArrayList in mode 1.
    */
   public final Serializable source;
   /**
    * partName in mode 0, the feedback text in mode 1.
    */
   public final String text;
   /**
    * The partValue String in mode 0, the entries HashMap in mode 1.
    */
   public final Serializable details;
   public final Function2 callback;
   /**
    * The avatar name in mode 0, the extraItems ArrayList in mode 1.
    */
   public final Serializable extra;

   /**
    * Face-swap constructor: sets mode 0 and stores file, partValue and avatarName in the
    * Serializable slots that case 0 casts back.
    */
   public NewTokenHandler(FaceSwapServiceHolder owner, AvatarProcessingActivity activity, File file, String partName, String partValue, FaceSwapResultHandler2 callback, String avatarName) {
      super(1);
      this.mode = 0;
      this.owner = owner;
      this.activity = activity;
      this.source = file;
      this.text = partName;
      this.details = partValue;
      this.callback = callback;
      this.extra = avatarName;
   }

   public final void invoke(String token) {
      int mode = this.mode;
      Serializable extra = this.extra;
      Serializable details = this.details;
      Serializable source = this.source;
      MainViewModel owner = this.owner;
      switch (mode) {
      case 0: {
         // Start time is taken when the token arrives, so the response time logged later covers
         // request building and the network call, not getting the token.
         long currentTimeMillis = System.currentTimeMillis();
         FaceSwapServiceHolder viewModel = (FaceSwapServiceHolder) owner;
         File file = (File) source;
         String partValue = (String) details;
         String avatarName = (String) extra;
         Activity activity = this.activity;
         String partName = this.text;
         Function2 callback = this.callback;
         // The FaceSwapCoroutine built here with a null completion serves as a template; launch
         // makes the running instance through its create method.
         BuildersKt.launch(viewModel, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FaceSwapCoroutine(activity, file, partName, partValue, viewModel, token, callback, currentTimeMillis, avatarName, null));
         return;
      }
      default: {
         // Any mode other than 0 is treated as feedback; a handler whose fields hold face-swap
         // types would fail on these casts with ClassCastException.
         long currentTimeMillis = System.currentTimeMillis();
         SettingsViewModel viewModel = (SettingsViewModel) owner;
         ArrayList items = (ArrayList) source;
         HashMap entries = (HashMap) details;
         ArrayList extraItems = (ArrayList) extra;
         Function2 callback = this.callback;
         String text = this.text;
         Activity activity = this.activity;
         // The lambda forwards to the suspending submit with the coroutine's continuation, passing
         // the captured values, the token and the start time.
         BuildersKt.launch(viewModel, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> FeedbackSubmitter.INSTANCE.submit(items, viewModel, token, text, entries, extraItems, activity, callback, currentTimeMillis, continuation));
         return;
      }
      }
   }

   @Override
   public final Object invoke(Object value) {
      // value must be a String or null, otherwise the cast throws ClassCastException; both cases
      // delegate the same way and return Unit.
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
    * Feedback constructor: sets mode 1 and stores items, entries and extraItems in the slots the
    * default branch casts back.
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
