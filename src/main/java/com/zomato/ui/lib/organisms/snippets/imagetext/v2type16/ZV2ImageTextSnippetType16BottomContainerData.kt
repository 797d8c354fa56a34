package com.zomato.ui.lib.organisms.snippets.imagetext.v2type16

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.TopContainer
import java.io.Serializable

/**
 * A titled strip above or below a type-16 snippet: its text, an icon, its background and the
 * separator drawn above it. The same type serves the top and the bottom container.
 */
data class ZV2ImageTextSnippetType16BottomContainerData(
    val titleData: ZTextData? = null,
    val icon: IconData? = null,
    val bgColor: ColorData? = null,
    val topSeparator: SnippetConfigSeparatorType? = null
) : Serializable {

    companion object {
        /**
         * A network [TopContainer] gives the title (type 23) and background; anything else, null
         * included, gives no container.
         */
        fun fromNetworkData(data: Any?): ZV2ImageTextSnippetType16BottomContainerData? = when (data) {
            is ZV2ImageTextSnippetType16BottomContainerData -> data
            is TopContainer -> ZV2ImageTextSnippetType16BottomContainerData(
                titleData = ZTextData.create(23, data.titleData),
                bgColor = data.bgColor
            )
            else -> null
        }
    }
}
