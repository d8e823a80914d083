/*
 * String constants for embed provider types; the StringDef lets lint restrict annotated String
 * values to these three, and SOURCE retention keeps it out of class files.
 */
package ru.vellavio.championat.data.oembed;

import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef({EmbedProviderType.YOUTUBE, EmbedProviderType.INSTAGRAM, EmbedProviderType.TWEET})
@Retention(RetentionPolicy.SOURCE)
public @interface EmbedProviderType {
    String YOUTUBE = "youtube";
    String INSTAGRAM = "instagram";
    String TWEET = "tweet";
}
