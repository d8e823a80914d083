/*
 * Shows an article row in the feed. On top of the shared news fields, it sizes and loads a cover
 * image and colors the title by read state. The cover size and both colors are computed once in
 * the constructor and reused on every bind.
 */
package ru.vellavio.championat.presentation.views.lenta.article.viewHolders;

import android.graphics.Point;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;

import com.squareup.picasso.Picasso;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.model.lenta.LentaItem;
import ru.vellavio.championat.presentation.model.lenta.LentaItemViewModel;
import ru.vellavio.championat.presentation.utils.LentaItemHelper;
import ru.vellavio.championat.presentation.utils.ScreenInfoHelper;
import ru.vellavio.championat.presentation.views.interfaces.LentaAdapterClickListener;

public class ArticleViewHolder extends BaseNewsViewHolder {

    private final int photoHeight;
    private final int photoWidth;
    private final int readTextColor;
    private final int textColor;

    @Bind(R.id.item_lenta_article_cover)
    ImageView coverArticle;

    public ArticleViewHolder(View itemView, LentaItemHelper lentaItemHelper,
                             LentaAdapterClickListener lentaAdapterClickListener) {
        super(itemView, lentaItemHelper, lentaAdapterClickListener);
        Point screenSize = ScreenInfoHelper.getScreenSize(itemView.getContext());
        // The cover is the full screen width and screen height divided by 2.5, truncated; for
        // example, a 1080x1920 screen gives a 1080x768 cover.
        photoHeight = (int) (screenSize.y / 2.5);
        photoWidth = screenSize.x;
        // Both colors are resolved once here, so bind needs no resource lookup.
        readTextColor = ContextCompat.getColor(itemView.getContext(), R.color.lenta_item_read);
        textColor = ContextCompat.getColor(itemView.getContext(), R.color.black_87);
    }

    @Override
    public void bind(LentaItemViewModel model) {
        // Fills the shared fields and stores lentaItem for the click handlers.
        super.bind(model);
        LentaItem lentaItem = model.getLentaItem();
        // New layout params on each bind give every recycled row the same fixed cover size.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(photoWidth, photoHeight);
        coverArticle.setLayoutParams(layoutParams);
        // The link is requested at exactly photoWidth x photoHeight, and the same drawable shows
        // both while loading and on failure.
        Picasso.with(itemView.getContext())
                .load(lentaItem.getCover().getResizeLink(photoWidth, photoHeight))
                .placeholder(R.drawable.ic_no_img)
                .error(R.drawable.ic_no_img)
                .into(coverArticle);
        title.setText(lentaItem.getTitle());
        // Items marked read, including one just clicked and then rebound, get the read color.
        title.setTextColor(lentaItem.isRead() ? readTextColor : textColor);
    }
}
