/*
 * Holds the post id, owner id and hash Gson reads for a VK post block, with post_id and owner_id
 * mapped through SerializedName; getType reports ArticleContentType.VKONTAKTE.
 */
package ru.vellavio.championat.data.championat.dto.article;

import com.google.gson.annotations.SerializedName;

/**
 * Embedded VK post.
 */
public class VkontakteContentDto implements Content {

    @SerializedName("post_id")
    private String postId;
    @SerializedName("owner_id")
    private String ownerId;
    private String hash;

    public String getPostId() {
        return postId;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getHash() {
        return hash;
    }

    @Override
    public String getType() {
        return ArticleContentType.VKONTAKTE;
    }
}
