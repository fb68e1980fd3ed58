package app.http;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * The error body of a server answer. Its text is read from the connection once and kept, so each
 * string() gives the server's message.
 */
public final class ApiError {
    private final ResponseBody body;
    private String text;

    public ApiError(ResponseBody body) {
        this.body = body;
    }

    public synchronized String string() throws IOException {
        if (text == null) {
            text = body.string();
        }
        return text;
    }

    @Override
    public String toString() {
        return text != null ? text : "ApiError";
    }
}
