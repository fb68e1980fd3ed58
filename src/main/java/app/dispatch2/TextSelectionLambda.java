/*
 * A one-argument lambda with two behaviors chosen by classId. In the first, it draws a bitmap into
 * a canvas draw scope shifted by a continuation's x and y offsets, then undoes the shift.
 * Otherwise it treats the argument as one paragraph's measure scope. It writes a four-float box
 * (left, top, right, bottom) for each character of a packed offset range into a shared float
 * array. The captured IntHolder and OffsetHolder carry the write position and the running vertical
 * offset between calls, so repeated calls append boxes for successive paragraphs stacked by their
 * heights.
 */
package app.dispatch2;

import android.text.Layout;

import app.actions.CanvasDrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.draw.DrawContext;
import app.draw.DrawReceiver;
import app.draw.DrawScope;
import app.draw.TransformState;
import app.graphics.BitmapHolder;
import app.graphics.DrawParams;
import app.lambda.IntHolder;
import app.lambda.ObjectHolder;
import app.lambda.OffsetHolder;
import app.layout.BringIntoViewContinuation;
import app.measure.Measure;
import app.measure.MeasureScope;
import app.measure.TextAlignmentLineType;
import app.paragraph.ParagraphInfo;
import app.paragraph.TextHorizontalCalc;
import app.ui.LayoutKit;

import java.io.Serializable;

public final class TextSelectionLambda extends Lambda implements Function1 {
    public final int classId;
    /**
     * These fields are typed Object or Serializable because each branch casts them differently.
     * Branch 0 reads a continuation, a holder and draw params; the other branch reads a float
     * array, an IntHolder and an OffsetHolder.
     */
    public final Object target;
    public final Serializable holder;
    /**
     * A packed long: a size argument in branch 0, and a start/end offset range in the other
     * branch.
     */
    public final long packedValue;
    public final Object params;

    public TextSelectionLambda(BringIntoViewContinuation offset, ObjectHolder bitmapHolder, long size, DrawParams drawParams) {
        super(1);
        this.classId = 0;
        this.target = offset;
        this.holder = bitmapHolder;
        this.packedValue = size;
        this.params = drawParams;
    }

    @Override
    public final Object invoke(Object p0) {
        Unit unit;
        switch (this.classId) {
            case 0:
                {
                    CanvasDrawScope canvasDrawScope = (CanvasDrawScope) (DrawReceiver) p0;
                    canvasDrawScope.reset();
                    BringIntoViewContinuation bringIntoViewContinuation = (BringIntoViewContinuation) this.target;
                    float f = bringIntoViewContinuation.offsetX;
                    ObjectHolder objectHolder = (ObjectHolder) this.holder;
                    DrawParams oVar = (DrawParams) this.params;
                    DrawContext context = canvasDrawScope.canvasContext;
                    TransformState state = context.layer.state;
                    float f2 = bringIntoViewContinuation.offsetY;
                    // Translating the layer state before drawing places the bitmap at the
                    // continuation's offset. The matching negative translate afterwards keeps the
                    // shift from leaking into later drawing on the same scope.
                    state.translate(f, f2);
                    // The bitmap is read from the holder's value at invoke time, and packedValue
                    // is passed as the size argument.
                    DrawScope.drawBitmap(canvasDrawScope, (BitmapHolder) objectHolder.value, 0L, this.packedValue, 0L, 0.0F, oVar, 0, 890);
                    context.layer.state.translate(-f, -f2);
                    unit = Unit.INSTANCE;
                    return unit;
                }
            default:
                {
                    MeasureScope measureScope = (MeasureScope) p0;
                    float[] fArr = (float[]) this.target;
                    IntHolder arrayStart = (IntHolder) this.holder;
                    OffsetHolder offsetHolder = (OffsetHolder) this.params;
                    int firstLine = measureScope.maxLines;
                    long j = this.packedValue;
                    // Clamps the requested range to the scope: rangeStart is the larger of
                    // maxLines and the range start, and rangeEnd is the smaller of lastLine and
                    // the range end. For example, range 3 to 10 with maxLines 5 and lastLine 8
                    // gives 5 to 8.
                    int rangeStart = firstLine > Measure.getStart(j) ? measureScope.maxLines : Measure.getStart(j);
                    int end0 = Measure.getEnd(j);
                    int lastLine = measureScope.lastLine;
                    int rangeEnd = lastLine >= end0 ? Measure.getEnd(j) : lastLine;
                    // offsetOf converts both clamped values before they are packed into the range
                    // whose characters are measured.
                    long packRange2 = LayoutKit.packRange2(measureScope.offsetOf(rangeStart), measureScope.offsetOf(rangeEnd));
                    int i6 = arrayStart.value;
                    TextAlignmentLineType paragraph = (TextAlignmentLineType) measureScope.paragraph;
                    int start = Measure.getStart(packRange2);
                    int end = Measure.getEnd(packRange2);
                    ParagraphInfo paragraphInfo = paragraph.paragraphInfo;
                    Layout layout = paragraphInfo.layout;
                    int length = layout.getText().length();
                    // These checks guard the array writes and Layout calls below. An empty range,
                    // with end equal to start, is rejected with an exception rather than skipped.
                    if (start < 0) {
                        throw new IllegalArgumentException("startOffset must be > 0".toString());
                    }
                    if (start >= length) {
                        throw new IllegalArgumentException("startOffset must be less than text length".toString());
                    }
                    if (end <= start) {
                        throw new IllegalArgumentException("endOffset must be greater than startOffset".toString());
                    }
                    if (end > length) {
                        throw new IllegalArgumentException("endOffset must be smaller or equal to text length".toString());
                    }
                    // Each character needs four floats, so three characters starting at arrayStart
                    // 8 need an array of at least 20 floats.
                    if (fArr.length - i6 < (end - start) * 4) {
                        throw new IllegalArgumentException("array.size - arrayStart must be greater or equal than (endOffset - startOffset) * 4".toString());
                    }
                    int lineForOffset = layout.getLineForOffset(start);
                    // end is exclusive, so the line of the last included character is found with
                    // end - 1.
                    int lineForOffset2 = layout.getLineForOffset(end - 1);
                    TextHorizontalCalc horizontalCalc = new TextHorizontalCalc(paragraphInfo);
                    if (lineForOffset <= lineForOffset2) {
                        while (true) {
                            int lineStart = layout.getLineStart(lineForOffset);
                            int lineEnd = paragraphInfo.getLineEnd(lineForOffset);
                            // Limits the character loop to the part of the range that falls on
                            // this line.
                            int coerceAtLeast = Math.max(start, lineStart);
                            int coerceAtMost = Math.min(end, lineEnd);
                            float lineLeft = paragraphInfo.getLineLeft(lineForOffset);
                            float lineTop = paragraphInfo.getLineTop(lineForOffset);
                            // The top comes from paragraphInfo, but the height comes from the
                            // layout's own line top and bottom.
                            float lineBottom = lineTop + (layout.getLineBottom(lineForOffset) - layout.getLineTop(lineForOffset));
                            // getParagraphDirection returns 1 for left-to-right, so z marks a
                            // left-to-right paragraph and z2 a right-to-left one.
                            boolean z = layout.getParagraphDirection(lineForOffset) == 1;
                            boolean z2 = !z;
                            for (; coerceAtLeast < coerceAtMost; coerceAtLeast++) {
                                boolean isRtlCharAt = layout.isRtlCharAt(coerceAtLeast);
                                float horizontalPosition;
                                float horizontalPosition2;
                                // For a right-to-left character, the position at the offset
                                // becomes the right edge and the position at offset + 1 the left
                                // edge; a left-to-right character gets the reverse. The third flag
                                // is true when the character's direction matches the paragraph's.
                                if (z && !isRtlCharAt) {
                                    horizontalPosition = horizontalCalc.getHorizontalPosition(false, false, true, coerceAtLeast);
                                    horizontalPosition2 = horizontalCalc.getHorizontalPosition(true, true, true, coerceAtLeast + 1);
                                } else if (z && isRtlCharAt) {
                                    horizontalPosition2 = horizontalCalc.getHorizontalPosition(false, false, false, coerceAtLeast);
                                    horizontalPosition = horizontalCalc.getHorizontalPosition(true, true, false, coerceAtLeast + 1);
                                } else if (z2 && isRtlCharAt) {
                                    horizontalPosition2 = horizontalCalc.getHorizontalPosition(false, false, true, coerceAtLeast);
                                    horizontalPosition = horizontalCalc.getHorizontalPosition(true, true, true, coerceAtLeast + 1);
                                } else {
                                    horizontalPosition = horizontalCalc.getHorizontalPosition(false, false, false, coerceAtLeast);
                                    horizontalPosition2 = horizontalCalc.getHorizontalPosition(true, true, false, coerceAtLeast + 1);
                                }
                                // Each box is stored as left, top, right, bottom, and then the
                                // write index moves four places.
                                fArr[i6] = horizontalPosition;
                                fArr[i6 + 1] = lineTop;
                                fArr[i6 + 2] = horizontalPosition2;
                                fArr[i6 + 3] = lineBottom;
                                i6 += 4;
                            }
                            // Stops after the last line holding part of the range.
                            if (lineForOffset == lineForOffset2) {
                                break;
                            }
                            lineForOffset++;
                        }
                    }
                    int cursor = arrayStart.value;
                    // limit marks the end of this call's boxes: three characters written from
                    // index 8 give 20.
                    int limit = (Measure.getEnd(packRange2) - Measure.getStart(packRange2)) * 4 + cursor;
                    // Only tops and bottoms, at index + 1 and + 3, are shifted, which moves the
                    // boxes below earlier paragraphs. With an offset of 40, a box spanning 0 to 20
                    // becomes 40 to 60.
                    for (int index = arrayStart.value; index < limit; index += 4) {
                        int topIndex = index + 1;
                        float top = fArr[topIndex];
                        float offset = offsetHolder.offset;
                        fArr[topIndex] = top + offset;
                        fArr[index + 3] += offset;
                    }
                    // Advances the shared write position so the next call appends after these
                    // boxes.
                    arrayStart.value = limit;
                    float previousOffset = offsetHolder.offset;
                    // Adds this paragraph's height, so the next paragraph's boxes are shifted
                    // below this one.
                    offsetHolder.offset = paragraph.getHeight() + previousOffset;
                    unit = Unit.INSTANCE;
                    return unit;
                }
        }
    }
}
