/*
 * Handles taps on links inside a TextView: links to the app's own site open in-app screens through
 * the presenter's router, and all other taps go to the standard LinkMovementMethod. On finger-up,
 * the touch point becomes a character offset, and the URL of the first URLSpan at that offset is
 * sorted by the substrings it contains. Article and news ids are cut out of the URL text, while
 * the match id and sport come from regexes. Each fallback goes through defaultOnTouchEvent, which
 * turns an exception from the platform link handling into a toast naming the URL.
 */
package ru.vellavio.championat.presentation.utils;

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

    /**
     * Captures the first all-digit path segment, e.g. ".../photo/12345/" gives "12345".
     */
    private final Pattern PHOTO_ID_PATTERN = Pattern.compile("/([0-9]+)/");
    /**
     * Group 1 is the digits just before ".html", e.g. ".../match/987654.html" gives "987654".
     */
    private final Pattern MATCH_ID_PATTERN = Pattern.compile("/([0-9]+).html");
    private final Pattern MATCH_SPORT_PATTERN = Pattern.compile("(http|https)://www.championat.com/(.*?)/");

    private ArticlePresenter presenter;
    private Context context;

    /**
     * These markers are tested with contains, and article is checked before news, so a URL holding
     * both counts as an article.
     */
    private static final String ARTICLE_TYPE = "article-";
    private static final String NEWS_TYPE = "news-";
    private static final String PHOTO_TYPE = "/photo/";
    private static final String MATCH_TYPE = "/match/";

    public CustomLinkMovementMethod(ArticlePresenter presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }

    @Override
    public boolean onTouchEvent(@NonNull TextView widget, @NonNull Spannable buffer, @NonNull MotionEvent event) {
        // Only finger-up opens a link, and other actions go to the platform so it can keep its own
        // handling of them.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return defaultOnTouchEvent(widget, buffer, event, "");
        }

        int x = (int) event.getX();
        int y = (int) event.getY();

        // Event coordinates are relative to the view, so removing padding and adding scroll turns
        // them into the layout coordinates that getLineForVertical and getOffsetForHorizontal
        // expect.
        x -= widget.getTotalPaddingLeft();
        y -= widget.getTotalPaddingTop();

        x += widget.getScrollX();
        y += widget.getScrollY();

        Layout layout = widget.getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);

        // Only the first span is used if several cover the tapped offset.
        URLSpan link[] = buffer.getSpans(off, off, URLSpan.class);
        if (link.length == 0) {
            return defaultOnTouchEvent(widget, buffer, event, "");
        }

        String url = link[0].getURL();
        // The URL is passed on so that a failure toast can show it.
        if (!url.contains("http://www.championat.com") && !url.contains("https://www.championat.com")) {
            return defaultOnTouchEvent(widget, buffer, event, url);
        }
        if (url.contains(ARTICLE_TYPE)) {
            // The id is null when neither "-" nor ".html" follows the marker.
            presenter.getRouter().onShowLentaItemDetails(new LentaItemRef("", getLentaItemId(ARTICLE_TYPE, url), LentaItemType.ARTICLE));
            return true;
        } else if (url.contains(NEWS_TYPE)) {
            presenter.getRouter().onShowLentaItemDetails(new LentaItemRef("", getLentaItemId(NEWS_TYPE, url), LentaItemType.NEWS));
            return true;
        } else if (url.contains(MATCH_TYPE)){
            String matchId = null;
            Sport matchSport = null;
            Matcher matchMatcher = MATCH_ID_PATTERN.matcher(url);
            if(matchMatcher.find()) matchId = matchMatcher.group(1);
            matchMatcher = MATCH_SPORT_PATTERN.matcher(url);
            if(matchMatcher.find()) matchSport = Sport.getByName(matchMatcher.group(2));
            // A match screen opens only when both the id and a non-EMPTY sport were found;
            // otherwise the link falls through to the default handler.
            if(!Strings.isNullOrEmpty(matchId) && matchSport  != null && !Sport.EMPTY.equals(matchSport)) {
                presenter.getRouter().onShowMatchProtocolFragment(new MatchRef("", matchId, matchSport));
                return true;
            }
        }
        // Also reached by site links that match no known marker.
        return defaultOnTouchEvent(widget, buffer, event, url);

    }

    private boolean defaultOnTouchEvent(TextView widget, Spannable buffer, MotionEvent event, String url) {
        // Starts as true so that a throwing super call still reports the event as consumed.
        boolean touchHandled = true;
        try {
            touchHandled = super.onTouchEvent(widget, buffer, event);
        } catch (Exception e) {
            // For a tap that is not on a link, url is empty and the toast ends in ":".
            presenter.getView().showToast(context.getString(R.string.could_not_load_link) + ":" + url);
        }
        return touchHandled;
    }


    /**
     * Returns null when the photo regex finds nothing, or when the rest of the URL has neither "-"
     * nor ".html".
     */
    private String getLentaItemId(String type, String url) {
        String itemId = null;
        if (PHOTO_TYPE.equals(type)) {
            Matcher photoMatcher = PHOTO_ID_PATTERN.matcher(url);
            if (photoMatcher.find()) itemId = photoMatcher.group(1);
        } else {
            // id follows the type prefix and ends at the next "-" or ".html"
            int start = url.indexOf(type);
            // E.g. "article-" in ".../article-12345-title.html" leaves "12345-title.html", which
            // is cut at "-" to "12345", and "news-678.html" has no dash, so it is cut at ".html"
            // to "678".
            String url_id_str = url.substring(start + type.length());
            int end = url_id_str.indexOf("-");
            if (end == -1) {
                end = url_id_str.indexOf(".html");
            }
            if (end != -1) {
                itemId = url_id_str.substring(0, end);
            }
        }
        return itemId;
    }
}
