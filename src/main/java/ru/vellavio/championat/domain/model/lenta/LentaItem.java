/*
 * Holds a feed entry's display data on top of its reference: title, lead text, cover, link, date,
 * sport, mark, and flags for main-page placement and disabled comments. The read and bookmarked
 * flags are the only mutable fields besides the inherited comment count. The copy constructor lets
 * subclasses such as Article and PhotoArticle be built from an already built item.
 */
package ru.vellavio.championat.domain.model.lenta;

import ru.vellavio.championat.domain.model.sport.SportModel;

public class LentaItem extends LentaItemRef {

    private final long date;
    private final String title;
    private final SportModel sportModel;
    private final ExternalImage cover;
    private final boolean isDenyComment;
    private final boolean isOnMain;
    private final String head;
    private final LentaItemMark mark;
    private final String link;
    private boolean isRead = false;
    private boolean bookmarked = false;

    public LentaItem(String uid, String id, String title, String head,LentaItemType type, ExternalImage cover, String link, long date,
                     boolean isOnMain, boolean isDenyComment, SportModel sportModel, LentaItemMark mark) {
        super(uid, id, type);
        this.title = title;
        this.cover = cover;
        this.date = date;
        this.isDenyComment = isDenyComment;
        this.sportModel = sportModel;
        this.head = head;
        this.isOnMain = isOnMain;
        this.mark = mark;
        this.link = link;
    }

    /**
     * Copies every constructor field, passing isImportant() as the main-page flag, then copies the
     * comment count, which the main constructor does not take; isRead and bookmarked are not
     * copied and start false.
     */
    public LentaItem(LentaItem lentaItem) {
        this(lentaItem.getUid(),
                lentaItem.getId(),
                lentaItem.getTitle(),
                lentaItem.getHead(),
                lentaItem.getType(),
                lentaItem.getCover(),
                lentaItem.getLink(),
                lentaItem.getDate(),
                lentaItem.isImportant(),
                lentaItem.isDenyComment(),
                lentaItem.getSportModel(),
                lentaItem.getMark());
        setCommentsCount(lentaItem.getCommentsCount());
    }

    public String getLink() {
        return link;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public String getHead() {
        return head;
    }

    public String getTitle() {
        return title;
    }

    public long getDate() {
        return date;
    }

    public SportModel getSportModel() {
        return sportModel;
    }

    public ExternalImage getCover() {
        return cover;
    }

    /**
     * Returns the isOnMain flag given at construction.
     */
    public boolean isImportant() {
        return isOnMain;
    }

    public LentaItemMark getMark() {
        return mark;
    }

    public boolean isBookmarked() {
        return bookmarked;
    }

    public void setBookmarked(boolean bookmarked) {
        this.bookmarked = bookmarked;
    }

    public boolean isDenyComment() {
        return isDenyComment;
    }
}
