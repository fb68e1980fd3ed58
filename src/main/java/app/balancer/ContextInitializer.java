/*
 * Contract for components that set themselves up from an Android Context.
 */
package app.balancer;

import android.content.Context;

public interface ContextInitializer {

    void initialize(Context context);

}
