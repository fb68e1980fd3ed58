/*
 * Empty abstract root type, extended by AbstractComponent without adding members.
 */
package app.component;

public abstract class ComponentBase
{
}
