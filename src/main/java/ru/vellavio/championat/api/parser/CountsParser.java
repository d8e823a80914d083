/*
 * Turns a flat JSON object into one CountVO per key, pairing the key with its integer value; a
 * value that is not a number becomes 0, and malformed JSON gives an empty list.
 */
package ru.vellavio.championat.api.parser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import ru.vellavio.championat.data.vo.CountVO;

public class CountsParser {

    public List<CountVO> get(String json) {
        List<CountVO> res = new ArrayList<CountVO>();
        try {
            JSONObject root = new JSONObject(json);
            Iterator<String> ids = root.keys();
            while (ids.hasNext()) {
                String id = ids.next();
                res.add(new CountVO(id, root.optInt(id, 0)));
            }

        } catch (JSONException e) {
        }
        return res;
    }

}
