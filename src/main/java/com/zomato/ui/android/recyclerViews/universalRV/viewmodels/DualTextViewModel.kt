/*
 * Stores an IDualTextRvData item for a two-text row and notifies bindings on each setItem. The two
 * NitroTextViewViewModel fields are created once per view model.
 */
package com.zomato.ui.android.recyclerViews.universalRV.viewmodels

import com.zomato.ui.android.nitro.item_nitrotextview.NitroTextViewViewModel
import com.zomato.ui.android.recyclerViews.universalRV.models.IDualTextRvData
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel

class DualTextViewModel : RecyclerItemViewModel<Any?>() {
    var data: IDualTextRvData? = null
    val titleTextModel = NitroTextViewViewModel()
    val subtitleTextModel = NitroTextViewViewModel()

    override fun setItem(inItem: Any?) {
        data = inItem as IDualTextRvData?
        notifyChange()
    }
}
