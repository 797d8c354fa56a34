/*
 * Observer for MenuCustomizationFragment whose behaviour is picked by mode. Mode 0 passes a
 * selection result carried in an EventMessage to the view model's result handler along with the
 * current state. Mode 1 shows the value as red error text. Any other mode applies a quantity
 * payload to matching menu rows.
 */
package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.Observer
import com.application.zomato.R
import com.library.zomato.ordering.menucart.repo.CustomiseItemSelectResultModel
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.zomato.commons.events.EventMessage
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults

class MenuCustomisationObserver(val fragment: MenuCustomizationFragment, val mode: Int) : Observer<Any?> {

    /**
     * The unchecked casts require the emitted value to match the mode: an EventMessage for 0, a
     * TextData or null for 1, and a MenuItemPayload otherwise; any other type throws.
     */
    override fun onChanged(it: Any?) {
        when (mode) {
            0 -> {
                fragment.let { f ->
                    ((it as EventMessage).data as? CustomiseItemSelectResultModel)?.let { result ->
                        f.getViewModel7()?.let { viewModel ->
                            viewModel.repository.resultHandler.handleResult(result, viewModel.currentState)
                        }
                    }
                }
            }
            1 -> {
                fragment.let { f ->
                    f.errorMsgView.bindTextDataWithDefaults(
                        ZTextData.Companion.create(
                            23, it as TextData?,
                            colorResId = R.color.sushi_red_500
                        )
                    )
                }
            }
            else -> {
                fragment.let { fragment ->
                    (it as MenuItemPayload).let { payload ->
                        fragment.adapter.items?.forEachIndexed { i, data ->
                            (data as? MenuItemData)?.let {
                                // Every row whose id equals the payload id is updated and notified
                                // with the payload, so several rows sharing an id all change.
                                if (it.id == payload.id) {
                                    it.count = payload.qty
                                    fragment.adapter.notifyItemChanged(i, payload)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
