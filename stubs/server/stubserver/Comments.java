package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Scanner;

import static stubserver.DataSet.array;
import static stubserver.DataSet.num;
import static stubserver.DataSet.obj;
import static stubserver.DataSet.str;

/**
 * Stand-in for the comments API (data/comments/net/ApiCommentsInterface), under &lt;root&gt;/comments: POSTs of a JSON
 * body to get_comments {type, id, sort}, get_comments_count {xids}, post_comment {type, id, text, parent_id} and
 * set_rating {comment_id, value}, answered {"result": ...} or {"error_code": n, "error_message": s}. It keeps the
 * comments posted and the votes given since the start. Posting and voting need the cookie rsid of a live sign-in
 * session, which it checks with the sign-in stand-in (its default-service-account call); without one it answers 401.
 * It starts with the comments of data/comments.json (per item key; "ago" in minutes before the start).
 */
final class Comments implements StubServer.Remote {

    /** item key (type "_" id) -> its comments in posting order */
    private final Map<String, List<JsonObject>> comments = new HashMap<>();
    /** comment id -> (account id -> vote) */
    private final Map<String, Map<String, Integer>> votes = new HashMap<>();
    /** comment id -> its rating before the first vote given here */
    private final Map<String, Long> bases = new HashMap<>();
    private final StubServer server;
    private int lastId;

    Comments(StubServer server, DataSet data) {
        this.server = server;
        for (Map.Entry<String, JsonElement> item : data.comments.entrySet()) {
            for (JsonObject comment : DataSet.list(item.getValue())) {
                comment.addProperty("date", data.now - 60 * num(comment, "ago"));
                comments.computeIfAbsent(item.getKey(), key -> new ArrayList<>()).add(comment);
                lastId = Math.max(lastId, Integer.parseInt(str(comment, "id")));
            }
        }
    }

    @Override
    public synchronized void handle(StubServer.Call c) throws IOException {
        JsonObject p = c.body.isEmpty() ? new JsonObject() : JsonParser.parseString(c.body).getAsJsonObject();
        switch (c.at(0)) {
            case "get_comments":
                c.json(obj("result", array(sorted(thread(p), str(p, "sort")))));
                return;
            case "get_comments_count":
                JsonObject counts = new JsonObject();
                for (JsonElement xid : p.has("xids") ? p.getAsJsonArray("xids") : new JsonArray()) {
                    List<JsonObject> list = comments.get(xid.getAsString());
                    if (list != null) {
                        counts.addProperty(xid.getAsString(), list.size());
                    }
                }
                c.json(obj("result", obj("counts", counts)));
                return;
            default:
                break;
        }
        JsonObject account = account(c.header("Cookie"));
        if (account == null) {
            c.json(obj("error_code", 401, "error_message", "Session required"));
        } else if (c.at(0).equals("post_comment")) {
            c.json(obj("result", post(p, account)));
        } else if (c.at(0).equals("set_rating")) {
            JsonObject comment = byId(str(p, "comment_id"));
            if (comment == null) {
                c.json(obj("error_code", 404, "error_message", "No such comment"));
                return;
            }
            Map<String, Integer> given = votes.computeIfAbsent(str(comment, "id"), id -> new HashMap<>());
            given.put(str(account, "account_id"), Integer.signum((int) num(p, "value")));
            long rating = bases.computeIfAbsent(str(comment, "id"), id -> num(comment, "rating"))
                    + given.values().stream().mapToInt(Integer::intValue).sum();
            comment.addProperty("rating", rating);
            JsonArray result = new JsonArray();
            result.add(obj("comment_id", str(comment, "id"), "value", rating));
            c.json(obj("result", result));
        } else {
            c.reply(404, "text/plain", new byte[0]);
        }
    }

    private List<JsonObject> thread(JsonObject p) {
        return comments.getOrDefault(str(p, "type") + "_" + str(p, "id"), new ArrayList<>());
    }

    private JsonObject post(JsonObject p, JsonObject account) {
        JsonObject parent = byId(str(p, "parent_id"));
        JsonObject comment = obj("id", String.valueOf(++lastId), "parent_id", parent == null ? null : str(parent, "id"),
                "text", str(p, "text"), "date", System.currentTimeMillis() / 1000, "rating", 0,
                "user", obj("id", str(account, "account_id"), "name", str(account, "display_name"), "avatar", ""));
        comment.addProperty("has_children", false);
        if (parent != null) {
            parent.addProperty("has_children", true);
        }
        comments.computeIfAbsent(str(p, "type") + "_" + str(p, "id"), key -> new ArrayList<>()).add(comment);
        return comment;
    }

    private JsonObject byId(String id) {
        for (List<JsonObject> list : comments.values()) {
            for (JsonObject comment : list) {
                if (str(comment, "id").equals(id)) {
                    return comment;
                }
            }
        }
        return null;
    }

    /** The comments in the sorting asked for, each top-level comment followed by its replies (sorted the same way). */
    private static List<JsonObject> sorted(List<JsonObject> list, String sort) {
        List<JsonObject> all = new ArrayList<>(list);
        Comparator<JsonObject> byDate = Comparator.comparingLong(o -> num(o, "date"));
        if ("most_popular".equals(sort)) {
            all.sort(Comparator.<JsonObject>comparingLong(o -> -num(o, "rating")).thenComparing(byDate));
        } else if ("date_desc".equals(sort)) {
            all.sort(byDate.reversed());
        }
        List<JsonObject> result = new ArrayList<>();
        addAnswers(all, null, result);
        return result;
    }

    /** Adds the comments of all that answer parentId (null: the top-level ones), each followed by its own answers. */
    private static void addAnswers(List<JsonObject> all, String parentId, List<JsonObject> result) {
        for (JsonObject comment : all) {
            if (Objects.equals(str(comment, "parent_id"), parentId)) {
                result.add(comment);
                addAnswers(all, str(comment, "id"), result);
            }
        }
    }

    /** The account of the cookie's rsid session, asked of the sign-in stand-in; null without a live session. */
    private JsonObject account(String cookie) throws IOException {
        String rsid = null;
        for (String part : cookie == null ? new String[0] : cookie.split(";")) {
            if (part.trim().startsWith("rsid=")) {
                rsid = part.trim().substring("rsid=".length());
            }
        }
        if (rsid == null) {
            return null;
        }
        HttpURLConnection http = (HttpURLConnection) new URL(server.root() + "/id/jsonrpc").openConnection();
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            JsonArray params = new JsonArray();
            params.add(obj("rsid", rsid));
            out.write(obj("method", SignInRpc.DEFAULT_SERVICE_ACCOUNT, "params", params).toString()
                    .getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            JsonObject reply = JsonParser.parseString(s.hasNext() ? s.next() : "{}").getAsJsonObject();
            return reply.has("error") ? null : reply.getAsJsonObject("result");
        }
    }
}
