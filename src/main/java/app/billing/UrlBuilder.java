package app.billing;

public final class UrlBuilder {
    public final int type;

    public String scheme;
    public String host;
    public int port;

    public UrlBuilder(int ignored) {
        this.type = 0;
        this.port = 0;
    }

    @Override
    public final String toString() {
        // For type 1, scheme and host must be non-null, or the calls on them throw
        // NullPointerException.
        switch (this.type) {
            case 1:
                StringBuilder result = new StringBuilder();
                result.append(this.scheme);
                result.append("://");
                // IPv6 hosts contain ':' and are bracketed
                if (this.host.indexOf(58) != -1) {
                    result.append('[');
                    result.append(this.host);
                    result.append(']');
                } else {
                    result.append(this.host);
                }
                int port = this.port;
                // -1 means no explicit port; it resolves to 80 for http, 443 for https and stays
                // -1 otherwise.
                if (port == -1) {
                    String scheme = this.scheme;
                    if (scheme.equals("http")) {
                        port = 80;
                    } else if (scheme.equals("https")) {
                        port = 443;
                    } else {
                        port = -1;
                    }
                }
                String scheme = this.scheme;
                int schemePort;
                if (scheme.equals("http")) {
                    schemePort = 80;
                } else if (scheme.equals("https")) {
                    schemePort = 443;
                } else {
                    schemePort = -1;
                }
                // The port appears only when it differs from the scheme default: https with 443 or
                // -1 prints none, https with 8443 prints :8443, and an unknown scheme with -1
                // prints none because both sides are -1.
                if (port != schemePort) {
                    result.append(':');
                    result.append(port);
                }
                return result.toString();
            default:
                return super.toString();
        }
    }

    public UrlBuilder() {
        this.type = 1;
        this.port = -1;
    }
}
