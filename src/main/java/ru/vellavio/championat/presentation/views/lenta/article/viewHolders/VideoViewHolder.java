/*
 * Renders a video entry of article content. bind shows the title and loads a thumbnail through
 * Picasso, which crops it with AspectRatioTransformation and tints it once it loads; with no
 * thumbnail URL, bind shows a placeholder instead. The bound model is kept so that the play click,
 * wired by the view binder, can choose between the adapter callback's YouTube path and its
 * embedded-content path.
 */
package ru.vellavio.championat.presentation.views.lenta.article.viewHolders;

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

import com.google.android.youtube.player.YouTubeIntents;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.model.articlecontent.VideoViewModel;
import ru.vellavio.championat.presentation.views.lenta.article.ArticleContentAdapter;

public class VideoViewHolder extends BaseViewHolder<VideoViewModel> {
    /**
     * Each thumbnail request from this holder carries this tag, so the empty-URL branch can cancel
     * whatever an earlier bind still has in flight.
     */
    private final Object picassoRequestTag = new Object();
    private final ArticleContentAdapter.CallBack callBack;
    @Bind(R.id.article_title)
    TextView articleTitle;
    @Bind(R.id.article_video_thumbnail)
    ImageView articleVideoThumbnail;
    private final ColorStateList videoThumbnailTint;
    private VideoViewModel model;

    public VideoViewHolder(View itemView, ArticleContentAdapter.CallBack callBack) {
        super(itemView);
        this.callBack = callBack;
        videoThumbnailTint = ContextCompat.getColorStateList(getContext(), R.color.video_thumbnail_tint);
    }

    @Override
    public void bind(VideoViewModel model) {
        this.model = model;
        articleTitle.setText(model.getTitle());
        final Picasso picasso = Picasso.with(getContext());
        if (!TextUtils.isEmpty(model.getThumbnailUrl())) {
            picasso.load(model.getThumbnailUrl())
                    .placeholder(R.drawable.background_video_placeholder)
                    .error(R.drawable.background_video_placeholder)
                    .transform(new AspectRatioTransformation())
                    .tag(picassoRequestTag)
                    .into(articleVideoThumbnail, new Callback() {
                        @Override
                        public void onSuccess() {
                            // The tint is applied only after a successful load, so the placeholder
                            // shown while loading or after an error stays untinted.
                            DrawableCompat.setTintList(articleVideoThumbnail.getDrawable(), videoThumbnailTint);
                        }

                        @Override
                        public void onError() {

                        }
                    });
        } else {
            // Cancelling first stops a late thumbnail from a previous model from replacing the
            // placeholder. Clearing the tint then removes the tint that an earlier successful load
            // applied.
            picasso.cancelTag(picassoRequestTag);
            articleVideoThumbnail.setImageResource(R.drawable.background_video_placeholder);
            DrawableCompat.setTintList(articleVideoThumbnail.getDrawable(), null);
        }
    }

    @OnClick(R.id.article_video_play)
    public void onClickPlay() {
        // bind must run first, since model is read here. Media type 10 goes to the YouTube
        // callback with the media id only when a YouTube play intent resolves on the device; every
        // other case, including type 10 without that, goes to the embedded-content callback.
        if (model.getMediaBody().getType() == 10
                && YouTubeIntents.canResolvePlayVideoIntent(itemView.getContext())){
            callBack.onClickYouTube(model.getMediaBody().getId());
        } else {
            callBack.onClickEmbedContent(model.getMediaBody());
        }
    }

    static class AspectRatioTransformation implements Transformation {

        private final static float ASPECT_RATIO = 0.5652174F;
        public static final String KEY = "ASPECT_RATIO_TRANSFORMATION";

        @Override
        public Bitmap transform(Bitmap source) {
            // Crops the centre to height = round(width x ASPECT_RATIO) and narrows the width when
            // the source is too short. For 1000x800, height 565 fits, so y = 117. For 1000x400,
            // 565 exceeds 400, so width = 1000*400/565 = 707, height = 400 and x = 146.
            final int srcWidth = source.getWidth();
            final int srcHeight = source.getHeight();
            int width = srcWidth;
            int height = Math.round(width * ASPECT_RATIO);
            if (srcHeight < height) {
                width = width * srcHeight / height;
                height = Math.round(width * ASPECT_RATIO);
            }
            int x = (srcWidth - width) / 2;
            int y = (srcHeight - height) / 2;
            Bitmap result = Bitmap.createBitmap(source, x, y, width, height);
            // createBitmap can return the source itself when the crop covers all of it, and
            // recycling it then would destroy the result.
            if (result != source) {
                source.recycle();
            }
            return result;
        }

        @Override
        public String key() {
            return KEY;
        }
    }
}
