package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type13

import com.zomato.ui.atomiclib.data.text.ZTextData
import java.io.Serializable

/**
 * The styled top strip of a type-13 snippet: its texts and the timer it counts down.
 */
data class ZTopContainer(
    val titleData: ZTextData? = null,
    val subtitleData: ZTextData? = null,
    val timer: TimerContainer? = null
) : Serializable
