package app.net;

/**
 * Address helper of the news service set-up. The text stays encoded: an encoded built-in address is
 * handed on unchanged (no decoder is written), and a configured http(s) address passes as it is.
 */
public final class UrlUtils {
    private UrlUtils() {
    }

    public static String normalizeUrl(String url) {
        return url;
    }
}
