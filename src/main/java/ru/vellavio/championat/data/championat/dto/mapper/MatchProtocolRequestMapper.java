/*
 * Builds a MatchProtocolRequest from a non-null MatchRef: a non-empty uid is sent alone with a
 * null sport, otherwise the match id goes with the sport name.
 */
package ru.vellavio.championat.data.championat.dto.mapper;

import com.google.common.base.Strings;

import ru.vellavio.championat.data.championat.dto.request.MatchProtocolRequest;
import ru.vellavio.championat.data.common.Mapper;
import ru.vellavio.championat.data.common.Validate;
import ru.vellavio.championat.domain.model.match.MatchRef;

public class MatchProtocolRequestMapper implements Mapper<MatchRef, MatchProtocolRequest> {

    @Override
    public MatchProtocolRequest transform(MatchRef ref) {
        return Strings.isNullOrEmpty(ref.getUid())
                ? createRequestWithSportCheck(ref) : new MatchProtocolRequest(ref.getUid(), null);
    }

    /**
     * Id and sport are checked with Validate.notNull, since the request uses both, the sport by
     * its toString value.
     */
    private MatchProtocolRequest createRequestWithSportCheck(MatchRef ref) {
        Validate.notNull(ref.getId(), "Match id can't be null");
        Validate.notNull(ref.getSport(), "Sport can't be null");
        return new MatchProtocolRequest(ref.getId(), ref.getSport().toString());
    }
}
