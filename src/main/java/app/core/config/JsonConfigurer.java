/*
 * A singleton one-argument function that takes a ClickHandler receiver, sets its optionA and
 * optionB to true and optionC to false, and returns Unit.
 */
package app.core.config;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.json.ClickHandler;

public final class JsonConfigurer extends Lambda implements Function1 {
    public static final JsonConfigurer INSTANCE = new JsonConfigurer();

    public JsonConfigurer() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((ClickHandler) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(ClickHandler Json) {
        // A null receiver fails here, before any flag is set.
        Intrinsics.checkNotNullParameter(Json, "$this$Json");
        Json.optionA = true;
        Json.optionB = true;
        Json.optionC = false;
    }
}
