/*
 * Routes callbacks from billing, consent, in-app messaging, ad loading, task continuations and
 * background database jobs through one object holding two untyped references, owner and payload.
 * Each callback method casts those references to the types it expects, so whoever builds an
 * instance must pair the right objects with the method that will later be called; a wrong pairing
 * fails with ClassCastException when the callback fires. Only execute and then read kind, to
 * choose among branches that share one method. In the purchase flow, onPurchasesUpdated
 * acknowledges each eligible purchase and sends every acknowledgement result to a separate
 * MultiCallback of kind 13 built over the same manager and purchase.
 */
package app.gallery.task;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;
import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.model.InAppMessage;
import com.google.firebase.ml.modeldownloader.CustomModel;
import com.google.firebase.ml.modeldownloader.FirebaseModelDownloader;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.selrabex.common.utilities.ads.model.AdDataModel;
import com.selrabex.common.utilities.subscription_module.helper.ProductBillingClientListener;
import com.selrabex.common.utilities.subscription_module.helper.ProductPurchaseHandleListener;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.billing.BillingClient;
import app.billing.BillingLogPayloads;
import app.billing.BillingResponseCode;
import app.billing.BillingResult;
import app.billing.BillingRunnable;
import app.billing2.BillingManager;
import app.billing2.JsonSupport;
import app.adapters.ColorAdapter;
import app.ads.nativead.NativeAdLoader3;
import app.binding.TemplateBinding;
import app.brush.BrushStyle;
import app.gallery.util.MediaUtilsKt;
import app.photo.save.ShapeEditor;
import app.photo.widget.TextArtView;
import photo.ui.layout.EditorLayoutBinding;
import miretix.util.NotificationUtils;
import kotlin.jvm.internal.Intrinsics;
import app.colorpicker.ActivityResultCallback;
import oOOO0O0O.o0OOo000.Defaults;
import app.sync.BackgroundTask;
import app.logging.PayloadType;
import app.jobs.DatabaseJob;
import app.panels.ActivityPanelHolder;
import app.params.TokenParams;
import app.callbacks.RecordHolder;
import app.runnables.IndexedRunnable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.imaging.BitmapHolder;
import app.analytics.AnalyticsLogger;

import org.json.JSONObject;

// Shared callback object; "kind" selects which of the wrapped behaviours runs where several share one interface.
public final class MultiCallback2 implements ConsentInformation.OnConsentInfoUpdateFailureListener, ActivityResultCallback, OnFailureListener, BackgroundTask, FirebaseInAppMessagingDisplay, Continuation, NativeAd.OnNativeAdLoadedListener {
   /**
    * Read only by execute and then; every other callback ignores it, and the in-app messaging
    * constructor fixes it at 5.
    */
   public final int kind;
   /**
    * The object a callback acts on: a BillingManager, an activity, a colour-type string, a
    * DatabaseJob, a bitmap, an ad screen name or a Firebase component, depending on the method
    * called.
    */
   public final Object owner;
   /**
    * The second input that pairs with owner: a context, a purchase, a Kotlin function, an id
    * collection, a count map, a bitmap holder, an ad key or a task argument.
    */
   public final Object payload;

   /**
    * Stores its arguments without checks; the callback methods reject a null owner or payload
    * through their Intrinsics checks, and those checks throw.
    */
   public MultiCallback2(int kind, Object owner, Object payload) {
      this.kind = kind;
      this.owner = owner;
      this.payload = payload;
   }

   /**
    * The display goes into payload and the activity into owner, the reverse of the parameter
    * order; displayMessage reads them back in that arrangement.
    */
   public MultiCallback2(com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay display, Activity activity) {
      this.kind = 5;
      this.payload = display;
      this.owner = activity;
   }

   /**
    * Handles a purchase update with owner as the BillingManager and payload as the Context that
    * getBillingClient needs.
    */
   public final void onPurchasesUpdated(BillingResult billingResult, List list) {
      BillingManager manager = (BillingManager)this.owner;
      Context context = (Context)this.payload;
      Intrinsics.checkNotNullParameter(manager, "this$0");
      Intrinsics.checkNotNullParameter(context, "$context");
      Intrinsics.checkNotNullParameter(billingResult, "billingResult");
      // Code 0 processes the purchase list. Code 7 marks the manager purchased. Any other code
      // reports a failure to the listener with the code, its readable name and the whole billing
      // result serialized by gson; with no listener, the failure goes nowhere.
      int responseCode = billingResult.responseCode;
      if (responseCode != 0) {
         if (responseCode != 7) {
            ProductPurchaseHandleListener listener = manager.purchaseHandleListener;
            if (listener != null) {
               String message = BillingManager.responseCodeToString(responseCode);
               String json = JsonSupport.gson.toJson(billingResult);
               Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
               listener.onPurchaseFailed(responseCode, message, json);
            }
         } else {
            // response code 7 is reported as a success without purchase data
            manager.isPurchased = true;
            ProductPurchaseHandleListener listener = manager.purchaseHandleListener;
            if (listener != null) {
               listener.onPurchaseSuccess(BillingManager.responseCodeToString(responseCode), null, null);
            }
         }
      } else if (list != null) {
         for (Purchase purchase : (List<Purchase>)list) {
            Intrinsics.checkNotNull(purchase);
            JSONObject purchaseJson = purchaseJson(purchase);
            // acknowledge every purchase that is not in state 4 and not yet acknowledged
            if (purchaseJson.optInt("purchaseState", 1) != 4 && !purchaseJson.optBoolean("acknowledged", true)) {
               // The token comes from "token", then "purchaseToken", then the empty string that
               // optString returns by default. With the defaults above, a purchase whose JSON is
               // {} counts as acknowledged and is skipped, while
               // {"purchaseState":1,"acknowledged":false,"purchaseToken":"t"} is acknowledged with
               // token "t".
               String token = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
               if (token == null) {
                  throw new IllegalArgumentException("Purchase token must be set");
               }

               TokenParams params = new TokenParams(1);
               params.purchaseToken = token;
               // A client is fetched for each purchase, so one update may acknowledge several
               // purchases in turn.
               BillingClient client = manager.getBillingClient(context);
               MultiCallback acknowledgeCallback = new MultiCallback(13, manager, purchase);
               // Four checks run in order: client not ready, empty token, acknowledgement
               // unsupported, scheduling refused. Each logs a payload with its own first code (2,
               // 26, 27 or 25), always with 3 as the second. Each also passes the failing result
               // straight to acknowledgeCallback. The continue moves on to the next purchase, so
               // one failure does not stop the loop.
               if (!client.isReady()) {
                  BillingResult result = BillingResponseCode.SERVICE_DISCONNECTED;
                  client.logResult(BillingLogPayloads.create(2, 3, result));
                  acknowledgeCallback.onAcknowledgePurchaseResponse(result);
                  continue;
               }

               // This catches a purchase whose JSON has neither token field, because the fallback
               // above then produces the empty string.
               if (TextUtils.isEmpty(params.purchaseToken)) {
                  zzb.zzk("BillingClient", "Please provide a valid purchase token.");
                  BillingResult result = BillingResponseCode.INVALID_PURCHASE_TOKEN;
                  client.logResult(BillingLogPayloads.create(26, 3, result));
                  acknowledgeCallback.onAcknowledgePurchaseResponse(result);
                  continue;
               }

               // Checked last, after readiness and token, so a disconnected client is reported as
               // SERVICE_DISCONNECTED even when acknowledgement is also unsupported.
               if (!client.acknowledgeSupported) {
                  BillingResult result = BillingResponseCode.API_NOT_SUPPORTED;
                  client.logResult(BillingLogPayloads.create(27, 3, result));
                  acknowledgeCallback.onAcknowledgePurchaseResponse(result);
                  continue;
               }

               // Schedules the acknowledgement with a 30000 ms timeout and a second runnable of
               // kind 14, both given the same callback. A null return means nothing was scheduled,
               // and the client's current connection state becomes the reported result. A non-null
               // return leaves reporting to the scheduled runnables.
               if (client.executeAsync(new BillingRunnable(client, params, acknowledgeCallback, 3), 30000L,
                     new IndexedRunnable(client, acknowledgeCallback, 14), client.getHandler()) == null) {
                  BillingResult result = client.getConnectionStateResult();
                  client.logResult(BillingLogPayloads.create(25, 3, result));
                  acknowledgeCallback.onAcknowledgePurchaseResponse(result);
               }
            }
         }
      }
   }

   @Override
   public final void applyColorSelection(final int select) {
      String type = (String)this.owner;
      PhotoEditActivity activity = (PhotoEditActivity)this.payload;
      int defaultMode = PhotoEditActivity.DEFAULT_MODE;
      Intrinsics.checkNotNullParameter(type, "$type");
      Intrinsics.checkNotNullParameter(activity, "this$0");
      // COLOR branch: stores the pick as primaryColor, clears the template list's swatch selection
      // and redraws it, then copies the colour into the brush style and hands that style to the
      // shape view.
      boolean isColor = Intrinsics.areEqual(type, activity.getResources().getString(R.string.COLOR));
      ColorAdapter colorAdapter = null;
      if (isColor) {
         activity.primaryColor = select;
         ActivityPanelHolder holder = activity.viewHolder;
         TemplateBinding binding;
         RecyclerView listView;
         RecyclerView.Adapter adapter;
         if (holder != null && (binding = (TemplateBinding)holder.templateBinding) != null
               && (listView = (RecyclerView)binding.rootView) != null) {
            adapter = listView.getAdapter();
         } else {
            adapter = null;
         }

         if (adapter instanceof ColorAdapter) {
            colorAdapter = (ColorAdapter)adapter;
         }

         if (colorAdapter != null) {
            // Setting -1 leaves no palette row marked as selected; the notifyDataSetChanged below
            // redraws the rows so that change shows.
            colorAdapter.selectedIndex = -1;
         }

         ActivityPanelHolder refreshHolder = activity.viewHolder;
         if (refreshHolder != null) {
            TemplateBinding refreshBinding = (TemplateBinding)refreshHolder.templateBinding;
            if (refreshBinding != null) {
               RecyclerView refreshList = (RecyclerView)refreshBinding.rootView;
               if (refreshList != null) {
                  RecyclerView.Adapter refreshAdapter = refreshList.getAdapter();
                  if (refreshAdapter != null) {
                     refreshAdapter.notifyDataSetChanged();
                  }
               }
            }
         }

         BrushStyle shapeParams = activity.shapeParams;
         if (shapeParams != null) {
            shapeParams.color = activity.primaryColor;
         }

         ShapeEditor imageSource = activity.imageSource;
         if (imageSource != null) {
            // When a shape editor exists but shapeParams is null, this check throws instead of
            // passing null to setCurrentShapeBuilder.
            Intrinsics.checkNotNull(shapeParams);
            imageSource.shapeView.setCurrentShapeBuilder(shapeParams);
         }
      } else if (Intrinsics.areEqual(type, activity.getResources().getString(R.string.TEXT_COLOR))) {
         // TEXT_COLOR branch: the pick becomes the text colour and both gradient end colours, so a
         // later GRADIENT or GRADIENT_2 pick starts from a gradient of one colour.
         activity.secondaryColor = select;
         activity.tertiaryColor = select;
         activity.quaternaryColor = select;

         ActivityPanelHolder firstHolder = activity.viewHolder;
         if (firstHolder != null) {
            EditorLayoutBinding firstBinding = (EditorLayoutBinding)firstHolder.editorBinding;
            if (firstBinding != null) {
               // loadingBar is the preview that the GRADIENT branch also tints, and
               // sliderContainer is the one that GRADIENT_2 tints; here both show the same colour.
               ImageView firstPreview = (ShapeableImageView)firstBinding.loadingBar;
               if (firstPreview != null) {
                  firstPreview.setColorFilter(select, PorterDuff.Mode.SRC_IN);
               }
            }
         }

         ActivityPanelHolder secondHolder = activity.viewHolder;
         if (secondHolder != null) {
            EditorLayoutBinding secondBinding = (EditorLayoutBinding)secondHolder.editorBinding;
            if (secondBinding != null) {
               ImageView secondPreview = (ShapeableImageView)secondBinding.sliderContainer;
               if (secondPreview != null) {
                  secondPreview.setColorFilter(activity.secondaryColor, PorterDuff.Mode.SRC_IN);
               }
            }
         }

         int textColor = activity.secondaryColor;
         activity.tertiaryColor = textColor;
         activity.quaternaryColor = textColor;

         TextArtView selectedView = activity.selectedView;
         if (selectedView != null) {
            // The selected text view gets the plain colour, and its colour index is cleared just
            // as the palette selection is.
            selectedView.setColorText(textColor);
         }

         TextArtView indexView = activity.selectedView;
         if (indexView != null) {
            indexView.setColorIndex(-1);
         }

         // This branch and both gradient branches clear and refresh the list under shimmerLayout
         // in the editor binding, not the template list that COLOR uses.
         ActivityPanelHolder holder = activity.viewHolder;
         EditorLayoutBinding binding;
         RecyclerView listView;
         RecyclerView.Adapter adapter;
         if (holder != null && (binding = (EditorLayoutBinding)holder.editorBinding) != null
               && (listView = (RecyclerView)binding.shimmerLayout) != null) {
            adapter = listView.getAdapter();
         } else {
            adapter = null;
         }

         if (adapter instanceof ColorAdapter) {
            colorAdapter = (ColorAdapter)adapter;
         }

         if (colorAdapter != null) {
            colorAdapter.selectedIndex = -1;
         }

         ActivityPanelHolder refreshHolder = activity.viewHolder;
         if (refreshHolder != null) {
            EditorLayoutBinding refreshBinding = (EditorLayoutBinding)refreshHolder.editorBinding;
            if (refreshBinding != null) {
               RecyclerView refreshList = (RecyclerView)refreshBinding.shimmerLayout;
               if (refreshList != null) {
                  RecyclerView.Adapter refreshAdapter = refreshList.getAdapter();
                  if (refreshAdapter != null) {
                     refreshAdapter.notifyDataSetChanged();
                  }
               }
            }
         }
      } else if (Intrinsics.areEqual(type, activity.getResources().getString(R.string.GRADIENT))) {
         // GRADIENT branch: sets only the start colour and leaves the end colour as it was. For
         // example, after TEXT_COLOR red and then GRADIENT blue, tertiaryColor is blue and
         // quaternaryColor stays red, so the text gets a blue-to-red gradient.
         activity.tertiaryColor = select;

         ActivityPanelHolder previewHolder = activity.viewHolder;
         if (previewHolder != null) {
            EditorLayoutBinding previewBinding = (EditorLayoutBinding)previewHolder.editorBinding;
            if (previewBinding != null) {
               ImageView preview = (ShapeableImageView)previewBinding.loadingBar;
               if (preview != null) {
                  preview.setColorFilter(select, PorterDuff.Mode.SRC_IN);
               }
            }
         }

         TextArtView indexView = activity.selectedView;
         if (indexView != null) {
            indexView.setColorIndex(-1);
         }

         ActivityPanelHolder holder = activity.viewHolder;
         EditorLayoutBinding binding;
         RecyclerView listView;
         RecyclerView.Adapter adapter;
         if (holder != null && (binding = (EditorLayoutBinding)holder.editorBinding) != null
               && (listView = (RecyclerView)binding.shimmerLayout) != null) {
            adapter = listView.getAdapter();
         } else {
            adapter = null;
         }

         if (adapter instanceof ColorAdapter) {
            colorAdapter = (ColorAdapter)adapter;
         }

         if (colorAdapter != null) {
            colorAdapter.selectedIndex = -1;
         }

         ActivityPanelHolder refreshHolder = activity.viewHolder;
         if (refreshHolder != null) {
            EditorLayoutBinding refreshBinding = (EditorLayoutBinding)refreshHolder.editorBinding;
            if (refreshBinding != null) {
               RecyclerView refreshList = (RecyclerView)refreshBinding.shimmerLayout;
               if (refreshList != null) {
                  RecyclerView.Adapter refreshAdapter = refreshList.getAdapter();
                  if (refreshAdapter != null) {
                     refreshAdapter.notifyDataSetChanged();
                  }
               }
            }
         }

         TextArtView selectedView = activity.selectedView;
         if (selectedView != null) {
            int startColor = activity.tertiaryColor;
            int endColor = activity.quaternaryColor;
            // The view is reset both before and after textColorMode is set to 0 and the two
            // gradient colours are written, with tertiaryColor as start and quaternaryColor as
            // end.
            selectedView.reset();
            selectedView.textColorMode = 0;
            selectedView.gradientStartColor = startColor;
            selectedView.gradientEndColor = endColor;
            selectedView.reset();
         }
      } else if (Intrinsics.areEqual(type, activity.getResources().getString(R.string.GRADIENT_2))) {
         // GRADIENT_2 branch: the mirror of GRADIENT. It sets only the end colour, tints the
         // sliderContainer preview, and leaves the start colour as it was.
         activity.quaternaryColor = select;

         ActivityPanelHolder previewHolder = activity.viewHolder;
         if (previewHolder != null) {
            EditorLayoutBinding previewBinding = (EditorLayoutBinding)previewHolder.editorBinding;
            if (previewBinding != null) {
               ImageView preview = (ShapeableImageView)previewBinding.sliderContainer;
               if (preview != null) {
                  preview.setColorFilter(select, PorterDuff.Mode.SRC_IN);
               }
            }
         }

         TextArtView indexView = activity.selectedView;
         if (indexView != null) {
            indexView.setColorIndex(-1);
         }

         ActivityPanelHolder holder = activity.viewHolder;
         EditorLayoutBinding binding;
         RecyclerView listView;
         RecyclerView.Adapter adapter;
         if (holder != null && (binding = (EditorLayoutBinding)holder.editorBinding) != null
               && (listView = (RecyclerView)binding.shimmerLayout) != null) {
            adapter = listView.getAdapter();
         } else {
            adapter = null;
         }

         if (adapter instanceof ColorAdapter) {
            colorAdapter = (ColorAdapter)adapter;
         }

         if (colorAdapter != null) {
            colorAdapter.selectedIndex = -1;
         }

         ActivityPanelHolder refreshHolder = activity.viewHolder;
         if (refreshHolder != null) {
            EditorLayoutBinding refreshBinding = (EditorLayoutBinding)refreshHolder.editorBinding;
            if (refreshBinding != null) {
               RecyclerView refreshList = (RecyclerView)refreshBinding.shimmerLayout;
               if (refreshList != null) {
                  RecyclerView.Adapter refreshAdapter = refreshList.getAdapter();
                  if (refreshAdapter != null) {
                     refreshAdapter.notifyDataSetChanged();
                  }
               }
            }
         }

         TextArtView selectedView = activity.selectedView;
         if (selectedView != null) {
            int startColor = activity.tertiaryColor;
            int endColor = activity.quaternaryColor;
            selectedView.reset();
            selectedView.textColorMode = 0;
            selectedView.gradientStartColor = startColor;
            selectedView.gradientEndColor = endColor;
            selectedView.reset();
         }
      }

   }

   /**
    * owner is the BillingManager and payload the acknowledged Purchase. Only code 0 has an effect;
    * any other acknowledgement result is ignored here, with no failure call.
    */
   public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
      BillingManager manager = (BillingManager)this.owner;
      Purchase purchase = (Purchase)this.payload;
      Intrinsics.checkNotNullParameter(manager, "this$0");
      Intrinsics.checkNotNullParameter(purchase, "$purchase");
      Intrinsics.checkNotNullParameter(billingResult, "billingResult");
      int responseCode = billingResult.responseCode;
      if (responseCode == 0) {
         manager.isPurchased = true;
         ProductPurchaseHandleListener listener = manager.purchaseHandleListener;
         if (listener != null) {
            // Success passes the readable code name, the full Purchase serialized by gson, and the
            // token chosen with the same token-then-purchaseToken fallback used when
            // acknowledging.
            String message = BillingManager.responseCodeToString(responseCode);
            String json = JsonSupport.gson.toJson(purchase);
            Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
            JSONObject purchaseJson = purchaseJson(purchase);
            listener.onPurchaseSuccess(message, json,
                  purchaseJson.optString("token", purchaseJson.optString("purchaseToken")));
         }
      }
   }

   @Override
   public final void displayMessage(final InAppMessage message, final FirebaseInAppMessagingDisplayCallbacks callbacks) {
      // Passes the stored display and activity, together with the message and callbacks, to the
      // display's static handler.
      com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay.HISPj7KHQ7((com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay)this.payload, (Activity)this.owner, message, callbacks);
   }

   @Override
   public final Object execute() {
      Object payload = this.payload;
      DatabaseJob job = (DatabaseJob)this.owner;
      switch (this.kind) {
         case 3: {
            // delete the given event ids
            Iterable ids = (Iterable)payload;
            Defaults eventStore = (Defaults)job.eventStore;
            // getClass here serves only to throw NullPointerException when the store is null,
            // before any work starts.
            eventStore.getClass();
            // An empty id collection skips the statement, so an empty IN list is never built;
            // otherwise joinIds supplies the list that follows "in".
            if (ids.iterator().hasNext()) {
               String sql = "DELETE FROM events WHERE _id in " + Defaults.joinIds(ids);
               eventStore.getWritableDatabase().compileStatement(sql).execute();
            }

            return null;
         }
         default: {
            // store each key's count as an invalid payload record
            Map counts = (Map)payload;
            job.getClass();
            for (Map.Entry entry : (Set<Map.Entry>)counts.entrySet()) {
               // Each Integer value is widened to long, and a null value fails when unboxed. For
               // example, {"k": 3} saves RecordHolder("k", INVALID_PAYLOD, 3, 5), one record per
               // map entry.
               long count = ((Integer)entry.getValue()).intValue();
               PayloadType reason = PayloadType.INVALID_PAYLOD;
               String key = (String)entry.getKey();
               Defaults counterStore = (Defaults)job.counterStore;
               counterStore.getClass();
               counterStore.save(new RecordHolder(key, reason, count, 5));
            }

            return null;
         }
      }
   }

   /**
    * owner is the BillingManager and payload the function that receives the result list.
    */
   public final void onBillingSetupResult(BillingResult billingResult, ArrayList list) {
      BillingManager manager = (BillingManager)this.owner;
      Function1 callback = (Function1)this.payload;
      Intrinsics.checkNotNullParameter(manager, "this$0");
      Intrinsics.checkNotNullParameter(callback, "$callback");
      Intrinsics.checkNotNullParameter(billingResult, "billingResult");
      int responseCode = billingResult.responseCode;
      if (responseCode != 0) {
         ProductBillingClientListener listener = manager.billingClientListener;
         if (listener != null) {
            String message = BillingManager.responseCodeToString(responseCode);
            String json = JsonSupport.gson.toJson(billingResult);
            Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
            listener.onBillingSetupFailed(responseCode, message, json);
         }
      }

      // Runs whatever the response code, after any failure report, so the caller always gets the
      // list, which may be empty or null on failure.
      callback.invoke(list);
   }

   @Override
   public final void onConsentInfoUpdateFailure(FormError error) {
      // owner is the activity and payload the continuation to run. A consent update failure still
      // moves the flow forward.
      Context context = (Activity)this.owner;
      Function0 onSuccess = (Function0)this.payload;
      Intrinsics.checkNotNullParameter(context, "$this_consentManagement");
      Intrinsics.checkNotNullParameter(onSuccess, "$onSuccess");
      // The event name is the failure resource string followed by "_i_" and the current network
      // state as true or false, so failures seen online and offline can be told apart.
      AnalyticsLogger.logEvent(null, context.getResources().getString(R.string.CONSENT_GATHER_FAIL_UPDATE_EVENT) + "_i_" + NotificationUtils.isNetworkConnected(context));
      onSuccess.invoke();
   }

   @Override
   public final void onFailure(Exception e) {
      // owner is an optional bitmap and payload a holder that must be non-null. On task failure
      // both bitmaps are recycled to free their pixel memory, and each one is skipped when null.
      Bitmap bitmap = (Bitmap)this.owner;
      BitmapHolder holder = (BitmapHolder)this.payload;
      if (bitmap != null) {
         bitmap.recycle();
      }

      Bitmap heldBitmap = (Bitmap)holder.bitmap;
      if (heldBitmap != null) {
         heldBitmap.recycle();
      }

   }

   @Override
   public final void onNativeAdLoaded(NativeAd ad) {
      // owner is the screen name and payload the map key for the ad id. A loaded ad replaces the
      // shared cached ad and a new shared AdDataModel, so only the most recent load is kept.
      String actName = (String)this.owner;
      String adIdKey = (String)this.payload;
      Intrinsics.checkNotNullParameter(actName, "$actName");
      Intrinsics.checkNotNullParameter(adIdKey, "$keyForAdIDFromNativeAdIdModelMap");
      Intrinsics.checkNotNullParameter(ad, "it");
      NativeAdLoader3.cachedNativeAd = ad;

      (MediaUtilsKt.adData = new AdDataModel(null, 1, null)).setOldActName(actName);
      AdDataModel model = MediaUtilsKt.adData;
      if (model != null) {
         model.setMNativeAd(ad);
      }

      model = MediaUtilsKt.adData;
      if (model != null) {
         model.setKeyForAdIDFromNativeAdIdModelMap(adIdKey);
      }

      // The loading flag is cleared only after the ad and its data model are stored, so a reader
      // that sees it false also finds the new ad.
      NativeAdLoader3.loading = false;
   }

   @Override
   public final Object then(Task task) {
      switch (this.kind) {
         case 6:
            return FirebaseModelDownloader.SJowARcXwM((FirebaseModelDownloader)this.owner, (CustomModel)this.payload, task);
         case 7:
            return ConfigFetchHandler.eyd3OXAZgV((ConfigFetchHandler)this.owner, (Date)this.payload, task);
         case 8:
            return ConfigFetchHandler.DxDJysLV5r((ConfigFetchHandler)this.owner, (Map)this.payload, task);
         default:
            return ConfigRealtimeHttpClient.HISPj7KHQ7((ConfigRealtimeHttpClient)this.owner, (Task)this.payload, task);
      }
   }

   /**
    * The purchase's JSON as Play Billing keeps it (its original JSON text, parsed); text that does
    * not parse reads as an empty object.
    */
   private static JSONObject purchaseJson(Purchase purchase) {
      try {
         return new JSONObject(purchase.getOriginalJson());
      } catch (org.json.JSONException e) {
         // An empty object makes every lookup fall back to its default. In onPurchasesUpdated such
         // a purchase counts as acknowledged and is skipped, and on the acknowledgement path its
         // token reads as the empty string.
         return new JSONObject();
      }
   }
}
