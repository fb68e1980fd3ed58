/*
 * Adapts several composable calls to one two-argument Function2 that a composer can invoke. Each
 * instance captures two objects, a flags value and an opcode. invoke unboxes the composer and int
 * arguments, calls render, and returns Unit. render switches on the opcode to decide how to cast
 * the captured objects and which composable to call. Every branch passes the composer and a flags
 * value derived through ChangedFlags.updateChangedFlags.
 */
package app.dispatch2;

import com.brarelor.presentation.aieditresult.view.activity.AiToolsResultSaveActivity;
import com.brarelor.presentation.aiintro.view.activity.TorbeRoActivity;

import java.util.Arrays;

import app.alignment.LayoutModifier;
import app.callbacks3.ViewLocals;
import app.callbacks3.ViewLocalsHolder;
import app.compose.ChangedFlags;
import app.compose.ComposeElement;
import app.compose.internal.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.encoder.compose.ComposableLambda;
import app.graphics.BitmapHolder;
import app.ui.LayoutKit;

public final class ComposableDispatchLambda extends Lambda implements Function2 {
    /**
     * The roles of target and userBlock depend on opcode. For opcode 5, target is the activity and
     * userBlock is the modifier. For the other opcodes, userBlock is cast to the callee's leading
     * parameter, or for opcode 3 it is the lambda being invoked.
     */
    public final Object target;
    public final Object userBlock;
    /**
     * Changed-flags bits from the caller; render sets bit 0x1 on them before or after normalizing,
     * depending on the opcode.
     */
    public final int flags;
    /**
     * Selects the branch in render: 0 to 5 each pick a specific call, and any other value goes to
     * the default screen.
     */
    public final int opcode;

    /**
     * Shortcut for opcode 5: the activity goes to target and the composable goes to userBlock,
     * which is the order ResultScreen reads them back in.
     */
    public ComposableDispatchLambda(AiToolsResultSaveActivity activity, LayoutModifier composable, int i) {
        super(2);
        this.opcode = 5;
        this.target = activity;
        this.userBlock = composable;
        this.flags = i;
    }

    /**
     * Note the argument order: userBlock first, then target. Swapping them makes the casts in
     * render throw ClassCastException.
     */
    public ComposableDispatchLambda(Object userBlock, Object target, int flags, int opcode) {
        super(2);
        this.opcode = opcode;
        this.userBlock = userBlock;
        this.target = target;
        this.flags = flags;
    }

    /**
     * Each branch casts the captured objects to the types its callee expects. A wrong pairing of
     * opcode and objects therefore fails here with ClassCastException rather than at construction.
     */
    public final void render(Composer composer, int n) {
        switch (this.opcode) {
            case 0:
                androidx.compose.foundation.HISPj7KHQ7.HISPj7KHQ7((LayoutModifier) userBlock, (Function1) target, composer,
                        ChangedFlags.updateChangedFlags(flags | 0x1));
                break;
            case 1:
                // Arrays.copyOf hands Row a fresh array of the same length, so the callee never
                // works on the captured array itself.
                LayoutKit.Row(Arrays.copyOf((ComposeElement[]) userBlock, ((ComposeElement[]) userBlock).length),
                        (Function2) target, composer, ChangedFlags.updateChangedFlags(flags | 0x1));
                break;
            case 2:
                LayoutKit.Column((ComposeElement) userBlock, (Function2) target, composer,
                        ChangedFlags.updateChangedFlags(flags | 0x1));
                break;
            case 3:
                ((ComposableLambda) userBlock).invoke(target, composer, ChangedFlags.updateChangedFlags(flags) | 0x1);
                break;
            case 4:
                ViewLocals.Provide((ViewLocalsHolder) userBlock,
                        (Function2) target, composer, ChangedFlags.updateChangedFlags(flags | 0x1));
                break;
            case 5:
                AiToolsResultSaveActivity.ResultScreen((AiToolsResultSaveActivity) this.target, (LayoutModifier) this.userBlock,
                        composer, ChangedFlags.updateChangedFlags(flags | 0x1));
                break;
            // Any opcode outside 0 to 5 lands here, with userBlock read as the activity and target
            // as the bitmap holder.
            default:
                TorbeRoActivity.TorbeRoScreen((TorbeRoActivity) userBlock, (BitmapHolder) target, composer, ChangedFlags.updateChangedFlags(flags | 0x1));
                break;
        }
    }

    @Override
    public final Object invoke(Object composer, Object n) {
        // Every branch makes the same render call; render itself does the per-opcode dispatch.
        switch (this.opcode) {
            case 0:
                this.render((Composer) composer, ((Number) n).intValue());
                break;
            case 1:
                this.render((Composer) composer, ((Number) n).intValue());
                break;
            case 2:
                this.render((Composer) composer, ((Number) n).intValue());
                break;
            case 3:
                this.render((Composer) composer, ((Number) n).intValue());
                break;
            case 4:
                this.render((Composer) composer, ((Number) n).intValue());
                break;
            case 5:
                this.render((Composer) composer, ((Number) n).intValue());
                break;
            default:
                this.render((Composer) composer, ((Number) n).intValue());
                break;
        }
        // render is void, so Unit is returned to satisfy the Function2 contract.
        return Unit.INSTANCE;
    }
}
