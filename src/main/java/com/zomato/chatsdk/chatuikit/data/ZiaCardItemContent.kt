/*
 * One key-value row of a card, with both sides as required TextData.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class ZiaCardItemContent(
    val key: TextData,
    val value: TextData
) : Serializable
