/*
 * Media block of the NHL kind carrying a tid and a cid beside the base id; equality still compares
 * only id and type.
 */
package ru.vellavio.championat.domain.model.lenta.body;

import android.support.annotation.NonNull;

public class NhlBody extends MediaBody {

    private final String tid;
    private final String cid;

    public NhlBody(@NonNull String id, @NonNull String tid, @NonNull String cid) {
        super(id, ArticleBodyType.NHL);
        this.tid = tid;
        this.cid = cid;
    }

    public String getTid() {
        return tid;
    }

    public String getCid() {
        return cid;
    }
}
