/*
 * Holds the cart's delivery-location row as fields fixed at construction. id and checkBoxData are
 * declared with override, so they are the values this class gives to CheckBoxItem, and it extends
 * BaseTrackingData for tracking. The four getters at the end store nothing: each reads one
 * constructor field under a second name, so the two names for a value always agree.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.lib.data.checkbox.CheckBoxItem
import com.library.zomato.ordering.searchv14.data.SearchData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data

/**
 * The delivery-location row of the cart (built from the server's BottomStickySnippetData): address
 * title and subtitles, the change button, checkboxes and the filter pills.
 */
class CartLocationData(
    val title: TextData? = null,
    val titleLeftImage: IconData? = null,
    val subtitle1: TextData? = null,
    val subtitle2: TextData? = null,
    val rightButton: ButtonData? = null,
    val bgColor: ColorData? = null,
    val hideSeparator: Boolean? = false,
    isExpanded: Boolean = false,
    val leftImage: ImageData? = null,
    subtitle1Icon: IconData? = null,
    showBottomSeparator: Boolean = false,
    override val id: String? = null,
    val subtitle3: TextData? = null,
    val subtitle4: TextData? = null,
    override val checkBoxData: CheckBoxData? = null,
    val subtitle5TopSeparator: SnippetConfigSeparator? = null,
    val bottomCheckboxContainer: ImageTextCheckBox3Data? = null,
    val subtitle3LeftIcon: IconData? = null,
    val subtitle3Spacing: Float? = null,
    topRadius: Float? = null,
    bottomRadius: Float? = null,
    val filterData: SearchData.FilterInfo? = null,
    val accessibilityText: String? = null
) : BaseTrackingData(), UniversalRvData, CheckBoxItem {

    /**
     * Reads subtitle1, so a row built with only subtitle1 still answers here; there is no separate
     * value to set.
     */
    val subtitle: TextData?
        get() = subtitle1

    /**
     * Reads rightButton; when no button was passed, this is null too.
     */
    val primaryaction: ButtonData?
        get() = rightButton

    /**
     * Reads titleLeftImage, so both names give the same icon.
     */
    val titleIconfont: IconData?
        get() = titleLeftImage

    /**
     * Reads subtitle3LeftIcon; it holds no icon of its own.
     */
    val subtitle3IconFont: IconData?
        get() = subtitle3LeftIcon
}
