package ru.vellavio.championat.domain.repository;

import java.util.List;

import ru.vellavio.championat.domain.model.match.MatchFilter;
import ru.vellavio.championat.domain.model.match.MatchRef;
import ru.vellavio.championat.domain.model.olympic.OlympicMatch;
import ru.vellavio.championat.domain.model.olympic.OlympicMatchProtocol;
import ru.vellavio.championat.domain.model.olympic.OlympicMedal;

import rx.Observable;

/**
 * Репозиторий для получения олимпийских данных
 */
public interface OlympicRepository {

    /**
     * Получить таблицу медалей
     */
    Observable<List<OlympicMedal>> getOlympicMedals();

    /**
     * Получить список олимпийских матчей
     * @param filter {@link MatchFilter}, содержащий фильтры
     * @return список матчей
     */
    Observable<List<OlympicMatch>> getOlympicMatches(MatchFilter filter);

    /**
     * Получить информацию об одном матче
     * @param matchRef {@link MatchRef} содержит id и sport
     * @return информация об олимпийском матче
     */
    Observable<OlympicMatchProtocol> getOlympicMatchProtocol(MatchRef matchRef);

}
