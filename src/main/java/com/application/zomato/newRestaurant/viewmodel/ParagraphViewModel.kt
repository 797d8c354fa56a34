/*
 * Holds the paragraph data for one recycler row: setItem stores the item, even null, and
 * notifyChange makes every binding re-read it.
 */
package com.application.zomato.newRestaurant.viewmodel

import com.application.zomato.newRestaurant.models.models_v14.rendererdata.ParagraphVRData
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel

class ParagraphViewModel : RecyclerItemViewModel<ParagraphVRData>() {

    var paragraphData: ParagraphVRData? = null

    override fun setItem(item: ParagraphVRData?) {
        paragraphData = item
        notifyChange()
    }
}
