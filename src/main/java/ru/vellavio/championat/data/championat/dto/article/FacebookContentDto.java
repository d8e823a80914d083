/*
 * Holds the fields Gson reads for a Facebook post block, with post_id and owner_id mapped to
 * camel-case fields through SerializedName; getType ties the block to ArticleContentType.FACEBOOK.
 */
package ru.vellavio.championat.data.championat.dto.article;

import com.google.gson.annotations.SerializedName;

/**
 * Embedded Facebook post.
 */
public class FacebookContentDto implements Content {

    @SerializedName("post_id")
    private String postId;
    @SerializedName("owner_id")
    private String ownerId;
    private String tid;

    public String getPostId() {
        return postId;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getTid() {
        return tid;
    }

    @Override
    public String getType() {
        return ArticleContentType.FACEBOOK;
    }
}
