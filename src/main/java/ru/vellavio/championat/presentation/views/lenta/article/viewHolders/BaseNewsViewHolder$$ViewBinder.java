/*
 * Fills BaseNewsViewHolder's six view fields from the item layout and wires two click handlers:
 * the bookmark button calls onClickBookmarked, and the item container calls onClickLentaItem.
 * Every lookup is required, so a layout missing any of these ids fails at bind time, with the
 * quoted description in the error. unbind clears only the fields, and the click listeners stay on
 * the views.
 */
package ru.vellavio.championat.presentation.views.lenta.article.viewHolders;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.vellavio.championat.R;

public class BaseNewsViewHolder$$ViewBinder<T extends BaseNewsViewHolder>
    implements ButterKnife.ViewBinder<T>
{

    public BaseNewsViewHolder$$ViewBinder()
    {
    }

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object obj)
    {
        // This one view serves as both the bookmarked field and a click target, hence the combined
        // description.
        View view = (View)finder.findRequiredView(obj, R.id.item_bookmarked, "field 'bookmarked' and method 'onClickBookmarked'");
        target.bookmarked = (ImageButton)finder.castView(view, R.id.item_bookmarked, "field 'bookmarked'");
        // DebouncingOnClickListener drops a repeat click that comes before the previous one has
        // finished, so a fast double tap toggles the bookmark only once.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view)
            {
                target.onClickBookmarked();
            }

        });
        view = (View)finder.findRequiredView(obj, R.id.item_lenta_mark, "field 'mark'");
        target.mark = (TextView)finder.castView(view, R.id.item_lenta_mark, "field 'mark'");
        view = (View)finder.findRequiredView(obj, R.id.item_lenta_title, "field 'title'");
        target.title = (TextView)finder.castView(view, R.id.item_lenta_title, "field 'title'");
        view = (View)finder.findRequiredView(obj, R.id.item_sport, "field 'sport'");
        target.sport = (TextView)finder.castView(view, R.id.item_sport, "field 'sport'");
        view = (View)finder.findRequiredView(obj, R.id.item_date, "field 'time'");
        target.time = (TextView)finder.castView(view, R.id.item_date, "field 'time'");
        view = (View)finder.findRequiredView(obj, R.id.item_comment_count, "field 'commentCount'");
        target.commentCount = (TextView)finder.castView(view, R.id.item_comment_count, "field 'commentCount'");
        ((View)finder.findRequiredView(obj, R.id.item_lenta_container, "method 'onClickLentaItem'")).setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view)
            {
                // The container is looked up only to attach this listener and is never stored, so
                // unbind has no field to clear for it.
                target.onClickLentaItem();
            }

        });
    }

    @Override
    public void unbind(T t)
    {
        t.bookmarked = null;
        t.mark = null;
        t.title = null;
        t.sport = null;
        t.time = null;
        t.commentCount = null;
    }
}
