/*
 * Loads a social network's OAuth page or, when a Twitter token was passed, Twitter's sign-in page,
 * in a WebView that is the fragment's whole view. The WebViewClient checks each navigation: in
 * Twitter mode a URL carrying oauth_verifier ends the flow with loginTwitter, otherwise a URL
 * under the OAuth finish address carrying code ends it with loginSocial. Returning true for those
 * URLs keeps the WebView from loading them, and all other URLs load normally. newInstance marks
 * the fragment as a web page with setWeb(true).
 */
package ru.vellavio.championat.presentation.views.auth;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ru.rambler.id.protocol.RequestGenerator;
import ru.vellavio.championat.domain.model.auth.SocialNetworkEnum;
import ru.vellavio.championat.presentation.presenters.auth.AuthWebPresenter;

/**
 * A social network's sign-in page (AuthRouter.onAuthWebEvent, onAuthTwitterEvent). The page that it leads back to
 * carries the code (OAuth 2) or Twitter's token and verifier, which sign the user in.
 */
public class AuthWebFragment extends AuthSocialFragment<AuthWebPresenter> {

    private static final String NETWORK = "NETWORK";
    private static final String OAUTH_TOKEN = "OAUTH_TOKEN";

    /**
     * A null oauthToken selects plain OAuth mode and a non-null one selects Twitter mode;
     * onCreateView uses the same null test both for the page it loads and for the URL checks.
     */
    public static AuthWebFragment newInstance(SocialNetworkEnum network, String oauthToken) {
        AuthWebFragment fragment = new AuthWebFragment();
        Bundle args = new Bundle();
        args.putSerializable(NETWORK, network);
        args.putString(OAUTH_TOKEN, oauthToken);
        fragment.setArguments(args);
        fragment.setWeb(true);
        return fragment;
    }

    @Override
    protected AuthWebPresenter createPresenter() {
        return getFragmentComponent().getAuthSocialPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final SocialNetworkEnum network = (SocialNetworkEnum) getArguments().getSerializable(NETWORK);
        final String oauthToken = getArguments().getString(OAUTH_TOKEN);
        WebView webView = new WebView(getContext());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                // The token passed to loginTwitter is read from the callback URL, not from the
                // argument.
                if (oauthToken != null && uri.getQueryParameter("oauth_verifier") != null) {
                    presenter.loginTwitter(uri.getQueryParameter("oauth_token"), uri.getQueryParameter("oauth_verifier"));
                    return true;
                }
                // The finish prefix comes from the system property rambler.id.oauth.url when set,
                // else the library constant; for example, the prefix followed by ?code=abc calls
                // loginSocial with network and abc.
                if (oauthToken == null && url.startsWith(System.getProperty("rambler.id.oauth.url", RequestGenerator.OAUTH_FINISH_HTTPS)) && uri.getQueryParameter("code") != null) {
                    presenter.loginSocial(network, uri.getQueryParameter("code"));
                    return true;
                }
                // Returning false lets the WebView load the URL itself.
                return false;
            }
        });
        webView.loadUrl(oauthToken == null ? RequestGenerator.oauthWebPage(network.name()) : RequestGenerator.twitterAuthWebPage(oauthToken));
        return webView;
    }

    @Override
    public String getTitle() {
        // The title is the enum constant's name, the same text as the network's button on the
        // login screen.
        return ((SocialNetworkEnum) getArguments().getSerializable(NETWORK)).name();
    }
}
