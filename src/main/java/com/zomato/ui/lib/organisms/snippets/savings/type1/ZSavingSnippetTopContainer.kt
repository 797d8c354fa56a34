/*
 * Holds the top block's three texts, background color and separator flag. bgColor is a var, so it
 * can be replaced after construction.
 */
package com.zomato.ui.lib.organisms.snippets.savings.type1

import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData

import java.io.Serializable

data class ZSavingSnippetTopContainer(
    val titleData: ZTextData? = null,
    val subtitle2Data: ZTextData? = null,
    val subtitleData: ZTextData? = null,
    var bgColor: ZColorData? = null,
    val showBottomSeparator: Boolean = false
) : Serializable {

    companion object
}
