/*
 * Wraps one object in value and plays one of many unrelated roles with it. Each interface method
 * casts value to the type it expects and delegates to it. The roles include swipe dismissal,
 * navigation menu filtering, forwarding billing results, writing a ranged download into a cache
 * file, notifying visible root views in elevation order, sorting lists, reflective construction
 * and printing name/value arrays. A method called on an instance whose value has a different type
 * throws ClassCastException, so each method must be paired with a constructor that stored a
 * matching object.
 */
package app.wrapper2;

import android.app.UiModeManager;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewParent;

import androidx.activity.result.ActivityResult;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.bytedance.sdk.component.Sg.YFl.EH;
import com.bytedance.sdk.component.Sg.YFl.Sg_2;
import com.bytedance.sdk.component.Sg.YFl.rkt;
import com.bytedance.sdk.component.Sg.YFl.tN;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.WeakHashMap;

import androidx.activity.result.ActivityResultCallback;
import app.menu.ActionModeProvider;
import app.menu.MenuBuilder;
import app.buffer.ByteBufferFactory;
import app.flush.FlushHandler;
import app.flush.FlushRequest;
import app.flush.FlushTarget;
import app.material.button.ShapeAppearanceMarker;
import app.buffertype.BufferTypeProvider;
import app.provider.PortProvider;
import app.logging.LogSink;
import app.visibility.VisibilityTracker;
import app.visibility.VisibilityCallback;
import app.treewalk.VisibilityNotifier;
import app.entries.ViewEntry;
import app.registry.ViewRegistry;
import app.albums.AlbumsScrollHelper;
import app.callbacks.AlbumsBuilder;
import app.callback.Transformer;
import app.task4.ListSorter;
import app.ui.view.ViewStateCache;
import app.imaging.DisplayState;
import app.media.tasks.BitmapUtilsKt;
import app.videocache.CacheStorage;
import app.data.collector.ExtendedFetchCollector;
import app.data.collector.NewsApiService;
import kotlin.jvm.internal.Intrinsics;
import app.flow.ImageFlowAdapter;
import app.lookup.StateMap;
import app.lookup.BoundsFactory;
import app.utils.AppUtilsKt;
import app.cache.HashUtils;
import app.dialog.AlbumActionDialogBuilder;
import app.reflect.ReflectionSupport;
import app.emoji.EmojiSetRegistry;
import app.emoji.EmojiSet;
import app.typeface.TypefaceTarget;
import app.binding.ViewBinder;
import app.dispatch.DispatchList;
import app.loading.TouchDispatchState;
import app.slider.SliderListener;
import app.dismiss.DismissTarget;
import app.gallery.util.MediaUtilsKt;
import app.gallery.util.MediaUtilsKt2;

import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Of everything shown here, only toString reads kind, where 25 selects the name/value format;
 * every other method depends only on the runtime type of value.
 */
public final class TaggedHolder implements
        ActivityResultCallback,
        ByteBufferFactory,
        FlushHandler,
        AlbumsScrollHelper,
        ShapeAppearanceMarker,
        BufferTypeProvider,
        ActionModeProvider,
        PortProvider,
        LogSink,
        VisibilityTracker,
        ListSorter,
        Transformer,
        tN {
    // the object this instance wraps; its type depends on kind
    public Object value;
    // selects which role this instance plays
    public int kind;

    public TaggedHolder(int i) {
        this.kind = i;
        // kinds 11 and 21 carry no value
        if (i == 11 || i == 21) {
            return;
        }
        // Kind 27 gets an empty insertion-ordered LinkedHashSet, which rejects duplicates; any
        // other kind, such as 5, gets an empty ArrayDeque.
        this.value = i == 27 ? new LinkedHashSet<>() : new ArrayDeque<>();
    }

    public TaggedHolder(MaterialButtonToggleGroup materialButtonToggleGroup) {
        // Stores the toggle group with kind 13.
        this(materialButtonToggleGroup, 13);
    }

    public TaggedHolder(InvocationHandler invocationHandler) {
        this.kind = 0;
        // The cast checks the result of MediaUtilsKt2.newProxyOf here, so a wrong type fails at
        // construction rather than at first use.
        this.value = (WebMessagePortBoundaryInterface) MediaUtilsKt2.newProxyOf(WebMessagePortBoundaryInterface.class, invocationHandler);
    }

    public TaggedHolder(DispatchList dispatchList, int i) {
        // The int argument is dropped, so the result matches the one-argument constructor with
        // kind 25.
        this(dispatchList);
    }

    public TaggedHolder(DispatchList dispatchList) {
        this.kind = 25;
        List list = dispatchList.entries;
        // Copies the entries into a new array, so later additions to dispatchList.entries do not
        // show in toString; a non-String entry throws ArrayStoreException.
        this.value = (String[]) list.toArray(new String[list.size()]);
    }

    public TaggedHolder(AlbumActionDialogBuilder albumActionDialogBuilder) {
        // Stores the builder with kind 24; getPort reads its mode.
        this(albumActionDialogBuilder, 24);
    }

    public TaggedHolder(NewsApiService newsApiService) {
        kind = 9;
        value = newsApiService;
    }

    /**
     * Accepts any object and tag without checking that they match.
     */
    public TaggedHolder(Object obj, int i) {
        kind = i;
        value = obj;
    }

    public TaggedHolder() {
        this.kind = 7;
        // ViewBinder receives this before value is assigned, so this.value is still null while the
        // binder is being constructed.
        this.value = new ViewBinder(this);
    }

    @Override // app.buffer.ByteBufferFactory
    public final Object toByteBuffer(byte[] bytes) {
        // wrap shares the array instead of copying it, so writes through the buffer change bytes;
        // position starts at 0 and limit equals bytes.length.
        return ByteBuffer.wrap(bytes);
    }

    @Override
    public final void flush(FlushRequest flushRequest) {
        FlushTarget flushTarget = (FlushTarget) this.value;
        // These getClass calls throw NullPointerException when value is null, before flushNow can
        // run.
        flushTarget.getClass();
        flushTarget.getClass();
        flushTarget.flushNow();
    }

    public final ImageFlowAdapter buildPostRequest(int page, int pageSize, String categoryPost, String language, String extra, String country) {
        // category, language and country must be non-null or Intrinsics throws; extra may be null
        // and is passed through unchecked.
        Intrinsics.checkNotNullParameter(categoryPost, "categoryPost");
        Intrinsics.checkNotNullParameter(language, "language");
        Intrinsics.checkNotNullParameter(country, "country");
        return new ImageFlowAdapter(new ExtendedFetchCollector(this, categoryPost, page, pageSize, language, extra, country, null));
    }

    @Override
    public final Class getBufferClass() {
        // Matches the runtime type returned by toByteBuffer.
        return ByteBuffer.class;
    }

    @Override
    public final boolean trySwipeDismiss(View view) {
        boolean slideLeft;
        // The view is moved and faded only when the behavior's OooOOO check accepts it; otherwise
        // the method returns false and leaves the view unchanged.
        if (((SwipeDismissBehavior) this.value).OooOOO(view)) {
            WeakHashMap weakHashMap = ViewStateCache.cache;
            // Layout direction 1 is View.LAYOUT_DIRECTION_RTL.
            boolean isRtl = view.getLayoutDirection() == 1;
            int i = ((SwipeDismissBehavior) this.value).BsUTWEAMAI_2;
            // Direction 0 in RTL or 1 in LTR slides left; for example, direction 1 with LTR
            // offsets by minus the width, and direction 0 with LTR or any other value slides
            // right.
            if ((i == 0 && isRtl) || (i == 1 && !isRtl)) {
                slideLeft = true;
            } else {
                slideLeft = false;
            }
            view.offsetLeftAndRight((slideLeft ? -1 : 1) * view.getWidth());
            // With alpha 0 the displaced view is invisible even where part of it still overlaps
            // its parent.
            view.setAlpha(0.0f);
            TaggedHolder listener = ((SwipeDismissBehavior) this.value).Wja3o2vx62;
            // The dismissal counts as done with or without a listener; a listener also hides the
            // view and resets its target state.
            if (listener != null) {
                listener.hideAndReset(view);
                return true;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onTypefaceChanged(Typeface typeface) {
        TypefaceTarget typefaceTarget = (TypefaceTarget) this.value;
        // Invalidates only when applyTypeface reports that the typeface was taken.
        if (typefaceTarget.applyTypeface(typeface)) {
            typefaceTarget.invalidate(false);
        }
    }

    @Override
    public final boolean filterMenuItem(MenuBuilder menuBuilder, MenuItem menuItem) {
        com.google.android.material.navigation.DxDJysLV5r navigationView = (com.google.android.material.navigation.DxDJysLV5r) this.value;
        int i = com.google.android.material.navigation.DxDJysLV5r.Ooooooo;
        navigationView.getClass();
        SliderListener listener = ((com.google.android.material.navigation.DxDJysLV5r) this.value).OoooooO;
        // Returns true only when a listener exists and does not handle the item; with no listener
        // the result is false.
        return listener != null && !listener.handleItem(menuItem);
    }

    @Override
    public final void notifyVisibleViews(View view, JSONObject json, VisibilityCallback visibilityCallback, boolean isTopLevel, boolean deepScan) {
        // Gathers distinct root windows of registered views, ordered by ascending Z, and notifies
        // each one once; a missing registry notifies nothing.
        ArrayList arrayList = new ArrayList();
        ViewRegistry viewRegistry = ViewRegistry.instance;
        if (viewRegistry != null) {
            Collection collection = Collections.unmodifiableCollection(viewRegistry.entries);
            // IdentityHashMap compares roots by reference, so two roots count as one only when
            // they are the same object; capacity is sized at 2n+3 for n entries.
            IdentityHashMap seenRoots = new IdentityHashMap(collection.size() * 2 + 3);
            nextEntry:
            for (ViewEntry entry : (Collection<ViewEntry>) collection) {
                View entryView = (View) entry.viewRef.get();
                // Entries whose referenced view is gone, detached or not shown are skipped.
                if (entryView != null && entryView.isAttachedToWindow() && entryView.isShown()) {
                    // skip views with a fully transparent ancestor
                    View current = entryView;
                    // The walk includes the view itself, so an entry whose own alpha is 0 is
                    // skipped as well.
                    while (current != null) {
                        if (current.getAlpha() == 0.0f) {
                            continue nextEntry;
                        }
                        ViewParent parent = current.getParent();
                        if (parent instanceof View) {
                            current = (View) parent;
                        } else {
                            current = null;
                        }
                    }
                    View rootView = entryView.getRootView();
                    if (rootView != null && !seenRoots.containsKey(rootView)) {
                        seenRoots.put(rootView, rootView);
                        float rootZ = rootView.getZ();
                        int size = arrayList.size();
                        // Insertion sort on Z: roots with Z 0, 4, 2 give [0], then [0,4], then 2
                        // goes before 4, giving [0,2,4]; equal Z values stay in registry order
                        // because the test uses a strict greater-than.
                        while (size > 0 && ((View) arrayList.get(size - 1)).getZ() > rootZ) {
                            size--;
                        }
                        arrayList.add(size, rootView);
                    }
                }
            }
        }
        for (View rootView : (ArrayList<View>) arrayList) {
            // Each root is passed with value as its tracker; visibilityCallback must be a
            // VisibilityNotifier.
            VisibilityTracker tracker = (VisibilityTracker) this.value;
            ((VisibilityNotifier) visibilityCallback).notifyView(rootView, tracker, json, deepScan);
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.value;
        ActivityResult result = (ActivityResult) obj;
        proxyBillingActivityV2.getClass();
        Intent intent = result.OooooOo;
        // The billing response code is read from the result intent through zzb.zze.
        int i = zzb.zze(intent, "ProxyBillingActivityV2").HISPj7KHQ7;
        ResultReceiver resultReceiver = proxyBillingActivityV2.o0O0O00;
        if (resultReceiver != null) {
            Bundle bundle = null;
            // With no intent the receiver gets a null bundle.
            if (intent != null) {
                bundle = intent.getExtras();
            }
            resultReceiver.send(i, bundle);
        }
        int i2 = result.OooooOO;
        // Logs unless the activity returned -1 (RESULT_OK) and the response code is 0; either way
        // the activity finishes afterwards.
        if (i2 != -1 || i != 0) {
            zzb.zzk("ProxyBillingActivityV2", "External offer dialog finished with resultCode: " + i2 + " and billing's responseCode: " + i);
        }
        proxyBillingActivityV2.finish();
    }

    @Override
    public final void YFl(Sg_2 call, IOException iOException) {
        CacheStorage cacheStorage = (CacheStorage) this.value;
        // A failed request resets the storage so range writing is off and no end offset is known.
        cacheStorage.rangeSupported = false;
        cacheStorage.endOffset = -1L;
    }

    @Override
    public final void YFl(Sg_2 call, EH eh) {
        // A null response gets the same reset as a failed request.
        if (eh == null) {
            ((CacheStorage) this.value).rangeSupported = false;
            CacheStorage cacheStorage = (CacheStorage) this.value;
            cacheStorage.getClass();
            cacheStorage.endOffset = -1L;
            return;
        }
        InputStream inputStream = null;
        rkt body = null;
        try {
            try {
                ((CacheStorage) this.value).rangeSupported = eh.AlY();
                if (!((CacheStorage) this.value).rangeSupported) {
                    ((CacheStorage) this.value).rangeSupported = false;
                    ((CacheStorage) this.value).getClass();
                    ((CacheStorage) this.value).endOffset = -1L;
                    return;
                }
                body = eh.vc();
                if (((CacheStorage) this.value).rangeSupported && body != null) {
                    ((CacheStorage) this.value).endOffset = body.YFl() + ((CacheStorage) this.value).startOffset;
                    inputStream = body.tN();
                }
                // When there is no body or stream, the method returns, and finally may still
                // commit if the file already has the expected length.
                if (inputStream == null) {
                    return;
                }
                byte[] buffer = new byte[8192];
                long position = ((CacheStorage) this.value).startOffset;
                int filled = 0;
                long total = 0;
                while (true) {
                    // filled counts bytes buffered but not yet written, so a short read adds to
                    // the existing partial block instead of overwriting it.
                    int read = inputStream.read(buffer, filled, 8192 - filled);
                    if (read == -1) {
                        break;
                    }
                    filled += read;
                    total += read;
                    // write out once a full block is buffered or the expected end is reached
                    boolean writeNow = total % 8192 == 0 || total == ((CacheStorage) this.value).endOffset - ((CacheStorage) this.value).startOffset;
                    long endOffset = ((CacheStorage) this.value).endOffset;
                    long startOffset = ((CacheStorage) this.value).startOffset;
                    ((CacheStorage) this.value).gate.pDU();
                    ((CacheStorage) this.value).gate.GA();
                    if (writeNow) {
                        // Holding writeLock keeps other holders of that lock from moving the file
                        // pointer between this seek and write.
                        synchronized (((CacheStorage) this.value).writeLock) {
                            RandomAccessFile randomAccessFile = ((CacheStorage) this.value).randomFile;
                            int intValue = Long.valueOf(position).intValue();
                            ((CacheStorage) this.value).gate.pDU();
                            long seekPosition = intValue;
                            try {
                                randomAccessFile.seek(seekPosition);
                                randomAccessFile.write(buffer, 0, filled);
                            } catch (Throwable writeError) {
                                throw writeError;
                            }
                            // After each write, position advances by the bytes written and the
                            // buffer is reused from index 0.
                            position += filled;
                            filled = 0;
                        }
                    }
                }
                long startOffset = ((CacheStorage) this.value).startOffset;
                long endOffset = ((CacheStorage) this.value).endOffset;
                ((CacheStorage) this.value).gate.GA();
            } catch (Throwable th) {
                ((CacheStorage) this.value).rangeSupported = false;
                ((CacheStorage) this.value).getClass();
                ((CacheStorage) this.value).endOffset = -1L;
            }
        } finally {
            try {
                // Closes in order: stream, body, then response; errors from closing or committing
                // are swallowed.
                if (inputStream != null) {
                    inputStream.close();
                }
                if (body != null) {
                    body.close();
                }
                eh.close();
                // Commits only when the temporary file's length equals the absolute end offset,
                // for example 6000 in the case above.
                if (((CacheStorage) this.value).rangeSupported && ((CacheStorage) this.value).tempFile.length() == ((CacheStorage) this.value).endOffset) {
                    CacheStorage.commit((CacheStorage) this.value);
                }
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public final JSONObject getDeviceInfo(View view) {
        boolean noOutputDevice;
        // Starts from an all-zero bounds object and adds only the output-device flag.
        JSONObject state = BoundsFactory.create(0, 0, 0, 0);
        UiModeManager uiModeManager = DisplayState.uiModeManager;
        int i = 2;
        // Mode type 4 is Configuration.UI_MODE_TYPE_TELEVISION; any other type, or a null manager,
        // keeps 2.
        if (uiModeManager != null && uiModeManager.getCurrentModeType() == 4) {
            i = BitmapUtilsKt.MODE_NIGHT;
        }
        // noOutputDevice is true only when StateMap maps the resolved state to 1.
        switch (StateMap.map[AlbumsBuilder.resolveState(i)]) {
            case 1:
                noOutputDevice = true;
                break;
            default:
                noOutputDevice = false;
                break;
        }
        try {
            // If put fails, the error is logged and the object is returned without the flag.
            state.put("noOutputDevice", noOutputDevice);
        } catch (JSONException e) {
            AppUtilsKt.logError("Error with setting output device status", e);
        }
        return state;
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menuBuilder) {
    }

    public final void dispatchTouchAction(int i) {
        TouchDispatchState touchDispatchState;
        // Action 0 posts the runnable, 2 cancels it, and any other value, such as 1, dispatches a
        // move to positions[0], positions[1] at once.
        if (i != 0) {
            if (i != 2) {
                TouchDispatchState touchDispatchState2 = (TouchDispatchState) this.value;
                touchDispatchState2.dispatchMove(touchDispatchState2.view, touchDispatchState2.positions[0], touchDispatchState2.positions[1]);
                return;
            }
            touchDispatchState = (TouchDispatchState) this.value;
            // With no view, neither posting nor cancelling is possible, so nothing happens.
            if (touchDispatchState.view == null) {
                return;
            }
            touchDispatchState.view.removeCallbacks(touchDispatchState.runnable);
            return;
        }
        touchDispatchState = (TouchDispatchState) this.value;
        if (touchDispatchState.view == null) {
            return;
        }
        touchDispatchState.view.post(touchDispatchState.runnable);
    }

    public final void hideAndReset(View view) {
        // Visibility 8 is View.GONE; detached views are left as they are, but the state is reset
        // to 0 either way.
        if (view.getParent() != null) {
            view.setVisibility(8);
        }
        ((DismissTarget) this.value).setState(0);
    }

    @Override
    public final Object apply(Object obj) {
        List list = (List) obj;
        // Sorts in place and returns the same list, so it must be mutable; Collections.sort is
        // stable, and a null comparator means natural ordering.
        Collections.sort(list, (Comparator) this.value);
        return list;
    }

    @Override
    public final Object newInstance2() {
        try {
            // Invokes the wrapped constructor with no arguments.
            return ((Constructor) this.value).newInstance(new Object[0]);
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke constructor '" + ReflectionSupport.describe((Constructor) this.value) + "' with no args", e);
        } catch (InvocationTargetException e2) {
            // The constructor's own exception is unwrapped so the cause shows what the constructor
            // threw.
            throw new RuntimeException("Failed to invoke constructor '" + ReflectionSupport.describe((Constructor) this.value) + "' with no args", e2.getCause());
        } catch (IllegalAccessException e3) {
            EmojiSetRegistry emojiSetRegistry = ReflectionSupport.defaultRegistry;
            throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e3);
        }
    }

    @Override
    public final int getPort() {
        int i = ((AlbumActionDialogBuilder) this.value).mode;
        // Resolved state 0 maps to 443 and 1 to 80, the standard HTTPS and HTTP ports; any other
        // state throws an AssertionError naming the mode.
        int resolveState = AlbumsBuilder.resolveState(i);
        if (resolveState == 0) {
            return 443;
        }
        if (resolveState == 1) {
            return 80;
        }
        throw new AssertionError(HashUtils.modeName(i).concat(" not handled"));
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 25:
                // value holds names and values alternately
                StringBuilder sb = new StringBuilder();
                // For ["a","1","b","2"] the output is "a: 1\nb: 2\n"; an odd trailing element is
                // dropped, and the bounds checks always pass within this loop.
                int length = ((String[]) this.value).length / 2;
                for (int i = 0; i < length; i++) {
                    String name = null;
                    if ((i * 2) >= 0 && (i * 2) < ((String[]) this.value).length) {
                        name = ((String[]) this.value)[i * 2];
                    }
                    // A null element is printed as "null".
                    sb.append(name);
                    sb.append(": ");
                    String entryValue = null;
                    int i2 = (i * 2) + 1;
                    if (i2 >= 0 && i2 < ((String[]) this.value).length) {
                        entryValue = ((String[]) this.value)[i2];
                    }
                    sb.append(entryValue);
                    sb.append("\n");
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    @Override
    public final Object provideValue() {
        // Delegates to the wrapped provider; a non-EmojiSet result throws ClassCastException, and
        // a null result throws NullPointerException.
        EmojiSet emojiSet = (EmojiSet) ((PortProvider) this.value).provideValue();
        if (emojiSet != null) {
            return emojiSet;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
