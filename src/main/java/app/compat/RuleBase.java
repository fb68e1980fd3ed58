/*
 * Abstract Rule implementation with an empty body, left for subclasses to extend.
 */
package app.compat;

import app.core.Rule;

public abstract class RuleBase implements Rule {
}
