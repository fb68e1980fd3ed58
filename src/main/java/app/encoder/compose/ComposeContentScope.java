/*
 * Interface that extends Function2 through Function8 plus Function, so one object can be invoked
 * with two to eight arguments.
 */
package app.encoder.compose;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.functions.Function7;
import kotlin.jvm.functions.Function8;
import app.kotlin.Function;

public interface ComposeContentScope extends Function2, Function3, Function4, Function5, Function6, Function7, Function8, Function {
}
