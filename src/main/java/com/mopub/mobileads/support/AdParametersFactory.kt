/*
 * Builds the parameter map for an ad placement by joining fixed base values for that placement
 * with a set of PUID entries. The PUID entries live in shared state inside the object:
 * withPuidParams fills them, and the next create call uses them and then clears them. Callers
 * chain the two as withPuidParams(type).create(banner). Calling create alone sends every PUID key
 * with an empty value.
 */
package com.mopub.mobileads.support

import com.mopub.mobileads.support.Banner as AdBannerPlace
import com.mopub.mobileads.support.Banner as AdBannerPlaces

object AdParametersFactory {

    /**
     * One-shot PUID entries for the next create call; withPuidParams sets them and create resets
     * them to empty.
     */
    private var extraParams: Map<String, String> = emptyMap()

    fun buildAdParams(
        ownerId: String,
        p1: String,
        p2: String,
        publisherType: String
    ): MutableMap<String, String> {
        return mutableMapOf(
            AdParameter.ADF_OWNER_ID to ownerId,
            AdParameter.ADF_P1 to p1,
            AdParameter.ADF_P2 to p2,
            AdParameter.ADF_PT to publisherType
        )
    }

    /**
     * Returns all seven PUID keys with empty values, so a request always carries the full key set
     * even when no PUID applies.
     */
    fun defaultPuidParams(): MutableMap<String, String> {
        return mutableMapOf(
            AdParameter.ADF_PUID6 to "",
            AdParameter.ADF_PUID15 to "",
            AdParameter.ADF_PUID17 to "",
            AdParameter.ADF_PUID18 to "",
            AdParameter.ADF_PUID42 to "",
            AdParameter.ADF_PUID59 to "",
            AdParameter.ADF_PUID60 to ""
        )
    }

    fun create(banner: AdBannerPlace): AdParameters {
        // Empty here means withPuidParams was not called since the last create, so the empty
        // defaults are used.
        if (extraParams.isEmpty()) {
            extraParams = defaultPuidParams()
        }

        // Each listed placement gets owner id, p1, p2 and pt, with pt set to "b" in every branch;
        // any other placement starts from an empty map and still receives the PUID keys below.
        val map = when (banner) {
            AdBannerPlaces.LENTA_NEWS -> buildAdParams("OWNER_ID_PLACEHOLDER", "chixc", "fhme", "b")
            AdBannerPlaces.LENTA_VIDEO -> buildAdParams("OWNER_ID_PLACEHOLDER", "chixd", "fhme", "b")
            AdBannerPlaces.LENTA_MAIN -> buildAdParams("OWNER_ID_PLACEHOLDER", "chixh", "fhme", "b")
            AdBannerPlaces.LENTA_PERSONAL -> buildAdParams("OWNER_ID_PLACEHOLDER", "chixl", "fkbd", "b")
            AdBannerPlaces.EVENT_STATISTICS -> buildAdParams("OWNER_ID_PLACEHOLDER", "chixo", "fhme", "b")
            AdBannerPlaces.ANNOUNCEMENTS -> buildAdParams("OWNER_ID_PLACEHOLDER", "chiyb", "fhme", "b")
            AdBannerPlaces.RESULT -> buildAdParams("OWNER_ID_PLACEHOLDER", "chixz", "fhme", "b")
            AdBannerPlaces.BROADCAST -> buildAdParams("OWNER_ID_PLACEHOLDER", "chiyc", "fhme", "b")
            AdBannerPlaces.REVIEW_AND_ANALYTICS -> buildAdParams("OWNER_ID_PLACEHOLDER", "chiye", "fhme", "b")
            AdBannerPlaces.START -> buildAdParams("OWNER_ID_PLACEHOLDER", "chixr", "fksh", "b")
            AdBannerPlaces.INTERVIEW -> buildAdParams("OWNER_ID_PLACEHOLDER", "cielf", "fksh", "b")
            AdBannerPlaces.COMMENTS -> buildAdParams("OWNER_ID_PLACEHOLDER", "ciovd", "fhme", "b")
            AdBannerPlaces.ROTATION -> buildAdParams("OWNER_ID_PLACEHOLDER", "cihhe", "fhmc", "b")
            else -> mutableMapOf<String, String>()
        }

        // The base keys and PUID keys never overlap, so putAll only adds entries.
        map.putAll(extraParams)
        // The reset stops these PUID values from leaking into a later create call that skips
        // withPuidParams.
        extraParams = emptyMap()
        return AdParameters(map)
    }

    /**
     * Returns the factory itself so create can be chained; the values apply only to the next
     * create. Example: withPuidParams(PuidType.LentaMain).create(LENTA_MAIN) yields the four base
     * keys, adf_puid6 set to "CHAMP_MAIN", and the other six PUID keys empty.
     */
    fun withPuidParams(puidType: PuidType): AdParametersFactory {
        extraParams = defaultPuidParams().apply {
            // A match detail sets puid15 to "match" and puid17 to the match id, and leaves puid6
            // empty; every other type only writes its puid string into puid6.
            if (puidType is PuidType.MatchDetail) {
                put(AdParameter.ADF_PUID15, "match")
                put(AdParameter.ADF_PUID17, puidType.matchId)
            } else {
                put(AdParameter.ADF_PUID6, puidType.puid)
            }
        }
        return this
    }
}
