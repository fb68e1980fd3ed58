/*
 * A Function2 that, by the $type set in its constructor, either forwards four stored arguments to
 * a ComposableLambda (type 0) or composes the result screen (type 1) inside a constraint scope
 * held by an AlbumMenuListener. On the screen path, content creates three layout references and
 * draws the result image. Only for users who are not ad-free, it also emits a column of close and
 * watermark icons whose click callback and optional watermark menu share one AnimatedState. invoke
 * unboxes the flags and calls content. Each group or node that content starts is closed by a
 * matching end, in reverse order.
 */
package app.encoder.compose;

import androidx.compose.foundation.layout.HorizontalAlignElement;

import com.brarelor.presentation.aieditresult.view.activity.AiToolsResultSaveActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.ai.result.ConstrainAsLambda;
import app.alignment.Alignments;
import app.alignment.DispatchMode;
import app.alignment.LambdaModifier;
import app.alignment.LayoutModifier;
import app.callbacks.CallbackLambda;
import app.compose.internal.AnimatedState;
import app.compose.internal.Composer;
import app.compose.internal.ComposerImpl;
import app.compose.internal.ComposerKeys;
import app.compose.internal.IndicatorRenderer;
import app.compose.internal.LocalMap;
import app.compose.internal.NodeApplier;
import app.compose.internal.SkippableUpdater;
import app.constraint.AlbumMenuListener;
import app.constraint.LayoutReference;
import app.events.EventNameBuilder;
import app.flow.MultiActionLambda2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.gallery.task.GalleryUtils;
import app.layout.Arrangements;
import app.layout.ColumnMeasurePolicies;
import app.layout.VerticalArrangement;
import app.measure.MeasurePolicy;
import app.media.actions.AlbumActionDialogBuilder;
import app.media.actions.ComposeUiNode;
import app.media.actions.NodeFactory;
import app.media.actions.NodeUpdater;
import app.media.tasks.BitmapUtilsKt;
import app.references.ReferenceFactory;
import app.resources.ComposeErrors;
import app.loader.MediaFileUtils;

public final class ImageEditorScreenLambda extends Lambda implements Function2 {
    /**
     * 0 comes from the forwarding constructor and 1 from the screen constructor; content treats
     * any value other than 0 as the screen path.
     */
    public final int $type;
    /**
     * For type 0 these hold the ComposableLambda and its four arguments. For type 1 they hold the
     * listener, a Function0, the activity, the base modifier and the menu state.
     */
    public final Object receiver;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    /**
     * Only the forwarding path reads changed; the screen constructor sets it to 0.
     */
    public final int changed;

    public ImageEditorScreenLambda(ComposableLambda composableLambda, Object arg1, Object arg2, Object arg3, Object arg4, int changed) {
        super(2);
        this.$type = 0;
        this.receiver = composableLambda;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.changed = changed;
    }

    public ImageEditorScreenLambda(AlbumMenuListener albumMenuListener, Function0 function0, AiToolsResultSaveActivity aiToolsResultSaveActivity, LayoutModifier layoutModifier, AnimatedState animatedState) {
        super(2);
        this.$type = 1;
        this.receiver = albumMenuListener;
        this.arg1 = function0;
        this.arg2 = aiToolsResultSaveActivity;
        this.arg3 = layoutModifier;
        this.arg4 = animatedState;
        this.changed = 0;
    }

    // Type 1 lays out the result image and, when not ad-free, the tappable watermark column.
    public final void content(Composer composer, int flags) {
        switch ($type) {
            case 0:
                ((ComposableLambda) this.receiver).invokeFour(this.arg1, this.arg2, this.arg3, this.arg4, composer, IndicatorRenderer.updateChangedFlags(this.changed) | 1);
                return;
            default:
                // flags & 11 equal to 2 means the caller reported no changed inputs, and only
                // then, if the composer is skipping, is the whole group skipped. Example: flags 2
                // gives (2 & 11) ^ 2 = 0 and may skip, while flags 3 gives 1 and composes.
                if (((flags & 11) ^ 2) == 0) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                AlbumMenuListener albumMenuListener = (AlbumMenuListener) this.receiver;
                // The listener's items are cleared and helperId is reset to 0 before any ref is
                // created, so each composition builds the constraint scope from the same emptied
                // state.
                albumMenuListener.getClass();
                albumMenuListener.items.clear();
                albumMenuListener.helperId = 0;
                ComposerImpl composerImpl2 = (ComposerImpl) composer;
                // This group is closed by the final end of this branch, after the inner group
                // 322891191 has been closed.
                composerImpl2.startReplaceableGroup(1419140718);
                ReferenceFactory referenceFactory = albumMenuListener.refs;
                // The ReferenceFactory is created on first use and cached in refs, so later
                // compositions reuse it.
                if (referenceFactory == null) {
                    referenceFactory = new ReferenceFactory(albumMenuListener);
                    albumMenuListener.refs = referenceFactory;
                }
                // Refs are created in a fixed order (image, menu, watermark) on every pass; the
                // menu ref is used only when the menu is drawn.
                LayoutReference imageRef = ((AlbumMenuListener) referenceFactory.scope).createRef();
                LayoutReference menuRef = ((AlbumMenuListener) referenceFactory.scope).createRef();
                LayoutReference watermarkRef = ((AlbumMenuListener) referenceFactory.scope).createRef();
                AiToolsResultSaveActivity aiToolsResultSaveActivity = (AiToolsResultSaveActivity) this.arg2;
                // Draws the activity's resultBitmap, constrained to imageRef by IMAGE_CONSTRAINTS,
                // with 520 passed as its changed bits.
                aiToolsResultSaveActivity.resultImage(aiToolsResultSaveActivity.resultBitmap, AlbumMenuListener.constrainAs((LayoutModifier) this.arg3, imageRef, ConstrainAsLambda.IMAGE_CONSTRAINTS), composerImpl2, 520);
                // This group is closed whether or not the watermark branch runs, which keeps the
                // group structure the same for both outcomes.
                composerImpl2.startReplaceableGroup(322891191);
                if (!GalleryUtils.isAdFree(aiToolsResultSaveActivity)) {
                    DispatchMode dispatchMode = DispatchMode.INSTANCE;
                    // The column's modifier starts from DispatchMode.INSTANCE and is constrained
                    // to watermarkRef. It then gets a LambdaModifier wrapping a CallbackLambda
                    // over the activity and the AnimatedState in arg4, the same state read below
                    // to decide on the menu.
                    LayoutModifier watermarkModifier = AlbumMenuListener.constrainAs(dispatchMode, watermarkRef, ConstrainAsLambda.WATERMARK_CONSTRAINTS);
                    CallbackLambda clickCallback = new CallbackLambda(3, aiToolsResultSaveActivity, (AnimatedState) this.arg4);
                    LayoutModifier columnModifier = watermarkModifier.then(new LambdaModifier(clickCallback));
                    composerImpl2.startReplaceableGroup(-483455358);
                    VerticalArrangement arrangement = Arrangements.TOP;
                    // The column stacks its children from the top with start alignment.
                    MeasurePolicy measurePolicy = ColumnMeasurePolicies.columnMeasurePolicy(Alignments.START, composerImpl2);
                    composerImpl2.startReplaceableGroup(-1323940314);
                    int keyHash = composerImpl2.compoundKeyHash;
                    LocalMap localMap = composerImpl2.currentCompositionLocalMap();
                    ComposeUiNode.COMPANION.getClass();
                    NodeFactory nodeFactory = AlbumActionDialogBuilder.CONSTRUCTOR;
                    ComposableLambda materializer = androidx.compose.ui.layout.HISPj7KHQ7.cWbN6pumKk(columnModifier);
                    // Node creation needs a NodeApplier; otherwise ComposeErrors.invalidApplier is
                    // called before any node is started.
                    if (!(composerImpl2.applier instanceof NodeApplier)) {
                        ComposeErrors.invalidApplier();
                        throw null;
                    }
                    composerImpl2.startReusableNode();
                    // On first composition a node is built from
                    // AlbumActionDialogBuilder.CONSTRUCTOR; on recomposition the existing node is
                    // reused.
                    if (composerImpl2.inserting) {
                        composerImpl2.createNode(nodeFactory);
                    } else {
                        composerImpl2.useNode();
                    }
                    // The measure policy and composition local map reach the node through
                    // updateNode with their setters.
                    BitmapUtilsKt.updateNode(composerImpl2, measurePolicy, AlbumActionDialogBuilder.SET_MEASURE_POLICY);
                    BitmapUtilsKt.updateNode(composerImpl2, localMap, AlbumActionDialogBuilder.SET_LOCAL_MAP);
                    NodeUpdater setKeyHash = AlbumActionDialogBuilder.SET_KEY_HASH;
                    // The key hash is written only when inserting or when it differs from the
                    // remembered value, which avoids a redundant update on recomposition.
                    if (composerImpl2.inserting || !Intrinsics.areEqual(composerImpl2.rememberedValue(), Integer.valueOf(keyHash))) {
                        EventNameBuilder.applyKeyHash(keyHash, composerImpl2, keyHash, setKeyHash);
                    }
                    // The materializer applies columnModifier to the node after the node is set up
                    // and before its children are emitted.
                    materializer.invoke(new SkippableUpdater(composerImpl2), composerImpl2, Integer.valueOf(0));
                    composerImpl2.startReplaceableGroup(2058660585);
                    // Two image children follow, in order: the close icon aligned by
                    // HorizontalAlignElement, then the watermark icon with a modifier chain built
                    // from DispatchMode.
                    androidx.compose.foundation.HISPj7KHQ7.Wja3o2vx62(MediaFileUtils.loadVectorResource(R.drawable.ic_ai_close, composerImpl2), "Close Button", new HorizontalAlignElement(), null, null, 0.0f, null, composerImpl2, 56, 120);
                    androidx.compose.foundation.HISPj7KHQ7.Wja3o2vx62(MediaFileUtils.loadVectorResource(R.drawable.ic_watermark, composerImpl2), "Pixelvale Logo", androidx.compose.foundation.layout.Wja3o2vx62.Wja3o2vx62(androidx.compose.foundation.layout.Wja3o2vx62.OooO0O0(androidx.compose.foundation.layout.Wja3o2vx62.cWbN6pumKk(dispatchMode, 15, 0.0f, 11), 100), 40), null, null, 0.0f, null, composerImpl2, 440, 120);
                    // The closes run in reverse order of opening: group 2058660585, the reusable
                    // node (end(true)), group -1323940314, then group -483455358.
                    composerImpl2.end(false);
                    composerImpl2.end(true);
                    composerImpl2.end(false);
                    composerImpl2.end(false);
                    // The menu is drawn only while the AnimatedState value is true, and only on
                    // the path for users who are not ad-free.
                    if (((Boolean) ((AnimatedState) this.arg4).getValue()).booleanValue()) {
                        composerImpl2.startReplaceableGroup(322988869);
                        boolean refChanged = composerImpl2.changed(watermarkRef);
                        Object remembered = composerImpl2.rememberedValue();
                        // The menu's constraint lambda is remembered. It is rebuilt only when
                        // watermarkRef changed or nothing is remembered yet (EMPTY), so the menu's
                        // position stays tied to the watermark ref.
                        if (refChanged || remembered == ComposerKeys.EMPTY) {
                            remembered = new MultiActionLambda2(watermarkRef, 7);
                            composerImpl2.updateRememberedValue(remembered);
                        }
                        Function1 menuConstraints = (Function1) remembered;
                        composerImpl2.end(false);
                        // The menu is constrained to menuRef with the remembered lambda, with 64
                        // passed as its changed bits.
                        AiToolsResultSaveActivity.watermarkMenu(aiToolsResultSaveActivity, AlbumMenuListener.constrainAs(dispatchMode, menuRef, menuConstraints), composerImpl2, 64);
                    }
                }
                // These close group 322891191, then group 1419140718, on every screen-path run
                // that was not skipped.
                composerImpl2.end(false);
                composerImpl2.end(false);
                return;
        }
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Unit unit = Unit.INSTANCE;
        // Both types unbox flags and delegate to content, which switches on $type again.
        switch ($type) {
            case 0:
                content((Composer) composer, ((Number) flags).intValue());
                return unit;
            default:
                content((Composer) composer, ((Number) flags).intValue());
                return unit;
        }
    }
}
