// Stand-in for the maker's ad library (ru.rambler.common.ad): what ad requests loaded, kept by URL in files of the app's
// cache folder.
package ru.rambler.common.ad;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class URLDataCache {

    private static final URLDataCache INSTANCE = new URLDataCache();

    private URLDataCache() {
    }

    public static URLDataCache getInstance() {
        return INSTANCE;
    }

    /** What the action reads from the data kept for the URL, or null when none is kept or it can't be read. */
    public <T> T get(Context context, String url, IOReadAction<T> action) {
        File file = file(context, url);
        if (!file.exists()) {
            return null;
        }
        try {
            return action.perform(new BufferedInputStream(new FileInputStream(file)));
        } catch (IOException e) {
            return null;
        }
    }

    public void put(Context context, String url, byte[] data) throws IOException {
        File file = file(context, url);
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(data);
        } finally {
            out.close();
        }
    }

    private static File file(Context context, String url) {
        return new File(new File(context.getCacheDir(), "urldata"), Integer.toHexString(url.hashCode()));
    }
}
