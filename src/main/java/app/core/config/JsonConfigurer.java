package app.core.config;

import app.base.Unit;
import app.checks.NullChecks;
import app.functions.Function1;
import app.json.ClickHandler;
import app.runtime.LambdaBase;

/**
 * Fills in the ClickHandler options. A null handler fails the check before any option is set.
 */
public final class JsonConfigurer extends LambdaBase implements Function1 {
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
        NullChecks.checkNotNullParam(Json, "$this$Json");
        Json.optionA = true;
        Json.optionB = true;
        Json.optionC = false;
    }
}
