/*
 * Base for feed rows that show a news item. bind fills the sport, mark, date, comment count and
 * bookmark icon from the view model and keeps the item, and the two click handlers act on that
 * kept item. A row click marks the item read before telling the listener, while a bookmark click
 * flips the flag, redraws the icon at once and then notifies. Subclasses call bind first and then
 * fill their own views, such as the title.
 */
package ru.vellavio.championat.presentation.views.lenta.article.viewHolders;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.model.lenta.LentaItem;
import ru.vellavio.championat.domain.model.sport.SportKind;
import ru.vellavio.championat.presentation.model.lenta.LentaItemViewModel;
import ru.vellavio.championat.presentation.utils.DateHelper;
import ru.vellavio.championat.presentation.utils.LentaItemHelper;
import ru.vellavio.championat.presentation.views.interfaces.LentaAdapterClickListener;

public abstract class BaseNewsViewHolder extends SpaceViewHolder {

    @Bind(R.id.item_bookmarked)
    ImageButton bookmarked;

    @Bind(R.id.item_lenta_mark)
    TextView mark;

    @Bind(R.id.item_lenta_title)
    protected TextView title;

    @Bind(R.id.item_sport)
    TextView sport;

    @Bind(R.id.item_date)
    TextView time;

    @Bind(R.id.item_comment_count)
    TextView commentCount;

    /**
     * Item from the last bind; it is null until the first bind, and both click handlers do nothing
     * while it is null.
     */
    LentaItem lentaItem;

    private final LentaItemHelper lentaItemHelper;
    private final LentaAdapterClickListener lentaAdapterClickListener;

    public BaseNewsViewHolder(View itemView, LentaItemHelper lentaItemHelper, LentaAdapterClickListener lentaAdapterClickListener) {
        super(itemView);
        this.lentaItemHelper = lentaItemHelper;
        this.lentaAdapterClickListener = lentaAdapterClickListener;
        // Fills the @Bind fields before any bind call uses them.
        ButterKnife.bind(this, itemView);
    }

    public void bind(LentaItemViewModel model) {
        LentaItem lentaItem = model.getLentaItem();
        // The selected sections are passed to the sport label resolver along with the item.
        List<SportKind> selectedSections = model.getSportKinds();
        this.lentaItem = lentaItem;
        LentaItemHelper.resolveSportTextView(lentaItem, sport, selectedSections);
        LentaItemHelper.resolveMarkTextVew(lentaItem, mark);
        time.setText(DateHelper.getFormattedDate(itemView.getContext(), lentaItem.getDate()));
        commentCount.setText(lentaItemHelper.resolveCommentsCountText(lentaItem));
        // The icon follows the stored flag on every bind, so a recycled row shows the current
        // item's state.
        bookmarked.setImageResource(lentaItem.isBookmarked() ?
                R.drawable.ic_list_bookmark_active :
                R.drawable.ic_list_bookmark_inactive);
    }

    @OnClick(R.id.item_lenta_container)
    void onClickLentaItem() {
        if (lentaItem != null) {
            // The read flag is set on the item object before the listener runs, so a later rebind
            // of that item sees it as read.
            lentaItem.setIsRead(true);
            lentaAdapterClickListener.onLentaItemClick(lentaItem);
        }
    }

    @OnClick(R.id.item_bookmarked)
    void onClickBookmarked(){
        if (lentaItem != null){
            // The flag is toggled and the icon redrawn before notifying, so the listener gets the
            // item in its new state; for example, an unbookmarked item arrives with isBookmarked
            // true.
            lentaItem.setBookmarked(!lentaItem.isBookmarked());
            bookmarked.setImageResource(lentaItem.isBookmarked() ?
                    R.drawable.ic_list_bookmark_active :
                    R.drawable.ic_list_bookmark_inactive);
            lentaAdapterClickListener.onBookmarkedClick(lentaItem);
        }
    }
}
