/*
 * Replaces the default link handling of article text so that taps on championat.com links open
 * screens inside the app. On a finger lift it maps the touch to a character offset, takes the
 * first URL span there and, for article, news or match links, builds a reference and passes it to
 * the presenter's router. Every other touch, link or match URL that cannot be parsed goes to the
 * stock LinkMovementMethod, and any exception thrown there becomes a toast naming the link.
 */
package ru.vellavio.championat.presentation.views.lenta.article;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.google.common.base.Strings;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.model.lenta.LentaItemRef;
import ru.vellavio.championat.domain.model.lenta.LentaItemType;
import ru.vellavio.championat.domain.model.match.MatchRef;
import ru.vellavio.championat.domain.model.sport.Sport;
import ru.vellavio.championat.presentation.presenters.lenta.ArticlePresenter;

public class CustomLinkMovementMethod extends LinkMovementMethod {

    private static final String PHOTO_TYPE = "/photo/";
    private static final String MATCH_TYPE = "/match/";
    private static final String ARTICLE_TYPE = "article-";
    private static final String NEWS_TYPE = "news-";

    private final Pattern PHOTO_ID_PATTERN = Pattern.compile("/([0-9]+)/");
    /**
     * Captures the digits just before the html suffix, for example /456.html gives 456.
     */
    private final Pattern MATCH_ID_PATTERN = Pattern.compile("/([0-9]+).html");
    private final Pattern MATCH_SPORT_PATTERN = Pattern.compile("(http|https)://www.championat.com/(.*?)/");

    private ArticlePresenter presenter;
    private Context context;

    public CustomLinkMovementMethod(ArticlePresenter presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }

    @Override
    public boolean onTouchEvent(@NonNull TextView widget, @NonNull Spannable buffer, @NonNull MotionEvent event) {
        //если не нажатие то работаем как раньше
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return defaultOnTouchEvent(widget, buffer, event, "");
        }

        boolean handle = false;
        //по нажатиям перехватываем ссылки на championat.com
        int x = (int) event.getX();
        int y = (int) event.getY();

        // Turns view coordinates into layout coordinates by removing padding and adding the
        // current scroll, so a tap on scrolled text still resolves to the right line and offset.
        x -= widget.getTotalPaddingLeft();
        y -= widget.getTotalPaddingTop();

        x += widget.getScrollX();
        y += widget.getScrollY();

        Layout layout = widget.getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);

        // Only spans covering that exact offset are returned; when several overlap, the first one
        // decides.
        URLSpan[] link = buffer.getSpans(off, off, URLSpan.class);
        if (link.length != 0) {
            String url = link[0].getURL();
            if (url.contains("http://www.championat.com") || url.contains("https://www.championat.com")) {
                handle = true;

                String lentaItemId;
                // The checks run in order article, news, match, so a URL containing both article-
                // and /match/ is treated as an article.
                if (url.contains(ARTICLE_TYPE)) {
                    lentaItemId = getLentaItemId(ARTICLE_TYPE, url);
                    presenter.getRouter().onShowLentaItemDetails(new LentaItemRef("", lentaItemId, LentaItemType.ARTICLE));
                } else if (url.contains(NEWS_TYPE)) {
                    lentaItemId = getLentaItemId(NEWS_TYPE, url);
                    presenter.getRouter().onShowLentaItemDetails(new LentaItemRef("", lentaItemId, LentaItemType.NEWS));
                } else if (url.contains(MATCH_TYPE)) {
                    Sport sport = null;
                    String id = null;

                    Matcher m = MATCH_ID_PATTERN.matcher(url);
                    if (m.find()) {
                        id = m.group(1);
                    }

                    m = MATCH_SPORT_PATTERN.matcher(url);
                    if (m.find()) {
                        sport = Sport.getByName(m.group(2));
                    }

                    // A match link is routed only with a non-empty id and a sport other than null
                    // or Sport.EMPTY; otherwise handle drops back to false and the default
                    // behaviour takes the tap.
                    if (Strings.isNullOrEmpty(id) || sport == null || Sport.EMPTY.equals(sport)) {
                        handle = false;
                    } else {
                        presenter.getRouter().onShowMatchProtocolFragment(new MatchRef("", id, sport));
                    }
                } else {
                    handle = false;
                }
            }

            // Links that were not routed fall back to the default handling, with the URL passed
            // along so a failure toast can show it.
            if (!handle) {
                handle = defaultOnTouchEvent(widget, buffer, event, url);
            }
        } else {
            handle = defaultOnTouchEvent(widget, buffer, event, "");
        }
        return handle;
    }

    /**
     * Any exception from the stock handling is caught and the touch is reported as consumed; the
     * toast shows the could-not-load text, a colon and the URL, which is empty for taps outside a
     * link.
     */
    private boolean defaultOnTouchEvent(TextView widget, Spannable buffer, MotionEvent event, String url) {
        try {
            return super.onTouchEvent(widget, buffer, event);
        } catch (Exception e) {
            presenter.getView().showToast(context.getString(R.string.could_not_load_link) + ":" + url);
            return true;
        }
    }

    /**
     * Cuts the id that follows the type marker, ending at the first dash or else at .html. For
     * .../article-12345-some-title.html the rest is 12345-some-title.html and the id is 12345; for
     * .../news-678.html there is no dash, so .html ends it at 678. If neither delimiter follows,
     * null is returned.
     */
    private String getLentaItemId(String type, String url) {
        String lentaItemId = null;

        if (PHOTO_TYPE.equals(type)) {
            Matcher m = PHOTO_ID_PATTERN.matcher(url);
            if (m.find()) {
                lentaItemId = m.group(1);
            }
        } else {
            int start = url.indexOf(type);
            String result = url.substring(start + type.length());
            int end = result.indexOf("-");
            if (end == -1) {
                end = result.indexOf(".html");
            }

            if (end != -1) {
                lentaItemId = result.substring(0, end);
            }
        }

        return lentaItemId;
    }
}
