package com.mopub.mobileads.support

/**
 * The app's AdFox ad placements; AdParametersFactory gives each its AdFox parameters.
 */
enum class Banner : AdUnit {
    LENTA_NEWS, LENTA_VIDEO, LENTA_MAIN, LENTA_PERSONAL, EVENT_STATISTICS, ANNOUNCEMENTS, RESULT, BROADCAST,
    REVIEW_AND_ANALYTICS, START, INTERVIEW, COMMENTS, ROTATION;

    /**
     * Every placement returns the same block id, so only the enum value tells them apart.
     */
    override fun blockId(): String = "BLOCK_ID_PLACEHOLDER"
}
