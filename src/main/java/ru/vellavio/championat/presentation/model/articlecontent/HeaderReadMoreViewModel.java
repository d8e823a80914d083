/*
 * Stateless article content item that reports HEADER_READ_MORE and carries no data of its own.
 */
package ru.vellavio.championat.presentation.model.articlecontent;

import ru.vellavio.championat.presentation.model.BaseViewModel;

public class HeaderReadMoreViewModel implements BaseViewModel {
    @Override
    public int getType() {
        return ArticleContentViewType.HEADER_READ_MORE;
    }
}
