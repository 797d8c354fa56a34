/*
 * Builds the display model for ImageTextType24View from a raw V2ImageTextSnippetDataType24. It
 * turns the raw text and image into ZTextData and ZImageData, so the view always receives non-null
 * objects.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type24

import com.application.zomato.R
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.zdatainterfaces.ZImageProvider
import com.zomato.ui.atomiclib.data.zdatainterfaces.ZSubtitleProvider
import com.zomato.ui.atomiclib.data.zdatainterfaces.ZTitleProvider
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

data class ZV2ImageTextSnippetDataType24(
    override val zTitleData: ZTextData,
    override val zSubtitle: ZTextData,
    override val zImageData: ZImageData
) : BaseSnippetData(), ZTitleProvider, ZSubtitleProvider, ZImageProvider, UniversalRvData, DecorationMarker {

    /**
     * The raw input may be null. In that case each create call gets null content, while the title
     * and subtitle still receive their own defaultTextColor values, grey 900 and grey 600.
     */
    constructor(type: V2ImageTextSnippetDataType24?) : this(
        zTitleData = ZTextData.create(
            34,
            type?.titleData,
            defaultTextColor = R.color.sushi_grey_900
        ),
        zSubtitle = ZTextData.create(
            13,
            type?.subtitleData,
            defaultTextColor = R.color.sushi_grey_600
        ),
        zImageData = ZImageData.create(type?.imageData),
    ) {
        // Base tracking data is copied from the raw payload only when a payload was given.
        type?.let {
            extractAndSaveBaseTrackingData(it)
        }
    }
}
