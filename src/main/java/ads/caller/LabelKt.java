/*
 * Draws small text labels. AfterLabel and BeforeLabel fill in defaults for text, color, request,
 * size and placement, and align a modifier inside the receiver scope to one side. They append the
 * shared labelPadding and hand off to LabelText, which calls TextKt.Text. Each function wraps its
 * body in startRestartGroup and endRestartGroup, packs per-argument change states into an int, and
 * skips the body when every state allows. On exit it stores a lambda holding its final arguments
 * on the returned scope's anchor.
 */
package ads.caller;

import app.alignment.Alignment;
import app.alignment.DispatchMode;
import app.alignment.LayoutModifier;
import app.compose.internal.Composer;
import app.compose.internal.ComposerImpl;
import app.compose.internal.RecomposeScope;
import app.dispatch3.LabelScope;
import app.graphics.Colors;
import kotlin.jvm.internal.Intrinsics;
import app.material.TextKt;
import app.resource.close.SurfaceFactory;
import app.shape.Corners;
import app.shape.Radius;
import app.shape.Shapes;
import app.text.Request;

public abstract class LabelKt
{
    /**
     * Built once when the class loads and shared by both labels: DxDJysLV5r gets the start
     * modifier, black copied with 0.4f and four corners of radius 20, then BsUTWEAMAI gets that
     * result with 15 and 8.
     */
    public static final LayoutModifier labelPadding;
    
    static {
        final DispatchMode start = DispatchMode.Start;
        final long copy = Colors.copy(Colors.Black, 0.4f);
        final Corners rectangle = Shapes.Rectangle;
        final Radius radius = new Radius(20);
        labelPadding = androidx.compose.foundation.layout.Wja3o2vx62.BsUTWEAMAI(androidx.compose.foundation.HISPj7KHQ7.DxDJysLV5r(start, copy, new Corners(radius, radius, radius, radius)), 15, 8);
    }
    
    /**
     * i holds three bits per argument, starting at bit 1 above a low bit, and n3 holds one default
     * bit per optional argument, from bit 0 for text to bit 4 for placement. The top bit of n3
     * marks the receiver's field as 6. The composer must be a ComposerImpl or the cast throws.
     */
    public static final void AfterLabel(final LabelScope $this$AfterLabel, String text, long n, final Request request, long n2, final LabelPlacement after, final Composer startRestartGroup, final int i, final int n3) {
        Intrinsics.checkNotNullParameter($this$AfterLabel, "$this$AfterLabel");
        final ComposerImpl composerImpl = (ComposerImpl)startRestartGroup;
        composerImpl.startRestartGroup(-905594691);
        int n4 = i;
        if ((n3 & Integer.MIN_VALUE) != 0x0) {
            n4 = (i | 0x6);
        }
        else if ((i & 0xE) == 0x0) {
            // A field the caller left at 0 is filled in from the composer: 4 when the value
            // changed since the last composition, 2 when it did not. A defaulted argument gets 6
            // instead, and each later field repeats this three bits higher.
            n4 = (i | (composerImpl.changed($this$AfterLabel) ? 4 : 2));
        }
        int n5 = n4;
        if ((n3 & 0x1) != 0x0) {
            n5 = (n4 | 0x30);
        }
        else if ((i & 0x70) == 0x0) {
            n5 = (n4 | (composerImpl.changed(text) ? 32 : 16));
        }
        int n6 = n5;
        if ((n3 & 0x2) != 0x0) {
            n6 = (n5 | 0x180);
        }
        else if ((i & 0x380) == 0x0) {
            n6 = (n5 | (composerImpl.changed(n) ? 256 : 128));
        }
        int n7 = n6;
        if ((n3 & 0x4) != 0x0) {
            n7 = (n6 | 0xC00);
        }
        else if ((i & 0x1C00) == 0x0) {
            n7 = (n6 | (composerImpl.changed(request) ? 2048 : 1024));
        }
        int n8 = n7;
        if ((n3 & 0x8) != 0x0) {
            n8 = (n7 | 0x6000);
        }
        else if ((i & 0xE000) == 0x0) {
            n8 = (n7 | (composerImpl.changed(n2) ? 16384 : 8192));
        }
        // Snapshot taken before the placement field is added, so the flags forwarded to LabelText
        // never include placement.
        final int n9 = n8;
        if ((n3 & 0x10) != 0x0) {
            n8 |= 196608;
        }
        else if ((i & 0x70000) == 0x0) {
            n8 |= (composerImpl.changed(after) ? 131072 : 65536);
        }
        Request unset = request;
        long sp = n2;
        LabelPlacement beforeAfter = after;
        // Mask 0x5B6DB keeps the low bit and the outer two bits of each of the six fields, and
        // 0x12492 requires every field to read 2 or 6 with the low bit clear. E.g. an unchanged
        // text (2) passes, but a changed color (4) forces the body to run.
        if ((n8 & 0x5B6DB) == 0x12492 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        }
        else {
            // Defaults are substituted only when the body runs; on a skip the passed values stand.
            if ((n3 & 0x1) != 0x0) {
                text = "AFTER";
            }
            if ((n3 & 0x2) != 0x0) {
                n = Colors.Transparent;
            }
            if ((n3 & 0x4) != 0x0) {
                unset = Request.Unset;
            }
            if ((n3 & 0x8) != 0x0) {
                sp = SurfaceFactory.toSp(14);
            }
            if ((n3 & 0x10) != 0x0) {
                beforeAfter = LabelPlacement.BeforeAfter;
            }
            // The flags are remapped to LabelText's order. n9 >> 3 moves color from bits 7-9 to
            // 4-6, request to 7-9 and size to 10-12, while n9 << 9 moves text from bits 4-6 to
            // 13-15, leaving the modifier field at 0. Placement BeforeAfter aligns to CenterEnd
            // and any other placement to CenterStart.
            LabelText(((androidx.compose.foundation.layout.HISPj7KHQ7)$this$AfterLabel).HISPj7KHQ7(androidx.compose.foundation.layout.Wja3o2vx62.DxDJysLV5r(DispatchMode.Start, 8), (beforeAfter == LabelPlacement.BeforeAfter) ? Alignment.CenterEnd : Alignment.CenterStart).then(LabelKt.labelPadding), n, unset, sp, text, startRestartGroup, n9 >> 3 & 0x70 | (n9 >> 3 & 0x380 | n9 >> 3 & 0x1C00 | n9 << 9 & 0xE000), 0);
        }
        final RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // Reached on both paths, so the group is always closed; the lambda keeps the defaulted
            // values and the original i and n3, with 0 as its last argument.
            endRestartGroup.anchor = new SaveResultLambda($this$AfterLabel, text, n, unset, sp, beforeAfter, i, n3, 0);
        }
    }
    
    /**
     * Same flag and default handling as AfterLabel, differing only in group key, default text and
     * the alignment chosen.
     */
    public static final void BeforeLabel(final LabelScope $this$BeforeLabel, String text, long n, final Request request, long n2, final LabelPlacement after, final Composer startRestartGroup, final int i, final int n3) {
        Intrinsics.checkNotNullParameter($this$BeforeLabel, "$this$BeforeLabel");
        final ComposerImpl composerImpl = (ComposerImpl)startRestartGroup;
        composerImpl.startRestartGroup(917717870);
        int n4 = i;
        if ((n3 & Integer.MIN_VALUE) != 0x0) {
            n4 = (i | 0x6);
        }
        else if ((i & 0xE) == 0x0) {
            n4 = (i | (composerImpl.changed($this$BeforeLabel) ? 4 : 2));
        }
        int n5 = n4;
        if ((n3 & 0x1) != 0x0) {
            n5 = (n4 | 0x30);
        }
        else if ((i & 0x70) == 0x0) {
            n5 = (n4 | (composerImpl.changed(text) ? 32 : 16));
        }
        int n6 = n5;
        if ((n3 & 0x2) != 0x0) {
            n6 = (n5 | 0x180);
        }
        else if ((i & 0x380) == 0x0) {
            n6 = (n5 | (composerImpl.changed(n) ? 256 : 128));
        }
        int n7 = n6;
        if ((n3 & 0x4) != 0x0) {
            n7 = (n6 | 0xC00);
        }
        else if ((i & 0x1C00) == 0x0) {
            n7 = (n6 | (composerImpl.changed(request) ? 2048 : 1024));
        }
        int n8 = n7;
        if ((n3 & 0x8) != 0x0) {
            n8 = (n7 | 0x6000);
        }
        else if ((i & 0xE000) == 0x0) {
            n8 = (n7 | (composerImpl.changed(n2) ? 16384 : 8192));
        }
        final int n9 = n8;
        if ((n3 & 0x10) != 0x0) {
            n8 |= 196608;
        }
        else if ((i & 0x70000) == 0x0) {
            n8 |= (composerImpl.changed(after) ? 131072 : 65536);
        }
        Request unset = request;
        long sp = n2;
        LabelPlacement beforeAfter = after;
        if ((n8 & 0x5B6DB) == 0x12492 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        }
        else {
            if ((n3 & 0x1) != 0x0) {
                text = "BEFORE";
            }
            if ((n3 & 0x2) != 0x0) {
                n = Colors.Transparent;
            }
            if ((n3 & 0x4) != 0x0) {
                unset = Request.Unset;
            }
            if ((n3 & 0x8) != 0x0) {
                sp = SurfaceFactory.toSp(14);
            }
            if ((n3 & 0x10) != 0x0) {
                beforeAfter = LabelPlacement.BeforeAfter;
            }
            // Mirror of AfterLabel: placement BeforeAfter aligns to CenterStart and any other
            // placement to CenterEnd.
            LabelText(((androidx.compose.foundation.layout.HISPj7KHQ7)$this$BeforeLabel).HISPj7KHQ7(androidx.compose.foundation.layout.Wja3o2vx62.DxDJysLV5r(DispatchMode.Start, 8), (beforeAfter == LabelPlacement.BeforeAfter) ? Alignment.CenterStart : Alignment.CenterEnd).then(LabelKt.labelPadding), n, unset, sp, text, startRestartGroup, n9 >> 3 & 0x70 | (n9 >> 3 & 0x380 | n9 >> 3 & 0x1C00 | n9 << 9 & 0xE000), 0);
        }
        final RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // Passes 1 as the last argument where AfterLabel passes 0.
            endRestartGroup.anchor = new SaveResultLambda($this$BeforeLabel, text, n, unset, sp, beforeAfter, i, n3, 1);
        }
    }
    
    /**
     * There are five fields here: modifier, color, request, size and text. Default bits 0x1 to 0x8
     * cover the first four; bit 0x10 only marks text's field as 6, since text has no default and
     * must be non-null.
     */
    public static final void LabelText(LayoutModifier value, long n, final Request request, long n2, final String str, final Composer startRestartGroup, final int n3, final int n4) {
        Intrinsics.checkNotNullParameter(str, "text");
        final ComposerImpl composerImpl = (ComposerImpl)startRestartGroup;
        composerImpl.startRestartGroup(-1724644720);
        int n5 = n3;
        if ((n4 & 0x1) != 0x0) {
            n5 = (n3 | 0x6);
        }
        else if ((n3 & 0xE) == 0x0) {
            n5 = (n3 | (composerImpl.changed(value) ? 4 : 2));
        }
        int n6 = n5;
        if ((n4 & 0x2) != 0x0) {
            n6 = (n5 | 0x30);
        }
        else if ((n3 & 0x70) == 0x0) {
            n6 = (n5 | (composerImpl.changed(n) ? 32 : 16));
        }
        int n7 = n6;
        if ((n4 & 0x4) != 0x0) {
            n7 = (n6 | 0x180);
        }
        else if ((n3 & 0x380) == 0x0) {
            n7 = (n6 | (composerImpl.changed(request) ? 256 : 128));
        }
        int n8 = n7;
        if ((n4 & 0x8) != 0x0) {
            n8 = (n7 | 0xC00);
        }
        else if ((n3 & 0x1C00) == 0x0) {
            n8 = (n7 | (composerImpl.changed(n2) ? 2048 : 1024));
        }
        int n9 = n8;
        if ((n4 & 0x10) != 0x0) {
            n9 = (n8 | 0x6000);
        }
        else if ((n3 & 0xE000) == 0x0) {
            n9 = (n8 | (composerImpl.changed(str) ? 16384 : 8192));
        }
        Request unset = request;
        // Same skip test over five fields: each must read 2 or 6, with the low bit clear.
        if ((n9 & 0xB6DB) == 0x2492 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        }
        else {
            if ((n4 & 0x1) != 0x0) {
                value = DispatchMode.Start;
            }
            if ((n4 & 0x2) != 0x0) {
                n = Colors.Transparent;
            }
            if ((n4 & 0x4) != 0x0) {
                unset = Request.Unset;
            }
            if ((n4 & 0x8) != 0x0) {
                n2 = SurfaceFactory.toSp(14);
            }
            // Flags are reordered to Text's parameter order. Text moves from bits 13-15 to 1-3,
            // modifier and color each move up one field, size stays at bits 10-12, and request
            // moves from bits 7-9 to 16-18.
            TextKt.Text(str, value, n, n2, null, unset, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, startRestartGroup, n9 >> 12 & 0xE | n9 << 3 & 0x70 | n9 << 3 & 0x380 | n9 & 0x1C00 | n9 << 9 & 0x70000, 0, 131024);
        }
        final RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // Captures n3 and n4 as received, not the computed n9.
            endRestartGroup.anchor = new ResultPlaceholderLambda(value, n, unset, n2, str, n3, n4);
        }
    }
}
