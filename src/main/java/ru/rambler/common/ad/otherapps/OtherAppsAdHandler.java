package ru.rambler.common.ad.otherapps;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.util.List;

import ru.rambler.common.ad.AdContentObserver;
import ru.rambler.common.ad.AdData;
import ru.rambler.common.ad.AdHandler;

/**
 * Loads the other-apps placement once (LoadTask, with its cache) and the pictures of its apps, then
 * tells the observer: load when there are apps, noData otherwise. A tap on an app opens its link.
 */
public class OtherAppsAdHandler extends AdHandler {

    private static final int TIMEOUT = 15000;

    private final boolean isFirstLoad;
    private LoadTask task;
    private AdData data;

    public OtherAppsAdHandler(Context context, String url, boolean isFirstLoad) {
        super(context, url, false, false);
        this.isFirstLoad = isFirstLoad;
    }

    /** The other-apps screen asks for none: the pictures are shown as they come. */
    public void setUseImageRoundCorners(boolean useImageRoundCorners) {
    }

    /** Starts the load; false when this handler has loaded or is loading already. */
    public boolean startLoading(final AdContentObserver observer) {
        // One load per handler: any later call, even after NoData, returns false without calling
        // the observer.
        if (state != State.Idle) {
            return false;
        }
        state = State.Loading;
        task = new LoadTask(context, TIMEOUT, false, isFirstLoad) {
            @Override
            protected AdData doInBackground(URI... uris) {
                // Pictures are fetched here, off the main thread, so the items already hold their
                // images when onPostExecute reaches the observer.
                AdData result = super.doInBackground(uris);
                List<ItemData> items = getExtraData(result);
                if (items != null) {
                    for (ItemData item : items) {
                        // A picture that fails to load stays null; its app is still listed.
                        item.image = loadImage(item.imageUrl);
                    }
                }
                return result;
            }

            @Override
            protected void onPostExecute(AdData result) {
                List<ItemData> items = getExtraData(result);
                // A null list and an empty one both end in NoData. data then stays null, so
                // recycleBitmaps has nothing to free.
                if (items == null || items.isEmpty()) {
                    state = State.NoData;
                    observer.noData();
                } else {
                    data = result;
                    state = State.Loaded;
                    observer.load(result);
                }
            }
        };
        task.execute(URI.create(url));
        return true;
    }

    /** Opens the app's link (its page in the store). */
    public void handleItemClick(ItemData item) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.url));
        // Starting an activity from a context that is not an activity needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Stops a load and frees the apps' pictures. */
    public void recycleBitmaps() {
        if (task != null) {
            // Stops a load that is still running; a task that has already finished is not
            // affected.
            task.cancel(true);
        }
        List<ItemData> items = getExtraData(data);
        if (items != null) {
            for (ItemData item : items) {
                if (item.image != null) {
                    // Set to null after recycling so a second call skips this bitmap.
                    item.image.recycle();
                    item.image = null;
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static List<ItemData> getExtraData(AdData data) {
        // Unchecked cast: extra is taken to hold the ItemData list that XmlParser sets. Null data
        // gives null.
        return data == null ? null : (List<ItemData>) data.extra;
    }

    /** The picture at the address, or null when it can't be had. */
    private static Bitmap loadImage(String address) {
        try {
            InputStream in = new URL(address).openStream();
            try {
                // decodeStream gives null for data it cannot decode; the stream is closed either
                // way.
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
