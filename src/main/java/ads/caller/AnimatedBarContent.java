/*
 * Builds and renders an animated bar as a three-argument composable lambda that receives a packed
 * size, a composer and change flags. It converts the size to pixels, then keeps remembered state
 * across recompositions: the marker position, a visibility flag, an overscroll effect and a
 * coroutine scope. It starts jobs that drive those states from progressProvider and animationSpec.
 * It builds draw modifiers from the overscroll animation and the position, and hands them with the
 * caller's slot contents to CursorUtil.render. The replaceable groups must open and close in the
 * same order on every call so that each remembered slot lines up with its earlier value.
 */
package ads.caller;

import androidx.compose.foundation.layout.FillElement;

import app.alignment.DispatchMode;
import app.alignment.LayoutModifier;
import app.analytics.AnalyticsLogger;
import app.callbacks3.CompositionLocals;
import app.callbacks3.StateReadLambda;
import app.compose.internal.AnimatedState;
import app.compose.internal.CompositionLocalKey;
import app.compose.internal.Composer;
import app.compose.internal.ComposerImpl;
import app.compose.internal.ComposerKeys;
import app.compose.internal.IndicatorRenderer;
import app.compose.internal.SnapshotPolicy;
import app.compose.internal.StateHolder;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import app.context.CompositionKeyKind;
import app.context.SlotTable;
import app.coroutines.JobKey;
import app.coroutines.ReaderWrapper;
import app.effects.EffectRunner;
import app.encoder.compose.ComposableLambda;
import app.flow.MultiActionLambda2;
import app.functions.Callback;
import app.functions.ClickListener;
import app.functions.FunctionBlock;
import app.geometry.LayoutUtils;
import app.geometry.PackedVector;
import app.loader.DbUtil;
import app.media.tasks.BitmapUtilsKt;
import app.nodes.LayoutNode;
import miretix.util.NotificationUtils;
import app.sqlquery.CursorUtil;
import app.text.layout.EmptySlot;
import app.units.DensityMeasure;
import app.units.LayoutDirectionEnum;

/**
 * Holds the caller's slot contents and settings; invoke reads them on every recomposition, and
 * animatedValue is shared with the launch job, the indicator listener and the content lambda.
 */
public final class AnimatedBarContent extends Lambda implements ClickListener {
    public final float barWidth;
    public final Function1 progressProvider;
    public final Function0 animationSpec;
    /**
     * When true, the bar modifier ends with the modifier returned from attaching the animate
     * block; when false it ends with DispatchMode.DEFAULT.
     */
    public final boolean reversed;
    /**
     * Used both as the key of the indicator effect and as an argument to its listener, so changing
     * it rebuilds that listener.
     */
    public final boolean showIndicator;
    public final FunctionBlock trackContent;
    public final FunctionBlock indicatorContent;
    public final ClickListener startContent;
    public final ClickListener endContent;
    public final OverlayContent overlayContent;
    public final AnimatedState animatedValue;
    public final Callback modifierFactory;

    public AnimatedBarContent(float barWidth, Function1 progressProvider, Function0 animationSpec,
                              boolean reversed, boolean showIndicator,
                              FunctionBlock trackContent, FunctionBlock indicatorContent,
                              ClickListener startContent, ClickListener endContent,
                              OverlayContent overlayContent, AnimatedState animatedValue,
                              Callback modifierFactory) {
        // The arity of three matches invoke's packed size, composer and change flags.
        super(3);
        this.barWidth = barWidth;
        this.progressProvider = progressProvider;
        this.animationSpec = animationSpec;
        this.reversed = reversed;
        this.showIndicator = showIndicator;
        this.trackContent = trackContent;
        this.indicatorContent = indicatorContent;
        this.startContent = startContent;
        this.endContent = endContent;
        this.overlayContent = overlayContent;
        this.animatedValue = animatedValue;
        this.modifierFactory = modifierFactory;
    }

    // Reads the packed position value held by the state.
    public static final long readAnimatedLong(AnimatedState animated) {
        // Throws ClassCastException if the state holds anything other than a PackedVector.
        return ((PackedVector) animated.getValue()).packedValue;
    }

    @Override
    public final Object invoke(Object packed, Object composer, Object changedFlags) {
        long sizeBits = ((LayoutUtils) packed).packedValue;
        Composer composerArg = (Composer) composer;
        int intValue = ((Number) changedFlags).intValue();
        // If the three bits under 0xe are zero, the caller did not report on the size, so the
        // composer is asked: 4 if it changed, 2 if not; the result is then masked to 0x5b.
        // Example: incoming flags 16 with an unchanged size give 16 or 2 = 18, which allows
        // skipping; a changed size gives 20, which forces the body to run.
        int dirty = ((intValue & 0xe) == 0 ? intValue | (((ComposerImpl) composerArg).changedLong(sizeBits) ? 4 : 2) : intValue)
                & 0x5b;
        Unit unit = Unit.INSTANCE;
        // Nothing changed and the composer allows skipping: jump to the end of the group.
        if (dirty == 18) {
            ComposerImpl impl = (ComposerImpl) composerArg;
            if (impl.isSkipping()) {
                impl.skipToGroupEnd();
                return unit;
            }
        }
        float width = LayoutUtils.getWidth(sizeBits);
        float height = LayoutUtils.getHeight(sizeBits);
        CompositionLocalKey densityKey = CompositionLocals.localDensity;
        ComposerImpl composerImpl = (ComposerImpl) composerArg;
        DensityMeasure density = (DensityMeasure) composerImpl.consume(densityKey);
        // Both pixel sizes are passed to the size modifier and to render.
        float barWidthPx = density.toPx(width);
        float barHeightPx = density.toPx(height);
        composerImpl.startReplaceableGroup(2032411843);
        Object positionState = composerImpl.rememberedValue();
        EmptySlot emptySlot = ComposerKeys.EMPTY;
        SnapshotPolicy policy = SnapshotPolicy.INSTANCE;
        float barWidthDp = barWidth;
        // Runs only on the first composition: x starts at DbUtil.clamp(100, barWidth, width) and y
        // at half the height.
        if (positionState == emptySlot) {
            long packedSize = AnalyticsLogger.packVector(DbUtil.clamp(100.0F, barWidthDp, width),
                    height / 2.0F);
            positionState = AnalyticsLogger.createState(new PackedVector(packedSize), policy);
            composerImpl.updateRememberedValue(positionState);
        }
        AnimatedState position = (AnimatedState) positionState;
        composerImpl.endReplaceableGroup(false);
        // Runs on every pass, so a new width moves the remembered x without recreating the state;
        // this state write happens during composition.
        long animatedSize = PackedVector.copy(readAnimatedLong(position),
                DbUtil.clamp(100.0F, barWidthDp, width), 2);
        position.setValue(new PackedVector(animatedSize));
        composerImpl.startReplaceableGroup(2032422056);
        Object visibleState = composerImpl.rememberedValue();
        // Starts false and is passed only to TransitionRunJob, which is the only code here that
        // can change it.
        if (visibleState == emptySlot) {
            visibleState = AnalyticsLogger.createState(Boolean.FALSE, policy);
            composerImpl.updateRememberedValue(visibleState);
        }
        AnimatedState visible = (AnimatedState) visibleState;
        composerImpl.endReplaceableGroup(false);
        composerImpl.startReplaceableGroup(-1613315051);
        composerImpl.startReplaceableGroup(-568037994);
        // The key is always Unit.INSTANCE, the same object on every call, so in practice the
        // effect is built once, when the slot is empty.
        boolean unitChanged = composerImpl.changed(unit);
        Object overscrollState = composerImpl.rememberedValue();
        if (unitChanged || overscrollState == emptySlot) {
            overscrollState = new OverscrollEffect(1.0F, 0.0F, 1.0F, 5.0F, true, true, false, true);
            composerImpl.updateRememberedValue(overscrollState);
        }
        OverscrollEffect overscrollEffect = (OverscrollEffect) overscrollState;
        composerImpl.endReplaceableGroup(false);
        composerImpl.endReplaceableGroup(false);
        composerImpl.startReplaceableGroup(773894976);
        composerImpl.startReplaceableGroup(-492369756);
        Object stateHolder = composerImpl.rememberedValue();
        // Built once: the effect context's Job is wrapped in a ReaderWrapper and combined with
        // CompositionKeyKind into the context of a StateHolder. Its scope is then reused by both
        // overscroll jobs.
        if (stateHolder == emptySlot) {
            CompositionKeyKind keyKind = CompositionKeyKind.INSTANCE;
            JobKey jobKey = JobKey.INSTANCE;
            SlotTable slotTable = composerImpl.parentContext.effectContext();
            Job job = (Job) slotTable.get(jobKey);
            CoroutineContext coroutineContext = NotificationUtils.create(
                    slotTable.plus(new ReaderWrapper(job)).plus(keyKind));
            stateHolder = new StateHolder(coroutineContext);
            composerImpl.updateRememberedValue(stateHolder);
        }
        composerImpl.endReplaceableGroup(false);
        CoroutineScope scope = ((StateHolder) stateHolder).scope;
        composerImpl.endReplaceableGroup(false);
        DispatchMode dispatchMode = DispatchMode.DEFAULT;
        // The returned modifier is not kept; only the attach call matters here.
        EffectRunner.attach(dispatchMode, new FlowCollectJob(scope, overscrollEffect, null));
        composerImpl.startReplaceableGroup(2032447919);
        Function1 provider = progressProvider;
        // Uses non-short-circuit |, so every changed check runs on each pass; any one key changing
        // rebuilds the launch job.
        boolean keysChanged = composerImpl.changed(provider)
                | composerImpl.changedFloat(width)
                | composerImpl.changed(animationSpec);
        Object launchObj = composerImpl.rememberedValue();
        if (keysChanged || launchObj == emptySlot) {
            // Receives position and visible, so this job is what moves the marker and toggles
            // visibility.
            TransitionRunJob launchJob = new TransitionRunJob(position, visible, progressProvider,
                    animationSpec, width, animatedValue, null);
            composerImpl.updateRememberedValue(launchJob);
            launchObj = launchJob;
        }
        FunctionBlock animateBlock = (FunctionBlock) launchObj;
        composerImpl.endReplaceableGroup(false);
        // This modifier is used later only when reversed is true.
        LayoutModifier dragModifier = EffectRunner.attach(dispatchMode, animateBlock);
        OverscrollEffect effect;
        // Binds effect to the remembered overscroll effect, and the chain job runs in the shared
        // scope.
        EffectRunner.attach(dispatchMode, new ResolveChainJob(scope, effect = overscrollEffect, null));
        composerImpl.startReplaceableGroup(2032492412);
        boolean effectChanged = composerImpl.changed(effect);
        Object effectLambdaObj = composerImpl.rememberedValue();
        if (effectChanged || effectLambdaObj == emptySlot) {
            // Rebuilt only when the overscroll effect object differs from the last pass.
            effectLambdaObj = new MultiActionLambda2(effect, 2);
            composerImpl.updateRememberedValue(effectLambdaObj);
        }
        Function1 effectLambda = (Function1) effectLambdaObj;
        composerImpl.endReplaceableGroup(false);
        LayoutModifier effectModifier =
                androidx.compose.ui.graphics.HISPj7KHQ7.SJowARcXwM(dispatchMode, effectLambda);
        float startX;
        // In right-to-left layouts the x is measured from the right edge: with width 300 and x
        // 100, startX is 200.
        if ((LayoutDirectionEnum) composerImpl.consume(CompositionLocals.localLayoutDirection)
                == LayoutDirectionEnum.Rtl) {
            startX = width - PackedVector.getX(((PackedVector) position.getValue()).packedValue);
        } else {
            startX = PackedVector.getX(((PackedVector) position.getValue()).packedValue);
        }
        // These two animation values are read only as keys below; they are not passed to
        // PathDrawer, but any change in them rebuilds both path states.
        float progressValue = ((Number) effect.progressAnimation.internalState.valueState.getValue()).floatValue();
        long lastSize = ((PackedVector) effect.offsetAnimation.internalState.valueState.getValue()).packedValue;
        composerImpl.startReplaceableGroup(2032505691);
        boolean indicatorKeysChanged = composerImpl.changedFloat(startX)
                | composerImpl.changedFloat(progressValue)
                | composerImpl.changedLong(lastSize);
        Object indicatorState = composerImpl.rememberedValue();
        if (indicatorKeysChanged || indicatorState == emptySlot) {
            // Both path states share the same keys and differ only in PathDrawer's second
            // argument, 1 here and 0 below.
            indicatorState = AnalyticsLogger.createState(new LayoutNode(new PathDrawer(startX, 1)), policy);
            composerImpl.updateRememberedValue(indicatorState);
        }
        AnimatedState indicatorAnim = (AnimatedState) indicatorState;
        composerImpl.endReplaceableGroup(false);
        composerImpl.startReplaceableGroup(2032519659);
        boolean reverseKeysChanged = composerImpl.changedFloat(startX)
                | composerImpl.changedFloat(progressValue)
                | composerImpl.changedLong(lastSize);
        Object reverseStateObj = composerImpl.rememberedValue();
        if (reverseKeysChanged || reverseStateObj == emptySlot) {
            reverseStateObj = AnalyticsLogger.createState(new LayoutNode(new PathDrawer(startX, 0)), policy);
            composerImpl.updateRememberedValue(reverseStateObj);
        }
        AnimatedState reverseAnim = (AnimatedState) reverseStateObj;
        composerImpl.endReplaceableGroup(false);
        // The bar is sized in pixels, then followed by either the default dispatch mode or the
        // drag modifier, depending on reversed.
        LayoutModifier barModifier = androidx.compose.ui.draw.HISPj7KHQ7
                .Wja3o2vx62(androidx.compose.foundation.layout.Wja3o2vx62.OyIbF7L6XB(barWidthPx, barHeightPx))
                .then(!reversed ? dispatchMode : dragModifier);
        boolean showIndicatorValue = showIndicator;
        // The boxed value is the effect key passed to runEffect.
        Boolean showIndicatorBox = showIndicatorValue;
        composerImpl.startReplaceableGroup(2032544729);
        boolean indicatorArgsChanged = composerImpl.changedBoolean(showIndicatorValue)
                | composerImpl.changedFloat(width)
                | composerImpl.changed(provider);
        Object indicatorBlockObj = composerImpl.rememberedValue();
        if (indicatorArgsChanged || indicatorBlockObj == emptySlot) {
            // Only showIndicator, width and provider are keys; position and animatedValue are
            // captured from the first pass that builds the listener.
            NoOpListener listener = new NoOpListener(showIndicator, progressProvider, position,
                    width, animatedValue, null);
            composerImpl.updateRememberedValue(listener);
            indicatorBlockObj = listener;
        }
        FunctionBlock indicatorBlock = (FunctionBlock) indicatorBlockObj;
        composerImpl.endReplaceableGroup(false);
        IndicatorRenderer.runEffect(showIndicatorBox, indicatorBlock, composerImpl);
        composerImpl.startReplaceableGroup(2032582507);
        boolean indicatorAnimChanged = composerImpl.changed(indicatorAnim);
        Object trackLambdaObj = composerImpl.rememberedValue();
        if (indicatorAnimChanged || trackLambdaObj == emptySlot) {
            // Rebuilt only when the path state object is replaced, which happens when startX,
            // progress or size changes.
            trackLambdaObj = new StateReadLambda(indicatorAnim, 3);
            composerImpl.updateRememberedValue(trackLambdaObj);
        }
        Function1 trackLambda = (Function1) trackLambdaObj;
        composerImpl.endReplaceableGroup(false);
        // The same fill element is the base of both the track and the overscroll draw modifiers.
        FillElement fillElement = androidx.compose.foundation.layout.Wja3o2vx62.Wja3o2vx62_2;
        LayoutModifier fillModifier = androidx.compose.ui.graphics.HISPj7KHQ7
                .SJowARcXwM(fillElement, trackLambda);
        composerImpl.startReplaceableGroup(2032589066);
        boolean overscrollChanged = composerImpl.changed(reverseAnim);
        Object overscrollLambdaObj = composerImpl.rememberedValue();
        if (overscrollChanged || overscrollLambdaObj == emptySlot) {
            overscrollLambdaObj = new StateReadLambda(reverseAnim, 2);
            composerImpl.updateRememberedValue(overscrollLambdaObj);
        }
        Function1 overscrollLambda = (Function1) overscrollLambdaObj;
        composerImpl.endReplaceableGroup(false);
        LayoutModifier overscrollModifier = androidx.compose.ui.graphics.HISPj7KHQ7
                .SJowARcXwM(fillElement, overscrollLambda);
        // Wraps CallerAdLoader, which gets modifierFactory and the shared animatedValue, as a
        // composable lambda under its own fixed key.
        ComposableLambda contentLambda = BitmapUtilsKt.createLambda(composerImpl, 1215407033,
                new CallerAdLoader(0, modifierFactory, animatedValue));
        // Read after the write above, so render gets the x as clamped for the current width.
        long currentSize = ((PackedVector) position.getValue()).packedValue;
        // Hands the four modifiers, the caller's slots, the pixel sizes and the current position
        // to a single render call with fixed flags.
        CursorUtil.render(barModifier, fillModifier, overscrollModifier, effectModifier,
                trackContent, indicatorContent, startContent, endContent, contentLambda,
                overlayContent, barWidthPx, barHeightPx, currentSize, composerImpl,
                100663296, 0, 0);
        return unit;
    }
}
