package app.imaging;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.callbacks3.VolumeContentObserver;
import app.gallery.result.ContextValueProvider;
import app.geometry.Transform;
import java.lang.ref.WeakReference;
import java.util.Collections;
import kotlin.LazyKt;
import kotlin.io.CloseableKt;

/**
 * One holder class serves many roles. The constructor picks `kind`, and `value`, `extra` and
 * `payload` mean different things for each kind, so every accessor assumes the slot types its
 * kind's constructor set. The start set's roles are here (the screenshot watcher of kind 8, the
 * views of a layout); the others (HTTP request parsing, pools, image headers, transport settings)
 * are TypedHolder2.
 */
public class TypedHolder {
    public final int kind;
    public Object value;
    public Object extra;
    public Object payload;

    public TypedHolder(int kind) {
        this.kind = kind;
        // Kind 6 gets a fresh Transform for populate(). Kinds 27 and 28 leave all three slots
        // null. Every other kind starts with empty lists in value and extra.
        if (kind != 6) {
            if (kind != 27) {
                if (kind != 28) {
                    this.value = Collections.emptyList();
                    this.extra = Collections.emptyList();
                    return;
                }
                return;
            }
            return;
        }
        this.value = new Transform();
        this.payload = null;
    }

    public TypedHolder(Context context) {
        this.kind = 8;
        // Only a weak reference to the context is kept, so this holder does not keep the context
        // alive.
        this.value = new WeakReference(context);
        this.extra = LazyKt.lazy(new ContextValueProvider(context, 1));
        Handler handler = new Handler(Looper.getMainLooper());
        // The observer's handler runs on the main looper, so its callbacks arrive on the main
        // thread.
        this.payload = new VolumeContentObserver(this, handler, 3);
    }

    public TypedHolder(int kind, Object obj, Object obj2, Object obj3) {
        this.kind = kind;
        this.value = obj;
        this.extra = obj2;
        this.payload = obj3;
    }

    /**
     * Binds an avatar banner row (item_avatar_banner): the root ConstraintLayout as value (kind 2),
     * its preview image as extra and its shimmer as payload.
     */
    public static final TypedHolder bind(android.view.View root) {
        return new TypedHolder(2, root, root.findViewById(com.syvitec.gallery.photoeditor.photo.album.R.id.pack_preview),
                root.findViewById(com.syvitec.gallery.photoeditor.photo.album.R.id.shimmer_main));
    }

    /** Resolves the "_data" column of a content uri, or null when it is not available. */
    public static final String queryDataPath(TypedHolder holder, Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        try {
            // Only the "_data" column is asked for, and only the first row is read.
            Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
            if (cursor == null) {
                return null;
            }
            String path = null;
            try {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex("_data");
                    if (columnIndex != -1) {
                        path = cursor.getString(columnIndex);
                    }
                }
            } catch (Throwable t) {
                // The cursor is closed on the error path as well as the normal one, and the
                // original throwable is rethrown.
                CloseableKt.closeFinally(cursor, t);
                throw t;
            }
            CloseableKt.closeFinally(cursor, null);
            return path;
        } catch (IllegalStateException e) {
            // An IllegalStateException is printed and treated as "no path", so the caller gets
            // null.
            System.out.println(e.getMessage());
        }
        return null;
    }

    /** The root view of a layout's holder (kind 25: the AI edit screen's ConstraintLayout). */
    public final android.view.View getRoot() {
        return (android.view.View) this.value;
    }

    public final LinearLayoutCompat getLinearLayout() {
        switch (this.kind) {
            case 4:
                return (LinearLayoutCompat) this.value;
            default:
                return (LinearLayoutCompat) this.value;
        }
    }

    public final RelativeLayout getRelativeLayout() {
        switch (this.kind) {
            case 11:
                return (RelativeLayout) this.value;
            case 12:
                return (RelativeLayout) this.value;
            case 13:
                return (RelativeLayout) this.value;
            case 22:
                return (RelativeLayout) this.value;
            default:
                return (RelativeLayout) this.value;
        }
    }

    public final ConstraintLayout getConstraintLayout() {
        switch (this.kind) {
            case 2:
                return (ConstraintLayout) this.value;
            case 23:
                return (ConstraintLayout) this.value;
            case 24:
                return (ConstraintLayout) this.value;
            default:
                return (ConstraintLayout) this.value;
        }
    }
}
