package ru.vellavio.championat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class SpecialWebActivity extends Activity {

    public static final List<String> hosts = new ArrayList<String>();

    public static WebViewClient champWebWiewClient;
    static {
        hosts.add("sports-portal.example");
        hosts.add("fan-portal.example");

        champWebWiewClient = new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the URL itself. If starting the
                // intent throws, the exception is printed, ret stays true, and the link is not
                // opened anywhere.
                boolean ret = true;
                try {
                    if (isKnownHost(url)) {
                        ret = false;
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        view.getContext().startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return ret;
            }

        };
    }

    private WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_web);

        String url = getIntent().getStringExtra("url");

        webView = (WebView) findViewById(R.id.activity_single_video_webview);
        webView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; U; Android 4.1.1; en-us; Galaxy Nexus Build/JRO03C) AppleWebKit/534.30 (KHTML, like Gecko) Version/4.0 Mobile Safari/534.30");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.setWebViewClient(champWebWiewClient);
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    public void goBack(View v) {
        finish();
    }

    public static boolean isKnownHost(String url) {
        boolean ret = false;
        try {
            URL tmpUrl = new URL(url);
            String tmpHost = normalizeHost(tmpUrl.getHost());
            for (String host : hosts) {
                if (host.equals(tmpHost)) {
                    ret = true;
                    break;
                }
            }
        } catch (Exception e) {
        }
        return ret;
    }

    private static String normalizeHost(String host) {
        String ret = host;
        if (!TextUtils.isEmpty(ret)) {
            String prefix = "www.";
            if (ret.startsWith(prefix)) {
                ret = ret.substring(prefix.length(), ret.length());
            }
        }

        return ret;
    }

}
