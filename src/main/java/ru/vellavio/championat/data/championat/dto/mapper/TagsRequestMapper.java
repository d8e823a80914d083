/*
 * Builds a tag search request from a filter. It maps the numeric subscription type to the type
 * string the server expects and turns optional filter values into nullable strings.
 */
package ru.vellavio.championat.data.championat.dto.mapper;

import ru.vellavio.championat.data.championat.dto.request.TagsRequest;
import ru.vellavio.championat.data.common.Mapper;
import ru.vellavio.championat.domain.model.tags.TagFilter;

public class TagsRequestMapper implements Mapper<TagFilter, TagsRequest> {

    @Override
    public TagsRequest transform(TagFilter filter) {

        String requestType;

        // Type 1 asks for clubs and type 2 for the three player kinds; any other value throws
        // before the request is built.
        switch (filter.getSubscriptionType()) {
            case 1:
                requestType = "stat_club";
                break;
            case 2:
                requestType = "stat_player,tennis_player,astat_player";
                break;
            default:
                throw new IllegalArgumentException("Unknown SubscriptionType : " + filter.getSubscriptionType());
        }

        // Absent sport, popularity flag or skip are sent as null. Only a popular-only filter sends
        // "1".
        String sport = filter.getSport() != null ? filter.getSport().toString() : null;

        final String HAS_TOP = "1";
        String justPopular = filter.isJustPopular() ? HAS_TOP : null;

        String skip = filter.getSkip() != null ? filter.getSkip().toString() : null;

        return new TagsRequest(requestType, justPopular, sport, filter.getMask(), skip);
    }
}
