package com.zomato.ui.lib.organisms.snippets.rescards.v2type13

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import java.io.Serializable

/** One info item of a type 13 card, ready to bind: its title, image and icon. */
data class ZInfoItemData(
    val zTextData: ZTextData? = null,
    val imageData: ImageData? = null,
    val iconData: IconData? = null,
    val borderColor: ColorData? = null
) : Serializable
