/*
 * Pairs a title and a subtitle text item with item-level state: visibility, background colours,
 * spacing, an inactive flag, a line limit and identity. Five constructor properties override
 * interface members, so those interfaces read these values directly.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.zTextView

import android.view.View
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationProvider
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.ComparisonHashData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvMarker

import java.io.Serializable

/**
 * Not a data class, so equals compares identity unless a subclass overrides it, and isInactive is
 * open for subclasses to override. maxLines starts at Int.MIN_VALUE, and serializing an instance
 * also serializes both nested items.
 */
open class ZTextViewItemRendererData(
    var textViewItemData: ZTextItemData? = null,
    var visiblity: Int? = View.VISIBLE,
    var subtitleTextViewItemData: ZTextItemData? = null,
    val snippetBgColour:ZColorData?=null,
    override var bgColor: ColorData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    open var isInactive: Boolean = false,
    var maxLines: Int = Int.MIN_VALUE,
    override val id: String? = null,
    override val comparisonHash: String? = null,
    override var identificationData: IdentificationData? = null
) : UniversalRvData, BgColorAware, Serializable, SpacingConfigurationHolder, RvMarker, ComparisonHashData, IdentificationProvider
