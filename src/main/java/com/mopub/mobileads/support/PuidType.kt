/*
 * Closed set of PUID kinds, each with a puid string; the fixed kinds are singletons and
 * MatchDetail builds its string from a tour.
 */
package com.mopub.mobileads.support

import ru.vellavio.championat.data.championat.dto.TourData.TourDto as Tour

sealed class PuidType(val puid: String) {
    object LentaMain : PuidType("CHAMP_MAIN")
    object LentaVideo : PuidType("CHAMP_VIDEO")
    object LentaPersonal : PuidType("CHAMP_PERSONALMAIN")
    object MatchCenter : PuidType("CHAMP_STAT")
    /**
     * For example, sport "football" and section "rpl" give "CHAMP_FOOTBALL_RPL".
     */
    class MatchDetail(val matchId: String, tour: Tour) :
        PuidType("CHAMP_${tour.sport.uppercase()}_${tour.section.uppercase()}")
}
