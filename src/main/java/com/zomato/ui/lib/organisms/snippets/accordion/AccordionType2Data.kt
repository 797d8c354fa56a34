/*
 * Models an accordion row whose header content is an image, title, subtitle and bottom button.
 */
package com.zomato.ui.lib.organisms.snippets.accordion

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * isExpanded, childCount, childList, layoutConfigData and bgColor are var, so they can change
 * after construction, while the header content is fixed. The radii and tracking list override
 * BaseSnippetData, and UniversalRvData lets the row appear in a universal list.
 */
data class AccordionType2Data(
    var isExpanded: Boolean = false,
    val isCollapsible: Boolean = false,
    val image: ImageData? = null,
    val title: ZTextData? = null,
    val subtitle: ZTextData? = null,
    val bottomButton: ButtonData? = null,
    var childCount: Int = 0,
    var layoutConfigData: LayoutConfigData? = null,
    var bgColor: ColorData? = null,
    var childList: List<UniversalRvData>? = null,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null,
    override var trackingDataList: List<TrackingData>? = null
) : BaseSnippetData(), UniversalRvData
