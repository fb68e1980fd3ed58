/*
 * Packs several unrelated helpers into one class, chosen by the constructor and recorded in the
 * int kind, with two untyped slots, primary and secondary, whose meaning depends on that choice.
 * Depending on the constructor, they hold a context and a lazily found analytics instance, a
 * capture session and its holder, gradient colour and stop arrays, a view and its title, a camera
 * id and its use-case map, a request queue's head and tail, or a grouped linked map of a head
 * sentinel and a key-to-node map. Push tracking runs trackReceived, then buildAnalyticsBundle,
 * then parseQueryParams and joinValues. It records the payload and time in static fields, which
 * trackInfluenceOpen reads back and tags with a getTimeSlot value. Every method casts the slots
 * without checking kind, so each must only be called on an instance built by the matching
 * constructor.
 */
package app.concurrent;

import android.content.Context;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicLong;

import app.views.ViewFinder;
import app.camera.CallbackHolder;
import app.camera.CaptureSurfaces;
import app.camera.SessionConfig;
import app.camera.UseCaseConfig;
import app.camera.UseCaseState;
import app.capture.CallbackExecutor;
import app.capture.SessionHolder;
import app.decode.AnimatedDrawableResource;
import app.decode.DecodeSizeListener;
import app.errors.ErrorReporter;
import app.failure.FailureException;
import app.logging.CameraLogger;
import app.options.DecodeOptions;
import app.pool.LinkedNode;
import app.pool.PoolableKey;
import app.provider.ThrowingSource;
import app.ads.view.AdMediationData;
import app.time.TimeStamper;

import org.json.JSONArray;
import org.json.JSONObject;

public class PushAnalyticsTracker implements ThrowingSource {
    /**
     * Class on which getInstance and logEvent are looked up by reflection; it must be assigned
     * before any tracking call, or each lookup fails and is only logged.
     */
    public static Class analyticsClass;
    /**
     * Shared by every instance: written by trackReceived and reused by trackInfluenceOpen to
     * rebuild the event bundle.
     */
    public static AdMediationData lastPayload;
    /**
     * Created on the first successful trackReceived, so trackInfluenceOpen returns early until a
     * push has been recorded.
     */
    public static AtomicLong lastReceivedTime;
    /**
     * Only toString switches on this value; every other method relies on the caller having used
     * the right constructor.
     */
    public final int kind;
    public Object primary;
    public Object secondary;

    public PushAnalyticsTracker(int kind) {
        this.kind = kind;
        // every kind except 13 starts as an empty grouped linked map
        if (kind != 13) {
            // Head sentinel of the circular list; addToList, pollEntry and removeFirstEntry all
            // splice nodes relative to it.
            primary = new LinkedNode(null);
            // Looks up each key's node directly, so finding a group does not require walking the
            // list.
            secondary = new HashMap<>();
        }
    }

    /**
     * Keeps only the kind; the value argument is not stored and both slots stay null.
     */
    public PushAnalyticsTracker(int kind, Object value) {
        this.kind = kind;
    }

    public PushAnalyticsTracker(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * The context goes in primary for reflection and logging; secondary stays null until
     * getAnalyticsInstance caches the analytics instance there.
     */
    public PushAnalyticsTracker(Context context) {
        this.kind = 16;
        this.primary = context;
    }

    public PushAnalyticsTracker(CameraCaptureSession session, SessionHolder holder) {
        this.kind = 1;
        // Fails fast on a null session rather than later inside setRepeatingRequest2 or
        // captureBurst2.
        Objects.requireNonNull(session);
        this.primary = session;
        this.secondary = holder;
    }

    /**
     * Copies two parallel boxed lists into primitive arrays; for example colours [red, blue] with
     * positions [0f, 1f] give int[]{red, blue} and float[]{0, 1}.
     */
    public PushAnalyticsTracker(ArrayList colors, ArrayList positions) {
        this.kind = 3;
        int size = colors.size();
        primary = new int[size];
        secondary = new float[size];
        // Positions must be at least as long as colours, and a null element fails on unboxing.
        for (int i = 0; i < size; i++) {
            ((int[]) primary)[i] = (Integer) colors.get(i);
            ((float[]) secondary)[i] = (Float) positions.get(i);
        }
    }

    /**
     * Two colours get stops at the two ends, 0 and 1.
     */
    public PushAnalyticsTracker(int startColor, int endColor) {
        this.kind = 3;
        primary = new int[]{startColor, endColor};
        secondary = new float[]{0.0F, 1.0F};
    }

    /**
     * The centre colour sits exactly halfway, at stop 0.5.
     */
    public PushAnalyticsTracker(int startColor, int centerColor, int endColor) {
        this.kind = 3;
        primary = new int[]{startColor, centerColor, endColor};
        secondary = new float[]{0.0F, 0.5F, 1.0F};
    }

    public static PushAnalyticsTracker inflateDateItem(LayoutInflater inflater, ViewGroup parent) {
        // Passing false inflates with the parent's layout params but leaves attaching to the
        // caller.
        View view = inflater.inflate(R.layout.item_date, parent, false);
        AppCompatTextView title = (AppCompatTextView) ViewFinder.findChildViewById(R.id.title, view);
        // A layout without the title view fails here with its resource name rather than later with
        // a bare null dereference.
        if (title == null) {
            String resourceName = view.getResources().getResourceName(R.id.title);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The cast requires the layout's root to be a RelativeLayout.
        return new PushAnalyticsTracker(8, (RelativeLayout) view, title);
    }

    /**
     * Creates the analytics instance on first use and caches it in secondary, so later calls skip
     * reflection.
     */
    public final Object getAnalyticsInstance(Context context) {
        if (secondary == null) {
            Method m1 = null;

            try {
                // If this lookup fails, m1 stays null and the invoke below throws, so both
                // failures end in the second catch.
                m1 = analyticsClass.getMethod(
                        "getInstance",
                        Context.class
                );
            } catch (Exception e) {
                ErrorReporter.logError(context, e.toString(), "FirebaseAnalyticsTrack", "getInstance");
            }

            try {
                // A null receiver is passed because getInstance is called as a static method.
                secondary = m1.invoke(null, context);
            } catch (Exception e) {
                ErrorReporter.logError(context, e.toString(), "FirebaseAnalyticsTrack", "getInstanceOfFirebaseAnalytics");
                // Secondary stays null on failure, so the next call tries again.
                return null;
            }
        }

        return secondary;
    }

    /**
     * Records a received push as an analytics event and remembers it for a later influence-open
     * check.
     */
    public final void trackReceived(AdMediationData payload) {
        try {
            // A null instance makes the logEvent invoke fail, and the outer catch then logs it.
            Object obj = getAnalyticsInstance((Context) primary);

            Method m1 = null;

            try {
                m1 = analyticsClass.getMethod(
                        "logEvent",
                        String.class,
                        Bundle.class
                );
            } catch (Exception e) {
                ErrorReporter.logError((Context) primary, e.toString(), "FirebaseAnalyticsTrack", "trackEvent");
            }

            // Without a landing URL, or when parsing fails, nothing is logged and the previous
            // payload and time are kept.
            if (buildAnalyticsBundle(payload) != null) {
                Bundle bundle = buildAnalyticsBundle(payload);

                if (m1 != null) {
                    // The receive time and payload below are still recorded even when the logEvent
                    // lookup failed.
                    m1.invoke(obj, "push_notification_received", bundle);
                }

                if (lastReceivedTime == null) {
                    lastReceivedTime = new AtomicLong();
                }

                // This timestamp starts the two-minute window that trackInfluenceOpen checks.
                lastReceivedTime.set(System.currentTimeMillis());

                lastPayload = payload;
            }
        } catch (Exception e) {
            ErrorReporter.logError((Context) primary, e.toString(), "FirebaseAnalyticsTrack", "receivedEventTrack");
        }
    }


    /**
     * Logs an open as push-influenced only when it follows a recorded push closely enough.
     */
    public final void trackInfluenceOpen() {
        if (lastReceivedTime == null || lastPayload == null) {
            return;
        }

        // For example, a push recorded at t and opened at t+90 s gives 90000 ms, which passes; at
        // t+150 s, 150000 ms exceeds 120000 and nothing is logged.
        long currentTime = System.currentTimeMillis();

        // only an open within two minutes of the last received push counts
        if (currentTime - lastReceivedTime.get() > 120 * 1000) {
            return;
        }

        try {
            Object obj = getAnalyticsInstance((Context) primary);

            Method m1 = null;

            try {
                m1 = analyticsClass.getMethod(
                        "logEvent",
                        String.class,
                        Bundle.class
                );
            } catch (Exception e) {
                ErrorReporter.logError((Context) primary, e.toString(), "FirebaseAnalyticsTrack", "trackEvent");
            }

            // The payload is not cleared afterwards, so every open inside the window logs its own
            // event.
            Bundle bundle = buildAnalyticsBundle(lastPayload);

            if (bundle != null) {
                bundle = buildAnalyticsBundle(lastPayload);

                if (bundle != null) {
                    // Adds the two-hour slot in which the open happened, such as "2-4 PM".
                    bundle.putString("time_of_click", getTimeSlot((Context) primary));
                }

                if (m1 != null) {
                    m1.invoke(obj, "push_notification_influence_open", bundle);
                }
            }
        } catch (Exception e) {
            ErrorReporter.logError((Context) primary, e.toString(), "FirebaseAnalyticsTrack", "influenceOpenTrack");
        }
    }


    /**
     * Turns the UTM parameters of the payload's landing URL into a bundle of event parameters, or
     * null when there is none.
     */
    public final Bundle buildAnalyticsBundle(AdMediationData payload) {
        Bundle params = null;

        try {
            // A missing URL returns null, and that null is what stops both tracking methods from
            // logging.
            if (payload.landingUrl == null) {
                return null;
            }

            // The parsed map holds lists, so each value becomes a JSON array whose elements are
            // joined below.
            JSONObject params2 = new JSONObject(parseQueryParams(payload.landingUrl));

            // For example, "x?utm_source=push&utm_source=mail&utm_medium=" gives source "push,
            // mail" and an empty medium.
            String utmSource = joinValues(params2, "utm_source");
            String utmMedium = joinValues(params2, "utm_medium");
            String utmCampaign = joinValues(params2, "utm_campaign");
            String utmTerm = joinValues(params2, "utm_term");
            String utmContent = joinValues(params2, "utm_content");

            // Strips every square bracket, so a value such as "[email]" becomes "email"; "[" is
            // escaped because it opens a character class in a regex, while a lone "]" is literal.
            utmSource = utmSource.replaceAll("]", "");
            utmSource = utmSource.replaceAll("\\[", "");

            utmMedium = utmMedium.replaceAll("]", "");
            utmMedium = utmMedium.replaceAll("\\[", "");

            utmCampaign = utmCampaign.replaceAll("]", "");
            utmCampaign = utmCampaign.replaceAll("\\[", "");

            utmTerm = utmTerm.replaceAll("]", "");
            utmTerm = utmTerm.replaceAll("\\[", "");

            utmContent = utmContent.replaceAll("]", "");
            utmContent = utmContent.replaceAll("\\[", "");

            // The bundle is only created once all five values have been read, so an exception
            // above returns null rather than a half-filled bundle.
            params = new Bundle();

            // Empty values, including keys absent from the URL, for which optString gives "", are
            // left out of the bundle.
            if (utmSource != null && !utmSource.isEmpty()) {
                params.putString("source", utmSource);
            }

            if (utmMedium != null && !utmMedium.isEmpty()) {
                params.putString("medium", utmMedium);
            }

            // The notification id is always added, whatever the UTM values.
            params.putString("notification_id", payload.hash);

            if (utmCampaign != null && !utmCampaign.isEmpty()) {
                params.putString("campaign", utmCampaign);
            }

            if (utmTerm != null && !utmTerm.isEmpty()) {
                params.putString("term", utmTerm);
            }

            if (utmContent != null && !utmContent.isEmpty()) {
                params.putString("content", utmContent);
            }
        } catch (Exception e) {
            ErrorReporter.logError((Context) primary, e.toString(), "FirebaseAnalyticsTrack", "getDataFromPayload");
            return null;
        }

        return params;
    }

    /**
     * Joins all values of one query key with ", ", or falls back to its plain string form when the
     * value is not an array.
     */
    private static String joinValues(JSONObject params, String key) {
        JSONArray values = params.optJSONArray(key);
        if (values == null) {
            // An absent key gives the empty string here, which the caller then skips.
            return params.optString(key);
        }
        StringBuilder builder = new StringBuilder();
        // For example, a values array ["a", "b"] gives "a, b", and a single value gives just "a".
        for (int i = 0; i < values.length(); i++) {
            if (i > 0) {
                builder.append(", ");
            }
            builder.append(values.optString(i));
        }
        return builder.toString();
    }

    /**
     * Maps each query key of a URL to the list of its decoded values, in the order they appear.
     */
    public static HashMap parseQueryParams(String url) {
        HashMap params = new HashMap<String, List<String>>();

        try {
            // Only the part after the first "?" is read, so a second "?" cuts the query short
            // there.
            String[] urlParts = url.split("\\?");

            // A URL without a query, or ending in a bare "?", yields an empty map.
            if (urlParts.length > 1) {
                String query = urlParts[1];

                for (String param : query.split("&")) {
                    // Only the text between the first and second "=" is kept, so "a=b=c" gives key
                    // a and value b.
                    String[] keyValuePair = param.split("=");

                    String key = URLDecoder.decode(keyValuePair[0], "UTF-8");

                    String value = "";

                    // A key without "=", such as "flag", maps to the empty string.
                    if (keyValuePair.length > 1) {
                        value = URLDecoder.decode(keyValuePair[1], "UTF-8");
                    }

                    // Repeated keys add to the same list, so "k=1&k=2" gives k to [1, 2].
                    List<String> values = (List<String>) params.get(key);

                    if (values == null) {
                        values = new ArrayList<String>();
                        params.put(key, values);
                    }

                    values.add(value);
                }
            }

            return params;
        } catch (UnsupportedEncodingException ex) {
            // UTF-8 support is required of every Java platform, so this branch cannot be reached
            // in practice.
            throw new AssertionError(ex);
        }
    }

    /**
     * Maps the current time of day to one of twelve two-hour labels, or "" when none matches or an
     * error occurs.
     */
    public static String getTimeSlot(Context context) {

        try {

            TimeStamper stamper = new TimeStamper(5);

            long millis = System.currentTimeMillis();

            // When the stamper reports a sync, its offset and base adjust the monotonic clock
            // reading that replaces the wall-clock millis.
            if (stamper.isSynced()) {
                long nanos = stamper.syncOffset + System.nanoTime() / 1000L - stamper.syncBase;

                millis = nanos;

                Date now = new Date(millis);

                System.out.println(now);
            }

            DateFormat dateFormat1 = new SimpleDateFormat("hh:mm:ss aa");

            // Formatting and then re-parsing drops the date, so now lands on the same base day as
            // the parseTime values and only the time of day is compared.
            String currentTime = dateFormat1.format(new Date(millis));

            Date now = new Date();

            try {
                SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss aa");

                now = sdf.parse(currentTime);
            } catch (Exception e) {
                ErrorReporter.logError(context, e.toString(), "FirebaseAnalyticsTrack", "getInstance");
            }

            // For example, 3:15 PM becomes "03:15:00 PM", which is after time2 and before time3,
            // so "2-4 PM" is returned.
            Date time1 = parseTime("12:00:00 PM");
            Date time2 = parseTime("02:00:00 PM");
            Date time3 = parseTime("04:00:00 PM");
            Date time4 = parseTime("06:00:00 PM");
            Date time5 = parseTime("08:00:00 PM");
            Date time6 = parseTime("10:00:00 PM");
            Date time7 = parseTime("12:00:00 AM");
            Date time8 = parseTime("02:00:00 AM");
            Date time9 = parseTime("04:00:00 AM");
            Date time10 = parseTime("06:00:00 AM");
            Date time11 = parseTime("08:00:00 AM");
            Date time12 = parseTime("10:00:00 AM");

            // Both bounds are strict, so each slot includes neither its start nor its end instant.
            if (now.after(time1) && now.before(time2)) {
                return "12-2 PM";
            }

            if (now.after(time2) && now.before(time3)) {
                return "2-4 PM";
            }

            if (now.after(time3) && now.before(time4)) {
                return "4-6 PM";
            }

            if (now.after(time4) && now.before(time5)) {
                return "6-8 PM";
            }

            if (now.after(time5) && now.before(time6)) {
                return "8-10 PM";
            }

            // midnight parses to the start of the day, so this slot has no upper bound
            if (now.after(time6)) {
                return "10-12 AM";
            }

            if (now.after(time7) && now.before(time8)) {
                return "12-2 AM";
            }

            if (now.after(time8) && now.before(time9)) {
                return "2-4 AM";
            }

            if (now.after(time9) && now.before(time10)) {
                return "4-6 AM";
            }

            if (now.after(time10) && now.before(time11)) {
                return "6-8 AM";
            }

            if (now.after(time11) && now.before(time12)) {
                return "8-10 AM";
            }

            if (now.after(time12) && now.before(time1)) {
                return "10-12 PM";
            }
        } catch (Exception ex) {
            ErrorReporter.logError(context, ex.toString(), "FirebaseAnalyticsTrack", "getTimeOfClick");
        }

        return "";
    }

    /**
     * Parses an "hh:mm:ss aa" time onto the formatter's base day, so times compare only by time of
     * day.
     */
    public static Date parseTime(String time) {

        DateFormat dateFormat1 = new SimpleDateFormat("hh:mm:ss aa");

        Date date1 = null;

        try {
            date1 = dateFormat1.parse(time);
        } catch (ParseException e) {
            // A time that cannot be parsed becomes the epoch instant instead of propagating the
            // error.
            date1 = new Date(0);
        }

        return date1;
    }

    /**
     * Never returns normally: it always throws, using the string in primary as the message.
     */
    @Override
    public final Object throwError() {
        throw new FailureException((String) primary);
    }


/**
 * Decodes a source with ImageDecoder and accepts the result only when it is animated.
 */
public static AnimatedDrawableResource decodeAnimatedImage(ImageDecoder.Source source, int width, int height, DecodeOptions options) throws IOException {
    // The listener is handed the requested width, height and options and is called once the image
    // header has been read.
    Drawable drawable = ImageDecoder.decodeDrawable(source, new DecodeSizeListener(width, height, options));
    // A still image, which decodes to another drawable type, is reported as an IOException.
    if (!(drawable instanceof AnimatedImageDrawable)) {
        throw new IOException("Received unexpected drawable type for animated image, failing: " + drawable);
    } else {
        return new AnimatedDrawableResource((AnimatedImageDrawable) drawable, 3);
    }
}



/**
 * Kind 2 uses primary as the camera id and secondary as a map from use-case id to its state.
 */
public PushAnalyticsTracker(String cameraId) {
    this.kind = 2;
    this.primary = cameraId;
    // An insertion-ordered map keeps iteration in registration order in the use-case methods
    // below.
    this.secondary = new LinkedHashMap();
}



// walks from the tail towards the head, dropping empty groups until one still holds an item
public final Object removeFirstEntry() {
    // Evicts from the least recently polled end, because pollEntry moves groups to the front and
    // addToList adds new ones at the back.
    for (LinkedNode entry = ((LinkedNode) primary).prev; !entry.equals((LinkedNode) primary); entry = entry.prev) {
        int count = 0;
        Object item = null;
        // A node whose items list was never created counts as an empty group.
        if (entry.items != null) {
            count = entry.items.size();
        }

        // Items are taken from the end of the list, so the last value added to a group comes out
        // first.
        if (count > 0) {
            item = entry.items.remove(count - 1);
        }

        // A group that yields an item stays linked even if it is now empty; a later call drops it.
        if (item != null) {
            return item;
        }

        // Unlinking the empty group and removing it from the map keeps the list and map in step.
        entry.prev.next = entry.next;
        entry.next.prev = entry.prev;
        ((Map) secondary).remove(entry.key);
        // The key stored with the group is released as the group is dropped.
        PoolableKey key = (PoolableKey) entry.key;
        key.release();
    }

    // Null means every group was empty and has been removed.
    return null;
}




/**
 * Takes one item for the key and marks its group as most recently used, creating an empty group
 * when the key is new.
 */
public final Object pollEntry(PoolableKey key) {
    LinkedNode entry = (LinkedNode) ((Map) secondary).get(key);
    if (entry == null) {
        entry = new LinkedNode(key);
        ((Map) secondary).put(key, entry);
    } else {
        // When a group already exists, the map keeps its stored key, so the caller's duplicate key
        // is released.
        key.release();
    }

    // move the entry to the front, right after the head
    entry.prev.next = entry.next;
    entry.next.prev = entry.prev;
    // Relinking right after the head puts this group furthest from removeFirstEntry's starting
    // point at the tail.
    LinkedNode head = (LinkedNode) primary;
    entry.prev = head;
    entry.next = head.next;
    entry.prev.next = entry;
    entry.next.prev = entry;

    // The group stays in the map even when it has no items; only removeFirstEntry removes empty
    // groups.
    Object s = null;

    int count = 0;
    if (entry.items != null) {
        count = entry.items.size();
    }

    if (count > 0) {
        s = entry.items.remove(count - 1);
    }

    return s;
}





    /**
     * Appends to a queue whose head is in primary and whose tail is in secondary; both are set or
     * both are null.
     */
    public final synchronized void enqueue(Request request) {
        if (this.secondary != null) {
            Request tail = (Request) this.secondary;
            // Linking the old tail to the new request before moving the tail keeps every request
            // reachable from the head.
            tail.next = request;
            this.secondary = request;
        } else {
            // A null tail with a non-null head breaks the both-or-neither rule, so it is reported
            // instead of overwriting the head.
            if (this.primary != null) {
                throw new IllegalStateException("Head present, but no tail");
            }
            this.secondary = request;
            this.primary = request;
        }
        // Wakes any thread blocked in awaitDequeue on this monitor.
        this.notifyAll();
    }



    /**
     * Merges the surfaces of every attached use case into one new session config and logs which
     * ids were included.
     */
    public final SessionConfig getAttachedConfig() {
        SessionConfig config = new SessionConfig();
        ArrayList useCaseIds = new ArrayList();
        // Iteration follows the map's insertion order, so surfaces are added in registration
        // order.
        Iterator iterator = ((Map) this.secondary).entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            UseCaseState state = (UseCaseState) entry.getValue();
            if (state.attached) {
                CaptureSurfaces surfaces = state.surfaces;
                config.add(surfaces);
                useCaseIds.add((String) entry.getKey());
            }
        }

        // The camera id in primary only labels the log line.
        CameraLogger.debug("UseCaseAttachState", "All use case: " + useCaseIds + " for camera: " + (String) this.primary);
        return config;
    }



    /**
     * Removes and returns the head request, or null when the queue is empty.
     */
    public final synchronized Request dequeue() {
        Request head = (Request) this.primary;
        if (head != null) {
            Request next = head.next;
            this.primary = next;
            // Clearing the tail when the last request leaves restores the both-null state that
            // enqueue expects.
            if (next == null) {
                this.secondary = null;
            }
        }

        return head;
    }

    /**
     * Waits for a request at most once and returns whatever dequeue gives after that.
     */
    public final synchronized Request awaitDequeue() throws InterruptedException {
        if (this.primary == null) {
            // wait releases the monitor so enqueue can run; after one second without a request, or
            // on a spurious wakeup, the result can still be null.
            this.wait(1000);
        }

        Request head = this.dequeue();
        return head;
    }


/**
 * Routes the session's repeating-request callbacks through the given executor and returns the
 * session's sequence id.
 */
public int setRepeatingRequest2(CaptureRequest request, Executor executor, CameraCaptureSession.CaptureCallback callback) throws CameraAccessException {
    CallbackExecutor wrapped = new CallbackExecutor(executor, callback);
    SessionHolder holder = (SessionHolder) secondary;
    CameraCaptureSession session = (CameraCaptureSession) primary;
    // The holder's handler is the one the session uses to deliver callbacks to the wrapper.
    return session.setRepeatingRequest(request, wrapped, holder.handler);
}



/**
 * Same wrapping as setRepeatingRequest2, applied to a burst of requests in list order.
 */
public int captureBurst2(ArrayList requests, Executor executor, CameraCaptureSession.CaptureCallback callback) throws CameraAccessException {
    CallbackExecutor wrapped = new CallbackExecutor(executor, callback);
    SessionHolder holder = (SessionHolder) secondary;
    CameraCaptureSession session = (CameraCaptureSession) primary;
    return session.captureBurst(requests, wrapped, holder.handler);
}



/**
 * Adds one value to the key's group, creating the group at the least recently used end when the
 * key is new.
 */
public final void addToList(PoolableKey key, Object value) {
    LinkedNode entry = (LinkedNode) ((Map) secondary).get(key);
    if (entry == null) {
        entry = new LinkedNode(key);
        entry.next = entry;
        entry.prev = entry;
        // link the new entry as the tail, just before the head
        LinkedNode head = (LinkedNode) primary;
        // The new node goes just before the head, so a group that has only been filled is the
        // first one removeFirstEntry visits.
        entry.prev = head.prev;
        entry.next = head;
        head.prev = entry;
        entry.prev.next = entry;
        ((Map) secondary).put(key, entry);
    } else {
        // The map already holds an equal key for this group, so the new one is released.
        key.release();
    }

    // The items list is created lazily and only here, which is why the other methods treat a null
    // list as empty.
    if (entry.items == null) {
        entry.items = new ArrayList();
    }

    // Duplicates are allowed; values pile up and come back out newest first.
    entry.items.add(value);
}



/**
 * For kind 10, lists each group from most to least recently used as {key:count}; kind 17 returns
 * primary; other kinds use the default form.
 */
@Override
public final String toString() {
    switch (kind) {
        case 10: {
            // With no groups the result is "GroupedLinkedMap(  )", and with one it looks like
            // "GroupedLinkedMap( {k:2} )".
            StringBuilder builder = new StringBuilder("GroupedLinkedMap( ");
            int hasEntries = 0;
            LinkedNode node = ((LinkedNode) this.primary).next;

            while (true) {
                if (node.equals((LinkedNode) this.primary)) {
                    if (hasEntries != 0) {
                        // Removes the ", " left after the last group.
                        builder.delete(builder.length() - 2, builder.length());
                    }

                    builder.append(" )");
                    return builder.toString();
                }

                hasEntries = 1;
                builder.append('{');
                builder.append(node.key);
                builder.append(':');
                int count = 0;
                if (node.items != null) {
                    count = node.items.size();
                }

                builder.append(count);
                builder.append("}, ");
                node = node.next;
            }
        }
        // The kind 10 branch only exits through its own return, so it never falls through to this
        // case.
        case 17:
            return (String) this.primary;
        default:
            return super.toString();
    }
}



/**
 * Replaces the stored state of a use case that is already registered; unknown ids are ignored.
 */
public final void attachUseCase(String useCaseId, CaptureSurfaces surfaces, UseCaseConfig config, CallbackHolder callbacks, List list) {
    if (!((Map) this.secondary).containsKey(useCaseId)) {
        return;
    }
    UseCaseState updated = new UseCaseState(surfaces, config, callbacks, list);
    UseCaseState current = (UseCaseState) ((Map) this.secondary).get(useCaseId);
    // Carrying over both flags means replacing the state never changes whether the use case counts
    // as attached or active.
    updated.attached = current.attached;
    updated.active = current.active;
    ((Map) this.secondary).put(useCaseId, updated);
}



/**
 * Collects the surfaces of attached use cases into a fresh list that callers cannot modify.
 */
public final Collection getActiveSurfaces() {
        ArrayList surfacesList = new ArrayList();
        Iterator iterator = ((Map) secondary).entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (((UseCaseState) entry.getValue()).attached) {
                CaptureSurfaces surfaces = ((UseCaseState) entry.getValue()).surfaces;
                surfacesList.add(surfaces);
            }
        }

        return Collections.unmodifiableCollection(surfacesList);
    }



/**
 * Unknown ids report false rather than failing on a missing map entry.
 */
public final boolean isUseCaseAttached(String useCaseId) {
    if (!((Map) this.secondary).containsKey(useCaseId)) {
        return false;
    }
    return ((UseCaseState) ((Map) this.secondary).get(useCaseId)).attached;
}



/**
 * Clears the active flag and forgets the use case only if it is also not attached.
 */
public final void detachUseCase(String useCaseId) {
    if (!((Map) this.secondary).containsKey(useCaseId)) {
        return;
    }
    UseCaseState state = (UseCaseState) ((Map) this.secondary).get(useCaseId);
    state.active = false;
    // An attached use case keeps its entry, so it still appears in getActiveSurfaces and
    // getActiveUseCaseIds.
    if (!state.attached) {
        ((Map) this.secondary).remove(useCaseId);
    }
}



/**
 * Returns the id stored inside each attached state, not the map key, in registration order.
 */
public final Collection getActiveUseCaseIds() {
        ArrayList ids = new ArrayList();
        Iterator iterator = ((Map) this.secondary).entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (((UseCaseState) entry.getValue()).attached) {
                ids.add(((UseCaseState) entry.getValue()).id);
            }
        }

        return Collections.unmodifiableCollection(ids);
    }




/**
 * After this, any method that casts primary or secondary fails with a NullPointerException until
 * they are set again.
 */
public final void clear() {
    this.primary = null;
    this.secondary = null;
}
}
