/*
 * List row for one participant: owner, subtitle, and a mutable nullable online flag and topic.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ParticipantInfoItemData(
    val userData: OwnerData,
    val subtitle: TextData,
    var isOnline: Boolean?,
    var userTopic: String?
): UniversalRvData
