/*
 * Serializable Zia message metadata: time-to-live, link to a parent message, primary flag and
 * untyped option payload.
 */
package com.zomato.chatsdk.chatuikit.data

import java.io.Serializable

data class ZiaBaseMetaData(
    val ttl: Long,
    val associatedParentInternalMessageId: String?,
    val isPrimaryZiaMessage: Boolean,
    val ziaOptionData: Any?
) : Serializable
