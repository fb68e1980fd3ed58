/*
 * Declares an abstract BaseProfile subtype whose only addition is a public constant index of zero.
 */
package app.animation;

public abstract class AbstractProfile extends BaseProfile {

  public static final int INITIAL_INDEX = 0;
}
