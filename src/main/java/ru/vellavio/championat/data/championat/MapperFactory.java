/*
 * Supplies the RxJava Func1 converters that turn data-layer DTOs into domain models, typically
 * passed to Observable.map after a ChampionatDataStore call. Most mappers go one way, from a DTO
 * or holder to a domain object or list. The bookmark pair goes both ways, so bookmarks can be
 * written as DTOs and read back.
 */
package ru.vellavio.championat.data.championat;

import java.util.List;
import java.util.Map;

import ru.vellavio.championat.data.championat.dto.ArticleDto;
import ru.vellavio.championat.data.championat.dto.BookmarkDto;
import ru.vellavio.championat.data.championat.dto.LentaDto;
import ru.vellavio.championat.data.championat.dto.MatchProtocolHolder;
import ru.vellavio.championat.data.championat.dto.MatchesHolder;
import ru.vellavio.championat.data.championat.dto.PhotoDto;
import ru.vellavio.championat.data.championat.dto.SportsHolder;
import ru.vellavio.championat.data.championat.dto.StatHeaderDto;
import ru.vellavio.championat.data.championat.dto.StatPlayersDto;
import ru.vellavio.championat.data.championat.dto.StatTableDto;
import ru.vellavio.championat.data.championat.dto.TagsHolder;
import ru.vellavio.championat.data.championat.dto.TourData;
import ru.vellavio.championat.data.championat.dto.article.BaseEmbed;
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

public interface MapperFactory {

    Func1<SportsHolder, List<SportModel>> getSportsMapper();

    Func1<List<LentaDto>, List<LentaItem>> getLentaMapper();

    Func1<List<PhotoDto>, PhotoArticle> getPhotoMapper();

    Func1<MatchesHolder, List<Match>> getMatchesMapper();

    Func1<MatchProtocolHolder, Match> getMatchProtocolMapper();

    Func1<BaseEmbed, Embed> getEmbedMapper();

    Func1<ArticleDto, Article> getArticleMapper();

    /**
     * Unlike its neighbours, this one maps from a domain ArticleBody, not from a DTO, to the Embed
     * model that getEmbedMapper also produces.
     */
    Func1<ArticleBody, Embed> getArticleBodyEmbedMapper();

    /**
     * getBookmarkDtoMapper and getBookmarkMapper are inverse directions over the same two types.
     */
    Func1<Bookmark, BookmarkDto> getBookmarkDtoMapper();

    Func1<BookmarkDto, Bookmark> getBookmarkMapper();

    Func1<StatPlayersDto, List<StatPlayersVO>> getStatPlayersMapper();

    Func1<StatHeaderDto, List<StatHeader>> getStatPlayerHeadersMapper();

    /**
     * getTournamentSingleMapper and getTournamentMapper read the same TourData. This one yields
     * one Tournament, while getTournamentMapper groups tournaments into lists keyed by TourType.
     */
    Func1<TourData, Tournament> getTournamentSingleMapper();

    Func1<TourData, Map<TourType, List<Tournament>>> getTournamentMapper();

    Func1<StatTableDto, StatTableVO> getStatTableMapper();

    Func1<TagsHolder, List<FilterSubscription>> getTagsMapper();

}
