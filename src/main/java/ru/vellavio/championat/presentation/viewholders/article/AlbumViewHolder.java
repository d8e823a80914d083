/*
 * Shows an album as one cover image plus up to three smaller previews, with a "+N" overlay for
 * photos beyond four. bind stores the album, hides all previews, loads the cover, then reveals and
 * loads as many previews as the photo count allows. The click handlers report the stored album and
 * the tapped position, 0 to 3, to the adapter listener, so bind must run before any click.
 */
package ru.vellavio.championat.presentation.viewholders.article;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import ru.vellavio.championat.R;

import unnamed.Album;
import unnamed.ArticleAdapter;
import unnamed.AlbumItem;
import unnamed.BaseViewHolder;

public class AlbumViewHolder extends BaseViewHolder<AlbumItem> {

    /**
     * Set by bind and read by the click handlers; it stays null until the first bind.
     */
    private Album album;
    @Bind(R.id.cover_img)
    ImageView coverImg;
    @Bind(R.id.preview_img1)
    ImageView previewImg1;
    @Bind(R.id.preview_img2)
    ImageView previewImg2;
    @Bind(R.id.preview_img3)
    ImageView previewImg3;
    @Bind(R.id.view_cover)
    FrameLayout viewCover;
    @Bind(R.id.photo_count_txt)
    TextView photoCountTxt;

    private final ArticleAdapter.Listener listener;

    public AlbumViewHolder(View itemView, ArticleAdapter.Listener listener) {
        super(itemView);
        this.listener = listener;
    }

    @OnClick(R.id.cover_img)
    void onFirstShow() {
        listener.onPhotoClick(album, 0);
    }

    @OnClick(R.id.preview_img1)
    void onSecondShow() {
        listener.onPhotoClick(album, 1);
    }

    @OnClick(R.id.preview_img2)
    void onThirdShow() {
        listener.onPhotoClick(album, 2);
    }

    @OnClick({R.id.view_cover, R.id.preview_img3})
    void onFourthShow() {
        listener.onPhotoClick(album, 3);
    }

    @Override
    public void bind(AlbumItem item) {

        this.album = item.getAlbum();

        // Everything optional is hidden first so that previews left from an earlier album do not
        // remain when this holder is bound again.
        viewCover.setVisibility(View.GONE);
        previewImg1.setVisibility(View.GONE);
        previewImg2.setVisibility(View.GONE);
        previewImg3.setVisibility(View.GONE);

        // The cover always uses photo 0, so galleryPhotos must hold at least one entry.
        loadImage(album.getGalleryPhotos()[0].getUrl(), coverImg);

        // cases fall through so that every smaller preview is shown as well
        switch (album.getNumPhotos() - 1) {
            case 0:
                break;

            default:
                viewCover.setVisibility(View.VISIBLE);
                // With 5 photos this shows "+1": four are on screen and the rest are counted. For
                // a count of 4 all four are shown without the overlay.
                photoCountTxt.setText("+".concat(Integer.toString(album.getNumPhotos() - 4)));

            case 3:
                previewImg3.setVisibility(View.VISIBLE);
                loadImage(album.getGalleryPhotos()[3].getUrl(), previewImg3);

            case 2:
                previewImg2.setVisibility(View.VISIBLE);
                loadImage(album.getGalleryPhotos()[2].getUrl(), previewImg2);

            case 1:
                previewImg1.setVisibility(View.VISIBLE);
                loadImage(album.getGalleryPhotos()[1].getUrl(), previewImg1);
                break;
        }

    }

    /**
     * Prefixes the site host to the given path, shows no_image while loading and on failure, and
     * fits and center-crops the result to the view's size.
     */
    private void loadImage(String url, ImageView imageView) {
        Picasso.with(getContext()).
                load("http://img.newsportal.example" + url)
                .placeholder(R.drawable.no_image)
                .fit()
                .centerCrop()
                .error(R.drawable.no_image)
                .into(imageView);
    }
}
