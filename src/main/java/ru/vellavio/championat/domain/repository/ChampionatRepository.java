package ru.vellavio.championat.domain.repository;

import java.util.List;
import java.util.Map;

import ru.vellavio.championat.domain.model.lenta.Article;
import ru.vellavio.championat.domain.model.lenta.LentaFilter;
import ru.vellavio.championat.domain.model.lenta.LentaItem;
import ru.vellavio.championat.domain.model.lenta.LentaItemRef;
import ru.vellavio.championat.domain.model.lenta.PhotoArticle;
import ru.vellavio.championat.domain.model.lenta.body.Embed;
import ru.vellavio.championat.domain.model.lenta.body.MediaBody;
import ru.vellavio.championat.domain.model.match.Match;
import ru.vellavio.championat.domain.model.match.MatchFilter;
import ru.vellavio.championat.domain.model.match.MatchRef;
import ru.vellavio.championat.domain.model.sport.Sport;
import ru.vellavio.championat.domain.model.sport.SportModel;
import ru.vellavio.championat.domain.model.stat.CalendarStatFilter;
import ru.vellavio.championat.domain.model.stat.StatHeader;
import ru.vellavio.championat.domain.model.stat.StatPlayersFilter;
import ru.vellavio.championat.domain.model.stat.StatPlayersVO;
import ru.vellavio.championat.domain.model.stat.StatTableVO;
import ru.vellavio.championat.domain.model.tags.FilterSubscription;
import ru.vellavio.championat.domain.model.tags.TagFilter;
import ru.vellavio.championat.domain.model.tour.TourRef;
import ru.vellavio.championat.domain.model.tour.TourType;
import ru.vellavio.championat.domain.model.tour.Tournament;

import rx.Observable;

/**
 * Репозиторий для получения данных с сервера Чемпионата
 */
public interface ChampionatRepository {

    /**
     * Получить актуальный список видов спорта
     *
     * @return список видов спорта
     */
    Observable<List<SportModel>> getSports();

    /**
     * Получить список тэгов
     * @param tagFilter описание запроса
     *
     * @return список тэгов
     */
    Observable<FilterSubscription> getTags(TagFilter tagFilter);

    /**
     * Получить список туров(лиг)
     *
     * @return мапа Map<тип тура, список объектов тур>
     */
    Observable<Map<TourType, List<Tournament>>> getTournaments(Sport sportFilter);

    /**
     * Получить турнир с сервера Чемпионата
     *
     * @return турнир
     */
    Observable<Tournament> getTournament(TourRef tourRef);

    /**
     * Получить список DTO объектов составляющих ленту
     *
     * @param filter {@link LentaFilter}, содержащий фильтры
     * @return список элементов ленты
     */
    Observable<List<LentaItem>> getLenta(LentaFilter filter);

    /**
     * Получение HTML содержимого статьи
     *
     * @param articleRef {@link LentaItemRef} информация об элементе ленты
     */
    Observable<Article> getArticle(LentaItemRef articleRef);

    /**
     * Получение HTML содержимого статьи
     *
     * @param articleRef {@link LentaItemRef} информация об элементе ленты
     * @param includePhotos false, если нам не нужны данные об альбомах из статьи
     */
    Observable<Article> getArticle(LentaItemRef articleRef, boolean includePhotos);

    /**
     * Получение информации об одной фотогалерее
     *
     * @param articleRef {@link LentaItemRef} информация об элементе ленты
     */
    Observable<PhotoArticle> getPhoto(LentaItemRef articleRef);

    /**
     * Получить список матчей
     *
     * @param filter {@link MatchFilter}, содержащий фильтры
     * @return список матчей
     */
    Observable<List<Match>> getMatches(MatchFilter filter);

    /**
     * Получить один матч
     *
     * @param matchRef {@link MatchRef}, содержащий id и sport
     * @return матч
     */
    Observable<Match> getMatch(MatchRef matchRef);

    /**
     * Получение заголовков для таблиц статистики
     * @param tourRef пара id и спорт
     */
    Observable<List<StatHeader>> getStatHeaders(TourRef tourRef);

    /**
     * Получение списка матчей для таблицы cтатистики календарь
     * @param calendarFilter фильтр
     */
    Observable<List<Match>> getStatMatch(CalendarStatFilter calendarFilter);

    /**
     * Получение данных для таблицы статистики
     *
     * @param tourRef пара id и спорт
     */
    Observable<StatTableVO> getStatTable(TourRef tourRef);

    /**
     * Получение данных для таблицы статистики игроков
     *
     * @param filter фильтр
     */
    Observable<List<StatPlayersVO>> getStatPlayers(StatPlayersFilter filter);

    /**
     * Получает данные для создания фотогалереи внутри статьи
     * @return Observable с объектом фотогалереи
     */
    Observable<Embed> getEmbed(MediaBody mediaBody);

    /**
     * Обновляет данные для создания фотогалереи внутри статьи и возвращает пустой Observable.
     * @return Observable Void
     */
    Observable<Void> updateEmbed(MediaBody mediaBody);

}
