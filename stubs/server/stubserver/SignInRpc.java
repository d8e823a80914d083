package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.UUID;

import static stubserver.DataSet.list;
import static stubserver.DataSet.num;
import static stubserver.DataSet.obj;
import static stubserver.DataSet.str;

/**
 * Stand-in for the sign-in JSON-RPC endpoint (ru/rambler/id/protocol: RequestMethods, RequestGenerator,
 * ResponseParser), under &lt;root&gt;/id/jsonrpc. It is no sign-in service: it knows the accounts of users.json, each
 * with its account of this service ("service_account", or one registered since the start for a session without one)
 * and the social networks it is linked to ("social"), and keeps its sessions in memory.
 * <p>
 * The social networks' pages stand in for their sign-in: {@link #oauthPage} (&lt;root&gt;/id/oauth-20/) lists the
 * accounts linked to the provider, each a link back to the same address with a one-time code, and
 * {@link #twitterPage} (&lt;root&gt;/twitter/oauth/authenticate) does the same for a token that get_oauth_token gave,
 * with a verifier, back to the address that the token was asked for.
 * <p>
 * A POST body {"method": m, "params": [{...}]} is answered {"result": {...}}, or on failure
 * {"error": {"errno": n, "strerror": s}}, with "result" {"wait_at_least", "passable_by_captcha"} beside it for the rate
 * limit (-11). Errors: -2000 an empty or unknown login, -3000 a wrong password, -2001 a service account that
 * another account has at registration, -4000 a session it did not issue or that has expired (a sign-in "expire" in
 * seconds sets its end; prolongation moves it TTL ahead), -11 a login that failed 3 times until a captcha pass is sent, -5 a
 * wrong captcha answer or social code, -32601 another method.
 */
final class SignInRpc implements StubServer.Remote {

    static final String DEFAULT_SERVICE_ACCOUNT = "Rambler::Id::X::get_default_service_account";
    private static final long TTL = 30 * 24 * 3600;

    private final Map<String, JsonObject> accounts = new HashMap<>();
    /** session id -> login */
    private final Map<String, String> sessions = new HashMap<>();
    /** session id -> when it expires (ms): after the "expire" seconds of its sign-in, or TTL once prolonged */
    private final Map<String, Long> expiries = new HashMap<>();
    /** captcha pass id -> its digits */
    private final Map<String, String> passes = new HashMap<>();
    /** login -> wrong passwords in a row */
    private final Map<String, Integer> failures = new HashMap<>();
    /** "provider code" (OAuth) or "token verifier" (Twitter) -> login: the codes that the social pages gave */
    private final Map<String, String> codes = new HashMap<>();
    /** Twitter token -> the address that its page goes back to */
    private final Map<String, String> twitterCallbacks = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    SignInRpc(DataSet data) {
        for (JsonObject user : list(data.users)) {
            accounts.put(str(user, "login"), user);
        }
    }

    @Override
    public synchronized void handle(StubServer.Call c) throws IOException {
        JsonObject request = JsonParser.parseString(c.body).getAsJsonObject();
        JsonElement params = request.get("params");
        if (params != null && params.isJsonArray()) {
            params = params.getAsJsonArray().size() > 0 ? params.getAsJsonArray().get(0) : null;
        }
        JsonObject p = params != null && params.isJsonObject() ? params.getAsJsonObject() : new JsonObject();
        String method = str(request, "method");
        JsonObject reply;
        try {
            reply = obj("result", call(method, p, c.root));
        } catch (RpcError e) {
            reply = obj("error", obj("errno", e.errno, "strerror", e.getMessage()), "result", e.result);
        }
        c.json(reply);
    }

    private JsonObject call(String method, JsonObject p, String root) throws IOException {
        switch (String.valueOf(method)) {
            case "Rambler::Id::create_web_session":
                JsonObject session = signIn(str(p, "login"), str(p, "password"), str(p, "__rlPassId"), str(p, "__rlPassValue"));
                if (p.has("expire")) {
                    expiries.put(str(session, "rsid"), System.currentTimeMillis() + 1000 * num(p, "expire"));
                }
                return session;
            case "Rambler::Id::X::register_external_service_account":
                return register(p);
            case "Rambler::Id::load_profile":
                return obj("profile", obj("display_name", displayName(session(p)), "profile_type", "rambler"));
            case "Rambler::Id::prolongate_session":
                if (!sessions.containsKey(String.valueOf(str(p, "rsid")))) {
                    throw new RpcError(-4000, "Session required");
                }
                expiries.put(str(p, "rsid"), System.currentTimeMillis() + 1000 * TTL);
                return obj("ttl", TTL);
            case DEFAULT_SERVICE_ACCOUNT:
                JsonObject user = session(p);
                return obj("found", user.has("service_account") ? 1 : 0, "account_id", str(user, "service_account"),
                        "display_name", displayName(user));
            case "Rambler::Id::create_oauth2_web_session":
                return socialSession(str(p, "provider") + " " + str(p, "code"));
            case "Rambler::Id::Twitter::get_oauth_token":
                String token = UUID.randomUUID().toString();
                twitterCallbacks.put(token, root + "/id/" + str(p, "uri"));
                return obj("oauth_token", token);
            case "Rambler::Id::create_twitter_web_session":
                return socialSession(str(p, "oauth_token") + " " + str(p, "oauth_verifier"));
            case "Rambler::Common::create_rate_limit_pass":
                String passId = UUID.randomUUID().toString(), digits = String.format("%04d", random.nextInt(10000));
                passes.put(passId, digits);
                return obj("orderId", passId, "captcha_alphabet", "0123456789",
                        "orderValue.b64", Base64.getEncoder().encodeToString(Images.captcha(digits)));
            default:
                throw new RpcError(-32601, "Unknown method " + method);
        }
    }

    /** A session for a known login and its password; after 3 wrong passwords only with a solved captcha. */
    private JsonObject signIn(String login, String password, String passId, String passValue) {
        JsonObject user = login == null ? null : accounts.get(login);
        if (user == null) {
            throw new RpcError(-2000, "User not found");
        }
        if (failures.getOrDefault(login, 0) >= 3) {
            if (passId == null) {
                throw new RpcError(-11, "Rate limit exceeded", obj("wait_at_least", 0, "passable_by_captcha", 1));
            }
            String digits = passes.remove(passId);
            if (digits == null || !digits.equals(passValue)) {
                throw new RpcError(-5, "Invalid captcha");
            }
        }
        if (password == null || !password.equals(str(user, "password"))) {
            failures.merge(login, 1, Integer::sum);
            throw new RpcError(-3000, "Invalid login or password");
        }
        failures.remove(login);
        return newSession(login);
    }

    private JsonObject newSession(String login) {
        String rsid = UUID.randomUUID().toString().replace("-", "");
        sessions.put(rsid, login);
        return obj("rsid", rsid);
    }

    /** A session for the login that a one-time code was given for ("provider code" or "token verifier"). */
    private JsonObject socialSession(String key) {
        String login = codes.remove(key);
        if (login == null) {
            throw new RpcError(-5, "Invalid code");
        }
        return newSession(login);
    }

    /** The provider's page (&lt;root&gt;/id/oauth-20/?action=view_code&amp;provider=p). */
    synchronized void oauthPage(StubServer.Call c) throws IOException {
        String provider = String.valueOf(c.q("provider"));
        linkedAccounts(c, provider, provider, c.root + "/id/oauth-20/?code=");
    }

    /** Twitter's page for a token that get_oauth_token gave (&lt;root&gt;/twitter/oauth/authenticate?oauth_token=t). */
    synchronized void twitterPage(StubServer.Call c) throws IOException {
        String token = String.valueOf(c.q("oauth_token")), callback = twitterCallbacks.get(token);
        if (callback == null) {
            throw new NoSuchElementException("No token " + token);
        }
        linkedAccounts(c, "twitter", token, callback + "?oauth_token=" + token + "&amp;oauth_verifier=");
    }

    /** A page with a link for each account linked to the provider: the address and a new code, kept as "key code". */
    private void linkedAccounts(StubServer.Call c, String provider, String key, String address) throws IOException {
        StringBuilder page = new StringBuilder("<html><body>");
        for (JsonObject user : accounts.values()) {
            if (user.has("social") && user.getAsJsonArray("social").contains(new JsonPrimitive(provider))) {
                String code = UUID.randomUUID().toString();
                codes.put(key + " " + code, str(user, "login"));
                page.append("<p><a href=\"").append(address).append(code).append("\">").append(displayName(user)).append("</a></p>");
            }
        }
        c.reply(200, "text/html; charset=utf-8", page.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject register(JsonObject p) {
        String login = str(p, "account_id");
        if (login == null || login.isEmpty()) {
            throw new RpcError(-2000, "Empty login");
        }
        if (str(p, "password") == null || str(p, "password").isEmpty()) {
            throw new RpcError(-3000, "Empty password");
        }
        JsonObject user = session(p);
        for (JsonObject account : accounts.values()) {
            if (login.equals(str(account, "service_account"))) {
                throw new RpcError(-2001, "Account already exists");
            }
        }
        user.addProperty("service_account", login);
        return obj("rsid", str(p, "rsid"));
    }

    /** The user of the session in the "rsid" parameter. */
    private JsonObject session(JsonObject p) {
        String login = sessions.get(String.valueOf(str(p, "rsid")));
        if (login == null || expiries.getOrDefault(str(p, "rsid"), Long.MAX_VALUE) <= System.currentTimeMillis()) {
            throw new RpcError(-4000, "Session required");
        }
        return accounts.get(login);
    }

    private static String displayName(JsonObject user) {
        String first = str(user, "firstname"), last = str(user, "lastname");
        return ((first == null ? "" : first) + " " + (last == null ? "" : last)).trim();
    }

    private static final class RpcError extends RuntimeException {
        final int errno;
        final JsonObject result;

        RpcError(int errno, String message) {
            this(errno, message, null);
        }

        RpcError(int errno, String message, JsonObject result) {
            super(message);
            this.errno = errno;
            this.result = result;
        }
    }
}
