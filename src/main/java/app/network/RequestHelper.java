package app.network;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** Builds the parts of the app's multipart requests (the feedback form). */
public final class RequestHelper {
    private RequestHelper() {
    }

    /** The type of a plain text field. */
    public static MediaType textMediaType() {
        return MediaType.parse("text/plain");
    }

    /** A file part under the form's field name, with the file's own name. */
    public static MultipartBody.Part createPart(String name, String fileName, RequestBody body) {
        return MultipartBody.Part.createFormData(name, fileName, body);
    }
}
