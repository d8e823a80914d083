/*
 * Builds a native ad banner in code: a horizontal row holding an action button, an icon and a
 * column of title with domain, media image, description, and action text with price. setAd
 * attaches an ad, moves the image loading listener from the previous ad to the new one, builds a g
 * from the ad's assets and switches child views on or off. The content row stays GONE until a
 * setAd call gets that far. onMeasure then sets margins and the media image size from those assets
 * and the banner type before the superclass measure runs, and getActionView picks button or text
 * by the action's type.
 */
package com.yandex.mobile.ads.nativeads.template;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yandex.mobile.ads.e.k;
import com.yandex.mobile.ads.nativeads.NativeAdException;
import com.yandex.mobile.ads.nativeads.NativeAdImage;
import com.yandex.mobile.ads.nativeads.NativeAdView;
import com.yandex.mobile.ads.nativeads.NativeGenericAd;
import com.yandex.mobile.ads.nativeads.ah;
import com.yandex.mobile.ads.nativeads.am;
import com.yandex.mobile.ads.nativeads.q;
import com.yandex.mobile.ads.nativeads.template.appearance.ButtonAppearance;

public final class NativePromoBannerView extends NativeAdView<am> {

    /**
     * Defaults to CLOSABLE; onMeasure reads it to hide the action view and to pick the content
     * margins.
     */
    @NonNull
    private PromoBannerType bannerType = PromoBannerType.CLOSABLE;

    private LinearLayout contentLayout;
    private NativeGenericAd nativeAd;
    private com.yandex.mobile.ads.nativeads.h adAssets;
    /**
     * Created in initViews with iconView and mediaView, and registered as image loading listener
     * on whichever ad setAd last attached.
     */
    private j imageLoader;
    /**
     * Null until setAd gets past building it; onMeasure skips all custom sizing while it is null.
     */
    private g layoutHelper;
    private com.yandex.mobile.ads.nativeads.template.a.a styler;

    private com.yandex.mobile.ads.nativeads.template.appearance.b appearance;

    private TextView titleView;
    private TextView domainView;
    private TextView actionTextView;
    private TextView priceView;
    private ImageView mediaView;
    private TextView descriptionView;
    private ImageView iconView;
    private Button actionButton;

    public NativePromoBannerView(Context context) {
        super(context);
        initViews();
    }

    public NativePromoBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public NativePromoBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void setAd(NativeGenericAd ad) {
        // The same instance returns early, so repeated calls don't register the listener twice or
        // redo the visibility changes.
        if (nativeAd == ad) {
            return;
        }

        try {
            final NativeGenericAd currentAd = nativeAd;
            // Unregistering from the previous ad first stops an old ad from driving this view's
            // image loader.
            if (currentAd != null)
                currentAd.removeImageLoadingListener(imageLoader);
            ad.addImageLoadingListener(imageLoader);
            nativeAd = ad;

            adAssets = (com.yandex.mobile.ads.nativeads.h) ad.getAdAssets();
            layoutHelper = new g(adAssets);

            // A ClassCastException here, for an ad that isn't a q, is not covered by the catch
            // below.
            q da = (q) ad;
            da.a(this);

            // When this flag is true, title, description, icon, action text and price are hidden;
            // otherwise each keeps its current visibility.
            final boolean isAppInstall = layoutHelper.a();

            titleView.setVisibility(isAppInstall ? GONE : titleView.getVisibility());
            descriptionView.setVisibility(
                    isAppInstall ? GONE : descriptionView.getVisibility());
            iconView.setVisibility(isAppInstall ? GONE : iconView.getVisibility());
            actionTextView.setVisibility(
                    isAppInstall ? GONE : actionTextView.getVisibility());
            priceView.setVisibility(isAppInstall ? GONE : priceView.getVisibility());

            // These two checks set the final state of actionButton and actionTextView, so for the
            // text they take precedence over the hiding above: an IMAGE action shows only the
            // button, a TEXT action shows only the text, and a null or any other action hides
            // both.
            ah action = adAssets.a();
            boolean actionButtonVisible = action != null &&
                    ah.a.IMAGE == action.a();
            actionButton.setVisibility(actionButtonVisible ? View.VISIBLE : View.GONE);

            boolean actionTextVisible = action != null &&
                    ah.a.TEXT == action.a();
            actionTextView.setVisibility(actionTextVisible ? View.VISIBLE : View.GONE);

            // Reached only when every step above succeeded; initViews leaves the row GONE, so a
            // setAd that throws NativeAdException earlier leaves a hidden row hidden.
            contentLayout.setVisibility(VISIBLE);

            imageLoader.a();
        } catch (NativeAdException e) {
            //Ignore it
        }
    }

    /**
     * Setup native banner type.
     * @param type type of native banner.
     */
    public void setPromoBannerType(@NonNull final PromoBannerType type) {
        // Only stores the type and requests no relayout; the change takes effect on the next
        // measure pass, which reads bannerType.
        bannerType = type;
    }

    private void initViews() {
        appearance = new com.yandex.mobile.ads.nativeads.template.appearance.b.a().a();
        styler = new com.yandex.mobile.ads.nativeads.template.a.a();

        final LinearLayout.LayoutParams horizontalMatchWrap =
            new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setBaselineAligned(false);
        Button button;
        // borderlessButtonStyle exists from API 11; older devices get the default button style.
        if (Build.VERSION.SDK_INT >= 11) {
            button = new Button(getContext(), null, android.R.attr.borderlessButtonStyle);
        } else {
            button = new Button(getContext());
        }
        // View.setMinimumWidth and TextView.setMinWidth keep separate minimums, so setting both
        // makes the same value apply in both places.
        int minWidth = k.a(getContext(), 32.0f);
        button.setMinimumWidth(minWidth);
        button.setMinWidth(minWidth);

        LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        buttonLayoutParams.topMargin = k.a(getContext(), 15.0f);
        buttonLayoutParams.bottomMargin = k.a(getContext(), 15.0f);
        button.setLayoutParams(buttonLayoutParams);
        a_2 background = new a_2(getContext());
        // setBackground exists from API 16; earlier versions use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= 16) {
            button.setBackground(background);
        } else {
            button.setBackgroundDrawable(background);
        }
        actionButton = button;

        // CENTER_CROP fills the icon's fixed box, cutting the edges when the image's aspect ratio
        // differs.
        ImageView imageView = new ImageView(getContext());
        int width = k.a(getContext(), appearance.f().getWidthConstraint().getValue());
        int height = k.a(getContext(), appearance.f().getWidthConstraint().getValue());
        int marginLeft = k.a(getContext(), appearance.b().getImageMargins().getLeft());
        int marginRight = k.a(getContext(), appearance.b().getImageMargins().getRight());
        ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(width, height);
        params.leftMargin = marginLeft;
        params.rightMargin = marginRight;
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(params);
        iconView = imageView;

        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setLayoutParams(horizontalMatchWrap);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout titleLayout = new LinearLayout(getContext());
        titleLayout.setGravity(Gravity.END);
        titleLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams titleParams =
            new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleLayout.setLayoutParams(titleParams);
        // Width 0 with weight 1 gives the title whatever the domain view leaves in the row,
        // ellipsized to one line.
        TextView textView = new TextView(getContext());
        LinearLayout.LayoutParams layoutParams =
            new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1.0f;
        textView.setLayoutParams(layoutParams);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setMaxLines(1);
        styler.a(textView, appearance.g());
        titleView = textView;

        textView = new TextView(getContext());
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setMaxLines(1);
        // TextView runs its InputFilters on setText too, so a domain longer than 10 characters is
        // cut to its first 10.
        final InputFilter[] inputFilters = new InputFilter[]{new InputFilter.LengthFilter(10)};
        textView.setFilters(inputFilters);
        final LinearLayout.LayoutParams domainParams = new LinearLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT);
        domainParams.gravity = Gravity.FILL_VERTICAL;
        domainParams.leftMargin = k.a(getContext(), 4.0f);
        textView.setLayoutParams(domainParams);
        styler.a(textView, appearance.a());
        domainView = textView;

        titleLayout.addView(titleView);
        titleLayout.addView(domainView);

        LinearLayout actionLayout = new LinearLayout(getContext());
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams2.topMargin = k.a(getContext(), 3.0f);
        actionLayout.setLayoutParams(layoutParams2);
        actionLayout.setOrientation(LinearLayout.HORIZONTAL);
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = k.a(getContext(), 30.0f);
        // Action text and price share one row; the right margin on the action text separates the
        // two.
        actionTextView = createTextView(appearance.e());
        actionLayout.addView(actionTextView, layoutParams);
        priceView = createTextView(appearance.d());
        actionLayout.addView(priceView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Starts at match-parent width; once an ad is set, onMeasure replaces these params on
        // every pass.
        ImageView imageView1 = new ImageView(getContext());
        imageView1.setAdjustViewBounds(true);
        imageView1.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView1.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mediaView = imageView1;

        TextView descriptionTextView = new TextView(getContext());
        descriptionTextView.setLayoutParams(
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        styler.a(descriptionTextView, appearance.c());
        descriptionView = descriptionTextView;

        linearLayout.addView(titleLayout);
        linearLayout.addView(mediaView);
        linearLayout.addView(descriptionView);
        linearLayout.addView(actionLayout);

        layout.addView(this.actionButton);
        layout.addView(this.iconView);
        layout.addView(linearLayout);
        this.contentLayout = layout;
        // Kept hidden until setAd succeeds, so a banner without an ad takes no space.
        contentLayout.setVisibility(View.GONE);

        final ViewGroup.LayoutParams contentLayoutParams =
            new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        addView(contentLayout, contentLayoutParams);

        // Must come after iconView and mediaView exist, since both are passed to the loader's
        // constructor.
        imageLoader = new j(iconView, mediaView);
        styler.a(this, appearance.b());
    }

    /**
     * Only the text appearance of the given ButtonAppearance is used; callers get an ellipsized
     * single-line TextView.
     */
    private TextView createTextView(@NonNull final ButtonAppearance buttonAppearance) {
        final TextView tv = new TextView(getContext());
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setMaxLines(1);
        styler.a(tv, buttonAppearance.getTextAppearance());
        return tv;
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Until setAd has built layoutHelper, measuring goes straight to the superclass with the
        // layout from initViews.
        if (layoutHelper != null) {
            final int width = MeasureSpec.getSize(widthMeasureSpec);

            // NON_CLOSABLE hides whichever view getActionView picks; other types leave its
            // visibility as it is, so it stays hidden until setAd sets it again.
            getActionView()
                .setVisibility(
                    PromoBannerType.NON_CLOSABLE == bannerType ? GONE : getActionView().getVisibility());

            // The start margin applies only when layoutHelper.a(bannerType) is true; the end, top
            // and bottom margins always apply.
            int startMargin = layoutHelper.a(bannerType) ? k.a(getContext(), appearance.b().getContentPadding().getLeft()) : 0;
            int endMargin = k.a(getContext(), appearance.b().getContentPadding().getRight());
            int top =  k.a(getContext(), 15.0f);
            int bottom = k.a(getContext(), 15.0f);
            FrameLayout.LayoutParams mediaBlockLayoutParams =
                new FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);

            mediaBlockLayoutParams.setMargins(startMargin, top, endMargin, bottom);
            // The new params are set on each measure before super.onMeasure, so this same pass
            // already uses them.
            contentLayout.setLayoutParams(mediaBlockLayoutParams);
            contentLayout.invalidate();

            // Stays 0 by 0 unless the flag below is true, which collapses the media view.
            LinearLayout.LayoutParams mediaLayoutParams =
                new LinearLayout.LayoutParams(0, 0);

            if (layoutHelper.a()) {
                final NativeAdImage image = adAssets.getImage();
                final int imageWidth = image.getWidth();
                final int imageHeight = image.getHeight();

                final HorizontalOffset bannerAppearance = appearance.b().getContentPadding();
                int endOffset = k.a(getContext(), bannerAppearance.getRight());
                int startOffset = k.a(getContext(), bannerAppearance.getLeft());
                // The second offset is k.a of 32.0f when layoutHelper.b(bannerType) is true,
                // otherwise the left padding; it is added to the right padding and the sum is
                // taken off the measured width.
                final int closableOffset = layoutHelper.b(bannerType) ? k.a(getContext(), 32.0f) : startOffset;
                endOffset += closableOffset;

                // Example: width 1080 and offsets totalling 80 give mediaWidth 1000; a 500 by 250
                // image then gets height round(250 * 1000 / 500) = 500, keeping its aspect ratio.
                int mediaWidth = width - endOffset;
                final int mediaHeight;
                // With an image width of 0 the scaling is skipped: the media width becomes 0 and
                // the height is the image's own height.
                if (0 != imageWidth) {
                    mediaHeight = Math.round(imageHeight * ((float) (mediaWidth) / imageWidth));
                } else {
                    mediaWidth = imageWidth;
                    mediaHeight = imageHeight;
                }
                mediaLayoutParams =
                    new LinearLayout.LayoutParams(
                        mediaWidth,
                        mediaHeight);
            }

            mediaView.setLayoutParams(mediaLayoutParams);
        }


        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    TextView getDomainView() {
        return domainView;
    }

    TextView getDescriptionView() {
        return descriptionView;
    }

    TextView getPriceView() {
        return priceView;
    }

    /**
     * Defaults to the button, also before any setAd; only a TEXT action switches to
     * actionTextView.
     */
    TextView getActionView() {
        TextView actionView = actionButton;
        if (adAssets != null) {
            final ah action = adAssets.a();
            if (action != null && ah.a.TEXT == action.a()) {
                actionView = actionTextView;
            }
        }

        return actionView;
    }

    ImageView getMediaView() {
        return mediaView;
    }

    TextView getTitleView() {
        return titleView;
    }

    ImageView getIconView() {
        return iconView;
    }

    public enum PromoBannerType {
        CLOSABLE,
        NON_CLOSABLE,
    }
}
