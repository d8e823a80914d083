/*
 * Connects a VideoViewHolder to its item layout. bind looks up the title text and the thumbnail
 * image by id and stores them in the holder's fields, then sets a click listener on the play
 * button that calls onClickPlay. unbind clears the two stored fields.
 */
package ru.vellavio.championat.presentation.views.lenta.article.viewHolders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.vellavio.championat.R;

public class VideoViewHolder$$ViewBinder<T extends VideoViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the layout lacks this id, so a
        // missing view shows up during bind rather than as a null field later.
        view = finder.findRequiredView(source, R.id.article_title, "field 'articleTitle'");
        target.articleTitle = finder.castView(view, R.id.article_title, "field 'articleTitle'");
        view = finder.findRequiredView(source, R.id.article_video_thumbnail, "field 'articleVideoThumbnail'");
        target.articleVideoThumbnail = finder.castView(view, R.id.article_video_thumbnail, "field 'articleVideoThumbnail'");
        view = finder.findRequiredView(source, R.id.article_video_play, "method 'onClickPlay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickPlay();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.articleTitle = null;
        target.articleVideoThumbnail = null;
    }
}
