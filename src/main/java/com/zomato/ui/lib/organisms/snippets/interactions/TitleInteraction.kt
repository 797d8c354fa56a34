/*
 * Title button click callback that also inherits deeplink firing.
 */
package com.zomato.ui.lib.organisms.snippets.interactions

import com.zomato.ui.lib.utils.rv.data.TitleRvData

interface TitleInteraction : DeeplinkInteraction {
    fun titleButtonClicked(titleData: TitleRvData?)
}
