/*
 * Callback that takes a suggestion position and its SuggestionsData for
 * WelraTroResultSaveActivity. Position 0 only shows a toast. Any other position stores the
 * suggestion on the activity and opens a DiscardChangesDialog built from four string resources,
 * wired to DontSaveSuggestionAction and to ResultSaveAction with argument 9.
 */
package app.avatar.ui;

import com.belvinix.presentation.welraTro.activities.WelraTroResultSaveActivity;
import com.selvenor.model.SuggestionsData;
import com.syvitec.gallery.photoeditor.photo.album.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.gallery.task.GalleryUtils;
import app.dialog.DiscardChangesDialog;

/**
 * Two-argument callback for WelraTroResultSaveActivity: a tapped suggestion (its position and
 * SuggestionsData). Id 0 (a subscription's answer, a Boolean and an Integer, for
 * SubscriptionResultContinuation) waits in pending/ as ResultSaveDialogLambda2.
 */
public final class ResultSaveDialogLambda extends Lambda implements Function2 {
    // Selects which of the lambda bodies below runs.
    public final int id;
    public final WelraTroResultSaveActivity activity;

    /**
     * super(2) declares the arity, so invoke must be called with exactly two arguments.
     */
    public ResultSaveDialogLambda(WelraTroResultSaveActivity welraTroResultSaveActivity, int i) {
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
            // The switch has only a default branch, so every id value runs this same body.
            default:
                // obj must be a Number and obj2 a SuggestionsData; any other types throw
                // ClassCastException here.
                int intValue = ((Number) obj).intValue();
                SuggestionsData suggestionsData = (SuggestionsData) obj2;
                // For example, position 0 shows the can_not_generate_same_avatar toast and leaves
                // activity.suggestionData unchanged.
                if (intValue == 0) {
                    String string = activity.getResources().getString(R.string.can_not_generate_same_avatar);
                    GalleryUtils.showToast(activity, string);
                } else {
                    // The suggestion is stored on the activity before the dialog is built, so it
                    // is already set when either dialog action later runs.
                    activity.suggestionData = suggestionsData;
                    String string2 = activity.getResources().getString(R.string.dont_save);
                    String string3 = activity.getResources().getString(R.string.save);
                    String string4 = activity.getResources().getString(R.string.ai_save_dialog_result_desc);
                    String string5 = activity.getResources().getString(R.string.generate_new_avatar);
                    ResultSaveAction saveAction = new ResultSaveAction(activity, 9);
                    DontSaveSuggestionAction dontSaveAction = new DontSaveSuggestionAction(activity);
                    // The dialog gets the four strings in the order dont_save, save, description,
                    // generate_new_avatar, then two true flags, then the don't-save action before
                    // the save action.
                    new DiscardChangesDialog(activity, string2, string3, string4, string5, true, true, dontSaveAction, saveAction).show();
                }
                // Both paths return Unit.
                return unit;
        }
    }
}
