/*
 * Plays one embedded media item in a WebView filling the fragment. onCreateView binds the WebView,
 * enables JavaScript, switches the toolbar to overlay mode and shows loading. It then reads the
 * MEDIA_BODY_ITEM argument and loads either a URL or inline HTML. The page-finished hook starts
 * the first video and hides loading. onPause and onResume forward the fragment's lifecycle to the
 * WebView.
 */
package ru.vellavio.championat.presentation.views.lenta;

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
import ru.vellavio.championat.presentation.BaseActivity;
import ru.vellavio.championat.presentation.controls.LayoutWithInformation;

import unnamed.BaseFragment;
import unnamed.EmbedPresenter;
import unnamed.MediaBodyEmbed;
import unnamed.MediaBodyItem;
import unnamed.Presenter;
import unnamed.StringUtils;

public class EmbedFragment extends BaseFragment {
    @Bind(R.id.contentWebView)
    WebView contentWebView;

    @Override
    protected Presenter providePresenter() {
        return getPresenter();
    }

    /**
     * The bundle is used as-is, so it must carry the item under MEDIA_BODY_ITEM. When that key is
     * absent, no content is loaded.
     */
    public static EmbedFragment newInstance(@NonNull Bundle arguments) {
        EmbedFragment fragment = new EmbedFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_embed, container, false);
        ButterKnife.bind(this, v);

        WebSettings settings = contentWebView.getSettings();

        settings.setBuiltInZoomControls(false);
        settings.setJavaScriptEnabled(true);

        // setMediaPlaybackRequiresUserGesture exists only from API level 17, so older devices skip
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            settings.setMediaPlaybackRequiresUserGesture(true);
        }

        setToolbarMode(BaseActivity.ToolbarMode.OVERLAY);
        showLoading();

        MediaBodyItem mediaBody = (MediaBodyItem) getArguments().getSerializable("MEDIA_BODY_ITEM");
        if (mediaBody != null) {
            MediaBodyEmbed mediaBodyEmbed = mediaBody.getEmbed();
            String url = mediaBodyEmbed.getUrl();

            // For media type 10, the embed URL is replaced by a YouTube embed address built from
            // the item's id with autoplay requested.
            if (mediaBody.getType() == 10) {
                url = String.format("https://www.youtube.com/embed/%s?&autoplay=1", mediaBody.getId());
            }

            contentWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public Bitmap getDefaultVideoPoster() {
                    // A 1x1 bitmap replaces the WebView's default poster image shown before a
                    // video starts.
                    return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                }
            });

            contentWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Every link the page follows is loaded inside this WebView instead of being
                    // handed to another app.
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // Start the first video on the page once it has loaded
                    view.loadUrl("javascript:(function() { document.getElementsByTagName('video')[0].play(); })()");
                    hideLoading();
                }
            });

            contentWebView.setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                            String mimetype, long contentLength) {
                    // A download is passed to an app that can view the URL with its MIME type, and
                    // the hosting activity is then closed.
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setDataAndType(Uri.parse(url), mimetype);
                    startActivity(i);
                    getActivity().finish();
                }
            });

            // A non-empty URL takes priority. Otherwise the embed's HTML is loaded directly as
            // UTF-8 text/html.
            if (!StringUtils.isEmpty(url)) {
                contentWebView.loadUrl(url);
            } else {
                contentWebView.loadData(mediaBodyEmbed.getHtml(), "text/html", "UTF-8");
            }
        }

        return v;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwarding the lifecycle lets the WebView pause and resume its own processing together
        // with the fragment.
        contentWebView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        contentWebView.onResume();
    }

    @Override
    @Nullable
    protected LayoutWithInformation getInformationLayout() {
        return null;
    }

    protected EmbedPresenter getPresenter() {
        return getComponent().embedPresenter();
    }
}
