package app.album.adapter;

import android.view.View;

import app.collections.ListUtils;
import app.core.Unit;
import app.functions.Function1;
import app.lambdas.LambdaBase;
import miretix.util2.MiretixEncoderUtil;
import com.selvenor.model.AiToolData;
import com.selvenor.model.AiTools;

import java.util.ArrayList;

/**
 * Forwards the first AiTools entry of its AiToolData to the adapter's onClickAi callback.
 */
public final class AiToolClickListener extends LambdaBase implements Function1 {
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
        MiretixEncoderUtil.checkNotNullParam(view, "it");
        ArrayList<AiTools> tools = data.getData();
        // If the list is null or has no first entry, onClickAi is not called.
        if ((tools != null ? (AiTools) ListUtils.firstOrNull(tools) : null) != null) {
            Function1 function1 = toolsAdapter.onClickAi;
            // The list is read again here. checkNotNull relies on the check above having passed.
            ArrayList data2 = data.getData();
            MiretixEncoderUtil.checkNotNull(data2);
            function1.invoke(ListUtils.firstOrNull(data2));
        }
    }
}
