/*
 * Holds a context definition built with argument 0 and an enabled flag set to true.
 */
package app.di4;

public final class AppModule {

    public final boolean enabled;
    public final ContextDefinition contextDefinition;

    public AppModule() {
        this.contextDefinition = new ContextDefinition(0);
        this.enabled = true;
    }
}
