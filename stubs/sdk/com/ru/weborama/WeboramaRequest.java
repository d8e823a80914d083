// Stand-in for the Weborama ad SDK's request (com.ru.weborama.WeboramaRequest): the site id and the paired
// parameter keys and values of one ad request, which the stand-in view answers "no ad" without reading them.
package com.ru.weborama;

public class WeboramaRequest {
    public WeboramaRequest(int site, String[] keys, String[] values) {
    }
}
