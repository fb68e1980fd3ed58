/*
 * Turns a click on an AI tool item into a call of the adapter's onClickAi callback, passing the
 * first tool in the item's list. As a Kotlin one-argument function, invoke casts its argument to a
 * View, runs onClick and returns Unit, so it can be passed wherever a view-click lambda is
 * expected.
 */
package app.album.adapter;

import android.view.View;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.selvenor.model.AiToolData;
import com.selvenor.model.AiTools;

import java.util.ArrayList;

public final class AiToolClickListener extends Lambda implements Function1 {
    // Identifies which click source created this listener; every variant behaves the same.
    public final int variant;
    public final AiToolData data;
    public final AiToolsAdapter toolsAdapter;

    public AiToolClickListener(AiToolData aiToolData, AiToolsAdapter aiToolsAdapter, int i) {
        super(1);
        variant = i;
        data = aiToolData;
        toolsAdapter = aiToolsAdapter;
    }

    @Override
    public final Object invoke(Object obj) {
        onClick((View) obj);
        return Unit.INSTANCE;
    }

    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        ArrayList<AiTools> tools = data.getData();
        // Nothing happens when the list is null or empty, or when its first entry is null, so the
        // callback only ever receives a non-null tool.
        if ((tools != null ? (AiTools) CollectionsKt.firstOrNull(tools) : null) != null) {
            Function1 function1 = toolsAdapter.onClickAi;
            ArrayList data2 = data.getData();
            Intrinsics.checkNotNull(data2);
            function1.invoke(CollectionsKt.firstOrNull(data2));
        }
    }
}
