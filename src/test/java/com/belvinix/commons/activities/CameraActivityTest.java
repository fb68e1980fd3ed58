/*
 * Tests the camera screen under Robolectric against an avatar server fixture that is started,
 * signed in and given the camera permission before each test and stopped after it. Most tests
 * first write a generated portrait and put its path in the LifecycleController.SETTING system
 * property. Only then do they build CameraActivity from the intent the upload screen really
 * starts. Helpers then wait for the face guide and the shot, and the tests check the processing
 * intent, the limit dialog, the denied permission or the offline dialog. tearDown clears the
 * property so no portrait carries over into the next test.
 */
package com.belvinix.commons.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static app.stub.server.AvatarServerFixture.eventually;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.syvitec.gallery.photoeditor.photo.album.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import app.controller.LifecycleController;
import app.stub.server.AvatarServerFixture;

/**
 * AI avatar job, the camera: the upload screen's camera choice opens the camera; once the face guide
 * has seen one straight, centred face for a moment the shutter takes the picture (the camera
 * stand-in's sensor looks at a portrait), continue checks its face and the daily limit and the
 * processing screen opens with the photo.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraActivityTest {
    /**
     * Started anew for every test and stopped in tearDown; its servers can be reconfigured per
     * test, as the daily-limit test does.
     */
    private AvatarServerFixture avatar;
    private Application app;

    @Before
    public void setUp() throws Exception {
        avatar = AvatarServerFixture.started();
        app = RuntimeEnvironment.getApplication();
        avatar.signIn();
        // Granted up front so the camera opens straight away; the permission test denies it again
        // itself.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        // Without this the no-face test, which sets no portrait, would see the previous test's
        // file.
        System.clearProperty(LifecycleController.SETTING);
        avatar.stop();
    }

    /** What the camera sees: a skin-coloured oval on a blue wall, with two dark eyes and a mouth. */
    private static File writePortrait(File file, int centreX) throws Exception {
        int size = 480;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < size; x++) {
            for (int y = 0; y < size; y++) {
                // Normalised offsets: the oval has a horizontal radius of 100 and a vertical
                // radius of 130 around (centreX, 240), and a pixel is inside when dx² + dy² ≤ 1.
                // With centreX 240, pixel (240, 260) gives dx 0 and dy ≈ 0.15, so it is skin.
                double dx = (x - centreX) / 100.0;
                double dy = (y - 240) / 130.0;
                int color = dx * dx + dy * dy <= 1 ? Color.rgb(224, 172, 140) : Color.rgb(40, 80, 200);
                // Eyes are discs of radius 10, 35 pixels either side of the centre on row 200,
                // always inside the oval.
                boolean eye = Math.hypot(x - (centreX - 35), y - 200) <= 10 || Math.hypot(x - (centreX + 35), y - 200) <= 10;
                // The mouth is a bar 61 pixels wide (|x − centreX| ≤ 30) over rows 300 to 314.
                boolean mouth = Math.abs(x - centreX) <= 30 && y >= 300 && y <= 314;
                bitmap.setPixel(x, y, eye || mouth ? Color.rgb(50, 30, 30) : color);
            }
        }
        return AvatarServerFixture.write(bitmap, Bitmap.CompressFormat.PNG, file);
    }

    /** The upload screen's camera row, as the user taps it: the camera's intent. */
    private Intent cameraFromUploadScreen() {
        // The category id set here is expected to reach the processing screen unchanged.
        Intent open = new Intent(app, UploadPhotosActivity.class).putExtra(app.getString(R.string.key_category_id), "c-portrait");
        UploadPhotosActivity upload = Robolectric.buildActivity(UploadPhotosActivity.class, open).setup().get();
        upload.binding.button.performClick();
        // Runs the work the click posted to the main looper before the next view is touched.
        shadowOf(Looper.getMainLooper()).idle();
        ((View) upload.uploadHelper.binding.cameraView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The upload screen must start the camera for a result, so the queue for results is read
        // rather than the plain one.
        ShadowActivity.IntentForResult camera = shadowOf(upload).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        // Also takes the same launch off the plain started-activity queue, so nothing from this
        // launch is left queued.
        shadowOf(upload).getNextStartedActivity();
        return camera.intent;
    }

    /** The face guide lets the shutter work once the face has been held; then the shot. */
    private static void shoot(CameraActivity camera) {
        // The detector stays null while the guide rejects the face, so a non-null detector marks
        // the moment the shutter is allowed.
        eventually("the face guide", () -> camera.detector != null);
        ((View) camera.viewBinding.cache).performClick();
        // pendingAction ends up holding the saved shot's file path, which the first test decodes.
        eventually("the shot", () -> camera.pendingAction != null);
    }

    @Test
    public void aHeldFaceIsPhotographedAndGoesOnToTheProcessingScreen() throws Exception {
        // The property must be set before the activity is built; centreX 240 puts the oval in the
        // middle of the 480-pixel frame.
        System.setProperty(LifecycleController.SETTING, writePortrait(new File(app.getFilesDir(), "sensor.png"), 240).getPath());
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, cameraFromUploadScreen()).setup().get();

        shoot(camera);
        assertEquals(app.getString(R.string.captured_now), ((TextView) camera.viewBinding.statusText).getText().toString());
        assertEquals(View.VISIBLE, ((View) camera.viewBinding.clearStatement).getVisibility());
        assertNotNull(((android.widget.ImageView) camera.findViewById(R.id.ivCapturedImage)).getDrawable());
        // Pixel (240, 260) lies inside the oval but off the eyes (row 200) and the mouth (rows 300
        // to 314). Each channel is therefore allowed to differ from the skin colour (224, 172,
        // 140) by less than 12.
        Bitmap shot = BitmapFactory.decodeFile(camera.pendingAction);
        int skin = shot.getPixel(240, 260);
        assertTrue(Math.abs(Color.red(skin) - 224) < 12 && Math.abs(Color.green(skin) - 172) < 12 && Math.abs(Color.blue(skin) - 140) < 12);

        ((View) camera.viewBinding.flagStatement).performClick();
        // Continue does its face and limit checks without blocking, so the launch is polled for.
        eventually("the processing screen", () -> shadowOf(camera).peekNextStartedActivity() != null);
        Intent processing = shadowOf(camera).getNextStartedActivity();
        // Compared by name as a string, since the processing class lives in another package.
        assertEquals("com.belvinix.presentation.welraTro.activities.AvatarProcessingActivity", processing.getComponent().getClassName());
        assertEquals("c-portrait", processing.getStringExtra(app.getString(R.string.key_category_id)));
        File photo = new File(processing.getStringExtra(app.getString(R.string.FILE_PATH)));
        assertTrue(photo.length() > 0);
        // The path handed on must be the one the activity cached, not the sensor file.
        assertEquals(camera.cachedString, photo.getPath());
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
    }

    @Test
    public void aFaceOffCentreKeepsTheShutterShutAndSaysSo() throws Exception {
        // centreX 105 makes the oval span x 5 to 205, so the face sits in the left part of the
        // frame.
        System.setProperty(LifecycleController.SETTING, writePortrait(new File(app.getFilesDir(), "sensor.png"), 105).getPath());
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, cameraFromUploadScreen()).setup().get();

        TextView guide = (TextView) camera.viewBinding.errorText;
        eventually("the guide's message", () -> app.getString(R.string.oops_face_not_centered).equals(guide.getText().toString()));
        assertEquals(View.VISIBLE, guide.getVisibility());
        ((View) camera.viewBinding.cache).performClick();
        // Twenty rounds of 100 ms of looper time plus a short real sleep give roughly two seconds
        // of frames, during which a wrongly opened shutter would show up.
        for (int frame = 0; frame < 20; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // Drains anything still posted so the null checks see the final state.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(camera.detector);
        assertNull(camera.pendingAction);
    }

    /** Nobody in front (the sensor sees a grey wall): the guide says no face is seen and the shutter stays shut. */
    @Test
    public void withNobodyInFrontTheGuideSaysNoFaceIsSeen() throws Exception {
        // No portrait path is set here, so the sensor has no face to show.
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, cameraFromUploadScreen()).setup().get();
        ((View) camera.viewBinding.cache).performClick();
        for (int frame = 0; frame < 20; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        TextView guide = (TextView) camera.viewBinding.errorText;
        assertEquals(View.VISIBLE, guide.getVisibility());
        assertEquals(app.getString(R.string.oops_face_not_detected), guide.getText().toString());
        assertNull(camera.detector);
        assertNull(camera.pendingAction);
    }

    @Test
    public void aFreeUserPastTheDailyLimitGetsTheLimitDialogInsteadOfTheProcessingScreen() throws Exception {
        // A free user is allowed 0 avatars a day, so the first continue already hits the limit;
        // the pro limit of 5 is not reached.
        avatar.servers.configure("ai_avatar_usage_limit={\"pro_user_limit\":5,\"non_pro_user_limit\":0}");
        System.setProperty(LifecycleController.SETTING, writePortrait(new File(app.getFilesDir(), "sensor.png"), 240).getPath());
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, cameraFromUploadScreen()).setup().get();
        shoot(camera);

        ((View) camera.viewBinding.flagStatement).performClick();
        eventually("the limit dialog", () -> camera.dialog != null && camera.dialog.isShowing());
        assertEquals(View.VISIBLE, camera.dialog.findViewById(R.id.clNonProUserView).getVisibility());
        assertEquals(View.GONE, camera.dialog.findViewById(R.id.clProUserView).getVisibility());
        // The dialog replaces the processing screen, so nothing may have been started.
        assertNull(shadowOf(camera).getNextStartedActivity());
        // Try again closes the dialog and the camera.
        camera.dialog.findViewById(R.id.btnRate2).performClick();
        // Lets the button's posted work, closing the dialog and the screen, run first.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(camera.isFinishing());
    }

    @Test
    public void withoutTheCameraPermissionTheCameraClosesAndSaysSo() throws Exception {
        // The upload screen asks for the permission first; here it was taken back since.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        // Built from a bare intent, without the upload screen, because only the permission request
        // is under test.
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, new Intent(app, CameraActivity.class)).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(camera).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // Feeds the denial back by hand, using the request code the activity itself chose.
        camera.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Permission deny", ShadowToast.getTextOfLatestToast());
        // The helper is never created when the permission is refused.
        assertNull(camera.helper);
        assertTrue(camera.isFinishing());
    }

    @Test
    public void offlineContinueAsksForAConnectionAndTheSettingsBringItBackOnline() throws Exception {
        System.setProperty(LifecycleController.SETTING, writePortrait(new File(app.getFilesDir(), "sensor.png"), 240).getPath());
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, cameraFromUploadScreen()).setup().get();
        shoot(camera);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A fresh capabilities object has no transport, so the active network looks offline to the
        // app.
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);

        ((View) camera.viewBinding.flagStatement).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The offline prompt is held in the permissionDialog field despite its name.
        assertTrue(camera.permissionDialog.isShowing());
        assertNull(shadowOf(camera).getNextStartedActivity());
        // Retry while still offline opens the system settings.
        ((AlertDialog) camera.permissionDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult settings = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals("android.settings.SETTINGS", settings.intent.getAction());
        // Clears the plain queue too, so the later poll only sees the processing launch.
        shadowOf(camera).getNextStartedActivity();

        // Back from the settings, online: continue goes on by itself.
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // The settings screen answers with RESULT_CANCELED, yet continue goes on. Wi-Fi was added
        // to the same capabilities object just before, so the app is now online.
        shadowOf(camera).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        eventually("the processing screen", () -> shadowOf(camera).peekNextStartedActivity() != null);
        assertEquals("com.belvinix.presentation.welraTro.activities.AvatarProcessingActivity",
                shadowOf(camera).getNextStartedActivity().getComponent().getClassName());
        // The field is cleared once the dialog has done its job.
        assertNull(camera.permissionDialog);
    }
}
