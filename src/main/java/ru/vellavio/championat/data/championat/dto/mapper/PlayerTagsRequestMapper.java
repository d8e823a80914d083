/*
 * Builds the TagsRequest for a player search from a PlayerFilter, passing its mask and skip
 * straight through and leaving the third argument null.
 */
package ru.vellavio.championat.data.championat.dto.mapper;

import ru.vellavio.championat.data.championat.dto.request.TagsRequest;
import ru.vellavio.championat.data.common.Mapper;
import ru.vellavio.championat.domain.model.tags.PlayerFilter;

public class PlayerTagsRequestMapper implements Mapper<PlayerFilter, TagsRequest> {
    @Override
    public TagsRequest transform(PlayerFilter filter) {
        return new TagsRequest("stat_player,tennis_player,astat_player",
                filter.isJustPopular() ? "1" : null,
                null,
                filter.getMask(),
                filter.getSkip()
        );
    }
}
