/*
 * Kotlin Function1 that forwards a view tap to the owning AiToolsAdapter's onClickAi callback,
 * together with the AiTools captured at construction. invoke casts its argument to View, calls
 * onViewClick and returns Unit. classId 0, 1, 2 and any other value all follow the same path.
 */
package app.album.adapter;

import android.view.View;

import com.selvenor.model.AiTools;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ToolClickLambda extends Lambda
  implements Function1 {
  public final int classId;
  public final AiToolsAdapter owner;
  public final AiTools aiTools;

  public ToolClickLambda(AiToolsAdapter owner, AiTools aiTools, int classId) {
    // Arity 1 tells the Kotlin Lambda base that this function takes one argument.
    super(1);
    this.classId = classId;
    this.owner = owner;
    this.aiTools = aiTools;
  }

  // Every variant hands the clicked tool to the adapter's callback.
  public final void onViewClick(View view) {
    int id = this.classId;
    AiTools tools = this.aiTools;
    AiToolsAdapter adapter = this.owner;
    switch (id) {
      case 0:
        // A null view throws before onClickAi is reached, even though the view itself is not
        // passed on to the callback.
        Intrinsics.checkNotNullParameter(view, "it");
        adapter.onClickAi.invoke(tools);
        return;
      case 1:
        Intrinsics.checkNotNullParameter(view, "it");
        adapter.onClickAi.invoke(tools);
        return;
      case 2:
        Intrinsics.checkNotNullParameter(view, "it");
        adapter.onClickAi.invoke(tools);
        return;
      default:
        Intrinsics.checkNotNullParameter(view, "it");
        adapter.onClickAi.invoke(tools);
        return;
    }
  }

  @Override
  public final Object invoke(Object o) {
    Unit unit = Unit.INSTANCE;
    switch (this.classId) {
      case 0:
        onViewClick((View) o);
        return unit;
      case 1:
        onViewClick((View) o);
        return unit;
      case 2:
        onViewClick((View) o);
        return unit;
      default:
        onViewClick((View) o);
        return unit;
    }
  }
}
