// Stand-in for the maker's ad library (ru.rambler.common.ad, not in the tree and not served): one loaded ad.
package ru.rambler.common.ad;

import java.net.URI;

public class AdData {
    public final URI uri;
    public URI clickUri;
    /** Where the shows of the ad are counted. */
    public URI loadControlUri;
    /** What a placement loads beside a banner, e.g. the list of "other apps". */
    public Object extra;

    public AdData(URI uri) {
        this.uri = uri;
    }
}
