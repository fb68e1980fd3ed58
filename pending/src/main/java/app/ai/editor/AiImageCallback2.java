package app.ai.editor;

import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.util.SparseArray;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.media3.ui.PlayerView;

import app.ai.avatar.adapter.ActionDispatcher2;
import app.ai.avatar.adapter.AvatarPackAdapter;
import app.ai.caption.CaptionRequestSuspendLambda;
import app.ai.caption.CaptionViewModel;
import app.ai.upload.AiRequestTask;
import app.ai.upload.NetworkAwareViewModel;
import app.avatar.upload.BitmapFaceScanner;
import app.billing.BillingProduct;
import app.billing.PricingInfo;
import app.billing2.BillingRepository;
import app.billing2.JsonSupport;
import app.cache.CacheEvictor;
import app.cache.CacheFactoryBuilder;
import app.cache.CacheStorage;
import app.callbacks4.BufferLoadControl;
import app.callbacks4.BufferLoadControlBuilder;
import app.callbacks4.ExoPlayerImpl;
import app.callbacks4.LoadControlFactory;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.compose.internal.ValueFlow;
import app.database.DatabaseHelper;
import app.datasource.DataSourceFactory;
import app.datasource.ExtractorsFactoryImpl;
import app.extractor.DefaultExtractorsFactory;
import app.face.Face;
import app.face.FaceLandmark;
import app.face.FaceLandmarks;
import androidx.activity.result.ActivityResultCallback;
import app.gallery.task.GalleryUtils;
import app.gallery.task.PlayerReadyListener;
import app.http.ApiRequest;
import app.http.FilePart;
import app.http.MultipartBodyFactory;
import app.http.RequestBody;
import app.http.TextPart;
import app.io.FileDeleter;
import app.lambda.ScanState;
import app.loader.DbUtil;
import app.media.MediaItem;
import app.mime.MediaTypes;
import app.source.MediaSource;
import app.source.ProgressiveMediaSourceFactory;
import app.topics.MultipartPartFactory;
import app.upstream.Allocator;
import app.vision.BitmapInput;

import com.google.gson.Gson;
import com.selrabex.common.utilities.subscription_module.data.BillingDataModel;
import com.selrabex.common.utilities.subscription_module.data.OneTimePurchaseOfferDetailsModel;
import com.selrabex.common.utilities.subscription_module.data.PaywallModel;
import com.selrabex.common.utilities.subscription_module.data.ProductDetailsModel;
import com.selrabex.common.utilities.subscription_module.data.SubscriptionOfferDetailsModel;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * A one-argument function whose behaviour is chosen by kind. The four Object fields have no fixed
 * type and mean something different for each kind, so a mismatched argument only fails at a cast
 * when invoke runs. Kind 0: target Animatable, context AdDisplayConstants, callback optional
 * Function1, data ScanState. Kind 1: target ActivityResultCallback, context Context, callback
 * BitmapFaceScanner, data BitmapInput. Kind 2: target PlayerView, context AvatarPackAdapter,
 * callback AppCompatImageView, data nullable URL String. Kind 3: target image File, context mask
 * File, callback NetworkAwareViewModel, data Activity. Kind 4: target image File, context
 * CaptionViewModel, callback Activity, data ActivityResultCallback. Kind 5: target BillingRepository,
 * context Context, data product List, callback Function1.
 */
public final class AiImageCallback2 extends Lambda implements Function1 {
    public final int kind;
    public final Object target;
    public final Object context;
    public final Object callback;
    public final Object data;

    public AiImageCallback2(Object target, Object context, Object callback, Object data, int kind) {
        // Arity 1 matches the single argument that invoke takes.
        super(1);
        this.kind = kind;
        this.target = target;
        this.context = context;
        this.callback = callback;
        this.data = data;
    }

    /**
     * Starts an upload coroutine once a token is available. Kind 3 sends an image together with a
     * mask. Every other kind sends a single image for captioning.
     */
    public final void launchEdit(String token) {
        int i = kind;
        Object obj4 = data;
        Object obj3 = callback;
        Object obj2 = context;
        Object obj = target;
        switch (i) {
            case 3:
                Intrinsics.checkNotNullParameter(token, "newToken");
                MultipartBodyFactory companion = ApiRequest.Companion;
                File file = (File) obj;
                TextPart mediaType = null;
                try {
                    mediaType = MediaTypes.parse("image/*");
                } catch (IllegalArgumentException e) {
                }
                companion.getClass();
                RequestBody requestBodyCreateRequestBody = MultipartBodyFactory.createRequestBody(file, mediaType);
                // The part names become the multipart field names sent with the request. Each
                // file's own name goes along unchanged.
                FilePart maskMagicEraserPart = MultipartPartFactory.createPart("magicEraser", file.getName(), requestBodyCreateRequestBody);
                File maskImageFile = (File) obj2;
                TextPart mediaType2 = null;
                try {
                    mediaType2 = MediaTypes.parse("image/*");
                } catch (IllegalArgumentException e2) {
                }
                RequestBody maskRequestBody = MultipartBodyFactory.createRequestBody(maskImageFile, mediaType2);
                FilePart maskMaskPart = MultipartPartFactory.createPart("mask", maskImageFile.getName(), maskRequestBody);
                // Taken after the parts are built and handed to the task together with them.
                long requestStartTime = System.currentTimeMillis();
                NetworkAwareViewModel viewModel = (NetworkAwareViewModel) obj3;
                Activity context = (Activity) obj4;
                BuildersKt.launch(viewModel, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AiRequestTask(viewModel, token, maskMagicEraserPart, maskMaskPart, context, requestStartTime, null));
                break;
            default:
                Intrinsics.checkNotNullParameter(token, "newToken");
                MultipartBodyFactory companion2 = ApiRequest.Companion;
                File file2 = (File) obj;
                TextPart mediaType3 = null;
                try {
                    mediaType3 = MediaTypes.parse("image/*");
                } catch (IllegalArgumentException e3) {
                }
                companion2.getClass();
                RequestBody requestBodyCreateRequestBody2 = MultipartBodyFactory.createRequestBody(file2, mediaType3);
                FilePart partCaptionPart = MultipartPartFactory.createPart("image", file2.getName(), requestBodyCreateRequestBody2);
                long startTime = System.currentTimeMillis();
                CaptionViewModel viewModel2 = (CaptionViewModel) obj2;
                BuildersKt.launch(viewModel2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CaptionRequestSuspendLambda(viewModel2, token, partCaptionPart, (Activity) obj3, (ActivityResultCallback) obj4, startTime, null));
                break;
        }
    }

    /**
     * Kind 1 checks face detection results. Every other kind merges billing products into the
     * repository and then queries subscription details.
     */
    public final void handleResults(List list) {
        int i = kind;
        Object obj4 = callback;
        Object obj3 = data;
        Object obj = target;
        Object obj2 = context;
        switch (i) {
            case 1:
                // Exactly one face is required. Zero faces and several faces each report FALSE
                // with their own message, so the result callback runs exactly once on every path.
                if (list.size() > 0) {
                    if (list.size() <= 1) {
                        // The list has exactly one element here, so this loop runs once.
                        for (Face face : (List<Face>) list) {
                            BitmapFaceScanner bridge = (BitmapFaceScanner) obj4;
                            Intrinsics.checkNotNull(face);
                            int rotationDegrees = ((BitmapInput) obj3).rotationDegrees;
                            ActivityResultCallback callback2 = (ActivityResultCallback) obj;
                            bridge.getClass();
                            PointF pointF;
                            FaceLandmark faceLandmark2;
                            PointF pointF2;
                            PointF pointF3;
                            PointF pointF4;
                            FaceLandmark faceLandmark5;
                            PointF pointF5;
                            boolean z4;
                            boolean z;
                            boolean z5;
                            boolean z3 = false;
                            boolean z2;
                            FaceLandmark faceLandmark6 = face.getLandmark(4);
                            if (faceLandmark6 == null) {
                                pointF = null;
                            } else {
                                pointF = faceLandmark6.position;
                            }
                            // Landmark 10 is looked up only when landmark 4 exists, and the pair
                            // counts only if both are present.
                            if (pointF != null && (faceLandmark2 = face.getLandmark(10)) != null) {
                                pointF2 = faceLandmark2.position;
                            } else {
                                pointF2 = null;
                            }
                            if (pointF2 == null) {
                                z4 = false;
                            } else {
                                z4 = true;
                            }
                            FaceLandmark faceLandmark7 = face.getLandmark(6);
                            if (faceLandmark7 == null) {
                                pointF3 = null;
                            } else {
                                pointF3 = faceLandmark7.position;
                            }
                            if (pointF3 == null) {
                                z = false;
                            } else {
                                z = true;
                            }
                            FaceLandmark faceLandmark8 = face.getLandmark(5);
                            if (faceLandmark8 == null) {
                                pointF4 = null;
                            } else {
                                pointF4 = faceLandmark8.position;
                            }
                            // Same pairing rule as above: landmark 11 counts only together with
                            // landmark 5.
                            if (pointF4 != null && (faceLandmark5 = face.getLandmark(11)) != null) {
                                pointF5 = faceLandmark5.position;
                            } else {
                                pointF5 = null;
                            }
                            if (pointF5 == null) {
                                z5 = false;
                            } else {
                                z5 = true;
                            }
                            SparseArray landmarks = face.landmarks;
                            // The contour stored under key 1 must exist and hold at least one
                            // point.
                            if ((FaceLandmarks) landmarks.get(1) != null) {
                                FaceLandmarks contour = (FaceLandmarks) landmarks.get(1);
                                Intrinsics.checkNotNull(contour);
                                List points = contour.points;
                                Intrinsics.checkNotNullExpressionValue(points, "getPoints(...)");
                                if (!((Collection) points).isEmpty()) {
                                    z3 = true;
                                }
                            }
                            z2 = z4 & z;
                            // All four checks must pass. A single missing landmark or an empty
                            // contour produces the keep-face-straight message.
                            if (z5 & z3 & z2) {
                                callback2.invoke(Boolean.TRUE, null);
                            } else {
                                callback2.invoke(Boolean.FALSE, GalleryUtils.getStringRes((Context) obj2, R.string.keep_face_straight));
                                return;
                            }
                        }
                        return;
                    }
                    ((ActivityResultCallback) obj).invoke(Boolean.FALSE, GalleryUtils.getStringRes((Context) obj2, R.string.multiple_face_detected));
                } else {
                    ((ActivityResultCallback) obj).invoke(Boolean.FALSE, GalleryUtils.getStringRes((Context) obj2, R.string.oops_face_not_detected));
                }
                break;
            default:
                // A null list skips the merge, but the subscription query below still runs.
                if (list != null) {
                    BillingRepository instance = (BillingRepository) obj;
                    Context context = (Context) obj2;
                    Lazy lazyInstance = BillingRepository.instance;
                    instance.getClass();
                    for (BillingProduct product : (List<BillingProduct>) list) {
                        String productId = product.productId;
                        Intrinsics.checkNotNullExpressionValue(productId, "getProductId(...)");
                        String subscriptionId = product.name;
                        Intrinsics.checkNotNullExpressionValue(subscriptionId, "getName(...)");
                        String description = product.description;
                        Intrinsics.checkNotNullExpressionValue(description, "getDescription(...)");
                        String displayName = product.title;
                        Intrinsics.checkNotNullExpressionValue(displayName, "getTitle(...)");
                        PricingInfo pricingInfo = product.getPricingInfo();
                        Gson gson = JsonSupport.gson;
                        String pricingInfoJson = gson.toJson(pricingInfo);
                        Intrinsics.checkNotNullExpressionValue(pricingInfoJson, "toJson(...)");
                        String pricingDetailsJson = gson.toJson(product.offerDetails);
                        Intrinsics.checkNotNullExpressionValue(pricingDetailsJson, "toJson(...)");
                        PricingInfo pricingInfo1 = product.getPricingInfo();
                        String formattedPrice = pricingInfo1 == null ? null : pricingInfo1.formattedPrice;
                        PricingInfo pricingInfo2 = product.getPricingInfo();
                        String priceCurrencyCode = pricingInfo2 == null ? null : pricingInfo2.currencyCode;
                        PricingInfo pricingInfo3 = product.getPricingInfo();
                        Long priceAmountMicros = pricingInfo3 == null ? null : pricingInfo3.priceMicros;
                        // The same one-time label fills both text fields of BillingDataModel.
                        String string = context.getString(R.string.paylib_one_time);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        Float priceAmount = priceAmountMicros == null ? null : Float.valueOf(priceAmountMicros.longValue() / 1000000 / 1.0f);
                        String str = string;
                        String data2 = gson.toJson(product);
                        Intrinsics.checkNotNullExpressionValue(data2, "toJson(...)");
                        ProductDetailsModel productDetailsModel = new ProductDetailsModel(productId, "inapp", null, displayName, description, subscriptionId, data2, 4, null);
                        SubscriptionOfferDetailsModel model = new SubscriptionOfferDetailsModel(pricingDetailsJson, null, null, null, null, null, null, null, 254, null);
                        OneTimePurchaseOfferDetailsModel model2 = new OneTimePurchaseOfferDetailsModel(pricingInfoJson, formattedPrice, priceCurrencyCode, priceAmountMicros);
                        BillingDataModel model3 = new BillingDataModel(null, Float.valueOf(1.0f), str, str, null, priceAmount, 17, null);
                        PaywallModel model4 = new PaywallModel(productDetailsModel, model, model2, model3, null, 16, null);
                        // Duplicate detection rests on PaywallModel.equals. A product delivered
                        // again with equal data is not added a second time.
                        if (!instance.paywallModels.contains(model4)) {
                            instance.paywallModels.add(model4);
                        }
                    }
                }
                BillingRepository instance2 = (BillingRepository) obj;
                Context context2 = (Context) obj2;
                List products = (List) obj3;
                Function1 onFocused = (Function1) obj4;
                Lazy lazyInstance2 = BillingRepository.instance;
                instance2.getClass();
                Collection productsCollection = products;
                // A null or empty product list sends no query at all.
                if (productsCollection != null && !productsCollection.isEmpty()) {
                    instance2.queryProductDetailsForIds(context2, "subs", products, new ActionDispatcher2(24, instance2, onFocused));
                    break;
                }
                break;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 3 and 4 share launchEdit, and kinds 1 and 5 share handleResults. Those methods
        // branch on kind again, so any unlisted kind number ends up in their default branches and
        // is treated as caption or billing work.
        switch (kind) {
            case 1:
                handleResults((List) obj);
                return Unit.INSTANCE;
            case 0:
                ClickHandler animationScope = (ClickHandler) obj;
                Animatable animatable = (Animatable) target;
                AnimationContinuation.checkCompatible(animationScope, animatable.animationState);
                ValueFlow valueFlow = animationScope.state;
                Object value = valueFlow.getValue();
                // If clamping leaves the value unchanged, only the callback runs. Loading,
                // onComplete and the finished flag are then left untouched.
                Object targetValue = Animatable.clampToBounds(animatable, value);
                boolean z = Intrinsics.areEqual(targetValue, valueFlow.getValue());
                Object obj2 = callback;
                if (z) {
                    Function1 function1 = (Function1) obj2;
                    if (function1 != null) {
                        function1.invoke(animatable);
                    }
                } else {
                    // Both states get the clamped value before the callback runs, so the callback
                    // sees it. The finished flag is set last, after onComplete.
                    animatable.animationState.animatedValue.setValue(targetValue);
                    ((AdDisplayConstants) context).valueState.setValue(targetValue);
                    Function1 function12 = (Function1) obj2;
                    if (function12 != null) {
                        function12.invoke(animatable);
                    }
                    animationScope.loading.setValue(Boolean.FALSE);
                    animationScope.onComplete.invoke();
                    ((ScanState) data).finished = true;
                }
                return Unit.INSTANCE;
            case 2:
                // With FALSE nothing is built and the view is left without a player.
                if (((Boolean) obj).booleanValue()) {
                    PlayerView playerView = (PlayerView) target;
                    Context context2 = ((AvatarPackAdapter) context).activity;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) callback;
                    String str = (String) data;
                    // A null URL is replaced with an empty string, so fromUri never receives null.
                    if (str == null) {
                        str = "";
                    }
                    boolean z2 = GalleryUtils.isRatingPrompted;
                    Intrinsics.checkNotNullParameter(playerView, "<this>");
                    Intrinsics.checkNotNullParameter(context2, "activity");
                    Intrinsics.checkNotNullParameter(appCompatImageView, "aiBgImage");
                    Allocator defaultAllocator = new Allocator(20);
                    // These checks must stay in step with the constructor values below. Both
                    // playback thresholds (500 and 1500) must be at least 0 and at most
                    // minBufferMs (3000), and minBufferMs must be at most maxBufferMs (8000). If a
                    // constructor number changes without its check, an inconsistent setting goes
                    // through.
                    BufferLoadControl.assertGreaterOrEqual(500, 0, "bufferForPlaybackMs", "0");
                    BufferLoadControl.assertGreaterOrEqual(1500, 0, "bufferForPlaybackAfterRebufferMs", "0");
                    BufferLoadControl.assertGreaterOrEqual(3000, 500, "minBufferMs", "bufferForPlaybackMs");
                    BufferLoadControl.assertGreaterOrEqual(3000, 1500, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
                    BufferLoadControl.assertGreaterOrEqual(8000, 3000, "maxBufferMs", "minBufferMs");
                    BufferLoadControl bufferControl = new BufferLoadControl(defaultAllocator, 3000, 8000, 500, 1500, -1, true);
                    BufferLoadControlBuilder defaultRenderersFactory = new BufferLoadControlBuilder(playerView.getContext());
                    // Requires that the builder has not been built yet, so the load control must
                    // be set before build is called below.
                    DbUtil.requireTrue(!defaultRenderersFactory.built);
                    defaultRenderersFactory.loadControlFactory = new LoadControlFactory(bufferControl, 1);
                    ExoPlayerImpl build = defaultRenderersFactory.build();
                    PlayerReadyListener readyListener = new PlayerReadyListener(appCompatImageView, playerView, build);
                    // The listener is added before media is set and prepared, so it is already
                    // registered when preparation starts.
                    build.listeners.add(readyListener);
                    build.setRepeatMode(1);
                    DataSourceFactory defaultDatasourceFactory = new DataSourceFactory(playerView.getContext());
                    CacheFactoryBuilder cacheFactoryBuilder = new CacheFactoryBuilder();
                    cacheFactoryBuilder.extractorsFactory = new ExtractorsFactoryImpl();
                    // Double-checked creation. One cache, held statically, is shared by every
                    // player built here. The second check inside the lock stops two threads from
                    // each creating a cache over the same directory and database.
                    if (DbUtil.cacheInstance == null) {
                        synchronized (CacheStorage.class) {
                            if (DbUtil.cacheInstance == null) {
                                File file = context2.getCacheDir().getAbsoluteFile();
                                Intrinsics.checkNotNullExpressionValue(file, "getAbsoluteFile(...)");
                                File cacheDir = FileDeleter.createCacheDir(file);
                                CacheEvictor cacheEvictor = new CacheEvictor();
                                // Uses the application context, so the statically held cache does
                                // not keep the activity alive.
                                DatabaseHelper databaseProvider = new DatabaseHelper(context2.getApplicationContext(), "exoplayer_internal.db", null, 1);
                                DbUtil.cacheInstance = new CacheStorage(cacheDir, cacheEvictor, databaseProvider);
                            }
                        }
                    }
                    CacheStorage cacheStorage = DbUtil.cacheInstance;
                    Intrinsics.checkNotNull(cacheStorage);
                    cacheFactoryBuilder.cache = cacheStorage;
                    cacheFactoryBuilder.upstreamFactory = defaultDatasourceFactory;
                    cacheFactoryBuilder.flags = 2;
                    MediaSource cacheSource = new ProgressiveMediaSourceFactory(cacheFactoryBuilder, new DefaultExtractorsFactory()).createMediaSource(MediaItem.fromUri(str));
                    build.clearMediaItems();
                    // The player gets only this one source; earlier items are cleared first.
                    List<MediaSource> mediaSourceList = Collections.singletonList(cacheSource);
                    build.clearMediaItems();
                    build.setMediaSources(mediaSourceList);
                    build.prepare();
                    // Playback starts muted.
                    build.setVolume(0.0f);
                    playerView.setPlayer(build);
                }
                return Unit.INSTANCE;
            case 3:
                launchEdit((String) obj);
                return Unit.INSTANCE;
            case 4:
                launchEdit((String) obj);
                return Unit.INSTANCE;
            default:
                handleResults((List) obj);
                return Unit.INSTANCE;
        }
    }

    /**
     * Billing variant with kind fixed at 5. Note the argument order: data comes before callback,
     * unlike in the general constructor.
     */
    public AiImageCallback2(BillingRepository target, Context context, List data, Function1 callback) {
        super(1);
        this.kind = 5;
        this.target = target;
        this.context = context;
        this.data = data;
        this.callback = callback;
    }
}
