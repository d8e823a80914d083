/*
 * Shows an embedded Instagram post with the author name, post title and image, and reports taps on
 * the image area through ArticleContentAdapter.CallBack. bind keeps the model so that onClick,
 * wired by the binder, can pass the media body's id to onClickInstagram. Image loads go through
 * Picasso under a tag owned by this holder, so a later bind can cancel a load an earlier bind
 * started.
 */
package ru.vellavio.championat.presentation.views.lenta.article.viewHolders;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.model.lenta.body.Embed;
import ru.vellavio.championat.presentation.model.articlecontent.InstagramViewModel;
import ru.vellavio.championat.presentation.views.lenta.article.ArticleContentAdapter;

public class InstagramViewHolder extends BaseViewHolder<InstagramViewModel> {
    @Bind(R.id.article_title)
    TextView articleTitle;
    @Bind(R.id.article_subtitle)
    TextView articleSubTitle;
    @Bind(R.id.article_photo)
    ImageView articlePhoto;
    /**
     * Replaced on every bind and read by onClick, so a tap refers to the post currently shown.
     */
    private InstagramViewModel model;
    /**
     * One tag object per holder instance, so cancelling by it stops only this row's requests.
     */
    private final Object picassoRequestTag = new Object();
    private ArticleContentAdapter.CallBack callBack;


    public InstagramViewHolder(View view, ArticleContentAdapter.CallBack callBack) {
        super(view);
        this.callBack = callBack;
    }

    @Override
    public void bind(InstagramViewModel model) {
        this.model = model;
        Embed embed = model.getMediaBody().getEmbed();

        articleTitle.setText(embed.getAuthorName());
        articleSubTitle.setText(embed.getTitle());

        Picasso picasso = Picasso.with(getContext());
        // TextUtils.isEmpty treats both null and an empty URL as no image and takes the else
        // branch.
        if (!TextUtils.isEmpty(embed.getImageUrl())) {
            picasso
                    .load(embed.getImageUrl())
                    .placeholder(R.drawable.ic_no_img)
                    .error(R.drawable.ic_no_img)
                    .tag(picassoRequestTag)
                    .into(articlePhoto);
        } else {
            // A recycled row may still have a load pending from its previous post. Cancelling it
            // first stops that image from landing here later. The view is then left blank, not set
            // to the placeholder.
            picasso.cancelTag(picassoRequestTag);
            articlePhoto.setImageDrawable(null);
        }
    }

    @OnClick(R.id.article_photo_container)
    void onClick() {
        // Sends the id of the last bound media body, so the row must have been bound before the
        // container is tapped.
        this.callBack.onClickInstagram(model.getMediaBody().getId());
    }
}
