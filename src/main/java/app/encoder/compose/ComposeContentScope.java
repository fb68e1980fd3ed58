package app.encoder.compose;

import app.functions.Function2;
import app.functions.Function3;
import app.functions.Function4;
import app.functions.Function5;
import app.functions.Function6;
import app.functions.Function7;
import app.functions.Function8;
import app.kotlin.Function;

/**
 * Combines the function types of arities two through eight; it adds no members of its own.
 */
public interface ComposeContentScope extends Function2, Function3, Function4, Function5, Function6, Function7, Function8, Function {
}
