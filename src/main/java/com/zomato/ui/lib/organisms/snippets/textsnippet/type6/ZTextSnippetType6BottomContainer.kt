/*
 * UI model for the snippet's bottom strip, with a title, a subtitle and a right button, plus a
 * mutable background color required by BgColorAware that defaults to null.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type6

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.text.ZTextData
import java.io.Serializable

data class ZTextSnippetType6BottomContainer(
    val titleData: ZTextData?,
    val subtitle1Data: ZTextData?,
    val rightButtonData: ButtonData?,
    override var bgColor: ColorData? = null
) : Serializable, BgColorAware{

    companion object

}
