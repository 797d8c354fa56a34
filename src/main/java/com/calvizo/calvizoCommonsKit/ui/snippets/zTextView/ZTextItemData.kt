/*
 * Holds one text item's display settings: text, colour values, side icons, a click identifier and
 * action, and sizing, as a Serializable value whose every field has a default.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.zTextView

import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData

import java.io.Serializable

/**
 * Equality, hashCode and copy cover all fifteen properties; the colour ints start at
 * Int.MIN_VALUE, and width and height start at WRAP_CONTENT.
 */
data class ZTextItemData(
    var textData: ZTextData? = null,
    var text: TextData? = null,
    var textColorAttr:Int=Int.MIN_VALUE,
    var staticColor:Int=Int.MIN_VALUE,
    var drawableLeft:IconData?=null,
    var drawableRight:IconData?=null,
    var itemClickIdentifier:String?=null,
    var action: ActionItemData?=null,
    var widthType:Int?=ViewGroup.LayoutParams.WRAP_CONTENT,
    var heightType:Int?=ViewGroup.LayoutParams.WRAP_CONTENT,
    var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    var resolvedColor: Int = Int.MIN_VALUE,
    val startIconSize: Int? = null,
    val endIconSize: Int? = null,
    val spacingEnd: Int = 2
):Serializable
