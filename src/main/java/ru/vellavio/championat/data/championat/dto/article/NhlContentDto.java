package ru.vellavio.championat.data.championat.dto.article;

/**
 * Embedded NHL video: its id with the tid and cid parts of the player URL.
 */
public class NhlContentDto extends BaseWithIdContent {

    private String tid;
    private String cid;

    public String getTid() {
        return tid;
    }

    public String getCid() {
        return cid;
    }

    /**
     * The video's id is the inherited getId; only tid and cid live here.
     */
    @Override
    public String getType() {
        return ArticleContentType.NHL;
    }
}
