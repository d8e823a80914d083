/*
 * Shows a video row. bind sets the title and loads the thumbnail through Picasso, cropped to a
 * fixed ratio and tinted once it has loaded. The play button opens either the video player or the
 * article, chosen from the item of the latest bind, so bind must come first.
 */
package ru.vellavio.championat.presentation.viewholders.article;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import ru.vellavio.championat.R;

import unnamed.ArticleContract;
import unnamed.BaseViewHolder;
import unnamed.VideoItem;
import unnamed.VideoPlayerSupport;

public class VideoViewHolder extends BaseViewHolder<VideoItem> {

    @Bind(R.id.article_title)
    TextView articleTitle;

    @Bind(R.id.article_video_thumbnail)
    ImageView articleVideoThumbnail;

    /**
     * Tags this holder's thumbnail loads so that a bind with no URL can cancel them.
     */
    private final Object picassoTag = new Object();
    private final ArticleContract.Listener listener;
    private final ColorStateList tintColors;
    private VideoItem item;

    public VideoViewHolder(View itemView, ArticleContract.Listener listener) {
        super(itemView);
        this.listener = listener;
        // Loaded once here and reused on every successful load.
        tintColors = ContextCompat.getColorStateList(getContext(), 2131689678);
    }

    @Override
    public void bind(final VideoItem item) {
        this.item = item;
        articleTitle.setText(item.getTitle());
        Picasso picasso = Picasso.with(getContext());
        if (!TextUtils.isEmpty(item.getThumbnailUrl())) {
            picasso.load(item.getThumbnailUrl())
                    .placeholder(2130837592)
                    .error(2130837592)
                    .transform(new AspectRatioTransformation())
                    .tag(picassoTag)
                    .into(articleVideoThumbnail, new Callback() {
                        @Override
                        public void onSuccess() {
                            // The tint is applied only after a successful load; onError leaves the
                            // drawable as it is.
                            DrawableCompat.setTintList(articleVideoThumbnail.getDrawable(), tintColors);
                        }

                        @Override
                        public void onError() {

                        }
                    });
        } else {
            // Cancels any pending load so it can't land on the recycled view, then shows the
            // fallback drawable with its tint cleared.
            picasso.cancelTag(picassoTag);
            articleVideoThumbnail.setImageResource(2130837592);
            DrawableCompat.setTintList(articleVideoThumbnail.getDrawable(), null);
        }
    }

    @OnClick(R.id.image_play)
    public void onClickPlay() {
        // Type 10 with an available player opens the player by article id; anything else opens the
        // article itself.
        if (item.getArticle().getType() == 10 && VideoPlayerSupport.isAvailable(itemView.getContext())) {
            listener.openVideo(item.getArticle().getId());
        } else {
            listener.openArticle(item.getArticle());
        }
    }

    // Crops a centered region whose height is 0.5652174 of its width.
    static class AspectRatioTransformation implements Transformation {

        /**
         * Keeps the full width when the height allows it; otherwise it fits to the height. The
         * crop is centred on both axes.
         */
        @Override
        public Bitmap transform(Bitmap source) {
            int sourceWidth = source.getWidth();
            int sourceHeight = source.getHeight();
            int width = sourceWidth;
            int height = Math.round(width * 0.5652174f);
            // Example: for a 1000x400 source the target height is 565, which is more than 400, so
            // width becomes 1000*400/565 = 707 and height becomes round(707*0.5652174) = 400,
            // giving x = 146 and y = 0.
            if (sourceHeight < height) {
                width = sourceWidth * sourceHeight / height;
                height = Math.round(width * 0.5652174f);
            }
            int x = (sourceWidth - width) / 2;
            int y = (sourceHeight - height) / 2;

            Bitmap result = Bitmap.createBitmap(source, x, y, width, height);
            // createBitmap can return the source itself, so the source is recycled only when a new
            // bitmap was made.
            if (result != source) {
                source.recycle();
            }

            return result;
        }

        @Override
        public String key() {
            // Picasso uses this key in its cache key, so crops are cached apart from uncropped
            // images.
            return "ASPECT_RATIO_TRANSFORMATION";
        }
    }
}
