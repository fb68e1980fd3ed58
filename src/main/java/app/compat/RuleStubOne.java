/*
 * A Rule implementation with an empty body; only its type is added.
 */
package app.compat;

import app.core.Rule;

public class RuleStubOne implements Rule {
}
