/*
 * Shows one article media embed in a WebView. The factory methods put a serialized MediaBody into
 * the fragment arguments, and onCreateView reads it back, configures the WebView and loads either
 * a URL or inline HTML. When a page finishes loading, a callback injects a script that starts the
 * first video element and ends the overlay progress begun during view creation. Downloads are
 * handed to another app and close the host activity, and the WebView's own pause and resume follow
 * the fragment's lifecycle.
 */
package ru.vellavio.championat.presentation.views.lenta.article;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.model.lenta.body.Embed;
import ru.vellavio.championat.domain.model.lenta.body.MediaBody;
import ru.vellavio.championat.presentation.BaseActivity;
import ru.vellavio.championat.presentation.controls.LayoutWithInformation;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.lenta.EmbedPresenter;
import ru.vellavio.championat.presentation.views.BaseFragment;
import ru.rambler.id.checks.Strings;

public class EmbedFragment extends BaseFragment<EmbedPresenter, MainRouter> {
    /**
     * Argument key that newInstance writes the MediaBody under and onCreateView reads it back
     * from, so both sides must use this same key.
     */
    public static final String MEDIA_BODY_ITEM = "MEDIA_BODY_ITEM";
    private static final String ENCODING = "UTF-8";
    private static final String MIME_TYPE = "text/html";
    /**
     * The media body's id fills %s, and autoplay=1 is passed as a query parameter to the embed
     * page.
     */
    private static final String FORMAT_EMBED_URL_YOUTUBE = "https://www.youtube.com/embed/%s?&autoplay=1";
    /**
     * Runs inside the loaded page and calls play() on the first video element in the document.
     */
    private static final String JAVASCRIPT_AUTO_PLAY = "javascript:(function() { document.getElementsByTagName('video')[0].play(); })()";
    @Bind(R.id.content)
    WebView contentWebView;

    /**
     * The MediaBody is stored as a Serializable argument, so it is still in the arguments when the
     * system recreates the fragment.
     */
    public static EmbedFragment newInstance(@NonNull MediaBody mediaBody) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(MEDIA_BODY_ITEM, mediaBody);
        return newInstance(bundle);
    }

    /**
     * Attaches the bundle as given; a caller-built bundle must hold MEDIA_BODY_ITEM, or
     * onCreateView sets up no clients and loads nothing.
     */
    public static EmbedFragment newInstance(@NonNull Bundle bundle) {
        EmbedFragment fragment = new EmbedFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.article_fragment_embed, container, false);
        // Binding must come before contentWebView is used below, because until then the field is
        // null.
        ButterKnife.bind(this, view);
        WebSettings webSettings = contentWebView.getSettings();
        webSettings.setBuiltInZoomControls(false);
        // Both the embedded players and the injected auto-play script need JavaScript.
        webSettings.setJavaScriptEnabled(true);
        // setMediaPlaybackRequiresUserGesture exists only from API 17, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webSettings.setMediaPlaybackRequiresUserGesture(true);
        }
        setProgressType(BaseActivity.ProgressType.OVERLAY);
        // Progress is stopped only from onPageFinished below.
        startProgress();
        // getArguments() is non-null whenever the fragment was created through either newInstance
        // method.
        MediaBody mediaBody = (MediaBody) getArguments().getSerializable(MEDIA_BODY_ITEM);
        if (mediaBody != null) {
            Embed embed = mediaBody.getEmbed();
            @Nullable
            String urlContent = embed.getUrl();
            // Type code 10 replaces the embed's URL with FORMAT_EMBED_URL_YOUTUBE filled with the
            // media body's id; every other type keeps embed.getUrl().
            if (mediaBody.getType() == 10) {
                urlContent = String.format(FORMAT_EMBED_URL_YOUTUBE, mediaBody.getId());
            }
            contentWebView.setWebChromeClient(
                    new WebChromeClient() {
                        @Override
                        public Bitmap getDefaultVideoPoster() {
                            // A 1x1 bitmap is returned as the default poster, so the video area
                            // shows no poster image before playback.
                            return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                        }
                    }
            );
            contentWebView.setWebViewClient(
                    new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            view.loadUrl(url); // load all the urls inside WebView
                            // Returning true marks the navigation as handled by the app, so the
                            // system does not also handle it itself.
                            return true;
                        }

                        @Override
                        public void onPageFinished(WebView view, String url) {
                            view.loadUrl(JAVASCRIPT_AUTO_PLAY); //needs for auto play on video
                            // Runs on every finished page, including later navigations inside this
                            // WebView, so each one hides the overlay progress again.
                            stopProgress();
                        }
                    }
            );
            contentWebView.setDownloadListener(
                    new DownloadListener() {
                        @Override
                        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                            // Opens the download URL in an app that handles its URI and MIME type,
                            // then finishes the host activity.
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setDataAndType(Uri.parse(url), mimetype);
                            startActivity(intent);
                            getActivity().finish();
                        }
                    }
            );
            // A non-empty URL takes priority; for a null or empty URL the embed's HTML is loaded
            // as UTF-8 text/html instead.
            if (!Strings.isNullOrEmpty(urlContent)) {
                contentWebView.loadUrl(urlContent);
            } else {
                contentWebView.loadData(embed.getHtml(), MIME_TYPE, ENCODING);
            }
        }
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the fragment's pause to the WebView, and onResume forwards the resume, so page
        // processing and media follow the fragment's lifecycle.
        contentWebView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        contentWebView.onResume();
    }

    @Override
    protected LayoutWithInformation getViewForPresentingErrorMessage() {
        return null;
    }

    @Override
    protected EmbedPresenter createPresenter() {
        // The presenter instance is taken from the fragment's dependency component.
        return getFragmentComponent().getEmbedPresenter();
    }
}
