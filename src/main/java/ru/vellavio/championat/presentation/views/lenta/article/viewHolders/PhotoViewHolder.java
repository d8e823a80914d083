/*
 * Shows an article photo with its title, loading the image with Picasso from a root address joined
 * to the image's relative link. A per-holder request tag lets a bind with no link cancel the load
 * a previous bind started, so a recycled row falls back to the placeholder instead of a stale
 * picture.
 */
package ru.vellavio.championat.presentation.views.lenta.article.viewHolders;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.squareup.picasso.Picasso;

import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.model.articlecontent.PhotoViewModel;

public class PhotoViewHolder extends BaseViewHolder<PhotoViewModel> {

    @Bind(R.id.article_title)
    TextView articleTitle;
    @Bind(R.id.article_photo)
    ImageView articlePhoto;
    /**
     * Unique to this holder, so cancelling by it never stops loads in other rows.
     */
    private final Object picassoRequestTag = new Object();

    public PhotoViewHolder(View view) {
        super(view);
    }

    @Override
    public void bind(PhotoViewModel model) {
        articleTitle.setText(model.getTitle());

        Picasso picasso = Picasso.with(getContext());
        // Only the link is checked for emptiness; getImage() itself is dereferenced, so every
        // model must carry an image object.
        if (!TextUtils.isEmpty(model.getImage().getLink())) {
            // The root comes from the img.root system property, or a fixed default when it is
            // unset, and is joined by plain concatenation. Root R and link /p/1.jpg give
            // R/p/1.jpg, so any separating slash must already be in one of the two parts.
            picasso.load(System.getProperty("img.root", "http://images.example") + model.getImage().getLink())
                    .placeholder(R.drawable.ic_no_img)
                    .error(R.drawable.ic_no_img)
                    .tag(picassoRequestTag)
                    .into(articlePhoto);
        } else {
            // Cancelling before setting the resource stops an in-flight load of the old link from
            // later replacing the placeholder.
            picasso.cancelTag(picassoRequestTag);
            articlePhoto.setImageResource(R.drawable.ic_no_img);
        }
    }
}
