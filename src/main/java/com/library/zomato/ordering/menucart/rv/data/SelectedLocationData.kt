/*
 * Display values for the selected location row, with colors given as Int values and optional
 * subtitle and disclaimer text.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.library.zomato.ordering.data.AddressSnippetColorConfig
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * As a plain class, two instances never compare equal by content; when omitted, isPickup defaults
 * to false and addressSnippetColorConfig to null.
 */
class SelectedLocationData(
    val titlePrefix: String,
    val title: String,
    val titleColor: Int,
    val titleIconfont: String,
    val titleIconfontColor: Int,
    val truncateTitle: Boolean,
    val subtitle: ZTextData?,
    val disclaimer: ZTextData?,
    val primaryAction: String,
    val primaryActionColor: Int,
    val secondaryAction: String,
    val backgroundColor: Int,
    val isPickup: Boolean = false,
    val addressSnippetColorConfig: AddressSnippetColorConfig? = null
) : UniversalRvData
