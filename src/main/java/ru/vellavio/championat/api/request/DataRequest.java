/*
 * Wraps one HTTPHelper, built from a RequestBuilder, and turns the string it returns into value
 * objects through a separate parser for each kind of data. Most getters then write the parsed
 * result into the DBHelper singleton, keyed by tournament, category or id. The article, photo and
 * video getters first try that cache and go to the network only when it has nothing or the caller
 * asks to skip it. Parser and storage exceptions propagate to the caller.
 */
package ru.vellavio.championat.api.request;

import android.content.Context;

import java.util.List;
import java.util.Map;

import ru.vellavio.championat.api.HTTPHelper;
import ru.vellavio.championat.api.parser.ArticleParser;
import ru.vellavio.championat.api.parser.CountsParser;
import ru.vellavio.championat.api.parser.LentaParser;
import ru.vellavio.championat.api.parser.MainParser;
import ru.vellavio.championat.api.parser.MatchParser;
import ru.vellavio.championat.api.parser.PhotoParser;
import ru.vellavio.championat.api.parser.ScoreParser;
import ru.vellavio.championat.api.parser.StatCalendarParser;
import ru.vellavio.championat.api.parser.StatPlayersParser;
import ru.vellavio.championat.api.parser.StatTableParser;
import ru.vellavio.championat.api.parser.TagsParser;
import ru.vellavio.championat.api.parser.ToursParser;
import ru.vellavio.championat.api.parser.VideoParser;
import ru.vellavio.championat.data.DBHelper;
import ru.vellavio.championat.data.vo.ArticleVO;
import ru.vellavio.championat.data.vo.CountVO;
import ru.vellavio.championat.data.vo.FullMatchVO;
import ru.vellavio.championat.data.vo.LentaVO;
import ru.vellavio.championat.data.vo.MainVO;
import ru.vellavio.championat.data.vo.MatchVO;
import ru.vellavio.championat.data.vo.PhotoVO;
import ru.vellavio.championat.data.vo.ScoreTourVO;
import ru.vellavio.championat.data.vo.StatMatchVO;
import ru.vellavio.championat.data.vo.StatPlayersVO;
import ru.vellavio.championat.data.vo.StatTableVO;
import ru.vellavio.championat.data.vo.TagVO;
import ru.vellavio.championat.data.vo.TourVO;
import ru.vellavio.championat.data.vo.VideoVO;

public class DataRequest {

    /**
     * Every getter below takes its input string from this one helper, which is built from the
     * builder given to the constructor.
     */
    private HTTPHelper httpHelper;

    public DataRequest(RequestBuilder data) {
        this.httpHelper = new HTTPHelper(data, "Android", "YOUR_API_SECRET");
    }

    // ----------------- public methods ------------------------------------------------------------
    public List<LentaVO> getLenta(Context context, boolean addDirectLink, String tid) throws Exception {
        final List<LentaVO> res = new LentaParser().get(httpHelper.get(), context, addDirectLink);
        // The list is stored under tid even when it is empty, unlike the tours, calendar and
        // players getters, which skip storage for a null or empty result.
        DBHelper.getInstance(context).putLenta(res, tid);
        return res;
    }

    public MainVO getMain(Context context) throws Exception {
        final MainVO main = new MainParser().get(context, httpHelper.get());
        if (main != null) {
            // Stamps the cached main page with the current time in milliseconds; a null parse
            // skips putMain, so whatever was stored before stays as it was.
            DBHelper.getInstance(context).putMain(main, System.currentTimeMillis());
        }
        return main;
    }

    public Map<ScoreTourVO, List<MatchVO>> getScores() throws Exception {
        // Matches come back grouped by tour; the cache is not touched.
        return new ScoreParser().get(httpHelper.get());
    }

    public ArticleVO getArticle(Context context, String id) throws Exception {
        return getArticle(context, id, false);
    }

    public ArticleVO getArticle(Context context, String id, boolean isCacheIgnored) throws Exception {
        // With isCacheIgnored false, a cached article for id short-circuits the request. The id is
        // used only for this lookup; the fetched article comes from the helper's body, not from
        // id.
        ArticleVO article = isCacheIgnored ? null : DBHelper.getInstance(context).getArticle(id);
        if (article == null) {
            article = new ArticleParser().get(context, httpHelper.get());
            // A fresh result is written back even when the cache was bypassed, so a forced reload
            // also refreshes the stored copy.
            DBHelper.getInstance(context).putArticle(article);
        }
        return article;
    }

    public PhotoVO getPhotos(Context context, String id) throws Exception {
        return getPhotos(context, id, false);
    }

    public PhotoVO getPhotos(Context context, String id, boolean isCacheIgnored) throws Exception {
        // Same cache-then-network order as getArticle: a non-null cached entry for id wins unless
        // isCacheIgnored is true.
        PhotoVO photos = isCacheIgnored ? null : DBHelper.getInstance(context).getPhotos(id);
        if (photos == null) {
            photos = new PhotoParser().get(context, httpHelper.get());
            DBHelper.getInstance(context).putPhotos(photos);
        }
        return photos;
    }

    public VideoVO getVideos(Context context, String id) throws Exception {
        return getVideos(context, id, false);
    }

    public VideoVO getVideos(Context context, String id, boolean isCacheIgnored) throws Exception {
        // Same pattern again, except that the video parser is given no Context.
        VideoVO videos = isCacheIgnored ? null : DBHelper.getInstance(context).getVideos(id);
        if (videos == null) {
            videos = new VideoParser().get(httpHelper.get());
            DBHelper.getInstance(context).putVideos(videos);
        }
        return videos;
    }

    public List<MatchVO> getScoresPlain(String sportUrl) throws Exception {
        // sportUrl is passed to the parser together with the body; nothing is cached.
        return new ScoreParser().getPlain(httpHelper.get(), sportUrl);
    }

    public FullMatchVO getMatch(Context context) throws Exception {
        // Match details and tags go straight from parser to caller without caching.
        return new MatchParser().get(context, httpHelper.get());
    }

    public List<TagVO> getTags(Context context) throws Exception {
        return new TagsParser().get(context, httpHelper.get());
    }

    public List<TourVO> getTours(Context context, String cat, String club) throws Exception {
        List<TourVO> tours = new ToursParser().get(context, httpHelper.get());
        // For a null or empty result putTours is not called, so whatever is stored for this cat
        // and club pair stays as it was.
        if (tours != null && tours.size() > 0) {
            DBHelper.getInstance(context).putTours(tours, cat, club);
        }
        return tours;
    }

    public List<StatMatchVO> getCalendar(Context context, String tid) throws Exception {
        List<StatMatchVO> calendar = new StatCalendarParser().get(context, httpHelper.get());
        if (calendar != null && calendar.size() > 0) {
            DBHelper.getInstance(context).putCalendar(tid, calendar);
        }
        return calendar;
    }

    public StatTableVO getStatTable(Context context, String tid) throws Exception {
        StatTableVO statTable = new StatTableParser().get(context, httpHelper.get());
        if (statTable != null) {
            DBHelper.getInstance(context).putStatTable(tid, statTable);
        }
        return statTable;
    }

    public List<StatPlayersVO> getStatPlayers(Context context, String tid, String type) throws Exception {
        List<StatPlayersVO> players = new StatPlayersParser().get(context, httpHelper.get(), type);
        if (players != null && players.size() > 0) {
            // Stored under both tid and type, so each player statistic type of a tournament has
            // its own entry.
            DBHelper.getInstance(context).putStatPlayers(tid, type, players);
        }
        return players;
    }

    /**
     * Counts are returned uncached.
     */
    public List<CountVO> getCounts() throws Exception {
        return new CountsParser().get(httpHelper.get());
    }

    /**
     * Returns the helper's raw string without parsing or caching; unlike the other getters, it
     * declares no checked exception.
     */
    public String getBody() {
        return this.httpHelper.get();
    }
}
