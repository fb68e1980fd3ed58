/*
 * Holds one shared INSTANCE and no state of its own.
 */
package app.text.holder;

public final class ModuleHolder {
    public static final ModuleHolder INSTANCE = new ModuleHolder();
}
