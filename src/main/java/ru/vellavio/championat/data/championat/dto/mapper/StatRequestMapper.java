/*
 * Builds a players-stat request from a filter, taking the tour id, the sport string and the stat
 * type.
 */
package ru.vellavio.championat.data.championat.dto.mapper;

import ru.vellavio.championat.data.championat.dto.request.PlayersStatRequest;
import ru.vellavio.championat.data.common.Mapper;
import ru.vellavio.championat.data.common.Validate;
import ru.vellavio.championat.domain.model.stat.StatPlayersFilter;

public class StatRequestMapper implements Mapper<StatPlayersFilter, PlayersStatRequest> {

    @Override
    public PlayersStatRequest transform(StatPlayersFilter filter) {
        // Both checks run before the tour reference and type are dereferenced to build the
        // request.
        Validate.notNull(filter.getTourRef(), "tour ref must be not null");
        Validate.notNull(filter.getType(), "type must be not null");

        return new PlayersStatRequest(filter.getTourRef().getId(), filter.getTourRef().getSport().toString(), filter.getType());
    }
}
