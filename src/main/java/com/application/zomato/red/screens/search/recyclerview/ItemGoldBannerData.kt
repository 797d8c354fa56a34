/*
 * Banner row adding a title, subtitle and button to ImageDeeplinkRVData's image, deeplink and
 * tracking, which are passed to the parent as given. It keeps the parent's view type 108.
 */
package com.application.zomato.red.screens.search.recyclerview

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ItemGoldBannerData(
        val title: ZTextData?,
        val subTitle: ZTextData?,
        val buttonData: ButtonData?,
        image: String?,
        deeplink: String? = "",
        trackingData: String? = ""
) : ImageDeeplinkRVData(image, deeplink, trackingData), UniversalRvData {
    override fun getType(): Int = 108
}
