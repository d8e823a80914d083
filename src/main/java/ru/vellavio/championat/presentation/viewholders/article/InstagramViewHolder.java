/*
 * Shows an Instagram embed as a list row. bind stores the item, fills the author and title text
 * from its embed, and loads the embed image through Picasso under a per-holder tag. A click on the
 * main layout sends the stored item's article id to the listener, so bind must run before any
 * click.
 */
package ru.vellavio.championat.presentation.viewholders.article;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import ru.vellavio.championat.R;

import unnamed.ArticleContract;
import unnamed.BaseViewHolder;
import unnamed.Embed;
import unnamed.InstagramItem;

public class InstagramViewHolder extends BaseViewHolder<InstagramItem> {

    /**
     * Every Picasso request of this holder carries this tag, so cancelTag touches only this row's
     * pending loads.
     */
    private final Object picassoTag = new Object();

    @Bind(R.id.article_title)
    TextView articleTitle;

    @Bind(R.id.article_sub_title)
    TextView articleSubTitle;

    @Bind(R.id.article_photo_layout)
    ImageView articlePhoto;

    private ArticleContract.Listener listener;
    private InstagramItem item;

    @OnClick(R.id.article_main_layout)
    void onClick() {
        // Uses the item stored by the latest bind.
        listener.openInstagram(item.getArticle().getId());
    }

    public InstagramViewHolder(View itemView, ArticleContract.Listener listener) {
        super(itemView);
        this.listener = listener;
    }

    @Override
    public void bind(final InstagramItem item) {
        this.item = item;
        Embed embed = item.getArticle().getEmbed();
        articleTitle.setText(embed.getAuthorName());
        articleSubTitle.setText(embed.getTitle());
        Picasso picasso = Picasso.with(getContext());
        if (!TextUtils.isEmpty(embed.getImageUrl())) {
            picasso.load(embed.getImageUrl())
                    .placeholder(2130837974)
                    .error(2130837974)
                    .tag(picassoTag)
                    .into(articlePhoto);
        } else {
            // With no image URL, cancels any earlier load still in flight so it cannot fill the
            // recycled view, then clears the photo.
            picasso.cancelTag(picassoTag);
            articlePhoto.setImageDrawable(null);
        }
    }
}
