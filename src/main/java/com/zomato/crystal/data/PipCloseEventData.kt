/*
 * Carries nullable close-event options: a force-close flag, tab id, refresh flag and string query
 * map.
 */
package com.zomato.crystal.data

import java.io.Serializable
import java.util.HashMap

data class PipCloseEventData(
    val forceCloseCrystal: Boolean? = null,
    val tabId: String? = null,
    val forceRefresh: Boolean? = null,
    val queryMap: HashMap<String, String>? = null
) : Serializable
