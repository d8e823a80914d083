/*
 * Navigation to a comment list for a commentable reference, plus the inherited route to the
 * authorization screen.
 */
package ru.vellavio.championat.presentation.navigation;

import ru.vellavio.championat.domain.model.comments.CommentableRef;

public interface CommentRouter extends AuthorizationScreenRouter{
    void onShowCommentsListFragment(CommentableRef commentableRef);
}
