/*
 * Shows a full-screen, swipeable photo gallery: each page is one photo, and the current photo's
 * title, source and comment button appear in a bottom panel, with a toolbar on top. Tapping slides
 * the toolbar and panel out of view and back. The photos come either as a list in the arguments,
 * served by PhotoPresenter, or from a LentaItemRef that PhotoArticlePresenter loads and returns
 * through inflateData. onCreate reads the arguments and sets the window flags, onCreateView binds
 * the views and wraps PhotoPagerAdapter for the pager, and onInitializePresenter gives the
 * presenter the list or the ref. The photos list and currentPage are shared by the pager, the page
 * listener, the share action and showPhotoInfo, which turn raw pager positions into photo indexes
 * modulo the photo count.
 */
package ru.vellavio.championat.presentation.views.gallery;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.model.lenta.LentaItemRef;
import ru.vellavio.championat.domain.model.lenta.Photo;
import ru.vellavio.championat.domain.model.lenta.PhotoArticle;
import ru.vellavio.championat.presentation.analytics.AnalyticsActionType;
import ru.vellavio.championat.presentation.controls.LayoutWithInformation;
import ru.vellavio.championat.presentation.controls.infinitypager.InfinitePagerAdapter;
import ru.vellavio.championat.presentation.controls.infinitypager.InfiniteViewPager;
import ru.vellavio.championat.presentation.model.toolbar.ButtonAction;
import ru.vellavio.championat.presentation.model.toolbar.ToolbarButton;
import ru.vellavio.championat.presentation.model.toolbar.ToolbarTheme;
import ru.vellavio.championat.presentation.navigation.CommentRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.presenters.lenta.PhotoArticlePresenter;
import ru.vellavio.championat.presentation.presenters.lenta.PhotoPresenter;
import ru.vellavio.championat.presentation.utils.Utils;
import ru.vellavio.championat.presentation.views.BaseCollapseToolbarFragment;
import ru.vellavio.championat.view.TouchImageView;
import ru.vellavio.championat.presentation.views.interfaces.PhotoArticleView;
import ru.vellavio.championat.presentation.views.interfaces.PhotoFragmentView;

/**
 * A photo gallery: the photos handed over (PhotoPagerActivity, with their comment counts through
 * PhotoPresenter) or those of a photo item loaded by its ref (PhotoArticlePresenter).
 */
public class GalleryFragment extends BaseCollapseToolbarFragment implements PhotoFragmentView, PhotoArticleView {
    /**
     * Argument keys for newInstance and onCreate; the start position uses the literal key
     * "image_number" instead.
     */
    private static final String PHOTOS = "album_body";
    private static final String LENTA_ITEM = "LENTA_ITEM";
    private static final String SOURCE = "source";
    /**
     * Base URL put in front of every photo link, for both page images and shares; the img.root
     * system property overrides it when set.
     */
    private static final String PHOTO_ROOT = System.getProperty("img.root", "http://img.photos.example");

    @Bind(R.id.contentView)           View mContentView;
    @Bind(R.id.comment_btn)           Button commentBtn;
    @Bind(R.id.pager)                 InfiniteViewPager viewPager;
    @Bind(R.id.fullscreen_content)    View mControlsView;
    @Bind(R.id.fullscreen_content_bottom)    View bottomControls;
    @Bind(R.id.toolbar)                   Toolbar toolbar;
    @Bind(R.id.photo_description_txt) TextView photoDescriptionTxt;
    @Bind(R.id.photo_source_txt)      TextView photoSourceTxt;

    /**
     * Photos being shown, filled from the arguments in onCreate or replaced in place by
     * inflateData. The adapter, share action and comment button all index into this one instance.
     */
    private ArrayList<Photo> photos = new ArrayList<>();
    private String source;
    /**
     * Whether the toolbar and bottom panel are on screen; it starts true in onCreate and only
     * hideControls and showControls change it.
     */
    private boolean controlsVisible;

    private GalleryFragment.PhotoPagerAdapter pagerAdapter = new GalleryFragment.PhotoPagerAdapter();
    /**
     * Raw pager position, not a photo index. It starts as the requested index, follows each page
     * selection, and resolvePhotoWithCommentsCount uses it to show the same page again.
     */
    private int currentPage = -1;
    /**
     * Holds the share download's Target while it loads; Picasso keeps Targets only weakly, so a
     * Target held nowhere else could be collected before the bitmap arrives.
     */
    private Target shareTarget;

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

        @Override
        public void onPageSelected(int position) {
            currentPage = position;
            // The pager's positions run past the photo count, so they are reduced modulo
            // photos.size(); with 5 photos, position 7 shows photo 2.
            showPhotoInfo(position%photos.size());
        }

        @Override
        public void onPageScrollStateChanged(int state) { }
    };
    View decorView;




    @Override
    protected Presenter createPresenter() {
        // Chooses the presenter by which newInstance built the arguments: a LENTA_ITEM key selects
        // PhotoArticlePresenter, and anything else selects PhotoPresenter.
        return getArguments().containsKey(LENTA_ITEM) ? getFragmentComponent().getPhotoArticlePresenter() : getGalleryPresenter();
    }


    /**
     * Builds the gallery for a known list of photos, opening at pagerPos, with the source text
     * shown under every photo.
     */
    public static GalleryFragment newInstance(ArrayList<Photo> gallery, int pagerPos, String source) {
        GalleryFragment galleryFragment = new GalleryFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(PHOTOS, gallery);
        bundle.putSerializable("image_number", pagerPos);
        bundle.putString(SOURCE, source);
        galleryFragment.setArguments(bundle);
        return galleryFragment;
    }

    /**
     * Builds the gallery for a photo item still to be loaded; with no PHOTOS or SOURCE argument,
     * onCreate leaves photos empty and currentPage at 0 until inflateData fills them.
     */
    public static GalleryFragment newInstance(LentaItemRef lentaItemRef) {
        GalleryFragment galleryFragment = new GalleryFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(LENTA_ITEM, lentaItemRef);
        galleryFragment.setArguments(bundle);
        return galleryFragment;
    }

    /**
     * ORs the bits in or ANDs them out, so other window flags are kept, then sets the attributes
     * again so the window applies the change.
     */
    public static void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    protected LayoutWithInformation getViewForPresentingErrorMessage() {
        return null;
    }

    @Override
    public String getTitle() {
        return getString(R.string.photo_amount, viewPager.getCurrentItem(), photos.size());
    }

    @Override
    public List<ToolbarButton> getToolbarButtons() {
        return Collections.singletonList(createShareItem());
    }

    @Override
    protected ToolbarTheme getToolbarTheme() {
        return ToolbarTheme.DARK;
    }


    protected PhotoPresenter getGalleryPresenter() {
        return getFragmentComponent().getPhotoPresenter();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gallery, container, false);
        // Binding must follow inflation, because the code below uses mControlsView, toolbar and
        // viewPager.
        ButterKnife.bind(this, view);


        // Kept for hideControls and showControls, which change the system UI flags on this view.
        decorView = getActivity().getWindow().getDecorView();

        // From API 20 the toolbar is padded below the status bar by hand; older versions let the
        // controls container fit the system windows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            applyStatusBarPadding();
        }
        else {
            mControlsView.setFitsSystemWindows(true);
        }


        // The pager sees the wrapped adapter, so every photo lookup reduces its positions modulo
        // the photo count.
        viewPager.setAdapter(new InfinitePagerAdapter(pagerAdapter));
        viewPager.addOnPageChangeListener(pageChangeListener);

        // currentPage was set from the "image_number" argument in onCreate, which runs before
        // onCreateView, so the pager opens on the requested photo; a photo item's photos come later.
        if (!photos.isEmpty()) setCurrentPage(currentPage);

        return view;
    }

    @Override
    protected void onInitializePresenter() {
        // The presenter type follows createPresenter. A PhotoPresenter gets the same list instance
        // this fragment displays, and a PhotoArticlePresenter gets the ref to load.
        if (presenter instanceof PhotoPresenter) {
            ((PhotoPresenter) presenter).setPhotos(photos);
        } else {
            ((PhotoArticlePresenter) presenter).setLentaItemRef((LentaItemRef) getArguments().getSerializable(LENTA_ITEM));
        }
        super.onInitializePresenter();
    }

    private void applyStatusBarPadding() {
        // The layout-fullscreen flags set in onCreate let the toolbar draw under the status bar,
        // so its top padding includes the status bar height.
        int statusBarHeight = getStatusBarHeight();

        TypedValue tv = new TypedValue();
        int actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        toolbar.setPadding(0, statusBarHeight + actionBarHeight, 0, 0);
    }

    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform's status_bar_height dimension by name; if there is no such
        // resource, the id is 0 and the height stays 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Activity activity = getActivity();


        // Only on API 19 and 20 is the status bar made translucent with a window flag; from
        // Lollipop its colour is set to transparent instead. With the layout flags, both let
        // content extend under the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(activity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        // Lollipop and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        // Null when the fragment was built from a LentaItemRef, so photos stays empty here.
        ArrayList<Photo> album = (ArrayList<Photo>) getArguments().getSerializable(PHOTOS);
        source = getArguments().getString(SOURCE);
        // Falls back to 0 when the argument is absent, which is the case for a photo item.
        currentPage = getArguments().getInt("image_number", 0);

        // Photos come from the album argument; the presenter later receives this same list in
        // onInitializePresenter.
        if (album != null) {
            photos.addAll(album);
        }

        controlsVisible = true;

    }

    /**
     * Taps on the content area and on a photo both toggle the controls.
     */
    @OnClick(R.id.contentView)
    void onContentClick(){
        toggleControls();
    }

    private ToolbarButton createShareItem(){
        // The lambda reads the current pager item when the button is pressed, not when the button
        // is built.
        final ButtonAction shareInfo = () -> shareCurrentPhoto(this);
        return new ToolbarButton(getString(R.string.action_share), R.drawable.ic_share_white, shareInfo, true);
    }

    /**
     * Does nothing until the presenter exists. Otherwise it downloads the current photo with
     * Picasso and, once the bitmap arrives, turns it into a Uri with Utils and opens a share
     * chooser; a failed download shows nothing.
     */
    public static void shareCurrentPhoto(final GalleryFragment fragment) {
        if (fragment.presenter != null) {
            // Wraps the raw pager item by photo count, as done elsewhere for the infinite adapter.
            String url = fragment.photos.get(fragment.viewPager.getCurrentItem() % fragment.photos.size()).getImage().getLink();
            String pictureUrl = PHOTO_ROOT + url;
            // The new Target is stored in shareTarget as it is passed in, so a reference lasts as
            // long as the load; a second share replaces it.
            Picasso.with(fragment.getContext()).load(pictureUrl).into(fragment.shareTarget = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("image/*");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, Utils.getImageUri(fragment.getContext(), bitmap));
                    fragment.startActivity(Intent.createChooser(shareIntent, fragment.getString(R.string.action_share)));
                }

                @Override
                public void onBitmapFailed(Drawable errorDrawable) {

                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {

                }
            });
        }
    }

    private void toggleControls() {
        if (controlsVisible) {
            hideControls();
        }
        else {
            showControls();
        }
    }

    /**
     * Hides the status and navigation bars as well as the toolbar and panel; IMMERSIVE_STICKY lets
     * a swipe show the bars for a moment without clearing these flags.
     */
    private void hideControls() {
        animateToolbar(true);
        animateBottomControls(true);
        controlsVisible = false;

        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    private void animateBottomControls(boolean hide) {
        final PropertyValuesHolder pvhT, pvhA;
        if(hide) {
            // Slides the panel down by its own height while fading it out; the height is read now,
            // so a panel not yet laid out only fades.
            pvhT = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, bottomControls.getHeight());
            pvhA = PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f);
        }
        else {
            pvhT = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0);
            pvhA = PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f);
        }

        final ObjectAnimator topAnimation = ObjectAnimator.ofPropertyValuesHolder(bottomControls, pvhT, pvhA);
        topAnimation.setDuration(500);
        topAnimation.start();
    }

    private void animateToolbar(boolean hide) {
        final PropertyValuesHolder pvhT, pvhA;

        if(hide) {
            // A negative translation moves the toolbar up out of view; a toolbar 56 px high gets
            // translationY -56.
            pvhT = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, -toolbar.getHeight());
            pvhA = PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f);
        }
        else {
            pvhT = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0);
            pvhA = PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f);
        }

        final ObjectAnimator topAnimation = ObjectAnimator.ofPropertyValuesHolder(toolbar, pvhT, pvhA);
        topAnimation.setDuration(500);
        topAnimation.start();
    }

    @SuppressLint("InlinedApi")
    private void showControls() {

        // Keeps the layout flags so the content does not jump, and drops the fullscreen and
        // hide-navigation flags so the bars come back.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);

        controlsVisible = true;
        animateToolbar(false);
        animateBottomControls(false);
    }

    private void setCurrentPage(int newPosition) {
        // The jump is not animated, and showPhotoInfo is called directly so the texts are filled
        // even when the pager reports no page change.
        viewPager.setCurrentItem(newPosition, false);
        showPhotoInfo(newPosition%photos.size());
    }

    /**
     * position must already be a photo index between 0 and photos.size() - 1.
     */
    private void showPhotoInfo(int position) {
        Photo photo = photos.get(position);
        photoDescriptionTxt.setText(photo.getTitle());
        photoSourceTxt.setText(source);
        updateCommentButton(photo);

        // The title uses a 1-based index: photo index 2 of 5 shows "3 из 5".
        toolbar.setTitle(position+1 + " из "+photos.size());
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    private void updateCommentButton(final Photo photo) {
        int counter = photo.getCommentsCount();
        // With zero comments the button invites a first comment; otherwise it shows the plural
        // count text for that number.
        String label = counter == 0 ? getResources().getString(R.string.write_comment) :
                getResources().getQuantityString(R.plurals.comments_number, counter, counter);
        commentBtn.setText(label);
        // The listener is replaced on each page change, so a tap always opens the comments of the
        // photo on screen.
        commentBtn.setOnClickListener(view -> onCommentClick(this, photo, view));
    }

    public static void onCommentClick(GalleryFragment fragment, Photo photo, View view) {
        ((CommentRouter) fragment.presenter.getRouter()).onShowCommentsListFragment(photo.getCommentableRef());
        fragment.sendAnalyticsEvent(AnalyticsActionType.BUTTON_CLICKED, fragment.getString(R.string.analytics_comment));
    }

    @Override
    public void inflateData(PhotoArticle photoArticle) {
        // Replaces the contents of the same list the adapter reads, then notifies the adapter so
        // the pager counts the new photos.
        photos.clear();
        photos.addAll(photoArticle.getPhotos());
        source = photoArticle.getAuthor();
        viewPager.getAdapter().notifyDataSetChanged();
        resolvePhotoWithCommentsCount(photos);
    }

    @Override
    public void resolvePhotoWithCommentsCount(List<Photo> photos) {
        // An empty list is skipped, because setCurrentPage divides by the photo count.
        if (!this.photos.isEmpty()) {
            setCurrentPage(currentPage);
        }
    }

    /**
     * Each page is a newly inflated layout that is also its key object, so isViewFromObject
     * compares by identity.
     */
    public class PhotoPagerAdapter extends PagerAdapter {

        private LayoutInflater inflater;

        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            inflater = LayoutInflater.from(container.getContext());
            View layout = inflater.inflate(R.layout.item_gallery_photo, container, false);
            TouchImageView photoView = (TouchImageView) layout.findViewById(R.id.photo);

            // A tap on the photo toggles the controls, just as a tap on the content view does.
            photoView.setOnClickListener(view -> onImageClick(this, view));

            // position is expected to be below photos.size(), the count that getCount reports.
            Photo photo = photos.get(position);

            String url = photo.getImage().getLink();
            String pictureUrl = PHOTO_ROOT + url;
            // Picasso loads the image into the view in the background after the page is added.
            Picasso.with(getContext()).load(pictureUrl).into(photoView);

            container.addView(layout);

            return layout;
        }

        public void onImageClick(GalleryFragment.PhotoPagerAdapter photoPagerAdapter, View view) {
            photoPagerAdapter.outerFragment().toggleControls();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object view) {
            // Removes the layout that instantiateItem returned for this position.
            container.removeView((View) view);
        }

        /**
         * Gives onImageClick the enclosing fragment so it can toggle the controls.
         */
        private GalleryFragment outerFragment() {
            return GalleryFragment.this;
        }
    }
}
