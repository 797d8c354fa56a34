/*
 * Holds a top container's display content: a title, four subtitles and an image, all optional and
 * defaulting to null.
 */
package com.library.zomato.ordering.dine.paymentStatus.domain

import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData

data class ZDinePaymentStatusTopContainerData(
        val title: ZTextData? = null,
        val subtitle: ZTextData? = null,
        val subtitle1: ZTextData? = null,
        val subtitle2: ZTextData? = null,
        val subtitle3: ZTextData? = null,
        val image: ZImageData? = null
)
