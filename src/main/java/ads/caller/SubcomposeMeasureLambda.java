/*
 * Lays out content in two passes. The Main content is subcomposed and each item is measured with
 * the incoming constraints. Their widths are summed and the greatest height is kept in IntRef
 * holders. Those holders go, with the listener, to a second subcomposition under Dependent, whose
 * items are measured with the same constraints. The layout size comes from the Main totals alone,
 * and AlbumActionDialogBuilder receives the state flag and both measured lists.
 */
package ads.caller;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import app.measure.SubcomposeMeasureScope;
import app.content.MeasuredContentLambda;

public final class SubcomposeMeasureLambda extends Lambda implements Function2 {
    public final Function2 content;
    public final Function3 listener;
    public final boolean state;

    public SubcomposeMeasureLambda(Function2 function2, Function3 clickListener, boolean z) {
        super(2);
        this.content = function2;
        this.listener = clickListener;
        this.state = z;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        SubcomposeMeasureScope scope = (SubcomposeMeasureScope) obj;
        // The constraints arrive boxed, and their packed long is passed unchanged to every measure
        // call below.
        long j = ((app.unit.Constraints) obj2).value;
        Intrinsics.checkNotNullParameter(scope, "$this$SubcomposeLayout");
        // Main must be subcomposed and measured before Dependent, because the dependent content
        // needs the width and height computed from it.
        Object it = scope.subcompose(LayoutSlot.Main, this.content);
        Collection placeables = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) it, 10));
        Iterator it2 = ((Iterable) it).iterator();
        while (it2.hasNext()) {
            Object item = it2.next();
            placeables.add(((app.measure.Measurable) item).measure(j));
        }
        // The holders themselves, not copies of their values, are passed to MeasuredContentLambda
        // after the loop fills them.
        app.jvm.IntRef width = new app.jvm.IntRef();
        app.jvm.IntRef height = new app.jvm.IntRef();
        Iterator it3 = ((ArrayList) placeables).iterator();
        while (it3.hasNext()) {
            Object it4 = it3.next();
            app.measure.Placeable placeable = (app.measure.Placeable) it4;
            // Widths add up, and height ends as the tallest placeable's height. For example,
            // 40×20 and 60×30 give 100×30. With no Main
            // items, both stay 0.
            width.element += placeable.width;
            height.element = Math.max(height.element, placeable.height);
        }
        LayoutSlot compositionLocalContext = LayoutSlot.Dependent;
        // The listener is forwarded with the Main totals, so the dependent content can depend on
        // the main content's size.
        MeasuredContentLambda contentLambda = new MeasuredContentLambda(1, this.listener, width, height);
        Object it5 = scope.subcompose(compositionLocalContext, new app.composable.ComposableBlock(-1748036197, contentLambda, true));
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) it5, 10));
        Iterator it6 = ((Iterable) it5).iterator();
        while (it6.hasNext()) {
            Object item2 = it6.next();
            arrayList.add(((app.measure.Measurable) item2).measure(j));
        }
        // Dependent items never change the layout size, which is the Main width sum and maximum
        // height, or 0×0 when Main is empty. An empty map is passed for the third argument.
        return scope.layout(width.element, height.element, app.collections.EmptyMap.INSTANCE, new AlbumActionDialogBuilder(this.state, (ArrayList) placeables, arrayList));
    }
}
