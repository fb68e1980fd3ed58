/*
 * Declares Retrofit GET endpoints for the news backend. Each method ends with a Continuation
 * parameter, which is how a Kotlin suspend function appears from Java, so callers suspend until
 * the parsed body arrives. Each method takes its whole relative path from endPoint, so the caller
 * decides which server path is hit.
 */
package app.data.collector;

import com.example.inshortnews.features.languageselection.languageselection.models.Languages;
import com.example.inshortnews.features.languageselection.alleria.models.NewsData;
import com.example.inshortnews.features.languageselection.alleria.models.TopicList;
import com.example.inshortnews.features.new_marquee.viewmodel.model.NewsTagLinesResponse;

import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NewsApiService {

    /**
     * encoded = true inserts endPoint as given, so slashes in it stay path separators instead of
     * being escaped; the language query is then appended to that path.
     */
    @GET("{end_point}")
    Object getTopics(
            @Path(value = "end_point", encoded = true) String endPoint,
            @Query("language") String language,
            Continuation<? super TopicList> continuation
    );

    @GET("{end_point}")
    Object getTagLines(
            @Path(value = "end_point", encoded = true) String endPoint,
            @Query("language") String language,
            @Query("country") String country,
            Continuation<? super NewsTagLinesResponse> continuation
    );

    @GET("{end_point}")
    Object searchNews(
            @Path(value = "end_point", encoded = true) String endPoint,
            @Query("page") int page,
            @Query("perPage") int perPage,
            @Query("language") String language,
            @Query("search") String search,
            Continuation<? super NewsData> continuation
    );

    /**
     * Retrofit leaves out a query parameter whose String value is null, so category, articleId or
     * country can be passed as null to drop them. page and perPage are int and are always sent.
     */
    @GET("{end_point}")
    Object getNewsFeed(
            @Path(value = "end_point", encoded = true) String endPoint,
            @Query("category") String category,
            @Query("page") int page,
            @Query("perPage") int perPage,
            @Query("language") String language,
            @Query("article_id") String articleId,
            @Query("country") String country,
            Continuation<? super NewsData> continuation
    );

    @GET("{end_point}")
    Object getLanguages(
            @Path(value = "end_point", encoded = true) String endPoint,
            Continuation<? super Languages> continuation
    );
}
