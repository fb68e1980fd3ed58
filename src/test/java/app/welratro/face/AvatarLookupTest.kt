/*
 * Drives the avatar home's three lookup jobs against a local AppServer carrying AvatarHandler's
 * routes, through a Retrofit AvatarApi that uses Gson. Each job is invoked directly inside
 * runBlocking. Its result is cast to a Retrofit Response so that status codes and parsed bodies
 * can be checked.
 */
package app.welratro.face

import app.flow2.AvatarApi
import app.stub.server.AppServer
import app.stub.server.AvatarHandler
import com.selvenor.model.AvatarPackResponse
import com.selvenor.model.AvatarSuggestionsResponse
import com.selvenor.model.WelraTroCategoryResponse
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The avatar home's lookups (categories, packs, suggestions) through the app's jobs and AvatarApi. */
class AvatarLookupTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own started server, and
     * stop() ends it.
     */
    private val server = AvatarHandler().register(AppServer()).start()
    private val api = Retrofit.Builder().baseUrl(server.baseUrl())
        .addConverterFactory(GsonConverterFactory.create()).build().create(AvatarApi::class.java)

    @After
    fun stop() = server.stop()

    @Test
    fun packsOfTheChosenCategoryComeInPriorityOrder() = runBlocking {
        val categories = KeyLookupJob(ApiHolder(api), "Bearer t1")() as Response<WelraTroCategoryResponse>
        assertEquals(listOf("Portrait", "Fantasy", "Retro"), categories.body()!!.data!!.map { it!!.name })

        val packs = TokenLookupJob(AvatarServiceHolder(api), hashMapOf("categoryId" to "c-portrait"), "Bearer t1")() as Response<AvatarPackResponse>
        assertEquals(listOf("Classic", "Studio"), packs.body()!!.data!!.map { it.name })

        // The paging keys travel in the same map as the category. With page 2 and perPage 1, the
        // answer holds a single name.
        val suggestions = MapLookupJob(AvatarSubmitServiceHolder(api), hashMapOf("categoryId" to "c-portrait", "page" to "2", "perPage" to "1"), "Bearer t1")() as Response<AvatarSuggestionsResponse>
        assertEquals(listOf("Black and white"), suggestions.body()!!.data!!.map { it.name })
    }

    @Test
    fun lookupsWithoutATokenOrForAnUnknownCategoryFail() = runBlocking {
        // The app sends "Bearer null" when it has no token yet.
        val refused = KeyLookupJob(ApiHolder(api), "Bearer null")() as Response<*>
        // The job returns the failed Response instead of throwing, so its status code can be read
        // directly.
        assertEquals(401, refused.code())
        val unknown = TokenLookupJob(AvatarServiceHolder(api), hashMapOf("categoryId" to "c-hidden"), "Bearer t1")() as Response<*>
        assertEquals(404, unknown.code())
    }
}
