/*
 * Describes a blocker by type, delay and id, and holds its state constants and key prefixes.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BlockerConfigData(
    @SerializedName("type")
    @Expose
    val type: String? = null,
    @SerializedName("delay")
    @Expose
    val delay:Float? = null,
    @SerializedName("id")
    @Expose
    val id: String? = null
) : Serializable {
    companion object{
        /**
         * These are three ordered states, running from 0 for not processed to 2 for processed.
         */
        const val BLOCKER_STATE_NOT_PROCESSED = 0
        const val BLOCKER_STATE_PROCESSING = 1
        const val BLOCKER_STATE_PROCESSED = 2

        const val BLOCKER_ID_KEY_PREFIX = "blocker_state_for_id_"

        const val BLOCKER_ID_MAX_REPEAT_COUNT_KEY_PREFIX = "blocker_id_max_repeat_count_"
    }}
