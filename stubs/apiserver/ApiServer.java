package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's API server: a JDK HttpServer on 127.0.0.1 that answers the four endpoints
 * the network jobs call and keeps what it is sent. Server ids are its own ("1", "2", ...). A request
 * without a non-empty auth_token header gets 401.
 */
public final class ApiServer {

    public final HttpServer server;
    public final List<JsonObject> emails = new ArrayList<>();
    /** Sets and cards by server id. */
    public final Map<String, JsonObject> sets = new LinkedHashMap<>(), cards = new LinkedHashMap<>();
    /** Card positions by term. */
    public final Map<String, Integer> positions = new LinkedHashMap<>();
    private int lastId;

    /** Starts the server on the port, or on a free one for 0. */
    public ApiServer(final int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base URL, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(final HttpExchange exchange) throws IOException {
        final String token = exchange.getRequestHeaders().getFirst("auth_token");
        final JsonElement body = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
        int code = 200;
        JsonElement answer = null;
        if (token == null || token.isEmpty()) {
            code = 401;
        } else switch (exchange.getRequestURI().getPath()) {
            case "/onboarding/email":
                if (!body.isJsonObject() || !body.getAsJsonObject().has("email")) code = 400;
                else {
                    emails.add(body.getAsJsonObject());
                    answer = new JsonObject();
                }
                break;
            case "/flashcard_set/create":
                final JsonObject set = body.getAsJsonObject(), created = new JsonObject();
                final String setId = String.valueOf(++lastId);
                sets.put(setId, set);
                created.add("id", set.get("id"));
                created.addProperty("serverId", setId);
                created.add("pages", addCards(set));
                answer = created;
                break;
            case "/flashcard_set/add_flashcards":
                answer = addCards(body.getAsJsonObject());
                break;
            case "/flashcard/update_positions":
                for (final JsonElement position : body.getAsJsonArray())
                    positions.put(position.getAsJsonObject().get("term").getAsString(), position.getAsJsonObject().get("position").getAsInt());
                break;
            default:
                code = 404;
        }
        final byte[] text = answer == null ? new byte[0] : answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, text.length == 0 ? -1 : text.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(text);
        }
    }

    /** Keeps the set's cards under new server ids; answers each card's id with its server id. */
    private JsonArray addCards(final JsonObject set) {
        final JsonArray ids = new JsonArray();
        if (set.has("flashcards")) for (final JsonElement card : set.getAsJsonArray("flashcards")) {
            final String cardId = String.valueOf(++lastId);
            cards.put(cardId, card.getAsJsonObject());
            final JsonObject id = new JsonObject();
            id.add("id", card.getAsJsonObject().get("id"));
            id.addProperty("value", cardId);
            ids.add(id);
        }
        return ids;
    }

}
