// Stand-in for the Weborama ad SDK's request (com.ru.weborama.WeboramaRequest): the site id and the paired
// parameter keys and values of one ad request.
package com.ru.weborama;

public class WeboramaRequest {
    public final int site;
    public final String[] keys;
    public final String[] values;

    public WeboramaRequest(int site, String[] keys, String[] values) {
        this.site = site;
        this.keys = keys;
        this.values = values;
    }
}
