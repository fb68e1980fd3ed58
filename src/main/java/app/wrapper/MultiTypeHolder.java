/*
 * Wraps one Object in value together with an int kind, so that one class can serve many callback
 * interfaces by casting value to whatever the called method expects. Each constructor fixes the
 * pairing: kind 14 holds a RandomAccessFile, kind 11 a big-endian ByteBuffer and kind 27 an
 * int[2], and most methods fail with a ClassCastException on a holder of another kind. Impression
 * tracking runs through trackImpression, which collects visible root views, and dispatchChildren,
 * which walks a ViewGroup's children in elevation order; both hand views to a walker with a
 * tracker. Other methods read bytes from a held stream or buffer, apply window insets, or forward
 * activity callbacks.
 */
package app.wrapper;

import android.app.UiModeManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.internal.api.AudienceNetworkActivityApi;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.gson.internal.bind.TreeTypeAdapter;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.WeakHashMap;

import app.adstate.AdStateConstants;
import app.attach.AttachController;
import app.attach.AttachedView;
import app.attach.DetachListener;
import app.cache.CachePair;
import app.cache.task.DownloadTask;
import app.cache.task.ListConverter;
import app.cache.task.Preloader;
import app.cache.task.ProxyException;
import app.cache.task.TaskListener;
import app.callbacks.AlbumsBuilder;
import app.callbacks.isSingleSelect;
import app.core.Component;
import app.device.Logger2;
import app.dialog.AlbumActionDialogBuilder;
import app.graphics.path.SvgElement;
import app.graphics.path.SvgNode;
import app.hash.Hashing;
import app.image.HeaderReader;
import app.insets.RelativePadding;
import app.listener.Listener;
import app.loader.ByteConverter;
import app.menu.AlbumMenuListener;
import app.pager.AdDisplayConstants;
import app.pool.PoolEntry;
import app.provider.Provider;
import app.session.SessionRegistry;
import app.source.Source;
import app.store.StoreEntry;
import app.thread.MainThread;
import app.tracking.NodeMarker;
import app.tracking.NodeTracker;
import app.tracking2.ImpressionTracker;
import app.tracking2.TrackingMarker;
import app.traversal.ViewTreeWalker;
import app.ui.mapping.DeviceStateJson;
import app.ui.mapping.LayoutSwitchMap;
import app.ui.view.ViewStateCache;
import app.ui.view.WindowInsetsListener;
import app.ui.view.binding2;
import miretix.util.NotificationUtils;
import app.view.ViewUtils;
import app.viewstate.ViewStateJson;
import app.walker.TreeWalker;

import org.json.JSONException;
import org.json.JSONObject;

public final class MultiTypeHolder implements ByteConverter, AlbumMenuListener, Provider, Listener, HeaderReader, TaskListener, AudienceNetworkActivityApi, DetachListener, WindowInsetsListener, AdStateConstants, ImpressionTracker, NodeTracker {
    public static MultiTypeHolder sInstance;
    /**
     * Its runtime type depends on the constructor used. It stays null after the (int, int)
     * constructor and the SwipeDismissBehavior constructor.
     */
    public Object value;
    /**
     * Besides the int constructor, only buildImpressionData and toString branch on kind.
     * Everywhere else the method called decides how value is read.
     */
    public int kind;

    /**
     * Only type is stored and value stays null, so this holder suits only methods that never read
     * value, such as toInputStream.
     */
    public MultiTypeHolder(final int type, final int n) {
        this.kind = type;
    }

    /**
     * Delegates to the (Object, int) constructor with kind 25 and keeps the adapter as value.
     */
    public MultiTypeHolder(final TreeTypeAdapter adapter) {
        this(adapter, 25);
    }

    public MultiTypeHolder(final Object value, final int kind) {
        this.kind = kind;
        this.value = value;
    }

    public MultiTypeHolder(final FragmentActivity value) {
        this.kind = 3;
        this.value = value;
    }

    /**
     * Opens file with the given RandomAccessFile mode string. If the file cannot be opened, the
     * FileNotFoundException is rethrown wrapped in a ProxyException, so no holder without a file
     * is returned.
     */
    public MultiTypeHolder(final File file, final String s) throws ProxyException {
        this.kind = 14;
        try {
            this.value = new RandomAccessFile(file, s);
        } catch (FileNotFoundException value2) {
            throw new ProxyException(value2);
        }
    }

    public MultiTypeHolder(final Source value) {
        this.kind = 5;
        this.value = value;
    }

    /**
     * Wraps the array without copying, with position 0 and limit n, so readShort sees only the
     * first n bytes. An n above array.length makes limit throw IllegalArgumentException.
     */
    public MultiTypeHolder(final byte[] array, final int n) {
        this.kind = 11;
        this.value = (ByteBuffer) ((Buffer) ByteBuffer.wrap(array).order(ByteOrder.BIG_ENDIAN)).limit(n);
    }

    /**
     * Configures the behavior in place and keeps no value. The clamp to 0..1 leaves 0.1 and 0.6
     * unchanged, and the direction 0 is written as given.
     */
    public MultiTypeHolder(final SwipeDismissBehavior swipeDismissBehavior) {
        this.kind = 23;
        swipeDismissBehavior.alphaStartSwipeDistance = Math.min(Math.max(0.0f, 0.1f), 1.0f);
        swipeDismissBehavior.alphaEndSwipeDistance = Math.min(Math.max(0.0f, 0.6f), 1.0f);
        swipeDismissBehavior.swipeDirection = 0;
    }

    /**
     * Kind 27 gets the int[2] that buildImpressionData reuses as its getLocationOnScreen buffer.
     * Every other kind gets an empty ArrayDeque, which release fills with recycled entries and
     * which grows as needed despite the initial size of 0.
     */
    public MultiTypeHolder(final int kind) {
        this.kind = kind;
        if (kind != 27) {
            final char[] chars = Hashing.chars;
            this.value = new ArrayDeque(0);
        } else {
            this.value = new int[2];
        }
    }

    @Override
    public final Object toInputStream(final byte[] array) {
        return new ByteArrayInputStream(array);
    }

    @Override
    public final void trackImpression(final View view, final JSONObject jsonObject, final TrackingMarker trackingMarker, final boolean b, final boolean b2) {
        final ArrayList<View> list = new ArrayList<View>();
        final SessionRegistry registry = SessionRegistry.instance;
        if (registry != null) {
            final Collection unmodifiableCollection = Collections.unmodifiableCollection((Collection<?>)registry.sessions);
            final IdentityHashMap<View, View> identityHashMap = new IdentityHashMap<View, View>(unmodifiableCollection.size() * 2 + 3);
            final Iterator<AlbumActionDialogBuilder> iterator = (Iterator<AlbumActionDialogBuilder>)unmodifiableCollection.iterator();
        nextSession:
            while (iterator.hasNext()) {
                final View sessionView = (View)iterator.next().viewRef.get();
                if (sessionView != null && sessionView.isAttachedToWindow()) {
                    if (!sessionView.isShown()) {
                        continue;
                    }
                    // Skip views hidden by a fully transparent ancestor
                    for (View parent = sessionView; parent != null; ) {
                        if (parent.getAlpha() == 0.0f) {
                            continue nextSession;
                        }
                        final ViewParent parent2 = parent.getParent();
                        if (parent2 instanceof View) {
                            parent = (View)parent2;
                            continue;
                        }
                        parent = null;
                    }
                    final View rootView = sessionView.getRootView();
                    if (rootView != null && !identityHashMap.containsKey(rootView)) {
                        identityHashMap.put(rootView, rootView);
                        // Keep the root views ordered by elevation
                        final float z = rootView.getZ();
                        int n;
                        // Scans back from the end of the list. With roots at Z 0 and 5, a root at
                        // Z 2 stops at index 1 and gives 0, 2, 5. An equal Z lands after the
                        // existing roots, so ties keep discovery order.
                        for (n = list.size(); n > 0 && list.get(n - 1).getZ() > z; --n) {}
                        list.add(n, rootView);
                    }
                }
            }
        }
        final Iterator<View> iterator2 = list.iterator();
        while (iterator2.hasNext()) {
            final View rootView = iterator2.next();
            ((TreeWalker)trackingMarker).visitView(rootView, (ImpressionTracker)this.value, jsonObject, b2);
        }
    }

    @Override
    public final Class getStreamType() {
        return InputStream.class;
    }

    @Override
    public final boolean selectPreviousPage(final View view) {
        // The current position comes from the passed view, not from the held pager. The pager
        // moves back one page with smooth scrolling only while user input is enabled, and true is
        // returned in every case.
        final ViewPager2 pager = ((AdDisplayConstants)this.value).viewPager;
        final int previousItem = ((ViewPager2)view).getCurrentItem() - 1;
        if (pager.mUserInputEnabled) {
            pager.setCurrentItemInternal(previousItem, true);
        }
        return true;
    }

    /**
     * Syncs the file contents to the device before closing, with close in a finally block so the
     * handle is released even when sync fails. Any Throwable from either call is caught, so this
     * never throws, and a null value is skipped.
     */
    public final void closeFile() {
        final RandomAccessFile obj = (RandomAccessFile)this.value;
        final Handler handler = MainThread.handler;
        if (obj != null) {
            try {
                final RandomAccessFile randomAccessFile = obj;
                try {
                    randomAccessFile.getFD().sync();
                } finally {
                    randomAccessFile.close();
                }
            }
            catch (Throwable e) {
            }
        }
    }

    /**
     * Places the next read or write at absolute offset n. An IOException, such as the one a
     * negative n causes, is rethrown as a ProxyException.
     */
    public final void seekTo(final long n) throws ProxyException {
        try {
            ((RandomAccessFile)this.value).seek(n);
        } catch (IOException value) {
            throw new ProxyException(value);
        }
    }

    @Override
    public final void dispatchChildren(final View view, final JSONObject jsonObject, final NodeMarker nodeMarker, final boolean b, final boolean b2) {
        // A view that is not a ViewGroup has no children, so the method returns at once.
        if (!(view instanceof ViewGroup)) {
            return;
        }
        final ViewGroup obj = (ViewGroup)view;
        final int n = 0;
        // When b is true, children are bucketed by Z and the buckets are visited in ascending
        // order, keeping child order inside each bucket: A at 1, B at 0, C at 1 are visited as B,
        // A, C. Otherwise children go in index order. Each visit passes this holder as the
        // tracker.
        if (b) {
            final HashMap<Float, ArrayList<View>> hashMap = new HashMap<Float, ArrayList<View>>();
            for (int i = 0; i < obj.getChildCount(); ++i) {
                final View child = obj.getChildAt(i);
                ArrayList<View> list;
                if ((list = hashMap.get(child.getZ())) == null) {
                    list = new ArrayList<View>();
                    hashMap.put(child.getZ(), list);
                }
                list.add(child);
            }
            final ArrayList<Float> list2 = new ArrayList<Float>(hashMap.keySet());
            Collections.sort(list2);
            final Iterator<Float> iterator = list2.iterator();
            while (iterator.hasNext()) {
                final ArrayList<View> list3 = hashMap.get((Float)iterator.next());
                for (int j = 0; j < list3.size(); ++j) {
                    final View value2 = list3.get(j);
                    ((ViewTreeWalker)nodeMarker).visitView(value2, this, jsonObject, b2);
                }
            }
        }
        else {
            for (int k = n; k < obj.getChildCount(); ++k) {
                final View childAt = obj.getChildAt(k);
                ((ViewTreeWalker)nodeMarker).visitView(childAt, this, jsonObject, b2);
            }
        }
    }

    /**
     * Clears the entry's key and value so the pool keeps no references through it, then queues the
     * entry for reuse. The method is synchronized on this holder because the ArrayDeque from the
     * int constructor is not thread safe.
     */
    public final synchronized void release(final PoolEntry entry) {
        entry.key = null;
        entry.value = null;
        ((Queue<PoolEntry>)this.value).offer(entry);
    }

    public final short readShort(final int n) {
        // remaining() is limit minus position, and the constructor leaves position at 0, so this
        // checks that bytes n and n+1 lie below the limit. With limit 10, n = 8 reads bytes 8 and
        // 9 big-endian, while n = 9 returns -1. getShort(n) is absolute and does not move the
        // position.
        if (((ByteBuffer)this.value).remaining() - n >= 2) {
            return ((ByteBuffer)this.value).getShort(n);
        }
        return -1;
    }

    @Override
    public final binding2 applyWindowInsets(final View view, final binding2 insets) {
        final AppBarLayout appBarLayout = (AppBarLayout)this.value;
        final WeakHashMap stateCache = ViewStateCache.cache;
        binding2 newInsets;
        // Insets are remembered only when the bar fits system windows; otherwise null is stored.
        if (appBarLayout.getFitsSystemWindows()) {
            newInsets = insets;
        }
        else {
            newInsets = null;
        }
        // Work happens only on a change. The bar then draws itself only when it has a status bar
        // foreground and a positive top inset, and a layout pass is requested. The incoming insets
        // are always returned as received.
        if (!Objects.equals(appBarLayout.lastInsets, newInsets)) {
            appBarLayout.lastInsets = newInsets;
            appBarLayout.setWillNotDraw(!(appBarLayout.statusBarForeground != null && appBarLayout.getTopInset() > 0));
            appBarLayout.requestLayout();
        }
        return insets;
    }

    @Override
    public final void detachView(final AttachedView attachedView) {
        // Notifies the held controller regardless of which view is passed.
        final AttachController controller = (AttachController)this.value;
        controller.onDetached();
    }

    @Override
    public final void onTaskFinished(final DownloadTask downloadTask) {
        final int category = downloadTask.getCategory();
        // Removes the finished task from its category's map while holding the tasksByCategory
        // lock, so concurrent updates see a consistent map. A category with no map is ignored, and
        // the debug log runs outside the lock.
        synchronized (((Preloader)this.value).tasksByCategory) {
            final Map map = (Map)((Preloader)this.value).tasksByCategory.get(category);
            if (map != null) {
                map.remove(downloadTask.key);
            }
        }
        if (ListConverter.debug) {
            final StringBuilder sb = new StringBuilder("afterExecute, key: ");
            sb.append(downloadTask.key);
            Log.d("TAG_PROXY_Preloader", sb.toString());
        }
    }

    @Override
    public final binding2 applyPaddingInsets(final View view, final binding2 insets, final RelativePadding padding) {
        // Adds the system window insets onto the padding object passed in, mutating it, then
        // applies it; top is left as it is. Because the padding accumulates, calling twice with
        // the same object adds the insets twice.
        padding.bottom += insets.getSystemWindowInsetBottom();
        final WeakHashMap stateCache = ViewStateCache.cache;
        int n = 0;
        // Layout direction 1 is right-to-left, where start takes the right inset and end takes the
        // left. With left 10 and right 20, LTR gives start +10 and end +20, while RTL gives start
        // +20 and end +10.
        final boolean b = view.getLayoutDirection() == 1;
        final int insetLeft = insets.getSystemWindowInsetLeft();
        final int insetRight = insets.getSystemWindowInsetRight();
        int n2;
        if (b) {
            n2 = insetRight;
        }
        else {
            n2 = insetLeft;
        }
        padding.start += n2;
        if (b) {
            n = insetLeft;
        }
        else {
            n = insetRight;
        }
        padding.end += n;
        view.setPaddingRelative(padding.start, padding.top, padding.end, padding.bottom);
        return insets;
    }

    @Override
    public final int readUnsignedShort() throws IOException {
        final InputStream inputStream = (InputStream)this.value;
        // Reads the high byte first, so bytes 0x12 then 0x34 give 0x1234. At end of stream read
        // returns -1, which masks to 0xFF, so an exhausted stream yields 0xFFFF rather than an
        // error.
        return inputStream.read() << 8 & 0xFF00 | (inputStream.read() & 0xFF);
    }

    @Override
    public final JSONObject buildImpressionData(final View view) {
        final int kind = this.kind;
        boolean noOutputDevice = true;
        switch (kind) {
            // Every kind except 26 reports the view's screen position and size, using value as the
            // int[2] buffer, so it needs a holder built with kind 27. A null view gives an
            // all-zero state.
            default: {
                JSONObject state;
                if (view == null) {
                    state = ViewStateJson.create(0, 0, 0, 0);
                }
                else {
                    final int width = view.getWidth();
                    final int height = view.getHeight();
                    view.getLocationOnScreen((int[])this.value);
                    final int[] location = (int[])this.value;
                    state = ViewStateJson.create(location[0], location[1], width, height);
                }
                return state;
            }
            case 26: {
                final JSONObject state = DeviceStateJson.create(0, 0, 0, 0);
                final UiModeManager manager = Logger2.uiModeManager;
                int currentModeType;
                int n;
                // The != 1 test is covered by == 4, so only a mode type of 4 takes
                // ViewUtils.apiLevel. A missing manager or any other mode uses 2.
                if (manager != null && (currentModeType = manager.getCurrentModeType()) != 1 && currentModeType == 4) {
                    n = ViewUtils.apiLevel;
                }
                else {
                    n = 2;
                }
                // Only a mapped value of 1 leaves noOutputDevice true.
                switch (LayoutSwitchMap.switchMap[AlbumsBuilder.ordinalOf(n)]) {
                    default: {
                        noOutputDevice = false;
                        break;
                    }
                    case 1: {
                        break;
                    }
                }
                // If the put fails, the error is logged and the state is still returned, without
                // the flag.
                try {
                    state.put("noOutputDevice", noOutputDevice);
                }
                catch (JSONException ex) {
                    NotificationUtils.logError("Error with setting output device status", ex);
                }
                return state;
            }
        }
    }

    @Override
    public final int readByte() throws IOException {
        // Returns the next byte as 0 to 255, or -1 at end of stream, straight from the held
        // InputStream.
        return ((InputStream)this.value).read();
    }

    // The lifecycle callbacks below call the activity's superclass implementations
    @Override
    public final void dump(final String s, final FileDescriptor fileDescriptor, final PrintWriter printWriter, final String[] array) {
        AudienceNetworkActivity.access$1201((AudienceNetworkActivity)this.value, s, fileDescriptor, printWriter, array);
    }

    @Override
    public final Object toPair() {
        // Builds a new CachePair from the holder's two halves, cast to Component and StoreEntry.
        final isSingleSelect holder = (isSingleSelect)this.value;
        return new CachePair((Component)holder.first, (StoreEntry)holder.second);
    }

    @Override
    public final void finish(final int n) {
        AudienceNetworkActivity.access$601((AudienceNetworkActivity)this.value);
    }

    @Override
    public final void onActivityResult(final int n, final int n2, final Intent intent) {
        AudienceNetworkActivity.access$1101((AudienceNetworkActivity)this.value, n, n2, intent);
    }

    @Override
    public final void onBackPressed() {
        AudienceNetworkActivity.access$801((AudienceNetworkActivity)this.value);
    }

    @Override
    public final void onConfigurationChanged(final Configuration configuration) {
        AudienceNetworkActivity.access$901((AudienceNetworkActivity)this.value, configuration);
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        AudienceNetworkActivity.access$001((AudienceNetworkActivity)this.value, bundle);
    }

    @Override
    public final void onDestroy() {
        AudienceNetworkActivity.access$701((AudienceNetworkActivity)this.value);
    }

    @Override
    public final void onPause() {
        AudienceNetworkActivity.access$201((AudienceNetworkActivity)this.value);
    }

    @Override
    public final void onResume() {
        AudienceNetworkActivity.access$301((AudienceNetworkActivity)this.value);
    }

    @Override
    public final void onSaveInstanceState(final Bundle bundle) {
        AudienceNetworkActivity.access$501((AudienceNetworkActivity)this.value, bundle);
    }

    @Override
    public final void onStart() {
        AudienceNetworkActivity.access$101((AudienceNetworkActivity)this.value);
    }

    @Override
    public final void onStop() {
        AudienceNetworkActivity.access$401((AudienceNetworkActivity)this.value);
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent motionEvent) {
        return AudienceNetworkActivity.access$1001((AudienceNetworkActivity)this.value, motionEvent);
    }

    @Override
    public final long skip(long n) throws IOException {
        // Tries to skip n bytes. InputStream.skip may skip fewer or none, so a single
        // read() is used to advance when it skips nothing. The loop stops at end of stream, so
        // with 3 bytes left and n = 4 it returns 3.
        long n2 = n;
        while (n2 > 0L) {
            final long skip = ((InputStream)this.value).skip(n2);
            if (skip > 0L) {
                n2 -= skip;
            }
            else {
                if (((InputStream)this.value).read() == -1) {
                    break;
                }
                --n2;
            }
        }
        // n - n2 is the count actually skipped. For n of zero or less the loop does not run and 0
        // is returned.
        return n - n2;
    }

    @Override
    public final String toString() {
        // Kind 24 shows the held Field. Kind 15 renders an SVG tag from the element's node name
        // and id, such as <circle id="c1">, and a null element gives an empty string. Other kinds
        // use Object's default.
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 24: {
                return ((Field)this.value).toString();
            }
            case 15: {
                Object obj;
                if ((obj = (SvgNode)(SvgElement)this.value) != null) {
                    final StringBuilder sb = new StringBuilder("<");
                    sb.append(((SvgNode)obj).getNodeName());
                    sb.append(" id=\"");
                    sb.append(((SvgElement)this.value).id);
                    sb.append("\">");
                    obj = sb.toString();
                    return (String)obj;
                }
                obj = "";
                return (String)obj;
            }
        }
    }
}
