/*
 * Stateless article content item whose only role is to report the ERROR view type.
 */
package ru.vellavio.championat.presentation.model.articlecontent;

import ru.vellavio.championat.presentation.model.BaseViewModel;

public class ErrorViewModel implements BaseViewModel {
    @Override
    public int getType() {
        return ArticleContentViewType.ERROR;
    }
}
