/*
 * Dagger map key annotation whose String value keys entries of a multibound map.
 */
package ru.vellavio.championat.data.oembed;

import dagger.MapKey;

@MapKey
public @interface OembedProviderKey {
    String value();
}
