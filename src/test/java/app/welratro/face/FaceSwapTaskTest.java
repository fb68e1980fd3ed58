/*
 * Runs FaceSwapTask against a local AppServer carrying AvatarHandler's routes and checks what the
 * task reports to its callback. setUp builds the AvatarApi over that server, a host activity, and
 * a 40 x 30 PNG face in the activity's files directory. swap starts the task's body, then drains
 * the main looper and sleeps in rounds until the callback has stored its result and code. tearDown
 * stops the server and the Koin context.
 */
package app.welratro.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;

import com.selvenor.model.AvatarFaceSwapData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.flow2.AvatarApi;
import app.stub.server.AppServer;
import app.stub.server.AvatarHandler;
import kotlin.Triple;
import kotlin.Unit;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The avatar face swap as the processing step sends it (FaceSwapTask, answered through FaceSwapCallback). */
@RunWith(RobolectricTestRunner.class)
public class FaceSwapTaskTest {
    private AppServer server;
    private AvatarApi api;
    private Activity activity;
    private File face;

    @Before
    public void setUp() throws Exception {
        // Errors thrown on other threads are only printed, instead of going to whatever handler
        // was installed before.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
        server = new AvatarHandler().register(new AppServer()).start();
        api = new Retrofit.Builder().baseUrl(server.baseUrl()).addConverterFactory(GsonConverterFactory.create()).build().create(AvatarApi.class);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        face = new File(activity.getFilesDir(), "face.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // The tests check only that the returned image has this 40 x 30 size.
        bitmap.eraseColor(Color.rgb(210, 170, 140));
        try (FileOutputStream out = new FileOutputStream(face)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @After
    public void tearDown() {
        server.stop();
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    /** Sends the swap for a pack and waits (up to 10 s, real time) for the callback's answer. */
    private Object[] swap(String packId) {
        // The callback can run off the test thread, so the answer passes through an
        // AtomicReference that the polling loop reads.
        AtomicReference<Object[]> answer = new AtomicReference<>();
        FaceSwapTask task = new FaceSwapTask(packId, "Classic", "avatar-1", activity, face, new AvatarServiceHolder(api), "t1",
                (result, code) -> {
                    answer.set(new Object[]{result, code});
                    return Unit.INSTANCE;
                }, System.currentTimeMillis(), "Classic", null);
        // Starts the task's body directly with Unit. The loop below drains the main looper so that
        // posted work and the callback get to run.
        task.invokeSuspend(Unit.INSTANCE);
        int rounds = 0; // 500 rounds of at least 20 ms: 10 s of real time (System.currentTimeMillis is the device's clock here)
        while (answer.get() == null && rounds++ < 500) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test at once instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        // If 500 rounds pass with no answer, the test fails with this message rather than
        // returning null.
        assertNotNull("no answer from the face swap", answer.get());
        return answer.get();
    }

    @Test
    public void theSwappedFaceComesBackAtItsAddress() throws Exception {
        Object[] answer = swap("p-classic");
        // On success the code is 200, the Triple's second element is false, and its first element
        // is the parsed AvatarFaceSwapData.
        assertEquals(200, answer[1]);
        Triple triple = (Triple) answer[0];
        assertEquals(Boolean.FALSE, triple.getSecond());
        AvatarFaceSwapData data = (AvatarFaceSwapData) triple.getFirst();
        // The answer reports one token used for this call and echoes the avatar id that was given
        // to FaceSwapTask.
        assertEquals(Integer.valueOf(1), data.getData().getCallTokenCount());
        assertEquals("avatar-1", data.getData().getAvatarId());
        // Opening and decoding the returned file URL shows the image came back at the uploaded 40
        // x 30 size.
        try (InputStream in = new URL(data.getData().getFileUrl()).openStream()) {
            Bitmap result = BitmapFactory.decodeStream(in);
            assertEquals(40, result.getWidth());
            assertEquals(30, result.getHeight());
        }
    }

    @Test
    public void aRefusedSwapReportsTheServersReason() {
        Object[] answer = swap("p-unknown");
        // An unknown pack is answered 400 with no data, true as the second element, and the
        // server's message as the third. That message is also passed as the assertion's text, so a
        // mismatch prints it.
        assertEquals(400, answer[1]);
        Triple triple = (Triple) answer[0];
        assertNull(triple.getFirst());
        assertEquals(Boolean.TRUE, triple.getSecond());
        assertTrue(String.valueOf(triple.getThird()), String.valueOf(triple.getThird()).contains("unknown pack"));
    }
}
