package app.stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the feedback server, on the two encoded paths the app sends (categories, submit).
 * Every call needs a Bearer token issued by the AI server stand-in (401 otherwise). GET lists the
 * feedback categories of the request's Accept-Language (from stubs/data/feedback_categories.json,
 * English when the language has none); POST takes the multipart feedback form, checks its text and
 * category against that list, and keeps each accepted submission in {@link #received}.
 */
public final class FeedbackHandler implements HttpHandler {
    /** One accepted submission: its text fields and the names of its image parts. */
    public static final class Submission {
        public final Map<String, String> fields = new LinkedHashMap<>();
        public final List<String> fileNames = new ArrayList<>();
    }

    public static final String CATEGORIES_PATH = "111111111110110011000101011111100110110010111001011100100110001011000011100011110101101011111100011110000111101001100101110011111011111110010110100111001011110011";
    public static final String SUBMIT_PATH = "1111111111101100110010010111111001101100101110010111001001100010110000111000111101011010111111000011100100110010010001101100101110010111001001100010110000111000111101011";

    public final List<Submission> received = new ArrayList<>();
    private final JsonObject categories;
    private final AiHandler tokens;

    public FeedbackHandler(AiHandler tokens) throws IOException {
        this(tokens, Paths.get("stubs", "data", "feedback_categories.json"));
    }

    public FeedbackHandler(AiHandler tokens, Path dataFile) throws IOException {
        this.tokens = tokens;
        categories = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public AppServer register(AppServer server) {
        return server.route(CATEGORIES_PATH, this).route(SUBMIT_PATH, this);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization == null || !authorization.startsWith("Bearer ") || !tokens.issued(authorization.substring(7).trim())) {
            exchange.getRequestBody().readAllBytes();
            AppServer.send(exchange, 401, reply(false, "Unauthorized"));
            return;
        }
        String language = exchange.getRequestHeaders().getFirst("Accept-Language");
        JsonArray list = categoriesFor(language);
        if ("GET".equals(exchange.getRequestMethod())) {
            JsonObject answer = new JsonObject();
            answer.addProperty("status", true);
            answer.addProperty("message", list.size() + " categories");
            answer.add("data", list);
            AppServer.send(exchange, 200, answer.toString());
            return;
        }
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        Matcher boundary = contentType == null ? null : Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
        if (boundary == null || !boundary.find()) {
            AppServer.send(exchange, 400, reply(false, "multipart form expected"));
            return;
        }
        byte[] body = exchange.getRequestBody().readAllBytes();
        Submission submission = parse(new String(body, StandardCharsets.ISO_8859_1), boundary.group(1));
        String text = submission.fields.get("feedbackText");
        String category = submission.fields.get("category");
        if (text == null || text.trim().isEmpty()) {
            AppServer.send(exchange, 200, reply(false, "feedbackText is empty"));
            return;
        }
        if (!hasCategory(list, category)) {
            AppServer.send(exchange, 200, reply(false, "unknown category " + category));
            return;
        }
        synchronized (received) {
            received.add(submission);
        }
        AppServer.send(exchange, 200, reply(true, "Feedback received with " + submission.fileNames.size() + " image(s)"));
    }

    private JsonArray categoriesFor(String language) {
        String key = language == null ? "en" : language.trim().toLowerCase();
        JsonElement list = categories.get(key);
        return (list != null ? list : categories.get("en")).getAsJsonArray();
    }

    private static boolean hasCategory(JsonArray list, String id) {
        for (JsonElement element : list) {
            if (element.getAsJsonObject().get("_id").getAsString().equals(id)) {
                return true;
            }
        }
        return false;
    }

    private static Submission parse(String body, String boundary) {
        Submission submission = new Submission();
        Pattern name = Pattern.compile("name=\"([^\"]*)\"");
        Pattern fileName = Pattern.compile("filename=\"([^\"]*)\"");
        for (String part : body.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            Matcher file = fileName.matcher(headers);
            Matcher field = name.matcher(headers);
            if (file.find()) {
                submission.fileNames.add(file.group(1));
            } else if (field.find()) {
                submission.fields.put(field.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return submission;
    }

    private static String reply(boolean status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        return new Gson().toJson(answer);
    }
}
