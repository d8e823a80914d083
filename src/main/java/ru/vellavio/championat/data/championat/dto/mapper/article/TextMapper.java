/*
 * Wraps the content DTO's text in a TextBody; the mapper neither trims nor checks the text before
 * passing it on.
 */
package ru.vellavio.championat.data.championat.dto.mapper.article;

import ru.vellavio.championat.data.championat.dto.article.TextContentDto;
import ru.vellavio.championat.domain.model.lenta.body.TextBody;

public class TextMapper implements ArticleBodyMapper<TextContentDto, TextBody> {
  
	@Override
	public TextBody transform(TextContentDto content) {
		return new TextBody(content.getText());
	}
}
