/*
 * Builds every DTO-to-domain mapper once in the constructor and hands them out as RxJava Func1
 * objects. Content-block mappers are gathered in a map keyed by the block's type string and given
 * to ArticleMapper. Bookmark mappers for each BookmarkType are gathered into two maps, one per
 * direction, and given to BookmarkMapper and BookmarkDtoMapper. Each getter returns a new
 * anonymous Func1 whose call delegates to the mapper held in a final field, so all Funcs from one
 * factory share the same mapper instances.
 */
package ru.vellavio.championat.data.championat.dto;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.vellavio.championat.data.championat.MapperFactory;
import ru.vellavio.championat.data.championat.dto.article.BaseEmbed;
import ru.vellavio.championat.data.championat.dto.article.Content;
import ru.vellavio.championat.data.championat.dto.mapper.ArticleBodyOembedMapper;
import ru.vellavio.championat.data.championat.dto.mapper.ArticleMapper;
import ru.vellavio.championat.data.championat.dto.mapper.EmbedMapper;
import ru.vellavio.championat.data.championat.dto.mapper.LentaMapper;
import ru.vellavio.championat.data.championat.dto.mapper.MatchMapper;
import ru.vellavio.championat.data.championat.dto.mapper.ProtocolMatchMapper;
import ru.vellavio.championat.data.championat.dto.mapper.SportsMapper;
import ru.vellavio.championat.data.championat.dto.mapper.StatHeadersMapper;
import ru.vellavio.championat.data.championat.dto.mapper.StatPlayersMapper;
import ru.vellavio.championat.data.championat.dto.mapper.StatTableMapper;
import ru.vellavio.championat.data.championat.dto.mapper.TagsMapper;
import ru.vellavio.championat.data.championat.dto.mapper.TourMapper;
import ru.vellavio.championat.data.championat.dto.mapper.article.AzubuMapper;
import ru.vellavio.championat.data.championat.dto.mapper.article.ChampionatVideoMapper;
import ru.vellavio.championat.data.championat.dto.mapper.article.DailymotionMapper;
import ru.vellavio.championat.data.championat.dto.mapper.article.FacebookMapper;
import ru.vellavio.championat.data.championat.dto.mapper.article.InstagramMapper;
import ru.vellavio.championat.data.championat.dto.mapper.article.KhlMapper;
import ru.vellavio.championat.data.championat.dto.mapper.article.NhlMapper;
import ru.vellavio.championat.data.championat.dto.mapper.article.PhotoMapper;
import ru.vellavio.championat.data.championat.dto.mapper.article.QuoteMapper;
import ru.vellavio.championat.data.championat.dto.mapper.article.RutubeMapper;
import ru.vellavio.championat.data.championat.dto.mapper.article.SoundCloudMapper;
import ru.vellavio.championat.data.championat.dto.mapper.article.TextMapper;
import ru.vellavio.championat.data.championat.dto.mapper.article.Tv1Mapper;
import ru.vellavio.championat.data.championat.dto.mapper.article.TwitchMapper;
import ru.vellavio.championat.data.championat.dto.mapper.article.TwitterMapper;
import ru.vellavio.championat.data.championat.dto.mapper.article.VkontakteMapper;
import ru.vellavio.championat.data.championat.dto.mapper.article.YouTubeMapper;
import ru.vellavio.championat.data.championat.dto.mapper.bookamark.BookmarkDtoMapper;
import ru.vellavio.championat.data.championat.dto.mapper.bookamark.BookmarkMapper;
import ru.vellavio.championat.data.championat.dto.mapper.bookamark.LentaBookmarkDtoMapper;
import ru.vellavio.championat.data.championat.dto.mapper.bookamark.LentaBookmarkMapper;
import ru.vellavio.championat.data.championat.dto.mapper.bookamark.MatchBookmarkDtoMapper;
import ru.vellavio.championat.data.championat.dto.mapper.bookamark.MatchBookmarkMapper;
import ru.vellavio.championat.data.common.Mapper;
import ru.vellavio.championat.domain.model.bookmark.Bookmark;
import ru.vellavio.championat.domain.model.lenta.Article;
import ru.vellavio.championat.domain.model.lenta.LentaItem;
import ru.vellavio.championat.domain.model.lenta.PhotoArticle;
import ru.vellavio.championat.domain.model.lenta.body.ArticleBody;
import ru.vellavio.championat.domain.model.lenta.body.Embed;
import ru.vellavio.championat.domain.model.match.Match;
import ru.vellavio.championat.domain.model.sport.SportModel;
import ru.vellavio.championat.domain.model.stat.StatHeader;
import ru.vellavio.championat.domain.model.stat.StatPlayersVO;
import ru.vellavio.championat.domain.model.stat.StatTableVO;
import ru.vellavio.championat.domain.model.tags.FilterSubscription;
import ru.vellavio.championat.domain.model.tour.TourType;
import ru.vellavio.championat.domain.model.tour.Tournament;

import rx.functions.Func1;

public class DtoMapperFactory implements MapperFactory {

    /**
     * Content-block type string to the mapper that turns that block into an ArticleBody; a HashMap
     * lookup of a type with no entry gives null.
     */
    private final Map<String, Mapper<? extends Content, ? extends ArticleBody>> articleContentMapper = new HashMap<>();
    /**
     * BookmarkType string to the mapper from that subclass of BookmarkDto to a domain Bookmark.
     */
    private final Map<String, Mapper> bookmarkMappers;
    /**
     * Reverse direction of bookmarkMappers: BookmarkType string to the mapper from a Bookmark back
     * to a BookmarkDto.
     */
    private final Map<String, Mapper> bookmarkDtoMappers;
    //mappers
    private final Mapper<List<LentaDto>, List<LentaItem>> lentaMapper;
    private final Mapper<SportsHolder, List<SportModel>> sportsMapper;
    private final Mapper<ArticleDto, Article> articleMapper;
    private final Mapper<List<PhotoDto>, PhotoArticle> photoMapper;
    /**
     * Holds MatchMapper, which turns the MatchesHolder list response into a list of matches; the
     * field is named for scores, not matches.
     */
    private final Mapper<MatchesHolder, List<Match>> scoreMapper;
    /**
     * Holds ProtocolMatchMapper for the protocol response of a single match.
     */
    private final Mapper<MatchProtocolHolder, Match> matchMapper;
    /**
     * Both tour fields are backed by TourMapper: the outer class groups tournaments by TourType,
     * and its nested TourSingleMapper yields one Tournament.
     */
    private final Mapper<TourData, Map<TourType, List<Tournament>>> tourMapper;
    private final Mapper<TourData, Tournament> tourSingleMapper;
    private final Mapper<StatTableDto, StatTableVO> statTableMapper;
    private final Mapper<StatPlayersDto, List<StatPlayersVO>> statPlayersMapper;
    private final Mapper<StatHeaderDto, List<StatHeader>> statPlayerHeadersMapper;
    private final Mapper<TagsHolder,List<FilterSubscription>> tagsMapper;
    private final Mapper<BaseEmbed,Embed> embedMapper;
    private final Mapper<ArticleBody, Embed> articleBodyEmbedMapper;
    private final Mapper<BookmarkDto, Bookmark> bookmarkMapper;
    private final Mapper<Bookmark, BookmarkDto> bookmarkDtoMapper;

    public DtoMapperFactory() {
        // Keys are the type strings of article content blocks; every entry is put here before
        // ArticleMapper receives the map, so the map is complete whether ArticleMapper reads it at
        // once or later.
        articleContentMapper.put("text", new TextMapper());
        articleContentMapper.put("quote", new QuoteMapper());
        articleContentMapper.put("twitter", new TwitterMapper());
        articleContentMapper.put("facebook", new FacebookMapper());
        articleContentMapper.put("instagram", new InstagramMapper());
        articleContentMapper.put("vk", new VkontakteMapper());
        articleContentMapper.put("video", new ChampionatVideoMapper());
        articleContentMapper.put("rutube", new RutubeMapper());
        articleContentMapper.put("youtube", new YouTubeMapper());
        articleContentMapper.put("soundcloud", new SoundCloudMapper());
        articleContentMapper.put("dailymotion", new DailymotionMapper());
        articleContentMapper.put("instagram", new InstagramMapper());
        articleContentMapper.put("twitch", new TwitchMapper());
        articleContentMapper.put("1tv", new Tv1Mapper());
        articleContentMapper.put("khl", new KhlMapper());
        articleContentMapper.put("nhl", new NhlMapper());
        articleContentMapper.put("azubu", new AzubuMapper());
        articleContentMapper.put("photo", new PhotoMapper());

        // Keyed by the same BookmarkType constants that LentaBookmarkDto and MatchBookmarkDto pass
        // to BookmarkDto, so getType() of either subclass matches one key.
        bookmarkMappers = new HashMap<>();
        bookmarkMappers.put(BookmarkType.MATCH, new MatchBookmarkMapper());
        bookmarkMappers.put(BookmarkType.LENTA, new LentaBookmarkMapper());

        // Same keys as bookmarkMappers, for the Bookmark-to-BookmarkDto direction.
        bookmarkDtoMappers = new HashMap<>();
        bookmarkDtoMappers.put(BookmarkType.MATCH, new MatchBookmarkDtoMapper());
        bookmarkDtoMappers.put(BookmarkType.LENTA, new LentaBookmarkDtoMapper());

        lentaMapper = new LentaMapper();
        sportsMapper = new SportsMapper();
        // Takes the content-block map filled above; it is the only mapper here given
        // articleContentMapper.
        articleMapper = new ArticleMapper(articleContentMapper);
        // Fully qualified because the PhotoMapper from the mapper.article package is imported for
        // the photo content block; this one maps a List of PhotoDto into one PhotoArticle.
        photoMapper = new ru.vellavio.championat.data.championat.dto.mapper.PhotoMapper();
        scoreMapper = new MatchMapper();
        matchMapper = new ProtocolMatchMapper();
        tourMapper = new TourMapper();
        // Shares the TourData input with tourMapper but returns a single Tournament instead of a
        // map by TourType.
        tourSingleMapper = new TourMapper.TourSingleMapper();
        statTableMapper = new StatTableMapper();
        statPlayersMapper = new StatPlayersMapper();
        statPlayerHeadersMapper = new StatHeadersMapper();
        tagsMapper = new TagsMapper();
        embedMapper = new EmbedMapper();
        articleBodyEmbedMapper = new ArticleBodyOembedMapper();

        // Built last, after both bookmark maps hold their two entries.
        bookmarkMapper = new BookmarkMapper(bookmarkMappers);
        bookmarkDtoMapper = new BookmarkDtoMapper(bookmarkDtoMappers);

    }

    /**
     * Each getter creates a fresh Func1 per call, usable with Rx operators such as map; the Func1
     * is an inner class reading the factory's mapper field, so every call goes to the one instance
     * made in the constructor.
     */
    @Override
    public Func1<List<LentaDto>, List<LentaItem>> getLentaMapper() {
        return new Func1<List<LentaDto>, List<LentaItem>>() {
            @Override
            public List<LentaItem> call(List<LentaDto> dtoList) {
                return lentaMapper.transform(dtoList);
            }
        };
    }


    /**
     * Delegates to ArticleMapper, the mapper that holds the content-block map keyed by type
     * string.
     */
    @Override
    public Func1<ArticleDto, Article> getArticleMapper() {
        return new Func1<ArticleDto, Article>() {
            @Override
            public Article call(ArticleDto articleDto) {
                return articleMapper.transform(articleDto);
            }
        };
    }

    /**
     * Goes through the PhotoDto-list mapper, not the content-block PhotoMapper, turning a list of
     * photo entries into one PhotoArticle.
     */
    @Override
    public Func1<List<PhotoDto>, PhotoArticle> getPhotoMapper() {
        return new Func1<List<PhotoDto>, PhotoArticle>() {
            @Override
            public PhotoArticle call(List<PhotoDto> dtoList) {
                return photoMapper.transform(dtoList);
            }
        };
    }

    /**
     * Uses scoreMapper, which holds MatchMapper, for a MatchesHolder list response.
     */
    @Override
    public Func1<MatchesHolder, List<Match>> getMatchesMapper() {
        return new Func1<MatchesHolder, List<Match>>() {

            @Override
            public List<Match> call(MatchesHolder matchesHolder) {
                return scoreMapper.transform(matchesHolder);
            }
        };
    }

    /**
     * Uses matchMapper, which holds ProtocolMatchMapper, for one match's protocol.
     */
    @Override
    public Func1<MatchProtocolHolder, Match> getMatchProtocolMapper() {
        return new Func1<MatchProtocolHolder, Match>() {
            @Override
            public Match call(MatchProtocolHolder matchProtocolHolder) {
                return matchMapper.transform(matchProtocolHolder);
            }
        };
    }

    /**
     * The three stat getters each wrap their own mapper: the table DTO becomes one StatTableVO,
     * while the players and header DTOs become lists.
     */
    @Override
    public Func1<StatTableDto, StatTableVO> getStatTableMapper() {
        return new Func1<StatTableDto, StatTableVO>() {
            @Override
            public StatTableVO call(StatTableDto dtoList) {
                return statTableMapper.transform(dtoList);
            }
        };
    }

    @Override
    public Func1<StatPlayersDto, List<StatPlayersVO>> getStatPlayersMapper() {
        return new Func1<StatPlayersDto, List<StatPlayersVO>>() {
            @Override
            public List<StatPlayersVO> call(StatPlayersDto dtoList) {
                return statPlayersMapper.transform(dtoList);
            }
        };
    }


    @Override
    public Func1<StatHeaderDto, List<StatHeader>> getStatPlayerHeadersMapper() {
        return new Func1<StatHeaderDto, List<StatHeader>>() {
            @Override
            public List<StatHeader> call(StatHeaderDto dto) {
                return statPlayerHeadersMapper.transform(dto);
            }
        };
    }

    /**
     * Groups tournaments by TourType via TourMapper; getTournamentSingleMapper below takes the
     * same TourData but returns one Tournament.
     */
    @Override
    public Func1<TourData, Map<TourType, List<Tournament>>> getTournamentMapper() {
        return new Func1<TourData, Map<TourType, List<Tournament>>>() {

            @Override
            public Map<TourType, List<Tournament>> call(TourData dtoList) {
                return tourMapper.transform(dtoList);
            }
        };
    }

    @Override
    public Func1<TourData, Tournament> getTournamentSingleMapper() {
        return new Func1<TourData, Tournament>() {
            @Override
            public Tournament call(TourData tourData) {
                return tourSingleMapper.transform(tourData);
            }
        };
    }

    /**
     * The SportsHolder response becomes a list of SportModel through SportsMapper.
     */
    @Override
    public Func1<SportsHolder, List<SportModel>> getSportsMapper() {
        return new Func1<SportsHolder, List<SportModel>>() {
            @Override
            public List<SportModel> call(SportsHolder dtoList) {
                return sportsMapper.transform(dtoList);
            }
        };
    }

    /**
     * The TagsHolder response becomes a list of FilterSubscription through TagsMapper.
     */
    @Override
    public Func1<TagsHolder, List<FilterSubscription>> getTagsMapper() {
        return new Func1<TagsHolder, List<FilterSubscription>>() {
            @Override
            public List<FilterSubscription> call(TagsHolder dtoList) {
                return tagsMapper.transform(dtoList);
            }
        };
    }

    /**
     * Maps a parsed BaseEmbed DTO to a domain Embed via EmbedMapper.
     */
    @Override
    public Func1<BaseEmbed, Embed> getEmbedMapper() {
        return new Func1<BaseEmbed, Embed>() {

            @Override
            public Embed call(BaseEmbed embed) {
                return embedMapper.transform(embed);
            }
        };
    }

    /**
     * Maps an already-mapped ArticleBody to an Embed via ArticleBodyOembedMapper, so its input is
     * a domain body rather than a DTO.
     */
    @Override
    public Func1<ArticleBody, Embed> getArticleBodyEmbedMapper() {
        return new Func1<ArticleBody, Embed>() {
            @Override
            public Embed call(ArticleBody articleBody) {
                return articleBodyEmbedMapper.transform(articleBody);
            }
        };
    }

    /**
     * Delegates to BookmarkMapper, built over the type-keyed map of DTO-to-domain mappers.
     */
    @Override
    public Func1<BookmarkDto, Bookmark> getBookmarkMapper() {
        return new Func1<BookmarkDto, Bookmark>() {
            @Override
            public Bookmark call(BookmarkDto bookmarkDto) {
                return bookmarkMapper.transform(bookmarkDto);
            }
        };
    }

    /**
     * Inverse of getBookmarkMapper, built over the map of domain-to-DTO mappers.
     */
    @Override
    public Func1<Bookmark, BookmarkDto> getBookmarkDtoMapper() {
        return new Func1<Bookmark, BookmarkDto>() {
            @Override
            public BookmarkDto call(Bookmark bookmark) {
                return bookmarkDtoMapper.transform(bookmark);
            }
        };
    }

}
