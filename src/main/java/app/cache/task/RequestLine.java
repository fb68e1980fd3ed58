/*
 * Holds a request line's method, path and version plus a type code; only type 0 gets a readable
 * toString.
 */
package app.cache.task;


public final class RequestLine {

  public final String method;
  public final String path;
  public final String version;

  public final int type;

  public RequestLine(String method, String path, String version, int type) {
    this.type = type;

    if (type != 1) {
      this.method = method;
      this.path = path;
      this.version = version;
      return;
    }
    this.method = method;
    this.path = path;
    this.version = version;
  }

  @Override
  public final String toString() {
    // Type 0 prints all three fields, for example RequestLine{method='GET', path='/a',
    // version='HTTP/1.1'}; any other type falls back to Object's default.
    switch(type) {
      case 0:
        return new StringBuilder("RequestLine{method='")
                .append(method).append("', path='").append(path).append("', version='").append(version)
                .append("'}").toString();
      default:
        return super.toString();
    }
  }
}
