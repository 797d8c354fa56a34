/*
 * Serializable display model for the type 32 top container, built from a TopContainerData. Image
 * and gradient are copied unchanged, and the sticky title is wrapped as ZTextData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type32

import com.application.zomato.R
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import java.io.Serializable

data class ZV3Type32TopContainerData(
    val image: ImageData? = null,
    val stickyTitleData: ZTextData? = null,
    val gradientColorData: GradientColorData? = null
) : Serializable {
    companion object {
        fun fromTopContainerData(data: TopContainerData?): ZV3Type32TopContainerData? {
            // Null input gives a null container, not an empty one.
            data ?: return null
            return ZV3Type32TopContainerData(
                image = data.image,
                stickyTitleData = ZTextData.create(44,
                    data.stickyTitleData,
                    textColorResId = R.color.sushi_white),
                gradientColorData = data.gradientColorData
            )
        }
    }
}
