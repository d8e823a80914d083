/*
 * Turns a stat header response into a list of StatHeader values in response order, one for each
 * header entry.
 */
package ru.vellavio.championat.data.championat.dto.mapper;

import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.List;

import ru.vellavio.championat.data.championat.dto.StatHeaderDto;
import ru.vellavio.championat.data.common.Mapper;
import ru.vellavio.championat.domain.model.stat.StatHeader;

public class StatHeadersMapper implements Mapper<StatHeaderDto, List<StatHeader>>
{

    @Override
    public List<StatHeader> transform(StatHeaderDto dto) {
        List<StatHeader> result = new ArrayList<StatHeader>();

        for (StatHeaderDto.Header dtoHeader : dto.data) {
            // Null type or title becomes an empty string, so downstream code never sees null
            // header text.
            StatHeader header = new StatHeader(
                    Strings.nullToEmpty(dtoHeader.type),
                    Strings.nullToEmpty(dtoHeader.title));
            result.add(header);
        }

        return result;
    }
}
