/*
 * Loads the list of other apps for a request URI, parses JSON or XML responses into an AdData
 * whose extra field holds ItemData entries, and keeps a per-URI cache of those lists. The host
 * application's own package is dropped from every parsed list. On the first load the network is
 * tried first and the cache is the fallback. On later loads the cache is read first and the
 * network is used only when the cache gives nothing. Every non-null result is written back to the
 * cache through marshall, and readFromCache rebuilds it through unmarshall, so the two formats
 * must stay in step.
 */
package ru.rambler.common.ad.otherapps;

import android.content.Context;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.SAXException;

import ru.rambler.common.ad.AdData;
import ru.rambler.common.ad.IOReadAction;
import ru.rambler.common.ad.URLDataCache;
import ru.rambler.common.ad.adfox.AdFoxDataLoader;
import ru.rambler.common.ad.adfox.AdFoxXmlParser;

public abstract class LoadTask extends AdFoxDataLoader.LoadingTask<AdData> {

    private static final String TAG = "ru.rambler.common.ad.otherapps.LoadTask";

    private final Context context;
    private final boolean isFirstLoad;

    public LoadTask(Context context, int timeout, boolean isWifiOnly, boolean isFirstLoad) {
        super(timeout, isWifiOnly);
        this.context = context;
        this.isFirstLoad = isFirstLoad;
    }

    @Override
    protected AdData doInBackground(URI... uris) {
        AdData result;
        URI xmlUri = uris[0];

        // On a first load a network result wins. Otherwise cached data is shown at once.
        if (isFirstLoad) {
            result = super.doInBackground(uris);

        } else {
            // will display cached data
            result = readFromCache(xmlUri);
        }

        // A later load whose cache read succeeded also takes the else branch below, so a cache hit
        // is written back to the cache unchanged.
        if (result == null) {
            if (isFirstLoad) {
                Integer statusCode = getStatusCode();

                // A 4xx status leaves result null, so client errors are reported rather than
                // hidden behind cached data.
                if ((statusCode == null) || isServerErrorCode(statusCode)) {
                    // in case of a connection or server error fall back to cached data
                    result = readFromCache(xmlUri);
                }

                if (result != null) {
                    // cleaning error to show cached data first
                    Throwable error = getError();
                    if (error != null) {
                        Log.i(TAG, "Unable to load OtherApps data, use cached data", error);
                        setError(null);
                    }
                }

            } else {
                result = super.doInBackground(uris);
            }

        } else {
            // Storing freshly loaded items in the cache
            List<ItemData> data = (List<ItemData>)result.extra;
            writeToCache(xmlUri, data);
        }

        return result;
    }

    @Override
    protected AdData doOnNoNetwork(URI xmlUri) {
        Log.i(TAG, "No network connection, attempt to load from cache");
        return readFromCache(xmlUri);
    }

    @Override
    protected AdData getValue(URI uri, String contentType, String xmlData) throws SAXException, JSONException {
        // For example, "application/json; charset=utf-8" and "text/javascript" both take the JSON
        // path, while a null type or "text/xml" takes the XML path.
        if (isJSONResponse(contentType))
            return getFromJSON(uri, xmlData);
        else
            return getFromXML(uri, xmlData);
    }

    protected AdData getFromJSON(URI uri, String jsonData) throws SAXException, JSONException {
        final JSONObject responseJSON = new JSONObject(jsonData);
        final AdData ad = new AdData(uri);

        // extraData contains our list of apps
        final ArrayList<ItemData> items = new ArrayList<ItemData>();
        ad.loadControlUri = URI.create((String)responseJSON.opt("loadControlUri"));
        ad.extra = items;

        final String packageName = context.getPackageName();
        // If the "apps" key is absent, opt returns null and the result carries an empty item list.
        final JSONArray appsArray = (JSONArray)responseJSON.opt("apps");

        if (appsArray != null) {
            for (int i = 0; i < appsArray.length(); i++) {
                final JSONObject item = appsArray.getJSONObject(i);
                ItemData itemData = null;
                if (item != null) {
                    itemData = new ItemData(item);
                }
                if (itemData != null) {
                    // excluding current project from list
                    if (checkPackageId(packageName, itemData)) {
                        items.add(itemData);
                    }
                }
            }
        }

        return ad;
    }

    private boolean isServerErrorCode(int statusCode) {
        // 5xx codes are server errors
        return (statusCode >= 500);
    }

    private AdData getFromXML(URI uri, String xmlData) throws SAXException {
        AdData result = AdFoxXmlParser.parse(xmlData, new XmlParser(new AdData(uri)));

        if (result != null && result.extra != null) {
            final String packageName = context.getPackageName();
            final ArrayList<ItemData> items = (ArrayList<ItemData>)result.extra;

            for (Iterator<ItemData> it = items.iterator(); it.hasNext();) {
                // excluding current project from list
                if (!checkPackageId(packageName, it.next())) {
                    it.remove();
                }
            }

            // Sorting happens after filtering, so only the remaining items are ordered by
            // ItemData.COMPARATOR_ITEM_ORDER.
            Collections.sort(items, ItemData.COMPARATOR_ITEM_ORDER);
        }

        return result;
    }

    private boolean isJSONResponse(String contentType) {
        boolean ret = false;
        if (contentType != null) {
            contentType = contentType.toUpperCase();
            ret = contentType.contains("JSON") || contentType.contains("JAVASCRIPT");
        }
        return ret;
    }

    private boolean checkPackageId(String packageId, ItemData data) {
        // The match ignores case, so an appId of "RU.EXAMPLE.APP" is excluded when the package is
        // "ru.example.app". A null appId makes equalsIgnoreCase return false, so that item is
        // kept.
        return false == packageId.equalsIgnoreCase(data.appId);
    }

    private AdData readFromCache(final URI xmlUri) {
        return URLDataCache.getInstance().get(
                context,
                xmlUri.toString(),
                new IOReadAction<AdData>() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public AdData perform(BufferedInputStream bufferedInputStream) throws IOException {
                        // Only the URI and the item list come back from the cache. loadControlUri
                        // is not stored, so it is left unset on cached results.
                        AdData result = new AdData(xmlUri);
                        result.extra = unmarshall(bufferedInputStream);
                        return result;
                    }
                }
        );
    }

    private void writeToCache(URI xmlUri, List<ItemData> data) {
        try {
            byte[] buf = marshall(data);
            URLDataCache.getInstance().put(context, xmlUri.toString(), buf);
        } catch (IOException e) {
            Log.e(TAG, "Error while writing to cache", e);
        }
    }

    /**
     * The layout is one int count followed by each element's writeExternal output. For example,
     * two items give writeInt(2) followed by two external records.
     */
    public static byte[] marshall(List<? extends Externalizable> externalizables) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
        boolean isNullItems = (externalizables == null);

        try {
            // a count of -1 marks a null list
            objectOutputStream.writeInt(isNullItems ? -1 : externalizables.size());

            if (!isNullItems) {
                for (Externalizable externalizable : externalizables) {
                    externalizable.writeExternal(objectOutputStream);
                }
            }

            // Bytes are taken before close. ObjectOutputStream buffers its block data, so it is
            // flushed first: writeInt/writeExternal data reaches the byte array only after a flush.
            objectOutputStream.flush();
            return byteArrayOutputStream.toByteArray();

        } finally {
            objectOutputStream.close();
        }
    }

    @SuppressWarnings("unchecked")
    protected static ArrayList<ItemData> unmarshall(BufferedInputStream bufferedInputStream) throws IOException {
        ObjectInputStream inputStream = new ObjectInputStream(bufferedInputStream);
        ArrayList<ItemData> result;

        try {
            int count = inputStream.readInt();
            if (count < 0) {
                // null list was written by marshall
                result = null;
            } else {
                result = new ArrayList<ItemData>(count);
                for (int i = 0; i < count; i++) {
                    ItemData itemData = new ItemData(inputStream);
                    result.add(itemData);
                }
            }

        } finally {
            // Closing the ObjectInputStream also closes the BufferedInputStream passed in, so the
            // caller must not read from it afterwards.
            inputStream.close();
        }

        return result;
    }
}
