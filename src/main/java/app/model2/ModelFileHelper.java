/*
 * Creates a GmsLogger once, when the class loads, and keeps no reference to it.
 */
package app.model2;

import com.google.android.gms.common.internal.GmsLogger;

public final class ModelFileHelper
{
    static {
        new GmsLogger("ModelFileHelper", "");
    }
}
