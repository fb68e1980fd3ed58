package app.ads.launch;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter of the album and file name fields: drops the characters a folder or file name may
 * not hold (path separators and the reserved characters of shared storage).
 */
public final class NameInputFilter implements InputFilter {
    private static final String FORBIDDEN = "/\\:*?\"<>|";

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = null;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (FORBIDDEN.indexOf(c) >= 0 || Character.isISOControl(c)) {
                if (kept == null) {
                    kept = new StringBuilder(source.subSequence(start, i));
                }
            } else if (kept != null) {
                kept.append(c);
            }
        }
        // null keeps the typed text as it is.
        return kept;
    }
}
