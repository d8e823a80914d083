/*
 * Bookmark on a feed entry, storing that entry's id, uid and type alongside the base bookmark
 * fields.
 */
package ru.vellavio.championat.data.championat.dto;

public class LentaBookmarkDto extends BookmarkDto {

    private final String lentaId;
    private final String lentaUid;
    private final String lentaType;

    public LentaBookmarkDto(String id, String lentaId, String lentaUid, String lentaType, long time) {
        // Type is fixed to LENTA, and BookmarkDto.equals ignores lentaId, lentaUid and lentaType.
        super(id, BookmarkType.LENTA, time);
        this.lentaId = lentaId;
        this.lentaUid = lentaUid;
        this.lentaType = lentaType;
    }

    public String getLentaId() {
        return lentaId;
    }

    public String getLentaUid() {
        return lentaUid;
    }

    public String getLentaType() {
        return lentaType;
    }
}
