/*
 * Extends Flow with a getter for the current value, which can be read without collecting.
 */
package app.flow.core;

public interface StateFlow extends Flow {
    Object getValue();
}
