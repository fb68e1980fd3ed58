package app.gallery.util;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Paint;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Trace;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewManager;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvenor.database.GalleryDatabase;
import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import app.analytics.Analytics;
import app.animation.AnimationSpecs;
import app.base.DrawStyle;
import app.base.SerialTransactionExecutor;
import app.caller.CallerSettings;
import app.callerid.CallState;
import app.callerid.CallTimerTask;
import app.callerid.ClosePopupListener;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.compat.ColorCompat;
import app.compose.ComposeHelpers;
import app.composer.LocalsMap;
import app.composer.NodeApplier;
import app.composer.NodeUpdater;
import app.composer.RestartScope;
import app.composer.RuntimeComposer;
import app.composer.RuntimeComposerImpl;
import app.composer.Slots;
import app.content.LabelContent;
import app.context.CoroutineContextSet;
import app.core.CoreFunctions;
import app.coroutines.CoroutineJob;
import app.coroutines.DispatcherHolder;
import app.coroutines.TaskDispatcher;
import app.gallery.dao.GalleryDao;
import app.data.CallerPreference;
import app.billing.GalleryDatabaseProvider;
import app.databinding.CallPopupExpandBinding;
import app.files.CommonUtils;
import app.fonts.FontWeights;
import app.functions.Callback;
import kotlin.jvm.functions.Function1;
import app.geometry.PackedOffset;
import app.graphics.Palette;
import app.graphics.Shapes;
import app.graphics.UiShape;
import app.kotlinx.KotlinHelpers;
import app.lambdas.TernaryFunction;
import app.layout.Arrangements;
import app.layout.BoxLayouts;
import app.layout.ColumnLayouts;
import app.layout.ColumnScopes;
import app.layout.VerticalArrangement;
import app.lifecycle.HostLifecycle;
import app.lifecycle.LifecycleHost;
import app.lifecycle.LifecycleScope;
import app.lifecycle.RegisterScopeTask;
import app.locals.AndroidLocals;
import app.locals.UiLocals;
import app.mainloader.MainDispatcherLoader;
import app.mainthread.MainDispatcher;
import app.markers.PlainDrawStyle;
import app.markers.ScaledDrawStyle;
import app.material.MaterialIcon;
import app.material.MaterialText;
import app.measure.LayoutMeasurePolicy;
import app.callbacks2.MediaCallback;
import app.media.MediaHelper;
import app.media.SaveModelTask;
import app.node.NodeFactory;
import app.node.NodeSetter;
import app.node.UiNode;
import app.node.UiNodeOps;
import app.offsets.OffsetLambda;
import app.outline.Outlines;
import app.overlay.LineDrawer;
import app.overlay.MoveSliderRestart;
import app.overlay.OverlayDrawings;
import app.overlay.OverlayStyle;
import app.painter.ImagePainter;
import app.platform.PlatformInfo;
import app.popup.CallPopupBinding;
import app.refs.FloatHolder;
import app.room.AppRoomDatabase;
import app.runtime.ComposeFailures;
import app.runtime.PainterResources;
import app.scheduler.DefaultScheduler;
import app.shapes.CornerShapes;
import app.subtitles.CueBuilder;
import app.support.EnumOrdinals;
import app.support.TransitionState;
import app.textalign.TextAlignment;
import app.textunit.TextUnits;
import app.touch.PopupTouchListener;
import app.transition.TransitionCallback;
import app.ttml.TextStyleSpec;
import app.ui.Alignments;
import app.ui.EmptyModifier;
import app.ui.HorizontalAlignment;
import app.ui.UiAlignment;
import app.ui.UiModifier;
import app.units.Direction;
import app.units.ScreenDensity;

/**
 * Static helpers for media loading, layout and text handling. The process-wide call-popup state and
 * showCallPopup are in MediaUtilsKt (the after-call part brought them into the build).
 */
public abstract class MediaUtilsKt2 {

    public static String defaultText = "";
    public static float dragFraction;
    public static int sortOrder;
    public static int mediaTypeFilter;
    public static float scaleFactor;

    /**
     * Trace sections exist from API 18. Every begin must be paired with endTrace on the same
     * thread, and sections nest.
     */
    public static void beginTraceSection(String sectionName) {
        if (PlatformInfo.SDK_INT >= 18) {
            Trace.beginSection(sectionName);
        }
    }

    public static void endTrace() {
        if (PlatformInfo.SDK_INT >= 18) {
            Trace.endSection();
        }
    }

    // 2 = visible, 3 = gone, 4 = invisible (also for a visible view with zero alpha)
    public static int stateFromView(View view) {
        // Visibility 0, 4 and 8 are VISIBLE, INVISIBLE and GONE; any other value throws. Zero
        // alpha counts only for a visible view, so a GONE view with zero alpha still yields 3.
        float alpha = view.getAlpha();
        int state = 4;
        if (alpha != 0.0F || view.getVisibility() != 0) {
            int visibility = view.getVisibility();
            if (visibility != 0) {
                if (visibility != 4) {
                    if (visibility != 8) {
                        throw new IllegalArgumentException(Outlines.concat("Unknown visibility ", visibility));
                    }
                    state = 3;
                }
            } else {
                state = 2;
            }
        }
        return state;
    }

    /**
     * Draws a vertical line at the X of offset and a thumb with the "move_slider" label above it.
     * The label's appearance is animated by enabled.
     */
    public static final void MoveSlider(
            float sliderWidth, float sliderHeight, long offset, OverlayStyle overlayStyle, boolean enabled,
            RuntimeComposer composer, int changed) {
        Intrinsics.checkNotNullParameter(overlayStyle, "overlayStyle");
        RuntimeComposerImpl composerImpl = (RuntimeComposerImpl) composer;
        composerImpl.startRestartGroup(-294496797);
        int dirty;
        // Each parameter owns a three-bit slot in changed and dirty: width bits 1-3 (mask 14),
        // height bits 4-6 (112), offset bits 7-9 (896), overlayStyle bits 10-12 (7168), enabled
        // bits 13-15 (57344). A slot the caller left at zero is filled here by asking the
        // composer, giving the "changed" code (4, shifted into the slot) or the "same" code (2,
        // shifted into the slot).
        if ((changed & 14) == 0) {
            dirty = (composerImpl.changedFloat(sliderWidth) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composerImpl.changedFloat(sliderHeight) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= composerImpl.changedLong(offset) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            dirty |= composerImpl.changedObject(overlayStyle) ? 2048 : 1024;
        }
        if ((57344 & changed) == 0) {
            dirty |= composerImpl.changedBoolean(enabled) ? 16384 : 8192;
        }
        // 9362 is 2 + 16 + 128 + 1024 + 8192, the "same" code in all five slots. A slot that reads
        // "changed" lacks its "same" bit, so the masked value differs and the body runs. The body
        // is skipped only when every parameter is unchanged and the composer reports that it is
        // skipping.
        if ((46811 & dirty) == 9362 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            ScreenDensity density = (ScreenDensity) composerImpl.consume(UiLocals.LOCAL_DENSITY);
            Direction layoutDirectionEnum = (Direction) composerImpl.consume(UiLocals.LOCAL_LAYOUT_DIRECTION);
            FloatHolder thumbXRef = new FloatHolder();
            thumbXRef.value = PackedOffset.getX(offset);
            FloatHolder thumbYRef = new FloatHolder();
            thumbYRef.value = PackedOffset.getY(offset);
            FloatHolder lineXRef = new FloatHolder();
            float f2 = 2;
            float thumbSize = overlayStyle.thumbSize;
            // Sizes in overlayStyle and the slider dimensions are converted to pixels through the
            // current density, so they can be mixed with offset, which is used as pixels without
            // conversion.
            float halfThumbPx = density.toPx(thumbSize / f2);
            float widthPx = density.toPx(sliderWidth);
            float heightPx = density.toPx(sliderHeight);
            float halfWidthPx = widthPx / f2;
            float halfHeightPx = heightPx / f2;
            // Thumb Y is an offset from the box centre. When following the drag it is clamped so
            // the whole thumb stays inside: with height 200 px and half thumb 20 px the range is
            // [-80, 80], and a drag y of 30 gives 30 - 100 = -70. Otherwise it comes from
            // verticalPercent: 50 gives 200 * 50 / 100 - 20 - 100 = -20.
            thumbYRef.value = overlayStyle.followsDrag
                    ? CoreFunctions.coerceIn(thumbYRef.value - halfHeightPx, -halfHeightPx + halfThumbPx,
                    halfHeightPx - halfThumbPx)
                    : heightPx * overlayStyle.verticalPercent / 100.0F - halfThumbPx - halfHeightPx;
            Direction rtl = Direction.Rtl;
            // The line X is clamped to [0, width] and mirrored for right-to-left layouts. With
            // width 300 px, x 50 gives 250 in RTL and 50 in LTR. x 400 clamps to 300 in LTR.
            lineXRef.value = layoutDirectionEnum == rtl
                    ? widthPx - CoreFunctions.coerceIn(PackedOffset.getX(offset), 0.0F, widthPx)
                    : CoreFunctions.coerceIn(PackedOffset.getX(offset), 0.0F, widthPx);
            float thumbX;
            if (layoutDirectionEnum == rtl) {
                thumbX = widthPx - CoreFunctions.coerceIn(PackedOffset.getX(offset), 0.0F, widthPx);
            } else {
                thumbX = CoreFunctions.coerceIn(PackedOffset.getX(offset), 0.0F, widthPx);
            }
            thumbXRef.value = thumbX;
            // Converts to an offset from the box centre. In RTL the value was already mirrored
            // above and is mirrored again here, so both directions give the same offset. With
            // width 300 and x 50, LTR gives 50 - 150 = -100 and RTL gives 300 - 250 - 150 = -100.
            // Only the line is drawn mirrored.
            thumbXRef.value = layoutDirectionEnum == rtl ? widthPx - thumbX - halfWidthPx : thumbX - halfWidthPx;
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            UiModifier sizeModifier = androidx.compose.foundation.layout.Wja3o2vx62.OyIbF7L6XB(sliderWidth, sliderHeight);
            UiAlignment center = Alignments.CENTER;

            // Outer box
            composerImpl.startReplaceableGroup(733328855);
            LayoutMeasurePolicy boxPolicy = BoxLayouts.rememberBoxMeasurePolicy(center, false, composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            int boxKeyHash = composerImpl.compoundKeyHash;
            LocalsMap boxLocals = composerImpl.getCurrentLocals();
            UiNode.Companion.getClass();
            NodeFactory constructor = UiNodeOps.CONSTRUCTOR;
            TernaryFunction boxContent = androidx.compose.ui.layout.HISPj7KHQ7.cWbN6pumKk(sizeModifier);
            // The applier check is done once, and the result is reused for every nested node below
            // rather than being read again.
            boolean validApplier = composerImpl.applier instanceof NodeApplier;
            if (!validApplier) {
                ComposeFailures.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            // On first composition a new node is created. On recomposition the node already at
            // this position is reused.
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodeOps.SET_MEASURE_POLICY;
            ComposeHelpers.setValue(composerImpl, boxPolicy, setMeasurePolicy);
            NodeSetter setLocals = UiNodeOps.SET_LOCALS;
            ComposeHelpers.setValue(composerImpl, boxLocals, setLocals);
            NodeSetter setKeyHash = UiNodeOps.SET_KEY_HASH;
            // The key hash is written only while inserting or when the remembered value differs,
            // so an unchanged node gets no extra write.
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), boxKeyHash)) {
                Outlines.applyKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash);
            }
            boxContent.invoke(new NodeUpdater(composerImpl), composerImpl, Integer.valueOf(0));
            composerImpl.startReplaceableGroup(2058660585);
            androidx.compose.foundation.layout.HISPj7KHQ7 boxScope = androidx.compose.foundation.layout.HISPj7KHQ7.HISPj7KHQ7;

            // Vertical line drawn at the slider position
            composerImpl.startReplaceableGroup(321670502);
            long lineColor = overlayStyle.lineColor;
            boolean lineColorChanged = composerImpl.changedLong(lineColor);
            float lineWidth = overlayStyle.lineWidth;
            boolean lineInvalid = lineColorChanged | composerImpl.changedFloat(lineWidth)
                    | composerImpl.changedFloat(lineXRef.value);
            Object lineDrawer = composerImpl.rememberedValue();
            // The LineDrawer is remembered across recompositions. It is rebuilt on the first pass
            // (Slots.EMPTY) or when the line colour, width or line X change. Because lineXRef is a
            // new holder on each pass, an unchanged drawer keeps reading the holder it was built
            // with, which holds the same X value.
            if (lineInvalid || lineDrawer == Slots.EMPTY) {
                lineDrawer = new LineDrawer(lineColor, lineWidth, lineXRef);
                composerImpl.updateRememberedValue(lineDrawer);
            }
            Function1 onDrawLine = (Function1) lineDrawer;
            composerImpl.endGroup(false);
            androidx.compose.foundation.HISPj7KHQ7.HISPj7KHQ7(androidx.compose.foundation.layout.Wja3o2vx62.Wja3o2vx62_2,
                    onDrawLine, composerImpl, 6);
            String label = ((Context) composerImpl.consume(AndroidLocals.LOCAL_CONTEXT)).getString(R.string.move_slider);
            Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
            UiModifier thumbModifier = boxScope.HISPj7KHQ7(androidx.compose.foundation.layout.Wja3o2vx62.eyd3OXAZgV(
                    new OffsetLambda(1, thumbXRef, thumbYRef)), center);
            HorizontalAlignment centerHorizontally = Alignments.CENTER_HORIZONTALLY;

            // Thumb column
            composerImpl.startReplaceableGroup(-483455358);
            VerticalArrangement top = Arrangements.TOP;
            LayoutMeasurePolicy thumbColumnPolicy = ColumnLayouts.columnMeasurePolicy(centerHorizontally, composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            int thumbColumnKeyHash = composerImpl.compoundKeyHash;
            LocalsMap thumbColumnLocals = composerImpl.getCurrentLocals();
            TernaryFunction thumbColumnContent = androidx.compose.ui.layout.HISPj7KHQ7.cWbN6pumKk(thumbModifier);
            if (!validApplier) {
                ComposeFailures.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeHelpers.setValue(composerImpl, thumbColumnPolicy, setMeasurePolicy);
            ComposeHelpers.setValue(composerImpl, thumbColumnLocals, setLocals);
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), thumbColumnKeyHash)) {
                Outlines.applyKeyHash(thumbColumnKeyHash, composerImpl, thumbColumnKeyHash, setKeyHash);
            }
            thumbColumnContent.invoke(new NodeUpdater(composerImpl), composerImpl, Integer.valueOf(0));
            composerImpl.startReplaceableGroup(2058660585);

            // Label box
            composerImpl.startReplaceableGroup(733328855);
            LayoutMeasurePolicy labelBoxPolicy = BoxLayouts.rememberBoxMeasurePolicy(center, false, composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            int labelBoxKeyHash = composerImpl.compoundKeyHash;
            LocalsMap labelBoxLocals = composerImpl.getCurrentLocals();
            TernaryFunction labelBoxContent = androidx.compose.ui.layout.HISPj7KHQ7.cWbN6pumKk(
                    androidx.compose.foundation.layout.Wja3o2vx62.HISPj7KHQ7_2);
            if (!validApplier) {
                ComposeFailures.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeHelpers.setValue(composerImpl, labelBoxPolicy, setMeasurePolicy);
            ComposeHelpers.setValue(composerImpl, labelBoxLocals, setLocals);
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), labelBoxKeyHash)) {
                Outlines.applyKeyHash(labelBoxKeyHash, composerImpl, labelBoxKeyHash, setKeyHash);
            }
            labelBoxContent.invoke(new NodeUpdater(composerImpl), composerImpl, Integer.valueOf(0));
            composerImpl.startReplaceableGroup(2058660585);

            // Label column
            composerImpl.startReplaceableGroup(-483455358);
            LayoutMeasurePolicy labelColumnPolicy = ColumnLayouts.columnMeasurePolicy(centerHorizontally, composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            int labelColumnKeyHash = composerImpl.compoundKeyHash;
            LocalsMap labelColumnLocals = composerImpl.getCurrentLocals();
            TernaryFunction labelColumnContent = androidx.compose.ui.layout.HISPj7KHQ7.cWbN6pumKk(modifier);
            if (!validApplier) {
                ComposeFailures.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeHelpers.setValue(composerImpl, labelColumnPolicy, setMeasurePolicy);
            ComposeHelpers.setValue(composerImpl, labelColumnLocals, setLocals);
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), labelColumnKeyHash)) {
                Outlines.applyKeyHash(labelColumnKeyHash, composerImpl, labelColumnKeyHash, setKeyHash);
            }
            labelColumnContent.invoke(new NodeUpdater(composerImpl), composerImpl, Integer.valueOf(0));
            composerImpl.startReplaceableGroup(2058660585);
            UiModifier labelModifier = androidx.compose.foundation.layout.Wja3o2vx62.OooO0O0(modifier, 150);
            long labelColor = Palette.LABEL;
            MaterialText.text(label,
                    androidx.compose.foundation.layout.Wja3o2vx62.BsUTWEAMAI(
                            androidx.compose.foundation.HISPj7KHQ7.DxDJysLV5r(labelModifier, labelColor,
                                    CornerShapes.rounded(25)), 0, 12), labelColor,
                    TextUnits.sp(14), null, FontWeights.LABEL, null, 0L, null, new TextAlignment(3), 0L, 2, false, 2, 0,
                    null, null, composerImpl, 200064, 3120, 120272);
            float pointerSize = 15;
            androidx.compose.foundation.HISPj7KHQ7.HISPj7KHQ7(androidx.compose.ui.draw.HISPj7KHQ7.BsUTWEAMAI(
                    androidx.compose.foundation.layout.Wja3o2vx62.OyIbF7L6XB(pointerSize, pointerSize)),
                    OverlayDrawings.POINTER, composerImpl, 54);
            // Closes the label column's four groups in reverse order of opening: the content
            // group, the node (true), the -1323940314 group, then the outer group.
            composerImpl.endGroup(false);
            composerImpl.endGroup(true);
            composerImpl.endGroup(false);
            composerImpl.endGroup(false);

            // Column holding the animated label
            composerImpl.startReplaceableGroup(-483455358);
            LayoutMeasurePolicy visibilityColumnPolicy = ColumnLayouts.columnMeasurePolicy(Alignments.START, composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            int visibilityColumnKeyHash = composerImpl.compoundKeyHash;
            LocalsMap visibilityColumnLocals = composerImpl.getCurrentLocals();
            TernaryFunction visibilityColumnContent = androidx.compose.ui.layout.HISPj7KHQ7.cWbN6pumKk(modifier);
            if (!validApplier) {
                ComposeFailures.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeHelpers.setValue(composerImpl, visibilityColumnPolicy, setMeasurePolicy);
            ComposeHelpers.setValue(composerImpl, visibilityColumnLocals, setLocals);
            if (composerImpl.inserting
                    || !Intrinsics.areEqual(composerImpl.rememberedValue(), visibilityColumnKeyHash)) {
                Outlines.applyKeyHash(visibilityColumnKeyHash, composerImpl, visibilityColumnKeyHash, setKeyHash);
            }
            visibilityColumnContent.invoke(new NodeUpdater(composerImpl), composerImpl, Integer.valueOf(0));
            composerImpl.startReplaceableGroup(2058660585);
            ComposeHelpers.animatedVisibility(ColumnScopes.INSTANCE, enabled, null,
                    androidx.compose.animation.HISPj7KHQ7.Wja3o2vx62(AnimationSpecs.defaultSpec(), 2),
                    androidx.compose.animation.HISPj7KHQ7.eyd3OXAZgV(AnimationSpecs.defaultSpec(), 2), null,
                    ComposeHelpers.composableLambda(composerImpl, -854057988, new LabelContent(label, 3)), composerImpl,
                    0x186c06 | dirty >> 9 & 0x70, 18);
            // Closes the animated-label column. The next four calls close the label box that
            // contains it.
            composerImpl.endGroup(false);
            composerImpl.endGroup(true);
            composerImpl.endGroup(false);
            composerImpl.endGroup(false);
            composerImpl.endGroup(false);
            composerImpl.endGroup(true);
            composerImpl.endGroup(false);
            composerImpl.endGroup(false);
            androidx.compose.foundation.layout.Wja3o2vx62.HISPj7KHQ7(
                    androidx.compose.foundation.layout.Wja3o2vx62.Wja3o2vx62(modifier, 10), composerImpl);
            // The thumb icon is drawn with a shadow, on a background of thumbColor, at thumbSize,
            // with 8 of padding.
            ImagePainter thumbPainter = PainterResources.painterResource(overlayStyle.iconRes, composerImpl);
            UiModifier shadowModifier = androidx.compose.ui.draw.HISPj7KHQ7.R7N8DF4OVS(modifier,
                    overlayStyle.shadowElevation, overlayStyle.thumbShape, 28);
            UiShape rectangle = Shapes.RECTANGLE;
            MaterialIcon.icon(thumbPainter, null,
                    androidx.compose.foundation.layout.Wja3o2vx62.DxDJysLV5r(
                            androidx.compose.foundation.layout.Wja3o2vx62.SJowARcXwM(
                                    androidx.compose.foundation.HISPj7KHQ7.DxDJysLV5r(shadowModifier,
                                            overlayStyle.thumbColor, rectangle), thumbSize), 8),
                    0L, composerImpl, 56, 8);
            // Closes the thumb column. The last four calls close the outer box.
            composerImpl.endGroup(false);
            composerImpl.endGroup(true);
            composerImpl.endGroup(false);
            composerImpl.endGroup(false);
            composerImpl.endGroup(false);
            composerImpl.endGroup(true);
            composerImpl.endGroup(false);
            composerImpl.endGroup(false);
        }
        // When a scope is returned, the restart block calls MoveSlider again with the caller's
        // original changed bits, not dirty, so the slots are worked out afresh on restart. A null
        // scope means nothing here can trigger a restart, and no block is attached.
        RestartScope scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateBlock = new MoveSliderRestart(sliderWidth, sliderHeight, offset, overlayStyle, enabled,
                    changed);
        }
    }

    /**
     * Ordinal 0 gives a ScaledDrawStyle with scale 1.2, ordinal 1 a PlainDrawStyle, and any other
     * ordinal null. Paint flag 1 is ANTI_ALIAS_FLAG, and hsv holds the three components of an HSV
     * colour.
     */
    public static DrawStyle createDrawStyle(int type) {
        int ordinal = EnumOrdinals.ordinal(type);
        if (ordinal != 0) {
            if (ordinal != 1) {
                return null;
            }
            PlainDrawStyle plainStyle = new PlainDrawStyle();
            plainStyle.paint = new Paint(1);
            plainStyle.hsv = new float[3];
            return plainStyle;
        }
        ScaledDrawStyle scaledStyle = new ScaledDrawStyle();
        scaledStyle.paint = new Paint(1);
        scaledStyle.hsv = new float[3];
        scaledStyle.scale = 1.2F;
        return scaledStyle;
    }

    public static final boolean isSameInt(int a, int b) {
        return a == b;
    }

    /**
     * Builds a GalleryModel straight from a file on disk, without MediaStore, so the id keeps its
     * constructor default. The callback runs only on success; any exception is printed and the
     * callback is never invoked.
     */
    public static final void loadLocalMedia(
            Context context, String path, Function1 callback) {
        GalleryModel model;
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(path, "path");
        try {
            File file = new File(path);
            model = new GalleryModel(
                    0L, null, null, null, null, null, 0L, 0L, 0, null, null, 0.0f, 0.0f,
                    null, 0L, 0L, 0L, false, false, false, false, null, null, false, 0, null,
                    false, null, 0L, 0, 0L, false, false, false, 0L, 0, false, false, false,
                    false, false, false, null, 0.0f, 0, -1, 8191, null);
            String name = file.getName();
            Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
            model.setFileName(name);
            String filePath = file.getPath();
            Intrinsics.checkNotNullExpressionValue(filePath, "getPath(...)");
            model.setFilePath(filePath);
            File parentFile = file.getParentFile();
            String name2 = parentFile != null ? parentFile.getName() : null;
            if (name2 == null) {
                name2 = "";
            }
            model.setFolderName(name2);
            File parentFile2 = file.getParentFile();
            String path2 = parentFile2 != null ? parentFile2.getPath() : null;
            if (path2 == null) {
                path2 = "";
            }
            model.setFolderPath(path2);
            model.setDate(file.lastModified());
            model.setLastDate(model.getDate());
            model.setCacheTime(model.getDate());
            model.setFileSize(file.length());
            String name3 = file.getName();
            Intrinsics.checkNotNullExpressionValue(name3, "getName(...)");
            Resources resources = context.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
            int mediaType = -1;
            // The checks run in a fixed order and the first match wins, so a name accepted by
            // several checks gets the earliest type. When nothing matches the type stays -1.
            if (CommonUtils.isImageFile(name3, resources)) {
                mediaType = 1;
            } else {
                String name4 = file.getName();
                Intrinsics.checkNotNullExpressionValue(name4, "getName(...)");
                Resources resources2 = context.getResources();
                Intrinsics.checkNotNullExpressionValue(resources2, "getResources(...)");
                if (CommonUtils.isVideoFile(name4, resources2)) {
                    mediaType = 2;
                } else {
                    String name5 = file.getName();
                    Intrinsics.checkNotNullExpressionValue(name5, "getName(...)");
                    if (CommonUtils.isGifFile(name5)) {
                        mediaType = 4;
                    } else {
                        String name6 = file.getName();
                        Intrinsics.checkNotNullExpressionValue(name6, "getName(...)");
                        Resources resources3 = context.getResources();
                        Intrinsics.checkNotNullExpressionValue(resources3, "getResources(...)");
                        if (CommonUtils.isRawFile(name6, resources3)) {
                            mediaType = 8;
                        } else {
                            String name7 = file.getName();
                            Intrinsics.checkNotNullExpressionValue(name7, "getName(...)");
                            if (StringsKt.endsWith(name7, ".svg", true)) {
                                mediaType = 16;
                            } else {
                                String name8 = file.getName();
                                Intrinsics.checkNotNullExpressionValue(name8, "getName(...)");
                                if (StringsKt.contains(name8, "portrait", true)) {
                                    mediaType = 32;
                                } else {
                                    String name9 = file.getName();
                                    Intrinsics.checkNotNullExpressionValue(name9, "getName(...)");
                                    mediaType = CommonUtils.isMotionPhoto(name9) ? 64 : -1;
                                }
                            }
                        }
                    }
                }
            }
            model.setMediaType(mediaType);
            // Directories and unrecognised types get no date string and no video duration.
            if (!file.isDirectory() && model.getMediaType() != -1) {
                DateFormat format = new SimpleDateFormat(context.getResources().getString(R.string.DD_MMM_YYYY), Locale.ENGLISH);
                Date date = new Date();
                date.setTime(model.getDate());
                String formattedDate = format.format(date);
                Intrinsics.checkNotNull(formattedDate);
                model.setStringDate(formattedDate);
                if (model.getMediaType() == 2) {
                    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                    try {
                        mediaMetadataRetriever.setDataSource(model.getFilePath());
                        // Key 9 is METADATA_KEY_DURATION, in milliseconds. A missing value gives
                        // 0, and a non-numeric value throws, is caught, and also gives 0.
                        String duration = mediaMetadataRetriever.extractMetadata(9);
                        model.setVideoDuration(duration != null ? Long.parseLong(duration) : 0L);
                    } catch (Exception e) {
                        String message = e.getMessage();
                        System.out.println(message);
                        model.setVideoDuration(0L);
                    } finally {
                        try {
                            mediaMetadataRetriever.release();
                        } catch (Exception e) {
                            System.out.println(e.getMessage());
                        }
                    }
                }
            }
            model.setAnimatedType(MediaHelper.getAnimatedType(model.getMediaType(), model.getFilePath()));
            callback.invoke(model);
        } catch (Exception e2) {
            String message = e2.getMessage();
            System.out.println(message);
        }
    }

    public static void loadMediaFromUri(Activity activity, Uri path, GalleryModel sourceModel, MediaCallback callback) {
        Intrinsics.checkNotNullParameter(path, "path");
        String uriString = path.toString();
        Intrinsics.checkNotNullExpressionValue(uriString, "toString(...)");
        // The MediaStore id is taken as the last path segment, so ".../external/images/media/42"
        // gives "42". It is then matched against _id in the generic files collection.
        String mediaId = (String) CollectionsKt.last(StringsKt.split(uriString, new String[]{"/"}, false, 0));
        GalleryDatabase database = GalleryDatabase.instance;
        GalleryDao galleryDao = GalleryDatabaseProvider.getDatabase(activity).imageDao();
        Cursor cursor = null;
        try {
            String query = "_id = ?";
            String[] strArr = {
                    "_id",
                    "_data",
                    "date_added",
                    "date_modified",
                    "_display_name",
                    "_size",
                    "media_type",
                    "mime_type",
                    "duration", "width", "height", "width", "height"};
            Uri contentUri = MediaStore.Files.getContentUri(activity.getResources().getString(R.string.EXTERNAL));
            Intrinsics.checkNotNullExpressionValue(contentUri, "getContentUri(...)");
            cursor = activity.getContentResolver().query(contentUri, strArr, query, new String[]{mediaId}, null);
            // The callback receives null when no cursor is returned, when no row matches, and when
            // any exception is thrown. The cursor is closed in the finally block on every path.
            if (cursor == null || cursor.getCount() == 0) {
                callback.invoke(null);
            } else {
                cursor.moveToFirst();
                long id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                String dataString = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                File file2 = new File(dataString);
                String fileName = file2.getName();
                File parentFile = file2.getParentFile();
                String folderPath = parentFile != null ? parentFile.getPath() : null;
                if (folderPath == null) {
                    folderPath = "";
                }
                String str = folderPath;
                File parentFile2 = file2.getParentFile();
                String name2 = parentFile2 != null ? parentFile2.getName() : null;
                if (name2 == null) {
                    name2 = "";
                }
                String folderName = name2;
                // MediaStore dates may be in seconds; convert them to milliseconds
                long dateAdded = cursor.getLong(cursor.getColumnIndexOrThrow("date_added"));
                // For example, a 10-digit value of 1700000000 becomes 1700000000000. A 13-digit
                // value that is already in milliseconds passes through, and values of any other
                // length, such as 0, are kept unchanged.
                long dateAddedTimestamp = String.valueOf(dateAdded).length() == 10 ? dateAdded * 1000 : dateAdded;
                long dateModified = cursor.getLong(cursor.getColumnIndexOrThrow("date_modified"));
                long dateModifiedTimestamp = String.valueOf(dateModified).length() == 10 ? dateModified * 1000 : dateModified;
                long fileSize = cursor.getLong(cursor.getColumnIndexOrThrow("_size"));

                GalleryModel resultModel = new GalleryModel(
                        0L, null, null, null, null, null, 0L, 0L, 0, null, null, 0.0f, 0.0f,
                        null, 0L, 0L, 0L, false, false, false, false, null, null, false, 0, null,
                        false, null, 0L, 0, 0L, false, false, false, 0L, 0, false, false, false,
                        false, false, false, null, 0.0f, 0, -1, 8191, null);
                resultModel.setId(id);
                Intrinsics.checkNotNull(fileName);
                resultModel.setFileName(fileName);
                Intrinsics.checkNotNull(dataString);
                resultModel.setFilePath(dataString);
                resultModel.setFolderName(folderName);
                resultModel.setFolderPath(str);
                resultModel.setDate(dateAddedTimestamp);
                resultModel.setLastDate(dateModifiedTimestamp);
                resultModel.setCacheTime(dateModifiedTimestamp);
                resultModel.setFileSize(fileSize);
                // Fields that MediaStore does not provide are copied from sourceModel. Without a
                // source model they keep the constructor defaults.
                if (sourceModel != null) {
                    resultModel.setFavorite(sourceModel.isFavorite());
                    resultModel.setLat(sourceModel.getLat());
                    resultModel.setLongs(sourceModel.getLongs());
                    resultModel.setPlace(sourceModel.getPlace());
                    resultModel.setColorList(sourceModel.getColorList());
                    resultModel.setLocation(sourceModel.isLocation());
                    resultModel.setColorList(sourceModel.isColorList());
                }
                DateFormat format = new SimpleDateFormat(activity.getResources().getString(R.string.DD_MMM_YYYY), Locale.ENGLISH);
                Date date = new Date();
                date.setTime(dateModifiedTimestamp);
                String formattedDate = format.format(date);
                Intrinsics.checkNotNullExpressionValue(formattedDate, "format(...)");
                resultModel.setStringDate(formattedDate);

                Resources resources = activity.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                // The type defaults to 0 here when no check matches, not -1 as in loadLocalMedia.
                int type = 0;
                if (CommonUtils.isImageFile(fileName, resources)) {
                    type = 1;
                } else {
                    Resources resources2 = activity.getResources();
                    Intrinsics.checkNotNullExpressionValue(resources2, "getResources(...)");
                    if (CommonUtils.isVideoFile(fileName, resources2)) {
                        type = 2;
                    } else if (CommonUtils.isGifFile(fileName)) {
                        type = 4;
                    } else {
                        Resources resources3 = activity.getResources();
                        Intrinsics.checkNotNullExpressionValue(resources3, "getResources(...)");
                        if (CommonUtils.isRawFile(fileName, resources3)) {
                            type = 8;
                        } else if (StringsKt.endsWith(fileName, ".svg", true)) {
                            type = 16;
                        } else if (StringsKt.contains(fileName, "portrait", true)) {
                            type = 32;
                        } else if (CommonUtils.isMotionPhoto(fileName)) {
                            type = 64;
                        }
                    }
                }
                resultModel.setMediaType(type);
                if (resultModel.getMediaType() == 2) {
                    // For videos the duration is read from the MediaStore column and is not
                    // extracted from the file.
                    resultModel.setVideoDuration(cursor.getLong(cursor.getColumnIndexOrThrow("duration")));
                }
                // If width or height is null, the not-null check throws and is caught here.
                // Resolution, portrait, dimension and relative path then stay unset, but the model
                // is still saved and passed to the callback.
                try {
                    String width = cursor.getString(cursor.getColumnIndexOrThrow("width"));
                    Intrinsics.checkNotNullExpressionValue(width, "getString(...)");
                    String height = cursor.getString(cursor.getColumnIndexOrThrow("height"));
                    Intrinsics.checkNotNullExpressionValue(height, "getString(...)");
                    // Both sides must be at least 2000: 4000x3000 is marked "HD", while 1920x1080
                    // and 4000x1500 are not.
                    if (Integer.parseInt(width) >= 2000 && Integer.parseInt(height) >= 2000) {
                        resultModel.setResolution("HD");
                    }
                    // The portrait flag is set only for non-video items outside the four
                    // screenshot folders, as height greater than width. 1080x1920 gives true and a
                    // square image gives false.
                    if (resultModel.getMediaType() != 2) {
                        String folderPath1 = resultModel.getFolderPath();
                        String screenshots = activity.getResources().getString(R.string.PICTURES_SCREENSHOT);
                        Intrinsics.checkNotNullExpressionValue(screenshots, "getString(...)");
                        if (!StringsKt.contains(folderPath1, screenshots, false)) {
                            String folderPath2 = resultModel.getFolderPath();
                            String screenshotsFolder = activity.getResources().getString(R.string.PICTURES_SCREENSHOTS);
                            Intrinsics.checkNotNullExpressionValue(screenshotsFolder, "getString(...)");
                            if (!StringsKt.contains(folderPath2, screenshotsFolder, false)) {
                                String folderPath3 = resultModel.getFolderPath();
                                String dcimScreenshots = activity.getResources().getString(R.string.DCIM_SCREENSHOT);
                                Intrinsics.checkNotNullExpressionValue(dcimScreenshots, "getString(...)");
                                if (!StringsKt.contains(folderPath3, dcimScreenshots, false)) {
                                    String folderPath4 = resultModel.getFolderPath();
                                    String dcimScreenshotsFolder = activity.getResources().getString(R.string.DCIM_SCREENSHOTS);
                                    Intrinsics.checkNotNullExpressionValue(dcimScreenshotsFolder, "getString(...)");
                                    if (!StringsKt.contains(folderPath4, dcimScreenshotsFolder, false)) {
                                        resultModel.setPortrait(Integer.parseInt(height) > Integer.parseInt(width));
                                    }
                                }
                            }
                        }
                    }
                    resultModel.setDimension(width + "x" + height);
                    // This must come after media type, folder path, file name and file path are
                    // set, because resolveAlbumName reads all of them.
                    resultModel.setRelativePath(MediaUtilsKt.resolveAlbumName(resultModel, activity));
                } catch (Exception e2) {
                    String message = e2.getMessage();
                    System.out.println(message);
                }
                resultModel.setAnimatedType(MediaHelper.getAnimatedType(resultModel.getMediaType(), resultModel.getFilePath()));

                // The row is inserted into the database before the callback runs, so the callback
                // sees an item that is already stored.
                if (galleryDao != null) {
                    galleryDao.insert(resultModel);
                }
                callback.invoke(resultModel);
            }
        } catch (Exception e) {
            String message = e.getMessage();
            System.out.println(message);
            callback.invoke(null);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * Loads the MediaStore row for an exact path, saves it, and delivers it through SaveModelTask
     * on MediaHelper.scope. The callback is not reached when there is no row, when the size is 0
     * or less, or when an exception is thrown.
     */
    public static final void loadMediaByPath(
            Context context, Activity activity, String path, Callback callback) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(path, "path");

        GalleryDatabase database = GalleryDatabase.instance;
        GalleryDao galleryDao = GalleryDatabaseProvider.getDatabase(context).imageDao();
        Cursor cursor = null;
        try {
            String query = "_data = ?";
            String[] strArr = {
                    "_id",
                    "_data",
                    "date_added",
                    "date_modified",
                    "_display_name",
                    "_size",
                    "media_type",
                    "mime_type",
                    "duration", "width", "height", "width", "height"};
            Uri contentUri = MediaStore.Files.getContentUri(context.getResources().getString(R.string.EXTERNAL));
            Intrinsics.checkNotNullExpressionValue(contentUri, "getContentUri(...)");
            cursor = context.getContentResolver().query(contentUri, strArr, query, new String[]{path}, null);
            if (cursor != null && cursor.getCount() != 0) {
                cursor.moveToFirst();
                long id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                String dataString = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                File file = new File(dataString);
                String fileName = file.getName();
                File parentFile = file.getParentFile();
                String path2 = parentFile != null ? parentFile.getPath() : null;
                if (path2 == null) {
                    path2 = "";
                }
                String str = path2;
                File parentFile2 = file.getParentFile();
                String name = parentFile2 != null ? parentFile2.getName() : null;
                if (name == null) {
                    name = "";
                }
                String str2 = name;
                long dateAdded = cursor.getLong(cursor.getColumnIndexOrThrow("date_added"));
                long l = String.valueOf(dateAdded).length() == 10 ? dateAdded * 1000 : dateAdded;
                long dateModified = cursor.getLong(cursor.getColumnIndexOrThrow("date_modified"));
                long dateModifiedTimestamp = String.valueOf(dateModified).length() == 10 ? dateModified * 1000 : dateModified;
                long fileSize = cursor.getLong(cursor.getColumnIndexOrThrow("_size"));

                // Rows reporting a size of zero or less are ignored without any callback.
                if (fileSize > 0) {
                    GalleryModel model = new GalleryModel(0L, null, null, null, null, null, 0L, 0L, 0, null, null, 0.0f, 0.0f,
                            null, 0L, 0L, 0L, false, false, false, false, null, null, false, 0, null,
                            false, null, 0L, 0, 0L, false, false, false, 0L, 0, false, false, false,
                            false, false, false, null, 0.0f, 0, -1, 8191, null);
                    model.setId(id);
                    Intrinsics.checkNotNull(fileName);
                    model.setFileName(fileName);

                    Intrinsics.checkNotNull(dataString);
                    model.setFilePath(dataString);
                    model.setFolderName(str2);
                    model.setFolderPath(str);
                    model.setDate(l);
                    model.setLastDate(dateModifiedTimestamp);
                    model.setCacheTime(dateModifiedTimestamp);
                    model.setFileSize(fileSize);

                    DateFormat currentTime = new SimpleDateFormat(context.getResources().getString(R.string.DD_MMM_YYYY), Locale.ENGLISH);
                    Date dat = new Date();
                    dat.setTime(dateModifiedTimestamp);
                    String date = currentTime.format(dat);
                    Intrinsics.checkNotNullExpressionValue(date, "format(...)");
                    model.setStringDate(date);

                    Resources resources = activity.getResources();
                    Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                    int mediaType = 0;
                    if (CommonUtils.isImageFile(fileName, resources)) {
                        mediaType = 1;
                    } else {
                        Resources resources2 = activity.getResources();
                        Intrinsics.checkNotNullExpressionValue(resources2, "getResources(...)");
                        if (CommonUtils.isVideoFile(fileName, resources2)) {
                            mediaType = 2;
                        } else if (CommonUtils.isGifFile(fileName)) {
                            mediaType = 4;
                        } else {
                            Resources resources3 = activity.getResources();
                            Intrinsics.checkNotNullExpressionValue(resources3, "getResources(...)");
                            if (CommonUtils.isRawFile(fileName, resources3)) {
                                mediaType = 8;
                            } else if (StringsKt.endsWith(fileName, ".svg", true)) {
                                mediaType = 16;
                            } else if (StringsKt.contains(fileName, "portrait", true)) {
                                mediaType = 32;
                            } else if (CommonUtils.isMotionPhoto(fileName)) {
                                mediaType = 64;
                            }
                        }
                    }
                    model.setMediaType(mediaType);

                    if (model.getMediaType() == 2) {
                        long duration = cursor.getLong(cursor.getColumnIndexOrThrow("duration"));
                        model.setVideoDuration(duration);
                    }
                    try {
                        String width = cursor.getString(cursor.getColumnIndexOrThrow("width"));
                        Intrinsics.checkNotNullExpressionValue(width, "getString(...)");
                        String height = cursor.getString(cursor.getColumnIndexOrThrow("height"));
                        Intrinsics.checkNotNullExpressionValue(height, "getString(...)");

                        if (Integer.parseInt(width) >= 2000 && Integer.parseInt(height) >= 2000) {
                            model.setResolution("HD");
                        }

                        if (model.getMediaType() != 2) {
                            String folderPath = model.getFolderPath();
                            String str3 = context.getResources().getString(R.string.PICTURES_SCREENSHOT);
                            Intrinsics.checkNotNullExpressionValue(str3, "getString(...)");
                            if (!StringsKt.contains(folderPath, str3, false)) {
                                String folderPath2 = model.getFolderPath();
                                String str4 = context.getResources().getString(R.string.PICTURES_SCREENSHOTS);
                                Intrinsics.checkNotNullExpressionValue(str4, "getString(...)");
                                if (!StringsKt.contains(folderPath2, str4, false)) {
                                    String folderPath3 = model.getFolderPath();
                                    String str5 = context.getResources().getString(R.string.DCIM_SCREENSHOT);
                                    Intrinsics.checkNotNullExpressionValue(str5, "getString(...)");
                                    if (!StringsKt.contains(folderPath3, str5, false)) {
                                        String folderPath4 = model.getFolderPath();
                                        String str6 = context.getResources().getString(R.string.DCIM_SCREENSHOTS);
                                        Intrinsics.checkNotNullExpressionValue(str6, "getString(...)");
                                        if (!StringsKt.contains(folderPath4, str6, false)) {
                                            model.setPortrait(Integer.parseInt(height) > Integer.parseInt(width));
                                        }
                                    }
                                }
                            }
                        }
                        model.setDimension(width + "x" + height);
                    } catch (Exception e) {
                        String error = e.getMessage();
                        System.out.println(error);
                    }
                    if (galleryDao != null) {
                        galleryDao.insert(model);
                    }
                    // Launched only after the row has been inserted, so the task runs against a
                    // saved model.
                    CoreFunctions.launch(MediaHelper.scope, null, null, new SaveModelTask(model, callback, null), 3);
                }
            }
        } catch (Exception e2) {
            String error = e2.getMessage();
            System.out.println(error);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * Returns the single scope cached in the lifecycle's scopeRef and creates it lazily. The
     * creation is lock-free, so concurrent first calls all end up with the same instance.
     */
    public static final LifecycleScope getLifecycleScope(LifecycleHost host) {
        Intrinsics.checkNotNullParameter(host, "<this>");
        HostLifecycle lifecycle = host.getLifecycle();
        Intrinsics.checkNotNullParameter(lifecycle, "<this>");
        while (true) {
            AtomicReference reference = lifecycle.scopeRef;
            LifecycleScope scope = (LifecycleScope) reference.get();
            if (scope != null) {
                return scope;
            }
            CoroutineJob job = CoreFunctions.newJob();
            DefaultScheduler defaultScheduler = DispatcherHolder.DEFAULT;
            // The scope context is a new job combined with the main dispatcher's immediate
            // variant.
            CoroutineContextSet scopeContext = KotlinHelpers.plusContext(job,
                    ((MainDispatcher) MainDispatcherLoader.dispatcher).immediate);
            scope = new LifecycleScope(lifecycle, scopeContext);
            do {
                // Only the thread whose compareAndSet succeeds launches RegisterScopeTask, so
                // registration runs once for the stored scope. A thread that loses the race drops
                // the scope it built and returns the stored one on the next pass of the outer
                // loop.
                if (reference.compareAndSet(null, scope)) {
                    DefaultScheduler defaultScheduler1 = DispatcherHolder.DEFAULT;
                    CoreFunctions.launch(scope, ((MainDispatcher) MainDispatcherLoader.dispatcher).immediate,
                            null, new RegisterScopeTask(scope, null), 2);
                    return scope;
                }
            } while (reference.get() == null);
        }
    }

    /**
     * Creates a dispatcher over the query executor on first use and caches it in the database's
     * backingFieldMap under "QueryDispatcher". Later calls return the cached one. Throws if the
     * executor was never initialised.
     */
    public static final TaskDispatcher getQueryDispatcher(AppRoomDatabase database) {
        Map map = database.backingFieldMap;
        Object queryDispatcher = map.get("QueryDispatcher");
        if (queryDispatcher == null) {
            Executor executor = database.queryExecutor;
            if (executor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("internalQueryExecutor");
                throw null;
            }
            queryDispatcher = KotlinHelpers.asDispatcher(executor);
            map.put("QueryDispatcher", queryDispatcher);
        }
        return (TaskDispatcher) queryDispatcher;
    }

    /**
     * Same caching as the query dispatcher, under "TransactionDispatcher", wrapping the serial
     * transaction executor.
     */
    public static final TaskDispatcher getTransactionDispatcher(AppRoomDatabase database) {
        Map map = database.backingFieldMap;
        Object transactionDispatcher = map.get("TransactionDispatcher");
        if (transactionDispatcher == null) {
            SerialTransactionExecutor transactionExecutor = database.transactionExecutor;
            if (transactionExecutor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("internalTransactionExecutor");
                throw null;
            }
            transactionDispatcher = KotlinHelpers.asDispatcher(transactionExecutor);
            map.put("TransactionDispatcher", transactionDispatcher);
        }
        return (TaskDispatcher) transactionDispatcher;
    }

    public static final void visibility(ConstraintLayout rootLayout) {
        // Always hides the layout with GONE (8).
        rootLayout.setVisibility(8);
    }

    public static void clearTextSizeSpans(CueBuilder state) {
        // -3.4028235E38F is -Float.MAX_VALUE, used as "unset". scaleByMode passes it through
        // unchanged.
        state.textSize = -3.4028235E38F;
        state.textSizeType = Integer.MIN_VALUE;
        CharSequence charSequence = state.text;
        if (charSequence instanceof Spanned) {
            if (!(charSequence instanceof Spannable)) {
                // A Spanned that is not Spannable is copied into a SpannableString so spans can be
                // removed. Text without spans is left as it is.
                state.text = SpannableString.valueOf(charSequence);
            }
            Spannable spannableString = (Spannable) state.text;
            int length = spannableString.length();
            // getSpans returns an array, so removing spans inside the loop does not skip any. Only
            // absolute and relative size spans are removed; other styling stays.
            for (Object span : spannableString.getSpans(0, length, Object.class)) {
                if ((span instanceof AbsoluteSizeSpan) || (span instanceof RelativeSizeSpan)) {
                    spannableString.removeSpan(span);
                }
            }
        }
    }

    public static boolean isMediaStoreUri(Uri path) {
        return path != null && "content".equals(path.getScheme()) && "media".equals(path.getAuthority());
    }

    /**
     * Resolves a cue style from an inline style plus style ids. A null style with a single id
     * returns the map entry itself, which is shared and may be null. Several ids are merged into a
     * new spec in order. A non-null style is changed in place and returned. A null style with no
     * or zero ids returns null.
     */
    public static TextStyleSpec resolveStyle(TextStyleSpec style, String[] styleIds, Map styleMap) {
        int i = 0;
        if (style == null) {
            if (styleIds == null) {
                return null;
            }
            if (styleIds.length == 1) {
                return (TextStyleSpec) styleMap.get(styleIds[0]);
            }
            if (styleIds.length > 1) {
                TextStyleSpec merged = new TextStyleSpec();
                int length = styleIds.length;
                for (; i < length; i++) {
                    merged.inherit((TextStyleSpec) styleMap.get(styleIds[i]));
                }
                return merged;
            }
        } else {
            if (styleIds != null && styleIds.length == 1) {
                style.inherit((TextStyleSpec) styleMap.get(styleIds[0]));
                return style;
            }
            if (styleIds != null && styleIds.length > 1) {
                int length = styleIds.length;
                for (; i < length; i++) {
                    style.inherit((TextStyleSpec) styleMap.get(styleIds[i]));
                }
            }
        }
        return style;
    }

    // mode 0: fraction of the padded height, 1: fraction of the raw height, 2: absolute size
    public static float scaleByMode(int mode, float size, int rawViewHeight, int viewHeightMinusPadding) {
        // The unset marker passes straight through, and an unknown mode also yields unset. For
        // example, mode 0 with size 0.05 and a padded height of 1000 gives 50.
        if (size == -3.4028235E38F) {
            return -3.4028235E38F;
        }
        if (mode == 0) {
            return size * viewHeightMinusPadding;
        }
        if (mode == 1) {
            return size * rawViewHeight;
        }
        if (mode == 2) {
            return size;
        }
        return -3.4028235E38F;
    }

    /**
     * Makes sure s1 is a directory: a regular file at that path is deleted first, then the
     * directories are created, and the results of both calls are ignored. Returns the child s2
     * without creating it.
     */
    public static File ensureFileInDir(String s1, String s2) {
        File file = new File(s1);
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return new File(file, s2);
    }

    public static void setTextIfChanged(AppCompatTextView view, String newText) {
        CharSequence previous = view.getText();
        // Nothing is set when the new text is the same reference, or when it is null and the view
        // is already empty.
        if (newText == previous || (newText == null && previous.length() == 0)) {
            return;
        }
        if ((Object) newText instanceof Spanned) {
            if (newText.equals(previous)) {
                return;
            }
        } else if ((newText == null) == (previous == null)) {
            if (newText == null) {
                return;
            }
            // Plain text is compared char by char, so "abc" over "abc" is skipped while "abd" or
            // "abcd" is set. Any difference in length always triggers setText.
            int length = newText.length();
            if (length == previous.length()) {
                int a = 0;
                while (true) {
                    if (a >= length) {
                        return;
                    }
                    if (newText.charAt(a) != previous.charAt(a)) {
                        break;
                    }
                    a++;
                }
            }
        }
        view.setText(newText);
    }

    public static String hyphensToString(int i) {
        // 1 maps to "Hyphens.None", 2 to "Hyphens.Auto" and Integer.MIN_VALUE to
        // "Hyphens.Unspecified". Every other value gives "Invalid".
        return isSameInt(i, 1) ? "Hyphens.None"
                : isSameInt(i, 2) ? "Hyphens.Auto" : isSameInt(i, Integer.MIN_VALUE) ? "Hyphens.Unspecified" : "Invalid";
    }

    public static TransitionState createTransitionState(Context context) {
        TransitionState state = new TransitionState();
        state.duration = 300;
        state.context = context;
        View view = new View(context);
        state.anchorView = view;
        view.setTag("HISPj7KHQ7");
        state.callback = new TransitionCallback(3);
        return state;
    }

    /**
     * Same directory preparation as ensureFileInDir. The returned file is named from fileName with
     * ".temp" and is not created.
     */
    public static File ensureTempFile(String cacheDirPath, String fileName) {
        File dir = new File(cacheDirPath);
        if (dir.isFile()) {
            dir.delete();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String tempName = Outlines.append(fileName, ".temp");
        return new File(dir, tempName);
    }

    /**
     * Returns null for a null handler. Otherwise builds a proxy that implements only clazz, using
     * this class's loader. Proxy.newProxyInstance rejects a clazz that is not an interface.
     */
    public static Object newProxyOf(
            Class clazz, InvocationHandler invocationHandler) {
        if (invocationHandler == null) {
            return null;
        }
        return clazz.cast(
                Proxy.newProxyInstance(
                        MediaUtilsKt.class.getClassLoader(),
                        new Class[]{clazz},
                        invocationHandler));
    }
}
