/*
 * Declares an empty final class that has no fields or methods.
 */
package app.billing;

public final class BillingConstants {
}
