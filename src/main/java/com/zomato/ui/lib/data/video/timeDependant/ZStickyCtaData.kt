package com.zomato.ui.lib.data.video.timeDependant

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import java.io.Serializable

/**
 * The sticky call to action, ready to bind.
 */
data class ZStickyCtaData(
    val title: ZTextData? = null,
    val subtitle: ZTextData? = null,
    val button: ButtonData? = null
) : Serializable
