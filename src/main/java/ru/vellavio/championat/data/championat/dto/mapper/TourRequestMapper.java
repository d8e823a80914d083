/*
 * Builds a tournament list request for one sport, sending the sport's string form with no top
 * limit.
 */
package ru.vellavio.championat.data.championat.dto.mapper;

import ru.vellavio.championat.data.championat.dto.request.TourRequest;
import ru.vellavio.championat.data.common.Mapper;
import ru.vellavio.championat.data.common.Validate;
import ru.vellavio.championat.domain.model.sport.Sport;

public class TourRequestMapper implements Mapper<Sport, TourRequest> {

    @Override
    public TourRequest transform(Sport filter) {
        Validate.notNull(filter, "Tour sport must been not null.");

        // top is always null, so the request never asks for top tournaments only.
        Integer top = null;

        return new TourRequest(filter.toString(), top);
    }
}
