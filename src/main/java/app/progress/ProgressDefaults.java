/*
 * Annotation kept only in source, whose implicitly static constant defaultStyle points at the
 * ProgressConstants singleton.
 */
package app.progress;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ProgressDefaults {
    ProgressConstants defaultStyle = ProgressConstants.INSTANCE;
}
