/*
 * Marker type tying each article content DTO to the article body model it maps into, adding
 * nothing beyond the generic Mapper.
 */
package ru.vellavio.championat.data.championat.dto.mapper.article;

import ru.vellavio.championat.data.championat.dto.article.Content;
import ru.vellavio.championat.data.common.Mapper;
import ru.vellavio.championat.domain.model.lenta.body.ArticleBody;

public interface ArticleBodyMapper<TParam extends Content, TResult extends ArticleBody> extends Mapper<TParam, TResult> {
}
