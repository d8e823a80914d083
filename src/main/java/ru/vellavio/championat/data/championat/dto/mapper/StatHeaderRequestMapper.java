/*
 * Builds a stat header request from a tour reference, using the tour id and the string form of its
 * sport; a null reference or sport fails on dereference.
 */
package ru.vellavio.championat.data.championat.dto.mapper;

import ru.vellavio.championat.data.championat.dto.request.StatHeaderRequest;
import ru.vellavio.championat.data.common.Mapper;
import ru.vellavio.championat.domain.model.tour.TourRef;

public class StatHeaderRequestMapper implements Mapper<TourRef, StatHeaderRequest> {

    @Override
    public StatHeaderRequest transform(TourRef tourRef) {
        return new StatHeaderRequest(tourRef.getId(), tourRef.getSport().toString());
    }
}
