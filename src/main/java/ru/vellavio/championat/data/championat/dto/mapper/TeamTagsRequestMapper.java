/*
 * Builds the TagsRequest for a club search from a TeamFilter: "1" or null for popular-only, then
 * the sport's text, mask and skip.
 */
package ru.vellavio.championat.data.championat.dto.mapper;

import ru.vellavio.championat.data.championat.dto.request.TagsRequest;
import ru.vellavio.championat.data.common.Mapper;
import ru.vellavio.championat.domain.model.tags.TeamFilter;

public class TeamTagsRequestMapper implements Mapper<TeamFilter, TagsRequest> {
    @Override
    public TagsRequest transform(TeamFilter filter) {
        return new TagsRequest("stat_club",
                filter.isJustPopular() ? "1" : null,
                filter.getSport().toString(),
                filter.getMask(),
                filter.getSkip()
        );
    }
}
