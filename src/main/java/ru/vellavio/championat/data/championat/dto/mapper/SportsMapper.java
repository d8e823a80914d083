/*
 * Converts a sports response holder into a list of sport models, each built from a recognised
 * sport label plus the list of its sections as sport kinds. The public transform walks the
 * top-level entries and hands each entry's sections to the private overload, which turns them into
 * SportKind objects.
 */
package ru.vellavio.championat.data.championat.dto.mapper;

import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.List;

import ru.vellavio.championat.data.championat.dto.SportDto;
import ru.vellavio.championat.data.championat.dto.SportsHolder;
import ru.vellavio.championat.data.common.Mapper;
import ru.vellavio.championat.domain.model.sport.Sport;
import ru.vellavio.championat.domain.model.sport.SportKind;
import ru.vellavio.championat.domain.model.sport.SportModel;

public class SportsMapper implements Mapper<SportsHolder, List<SportModel>> {
    @Override
    public List<SportModel> transform(SportsHolder obj) {
        List<SportModel> result;

        // A missing holder or missing data array yields null rather than an empty list, so callers
        // must tell "no response" apart from "no sports".
        if (obj == null || obj.data == null) {
            result = null;
        } else {
            result = new ArrayList<SportModel>();

            for (SportDto dto : obj.data) {
                Sport sport = Sport.getByName(dto.label);

                // Labels that Sport.getByName resolves to Sport.EMPTY are dropped, so the result
                // holds only sports the domain enum knows.
                if (!Sport.EMPTY.equals(sport)) {
                    ArrayList<SportKind> sportKinds = transform(dto.sections);
                    result.add(new SportModel(sport, sportKinds));
                }
            }
        }

        return result;
    }

    /**
     * A null sections array gives an empty list. A null label becomes an empty string, but the
     * title is passed on unchanged.
     */
    private ArrayList<SportKind> transform(SportDto[] sections) {
        ArrayList<SportKind> result = new ArrayList<SportKind>();

        if (sections != null) {
            for (SportDto section : sections) {
                result.add(new SportKind(Strings.nullToEmpty(section.label), section.title));
            }
        }

        return result;
    }
}
