/*
 * Serializable data for a banner with a header title, an optional subtitle, expandable text and
 * background and border colours.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

class ExpandableBannerViewData(
    val headerTitle: TextData?,
    val headerSubtitle: TextData? = null,
    val expandedContent: TextData? = null,
    val isExpanded: Boolean? = false,
    val bgColor: ColorData? = null,
    val borderColor: ColorData? = null
): Serializable
