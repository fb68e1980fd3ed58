/*
 * A one-argument function whose behavior is chosen by kind, with every branch acting on a shared
 * SubstitutionState. Kind 0 builds a LayoutResult for the substitution text from the state's
 * layout cache, adds it to the given list and returns whether one was built. Kind 1 takes new
 * StyledText and either creates a TextSubstitutionValue with its own LayoutCache or puts the new
 * text into the existing cache and resets its measurements. Any other kind sets whether the
 * substitution is shown. Kind 1 always invalidates semantics, while the default branch, when a
 * value exists, also invalidates measurement and draw.
 */
package app.text.layout;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.collections.EmptyItemList;
import app.font.FontResolver;
import kotlin.jvm.functions.Function1;
import app.graphics.Colors;
import app.measure.ConstraintFactory;
import app.node.NodeInvalidation;
import app.paint.ColorSource;
import app.size.IntSizes;
import app.text.LayoutInput;
import app.text.LayoutResult;
import app.text.ParagraphIntrinsics;
import app.text.ParagraphSet;
import app.text.StyledText;
import app.text.TextAppearance;
import app.unit.ConstraintTools;
import app.unit.Direction;
import app.unit.ScreenDensity;
import app.values.IntValues;

public final class SubstitutionAction extends Lambda implements Function1 {
    /**
     * Selects the branch of invoke: 0, 1, or any other value for the default.
     */
    public final int kind;
    public final SubstitutionState state;

    public SubstitutionAction(SubstitutionState state, int i) {
        this.kind = i;
        this.state = state;
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        SubstitutionState state = this.state;
        switch (i) {
            case 0: {
                List list = (List) obj;
                LayoutCache cache = state.layoutCache();
                TextAppearance baseStyle = state.style;
                ColorSource colorSource = state.colorSource;
                // Copies the state's style with the color from colorSource, or with
                // Colors.UNSPECIFIED when colorSource is null.
                TextAppearance style = TextAppearance.copyWith(0, 16777214, colorSource != null ? colorSource.color : Colors.UNSPECIFIED, 0L, 0L, 0L, baseStyle, null, null, null, null);
                LayoutResult result = null;
                Direction layoutDirection = cache.layoutDirection;
                // A result needs both a layout direction and a density stored on the cache; if
                // either is missing, result stays null and nothing is added to the list.
                if (layoutDirection != null) {
                    ScreenDensity density = cache.cachedLayout;
                    if (density != null) {
                        // Wraps the cache's plain text in a StyledText for the layout input.
                        StyledText text = new StyledText(null, null, cache.text, null);
                        // A result can only be built once the cache holds a laid out paragraph
                        if (cache.paragraph != null && cache.paragraphIntrinsics != null) {
                            // Constraints are cache.size passed through ConstraintTools.withMin
                            // with 0 and 0.
                            long constraints = ConstraintTools.withMin(cache.size, 0, 0);
                            FontResolver fontResolver = cache.fontResolver;
                            LayoutInput input = new LayoutInput(text, style, EmptyItemList.INSTANCE, cache.maxLines, cache.softWrap, cache.overflow, density, layoutDirection, fontResolver, constraints);
                            // The paragraph set is rebuilt from fresh ParagraphIntrinsics over the
                            // same text and style, while the size is taken from
                            // cache.measuredSize.
                            result = new LayoutResult(input, new ParagraphSet(new ParagraphIntrinsics(text, style, EmptyItemList.INSTANCE, density, fontResolver), constraints, cache.maxLines, IntValues.matches(cache.overflow, 2)), cache.measuredSize);
                        }
                    }
                }
                if (result != null) {
                    list.add(result);
                }
                // Tells the caller whether a result was appended.
                return Boolean.valueOf(result != null);
            }
            case 1: {
                String str = ((StyledText) obj).text;
                TextSubstitutionValue current = state.value();
                // On the first substitution, the new value keeps state.original and gets its own
                // LayoutCache, seeded with the density stored in the state's cache, before it is
                // published through state.output.
                if (current == null) {
                    TextSubstitutionValue created = new TextSubstitutionValue(state.original, str);
                    LayoutCache newCache = new LayoutCache(str, state.style, state.fontResolver, state.overflow, state.softWrap, state.maxLines, state.minLines);
                    newCache.updateDensity(state.layoutCache().cachedLayout);
                    created.layoutCache = newCache;
                    state.output.setValue(created);
                } else if (!Intrinsics.areEqual(str, current.substitution)) {
                    current.substitution = str;
                    LayoutCache cache = current.layoutCache;
                    if (cache != null) {
                        TextAppearance style = state.style;
                        FontResolver fontResolver = state.fontResolver;
                        int overflow = state.overflow;
                        boolean softWrap = state.softWrap;
                        int maxLines = state.maxLines;
                        int minLines = state.minLines;
                        // Take the new text and settings and drop everything measured before
                        cache.text = str;
                        cache.style = style;
                        cache.fontResolver = fontResolver;
                        cache.overflow = overflow;
                        cache.softWrap = softWrap;
                        cache.maxLines = maxLines;
                        cache.minLines = minLines;
                        cache.paragraph = null;
                        cache.paragraphIntrinsics = null;
                        cache.layoutDirection = null;
                        cache.size = ConstraintFactory.fixed(0, 0);
                        cache.measuredSize = IntSizes.pack(0, 0);
                        cache.measured = false;
                        Unit unit = Unit.INSTANCE;
                    }
                }
                // Runs on every kind 1 call, including when the text was unchanged.
                NodeInvalidation.invalidateSemantics(state);
                return Boolean.TRUE;
            }
            default: {
                boolean booleanValue = ((Boolean) obj).booleanValue();
                // Without a value there is nothing to toggle, so the branch returns false and
                // invalidates nothing.
                if (state.value() == null) {
                    return Boolean.FALSE;
                }
                TextSubstitutionValue current = state.value();
                if (current != null) {
                    current.isShowingSubstitution = booleanValue;
                }
                NodeInvalidation.invalidateSemantics(state);
                // Besides semantics, measurement and draw are invalidated after the flag is set.
                NodeInvalidation.invalidateMeasurement(state);
                NodeInvalidation.invalidateDraw(state);
                return Boolean.TRUE;
            }
        }
    }

}
