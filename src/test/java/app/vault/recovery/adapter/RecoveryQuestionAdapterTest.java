package app.vault.recovery.adapter;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belrito.presentation.vaultrecoveryquestion.model.RecoveryData;
import com.syvitec.gallery.photoeditor.photo.album.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import app.model4.QuestionData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/**
 * The question spinners of the vault: the recovery screen lists the questions still to answer
 * (kind 1, QuestionData), forgot password lists the saved answers' questions (kind 0, RecoveryData).
 * The app's Application is not in the build yet, so a plain one hosts the views.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RecoveryQuestionAdapterTest {

    private static String shown(RecoveryQuestionAdapter adapter, int position, FrameLayout parent) {
        TextView text = adapter.getView(position, null, parent).findViewById(R.id.textView);
        return text.getText().toString();
    }

    @Test
    public void eachKindShowsTheQuestionOfItsOwnModel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);

        ArrayList<Object> toAnswer = new ArrayList<>();
        String[] questions = activity.getResources().getStringArray(R.array.security_question);
        for (int i = 0; i < questions.length; i++) {
            QuestionData data = new QuestionData();
            data.questionId = i + 1;
            data.question = questions[i];
            data.answer = "";
            toAnswer.add(data);
        }
        RecoveryQuestionAdapter recovery = new RecoveryQuestionAdapter(activity, toAnswer, 1);
        assertEquals(questions.length, recovery.getCount());
        assertEquals(questions[2], shown(recovery, 2, parent));

        ArrayList<Object> saved = new ArrayList<>();
        saved.add(new RecoveryData(4, questions[3], "north school"));
        saved.add(new RecoveryData(1, questions[0], "rex"));
        RecoveryQuestionAdapter forgot = new RecoveryQuestionAdapter(activity, saved, 0);
        assertEquals(2, forgot.getCount());
        assertEquals(questions[0], shown(forgot, 1, parent));

        // A recycled row keeps its holder and shows the new position's question.
        android.view.View row = forgot.getView(0, null, parent);
        assertSame(row, forgot.getView(1, row, parent));
        assertEquals(questions[0], ((TextView) row.findViewById(R.id.textView)).getText().toString());
    }
}
