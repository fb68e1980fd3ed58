/*
 * Wraps one string value; toString returns it unchanged.
 */
package app.cache.task;

public final class Tag {

  public final String value;

  public Tag(String value) {
    this.value = value;
  }

  @Override
  public final String toString() {
    return value;
  }
}
