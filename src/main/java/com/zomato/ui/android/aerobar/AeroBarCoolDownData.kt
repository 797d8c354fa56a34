/*
 * Serializable record of one aerobar's impression and tap timestamps and counts within a session;
 * counts start at zero.
 */
package com.zomato.ui.android.aerobar

import java.io.Serializable

data class AeroBarCoolDownData(
    val aeroBarId: String,
    var impressionTimeStamp: Long,
    var tapTimeStamp: Long,
    var impressionCount: Int = 0,
    var tapCount: Int = 0,
    var sessionId: String
) : Serializable {
    /**
     * Only aeroBarId decides equality and hashing, so records that differ just in counts,
     * timestamps or session count as duplicates.
     */
    override fun equals(other: Any?): Boolean {
        return aeroBarId == (other as? AeroBarCoolDownData)?.aeroBarId
    }

    override fun hashCode(): Int {
        return aeroBarId.hashCode()
    }
}
