package com.zomato.ui.lib.organisms.snippets.savings.type1

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import java.io.Serializable

/**
 * The styled bottom section of a saving snippet: three texts, its colour and its button.
 */
data class ZSavingSnippetBottomContainer(
    val titleData: ZTextData? = null,
    val subtitleData: ZTextData? = null,
    val subtitle2Data: ZTextData? = null,
    var bgColor: ZColorData? = null,
    val button: ButtonData? = null
) : Serializable
