/*
 * Renders the header of an opened article: title, formatted date, sport label, a full-width cover,
 * an optional author block, and an optional head text. All values come from one HeaderViewModel in
 * bind. The views are already bound by BaseViewHolder's constructor, so this class does no setup
 * of its own.
 */
package ru.vellavio.championat.presentation.views.lenta.article.viewHolders;

import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.google.common.base.Strings;
import com.squareup.picasso.Picasso;

import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.model.articlecontent.HeaderViewModel;
import ru.vellavio.championat.presentation.utils.CircleTransform;
import ru.vellavio.championat.presentation.utils.DateHelper;
import ru.vellavio.championat.presentation.utils.LentaItemHelper;
import ru.vellavio.championat.presentation.utils.ScreenInfoHelper;

public class HeaderArticleViewHolder extends BaseViewHolder<HeaderViewModel> {

    @Bind(R.id.article_author_photo)
    ImageView authorPhotoImageView;

    @Bind(R.id.article_title)
    TextView titleTextView;

    @Bind(R.id.item_date)
    TextView dateTextView;

    @Bind(R.id.item_sport)
    TextView sportTextView;

    @Bind(R.id.article_cover)
    ImageView coverImageView;

    @Bind(R.id.article_author)
    RelativeLayout authorLayout;

    @Bind(R.id.article_author_name)
    TextView authorNameTextView;

    @Bind(R.id.article_head)
    TextView headTextView;

    public HeaderArticleViewHolder(View view) {
        super(view);
    }

    @Override
    public void bind(HeaderViewModel item) {
        Context context = getContext();
        titleTextView.setText(item.getTitle());
        dateTextView.setText(DateHelper.getFormattedDate(context, item.getDate()));
        LentaItemHelper.resolveSportTextView(item.getArticle(), sportTextView);
        Point screenSize = ScreenInfoHelper.getScreenSize(context);
        // The cover is the full screen width and screen height divided by 2.5, truncated; for
        // example, a 1080x1920 screen gives a 1080x768 cover.
        int photoHeight = (int) (screenSize.y / 2.5);
        // New params on each bind make the cover take exactly that size inside its FrameLayout
        // parent.
        FrameLayout.LayoutParams mlp = new FrameLayout.LayoutParams(screenSize.x, photoHeight);
        coverImageView.setLayoutParams(mlp);
        Picasso.with(context)
                .load(item.getCover().getResizeLink(screenSize.x, photoHeight))
                .placeholder(R.drawable.ic_no_img)
                .error(R.drawable.ic_no_img)
                .into(coverImageView);
        // The cover is set visible on every bind, whatever its earlier state.
        coverImageView.setVisibility(View.VISIBLE);
        // A null author hides the whole author block; otherwise the block is made visible again,
        // which matters when a holder is reused.
        if (item.getAuthor() != null) {
            authorLayout.setVisibility(View.VISIBLE);
            // article_author_photo_size is the square pixel size the photo is resized to before
            // CircleTransform is applied.
            int paddingPhoto = context.getResources().getDimensionPixelSize(R.dimen.article_author_photo_size);
            // When the photo link is null or empty, no request is made and the view keeps its
            // current image.
            if (!Strings.isNullOrEmpty(item.getAuthor().getPhotoLink())) {
                Picasso.with(context)
                        .load(item.getAuthor().getPhotoLink())
                        .resize(paddingPhoto, paddingPhoto)
                        .placeholder(R.drawable.ic_author_default)
                        .error(R.drawable.ic_author_default)
                        .transform(new CircleTransform(context))
                        .into(authorPhotoImageView);
            }
            authorNameTextView.setText(item.getAuthor().getName());
        } else {
            authorLayout.setVisibility(View.GONE);
        }
        if (!Strings.isNullOrEmpty(item.getHead())) {
            headTextView.setText(item.getHead());
        } else {
            headTextView.setVisibility(View.GONE);
        }
    }

}
