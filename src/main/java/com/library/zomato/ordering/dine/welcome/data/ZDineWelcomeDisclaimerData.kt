/*
 * Builds the welcome disclaimer's display text and background color from its network model.
 */
package com.library.zomato.ordering.dine.welcome.data

import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData

class ZDineWelcomeDisclaimerData(val disclaimerTitle: ZTextData? = null , val disclaimerBgColor: ZColorData? = null) {
    companion object {
        /**
         * Null data still yields an object, with both create calls receiving null title and color.
         */
        fun getFromNetworkData(data: DineWelcomeDisclaimerData?): ZDineWelcomeDisclaimerData {
            return ZDineWelcomeDisclaimerData(
                disclaimerTitle = ZTextData.Companion.create(23, data?.title),
                disclaimerBgColor = ZColorData.Companion.create(colorData = data?.bgColor)
            )
        }
    }

}
