/*
 * Holds the inputs for laying out styled text and builds a LayoutResult from paragraphs that are
 * already measured. updateCache stores the current ScreenDensity and a key packed from its density
 * and font scale. It clears lastMetrics and lineMetrics when that key changes or the density
 * becomes null. layoutParagraph depends on updateCache having stored a non-null density first,
 * because it checks cachedLayout before building the LayoutInput.
 */
package app.text.layout;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.collections.EmptyItemList;
import app.constraints.ConstraintMath;
import app.font.FontResolver;
import app.math.Rounding;
import app.size.IntSizes;
import app.text.LayoutInput;
import app.text.LayoutResult;
import app.text.ParagraphIntrinsics;
import app.text.ParagraphSet;
import app.text.StyledText;
import app.text.TextAppearance;
import app.unit.Direction;
import app.unit.ScreenDensity;

public final class AnnotatedLayoutCache {
    public ScreenDensity cachedLayout;
    public ParagraphIntrinsics lastMetrics;
    public Direction paragraphStyle;
    public LayoutResult lineMetrics;
    public SpanStyle spanStyle;
    public StyledText annotatedText;
    public TextAppearance textStyle;
    public FontResolver density;
    public int maxLines;
    public boolean softWrap;
    public int overflow;
    public int minLines;
    public List placeholders;
    /**
     * Packed density and font scale of cachedLayout, or LayoutUtils.DEFAULT_SIZE when none is set;
     * updateCache compares it to detect a change.
     */
    public long layoutSize;

    public AnnotatedLayoutCache(StyledText text, TextAppearance style, FontResolver fontResolver, int maxLines, boolean softWrap, int overflow, int minLines, List placeholders) {
        this.annotatedText = text;
        this.textStyle = style;
        this.density = fontResolver;
        this.maxLines = maxLines;
        this.softWrap = softWrap;
        this.overflow = overflow;
        this.minLines = minLines;
        this.placeholders = placeholders;
        this.layoutSize = LayoutUtils.DEFAULT_SIZE;
    }

    public final void updateCache(ScreenDensity newDensity) {
        ScreenDensity previous = this.cachedLayout;
        // A null density keeps the default key, so a null call before any density is stored leaves
        // cachedLayout null and layoutSize at the default.
        long packSize = LayoutUtils.DEFAULT_SIZE;
        if (newDensity != null) {
            int stability = LayoutUtils.STABILITY;
            packSize = LayoutUtils.packSize(newDensity.getDensity(), newDensity.getFontScale());
        }
        // When no density was stored yet, the new one is recorded without clearing lastMetrics or
        // lineMetrics.
        if (previous == null) {
            this.cachedLayout = newDensity;
            this.layoutSize = packSize;
        } else if (newDensity == null || this.layoutSize != packSize) {
            // A changed density invalidates the measured intrinsics and the last result
            this.cachedLayout = newDensity;
            this.layoutSize = packSize;
            this.lastMetrics = null;
            this.lineMetrics = null;
        }
    }

    public final LayoutResult layoutParagraph(Direction layoutDirection, long constraints, ParagraphSet paragraphs) {
        // Width is the smaller of the text's max intrinsic width and the paragraph set's width;
        // for example, 120 intrinsic in a set 200 wide gives 120.
        float width = Math.min(paragraphs.intrinsics.maxIntrinsicWidth(), paragraphs.width);
        List placeholders = this.placeholders;
        // A null placeholder list is passed on as the shared empty list.
        List placeholderList = placeholders == null ? EmptyItemList.INSTANCE : placeholders;
        ScreenDensity currentDensity = this.cachedLayout;
        // Throws if updateCache has not stored a density yet.
        Intrinsics.checkNotNull(currentDensity);
        LayoutInput input = new LayoutInput(this.annotatedText, this.textStyle, placeholderList, this.maxLines, this.softWrap, this.overflow, currentDensity, layoutDirection, this.density, constraints);
        // Width and height each go through Rounding.ceilToInt, are packed with IntSizes.pack and
        // then limited by ConstraintMath.constrain against the incoming constraints.
        long size = ConstraintMath.constrain(constraints, IntSizes.pack(Rounding.ceilToInt(width), Rounding.ceilToInt(paragraphs.height)));
        return new LayoutResult(input, paragraphs, size);
    }
}
