package app.avatar.ui;

import com.belvinix.presentation.welraTro.activities.WelraTroResultSaveActivity;
import com.selvenor.model.SuggestionsData;
import com.syvitec.gallery.photoeditor.photo.album.R;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.gallery.task.GalleryUtils;
import app.dialog.ActionDialog;

/**
 * Two-argument callback for WelraTroResultSaveActivity. With id 0 the arguments are a Boolean and
 * an Integer. With any other id they are a count and a SuggestionsData.
 */
public final class ResultSaveDialogLambda2 extends Lambda implements Function2 {
    // Selects which of the lambda bodies below runs.
    public final int id;
    public final WelraTroResultSaveActivity activity;

    public ResultSaveDialogLambda2(WelraTroResultSaveActivity welraTroResultSaveActivity, int i) {
        super(2);
        this.id = i;
        this.activity = welraTroResultSaveActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int i = this.id;
        final WelraTroResultSaveActivity activity = this.activity;
        switch (i) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                Integer num = (Integer) obj2;
                // The flag, the Integer and the activity are handed to a coroutine on mediaScope,
                // and the callback returns without waiting for it.
                BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubscriptionResultContinuation(booleanValue, activity, num, null));
                return unit;
            default:
                int intValue = ((Number) obj).intValue();
                SuggestionsData suggestionsData = (SuggestionsData) obj2;
                // A count of zero shows only a toast, with no dialog, and leaves suggestionData as
                // it was.
                if (intValue == 0) {
                    String string = activity.getResources().getString(R.string.can_not_generate_same_avatar);
                    GalleryUtils.showToast(activity, string);
                } else {
                    // Stored before the dialog is built, so it is already set whichever button is
                    // pressed.
                    activity.suggestionData = suggestionsData;
                    String string2 = activity.getResources().getString(R.string.dont_save);
                    String string3 = activity.getResources().getString(R.string.save);
                    String string4 = activity.getResources().getString(R.string.ai_save_dialog_result_desc);
                    String string5 = activity.getResources().getString(R.string.generate_new_avatar);
                    ResultSaveAction saveAction = new ResultSaveAction(activity, 9);
                    DontSaveSuggestionAction dontSaveAction = new DontSaveSuggestionAction(activity);
                    new ActionDialog(activity, string2, string3, string4, string5, true, true, saveAction, dontSaveAction).show();
                }
                return unit;
        }
    }
}
