/*
 * Plain holder of public mutable rotation, translation and scale values plus two untyped Object
 * slots.
 */
package app.geometry;

public final class Transform {
    public float rotation;
    public Object target;
    public float translateX;
    public float scaleX;
    public float translateY;
    public float scaleY;
    public Object listener;
}
