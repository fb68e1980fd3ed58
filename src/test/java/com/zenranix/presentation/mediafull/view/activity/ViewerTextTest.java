/*
 * Drives the viewer's recognised-text overlay. Every Trips photo is rewritten as a real JPEG, the
 * scanner is set to report one word, and the remote settings are fetched before the viewer opens
 * on the first photo. The test pages to the second photo and waits until that page's overlay is
 * visible and has mapped the word. It then taps the word twice: the popup from the first tap
 * copies it to the clipboard, and the popup from the second shares it. The overlay helper finds a
 * page by adapter position, and the tap helper sends a down and up pair, then runs the looper past
 * the double-tap timeout so the gesture counts as a single tap.
 */
package com.zenranix.presentation.mediafull.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.zenranix.custom.overlay.GraphicOverlay;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.norlalia.ScannerTask;

/** The viewer's recognised text: the photo's words show on its page, and a tapped word is copied or shared. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = com.syvitec.gallery.photoeditor.photo.album.presentation.home.FakeMediaStore.Thumbnails.class)
public class ViewerTextTest extends ViewerTestBase {

    @Test
    public void aTappedWordIsCopiedOrShared() throws Exception {
        // The media store's files are only a few bytes, so each Trips file is overwritten with a
        // decodable image before the viewer reads them.
        for (File photo : trips.listFiles()) writeJpeg(photo);
        // The word passed here is the key later looked for in the overlay's keyMap, and the text
        // expected on the clipboard and in the share intent.
        ScannerTask.recognizeTextForTest("Hello");
        // the remote settings turn the copy-text feature on (as the app's start fetches them)
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().fetchAndActivate();
        MediaFullScreenActivity viewer = openViewer(0);
        View screen = viewer.getWindow().getDecorView();
        layout(screen);
        // Paging to position 1 without smooth scroll and laying out again binds the second page;
        // pendingCount is the viewer's index of its current item, so it must reach 1 first.
        viewer.binding.contentPager.setCurrentItem(1, false);
        layout(screen);
        await(() -> viewer.getViewModel().pendingCount == 1);
        RecyclerView pages = (RecyclerView) viewer.binding.contentPager.getChildAt(0);
        // Layout is redone inside the poll because frames wait for the clock here; the condition
        // holds only once page 1 has a view holder, its overlay is visible and the word is mapped.
        await(() -> {
            layout(screen);
            GraphicOverlay overlay = overlay(pages, 1);
            return overlay != null && overlay.getVisibility() == View.VISIBLE && overlay.keyMap.containsKey("Hello");
        });
        GraphicOverlay overlay = overlay(pages, 1);
        layout(screen);

        // copy
        tap(overlay);
        // deletePopup holds the word's copy and share actions here, and it may still be null until
        // the tap is handled.
        await(() -> viewer.deletePopup != null && viewer.deletePopup.isShowing());
        viewer.deletePopup.getContentView().findViewById(R.id.actionCopy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = viewer.getSystemService(ClipboardManager.class);
        assertEquals("Hello", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // share
        Thread.sleep(ViewConfiguration.getDoubleTapTimeout() + 100); // not a double tap
        // The sleep before this second tap is longer than the double-tap timeout, so the two taps
        // are not read as one double tap.
        tap(overlay);
        await(() -> viewer.deletePopup.isShowing());
        viewer.deletePopup.getContentView().findViewById(R.id.actionShare).performClick();
        // Sharing may start more than one activity, so started intents are drained until the
        // chooser turns up or the queue is empty.
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        while (chooser != null && !Intent.ACTION_CHOOSER.equals(chooser.getAction())) chooser = shadowOf(viewer).getNextStartedActivity();
        assertNotNull("the share sheet", chooser);
        // The chooser wraps the send intent under EXTRA_INTENT, and that intent's EXTRA_TEXT must
        // be the tapped word.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Hello", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Returns the text overlay of the page at position, or null while that page has no view
     * holder, which lets await poll on it.
     */
    private static GraphicOverlay overlay(RecyclerView pages, int position) {
        RecyclerView.ViewHolder page = pages.findViewHolderForAdapterPosition(position);
        return page == null ? null : page.itemView.findViewById(R.id.goTextRecognition);
    }

    /** A single tap on the overlay's first word; the overlay takes it as one once the double-tap time is over. */
    private static void tap(GraphicOverlay overlay) {
        // Both events share the same down time, and the up event comes 50 ms later, both at (5, 5)
        // near the overlay's top-left corner.
        long now = SystemClock.uptimeMillis();
        overlay.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        overlay.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        // Running the looper 50 ms past the double-tap timeout runs any work the overlay held back
        // for that timeout, so the tap is handled as a single one.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 50));
    }
}
