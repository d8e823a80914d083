/*
 * Robolectric runs these tests so that the Android org.json classes work on the JVM. The first
 * test parses the request built by RequestGenerator.loginWithPassword and checks its method and
 * first parameter object, including which keys are left out. The second feeds ResponseParser error
 * responses and checks which exception each errno throws and what a rate-limit error carries.
 */
package ru.rambler.id.protocol;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.rambler.id.exception.IncorrectPasswordError;
import ru.rambler.id.exception.InvalidCodeError;
import ru.rambler.id.exception.RamblerIdError;
import ru.rambler.id.exception.RateLimitExceedError;
import ru.rambler.id.protocol.response.AuthResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The sign-in protocol: the JSON-RPC request of a password login, and how responses are read.
 */
@RunWith(RobolectricTestRunner.class)
public class ProtocolTest {

    @Test
    public void passwordLoginRequest() throws Exception {
        // Arguments are login, password, expiry in seconds, captcha pass id and captcha answer,
        // matched one by one by the assertions below.
        JSONObject request = new JSONObject(RequestGenerator.loginWithPassword("fan", "secret", 3600, "pass-1", "x7k"));
        assertEquals(RequestMethods.METHOD_CREATE_WEB_SESSION, request.getString("method"));
        JSONObject params = request.getJSONArray("params").getJSONObject(0);
        assertEquals("fan", params.getString("login"));
        assertEquals("secret", params.getString("password"));
        assertEquals(3600, params.getLong("expire"));
        assertEquals("pass-1", params.getString("__rlPassId"));
        assertEquals("x7k", params.getString("__rlPassValue"));

        // A negative expiry and null captcha values leave the expire and __rlPassId keys out.
        params = new JSONObject(RequestGenerator.loginWithPassword("fan", "secret", -1, null, null))
                .getJSONArray("params").getJSONObject(0);
        assertFalse(params.has("expire"));
        assertFalse(params.has("__rlPassId"));
    }

    @Test
    public void errorResponsesThrowTheirErrors() throws Exception {
        // errno -3000 gives IncorrectPasswordError and -5 gives InvalidCodeError; any other, such
        // as -1, gives the base RamblerIdError keeping its errno.
        assertTrue(parseError(-3000, "") instanceof IncorrectPasswordError);
        assertTrue(parseError(-5, "") instanceof InvalidCodeError);
        RamblerIdError other = parseError(-1, "");
        assertEquals(RamblerIdError.class, other.getClass());
        assertEquals(-1, other.errno);

        // The rest string adds a result object beside error; wait_at_least 30.5 comes back as 30.5
        // seconds and passable_by_captcha 1 as true.
        RateLimitExceedError limit = (RateLimitExceedError) parseError(-11,
                ",\"result\":{\"wait_at_least\":30.5,\"passable_by_captcha\":1}");
        assertEquals(30.5, limit.getSecondsToWait(), 0);
        assertTrue(limit.isPassableByCaptcha());
    }

    /**
     * Wraps errno into an error response, e.g. -5 with empty rest gives
     * {"error":{"errno":-5,"strerror":"no"}}, and returns the error that parse throws.
     */
    private static RamblerIdError parseError(int errno, String rest) throws Exception {
        try {
            ResponseParser.parse("{\"error\":{\"errno\":" + errno + ",\"strerror\":\"no\"}" + rest + "}", AuthResponse.class);
        } catch (RamblerIdError error) {
            return error;
        }
        // Reached only when parse returns without throwing; fail throws, and the return after it
        // exists because Java requires one.
        fail("no error for errno " + errno);
        return null;
    }
}
