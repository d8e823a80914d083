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
import ru.vellavio.championat.presentation.controls.LayoutWithInformation;
import ru.vellavio.championat.presentation.controls.infinitypager.InfiniteViewPager;
import ru.vellavio.championat.presentation.views.TouchImageView;

import unnamed.AnalyticsEvent;
import unnamed.BaseFragment;
import unnamed.CommentClickListener;
import unnamed.FlagDrawables;
import unnamed.GalleryAlbum;
import unnamed.GalleryPhoto;
import unnamed.GalleryPresenter;
import unnamed.GalleryView;
import unnamed.InfinitePagerAdapter;
import unnamed.ListItem;
import unnamed.MenuAction;
import unnamed.PhotoClickListener;
import unnamed.Presenter;
import unnamed.ScreenConfig;
import unnamed.ScreenFragment;
import unnamed.ScreenType;
import unnamed.ShareMenuAction;

public class GalleryFragment extends BaseFragment implements GalleryView {

    @Bind(R.id.contentView)           View mContentView;
    @Bind(R.id.comment_btn)           Button commentBtn;
    @Bind(R.id.pager)                 InfiniteViewPager viewPager;
    @Bind(R.id.fullscreen_content)    View mControlsView;
    @Bind(R.id.fullscreen_content_bottom)    View bottomControls;
    @Bind(R.id.gallery_toolbar)                   Toolbar toolbar;
    @Bind(R.id.photo_description_txt) TextView photoDescriptionTxt;
    @Bind(R.id.photo_source_txt)      TextView photoSourceTxt;

    private ArrayList<GalleryPhoto> photos = new ArrayList<>();
    private boolean controlsVisible;

    private GalleryFragment.PhotoPagerAdapter pagerAdapter = new GalleryFragment.PhotoPagerAdapter();
    private int currentPage = -1;

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

        @Override
        public void onPageSelected(int position) {
            currentPage = position;
            // The pager is wrapped in InfinitePagerAdapter, so position can run past the list; the
            // modulo maps it back onto photos. An empty list would throw ArithmeticException here.
            showPhotoInfo(position%photos.size());
        }

        @Override
        public void onPageScrollStateChanged(int state) { }
    };
    View decorView;




    @Override
    protected Presenter createPresenter() {
        return getPresenter();
    }


    public static ScreenFragment newInstance(GalleryAlbum gallery, int pagerPos) {
        GalleryFragment galleryFragment = new GalleryFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("album_body", gallery);
        bundle.putSerializable("image_number", pagerPos);
        galleryFragment.setArguments(bundle);
        return galleryFragment;
    }

    public static void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            // OR sets the given bits, AND with the complement clears only them; other flags are
            // kept.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    protected LayoutWithInformation getLayoutWithInformation() {
        return null;
    }

    @Override
    public String getScreenTitle() {
        // Uses the raw pager item, not wrapped by photo count, so with the infinite adapter this
        // can exceed photos.size().
        return getString(R.string.photo_amount, viewPager.getCurrentItem(), photos.size());
    }

    @Override
    public List<ListItem> getMenuItems() {
        return Collections.singletonList(createShareItem());
    }

    @Override
    protected ScreenType getScreenType() {
        return ScreenType.GALLERY;
    }


    protected GalleryPresenter getPresenter() {
        return getComponent().getGalleryPresenter();
    }


    @Override
    protected ScreenConfig.Builder getScreenConfigBuilder() {
        return super.getScreenConfigBuilder().fullscreen();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gallery, container, false);
        ButterKnife.bind(this, view);


        decorView = getActivity().getWindow().getDecorView();

        // From KitKat Watch the toolbar is padded by hand; older versions rely on
        // fitsSystemWindows of the controls container.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            applyStatusBarPadding();
        }
        else {
            mControlsView.setFitsSystemWindows(true);
        }


        viewPager.setAdapter(new InfinitePagerAdapter(pagerAdapter));
        viewPager.addOnPageChangeListener(pageChangeListener);

        // currentPage was set from the "image_number" argument in onCreate, which runs before
        // onCreateView, so the pager opens on the requested photo.
        setCurrentPage(currentPage);

        return view;
    }

    @Override
    protected void onPresenterReady() {
        ((GalleryPresenter) presenter).setPhotos(photos);
        super.onPresenterReady();
    }

    private void applyStatusBarPadding() {
        int statusBarHeight = getStatusBarHeight();

        TypedValue tv = new TypedValue();
        // tv is never filled by a theme lookup, so tv.data is 0 and actionBarHeight here is 0; the
        // padding equals the status bar height.
        int actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        toolbar.setPadding(0, statusBarHeight + actionBarHeight, 0, 0);
    }

    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform dimen by name; returns 0 when the resource is not found.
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


        // Translucent status is set only on KitKat; from Lollipop the status bar colour is made
        // transparent instead.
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

        GalleryAlbum album = (GalleryAlbum) getArguments().getSerializable("album_body");
        // The extra is stored with putSerializable in newInstance but read with getInt, which
        // works because the Integer is boxed in the same bundle; default is the first photo.
        currentPage = getArguments().getInt("image_number", 0);

        // Photos come from the album argument; the presenter later receives this same list in
        // onPresenterReady.
        photos.addAll(Arrays.asList(album.getGalleryPhotos()));

        controlsVisible = true;

    }

    @OnClick(R.id.contentView)
    void onContentClick(){
        toggleControls();
    }

    private ListItem createShareItem(){
        final MenuAction shareInfo = ShareMenuAction.create(this);
        return new ListItem(getString(R.string.action_share), R.drawable.ic_share_white, shareInfo, true);
    }

    public static void shareCurrentPhoto(final GalleryFragment fragment) {
        if (fragment.presenter != null) {
            String baseUrl = "http://img.photos.example";
            // Indexes photos with the raw pager item without the modulo used elsewhere; positions
            // past the list end would throw.
            String url = fragment.photos.get(fragment.viewPager.getCurrentItem()).getUrl();
            String pictureUrl = baseUrl + url;
            // Sharing waits for Picasso to deliver the bitmap; on failure nothing is shared and no
            // message is shown.
            Picasso.with(fragment.getContext()).load(pictureUrl).into(new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("image/*");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, FlagDrawables.getImageUri(fragment.getContext(), bitmap));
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
     * Controls slide out, then system bars go to sticky immersive mode so a swipe reveals them
     * temporarily without leaving fullscreen.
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
            // Moves the bottom bar down by its own height, off screen; the toolbar moves up by its
            // height instead.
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

        // Clearing FULLSCREEN and HIDE_NAVIGATION brings system bars back while layout still
        // extends under them.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);

        controlsVisible = true;
        animateToolbar(false);
        animateBottomControls(false);
    }

    private void setCurrentPage(int newPosition) {
        viewPager.setCurrentItem(newPosition, false);
        // Same wrap as in the page listener; with 5 photos, position 7 shows photo 2. Needs a
        // non-empty list.
        showPhotoInfo(newPosition%photos.size());
    }

    private void showPhotoInfo(int position) {
        GalleryPhoto photo = photos.get(position);
        photoDescriptionTxt.setText(photo.getTitle());
        photoSourceTxt.setText(photo.getAuthor());
        updateCommentButton(photo);

        // Title is 1-based: index 0 of 5 shows "1 из 5".
        toolbar.setTitle(position+1 + " из "+photos.size());
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    private void updateCommentButton(final GalleryPhoto photo) {
        int counter = photo.getCommentsCount();
        String label = counter == 0 ? getResources().getString(R.string.write_comment) :
                getResources().getQuantityString(R.plurals.comments_number, counter, counter);
        commentBtn.setText(label);
        commentBtn.setOnClickListener(CommentClickListener.create(this, photo));
    }

    public static void onCommentClick(GalleryFragment fragment, GalleryPhoto photo, View view) {
        ((GalleryPresenter) fragment.presenter).getRouter().openComments(photo.getCommentableRef());
        ((GalleryPresenter) fragment.presenter).trackEvent(AnalyticsEvent.BUTTON_CLICKED, fragment.getString(R.string.analytics_comment));
    }

    @Override
    public void onPhotosLoaded(List<GalleryPhoto> photos) {
        // Only repositions when photos are present, avoiding the modulo by zero in setCurrentPage;
        // the passed list itself is not used.
        if (!this.photos.isEmpty()) {
            setCurrentPage(currentPage);
        }
    }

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
            // The inflater is refreshed on each call from the container's context.
            inflater = LayoutInflater.from(container.getContext());
            View layout = inflater.inflate(R.layout.item_gallery_photo, container, false);
            TouchImageView photoView = (TouchImageView) layout.findViewById(R.id.photo);

            photoView.setOnClickListener(PhotoClickListener.create(this));

            GalleryPhoto photo = photos.get(position);

            String baseUrl = "http://img.photos.example";
            String url = photo.getUrl();
            String pictureUrl = baseUrl + url;
            // Image URLs from photos are relative paths joined onto a fixed host.
            Picasso.with(getContext()).load(pictureUrl).into(photoView);

            // The page must be added to the container here; destroyItem removes the same view, and
            // isViewFromObject relies on returning that view.
            container.addView(layout);

            return layout;
        }

        /**
         * Tapping a photo toggles toolbar and bottom controls like a tap on the content view.
         */
        public void onImageClick(GalleryFragment.PhotoPagerAdapter photoPagerAdapter, View view) {
            photoPagerAdapter.outerFragment().toggleControls();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object view) {
            container.removeView((View) view);
        }

        private GalleryFragment outerFragment() {
            return GalleryFragment.this;
        }
    }
}
