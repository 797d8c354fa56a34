/*
 * Holds every option for a V2 tooltip in one immutable, Serializable value. It carries the anchor
 * view, the title, up to two buttons, several listeners, and layout and behaviour flags, each with
 * a default.
 */
package com.zomato.android.zcommons.view.nitro.nitroTooltip

import com.zomato.ui.atomiclib.data.interfaces.SnackBarHelper
import com.zomato.ui.atomiclib.data.interfaces.TooltipActionListener
import android.view.View
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.android.zcommons.view.nitro.nitroTooltip.TooltipEventListener
import com.zomato.ui.atomiclib.data.text.ZTextData
import java.io.Serializable

/**
 * Because it is a data class, equality covers every field, and copy() can override single options.
 * popupGravity and animStyleRes default to Int.MIN_VALUE rather than 0, and the background
 * defaults to ColorData("grey", "900").
 */
data class NitroTooltipV2Config(
    val anchorView: View,
    val titleData: ZTextData,
    val primaryAction: ButtonData? = null,
    val secondaryAction: ButtonData? = null,
    val actionListener: NitroTooltip.ActionListener? = null,
    val tooltipListener: SnackBarHelper? = null,
    val showCloseIcon: Boolean = true,
    val tooltipDelay: Long = 0L,
    val showArrow: Boolean = true,
    val animateTooltip: Boolean = false,
    val isFocusable: Boolean = true,
    val shouldLock: Boolean = false,
    val useTransparentOverlay: Boolean = false,
    val bgColorData: ColorData = ColorData("grey", "900"),
    val marginFromAnchorView: Float = 0f,
    val tooltipScreenWidthRatio: Float = 1f,
    val cornerRadius: Float = 0f,
    val tooltipSidePadding: Float = 0f,
    val dismissOnInsideTouch: Boolean = false,
    val dismissOnOutsideTouch: Boolean = false,
    val popupGravity: Int = Int.MIN_VALUE,
    val animStyleRes: Int = Int.MIN_VALUE,
    val pointerHorizontalMargin: Float = 0f,
    val pointerVerticalOffset: Float = 0f,
    val yOffset: Float = 0f,
    val tooltipActionListener: NitroTooltip.TooltipListener? = null,
    val tooltipV2TrackerListener: TooltipActionListener? = null,
    val isAlwaysTooltipReferenceLess: Boolean = false,
) : Serializable
