/*
 * Single-method contract: each content element reports a type string from ArticleContentType.
 */
package ru.vellavio.championat.data.championat.dto.article;

public interface Content {
    String getType();
}
