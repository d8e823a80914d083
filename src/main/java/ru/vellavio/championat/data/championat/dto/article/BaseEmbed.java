/*
 * Marker interface with no methods, implemented by embed wrappers such as TweetEmbedDto.
 */
package ru.vellavio.championat.data.championat.dto.article;

public interface BaseEmbed {
}
