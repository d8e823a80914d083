/*
 * Central set of parameter key names; AdParametersFactory uses them as the keys of every ad
 * parameter map it builds.
 */
package com.mopub.mobileads.support

object AdParameter {
    const val ADF_OWNER_ID = "adf_ownerid"
    const val ADF_P1 = "adf_p1"
    const val ADF_P2 = "adf_p2"
    const val ADF_PUID6 = "adf_puid6"
    const val ADF_PUID15 = "adf_puid15"
    const val ADF_PUID17 = "adf_puid17"
    const val ADF_PUID18 = "adf_puid18"
    const val ADF_PT = "adf_pt"
    const val ADF_PUID42 = "adf_puid42"
    const val ADF_PUID59 = "adf_puid59"
    const val ADF_PUID60 = "adf_puid60"
}
