/*
 * Runs the app's cloud AI requests against a local stub server and checks what comes back through
 * each request's callback. Each test starts a fresh AppServer with an AiHandler registered on it,
 * and builds a Retrofit AvatarApi pointed at that server. The handler issues the tokens it
 * accepts, records each AI request it receives, and counts likes. The run helper sends a
 * cartoonify upload, blocks until the coroutine finishes, and returns the callback's (body, error
 * flag, message) triple with its HTTP code.
 */
package app.ai.caption

import android.app.Activity
import app.flow2.AvatarApi
import app.stub.server.AiHandler
import app.stub.server.AppServer
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

/** The cloud AI run (cartoonify and the styles): the image goes to the AI server, the result or the failure comes back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AiRequestJobTest {
    /**
     * Kept as a field so the tests can get a valid token from it and afterwards read what it
     * received.
     */
    private lateinit var ai: AiHandler
    private lateinit var server: AppServer

    @Before
    fun start() {
        ai = AiHandler()
        // register hands back the server it was given, so start can be chained and its result kept
        // for baseUrl and stop.
        server = ai.register(AppServer()).start()
    }

    @After
    fun stop() = server.stop()

    /**
     * A new client for each call; the Gson converter is there for the interface's JSON replies.
     */
    private fun api() = Retrofit.Builder().baseUrl(server.baseUrl())
        .addConverterFactory(GsonConverterFactory.create()).build().create(AvatarApi::class.java)

    /**
     * Builds a solid-colour RGB image with every pixel 0x6496C8 and encodes it as PNG bytes, so
     * the posterized colour in the result can be predicted exactly.
     */
    private fun png(width: Int, height: Int): ByteArray {
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        for (y in 0 until height) for (x in 0 until width) image.setRGB(x, y, 0x6496C8)
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    /**
     * Sends a 4x4 cartoonify upload with the given token and returns whatever aiRequestJob passed
     * to its callback; answer!! fails the test if the callback never ran.
     */
    private fun run(token: String): Pair<Triple<ResponseBody?, Boolean, String>, Int?> {
        val api = api()
        val png = png(4, 4)
        val text = "text/plain".toMediaType()
        val file = MultipartBody.Part.createFormData("cartoonify", "in.png", png.toRequestBody("image/png".toMediaType()))
        // aiRequestJob takes an Activity, so a real set-up one is built here.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var answer: Pair<Triple<ResponseBody?, Boolean, String>, Int?>? = null
        // runBlocking returns only after the suspend call ends, so answer has been set by the time
        // it is read.
        runBlocking {
            aiRequestJob(AiApiClient(api), token, "cartoonify".toRequestBody(text), file, "CARTOONIZE_AI".toRequestBody(text),
                activity, "CARTOONIZE_AI", { result, code -> answer = result to code }, System.currentTimeMillis())
        }
        return answer!!
    }

    @Test
    fun cartoonizedImageComesBack() {
        val (result, code) = run(ai.issueToken())
        assertEquals(200, code)
        assertFalse(result.second)
        val out = ImageIO.read(result.first!!.byteStream())
        // each channel posterized to 4 levels: 0x64 -> 0x60, 0x96 -> 0xA0, 0xC8 -> 0xE0
        assertEquals(0xFF60A0E0.toInt(), out.getRGB(1, 1))
        // Exactly one request reached the handler, and the entry shows that both the style part
        // and the type part arrived.
        assertEquals(listOf("cartoonize_ai cartoonify"), ai.requests)
    }

    @Test
    fun refusedRequestIsReportedAsErrorWithItsCode() {
        // The handler never issued this token, so the request is refused with 401.
        val (result, code) = run("not-a-token")
        assertEquals(401, code)
        assertTrue(result.second)
        // The message doubles as the failure text, so a wrong message shows up in the test report.
        assertTrue(result.third, result.third.contains("Unauthorized"))
    }

    @Test
    fun captionsComeBackForThePickedImage() {
        // An 8x4 image is wider than tall, which the second caption is expected to mention, so the
        // captions must depend on the uploaded picture.
        val image = MultipartBody.Part.createFormData("image", "in.png", png(8, 4).toRequestBody("image/png".toMediaType()))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var answer: Pair<Triple<ResponseBody?, Boolean, String>, Int?>? = null
        runBlocking {
            runCaptionRequest(AiApiClient(api()), ai.issueToken(), image, activity, { result, code -> answer = result to code },
                System.currentTimeMillis())
        }
        assertEquals(200, answer!!.second)
        // read as AiToolsProcessActivity reads it: a JSON object with a "captions" array
        val captions = org.json.JSONObject(answer!!.first.first!!.string()).getJSONArray("captions")
        assertEquals(3, captions.length())
        assertTrue(captions.getString(1), captions.getString(1).contains("wide"))
    }

    @Test
    fun likeOfAResultReachesTheServer() {
        // Unlike the other requests, the like request's callback receives only the triple and no
        // HTTP code.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var answer: Triple<ResponseBody?, Boolean, String>? = null
        runBlocking {
            app.ai.cartoon.shareLikeRequest(activity, "pack1", 2, app.ai.cartoon.ShareContext(api()), ai.issueToken(),
                "CARTOONIZE_AI", "LIKE", { answer = it }, System.currentTimeMillis())
        }
        assertFalse(answer!!.third, answer!!.second)
        // One like was counted for item 2 of pack1, so both the pack name and the index reached
        // the server.
        assertEquals(1, ai.likes("pack1", 2))
    }
}
