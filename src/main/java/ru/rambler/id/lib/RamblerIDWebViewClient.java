/*
 * Watches the navigations of an authorization WebView and turns callback URLs into
 * FinalUrlListener events instead of letting the page load them. A URL with the mail-registration
 * scheme reports its rsid parameter. A URL on the id.rambler.ru host is checked in turn for a
 * user_denied reason, an error, a code, an oauth_token and oauth_verifier pair, and a Twitter
 * denial. Returning true stops the WebView from loading the URL, and any other URL loads as usual.
 */
package ru.rambler.id.lib;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ru.rambler.id.client.model.external.SocialNetworkRID;

/**
 * Website WebView extended WebViewClient used for authorization page to process callback url {@link RamblerIDWebViewClient.FinalUrlListener}
 */
public class RamblerIDWebViewClient extends WebViewClient {

    public static final String RAMBLER_ID_HOST = "id.rambler.ru";
    public static final String PARAM_CODE = "code";
    public static final String PARAM_OAUTH_TOKEN = "oauth_token";
    public static final String PARAM_OAUTH_VERIFIER = "oauth_verifier";
    public static final String PARAM_ERROR = "error";
    public static final String PARAM_ERROR_REASON = "error_reason";
    public static final String PARAM_PROVIDER = "provider";
    public static final String PARAM_DENIED = "denied";
    public static final String PARAM_RSID = "rsid";
    public static final String PARAM_VALUE_USER_DENIED = "user_denied";

    public static final String RAMBLER_MAIL_REGISTRATION_SCHEME = "rambleridmailregistration";
    /**
     * Receives every callback event. It is used without a null check, so it must be set before any
     * callback URL is reached.
     */
    public final FinalUrlListener listener;

    public static interface FinalUrlListener {
        /**
         * called when user left WebView by redirect to final callback url
         * @param code is the result authorization code
         */
        void onURLReached(String code);

        /**
         * Called only when the URL carries both oauth_token and oauth_verifier and neither is
         * empty.
         */
        void onURLReached(String oauthToken, String oauthVerifier);

        /**
         * called if callback reached and error code occur
         * @param error error code
         */
        void genericError(String error);

        /**
         * called if callback reached and the user denied authorization
         */
        void userCancelled();
    }

    public RamblerIDWebViewClient(FinalUrlListener listener) {
        this.listener = listener;
    }

    public static boolean isRamblerIdUri(Uri uri) {
        return RAMBLER_ID_HOST.equals(uri.getHost());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        // url must carry a scheme for this comparison. A matching URL goes to the single-argument
        // onURLReached with rsid, which may be null, in place of a code.
        if (uri.getScheme().equals(RAMBLER_MAIL_REGISTRATION_SCHEME)) {
            final String rsid = uri.getQueryParameter(PARAM_RSID);
            listener.onURLReached(rsid);
            return true;
        } else if (isRamblerIdUri(uri)) {
            if (PARAM_VALUE_USER_DENIED.equals(uri.getQueryParameter(PARAM_ERROR_REASON))) {
                listener.userCancelled();
                return true;
            }

            // An error does not stop handling. After genericError, a code or token in the same URL
            // still fires its own callback, and if neither is present the URL falls through to
            // load.
            final String error = uri.getQueryParameter(PARAM_ERROR);
            if (!TextUtils.isEmpty(error)) {
                listener.genericError(error);
            }

            final String code = uri.getQueryParameter(PARAM_CODE);
            if (!TextUtils.isEmpty(code)) {
                listener.onURLReached(code);
                return true;
            }
            final String oauthToken = uri.getQueryParameter(PARAM_OAUTH_TOKEN);
            final String oauthVerifier = uri.getQueryParameter(PARAM_OAUTH_VERIFIER);
            if (!TextUtils.isEmpty(oauthToken) && !TextUtils.isEmpty(oauthVerifier)) {
                listener.onURLReached(oauthToken, oauthVerifier);
                return true;
            }
            // A denial counts only when provider equals the Twitter provider string. A denied
            // parameter with any other provider loads the page as usual.
            final String denied = uri.getQueryParameter(PARAM_DENIED);
            final String provider = uri.getQueryParameter(PARAM_PROVIDER);
            if (!TextUtils.isEmpty(denied) && SocialNetworkRID.TWITTER.getProvider().equals(provider)) {
                listener.userCancelled();
                return true;
            }
        }
        return false;
    }
}
