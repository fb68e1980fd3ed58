/*
 * Interface with no methods, passed to getSize and removeCallback on targets.
 */
package ui.target;

public interface SizeCallback {
}
