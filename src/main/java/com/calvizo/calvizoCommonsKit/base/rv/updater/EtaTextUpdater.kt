/*
 * Refreshes ETA tags on an adapter's rows from the current value of ExpressEtaHelper.etaLiveData.
 * Product cards, both top-level and inside horizontal lists, go through applyEtaTag. Tag
 * containers have their ETA-type tags rewritten in place. Only items whose merchantType is
 * "Express" or "Grocery" are touched. Changes are reported by top-level index, so a card nested in
 * a horizontal list refreshes the whole list row.
 */
package com.calvizo.calvizoCommonsKit.base.rv.updater

import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.models.product.ProductTagType
import com.calvizo.calvizoCommonsKit.ui.snippets.typeProductTagContainer.ProductTagContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeproductcard.ImageTextSnippetDataTypeProductCard
import com.calvizo.calvizoCommonsKit.utils.expresseta.ExpressEtaHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.data.interfaces.AdapterAware

class EtaTextUpdater : AdapterAware {
    override fun setAdapter(adapter: UniversalAdapter) {
        // A value of 0 becomes null, so 0 is handled the same as no ETA and leads to clearing
        // below.
        val etaData = ExpressEtaHelper.etaLiveData.value.run { if (this == 0) null else this }
        adapter.items.forEachIndexed { index, rvData ->
            when (rvData) {
                is ImageTextSnippetDataTypeProductCard -> {
                    applyEtaTag(rvData, index, adapter, etaData)
                }
                is HorizontalRvData -> {
                    rvData.horizontalListItems?.forEach { subRvData ->
                        if (subRvData is ImageTextSnippetDataTypeProductCard) {
                            applyEtaTag(subRvData, index, adapter, etaData)
                        }
                    }
                }
                is ProductTagContainerData -> {
                    rvData.productTags?.forEach { tag ->
                        if (rvData.merchantType == "Express" || rvData.merchantType == "Grocery") {
                            if (etaData != null) {
                                if (tag.type == ProductTagType.ETA) {
                                    // Example: with etaData 12, the ETA tag's text is built from
                                    // qd_eta_delivering_in_min and 12.
                                    tag.text = ResourceHelper.getStringWithInt(R.string.qd_eta_delivering_in_min, etaData)
                                }
                                // When an ETA is present, this notify runs once for every tag in
                                // the container, whether or not it is an ETA tag.
                                adapter.notifyItemChanged(index)
                            } else if (tag.type == ProductTagType.ETA) {
                                // When there is no ETA, only ETA-type tags are blanked, and other
                                // tags are left as they are.
                                tag.text = null
                                adapter.notifyItemChanged(index)
                            }
                        }
                    }
                }
                else -> {}
            }
        }
    }

    companion object {
        /**
         * Rewrites or drops a single card's ETA tag. A card with no tag text loses its etaTagData.
         * A card also loses it whenever etaData is null. These removals do not notify the adapter.
         * Only an in-place text rewrite triggers notifyItemChanged.
         */
        fun applyEtaTag(rvData: ImageTextSnippetDataTypeProductCard, index: Int, adapter: UniversalAdapter, etaData: Int?) {
            if (rvData.merchantType == "Express" || rvData.merchantType == "Grocery") {
                rvData.etaTagData?.tagText?.let { text ->
                    if (etaData != null) {
                        // Null text is left as is even when an ETA exists, so a card that showed
                        // no ETA still shows none.
                        if (text.text != null) {
                            text.text = ResourceHelper.getStringWithInt(R.string.qd_eta_min, etaData)
                            adapter.notifyItemChanged(index)
                        }
                    } else {
                        rvData.etaTagData = null
                    }
                }
                    ?: run {
                        rvData.etaTagData = null
                    }
            }

        }
    }
}
