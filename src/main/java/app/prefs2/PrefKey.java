/*
 * Annotation carrying one string, kept at runtime for reflective lookup.
 */
package app.prefs2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface PrefKey {
    String value();
}
