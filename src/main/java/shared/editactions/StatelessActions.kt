package shared.editactions

import app.dialog.NoOpAction

/** Actions that need no state: dismissAction does nothing (the dialog closes itself). */
object StatelessActions {
    @JvmField
    val dismissAction: Function0<*> = NoOpAction.INSTANCE
}
