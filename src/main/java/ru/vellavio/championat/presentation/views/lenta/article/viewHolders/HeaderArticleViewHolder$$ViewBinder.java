/*
 * Looks up the eight views of the article header layout and assigns each to a field of
 * HeaderArticleViewHolder, cast to that field's type. Every lookup is required, so a header layout
 * missing any id fails the bind, with the quoted field name in the error. No click listeners are
 * attached here, and unbind nulls all eight fields.
 */
package ru.vellavio.championat.presentation.views.lenta.article.viewHolders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.vellavio.championat.R;

public class HeaderArticleViewHolder$$ViewBinder<T extends HeaderArticleViewHolder>
    implements ButterKnife.ViewBinder<T>
{

    public HeaderArticleViewHolder$$ViewBinder()
    {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T t, Object obj)
    {
        // castView checks the found view against the field's type and uses the description in the
        // error if they do not match.
        View view = (View)finder.findRequiredView(obj, R.id.article_author_photo, "field 'authorPhotoImageView'");
        t.authorPhotoImageView = (ImageView)finder.castView(view, R.id.article_author_photo, "field 'authorPhotoImageView'");
        view = (View)finder.findRequiredView(obj, R.id.article_title, "field 'titleTextView'");
        t.titleTextView = (TextView)finder.castView(view, R.id.article_title, "field 'titleTextView'");
        // item_date and item_sport are the same ids the news rows use, bound here under different
        // field names.
        view = (View)finder.findRequiredView(obj, R.id.item_date, "field 'dateTextView'");
        t.dateTextView = (TextView)finder.castView(view, R.id.item_date, "field 'dateTextView'");
        view = (View)finder.findRequiredView(obj, R.id.item_sport, "field 'sportTextView'");
        t.sportTextView = (TextView)finder.castView(view, R.id.item_sport, "field 'sportTextView'");
        view = (View)finder.findRequiredView(obj, R.id.article_cover, "field 'coverImageView'");
        t.coverImageView = (ImageView)finder.castView(view, R.id.article_cover, "field 'coverImageView'");
        // authorLayout is the container that the holder shows or hides as a whole, depending on
        // whether there is an author.
        view = (View)finder.findRequiredView(obj, R.id.article_author, "field 'authorLayout'");
        t.authorLayout = (RelativeLayout)finder.castView(view, R.id.article_author, "field 'authorLayout'");
        view = (View)finder.findRequiredView(obj, R.id.article_author_name, "field 'authorNameTextView'");
        t.authorNameTextView = (TextView)finder.castView(view, R.id.article_author_name, "field 'authorNameTextView'");
        view = (View)finder.findRequiredView(obj, R.id.article_head, "field 'headTextView'");
        t.headTextView = (TextView)finder.castView(view, R.id.article_head, "field 'headTextView'");
    }

    @Override
    public void unbind(T t)
    {
        t.authorPhotoImageView = null;
        t.titleTextView = null;
        t.dateTextView = null;
        t.sportTextView = null;
        t.coverImageView = null;
        t.authorLayout = null;
        t.authorNameTextView = null;
        t.headTextView = null;
    }
}
