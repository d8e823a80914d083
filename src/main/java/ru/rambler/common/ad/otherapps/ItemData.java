package ru.rambler.common.ad.otherapps;

import android.graphics.Bitmap;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Comparator;

import org.json.JSONObject;

/**
 * One app of the other-apps list: its package, name, store link and picture; an app with a menu
 * index is always shown, the others behind the expand row. The picture itself is not written by
 * writeExternal: it is loaded again from imageUrl.
 */
public class ItemData implements Externalizable {

    /**
     * Ascending by order, compared without subtraction, so extreme values such as
     * Integer.MIN_VALUE cannot overflow the result.
     */
    public static final Comparator<ItemData> COMPARATOR_ITEM_ORDER = new Comparator<ItemData>() {
        @Override
        public int compare(ItemData a, ItemData b) {
            return a.order < b.order ? -1 : (a.order == b.order ? 0 : 1);
        }
    };

    public String appId;
    public String name;
    public String url;
    public String imageUrl;
    public Integer menuIndex;
    public int order;
    public Bitmap image;

    public ItemData(JSONObject item) {
        appId = item.optString("app_id", "");
        name = item.optString("name", "");
        url = item.optString("url", "");
        imageUrl = item.optString("image", "");
        // has() is checked because optInt alone would turn a missing menu_index into 0. Null is
        // what marks an app kept behind the expand row.
        menuIndex = item.has("menu_index") ? item.optInt("menu_index") : null;
        // A missing or non-numeric order reads as 0.
        order = item.optInt("order");
    }

    public ItemData(ObjectInput input) throws IOException {
        readExternal(input);
    }

    @Override
    public void readExternal(ObjectInput input) throws IOException {
        appId = input.readUTF();
        name = input.readUTF();
        url = input.readUTF();
        imageUrl = input.readUTF();
        // Must mirror writeExternal field for field: the flag first, then the index only when the
        // flag is true.
        menuIndex = input.readBoolean() ? input.readInt() : null;
        order = input.readInt();
    }

    @Override
    public void writeExternal(ObjectOutput output) throws IOException {
        output.writeUTF(appId);
        output.writeUTF(name);
        output.writeUTF(url);
        output.writeUTF(imageUrl);
        // A null Integer cannot be written as an int, so this flag says whether an index follows.
        output.writeBoolean(menuIndex != null);
        if (menuIndex != null) {
            output.writeInt(menuIndex);
        }
        output.writeInt(order);
    }
}
