/*
 * Builds and inserts ad-driven brand banners. inflateBrandBanner sizes the ad request to the
 * screen through getBannerWidth and wires an AdHandler that shows the banner only while an ad is
 * displayed. It also sends clicks on known hosts to SpecialWebActivity. BrandBanner is a separate
 * Externalizable holder for a banner's id, link, image and background colour.
 */
package ru.vellavio.championat.api.branding;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import ru.vellavio.championat.R;
import ru.vellavio.championat.SpecialWebActivity;
import ru.vellavio.championat.data.Configuros;
import ru.rambler.common.ad.AdData;
import ru.rambler.common.ad.AdHandler;
import ru.rambler.common.ad.AdView;

public class BrandManager {

    /**
     * Eagerly created singleton; every other public method is static, so the instance holds no
     * state.
     */
    private static final BrandManager instance = new BrandManager();

    public static BrandManager getInstance() {
        return instance;
    }

    /**
     * These two flags are passed to each AdHandler: memory caching is on, and loading is not
     * limited to Wi-Fi.
     */
    private static final boolean ALLOW_MEMORY_CACHE = true;
    private static final boolean WIFI_ONLY = false;

    /** Расчет ширины баннера брендинга */
    public static int getBannerWidth(Context ctx){
        try {
            // Uses the shorter screen side, so the result is the same in either orientation, then
            // snaps it down to 240, 320, 480 or 640; e.g. a 720x1280 screen gives 720, which is at
            // least 640, so 640. Any exception while reading the screen size also yields 640.
            Point ps = Configuros.getScreenSize(ctx);
            int w = Math.min(ps.x, ps.y);
            if (w < 320) return 240;
            if (w < 480) return 320;
            if (w < 640) return 480;
            return 640;
        } catch (Exception ex){
            return 640;
        }
    }

    /** Инфлейт и подготовка View для баннера Бренд Брендинга */
    public static void inflateBrandBanner(LayoutInflater inflater, ViewGroup parent, int layoutRes, String url){
        // Nothing is inflated or added when the URL is null or empty.
        if (!TextUtils.isEmpty(url)){
            Context ctx = parent.getContext();
            int w = getBannerWidth(ctx);
            // The computed width fills the empty puid13 parameter, e.g. a width of 480 turns
            // "&puid13=" into "&puid13=480"; a URL without that parameter is left unchanged.
            String validUrl = url.replace("&puid13=", "&puid13="+w);

            final View vBanner = inflater.inflate(layoutRes, null);
            AdView adView = (AdView) vBanner.findViewById(R.id.ad_view);
            // The banner's visibility is then driven by this handler: visible on onBannerShow,
            // gone on onBannerHide or onNoData.
            AdHandler adHandler = new AdHandler(ctx, validUrl, WIFI_ONLY, ALLOW_MEMORY_CACHE) {
                @Override
                public void onBannerShow(AdView adView, AdData data) {
                    super.onBannerShow(adView, data);
                    vBanner.setVisibility(View.VISIBLE);
                }
                @Override
                public void onBannerHide(AdView adView, AdData data) {
                    super.onBannerHide(adView, data);
                    vBanner.setVisibility(View.GONE);
                }
                @Override
                public void onNoData(AdView adView) {
                    super.onNoData(adView);
                    vBanner.setVisibility(View.GONE);
                }
                @Override
                public boolean onBannerClick(AdView adView, AdData data) {
                    // Click URLs whose host SpecialWebActivity recognizes open in that activity,
                    // with the URL in the "url" extra, and are reported as handled. Any other
                    // click is left to the default AdHandler behaviour. String.valueOf turns a
                    // null clickUri into the text "null".
                    boolean processed = false;
                    String adBannerHref = String.valueOf(data.clickUri);
                    Context ctx = adView.getContext();
                    if (SpecialWebActivity.isKnownHost(adBannerHref)){
                        Intent intent = new Intent(ctx, SpecialWebActivity.class);
                        intent.putExtra("url", adBannerHref);
                        ctx.startActivity(intent);
                        processed = true;
                    } else {
                        processed = super.onBannerClick(adView, data);
                    }
                    return processed;
                }
            };

            // The handler and display options are set before startLoad, so the first load already
            // reports to this handler.
            adView.setAdHandler(adHandler);
            adView.setContentScale(AdView.ContentScale.Fit);
            adView.setFullscreen(false);

            adView.startLoad();
            parent.addView(vBanner);
        }
    }


    /**
     * readExternal reads the fields in the same order that writeExternal writes them (id, link,
     * img, then bgColor); the two orders must stay in step for stored data to read back.
     */
    @Deprecated
    public static class BrandBanner implements Externalizable {
        public String id;
        public String link;
        public String img;
        public int bgColor;

        @Override
        public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException {
            this.id = (String) input.readObject();
            this.link = (String) input.readObject();
            this.img = (String) input.readObject();
            this.bgColor = input.readInt();
        }

        @Override
        public void writeExternal(ObjectOutput output) throws IOException {
            output.writeObject(id);
            output.writeObject(link);
            output.writeObject(img);
            output.writeInt(bgColor);
        }

        /**
         * A banner counts as present only when both id and img are non-empty; link and bgColor are
         * not checked.
         */
        public boolean isNotEmpty(){
            return !(id == null || img == null || id.length() <= 0 || img.length() <= 0);
        }
    }
}
