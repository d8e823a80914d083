/*
 * Holds the tweet id that Gson reads from the post_id field and reports the block as
 * ArticleContentType.TWITTER.
 */
package ru.vellavio.championat.data.championat.dto.article;

import com.google.gson.annotations.SerializedName;

/**
 * Embedded tweet, known by its id.
 */
public class TwitterContentDto implements Content {

    @SerializedName("post_id")
    private String postId;

    public String getPostId() {
        return postId;
    }

    @Override
    public String getType() {
        return ArticleContentType.TWITTER;
    }
}
