/*
 * Mutable record of one aerobar card's impression and tap timestamps, counts and session id.
 */
package com.zomato.ui.android.aerobar

data class AeroBarCoolDownEntity(
    var id: String,
    var impressionTimeStamp: Long,
    var tapTimeStamp: Long,
    var impressionCount: Int,
    var tapCount: Int,
    var sessionId: String,
) {
    companion object
}
