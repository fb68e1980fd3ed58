/*
 * Routes many unrelated callbacks through one Function1. The constructor stores an integer id and
 * three untyped slots. invoke switches on that id to decide how its argument and the slots are
 * cast and used. Short cases are handled inline: layer transforms, drag-and-drop node scans,
 * module availability, a paywall purchase launch and removing a gallery item. The rest go to
 * helper methods that switch on the same id again: arrangeItems, onViewClick, invoke(Bitmap),
 * invoke(boolean), onError, onMediaCursorLoaded and onNewToken. The slots are final, so an
 * instance keeps one behaviour for its lifetime, and a caller must supply slot objects of the
 * types its id's branch casts to.
 */
package app.callbacks2;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.belvinix.presentation.welraTro.activities.WelraTroResultSaveActivity;
import com.brarelor.presentation.aieditresult.view.activity.AiToolsResultSaveActivity;
import com.brarelor.presentation.blurandgraybg.view.activity.BlurBgActivity;
import com.android.billingclient.api.ProxyBillingActivity;
import com.selvenor.model.AlbumModel;
import com.selvenor.model.GalleryModel;
import com.selvenor.presentation.paywall.activity.PaywallAllDataModel;
import com.zenranix.presentation.mediafull.view.activity.BlurEditActivity;
import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.internal.play_billing.zzaa;
import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.gms.internal.play_billing.zzan;
import com.google.android.gms.internal.play_billing.zzb;
import com.selrabex.common.utilities.ads.AdModuleController;
import com.selrabex.common.utilities.subscription_module.data.PaywallModel;
import com.selrabex.common.utilities.subscription_module.data.SubscriptionOfferDetailsModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity;
import com.syvitec.gallery.photoeditor.photo.album.service.CustomViewReceiver;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.ads.AdManager;
import app.ads.StickerFetcher;
import app.albumlist.AlbumListAdapter;
import app.album.adapter.AlbumAdapter2;
import app.alignment.Alignment;
import app.billing.BillingManager;
import app.billingcfg.PendingParams;
import ai.blurbg.tasks.BlurBgLauncher;
import ai.blurbg.tasks.RecycleBitmapsContinuation;
import app.factory.CallerViewState;
import app.channels.BufferedQueue;
import app.channels.FailedResult;
import app.channels.MessageChannel;
import app.channels.QueueSymbols;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.context.ExecutionContext;
import app.gallery.dao.GalleryDao;
import app.delivery.UndeliveredElements;
import app.callbacks3.DragAndDropManager;
import app.dragdrop.NodeOwner;
import app.drop.AlbumClickHandler;
import app.drop.DropTargetNode;
import app.drop.Holder;
import app.errors.NestingException;
import app.events.EventQueue;
import app.flow.FlowParams;
import app.binding3.MainViews;
import app.binding3.RulerViews;
import app.editor.actions.BlurEditDelayJob;
import app.editor.actions.HideProgressBarAction;
import app.editor.actions.RecycleBitmapsCoroutine;
import app.editor.actions.ShowCorruptedVideoToast;
import app.geometry.Offsets;
import app.graphics.ColorValue;
import app.graphics.FloatTransformHolder;
import app.graphics.LayerScope;
import app.handling.ExceptionHandling;
import app.internal.BitmapHolder;
import app.internal.ScanState;
import app.layout.LayoutNode;
import app.layout.MeasureScope;
import app.layout.Measurable;
import app.layout.PlacementScope;
import app.alnotor.actions.GalleryPathMatcher;
import app.media.MediaTypes;
import app.metrics.IntPosition;
import app.metrics.LayoutDirection;
import app.media.tasks.BitmapUtilsKt;
import app.gallery.ui.FullMediaAdapter;
import app.gallery.ui.ThumbnailHolder;
import app.pager.ThumbnailRefreshJob;
import app.paths.AlbumPaths;
import app.binding2.MultiLayoutBinding;
import app.placement.ChildLayoutData;
import app.placement.LineMeasureResult;
import app.placement.LinearMeasurePolicy;
import app.placement.OffsetLambdaNode;
import app.placement.OffsetNode;
import app.paywall.ui.PaywallPlanAdapter;
import app.prefs2.IntPref;
import app.prefs.ParamsBuilder;
import app.resources.ClosableResource;
import app.avatar.ui.MediaScanListener2;
import kotlinx.coroutines.CoroutineScope;
import app.feedback.submit.FeedbackCategoryLoader;
import app.feedback.submit.SettingsViewModel;
import app.compose.internal.StateValue;
import app.billing.BillingLogPayloads;
import app.billing.BillingRequest;
import app.billing.BillingResponseCode;
import app.store.BuyIntentTask;
import app.store.LaunchFlowTask;
import app.store.PurchaseResult;
import app.store.StoreClient;
import app.store.StoreProduct;
import app.store.UpdateParams;
import app.media.actions.DragEvent2;
import app.media.actions.LocalsLookup;
import app.media.actions.TraversalResult;
import app.ui.ActivityUtils;
import app.gallery.task.ConditionalAction;
import app.gallery.task.GalleryUtils;
import app.utils.PurchaseListener;
import app.crop.binding.AlbumGridItemBinding;
import app.crop.binding.CropPanelHolder;

/**
 * One Function1 whose behaviour is chosen by id. The meaning and runtime type of context, target
 * and extra depend on that id, and each branch casts them accordingly.
 */
public final class MediaCallback2 extends Lambda implements Function1 {
    /**
     * Chooses the branch in invoke and again in each helper method. It is set once in the
     * constructor and never changes.
     */
    public final int id;
    /**
     * Slots whose meaning depends on id. The same slot is a StateValue for id 0, a PaywallModel
     * for id 18 and an ArrayList for id 20. A mismatched object only fails, with a
     * ClassCastException, when the branch runs.
     */
    public final Object context, target, extra;

    /**
     * Passes arity 1 to Lambda, matching the single argument invoke takes. The four values are
     * stored as given, with no checks.
     */
    public MediaCallback2(int i, Object obj, Object obj1, Object obj2) {
        super(1);
        this.id = i;
        this.context = obj;
        this.target = obj1;
        this.extra = obj2;
    }

    /**
     * Returns Unit on every branch except three. Id 1 returns a ColorValue, id 5 returns
     * Boolean.TRUE and id 6 returns a TraversalResult, and callers of those ids read that result.
     */
    @Override
    public final Object invoke(Object obj) {
        int i = id;
        // Shared result for the branches that produce no value of their own.
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0: {
                // The scope is cast to FloatTransformHolder below, so this branch only works with
                // scopes of that type. context, target and extra hold optional alpha, scale and
                // origin states.
                LayerScope layerScope = (LayerScope) obj;
                StateValue end = (StateValue) context;
                // A missing state leaves the layer fully opaque at scale 1 with its transform
                // origin centred.
                float floatValue = end != null ? ((Number) end.getValue()).floatValue() : 1.0f;
                FloatTransformHolder m = (FloatTransformHolder) layerScope;
                m.setAlpha(floatValue);
                StateValue end2 = (StateValue) target;
                // One state drives both axes, so scaling stays uniform. For example, a state value
                // of 0.5 gives scaleX = 0.5 and scaleY = 0.5.
                m.setScaleX(end2 != null ? ((Number) end2.getValue()).floatValue() : 1.0f);
                m.setScaleY(end2 != null ? ((Number) end2.getValue()).floatValue() : 1.0f);
                StateValue end3 = (StateValue) extra;
                // Unlike the alpha and scale states, this state holds a ColorValue whose
                // packedValue becomes the transform origin.
                m.setTransformOrigin(end3 != null ? ((ColorValue) end3.getValue()).packedValue : ColorValue.CENTER);
                return unit;
            }
            case 1: {
                ColorValue origin;
                // Ordinals 0 and 2 only force a NullPointerException when either value is null,
                // then use the centred origin. Ordinal 1 uses the supplied origin, and any other
                // ordinal throws.
                switch (((AdMediationHelper) obj).ordinal()) {
                    case 0:
                        ((AlbumMoveCallback) target).value.getClass();
                        ((AlbumMoveAction) extra).value.getClass();
                        origin = null;
                        break;
                    case 1:
                        origin = (ColorValue) context;
                        break;
                    case 2:
                        ((AlbumMoveAction) extra).value.getClass();
                        ((AlbumMoveCallback) target).value.getClass();
                        origin = null;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // Only ordinal 1 can yield a non-null origin. If context is null there as well,
                // the centred origin is used, just as for ordinals 0 and 2.
                return new ColorValue(origin != null ? origin.packedValue : ColorValue.CENTER);
            }
            // Ids 2, 3 and 4 all place children through arrangeItems, which switches on id again
            // to choose offset placement or line placement.
            case 2:
                arrangeItems((PlacementScope) obj);
                return unit;
            case 3:
                arrangeItems((PlacementScope) obj);
                return unit;
            case 4:
                arrangeItems((PlacementScope) obj);
                return unit;
            case 5: {
                // Runs once per node during a tree traversal. context is a ScanState shared by all
                // calls, target is the transfer event and extra is the root node whose owner holds
                // the drag-and-drop manager.
                DropTargetNode node = (DropTargetNode) obj;
                ScanState scanState = (ScanState) context;
                // The shared flag is ORed across nodes, so it becomes true once any node accepts
                // the transfer and never resets here. Returning TRUE keeps the traversal going.
                boolean z = scanState.value;
                // acceptsTransfer is evaluated for every node, even after an earlier node
                // accepted, because the OR with the shared flag happens only afterwards. As a
                // result, every accepting node is recorded.
                boolean accepted = node.acceptsTransfer((AlbumClickHandler) target);
                DropTargetNode rootNode = (DropTargetNode) extra;
                // Accepting nodes are collected in the manager's interestedNodes. Case 6 later
                // consults that set when a drag position has to be matched to a node.
                if (accepted) {
                    ((DragAndDropManager) ((NodeOwner) LocalsLookup.requireOwner(rootNode)).getDragAndDropManager()).interestedNodes.add(node);
                }
                scanState.value = z | accepted;
                return Boolean.TRUE;
            }
            case 6: {
                // Elements that are not Holder instances cannot be drop targets here and continue
                // the traversal unchanged.
                DragEvent2 dragEventVar = (DragEvent2) obj;
                if (dragEventVar instanceof Holder) {
                    Holder dragAndDropNodeHolder = (Holder) dragEventVar;
                    // The first interested holder whose bounds contain the drag position is
                    // recorded and stops the traversal. All others continue it.
                    if (((DragAndDropManager) ((NodeOwner) LocalsLookup.requireOwner((DropTargetNode) target)).getDragAndDropManager()).interestedNodes.contains(dragAndDropNodeHolder)) {
                        AlbumClickHandler event = (AlbumClickHandler) extra;
                        // The raw drag event's x and y are packed into an offset and tested
                        // against the holder's bounds.
                        if (BitmapUtilsKt.containsPosition(dragAndDropNodeHolder, Offsets.of(event.dragEvent.getX(), event.dragEvent.getY()))) {
                            ((BitmapHolder) context).value = dragEventVar;
                            return TraversalResult.CancelTraversal;
                        }
                    }
                }
                return TraversalResult.ContinueTraversal;
            }
            // Ids 7 and 23 forward the Throwable to onError. There, id 7 closes and drains a
            // channel and id 23 reports one undelivered element.
            case 7:
                onError((Throwable) obj);
                return unit;
            // Ids 8, 9 and 16 unbox the Boolean and call invoke(boolean). Id 8 has its own branch
            // there, while 9 and 16 share the default branch.
            case 8:
                invoke(((Boolean) obj).booleanValue());
                return unit;
            case 9:
                invoke(((Boolean) obj).booleanValue());
                return unit;
            // Ids 10 and 15 hand the bitmap to invoke(Bitmap). Id 10 updates a BlurBgActivity, and
            // 15 reaches the default branch, which updates a BlurEditActivity.
            case 10:
                invoke((Bitmap) obj);
                return unit;
            // The argument is a Cursor or null. onMediaCursorLoaded turns its first row into a
            // model, optionally stores it, calls the callback in extra and closes the cursor.
            case 11:
                onMediaCursorLoaded(obj);
                return unit;
            case 12:
                // When the modules are already available, the callback gets TRUE immediately.
                // Otherwise a network check decides, through ConditionalAction, between the
                // callback and extra.
                if (((ModuleAvailabilityResponse) obj).areModulesAvailable()) {

                    ((Function1) context).invoke(Boolean.TRUE);

                } else {
                    // target must be an Activity here, because it is passed to the network check.
                    // The ConditionalAction wraps the callback from context and the alternative
                    // from extra.
                    GalleryUtils.checkNetworkConnection((Activity) target, new ConditionalAction((Function1) context, (Function0) extra, 0));

                }
                return unit;
            // Ids 13, 19 and 22 are click handlers, and each reaches a different branch of
            // onViewClick.
            case 13:
                onViewClick((View) obj);
                return unit;
            // Only id 14 reaches onNewToken from invoke. For any other id that method does
            // nothing.
            case 14:
                onNewToken((String) obj);
                return unit;
            case 15:
                invoke((Bitmap) obj);
                return unit;
            case 16:
                invoke(((Boolean) obj).booleanValue());
                return unit;
            case 18: {
                // Starts the purchase flow for the product chosen on the paywall.
                List productDetailsList = (List) obj;
                // context is the PaywallModel, target the BillingManager and extra the Activity
                // that starts the flow. The argument is the list of store products, which may be
                // null.
                SubscriptionOfferDetailsModel offerDetails = ((PaywallModel) context).getSubscriptionOfferDetailsModel();
                // Only offers that can actually be bought go ahead: a subscription needs a
                // non-null offer token from the paywall model, and any other purchase type goes
                // ahead without one. A "subs" product with no token falls through and the method
                // returns without launching anything or posting a result.
                if ((offerDetails != null ? offerDetails.getSubOfferToken() : null) != null
                        || !Intrinsics.areEqual(((PaywallModel) context).getProductDetailsModel().getPurchaseType(), "subs")) {
                    BillingManager billingManager = (BillingManager) target;
                    String purchaseProductId = ((PaywallModel) context).getProductDetailsModel().getPurchaseProductId();
                    // getClass throws a NullPointerException if target is null, so a missing
                    // manager fails before any product matching.
                    billingManager.getClass();

                    StoreProduct productDetails = null;
                    // The first product whose id matches the paywall's purchase id wins. A null
                    // list skips matching and the whole launch.
                    if (productDetailsList != null) {
                        for (Object item : productDetailsList) {
                            // Ids are compared ignoring case. For example, a product id
                            // "Premium_Year" matches a purchase id "premium_year".
                            if (StringsKt.equals(((StoreProduct) item).productId, purchaseProductId, true)) {
                                productDetails = (StoreProduct) item;
                                break;
                            }
                        }
                    }

                    // first receives the matched product and second an offer token. Both stay null
                    // when no product matched, and the required-field check further down acts on
                    // that.
                    ParamsBuilder productDetailsParams = new ParamsBuilder();
                    if (productDetailsList != null) {
                        PaywallModel paywallModel = (PaywallModel) context;
                        if (productDetails != null) {
                            productDetailsParams.first = productDetails;
                            if (productDetails.getOneTimeOffer() != null) {
                                // getClass throws if the one-time offer is null, but the null
                                // check just above already guards this.
                                productDetails.getOneTimeOffer().getClass();
                                String oneTimeToken = productDetails.getOneTimeOffer().offerToken;
                                if (oneTimeToken != null) {
                                    productDetailsParams.second = oneTimeToken;
                                }
                            }
                        }

                        // The subscription offer token is applied after the one-time offer token.
                        // When both exist, the subscription token is the one that ends up in the
                        // request.
                        SubscriptionOfferDetailsModel subscriptionOffer = paywallModel.getSubscriptionOfferDetailsModel();
                        if (subscriptionOffer != null) {
                            String offerToken = subscriptionOffer.getSubOfferToken();
                            if (offerToken != null) {
                                // A non-null but empty token is rejected with an exception rather
                                // than skipped. A missing token (null) just leaves any earlier
                                // one-time token in place.
                                if (TextUtils.isEmpty(offerToken)) {
                                    throw new IllegalArgumentException("offerToken can not be empty");
                                }
                                productDetailsParams.second = offerToken;
                            }
                        }

                        // Exactly one request is built from one array slot, so the type and
                        // package-name loops below only ever compare the first request with
                        // itself.
                        BillingRequest[] requests = new BillingRequest[1];
                        // A product must have been found by this point. Subscription products must
                        // also carry an offer token.
                        zzaa.zzc((StoreProduct) productDetailsParams.first, "ProductDetails is required for constructing ProductDetailsParams.");
                        if (((StoreProduct) productDetailsParams.first).subscriptionOffers != null) {
                            zzaa.zzc((String) productDetailsParams.second, "offerToken is required for constructing ProductDetailsParams for subscriptions.");
                        }
                        requests[0] = new BillingRequest(productDetailsParams);
                        ArrayList requestList = CollectionsKt.arrayListOf(requests);

                        ArrayList arrayList = new ArrayList<>(requestList);

                        // z also feeds hasPackageName below, where it is already known to be true
                        // once this check passes.
                        boolean z = !arrayList.isEmpty();
                        if (!z) {
                            throw new IllegalArgumentException("Details of the products must be provided.");
                        }

                        // The first request is the reference for the type and package-name checks
                        // applied to every request.
                        BillingRequest firstRequest = (BillingRequest) arrayList.get(0);
                        for (int k = 0; k < arrayList.size(); k++) {
                            BillingRequest request = (BillingRequest) arrayList.get(k);
                            if (request == null) {
                                throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                            }
                            // Every product after the first must share the first product's type,
                            // except that "play_pass_subs" may be mixed with any type.
                            if (k != 0) {
                                StoreProduct product = request.product;
                                if (!product.productType.equals(firstRequest.product.productType) && !product.productType.equals("play_pass_subs")) {
                                    throw new IllegalArgumentException("All products should have same ProductType.");
                                }
                            }
                        }
                        String packageName = firstRequest.product.json.optString("packageName");
                        // Package names must match the first product's "packageName" JSON field.
                        // The check is skipped when either side is "play_pass_subs", and an absent
                        // field reads as "" through optString.
                        for (BillingRequest request : (ArrayList<BillingRequest>) arrayList) {
                            if (!firstRequest.product.productType.equals("play_pass_subs")
                                    && !request.product.productType.equals("play_pass_subs")
                                    && !packageName.equals(request.product.json.optString("packageName"))
                            ) {
                                throw new IllegalArgumentException("All products must have the same package name.");
                            }
                        }

                        // FlowParams gathers the launch options. Here only productParamsList and
                        // hasPackageName carry data, while the account, profile and update fields
                        // are null, zero or false.
                        FlowParams flowParams = new FlowParams();
                        // A non-empty package name on the first product marks the flow as needing
                        // extra params. On a client without extraParamsSupported, that later ends
                        // the launch with EXTRA_PARAMS_UNSUPPORTED.
                        flowParams.hasPackageName = z && !((BillingRequest) arrayList.get(0)).product.json.optString("packageName").isEmpty();
                        flowParams.accountId = null;
                        flowParams.profileId = null;
                        // Both flags are computed from null arguments. TextUtils.isEmpty(null) is
                        // true, so hasOldSku is 0, hasExternalTransactionId is false and the
                        // exception cannot be thrown on this path.
                        int hasOldSku = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
                        boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
                        if (hasOldSku != 0 && hasExternalTransactionId) {
                            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                        }
                        // The update params hold no old purchase token, replacement mode 0 and no
                        // external transaction id. As a result, the extra-params check below can
                        // only be triggered by hasPackageName.
                        UpdateParams updateParams = new UpdateParams(0);
                        updateParams.oldPurchaseToken = null;
                        updateParams.replacementMode = 0;
                        updateParams.externalTransactionId = null;
                        flowParams.updateParams = updateParams;
                        flowParams.skuDetailsList = new ArrayList<>();
                        flowParams.offerPersonalized = false;
                        // The request list is passed through zzai.zzj, and the result is read back
                        // later as productParams, the list the launch bundle is built from.
                        flowParams.productParamsList = zzai.zzj(arrayList);

                        // The client is obtained for the activity in extra. Its feature flags
                        // decide which of the results below is posted.
                        StoreClient client = ((BillingManager) target).getClient((Activity) extra);
                        Activity activity = (Activity) extra;
                        // With no purchase listener registered, the event is only logged. No
                        // result is posted, because there is nobody to receive it.
                        if (client.broadcastManager == null || (PurchaseListener) client.broadcastManager.listener == null) {
                            client.logEvent(BillingLogPayloads.buildLogEvent(12, 2, BillingResponseCode.LISTENER_MISSING));
                            return unit;
                        }
                        // Each failure branch below logs the event and then posts the same
                        // PurchaseResult, so listeners and logs see the same outcome.
                        if (!client.isReady()) {
                            PurchaseResult result = BillingResponseCode.SERVICE_DISCONNECTED;
                            client.logEvent(BillingLogPayloads.buildLogEvent(2, 2, result));
                            client.postResult(result);
                        } else {
                            ArrayList skuDetailsList = new ArrayList<>();
                            skuDetailsList.addAll((ArrayList) flowParams.skuDetailsList);
                            List productParams = (zzai) flowParams.productParamsList;
                            Casts.requireType(zzan.zza(skuDetailsList, null));
                            // The first product request supplies the product id and type that are
                            // handed to the launch task, whichever path launches it.
                            BillingRequest firstParams = (BillingRequest) zzan.zza(productParams, null);
                            StoreProduct firstProduct = firstParams.product;
                            String productId = firstProduct.productId;
                            String productType = firstProduct.productType;
                            // Only products of type "subs" need subscription support. Any other
                            // type skips this check.
                            if (productType.equals("subs") && !client.subscriptionsSupported) {
                                zzb.zzk("BillingClient", "Current client doesn't support subscriptions.");
                                PurchaseResult result = BillingResponseCode.SUBSCRIPTIONS_UNSUPPORTED;
                                client.logEvent(BillingLogPayloads.buildLogEvent(9, 2, result));
                                client.postResult(result);
                            } else {
                                UpdateParams currentUpdate;
                                if (((String) flowParams.accountId != null || (String) flowParams.profileId != null
                                        || (currentUpdate = (UpdateParams) flowParams.updateParams).externalTransactionId != null
                                        || currentUpdate.replacementMode != 0 || flowParams.hasPackageName || flowParams.offerPersonalized)
                                        && !client.extraParamsSupported) {
                                    zzb.zzk("BillingClient", "Current client doesn't support extra params for buy intent.");
                                    PurchaseResult result = BillingResponseCode.EXTRA_PARAMS_UNSUPPORTED;
                                    client.logEvent(BillingLogPayloads.buildLogEvent(18, 2, result));
                                    client.postResult(result);
                                    return unit;
                                }
                                // skuDetailsList is always created empty in this path, so the
                                // multi-item check only guards against future use. Only the
                                // ProductDetails path that follows can launch a purchase here.
                                if (skuDetailsList.size() > 1 && !client.multiItemSupported) {
                                    zzb.zzk("BillingClient", "Current client doesn't support multi-item purchases.");
                                    PurchaseResult result = BillingResponseCode.MULTI_ITEM_UNSUPPORTED;
                                    client.logEvent(BillingLogPayloads.buildLogEvent(19, 2, result));
                                    client.postResult(result);
                                } else if (productParams.isEmpty() || client.productDetailsSupported) {
                                    Future future;
                                    int errorLogCode;
                                    // Clients that accept extra params get a full launch bundle.
                                    // Older ones fall back to a plain buy-intent request that
                                    // carries only product id and type.
                                    if (client.extraParamsSupported) {
                                        // These flags are read once from the client and its
                                        // pending-params configuration. They only decide which
                                        // boolean keys the bundle receives.
                                        boolean pendingSupported = client.pendingPurchasesSupported;
                                        boolean subscriptionPendingSupported = client.subscriptionPendingSupported;
                                        PendingParams pendingParams = client.pendingParams;
                                        boolean oneTimeEnabled = pendingParams.oneTimeEnabled;
                                        boolean prepaidEnabled = pendingParams.prepaidEnabled;
                                        boolean alternativeBilling = client.alternativeBillingEnabled;
                                        Bundle bundle = new Bundle();
                                        // The library version is the one key written into every
                                        // full launch bundle. All other keys depend on flags or
                                        // non-empty values.
                                        bundle.putString("playBillingLibraryVersion", client.libraryVersion);
                                        UpdateParams update = (UpdateParams) flowParams.updateParams;
                                        // Replacement mode 0 means no proration mode is sent. The
                                        // update params above set it to 0, so this key is left out
                                        // here.
                                        if (update.replacementMode != 0) {
                                            bundle.putInt("prorationMode", update.replacementMode);
                                        }
                                        if (!TextUtils.isEmpty((String) flowParams.accountId)) {
                                            bundle.putString("accountId", (String) flowParams.accountId);
                                        }
                                        if (!TextUtils.isEmpty((String) flowParams.profileId)) {
                                            bundle.putString("obfuscatedProfileId", (String) flowParams.profileId);
                                        }
                                        if (flowParams.offerPersonalized) {
                                            bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                                        }
                                        // Keys guarded by TextUtils.isEmpty(null) are never
                                        // written, because that test is true for null and the
                                        // negation is false.
                                        if (!TextUtils.isEmpty(null)) {
                                            bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                                        }
                                        if (!TextUtils.isEmpty(update.oldPurchaseToken)) {
                                            bundle.putString("oldSkuPurchaseToken", update.oldPurchaseToken);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            bundle.putString("oldSkuPurchaseId", null);
                                        }
                                        if (!TextUtils.isEmpty(update.externalTransactionId)) {
                                            bundle.putString("originalExternalTransactionId", update.externalTransactionId);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            bundle.putString("paymentsPurchaseParams", null);
                                        }
                                        // Pending purchases are requested only when the client
                                        // supports them and the pending-params configuration
                                        // enables them. One-time products and prepaid
                                        // subscriptions are checked separately.
                                        if (pendingSupported && oneTimeEnabled) {
                                            bundle.putBoolean("enablePendingPurchases", true);
                                        }
                                        if (subscriptionPendingSupported && prepaidEnabled) {
                                            bundle.putBoolean("enablePendingPurchaseForSubscriptions", true);
                                        }
                                        if (alternativeBilling) {
                                            bundle.putBoolean("enableAlternativeBilling", true);
                                        }
                                        if (!skuDetailsList.isEmpty()) {
                                            ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                            new ArrayList<>();
                                            new ArrayList<>();
                                            new ArrayList<>();
                                            new ArrayList<>();
                                            Iterator skuIterator = skuDetailsList.iterator();
                                            if (skuIterator.hasNext()) {
                                                Casts.requireType(skuIterator.next());
                                                throw null;
                                            }
                                            if (!skuDetailsTokens.isEmpty()) {
                                                bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                            }
                                            if (skuDetailsList.size() > 1) {
                                                ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                                                ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                                                if (1 < skuDetailsList.size()) {
                                                    Casts.requireType(skuDetailsList.get(1));
                                                    throw null;
                                                }
                                                bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                            }
                                        } else {
                                            // Capacity is productParams.size() - 1, which is 0 for
                                            // the single-product request built above. The lists
                                            // hold only the products after the first.
                                            ArrayList<String> additionalSkus = new ArrayList<>(productParams.size() - 1);
                                            ArrayList<String> additionalSkuTypes = new ArrayList<>(productParams.size() - 1);
                                            ArrayList<String> detailsTokens = new ArrayList<>();
                                            ArrayList<String> offerTokens = new ArrayList<>();
                                            ArrayList<String> serializedDocIds = new ArrayList<>();
                                            // A product adds its details token and serialized doc
                                            // id only when they are non-empty. Those two lists can
                                            // therefore end up shorter than productParams, unlike
                                            // the offer-token list.
                                            for (int k = 0; k < productParams.size(); k++) {
                                                BillingRequest params = (BillingRequest) productParams.get(k);
                                                StoreProduct product = params.product;
                                                if (!product.detailsToken.isEmpty()) {
                                                    detailsTokens.add(product.detailsToken);
                                                }
                                                // An offer token is added for every product,
                                                // including a null one, so SKU_OFFER_ID_TOKEN_LIST
                                                // stays index-aligned with productParams.
                                                offerTokens.add(params.offerToken);
                                                if (!TextUtils.isEmpty(product.serializedDocId)) {
                                                    serializedDocIds.add(product.serializedDocId);
                                                }
                                                // The first product travels as productId/productType
                                                // arguments to the task. Only later ones go into
                                                // additionalSkus and additionalSkuTypes.
                                                if (k > 0) {
                                                    additionalSkus.add(((BillingRequest) productParams.get(k)).product.productId);
                                                    additionalSkuTypes.add(((BillingRequest) productParams.get(k)).product.productType);
                                                }
                                            }
                                            bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                                            if (!detailsTokens.isEmpty()) {
                                                bundle.putStringArrayList("skuDetailsTokens", detailsTokens);
                                            }
                                            if (!serializedDocIds.isEmpty()) {
                                                bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                            }
                                            if (!additionalSkus.isEmpty()) {
                                                bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                            }
                                        }
                                        // The ProductDetails branch always puts
                                        // SKU_OFFER_ID_TOKEN_LIST, so this check fails every such
                                        // launch on a client without offerTokensSupported.
                                        if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.offerTokensSupported) {
                                            PurchaseResult result = BillingResponseCode.OFFER_TOKENS_UNSUPPORTED;
                                            client.logEvent(BillingLogPayloads.buildLogEvent(21, 2, result));
                                            client.postResult(result);
                                            return unit;
                                        }
                                        // hasSkuPackage records whether skuPackageName was added
                                        // to the bundle. It then feeds the choice of request
                                        // version below.
                                        int hasSkuPackage;
                                        if (!TextUtils.isEmpty(firstParams.product.json.optString("packageName"))) {
                                            bundle.putString("skuPackageName", firstParams.product.json.optString("packageName"));
                                            hasSkuPackage = 1;
                                        } else {
                                            hasSkuPackage = 0;
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            bundle.putString("accountName", null);
                                        }
                                        // If the launching activity's intent carries a non-empty
                                        // PROXY_PACKAGE extra, the bundle receives that package
                                        // name and its installed version name.
                                        Intent intent = activity.getIntent();
                                        if (intent == null) {
                                            zzb.zzk("BillingClient", "Activity's intent is null.");
                                        } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                            String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                                            bundle.putString("proxyPackage", proxyPackage);
                                            try {
                                                bundle.putString("proxyPackageVersion",
                                                        client.appContext.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                            } catch (PackageManager.NameNotFoundException e) {
                                                // A proxy package that is not installed is recorded
                                                // with this placeholder version, and the launch
                                                // continues.
                                                bundle.putString("proxyPackageVersion", "package not found");
                                            }
                                        }
                                        // The request version is picked by the first feature that
                                        // holds: ProductDetails support with products present,
                                        // then package-name support with a package set, then
                                        // pending-purchase support, else the lowest.
                                        int apiVersion = client.productDetailsSupported && !productParams.isEmpty() ? 17
                                                : client.packageNameSupported && hasSkuPackage != 0 ? 15
                                                : client.pendingPurchasesSupported ? 9 : 6;
                                        // The task runs on the client's handler with a 5000 ms
                                        // limit. The get below waits up to another 5000 ms, so a
                                        // stalled service ends as TIMEOUT rather than blocking
                                        // indefinitely.
                                        future = client.runAsync(new LaunchFlowTask(client, apiVersion, productId, productType, flowParams, bundle), 5000L, null, client.handler);
                                        errorLogCode = 78;
                                    } else {
                                        // Clients without extra-params support send only the
                                        // product id and type through a BuyIntentTask. Failures on
                                        // this path without a bundle are logged with code 80.
                                        future = client.runAsync(new BuyIntentTask(client, productId, productType, 2), 5000L, null, client.handler);
                                        errorLogCode = 80;
                                    }
                                    try {
                                        // A null future means the task could not be scheduled,
                                        // which is reported as SERVICE_DISCONNECTED.
                                        if (future == null) {
                                            PurchaseResult result = BillingResponseCode.SERVICE_DISCONNECTED;
                                            client.logEvent(BillingLogPayloads.buildLogEvent(25, 2, result));
                                            client.postResult(result);
                                            return unit;
                                        }
                                        // future.get blocks the thread running this callback until
                                        // the bundle arrives or the wait ends. startActivity below
                                        // therefore runs on that same thread.
                                        Bundle buyBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                        // The response code and debug message are read from the
                                        // returned bundle. Only code 0 continues to the purchase
                                        // screen, and every other code ends the launch with a
                                        // posted result.
                                        int responseCode = zzb.zzb(buyBundle, "BillingClient");
                                        String debugMessage = zzb.zzg(buyBundle, "BillingClient");
                                        if (responseCode != 0) {
                                            zzb.zzk("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                            PurchaseResult result = BillingResponseCode.fromCode(responseCode, debugMessage);
                                            // A failure carried inside a returned bundle is logged
                                            // under its own event code. The branch-specific code
                                            // (78 or 80) is used only when no bundle came back.
                                            client.logEvent(BillingLogPayloads.buildLogEvent(buyBundle != null ? 23 : errorLogCode, 2, result));
                                            client.postResult(result);
                                            return unit;
                                        }
                                        // Success hands the PendingIntent from "BUY_INTENT" to
                                        // ProxyBillingActivity, which shows the store UI. The
                                        // purchase outcome then arrives through the registered
                                        // listener, not here.
                                        Intent buyIntent = new Intent(activity, ProxyBillingActivity.class);
                                        buyIntent.putExtra("BUY_INTENT", (PendingIntent) buyBundle.getParcelable("BUY_INTENT"));
                                        // The buy intent is started from the activity in extra, so
                                        // this activity must still be able to start activities
                                        // when the wait ends.
                                        activity.startActivity(buyIntent);
                                    } catch (TimeoutException | CancellationException e) {
                                        zzb.zzl("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                                        PurchaseResult result = BillingResponseCode.TIMEOUT;
                                        client.logEvent(BillingLogPayloads.buildLogEvent(4, 2, result));
                                        client.postResult(result);
                                        return unit;
                                    } catch (Exception e) {
                                        // Any other exception, including an interrupted wait or a
                                        // failure reading the bundle, is reported as
                                        // SERVICE_DISCONNECTED with event code 5.
                                        zzb.zzl("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                                        PurchaseResult result = BillingResponseCode.SERVICE_DISCONNECTED;
                                        client.logEvent(BillingLogPayloads.buildLogEvent(5, 2, result));
                                        client.postResult(result);
                                        return unit;
                                    }
                                } else {
                                    zzb.zzk("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                                    PurchaseResult result = BillingResponseCode.PRODUCT_DETAILS_UNSUPPORTED;
                                    client.logEvent(BillingLogPayloads.buildLogEvent(20, 2, result));
                                    client.postResult(result);
                                }
                            }
                        }
                    }
                }
                // Every path of the purchase launch returns Unit. Callers learn the outcome only
                // through the posted PurchaseResult, or through the exceptions thrown by the
                // parameter checks.
                return unit;
            }
            case 19:
                onViewClick((View) obj);
                return unit;
            case 20: {
                // context receives every model passed in, whether or not it is found. target is
                // the sectioned list of String headers and GalleryModel items, and extra is the
                // MediaListActivity whose adapter items are updated too.
                GalleryModel obModel = (GalleryModel) obj;

                ((ArrayList) context).add(obModel);
                ArrayList arrayList = (ArrayList) target;
                Iterator iterator = arrayList.iterator();
                // wrongPos stays -1 when no GalleryModel has the same file path, and then neither
                // list changes. Paths are compared with null-safe equality, so two null paths
                // count as a match.
                int wrongPos = -1, index = 0;
                while (iterator.hasNext()) {
                    Object next = iterator.next();

                    if (next instanceof GalleryModel) {
                        boolean equal = Intrinsics.areEqual(((GalleryModel) next).getFilePath(), obModel.getFilePath());

                        if (equal) {
                            wrongPos = index;
                            break;

                        } else index++;

                    } else index++;
                }
                int position = wrongPos;
                if (position != -1) {
                    if (arrayList.size() > position) {
                        // Drop the date header if the removed item was the only one under it.
                        if (position > 0 && (arrayList.get(position - 1) instanceof String)) {
                            // For example, take [H1, A, H2, B]. Removing B at position 3, the last
                            // index, drops H2 at 2. Removing A at 1 drops H1, because index 2
                            // holds the String H2. A header followed by another item is kept.
                            if (position == arrayList.size() - 1) {
                                // The header goes first, while position still points at the item.
                                // removeIf does not depend on indices, so the later shift does no
                                // harm.
                                arrayList.remove(position - 1);

                            } else if (arrayList.get(position + 1) instanceof String) {
                                arrayList.remove(position - 1);

                            }
                        }
                        // Only the first path match drives the header check. removeIf then removes
                        // every entry the matcher accepts, both here and in the activity adapter's
                        // items.
                        CollectionsKt.removeAll(arrayList, new GalleryPathMatcher(8, obModel));

                        MediaListActivity mediaListActivity = (MediaListActivity) extra;

                        CollectionsKt.removeAll(mediaListActivity.getViewModel().adapter.items, new GalleryPathMatcher(9, obModel));
                    }
                }

                return unit;
            }
            // Id 22 is the AlbumListAdapter click handler, which runs in onViewClick's default
            // branch.
            case 22:
                onViewClick((View) obj);
                return unit;
            case 23:
                onError((Throwable) obj);
                return unit;
            // Any id without a case here, including 17, 21 and any value above 23, is treated as
            // an error callback and handled by onError's default branch.
            default:
                onError((Throwable) obj);
                return unit;
        }
    }

    /**
     * Places children during layout. Id 2 uses an offset computed by a lambda, id 3 uses fixed Dp
     * offsets, and any other id places the children of one measured line.
     */
    public final void arrangeItems(PlacementScope placementScope) {
        switch (id) {
            case 2: {
                OffsetLambdaNode offsetNode = (OffsetLambdaNode) context;
                // The offset lambda is evaluated each time placement runs, with the measure scope
                // from target, and extra is the child being placed.
                long j = ((IntPosition) offsetNode.offsetProvider.invoke((MeasureScope) target)).packedValue;
                // An RTL-aware node places relative to layout direction, mirroring x in
                // right-to-left layouts. Otherwise x is absolute.
                if (offsetNode.rtlAware) {
                    // The IntPosition packs x in the high 32 bits and y in the low 32. For
                    // example, j = (5L << 32) | 7 places at x = 5, y = 7.
                    PlacementScope.placeRelativeWithLayer(placementScope, (LayoutNode) extra, (int) (j >> 32), (int) (j & 4294967295L));
                } else {
                    PlacementScope.placeWithLayer(placementScope, (LayoutNode) extra, (int) (j >> 32), (int) (j & 4294967295L), null, 12);
                }
                break;
            }
            case 3: {
                // target is the child to place, and extra is the measure scope whose density
                // converts the node's offsets to pixels.
                OffsetNode node = (OffsetNode) context;
                if (node.rtlAware) {
                    // offsetX and offsetY are in Dp and are rounded to whole pixels with the
                    // measure scope's density before placing.
                    PlacementScope.placeRelative(placementScope, (LayoutNode) target, ((MeasureScope) extra).roundToPx(node.offsetX), ((MeasureScope) extra).roundToPx(node.offsetY));
                } else {
                    PlacementScope.place(placementScope, (LayoutNode) target, ((MeasureScope) extra).roundToPx(node.offsetX), ((MeasureScope) extra).roundToPx(node.offsetY));
                }
                break;
            }
            default: {
                LinearMeasurePolicy policy = (LinearMeasurePolicy) context;
                LineMeasureResult measureResult = (LineMeasureResult) target;
                // The layout direction is passed to every alignment call, so start and end
                // alignments can resolve differently in right-to-left layouts.
                LayoutDirection layoutDirection = ((MeasureScope) extra).getLayoutDirection();
                policy.getClass();
                // placeables and measurables are indexed across the whole layout, while
                // mainAxisPositions holds only this line. For example, with startIndex 3, child 5
                // reads mainAxisPositions[2].
                for (int i = measureResult.startIndex; i < measureResult.endIndex; i++) {
                    LayoutNode layoutNode = policy.placeables[i];
                    Object parentData = ((Measurable) policy.measurables.get(i)).getParentData();
                    ChildLayoutData childData = parentData instanceof ChildLayoutData ? (ChildLayoutData) parentData : null;

                    Alignment alignment;
                    // A child's own alignment from its parent data overrides the policy's default.
                    // Children without ChildLayoutData use the default.
                    if (childData == null || (alignment = childData.alignment) == null) {
                        alignment = policy.defaultAlignment;
                    }
                    // The cross-axis offset is computed from the space left beside the child. For
                    // example, a width of 40 in a cross size of 100 leaves 60 for the alignment to
                    // distribute.
                    int crossPosition = alignment.align(measureResult.crossAxisSize - layoutNode.width, layoutDirection);
                    // The aligned cross-axis offset is passed as the first coordinate and the
                    // line's main-axis position as the second.
                    PlacementScope.place(placementScope, layoutNode, crossPosition, measureResult.mainAxisPositions[i - measureResult.startIndex]);
                }
                break;
            }
        }
    }

    /**
     * Click handlers. Id 13 opens a paywall plan, id 19 handles an AlbumAdapter2 item and any
     * other id handles an AlbumListAdapter item. target is the clicked album where one is
     * involved.
     */
    public final void onViewClick(View view) {
        switch (id) {
            case 13: {
                PaywallAllDataModel paywallAllDataModel = (PaywallAllDataModel) context;

                // Without paywall data the listener is not called and a generic error toast is
                // shown instead.
                if (paywallAllDataModel.getPaywallDataModel() != null) {
                    ((PaywallPlanAdapter) target).listener.invoke(paywallAllDataModel);

                } else {
                    MultiLayoutBinding multiLayoutBinding = (MultiLayoutBinding) extra;

                    // The toast's context and message both come from the root view held in the
                    // binding in extra.
                    GalleryUtils.showToast(((ConstraintLayout) multiLayoutBinding.ratioRecycler).getContext(), ((ConstraintLayout) multiLayoutBinding.ratioRecycler).getContext().getString(R.string.something_went_wrong));
                }
                return;
            }
            case 19: {
                AlbumAdapter2 albumAdapter = (AlbumAdapter2) context;

                // In selection mode a tap toggles membership and the check icon, then notifies
                // through itemCallback. Outside it, a tap opens the album through listener.
                if (albumAdapter.isSelectionMode) {
                    // Membership is tested with contains, so it relies on AlbumModel equality, not
                    // on identity.
                    if (albumAdapter.selectedItems.contains((AlbumModel) target)) {
                        albumAdapter.selectedItems.remove((AlbumModel) target);
                        ((AppCompatImageView) ((AlbumGridItemBinding) extra).checkIcon).setImageResource(R.drawable.ic_un_check);
                    } else {
                        albumAdapter.selectedItems.add((AlbumModel) target);
                        ((AppCompatImageView) ((AlbumGridItemBinding) extra).checkIcon).setImageResource(R.drawable.ic_check);
                    }
                    // itemCallback runs after every toggle, whether the album was added or
                    // removed.
                    albumAdapter.itemCallback.invoke();
                } else {
                    albumAdapter.listener.invoke((AlbumModel) target);
                }
                return;
            }
            default: {
                AlbumListAdapter albumListAdapter = (AlbumListAdapter) context;
                // AlbumListAdapter updates the selection and the check view from extra itself,
                // through toggleSelection.
                if (albumListAdapter.isSelectionMode) {
                    albumListAdapter.toggleSelection((AlbumModel) target, (AppCompatImageView) extra);
                } else {
                    albumListAdapter.listener.invoke((AlbumModel) target);
                }
                return;
            }
        }
    }

    /**
     * Shows a finished preview bitmap and starts the next blur step. Id 10 works on a
     * BlurBgActivity and any other id on a BlurEditActivity. context is the activity, target a
     * resource closed on failure and extra the bitmap handed to the next job.
     */
    public final void invoke(Bitmap bitmap) {
        int i = id;
        // view stays null unless the failure path finds a binding, and only then is the overlay
        // hidden.
        View view = null;
        switch (i) {
            case 10:
                try {
                    // A bitmap that is already recycled is ignored. The progress indicator and
                    // preview are left unchanged.
                    if (!bitmap.isRecycled()) {
                        BlurBgActivity blurBgActivity = (BlurBgActivity) context;
                        CropPanelHolder cropPanelHolder = blurBgActivity.binding;
                        View view2 = cropPanelHolder != null ? cropPanelHolder.progressBar : null;

                        if (view2 != null) {
                            // 8 is View.GONE and 0 further down is View.VISIBLE.
                            view2.setVisibility(8);
                        }

                        CropPanelHolder cropPanelHolder2 = blurBgActivity.binding;
                        if (cropPanelHolder2 != null) {
                            AppCompatImageView appCompatImageView = cropPanelHolder2.confirmButton;

                            if (appCompatImageView != null) {
                                appCompatImageView.setImageBitmap(bitmap);
                            }
                        }

                        CropPanelHolder cropPanelHolder3 = blurBgActivity.binding;
                        View view1 = cropPanelHolder3 != null ? cropPanelHolder3.loadingAnimation : null;

                        if (view1 != null) {
                            view1.setVisibility(0);
                        }

                        // Blur processing starts on the IO scope only after the preview bitmap is
                        // shown and the loading animation is visible.
                        BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BlurBgLauncher((BlurBgActivity) context, (Bitmap) extra, null));

                    }

                } catch (OutOfMemoryError outOfMemoryError) {
                    // On OutOfMemoryError the resource in target is closed and a
                    // RecycleBitmapsContinuation job is launched with the bitmap. The overlay is
                    // then hidden, a message is shown and the activity finishes.
                    System.out.println(outOfMemoryError.getMessage());

                    ((ClosableResource) target).close();

                    BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecycleBitmapsContinuation((BlurBgActivity) context, bitmap, null));

                    CropPanelHolder cropPanelHolder = ((BlurBgActivity) context).binding;
                    if (cropPanelHolder != null) {
                        view = cropPanelHolder.overlay;
                    }
                    if (view != null) {
                        view.setVisibility(8);
                    }

                    String string = ((BlurBgActivity) context).getString(R.string.outofmemory_msg);
                    GalleryUtils.showToast(((BlurBgActivity) context), string);

                    ActivityUtils.finishActivity((BlurBgActivity) context);

                } catch (Exception e) {
                    // Any other exception only closes the resource and prints the message. The
                    // activity stays open and no message is shown to the user.
                    System.out.println(e.getMessage());

                    ((ClosableResource) target).close();
                }
                break;
            default:
                try {
                    // This mirrors id 10 with BlurEditActivity's ruler views, and it launches a
                    // BlurEditDelayJob instead.
                    if (!bitmap.isRecycled()) {
                        BlurEditActivity blurEditActivity = (BlurEditActivity) context;
                        RulerViews rulerViews = blurEditActivity.binding;
                        View view2 = rulerViews != null ? rulerViews.rulerFrame : null;
                        if (view2 != null) {
                            view2.setVisibility(8);
                        }
                        RulerViews rulerViews2 = blurEditActivity.binding;
                        if (rulerViews2 != null) {
                            AppCompatImageView appCompatImageView = rulerViews2.leftArrow;
                            if (appCompatImageView != null) {
                                appCompatImageView.setImageBitmap(bitmap);
                            }
                        }
                        RulerViews rulerViews3 = blurEditActivity.binding;
                        View view1 = rulerViews3 != null ? rulerViews3.loadingAnimation : null;
                        if (view1 != null) {
                            view1.setVisibility(0);
                        }
                        BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BlurEditDelayJob((BlurEditActivity) context, (Bitmap) extra, null));
                    }

                } catch (OutOfMemoryError outOfMemoryError) {
                    // The failure path matches id 10 but launches RecycleBitmapsCoroutine and
                    // hides contentFrame before finishing the BlurEditActivity.
                    System.out.println(outOfMemoryError.getMessage());

                    ((ClosableResource) target).close();

                    BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecycleBitmapsCoroutine((BlurEditActivity) context, bitmap, null));

                    RulerViews rulerViews = ((BlurEditActivity) context).binding;
                    if (rulerViews != null) {
                        view = rulerViews.contentFrame;
                    }
                    if (view != null) {
                        view.setVisibility(8);
                    }

                    String string = ((BlurEditActivity) context).getString(R.string.outofmemory_msg);
                    GalleryUtils.showToast(((BlurEditActivity) context), string);

                    ActivityUtils.finishActivity((BlurEditActivity) context);

                } catch (Exception e) {
                    System.out.println(e.getMessage());

                    ((ClosableResource) target).close();
                }
                break;
        }
    }

    /**
     * Failure handlers. Id 7 closes a message channel and drains it, id 23 reports one undelivered
     * element, and any other id reports the element held in target.
     */
    public final void onError(Throwable th) {
        int i = id;
        switch (i) {
            case 7: {
                ((Function1) context).invoke(th);

                // context is notified first, before the channel is closed. extra then receives
                // each drained element together with the same error.
                EventQueue eventQueue = (EventQueue) target;
                ((MessageChannel) eventQueue.channel).close(th);

                // Hands every element still queued to the undelivered-element callback.
                Unit unit;
                // Remaining queued elements are drained after close and each goes to extra
                // together with the closing error. The loop ends at the first empty or failed
                // receive.
                do {
                    Object element = ((MessageChannel) eventQueue.channel).tryReceive();
                    // A FailedResult counts as an empty receive, so it ends the loop instead of
                    // being passed to extra.
                    if (element instanceof FailedResult) {
                        element = null;
                    }

                    if (element == null) {
                        unit = null;

                    } else {
                        ((Function2) extra).invoke(element, th);
                        unit = Unit.INSTANCE;
                    }
                } while (unit != null);
                break;
            }

            case 23: {
                // NO_VALUE in context means there is no element to report, so no callback runs.
                if (context != QueueSymbols.NO_VALUE) {
                    // The callback is taken from the BufferedQueue in target, so the element goes
                    // to that queue's own handler. Its failure goes to the execution context in
                    // extra.
                    Function1 onUndelivered = ((BufferedQueue) target).onUndelivered;
                    NestingException undeliveredException = UndeliveredElements.callCatching(onUndelivered, context, null);
                    if (undeliveredException != null) {
                        ExceptionHandling.handle((ExecutionContext) extra, undeliveredException);
                    }
                }
                break;
            }

            default: {
                Function1 onUndelivered = (Function1) context;
                ExecutionContext executionContext = (ExecutionContext) extra;
                // A failure thrown by the undelivered-element callback is not rethrown. It is
                // passed to the execution context's exception handling instead.
                NestingException undeliveredException = UndeliveredElements.callCatching(onUndelivered, target, null);

                if (undeliveredException != null) {
                    ExceptionHandling.handle(executionContext, undeliveredException);
                }
                break;
            }
        }
    }

    /**
     * Handles a boolean outcome. Id 8 ignores the value and scans a saved file. Other ids record
     * whether a video is corrupt and update the full-screen viewer.
     */
    public final void invoke(boolean z) {
        int i = id;
        switch (i) {
            case 8:
                // If starting the scan throws, the activity's isSaving flag is cleared and the
                // message is printed.
                try {
                    // An empty path skips the scan. The listener is handed the path, activity and
                    // file for use after scanning.
                    if (((String) context).length() > 0) {
                        // Passing null mime types lets MediaScannerConnection take the type from
                        // the file.
                        MediaScannerConnection.scanFile((WelraTroResultSaveActivity) target, new String[]{(String) context}, null, new MediaScanListener2(0, (String) context, (WelraTroResultSaveActivity) target, (File) extra));
                    }
                } catch (Exception e) {
                    ((WelraTroResultSaveActivity) target).isSaving = false;
                    System.out.println(e.getMessage());
                }
                break;
            // The flag is stored on the GalleryModel in context as 1 for corrupt and 0 otherwise,
            // before any UI job is launched.
            default:
                ((GalleryModel) this.context).setVideoCorrupt(z ? 1 : 0);

                // All three jobs run on the media scope. target is the viewer's view binding and
                // extra is the MediaFullScreenActivity.
                CoroutineScope coroutineContext = GalleryUtils.mediaScope;
                // The progress bar is hidden in both outcomes. A corrupted video additionally
                // shows a toast.
                BuildersKt.launch(coroutineContext, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HideProgressBarAction((MainViews) target, null));

                if (z) {
                    BuildersKt.launch(coroutineContext, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowCorruptedVideoToast((MediaFullScreenActivity) extra, null));
                } else {
                    // Any exception while finding the holder is ignored, so a missing pager,
                    // holder or adapter only skips the thumbnail refresh.
                    try {
                        ViewGroup view = ((MainViews) target).contentPager;
                        View childAt = view != null ? view.getChildAt(0) : null;
                        // The pager's first child is expected to be its RecyclerView. The view
                        // holder at the current position is refreshed only if it is a
                        // ThumbnailHolder and the adapter exists.
                        RecyclerView recyclerView = childAt instanceof RecyclerView ? (RecyclerView) childAt : null;
                        // The holder is looked up at the position held in the view model's
                        // pendingCount.
                        Object viewHolder = recyclerView != null ? recyclerView.OooOoOO(((MediaFullScreenActivity) extra).getViewModel().pendingCount) : null;
                        if (viewHolder instanceof ThumbnailHolder) {
                            FullMediaAdapter fullMediaAdapter = ((MediaFullScreenActivity) extra).galleryData;
                            if (fullMediaAdapter != null) {
                                BuildersKt.launch(coroutineContext, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ThumbnailRefreshJob(fullMediaAdapter, (GalleryModel) this.context, ((ThumbnailHolder) viewHolder).binding, null));
                            }
                        }
                    } catch (Exception e3) {
                    }
                }
                break;
        }
    }

    // Builds a GalleryModel from the first cursor row and passes it (or null) to the callback.
    private void onMediaCursorLoaded(Object obj) {
        // context is an Android Context used for resources, target an optional GalleryDao and
        // extra the callback that receives the model or null.
        Cursor cursor = (Cursor) obj;
        Function1 function1 = (Function1) extra;
        try {
            if (cursor != null) {
                if (cursor.getCount() != 0) {
                    Context context = (Context) this.context;
                    cursor.moveToFirst();
                    // getColumnIndexOrThrow throws if a column is missing. That lands in the outer
                    // catch, and the callback then receives null.
                    long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID));
                    String filePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                    File file = new File(filePath);
                    String fileName = file.getName();
                    File parent = file.getParentFile();
                    String folderName = "";
                    // A file without a parent directory gets "" for both folder path and folder
                    // name.
                    String folderPath = (parent != null ? parent.getPath() : null) != null ? file.getParentFile().getPath() : "";
                    File parent2 = file.getParentFile();
                    if ((parent2 != null ? parent2.getName() : null) != null) {
                        folderName = file.getParentFile().getName();
                    }
                    // MediaStore may report timestamps in seconds.
                    long dataVal = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_ADDED));
                    // A 10-digit value is taken as seconds. For example, 1234567890 becomes
                    // 1234567890000 ms, while values of other lengths are kept as they are.
                    if (String.valueOf(dataVal).toString().length() == 10) {
                        dataVal = (1000 * dataVal);
                    }
                    long timeEdited = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_MODIFIED));
                    if (String.valueOf(timeEdited).toString().length() == 10) {
                        timeEdited = (1000 * timeEdited);
                    }
                    long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE));

                    // The constructor fills every field with defaults. The setters below overwrite
                    // only the fields read from the cursor or derived from them.
                    GalleryModel galleryModel = new GalleryModel(0L, null, null, null, null, null, 0L, 0L, 0, null, null, 0.0f, 0.0f, null, 0L, 0L, 0L, false, false, false, false, null, null, false, 0, null, false, null, 0L, 0, 0L, false, false, false, 0L, 0, false, false, false, false, false, false, null, 0.0f, 0, -1, 8191, null);
                    galleryModel.setId(id);
                    galleryModel.setFileName(fileName);
                    galleryModel.setFilePath(filePath);
                    galleryModel.setFolderName(folderName);
                    galleryModel.setFolderPath(folderPath);
                    galleryModel.setDate(dataVal);
                    galleryModel.setLastDate(timeEdited);
                    // cacheTime gets the modified time, the same value as lastDate.
                    galleryModel.setCacheTime(timeEdited);
                    galleryModel.setFileSize(size);


                    // The display date uses the modified time, not the date added. The format is
                    // fixed to English so month names do not follow the device locale.
                    SimpleDateFormat sdf2 = new SimpleDateFormat(context.getResources().getString(R.string.DD_MMM_YYYY), Locale.ENGLISH);
                    Date date = new Date();
                    date.setTime(timeEdited);
                    String format2 = sdf2.format(date);
                    galleryModel.setStringDate(format2);

                    Resources resources = context.getResources();

                    // The first test that matches wins, in the order image, video, GIF, raw, SVG,
                    // portrait, panorama, and an unmatched name gets 0. For example, a name
                    // containing "portrait" that passes isImage stays type 1.
                    if (MediaTypes.isImage(fileName, resources)) {
                        galleryModel.setMediaType(1);

                    } else if (MediaTypes.isVideo(fileName, context.getResources())) {
                        galleryModel.setMediaType(2);

                    } else if (MediaTypes.isGif(fileName)) {
                        galleryModel.setMediaType(4);

                    } else if (MediaTypes.isRawImage(fileName, context.getResources())) {
                        galleryModel.setMediaType(8);

                    } else if (StringsKt.endsWith(fileName, ".svg", true)) {
                        galleryModel.setMediaType(16);

                    } else if (StringsKt.contains(fileName, "portrait", true)) {
                        galleryModel.setMediaType(32);

                    } else if (MediaTypes.isPanorama(fileName)) {
                        galleryModel.setMediaType(64);

                    } else {
                        galleryModel.setMediaType(0);

                    }

                    // Duration is read only for video (type 2).
                    if (galleryModel.getMediaType() == 2) {
                        // The duration column is read only when the model is a video.
                        long duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DURATION));
                        galleryModel.setVideoDuration(duration);

                    }


                    // Width and height are parsed as integers. A null or non-numeric value throws
                    // here and skips the HD flag, portrait flag, dimension and relative path, but
                    // the model is still stored and delivered.
                    try {
                        String width = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.WIDTH));
                        String height = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.HEIGHT));
                        // "HD" needs both sides at least 2000: 2000x2000 qualifies, 2000x1999 does
                        // not.
                        if (Integer.parseInt(width) >= 2000 && Integer.parseInt(height) >= 2000) {
                            galleryModel.setResolution("HD");
                        }


                        // The portrait flag is set only for non-video items outside the four
                        // screenshot folder names. For other items it keeps its constructor
                        // default.
                        if (galleryModel.getMediaType() != 2 && !StringsKt.contains(galleryModel.getFolderPath(), context.getResources().getString(R.string.PICTURES_SCREENSHOT), false) && !StringsKt.contains(galleryModel.getFolderPath(), context.getResources().getString(R.string.PICTURES_SCREENSHOTS), false) && !StringsKt.contains(galleryModel.getFolderPath(), context.getResources().getString(R.string.DCIM_SCREENSHOT), false) && !StringsKt.contains(galleryModel.getFolderPath(), context.getResources().getString(R.string.DCIM_SCREENSHOTS), false)) {
                            // Portrait means height strictly greater than width, so a 3000x3000
                            // image gets false.
                            galleryModel.setPortrait(Integer.parseInt(height) > Integer.parseInt(width));
                        }

                        // The dimension is stored as width and height joined by "x", for example
                        // "4000x3000".
                        galleryModel.setDimension(width + "x" + height);
                        galleryModel.setRelativePath(AlbumPaths.resolveAlbumName(galleryModel, context));

                    } catch (Exception e) {
                        System.out.println(e.getMessage());
                    }

                    // The animation type is set after the inner try, so it is set even when the
                    // dimensions fail to parse.
                    galleryModel.setAnimatedType(GalleryUtils.getImageAnimationType(galleryModel.getMediaType(), galleryModel.getFilePath()));

                    // The row is stored before the callback runs, and storing is skipped when no
                    // DAO was supplied.
                    GalleryDao galleryDao = (GalleryDao) target;
                    if (galleryDao != null)
                        galleryDao.insert(galleryModel);

                    // The callback runs inside the outer try. If it throws, the catch below prints
                    // the message and invokes the same callback again with null.
                    function1.invoke(galleryModel);

                } else {
                    // The callback receives null for a null cursor, an empty cursor, or any
                    // exception while reading. Only the first row is ever read.
                    function1.invoke(null);
                }
            } else {
                function1.invoke(null);
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());
            function1.invoke(null);
        } finally {
            // The cursor is closed on every path, including after the callback runs.
            if (cursor != null) {
                if (!cursor.isClosed()) cursor.close();
            }
        }
    }

    /**
     * Only id 14 does work. It starts a StickerFetcher job with the token, the string in target
     * and the activity in extra. Every other id ignores the token.
     */
    public final void onNewToken(String str) {
        int i = id;
        switch (i) {
            case 14: {
                // The time is captured when the token arrives and passed to the job, not read when
                // the job runs.
                long currentTimeMillis = System.currentTimeMillis();

                // The job runs in the scope of the object that owns the callback.
                BuildersKt.launch(((AdManager) context), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StickerFetcher((AdManager) context, str, (String) target, (Activity) extra, currentTimeMillis, null));
                break;
            }
            default:
                break;
        }
    }
}
