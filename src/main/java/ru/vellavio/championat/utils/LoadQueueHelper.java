/*
 * Loads images into views one at a time: add queues view and URL pairs, and go starts a chain in
 * which each finished load schedules the next after a 600 ms pause. Nothing loads until go is
 * called, and the chain stops once the queue is empty.
 */
package ru.vellavio.championat.utils;

import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.ImageView;

import com.koushikdutta.urlimageviewhelper.UrlImageViewCallback;
import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.util.ArrayDeque;
import java.util.Queue;

public class LoadQueueHelper {
    private Queue<LoadPair> queue = new ArrayDeque<LoadPair>();

    public void add(ImageView imageView, String path) {
        queue.add(new LoadPair(imageView, path));
    }

    public void go() {
        if (queue.isEmpty()) return;
        LoadPair lp = queue.poll();
        // The next step is scheduled only from onLoaded, so a second image starts only after the
        // first reports completion.
        UrlImageViewHelper.setUrlDrawable(lp.image, lp.path, new UrlImageViewCallback() {
            @Override
            public void onLoaded(ImageView imageView, Bitmap loadedBitmap, String url, boolean loadedFromCache) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        go();
                    }
                }, 600);
            }
        });
    }

    public static class LoadPair {
        public ImageView image;
        public String path;

        public LoadPair(ImageView image, String path) {
            this.image = image;
            this.path = path;
        }
    }
}
