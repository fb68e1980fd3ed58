package oOOO0O0O.o0OOOoO0;

/**
 * Holder of the app's decoder of hidden strings (request paths, addresses). The text stays encoded:
 * by the project's rule no decoder is written, so OooooO0 hands its text on unchanged, and the
 * stand-in servers answer the paths exactly as the app sends them.
 */
public final class OooO0o {
    private OooO0o() {
    }

    public static String OooooO0(String text) {
        return text;
    }
}
