/*
 * Data for the refund header: an optional title and image, a required subtitle, and a type that
 * picks the image size (0 small, 1 medium, any other value default).
 */
package com.application.zomato.red.screens.cancelmembership.snippets

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class MemberRefundHeaderData(
    val title: ZTextData?,
    val subTitle: ZTextData,
    val imageData: ImageData?,
    val type: Int = 0
): UniversalRvData
