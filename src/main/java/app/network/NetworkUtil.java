/*
 * Runs HttpURLConnection requests on a shared thread pool and reports each outcome on the main
 * looper. postRequest chooses a JSON or form body before queuing, and getRequest sends none. On
 * the pool, execute opens the connection, writes any body, reads the answer and disconnects in a
 * finally block, then posts the result so handler methods run on the UI thread.
 */
package app.network;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The push SDK's HTTP helper. Each request runs on a background thread; its outcome goes to the
 * caller's handler on the main thread (onSuccess for a 2xx answer, onFailure otherwise).
 */
public final class NetworkUtil {
    /**
     * Applies separately to connecting and to each read, so it is not a limit on the whole
     * request.
     */
    private static final int TIMEOUT_MS = 15000;
    /**
     * A cached pool starts a new thread when none is idle, so requests run at the same time
     * instead of waiting in a queue.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private NetworkUtil() {
    }

    /** True for null, empty or blank text and for the text "null". */
    public static boolean isBlankValue(String value) {
        return value == null || value.trim().isEmpty() || value.trim().equalsIgnoreCase("null");
    }

    /**
     * POSTs to url: the JSON body when one is given, otherwise params form-encoded (null values
     * are left out).
     */
    public static void postRequest(String url, Map<String, ?> params, JSONObject body, HttpResponseHandler handler) {
        final byte[] data;
        final String contentType;
        // A non-null body always wins, even when params is also given, and its bytes are built on
        // the caller's thread.
        if (body != null) {
            data = body.toString().getBytes(StandardCharsets.UTF_8);
            contentType = "application/json; charset=utf-8";
        } else {
            data = formEncode(params).getBytes(StandardCharsets.UTF_8);
            contentType = "application/x-www-form-urlencoded; charset=utf-8";
        }
        EXECUTOR.execute(() -> execute("POST", url, data, contentType, handler));
    }

    /** GETs url. */
    public static void getRequest(HttpResponseHandler handler, String url) {
        EXECUTOR.execute(() -> execute("GET", url, null, null, handler));
    }

    static String formEncode(Map<String, ?> params) {
        StringBuilder form = new StringBuilder();
        if (params == null) {
            return "";
        }
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            // The separator check looks at what has already been written, so a skipped first entry
            // leaves no leading '&'; for example {a=1, b=null, c=x y} becomes a=1&c=x+y.
            if (entry.getKey() == null || entry.getValue() == null) {
                continue;
            }
            try {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return form.toString();
    }

    private static void execute(String method, String url, byte[] data, String contentType, HttpResponseHandler handler) {
        HttpURLConnection connection = null;
        int status = 0;
        String response = null;
        Throwable error = null;
        try {
            // Thrown inside the try, so an empty url reaches the handler as onFailure with status
            // 0 instead of failing on the pool thread.
            if (TextUtils.isEmpty(url)) {
                throw new IllegalArgumentException("empty url");
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod(method);
            if (data != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", contentType);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(data);
                }
            }
            status = connection.getResponseCode();
            // getInputStream throws for 4xx and 5xx codes, so those read the error stream, which
            // is null when there is no error body.
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            response = in == null ? "" : read(in);
        } catch (Throwable t) {
            error = t;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        // Without a handler the request still runs, but its outcome is dropped.
        if (handler == null) {
            return;
        }
        final int code = status;
        final String body = response;
        final Throwable failure = error;
        MAIN.post(() -> {
            // A 3xx that was not followed counts as a failure, and so does a 2xx whose body could
            // not be read.
            if (failure == null && code >= 200 && code < 300) {
                handler.onSuccess(body);
            } else {
                handler.onFailure(code, body, failure);
            }
        });
    }

    private static String read(InputStream in) throws java.io.IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = stream.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
