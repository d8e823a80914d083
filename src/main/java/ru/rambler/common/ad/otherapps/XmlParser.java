package ru.rambler.common.ad.otherapps;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.Attributes;

import ru.rambler.common.ad.AdData;
import ru.rambler.common.ad.adfox.AdFoxXmlParser;

/**
 * Reads the other-apps list from an AdFox XML answer: each element with an app_id attribute is an
 * app, its attributes the fields that the JSON answer gives (app_id, name, url, image, menu_index,
 * order). An answer without such elements gives an empty list.
 */
public class XmlParser extends AdFoxXmlParser.Handler<AdData> {

    private final AdData result;
    private final ArrayList<ItemData> items = new ArrayList<ItemData>();

    public XmlParser(AdData result) {
        this.result = result;
        // The list goes into result at once, so result holds every app added so far, even if
        // parsing stops midway.
        result.extra = items;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        if (attributes.getValue("app_id") != null) {
            JSONObject item = new JSONObject();
            try {
                for (int i = 0; i < attributes.getLength(); i++) {
                    // Every attribute is copied under its qualified name, as a string. ItemData
                    // reads only the keys it knows, and optInt parses numeric strings.
                    item.put(attributes.getQName(i), attributes.getValue(i));
                }
            } catch (JSONException e) {
                // A failed put drops only this app.
                return;
            }
            items.add(new ItemData(item));
        }
    }

    @Override
    public AdData getResult() {
        return result;
    }
}
