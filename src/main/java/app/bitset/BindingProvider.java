/*
 * A BindingSource that also returns an EqualityPolicy from binding().
 */
package app.bitset;

import app.compose.internal.BindingSource;
import app.compose.internal.EqualityPolicy;

public interface BindingProvider extends BindingSource {
    EqualityPolicy binding();
}
