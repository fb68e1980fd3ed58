package app.callbacks3;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.zenlavex.presentation.videoplayer.view.activity.VideoPlayerActivity;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.SendChannel;
import app.emoji.EmojiHolder;
import app.gallery.task.GalleryUtils;
import app.gallery.task.SdCardUtils;
import app.imaging.TypedHolder;
import app.player.gesture.PlayerGestureListener;
import app.player.layout.PlayerLayoutBinding;
import app.refs.ValueRef;
import app.screenshot.ScreenshotChangeTask;
import app.ui.cursor.CursorAdapterBase;

/**
 * One ContentObserver type whose behavior depends on kind; target must be the type that kind
 * expects. These are the kinds of the screens that enter the build after the start set; the
 * screenshot watcher (kind 3) is VolumeContentObserver.
 */
public final class VolumeContentObserver2 extends ContentObserver {
    public final int kind;
    public final Object target;

    public VolumeContentObserver2(Object obj, Handler handler, int i) {
        super(handler);
        this.kind = i;
        this.target = obj;
    }

    @Override // android.database.ContentObserver
    public final boolean deliverSelfNotifications() {
        // Kind 1 also receives changes made by its own process, so the cursor requeries after
        // local writes too.
        switch (this.kind) {
            case 1:
                return true;
            default:
                return super.deliverSelfNotifications();
        }
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean z, Uri uri) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((SendChannel) obj).trySend(Unit.INSTANCE);
                return;
            case 2:
                ((EmojiHolder) obj).refresh();
                return;
            default:
                super.onChange(z, uri);
                return;
        }
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean z) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 1:
                CursorAdapterBase adapter = (CursorAdapterBase) obj;
                Cursor cursor;
                // A closed or missing cursor, or autoRequery off, leaves dataValid as it was.
                if (adapter.autoRequery && (cursor = adapter.cursor) != null && !cursor.isClosed()) {
                    adapter.dataValid = adapter.cursor.requery();
                    return;
                }
                return;
            default:
                super.onChange(z);
                return;
        }
    }

    public VolumeContentObserver2(CursorAdapterBase adapter) {
        // new Handler() binds to the calling thread's Looper, so this constructor must run on a
        // thread that has one.
        super(new Handler());
        this.kind = 1;
        this.target = adapter;
    }
}
