/*
 * Shows a photo item with its title and loads the image through Picasso from a link appended to a
 * fixed host prefix.
 */
package ru.vellavio.championat.presentation.viewholders.article;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.squareup.picasso.Picasso;

import ru.vellavio.championat.R;

import unnamed.BaseViewHolder;
import unnamed.PhotoItem;

public class PhotoViewHolder extends BaseViewHolder<PhotoItem> {

    private final Object picassoTag = new Object();

    @Bind(R.id.article_title)
    TextView articleTitle;

    @Bind(R.id.article_photo_layout)
    ImageView articlePhoto;

    public PhotoViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(final PhotoItem item) {
        articleTitle.setText(item.getTitle());
        Picasso picasso = Picasso.with(getContext());
        // An empty link skips loading. The tagged earlier request is cancelled so it can't
        // overwrite the view, and the same drawable used for placeholder and error is shown
        // directly.
        if (!TextUtils.isEmpty(item.getPhoto().getLink())) {
            picasso.load("http://img.media.example" + item.getPhoto().getLink())
                    .placeholder(2130837974)
                    .error(2130837974)
                    .tag(picassoTag)
                    .into(articlePhoto);
        } else {
            picasso.cancelTag(picassoTag);
            articlePhoto.setImageResource(2130837974);
        }
    }
}
