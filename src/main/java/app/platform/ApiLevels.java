/*
 * Empty abstract class with no members; nothing in it runs.
 */
package app.platform;

public abstract class ApiLevels {}
