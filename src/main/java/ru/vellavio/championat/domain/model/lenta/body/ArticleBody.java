/*
 * Serializable contract for article body blocks that report their kind as an ArticleBodyType
 * value.
 */
package ru.vellavio.championat.domain.model.lenta.body;

import java.io.Serializable;

public interface ArticleBody extends Serializable {
    @ArticleBodyType
    int getType();
}
