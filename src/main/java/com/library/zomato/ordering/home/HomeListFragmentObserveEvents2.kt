/*
 * When the aero bar data is null, every type 69 card with a stepper count above 0 inside a
 * horizontal overlay rail is reset to 0, and its row is notified with a nested payload. Non-null
 * data does nothing.
 */
package com.library.zomato.ordering.home

import com.zomato.ui.android.aerobar.AeroBarData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.StepperCountPayload
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.utils.rv.data.HorizontalOverlayRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.base.HorizontalListPayload

class HomeListFragmentObserveEvents2(val homeFragment: HomeListFragment) : Function1<AeroBarData?, Unit> {
    override fun invoke(it: AeroBarData?) {
        it ?: homeFragment.adapter.items.forEachIndexed {index, any ->
            (any as? HorizontalOverlayRvData)
                ?.horizontalListItems
                ?.forEachIndexed { horizontalListItemsIndex, horizontalListItemsAnyData ->
                    (horizontalListItemsAnyData as? V2ImageTextSnippetDataType69)
                        ?.takeIf {
                            // A null count reads as 0, so such cards are skipped.
                            it.stepperData?.count ?: 0 > 0
                        }
                        ?.let {
                            it.stepperData?.count = 0
                            // The payload names the card by its position in the rail and by its
                            // id, which is empty if null.
                            homeFragment.adapter.notifyItemChanged(index,
                                HorizontalListPayload.ChildPayload.ItemChanged(horizontalListItemsIndex,
                                    StepperCountPayload(it.id.orEmpty(), 0)))
                        }
                }
        }
    }
}
