package app.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the app's news server (NewsApiService). Answers from stubs/data/news.json, filtered
 * by the request: the language list; the topics of a language; the tag lines (headlines) of a
 * language; and the news list of a language for a feed tab (all, top = the important ones,
 * trending = by score) or a topic, narrowed by search text or article id, one page of perPage
 * items at a time. The paths stay encoded, exactly as the app
 * sends them; {@link #register} routes them.
 */
public final class NewsHandler {
    /** Encoded request paths, as the app's collectors pass them to the decoder (which hands them on unchanged). */
    public static final String LANGUAGES_PATH = "111111111101110110010111101111110011010111111001111100101111010010011001100001110111011001111110101110000111001111100101";
    public static final String TOPICS_PATH = "111111111101110110010111101111110011010111111001111100101111010010000011101100110110010101001101111111000011010011100011";
    public static final String TAG_LINES_PATH = "111111111101110110010111101111110011010111111001111100101111010010011101100101111011111100111010100110010111001111001100110100111011101100101";
    public static final String NEWS_PATH = "11111111110111011001011110111111001101011111100111110010111101001001110110010111101111110011";

    private final JsonObject data;

    public NewsHandler() throws IOException {
        this(Paths.get("stubs", "data", "news.json"));
    }

    public NewsHandler(Path dataFile) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Routes the four news paths on the server (the tag-line path is the news path plus a suffix, so it goes first). */
    public AppServer register(AppServer server) {
        return server.route(TAG_LINES_PATH, this::tagLines)
                .route(LANGUAGES_PATH, this::languages)
                .route(TOPICS_PATH, this::topics)
                .route(NEWS_PATH, this::news);
    }

    private void languages(HttpExchange exchange) throws IOException {
        JsonObject answer = answer(data.getAsJsonArray("languages"));
        AppServer.send(exchange, 200, answer.toString());
    }

    private void topics(HttpExchange exchange) throws IOException {
        String language = query(exchange).getOrDefault("language", "en");
        JsonArray list = new JsonArray();
        for (JsonElement topic : data.getAsJsonArray("topics")) {
            if (language.equalsIgnoreCase(topic.getAsJsonObject().get("language").getAsString())) {
                list.add(topic);
            }
        }
        JsonObject answer = answer(list);
        answer.addProperty("currentPage", 1);
        answer.addProperty("perPage", list.size());
        answer.addProperty("totalPage", 1);
        AppServer.send(exchange, 200, answer.toString());
    }

    private void tagLines(HttpExchange exchange) throws IOException {
        String language = query(exchange).getOrDefault("language", "en");
        JsonArray list = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("articles")) {
            JsonObject article = element.getAsJsonObject();
            if (language.equalsIgnoreCase(article.get("language").getAsString())) {
                JsonObject tagLine = new JsonObject();
                tagLine.add("_id", article.get("_id"));
                tagLine.add("title", article.get("title"));
                list.add(tagLine);
            }
        }
        JsonObject answer = answer(list);
        answer.addProperty("currentPage", 1);
        answer.addProperty("perPage", list.size());
        answer.addProperty("totalPage", 1);
        AppServer.send(exchange, 200, answer.toString());
    }

    private void news(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        String language = query.getOrDefault("language", "en");
        String category = query.getOrDefault("category", "");
        String search = query.getOrDefault("search", "").toLowerCase(Locale.ROOT);
        String articleId = query.getOrDefault("article_id", "");
        int page = Math.max(1, number(query.get("page"), 1));
        int perPage = Math.max(1, number(query.get("perPage"), 10));
        JsonArray matches = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("articles")) {
            JsonObject article = element.getAsJsonObject();
            if (!language.equalsIgnoreCase(article.get("language").getAsString())) {
                continue;
            }
            if (!inCategory(article, category)) {
                continue;
            }
            if (!articleId.isEmpty() && !articleId.equals(article.get("_id").getAsString())) {
                continue;
            }
            if (!search.isEmpty() && !(article.get("title").getAsString() + " " + article.get("content").getAsString())
                    .toLowerCase(Locale.ROOT).contains(search)) {
                continue;
            }
            matches.add(article);
        }
        if ("trending".equalsIgnoreCase(category)) {
            List<JsonElement> sorted = new ArrayList<>();
            matches.forEach(sorted::add);
            sorted.sort(Comparator.comparingInt((JsonElement a) -> a.getAsJsonObject().get("score").getAsInt()).reversed());
            matches = new JsonArray();
            sorted.forEach(matches::add);
        }
        JsonArray pageItems = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(matches.size(), page * perPage); i++) {
            pageItems.add(matches.get(i));
        }
        JsonObject answer = answer(pageItems);
        answer.addProperty("currentPage", page);
        answer.addProperty("perPage", perPage);
        answer.addProperty("totalPage", Math.max(1, (matches.size() + perPage - 1) / perPage));
        AppServer.send(exchange, 200, answer.toString());
    }

    /** The feed tabs: all and trending (by score) take every article, top the important ones; else a topic. */
    private static boolean inCategory(JsonObject article, String category) {
        if (category.isEmpty() || "all".equalsIgnoreCase(category) || "trending".equalsIgnoreCase(category)) {
            return true;
        }
        if ("top".equalsIgnoreCase(category)) {
            return article.get("important").getAsBoolean();
        }
        if (category.equalsIgnoreCase(article.get("newsCategory").getAsString())) {
            return true;
        }
        for (JsonElement name : article.getAsJsonArray("categoryNames")) {
            if (category.equalsIgnoreCase(name.getAsString())) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject answer(JsonArray list) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        answer.addProperty("message", list.size() + " items");
        answer.add("data", list);
        return answer;
    }

    private static int number(String text, int fallback) {
        try {
            return text == null ? fallback : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> values = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) {
            return values;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            values.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return values;
    }
}
