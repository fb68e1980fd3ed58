/*
 * Holds one serializable question record with an id, question text and answer. equals compares all
 * three fields, and hashCode mixes the same three. toString writes the fields in the form
 * QuestionData(id=..., question=..., ans=...).
 */
package app.model4;

import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;

import app.PathUtils.EventNameBuilder;
import app.cache.HashUtils;

public final class QuestionData implements Serializable {

    public String answer;
    public int questionId;
    public String question;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuestionData)) {
            return false;
        }
        QuestionData boardData = (QuestionData) obj;
        // The int id is compared first, before the two string fields.
        if (this.questionId != boardData.questionId) {
            return false;
        }
        // areEqual treats two nulls as equal, so records with null text can still match.
        if (!Intrinsics.areEqual(this.question, boardData.question)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.answer, boardData.answer)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // a null answer contributes 0; the id is scaled
        // by 31 before question is mixed in.
        return (this.answer == null ? 0 : this.answer.hashCode()) + HashUtils.combineHash(this.question,
                Integer.hashCode(this.questionId) * 31, 31);
    }

    @Override
    public final String toString() {
        int qid = this.questionId;
        String q = this.question;
        String a = this.answer;
        StringBuilder sb = new StringBuilder("QuestionData(id=");
        sb.append(qid);
        sb.append(", question=");
        sb.append(q);
        sb.append(", ans=");
        // The builder, the answer and the closing parenthesis go to appendField, which produces
        // the returned string.
        return EventNameBuilder.appendField(sb, a, ")");
    }
}
