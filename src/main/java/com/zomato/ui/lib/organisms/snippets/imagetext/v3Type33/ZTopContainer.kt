package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type13.TimerContainer
import java.io.Serializable

/**
 * The styled top strip of a type-33 snippet: its texts, the icon on its left and its timer.
 */
data class ZTopContainer(
    val titleData: ZTextData? = null,
    val subtitleData: ZTextData? = null,
    val iconData: IconData? = null,
    val timer: TimerContainer? = null
) : Serializable
