/*
 * Holds the UI model for a type 4 radio button row: the text, image, click action and selection
 * that ZRadioButton4View shows. isSelected is a var because RadioCheckedChangeListener writes the
 * user's choice into it.
 */
package com.zomato.ui.atomiclib.data.radiobutton.type4

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

class ZRadioButton4Data(
    val id: String? = null,
    val titleData: ZTextData? = null,
    val subtitleData: ZTextData? = null,
    val imageData: ZImageData? = null,
    var isSelected: Boolean,
    val clickAction: ActionItemData? = null
) : BaseTrackingData(), UniversalRvData, DecorationMarker {

    /**
     * Returns true for every instance. ZRadioButton4View reports its clicks itself through
     * trackClick.
     */
    override fun disableClickTracking(): Boolean {
        return true
    }

    companion object
}
