package app

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract

/** The contracts the app's pickers are started with. */
class PickerContracts {
    /** Starts the given picker intent and hands back its ActivityResult (code and data). */
    class PickImageContract : ActivityResultContract<Any?, Any?>() {
        override fun createIntent(context: Context, input: Any?): Intent = input as Intent

        override fun parseResult(resultCode: Int, intent: Intent?): Any = ActivityResult(resultCode, intent)
    }
}
