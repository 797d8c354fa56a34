/*
 * Recomputes an earnings figure from the cashback slider rows in an adapter and shows it in the
 * first slider row. Each call sums the weighted value of every slider in every
 * EditionCashbackSliderModel, finds the first such row and writes the scaled sum into an earnings
 * item in its top section. It then notifies the adapter with a TopItemPayload, so only that top
 * item is rebound.
 */
package com.zomato.edition.onboarding.views

import com.zomato.library.editiontsp.misc.helpers.EditionSliderData
import androidx.recyclerview.widget.RecyclerView
import com.zomato.edition.onboarding.models.EditionCashbackSliderModel
import com.zomato.edition.onboarding.views.viewrenderers.CashbackSliderRenderer
import com.zomato.library.editiontsp.misc.helpers.EditionGenericListDeserializer
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class UpdateEarningsValueAction(private val adapterOnboarding: UniversalAdapter) :
    Function1<RecyclerView, Unit> {

    override fun invoke(recyclerView: RecyclerView) {
        // Sum of all slider values, each scaled by its slider weight
        var key = 0
        adapterOnboarding.items.forEach { data: UniversalRvData? ->
            if (data is EditionCashbackSliderModel) {
                data.bottomSection?.sectionItems?.forEach { data1: EditionGenericListDeserializer.TypeData? ->
                    if (data1?.data is EditionSliderData) {
                        val sliderData = data1.data as EditionSliderData
                        val value = sliderData.editionSliderModel?.sliderProperties?.value?:0
                        val weight = sliderData.editionSliderModel?.sliderWeight?:0f
                        // Each product is truncated before it is added: value 40 with weight 1.5
                        // adds 60, and value 3 with weight 0.5 adds 1; a missing value or weight
                        // adds 0.
                        key += (value * weight).toInt()
                    }
                }
            }
        }
        // The sum covers all slider rows, but only the first slider row is found here to receive
        // it.
        val index = adapterOnboarding.items.indexOfFirst {
            data : UniversalRvData? ->
                data is EditionCashbackSliderModel
        }
        // The safe cast stops the update when the item at that index is not a slider row.
        val item: EditionCashbackSliderModel? = adapterOnboarding.getItem(index) as? EditionCashbackSliderModel
        if (item == null) return

        // Only the first earnings item that has a slider value gets updated
        item.topSection?.sectionItems?.forEachIndexed { rvIndex: Int, value1: EditionGenericListDeserializer.TypeData? ->
            if (value1?.data is EditionGenericListDeserializer.EditionEarningsValueModel) {
                val model = value1.data as EditionGenericListDeserializer.EditionEarningsValueModel
                // A missing percentageWeight counts as 1.0, so the full sum is shown; a sum of 60
                // with weight 0.25 shows "15".
                val weight = model.sliderValue?.percentageWeight ?: 1.0f
                val value = (key * weight).toInt()
                model.sliderValue?.titleData?.text = value.toString()
                model.sliderValue?.let {
                    // The payload carries the slider row's adapter index and the item's position
                    // in the top section, so the renderer can rebind that one item.
                    adapterOnboarding.notifyItemChanged(
                        index,
                        CashbackSliderRenderer.SliderPayload.TopItemPayload(it,rvIndex)
                    )
                    // Returning here ends invoke, so later earnings items keep their old text.
                    return
                }
            }
        }
        return
    }
}
