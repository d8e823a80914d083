/*
 * Shows one feed item, looked up by the "id" intent extra, as a scrolling page. onCreate binds the
 * views, reads the favourite flag from DBHelper and starts a LoadTask. The task fetches an
 * ArticleVO in the background and hands it to inflateData on the main thread. inflateData fills
 * the header, builds one or more views per body item, adds read-more rows, applies the font scale
 * and requests an ad banner. The banner listener shows the ad in a temporary holder and later
 * moves it into a permanent one. The texts and photoTitles lists keep the views built at runtime
 * so updateFontSize can rescale them later.
 */
package ru.vellavio.championat;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.koushikdutta.urlimageviewhelper.UrlImageViewCallback;
import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;
import com.ru.weborama.MASTAdView.MASTAdView;
import com.ru.weborama.MASTAdView.MASTAdViewCore;
import com.ru.weborama.WeboramaAdView;
import com.ru.weborama.WeboramaRequest;

import java.util.ArrayList;
import java.util.List;

import ru.vellavio.championat.api.request.DataRequest;
import ru.vellavio.championat.api.request.RequestBuilder;
import ru.vellavio.championat.control.BarMode;
import ru.vellavio.championat.control.PrefHelper;
import ru.vellavio.championat.data.ArticleBody;
import ru.vellavio.championat.data.Configuros;
import ru.vellavio.championat.data.DBHelper;
import ru.vellavio.championat.data.counter.Fl;
import ru.vellavio.championat.data.vo.ArticleVO;
import ru.vellavio.championat.data.vo.LentaVO;
import ru.vellavio.championat.fragments.dialog.FontDialogFragment;
import ru.vellavio.championat.fragments.dialog.NoInetDialogFragment;
import ru.vellavio.championat.utils.Utils;

public class ArticleActivity extends FeedItemActivity {
    private ArticleVO article;
    /**
     * Non-empty id taken from the intent; it is the only argument LoadTask receives.
     */
    private String id;
    /**
     * The most recent load; showData and onDestroy cancel it before a new load starts or the
     * screen goes away.
     */
    private LoadTask task;
    private TextView date, title, head, author, source, authorTitle, sourceTitle;
    private ImageView cover;
    private LinearLayout body;
    private ScrollView wrap;
    private LinearLayout readMores;
    private LinearLayout readMoreWrap;

    /**
     * adBannerWrap is shown inside adHolderTemp first and is moved into adHolderPerm by
     * startAnimateBanner.
     */
    private LinearLayout adHolderTemp;
    private LinearLayout adHolderPerm;
    private LinearLayout adBannerWrap;
    private WeboramaAdView adBanner;
    private ImageView barFavorite;
    private LayoutInflater inflater;
    /**
     * Holds the no-data message until a loaded article hides it.
     */
    private TextView empty;
    private TextView openInBrowser;

    /**
     * Hides the banner wrapper when a download begins and when it fails. When it ends, the wrapper
     * is revealed and animated only if the response exists and has no "nobanner" marker.
     */
    private MASTAdViewCore.MASTOnAdDownload adBannerDownloadListener = new MASTAdViewCore.MASTOnAdDownload() {
        @Override
        public void error(MASTAdView masView, String message) {
            adBannerWrap.setVisibility(View.GONE);
        }

        @Override
        public void end(MASTAdView masView) {
            // A null response changes nothing, so the wrapper stays hidden from begin.
            String response = masView.GetLastResponse();
            if (response != null) {
                if (response.contains("nobanner")) {
                    adBannerWrap.setVisibility(View.GONE);
                } else {
                    adHolderTemp.setVisibility(View.VISIBLE);
                    adBannerWrap.setVisibility(View.VISIBLE);
                    adBanner.setVisibility(View.VISIBLE);
                    adBanner.setAdVisibility(View.VISIBLE);
                    startAnimateBanner();
                }
            }
        }

        @Override
        public void begin(MASTAdView masView) {
            adBannerWrap.setVisibility(View.GONE);
        }
    };
    /**
     * Mirrors the DB favourite state; goFavorite flips it only after writing to the DB.
     */
    private boolean isFavorite;
    /**
     * Body text and quote views are scaled to 16 × the font factor and photo captions to 14 ×;
     * both lists are filled by inflateData.
     */
    private List<TextView> texts = new ArrayList<TextView>();
    private List<TextView> photoTitles = new ArrayList<TextView>();

    /**
     * Each read-more row carries its LentaVO as its tag. The item's type picks the target screen,
     * and any other type makes the tap do nothing.
     */
    private View.OnClickListener readMoreClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            LentaVO l = (LentaVO) v.getTag();
            if (l != null) {
                Class cls = null;
                // News and article items both open in this same screen class, which loads the new
                // id.
                if (l.type.equals("news") || l.type.equals("article")) {
                    cls = ArticleActivity.class;
                } else if (l.type.equals("photo")) {
                    cls = PhotoGridActivity.class;
                } else if (l.type.equals("video")) {
                    cls = VideoListActivity.class;
                }

                if (cls != null) {
                    Intent intent = new Intent(getApplicationContext(), cls);
                    intent.putExtra("id", l.id);
                    // Tells the opened screen that it was reached from inside content and which
                    // feed list it belongs to.
                    intent.putExtra("referrer", "content");
                    intent.putExtra("feed_list_type", getFeedListTypeName());
                    startActivity(intent);
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with FlurryAgent.onEndSession in onDestroy.
        FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
        Utils.setPortraitOrientation(this);
        // The hardware-acceleration window flag exists only from API 11, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        setContentView(R.layout.activity_article);
        inflater = getLayoutInflater();

        empty = (TextView) findViewById(R.id.empty_text);
        wrap = (ScrollView) findViewById(R.id.activity_article_wrap);

        cover = (ImageView) findViewById(R.id.activity_article_cover);
        date = (TextView) findViewById(R.id.activity_article_date);
        title = (TextView) findViewById(R.id.activity_article_title);
        head = (TextView) findViewById(R.id.activity_article_head);
        body = (LinearLayout) findViewById(R.id.activity_article_body);
        openInBrowser = (TextView) findViewById(R.id.activity_article_open_in_browser);

        authorTitle = (TextView) findViewById(R.id.activity_article_author_title);
        author = (TextView) findViewById(R.id.activity_article_author);
        sourceTitle = (TextView) findViewById(R.id.activity_article_source_title);
        source = (TextView) findViewById(R.id.activity_article_source);
        readMoreWrap = (LinearLayout) findViewById(R.id.activity_article_more_wrap);
        readMores = (LinearLayout) findViewById(R.id.activity_article_mores);

        barFavorite = (ImageView) findViewById(R.id.action_bar_article_favor);

        // Without a non-empty id nothing loads, article stays null and openWeb does nothing.
        String id = getIntent().getStringExtra("id");
        if (id != null && id.length() > 0) {
            this.id = id;
            // A placeholder holding only the id, so goFavorite can use article.id before loading
            // ends; inflateData replaces it.
            article = new ArticleVO();
            article.id = id;
            isFavorite = DBHelper.getInstance(this).isFavorite(id);
            applyFavorite();
            // Starting the load before adBanner is bound still works, because onPostExecute is
            // posted to the main thread and cannot run until onCreate returns.
            showData();
        }

        adHolderTemp = (LinearLayout) findViewById(R.id.activity_article_ad_temp);
        adHolderPerm = (LinearLayout) findViewById(R.id.activity_article_ad_perm);
        adBannerWrap = (LinearLayout) findViewById(R.id.activity_article_ad_wrap);
        // Stays hidden until the download listener confirms that a banner exists.
        adBannerWrap.setVisibility(View.GONE);
        adBanner = (WeboramaAdView) findViewById(R.id.activity_article_ad);
        adBanner.setOnAdDownload(adBannerDownloadListener);
        adBanner.setBackgroundColor(0xFFEFEFEF);

        // Paired with Fl.endTimed("article") in onDestroy.
        Fl.logTimed("article");
    }

    /**
     * Each call cancels the previous task and creates a new one, because an AsyncTask instance can
     * run only once; the retry in showWarning relies on this.
     */
    private void showData() {
        cancelTask();
        task = new LoadTask();
        task.execute(id);
    }

    /**
     * A cancelled AsyncTask gets onCancelled instead of onPostExecute, so a stale load never
     * reaches inflateData.
     */
    private void cancelTask() {
        if (task != null && !task.isCancelled())
            task.cancel(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a pending load from filling the views of a destroyed screen.
        cancelTask();
        Fl.endTimed("article");
        FlurryAgent.onEndSession(this);
    }

    /**
     * Any exception while building or starting the VIEW intent, for example no app handling the
     * link, ends in a short toast.
     */
    public void openWeb(View v) {
        if (article != null) {
            try {
                Intent i = new Intent("android.intent.action.VIEW");
                i.setData(Uri.parse(article.link));
                startActivity(i);
            } catch (Exception e) {
                Toast.makeText(this, R.string.cannot_open_in_browser, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Sequence: after 5000 ms adHolderPerm is emptied and adHolderTemp fades out over 700 ms. When
     * the fade ends, adHolderTemp is emptied and hidden, and adBannerWrap is added to
     * adHolderPerm, which fades in over 700 ms. The settled state is reached about 6.4 s after the
     * banner loads.
     */
    private void startAnimateBanner() {
        final AlphaAnimation fadeOut = new AlphaAnimation(1, 0);
        fadeOut.setDuration(700);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (adHolderTemp.getChildCount() > 0)
                    adHolderTemp.removeAllViews();
                adHolderTemp.setVisibility(View.GONE);

                AlphaAnimation fadeIn = new AlphaAnimation(0, 1);
                fadeIn.setDuration(700);

                // addView needs adBannerWrap to have no parent. Emptying both holders beforehand
                // detaches it if it sits in either one.
                adHolderPerm.addView(adBannerWrap);
                adHolderPerm.setVisibility(View.VISIBLE);
                adHolderPerm.startAnimation(fadeIn);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // A Handler created here is tied to the main thread, so the delayed run can touch views.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (adHolderPerm.getChildCount() > 0)
                    adHolderPerm.removeAllViews();
                adHolderTemp.startAnimation(fadeOut);
            }
        }, 5000);
    }

    /**
     * Shares the title as the subject and the link as the text through a chooser titled with the
     * share string.
     */
    public void goShare(View v) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, article.title);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, article.link);
        startActivity(Intent.createChooser(sharingIntent, getResources().getString(R.string.share)));
    }

    /**
     * The DB is written first, then the flag and icon flip, so a repeated tap toggles back.
     */
    public void goFavorite(View v) {
        if (isFavorite)
            DBHelper.getInstance(v.getContext()).removeFavorite(article.id);
        else
            DBHelper.getInstance(v.getContext()).putFavorite(article.id);

        isFavorite = !isFavorite;
        applyFavorite();
    }

    private void applyFavorite() {
        if (isFavorite)
            barFavorite.setImageResource(R.drawable.ic_favor_on);
        else
            barFavorite.setImageResource(R.drawable.ic_favor_off);
    }

    /**
     * Any exception from showing the dialog is swallowed, so the tap simply does nothing.
     */
    public void goFont(View v) {
        try {
            new FontDialogFragment().show(getSupportFragmentManager(), "font");
        } catch (Exception e) {

        }
    }

    /**
     * Called once per successful load. It replaces the placeholder article and builds every
     * dynamic view from articleVo.
     */
    private void inflateData(final ArticleVO articleVo) {
        this.article = articleVo;
        final Point size = Configuros.getScreenSize(this);
        // Padding is 10 × the dpi factor: with a factor of 2.0 it is 20 px, so on a 1080 px screen
        // content is 1080 − 2·20 = 1040 px wide.
        final int pad = (int) (10 * Configuros.getDpi(this));
        PrefHelper.getFontSize(this);

        texts.clear();
        title.setText(articleVo.title);
        date.setText(articleVo.dateStr);

        // The author row appears only for type "article" and the source row only for "news".
        // Otherwise these views keep their layout visibility. Both strings must be non-null for
        // length() to work.
        if (articleVo.author.length() > 0 && articleVo.type.equals("article")) {
            author.setText(articleVo.author);
            author.setVisibility(View.VISIBLE);
            authorTitle.setVisibility(View.VISIBLE);
        }
        if (articleVo.source.length() > 0 && articleVo.type.equals("news")) {
            source.setText(articleVo.source);
            source.setVisibility(View.VISIBLE);
            sourceTitle.setVisibility(View.VISIBLE);
        }

        if (articleVo.head.length() > 0) {
            head.setText(articleVo.head);
            head.setVisibility(View.VISIBLE);
        }

        // An empty cover URL hides the cover view at once; otherwise visibility is decided when
        // the download returns.
        if (articleVo.cover.length() > 0) {
            UrlImageViewHelper.setUrlDrawable(cover, articleVo.cover, new UrlImageViewCallback() {
                @Override
                public void onLoaded(ImageView imageView, Bitmap bitmap, String url, boolean loadedFromCache) {
                    if (bitmap == null)
                        cover.setVisibility(View.GONE);
                    else {
                        ViewGroup.LayoutParams mlp = cover.getLayoutParams();
                        int width = size.x - (pad * 2);
                        mlp.width = width;
                        // Keeps the aspect ratio with integer division: a 600×400 bitmap at width
                        // 1040 gives a height of 1040·400/600 = 693.
                        mlp.height = width * bitmap.getHeight() / bitmap.getWidth();
                        cover.setLayoutParams(mlp);
                    }
                }
            });
        } else {
            cover.setVisibility(View.GONE);
        }

        // body item types: 0 - text, 1 - photo, 2 - quote
        if (articleVo.body != null)
            for (final ArticleBody bodyItem : articleVo.body)
                switch (bodyItem.type) {
                    // Text items are HTML. LinkMovementMethod makes their links tappable, and the
                    // view joins texts for font scaling.
                    case 0:
                        final TextView tv = new TextView(this);
                        tv.setTextAppearance(this, R.style.article_text);
                        tv.setPadding(0, pad, 0, pad);
                        tv.setText(Html.fromHtml(bodyItem.body));
                        tv.setMovementMethod(LinkMovementMethod.getInstance());
                        texts.add(tv);
                        body.addView(tv);
                        break;

                    case 1:
                        // Reserves the server-given height bodyItem.h until the bitmap arrives,
                        // then the callback resizes the view to the real ratio.
                        final LinearLayout.MarginLayoutParams mlp = new LinearLayout.MarginLayoutParams(size.x - (pad * 2), bodyItem.h);
                        final ImageView iv = new ImageView(this);
                        iv.setLayoutParams(mlp);
                        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        UrlImageViewHelper.setUrlDrawable(iv, bodyItem.body, new UrlImageViewCallback() {
                            @Override
                            public void onLoaded(ImageView imageView, Bitmap bitmap, String url, boolean loadedFromCache) {
                                // A failed download hides the image but leaves any caption below
                                // it in place.
                                if (bitmap == null)
                                    iv.setVisibility(View.GONE);
                                else {
                                    ViewGroup.LayoutParams mlp = iv.getLayoutParams();
                                    int width = size.x - (pad * 2);
                                    mlp.width = width;
                                    mlp.height = width * bitmap.getHeight() / bitmap.getWidth();
                                    iv.setLayoutParams(mlp);
                                }
                            }
                        });
                        body.addView(iv);
                        // A caption is added only when the item has a non-empty title. It follows
                        // the image and is scaled at 14 × via photoTitles.
                        if (!TextUtils.isEmpty(bodyItem.title)) {
                            TextView title = new TextView(this);
                            title.setTextAppearance(this, R.style.article_photo_title);
                            title.setPadding(0, pad, 0, pad);
                            title.setText(Html.fromHtml(bodyItem.title));
                            photoTitles.add(title);
                            body.addView(title);
                        }
                        break;

                    case 2:
                        // Dividers are inflated with a null parent, which drops the layout_
                        // attributes on their root; one divider goes above the quote and one
                        // below.
                        body.addView(inflater.inflate(R.layout.quote_divider, null));
                        TextView qv = new TextView(this);
                        qv.setTextAppearance(this, R.style.article_quote);
                        qv.setPadding(0, pad, 0, pad);
                        qv.setText(Html.fromHtml(bodyItem.body));
                        texts.add(qv);
                        body.addView(qv);
                        body.addView(inflater.inflate(R.layout.quote_divider, null));
                        break;
                }

        if (articleVo.link != null && articleVo.link.length() > 0) {
            openInBrowser.setVisibility(View.VISIBLE);
        }

        // Builds one row per related item. The divider is hidden on the last row only: with 3
        // items, dividers show under rows 0 and 1.
        if (articleVo.readMores != null && articleVo.readMores.size() > 0) {
            readMoreWrap.setVisibility(View.VISIBLE);
            for (int i = 0; i < articleVo.readMores.size(); i++) {
                LentaVO l = articleVo.readMores.get(i);
                View readMoreItem = inflater.inflate(R.layout.article_read_more, null);
                readMores.addView(readMoreItem);
                TextView rm = (TextView) readMoreItem.findViewById(R.id.article_read_more_item);
                rm.setText(Html.fromHtml(l.title));
                rm.setTag(l);
                rm.setOnClickListener(readMoreClickListener);
                ImageView rmi = (ImageView) readMoreItem.findViewById(R.id.article_read_more_ico);
                // sportIcon is used directly as a drawable resource id.
                rmi.setImageResource(l.sportIcon);
                if (i == articleVo.readMores.size() - 1)
                    readMoreItem.findViewById(R.id.article_read_more_divider).setVisibility(View.GONE);
            }
        }

        // Reveals the content and then applies the font scale, now that texts and photoTitles are
        // filled.
        wrap.setVisibility(View.VISIBLE);
        updateFontSize();


        // Seven keys and seven values are listed in matching order. The last four values carry the
        // article type, mid, sport and screen width in pixels.
        WeboramaRequest weboramaRequest = new WeboramaRequest(171817,
                new String[]{
                        "pp",
                        "ps",
                        "p2",
                        "puid1",
                        "puid4",
                        "puid5",
                        "puid13"
                },
                new String[]{
                        "h",
                        "bguz",
                        "emhz",
                        articleVo.type,
                        articleVo.mid,
                        articleVo.sport,
                        String.valueOf(Configuros.getScreenSize(this).x)
                });
        // The result comes back through the download listener registered in onCreate.
        adBanner.update(weboramaRequest);
    }

    private void showWarning() {
        // The dialog's click handler reruns showData, which cancels any running task and starts a
        // new one.
        NoInetDialogFragment.create(getSupportFragmentManager(), BarMode.ACT_ARTICLE, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showData();
            }
        });
    }

    /**
     * The stored factor scales every text size; setTextSize takes sp. With a factor of 1.2 the
     * title becomes 21.6 sp and body text 19.2 sp.
     */
    public void updateFontSize() {
        float size = PrefHelper.getFontSize(this);
        title.setTextSize(18 * size);
        date.setTextSize(13 * size);
        authorTitle.setTextSize(12 * size);
        sourceTitle.setTextSize(12 * size);
        author.setTextSize(15 * size);
        source.setTextSize(15 * size);
        head.setTextSize(16 * size);

        for (TextView t : texts)
            t.setTextSize(16 * size);
        for (TextView t : photoTitles)
            t.setTextSize(14 * size);
    }

    protected class LoadTask extends AsyncTask<String, Void, ArticleVO> {
        /**
         * Set on the background thread and read in onPostExecute to decide whether to show the
         * retry dialog.
         */
        private boolean failed;

        @Override
        protected ArticleVO doInBackground(String... ids) {
            try {
                DataRequest req = new RequestBuilder().url(RequestBuilder.Url.STREAM + ids[0]).build();
                return req.getArticle(ArticleActivity.this, ids[0]);
            } catch (RuntimeException e) {
                failed = true;
            } catch (Exception e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(ArticleVO articleVo) {
            // The no-data text is always set. It is hidden only when an article arrives, so a null
            // result leaves the message visible, with the retry dialog on top if failed is set.
            if (failed) showWarning();
            empty.setText(R.string.no_data);
            if (articleVo != null) {
                inflateData(articleVo);
                empty.setVisibility(View.GONE);
            }
        }
    }
}
