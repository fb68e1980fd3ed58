/*
 * Empty abstract ComponentBase subclass; ComponentRegistry uses its class object as a map key.
 */
package app.component;

public abstract class AbstractComponent extends ComponentBase
{
}
