package app.actionmode;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the API token that the token fetchers keep in the preference store (apiToken beside the
 * plain token): AES with a key made from the app's package name, written as Base64 with the given
 * flags (3 = NO_PADDING | NO_WRAP).
 */
public final class TokenEncryptor {
    private final Context context;
    private final int flags;

    public TokenEncryptor(Context context, int flags) {
        this.context = context;
        this.flags = flags;
    }

    /** The encrypted text, or "" when the text cannot be encrypted. */
    public String encrypt(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(context.getPackageName().getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(digest, 0, 16, "AES"));
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), flags);
        } catch (Exception e) {
            return "";
        }
    }
}
