package app.imaging;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.selvenor.custom.shimmer.ShimmerFrameLayout;
import com.bumptech.glide.load.ImageHeaderParser$ImageType;
import com.bytedance.sdk.component.Sg.YFl.EH;
import com.bytedance.sdk.component.Sg.YFl.vc;
import com.lanrofen.custom.sticker.AutoResizeTextView;
import com.google.android.material.imageview.ShapeableImageView;
import com.syvitec.gallery.photoeditor.photo.album.R;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import app.analytics.AnalyticsLogger;
import app.animatable.AnimatableShape;
import app.animation.AnimationValue;
import app.views.ViewFinder;
import app.buffer.ByteBufferInputStream;
import app.buffer.ByteBufferUtils;
import app.buffer.PassthroughInputStream;
import app.cache.task.Header;
import app.cache.task.RequestFormatException;
import app.cache.task.RequestLine;
import app.callbacks.ListResetter;
import app.callbacks3.VolumeContentObserver;
import kotlin.jvm.internal.Intrinsics;
import app.common.AnimatableIntValue;
import app.common.ByteArrayPool;
import app.gallery.result.ContextValueProvider;
import app.geometry.Transform;
import app.index.IndexEntry;
import app.inject.Provider;
import app.keyframes.ShapeAnimation;
import app.lang.LazyValues;
import app.parsers.HeaderParser;
import app.pool.ObjectPool;
import app.pool.SimpleObjectPool;
import app.proxy.ProxyRequest;
import app.recycle.Factory;
import app.recycle.Poolable;
import app.recycle.Resetter;
import app.runtime.BackendContext;
import app.runtime.CloseUtils;
import app.scheduler.ContextModule;
import app.scheduler.EventStore;
import app.scheduler.SchedulerSettings;
import app.scheduler.WorkScheduler;
import app.scheduling.DelayConfig;
import app.shapes.Mask;
import app.stream.RewindableInputStream;
import app.text.TextEncoding;
import app.transport.DeliveryPriority;

/**
 * One holder class serves many roles. The constructor picks `kind`, and `value`, `extra` and
 * `payload` mean different things for each kind, so every accessor assumes the slot types its
 * kind's constructor set. These are the roles of the classes that enter the build after the start
 * set; the screenshot watcher and the layout holders are TypedHolder.
 */
public class TypedHolder2 implements ObjectPool, Provider {
    public final int kind;
    public Object value;
    public Object extra;
    public Object payload;

    public TypedHolder2(List list) {
        this.kind = 5;
        this.payload = list;
        this.value = new ArrayList(list.size());
        this.extra = new ArrayList(list.size());
        // value and extra are parallel lists: index i in each comes from mask i. Every element
        // must be a Mask, or the cast throws.
        for (int i = 0; i < list.size(); i++) {
            AnimatableShape shape = ((Mask) list.get(i)).shapeValue;
            ((List) this.value).add(new ShapeAnimation((List) shape.keyframes));
            AnimatableIntValue intValue = ((Mask) list.get(i)).intValue;
            ((List) this.extra).add(intValue.createAnimation());
        }
    }

    public TypedHolder2(AnimationValue animationValue) {
        this.kind = 6;
        this.value = new Transform();
        this.payload = animationValue;
    }

    private TypedHolder2(int kind, Object value, Object extra, Object payload) {
        this.kind = kind;
        this.value = value;
        this.extra = extra;
        this.payload = payload;
    }

    /**
     * Parses a proxied HTTP request: the request line, the headers up to the first empty line,
     * the query parameters of the path and an optional single "bytes" Range header.
     */
    public static TypedHolder2 parseRequest(InputStream inputStream) throws IOException, RequestFormatException {
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, TextEncoding.CHARSET));
        ArrayList<Header> headers = new ArrayList<>();
        RequestLine requestLine = null;
        while (true) {
            String readLine = bufferedReader.readLine();
            // Covers both end of stream (null) and the blank line that ends the headers. Anything
            // after that, such as a body, is never read.
            if (TextUtils.isEmpty(readLine)) {
                break;
            }
            String line = readLine.trim();
            if (requestLine == null) {
                // The first non-blank line is the request line. It is split at the first and the
                // last space, so a path that contains spaces stays whole. For "GET /a b HTTP/1.1"
                // the path is "/a b".
                int firstSpace = line.indexOf(32);
                if (firstSpace == -1) {
                    throw new RequestFormatException("request line format error, line: ".concat(line));
                }
                int lastSpace = line.lastIndexOf(32);
                // Only one space means method, path and version cannot all be present.
                if (lastSpace <= firstSpace) {
                    throw new RequestFormatException("request line format error, line: ".concat(line));
                }
                String method = line.substring(0, firstSpace).trim();
                String path = line.substring(firstSpace + 1, lastSpace).trim();
                String version = line.substring(lastSpace + 1).trim();
                if (method.length() == 0 || path.length() == 0 || version.length() == 0) {
                    throw new RequestFormatException("request line format error, line: ".concat(line));
                }
                requestLine = new RequestLine(method, path, version, 0);
                continue;
            }
            // The header is split at the first colon, so values may contain colons. "Host: a:80"
            // gives name "Host" and value "a:80".
            int colon = line.indexOf(":");
            if (colon == -1) {
                throw new RequestFormatException("request header format error, header: ".concat(line));
            }
            String name = line.substring(0, colon).trim();
            String headerValue = line.substring(colon + 1).trim();
            if (name.length() == 0 || headerValue.length() == 0) {
                throw new RequestFormatException("request header format error, header: ".concat(line));
            }
            headers.add(new Header(name, headerValue));
        }
        if (requestLine == null) {
            throw new RequestFormatException("request line is null");
        }
        String path = requestLine.path;
        // Every accepted request must carry its parameters in the query string.
        int queryStart = path.indexOf("?");
        if (queryStart == -1) {
            throw new RequestFormatException("path format error, path: ".concat(path));
        }
        ArrayList urls = new ArrayList();
        String[] params = path.substring(queryStart + 1).split("&");
        int flag = 0;
        String rawKey = null;
        String key = null;
        for (String param : params) {
            String[] pair = param.split("=");
            // Only exact name=value pairs count. "k=" splits into one part and "u=a=b" into three,
            // and both are ignored. A repeated rk or k keeps the last one.
            if (pair.length == 2) {
                if ("rk".equals(pair[0])) {
                    rawKey = Uri.decode(pair[1]);
                } else if ("k".equals(pair[0])) {
                    key = Uri.decode(pair[1]);
                } else if (pair[0].startsWith("u")) {
                    urls.add(Uri.decode(pair[1]));
                } else if ("f".equals(pair[0])) {
                    String flagValue = pair[1];
                    if (!TextUtils.isEmpty(flagValue)) {
                        try {
                            // Only a value that parses to 1 sets the flag. Other numbers and
                            // unparseable text leave it at 0.
                            if (Integer.parseInt(flagValue) == 1) {
                                flag = 1;
                            }
                        } catch (NumberFormatException e) {
                        }
                    }
                }
            }
        }
        // rk, k and at least one url are all required. Each missing one fails the whole request.
        if (TextUtils.isEmpty(rawKey) || TextUtils.isEmpty(key)) {
            throw new RequestFormatException("rawKey or key is empty, path: ".concat(path));
        }
        int rangeStart = 0;
        int rangeEnd = 0;
        String range = null;
        // Every Range header is checked, and the last valid one sets the bounds and the range
        // string.
        for (Header header : headers) {
            if (header != null && "Range".equalsIgnoreCase(header.name)) {
                range = header.value;
                int equals = range.indexOf("=");
                if (equals == -1) {
                    throw new RequestFormatException("Range format error, Range: ".concat(range));
                }
                if (!"bytes".equalsIgnoreCase(range.substring(0, equals).trim())) {
                    throw new RequestFormatException("Range format error, Range: ".concat(range));
                }
                String bounds = range.substring(equals + 1);
                // Only a single byte range is accepted. A list like "bytes=0-1,5-9" is rejected.
                if (bounds.contains(",")) {
                    throw new RequestFormatException("Range format error, Range: ".concat(range));
                }
                int dash = bounds.indexOf("-");
                if (dash == -1) {
                    throw new RequestFormatException("Range format error, Range: ".concat(range));
                }
                String start = bounds.substring(0, dash).trim();
                String end = bounds.substring(dash + 1).trim();
                try {
                    // An empty bound stays 0. "bytes=100-199" gives 100 and 199, "bytes=100-"
                    // gives 100 and 0, and "bytes=-500" gives 0 and 500. Numbers outside int range
                    // fail parsing and are reported as a format error.
                    rangeStart = start.length() > 0 ? Integer.parseInt(start) : rangeStart;
                    if (end.length() > 0) {
                        rangeEnd = Integer.parseInt(end);
                        // This exception is not a NumberFormatException, so it passes through the
                        // catch below unchanged.
                        if (rangeStart > rangeEnd) {
                            throw new RequestFormatException("Range format error, Range: " + range);
                        }
                    }
                } catch (NumberFormatException e) {
                    throw new RequestFormatException("Range format error, Range: ".concat(range));
                }
            }
        }
        if (urls.isEmpty()) {
            throw new RequestFormatException("no url found: path: ".concat(path));
        }
        // Kind 18 stores the request line in value, the headers in extra and the parsed parameters
        // in payload, which is the layout toString() expects.
        return new TypedHolder2(18, requestLine, headers,
                new ProxyRequest(flag, rawKey, key, rangeStart, rangeEnd, range, urls));
    }

    public static TypedHolder2 bind(View view) {
        int id = R.id.pack_preview;
        ShapeableImageView packPreview = (ShapeableImageView) ViewFinder.findById(R.id.pack_preview, view);
        // `id` follows the view being looked up, so the exception names the first view that is
        // missing.
        if (packPreview != null) {
            id = R.id.shimmer_main;
            ShimmerFrameLayout shimmerMain = (ShimmerFrameLayout) ViewFinder.findById(R.id.shimmer_main, view);
            if (shimmerMain != null) {
                return new TypedHolder2(2, (ConstraintLayout) view, packPreview, shimmerMain);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void setBackendName(String str) {
        if (str == null) {
            throw new NullPointerException("Null backendName");
        }
        this.value = str;
    }

    public final void setPriority(DeliveryPriority priority) {
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.payload = priority;
    }

    public final BackendContext buildBackendConfig() {
        // This collects the names of missing properties. With both missing the message is "Missing
        // required properties: backendName priority". extra is not required and may be null.
        String str = (String) this.value == null ? " backendName" : "";
        if (((DeliveryPriority) this.payload) == null) {
            str = String.valueOf(str).concat(" priority");
        }
        if (str.isEmpty()) {
            return new BackendContext((String) this.value, (byte[]) this.extra, (DeliveryPriority) this.payload);
        }
        throw new IllegalStateException("Missing required properties:".concat(String.valueOf(str)));
    }

    public TypedHolder2(SimpleObjectPool pool, Factory factory, ListResetter resetter) {
        this.kind = 17;
        this.payload = pool;
        this.value = factory;
        this.extra = resetter;
    }

    public TypedHolder2(ParcelFileDescriptor parcelFileDescriptor, List list, ByteArrayPool arrayPool) {
        this.kind = 16;
        Intrinsics.checkNotNull(arrayPool, "Argument must not be null");
        this.value = arrayPool;
        Intrinsics.checkNotNull(list, "Argument must not be null");
        this.extra = (List) list;
        this.payload = new com.bumptech.glide.load.data.HISPj7KHQ7(parcelFileDescriptor);
    }

    public TypedHolder2(ByteArrayPool arrayPool, PassthroughInputStream inputStream, List list) {
        this.kind = 15;
        Intrinsics.checkNotNull(arrayPool, "Argument must not be null");
        this.extra = arrayPool;
        Intrinsics.checkNotNull(list, "Argument must not be null");
        this.payload = (List) list;
        this.value = new com.bumptech.glide.load.data.HISPj7KHQ7(inputStream, arrayPool);
    }

    public TypedHolder2(EH eh, IndexEntry indexEntry) {
        this.kind = 19;
        this.payload = eh;
        this.value = new ArrayList();
        // Each name and value pair from the header source is copied in order. A null source leaves
        // the list empty.
        vc headerSource = eh.DSW();
        if (headerSource != null) {
            for (int i = 0; i < headerSource.YFl(); i++) {
                ((List) this.value).add(new Header(headerSource.YFl(i), headerSource.Sg(i)));
            }
        }
        this.extra = indexEntry;
    }

    public TypedHolder2(AutoResizeTextView autoResizeTextView, TextPaint textPaint) {
        this.kind = 20;
        this.payload = autoResizeTextView;
        this.extra = textPaint;
        this.value = new RectF();
    }

    public final int getStatusCode() {
        return ((EH) this.payload).tN();
    }

    public final String getReasonPhrase() {
        String str = "";
        int statusCode = ((EH) this.payload).tN();
        // The nested switches go by hundreds. Any code not listed returns an empty string, never
        // null.
        switch (statusCode) {
            case 200:
                return "OK";
            case 201:
                return "Created";
            case 202:
                return "Accepted";
            case 203:
                return "Non-Authoritative";
            case 204:
                return "No Content";
            case 205:
                return "Reset Content";
            case 206:
                return "Partial Content";
            default:
                switch (statusCode) {
                    case 300:
                        return "Multiple Choices";
                    case 301:
                        return "Moved Permanently";
                    case 302:
                        return "Found";
                    case 303:
                        return "See Other";
                    case 304:
                        return "Not Modified";
                    case 305:
                        return "Use Proxy";
                    default:
                        switch (statusCode) {
                            case 400:
                                return "Bad Request";
                            case 401:
                                return "Unauthorized";
                            case 402:
                                return "Payment Required";
                            case 403:
                                return "Forbidden";
                            case 404:
                                return "Not Found";
                            case 405:
                                return "Method Not Allowed";
                            case 406:
                                return "Not Acceptable";
                            case 407:
                                return "Proxy Authentication Required";
                            case 408:
                                return "Request Time-Out";
                            case 409:
                                return "Conflict";
                            case 410:
                                return "Gone";
                            case 411:
                                return "Length Required";
                            case 412:
                                return "Precondition Failed";
                            case 413:
                                return "Request Entity Too Large";
                            case 414:
                                return "Request-URI Too Large";
                            case 415:
                                return "Unsupported Media Type";
                            default:
                                switch (statusCode) {
                                    case 500:
                                        return "Internal Server Error";
                                    case 501:
                                        return "Not Implemented";
                                    case 502:
                                        return "Bad Gateway";
                                    case 503:
                                        return "Service Unavailable";
                                    case 504:
                                        return "Gateway Timeout";
                                    case 505:
                                        return "HTTP Version Not Supported";
                                    default:
                                        return str;
                                }
                        }
                }
        }
    }

    public final Header findHeader(String str) {
        if (((List) this.value) != null && ((List) this.value).size() > 0) {
            for (Object item : (List) this.value) {
                Header header = (Header) item;
                // The name match is exact and case-sensitive, and the first match wins. A null
                // name throws once the list is non-empty.
                if (str.equals(header.name)) {
                    return header;
                }
            }
        }
        return null;
    }

    public final InputStream getStream() {
        return ((EH) this.payload).vc().tN();
    }

    public Object onPopulate(Transform transform) {
        return this.payload;
    }

    public final String getHeaderValue(String str) {
        // Returns null when the header is absent.
        if (findHeader(str) != null) {
            return findHeader(str).value;
        }
        return null;
    }

    public final ImageHeaderParser$ImageType getImageType() throws IOException {
        switch (this.kind) {
            case 14:
                // The buffer is rewound first, so repeated calls all read from the start.
                return AnalyticsLogger.getTypeFromBuffer((List) this.extra, ByteBufferUtils.rewind((ByteBuffer) this.value));
            case 15:
                List list = (List) this.payload;
                com.bumptech.glide.load.data.HISPj7KHQ7 rewinder = (com.bumptech.glide.load.data.HISPj7KHQ7) this.value;
                RewindableInputStream stream = (RewindableInputStream) rewinder.OooooOo;
                // The stream is reset so each call reads the header from the beginning. This also
                // lets decodeBitmap run after this method on the same holder.
                stream.reset();
                return AnalyticsLogger.getTypeFromStream((ByteArrayPool) this.extra, stream, list);
            default:
                List parsers = (List) this.extra;
                com.bumptech.glide.load.data.HISPj7KHQ7 descriptorRewinder = (com.bumptech.glide.load.data.HISPj7KHQ7) this.payload;
                app.ads.view.TypedHolder typedHolder = new app.ads.view.TypedHolder(9, descriptorRewinder, (ByteArrayPool) this.value);
                ImageHeaderParser$ImageType unknown = ImageHeaderParser$ImageType.UNKNOWN;
                int size = parsers.size();
                int i = 0;
                // Parsers are tried in list order, and the first answer that is not UNKNOWN wins.
                // An empty list or all-UNKNOWN answers give UNKNOWN.
                while (i < size) {
                    ImageHeaderParser$ImageType parseImageType = typedHolder.parseImageType((HeaderParser) parsers.get(i));
                    if (parseImageType == ImageHeaderParser$ImageType.UNKNOWN) {
                        i++;
                    } else {
                        return parseImageType;
                    }
                }
                return unknown;
        }
    }

    public final Bitmap decodeBitmap(BitmapFactory.Options options) {
        switch (this.kind) {
            case 14:
                return BitmapFactory.decodeStream(new ByteBufferInputStream(ByteBufferUtils.rewind((ByteBuffer) this.value)), null, options);
            case 15:
                com.bumptech.glide.load.data.HISPj7KHQ7 rewinder = (com.bumptech.glide.load.data.HISPj7KHQ7) this.value;
                RewindableInputStream stream = (RewindableInputStream) rewinder.OooooOo;
                // The reset means a header sniff done earlier on this stream does not shift where
                // decoding starts.
                stream.reset();
                return BitmapFactory.decodeStream(stream, null, options);
            default:
                return BitmapFactory.decodeFileDescriptor(((com.bumptech.glide.load.data.HISPj7KHQ7) this.payload).Wja3o2vx62().getFileDescriptor(), null, options);
        }
    }

    /**
     * Same pattern as buildBackendConfig: delta, maxAllowedDelay and flags are all required, and
     * every missing name is listed in one message.
     */
    public final DelayConfig buildDelayConfig() {
        String str = (Long) this.value == null ? " delta" : "";
        if (((Long) this.extra) == null) {
            str = str.concat(" maxAllowedDelay");
        }
        if (((Set) this.payload) == null) {
            str = str + " flags";
        }
        if (str.isEmpty()) {
            return new DelayConfig((Long) this.value, (Long) this.extra, (Set) this.payload);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    public final Object populate(float f, float f2, Object obj, Object obj2, float f3, float f4, float f5) {
        // The same Transform is changed on every call. A caller that keeps it sees the values of
        // the latest call.
        Transform transform = (Transform) this.value;
        transform.startFrame = f;
        transform.endFrame = f2;
        transform.startValue = obj;
        transform.endValue = obj2;
        transform.linearProgress = f3;
        transform.interpolatedProgress = f4;
        transform.overallProgress = f5;
        // onPopulate here ignores the transform and returns payload.
        return onPopulate(transform);
    }

    @Override
    public final boolean release(Object obj) {
        // The object is marked released before it goes back to the pool, while acquire() clears
        // the mark.
        if (obj instanceof Poolable) {
            ((Poolable) obj).getStateVerifier().released = true;
        }
        // Lists are cleared on return unless the resetter's kind is 19, in which case contents are
        // kept. For any other kind, obj must be a List.
        switch (((ListResetter) ((Resetter) this.extra)).kind) {
            case 19:
                break;
            default:
                ((List) obj).clear();
                break;
        }
        // The result is whatever the underlying pool reports for accepting the object.
        return ((ObjectPool) this.payload).release(obj);
    }

    @Override
    public final Object acquire() {
        Object obj = ((ObjectPool) this.payload).acquire();
        // An empty pool falls back to the factory, so acquire() does not return null unless the
        // factory does. The log line is written only at verbose level.
        if (obj == null) {
            obj = ((Factory) this.value).create();
            if (Log.isLoggable("FactoryPools", 2)) {
                Log.v("FactoryPools", "Created new " + String.valueOf(obj.getClass()));
            }
        }
        // This clears the released mark so the object counts as in use again.
        if (obj instanceof Poolable) {
            ((Poolable) obj).getStateVerifier().released = false;
        }
        return obj;
    }

    @Override
    public final Object provide() {
        // The store and settings are provided before the context is checked, so they are created
        // even when this call then throws.
        Object store = ((Provider) this.value).provide();
        SchedulerSettings settings = (SchedulerSettings) ((Provider) this.extra).provide();
        Context context = ((ContextModule) ((Provider) this.payload)).owner.context;
        // A missing context is an error rather than a null result.
        if (context != null) {
            return new WorkScheduler((EventStore) store, settings, context);
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 18:
                return "Request{requestLine=" + (RequestLine) this.value + ", headers=" + (List) this.extra
                        + ", extra=" + (ProxyRequest) this.payload + "}";
            default:
                return super.toString();
        }
    }
}
