/*
 * Expands a collapsed section when its footer is tapped. It copies the current list, removes the
 * section's items, and rebuilds the section: a header with the chevron-up icon, then the section's
 * data items, then its more items. These are spliced back in at the removed position, wallet
 * balances are merged, and the result is published to sectionsLiveData.
 */
package payments.zomato.paymentkit.paymentmethodsv2

import com.application.zomato.R
import payments.zomato.paymentkit.paymentmethodsv2.recyclerview.PaymentListItem
import payments.zomato.paymentkit.paymentmethodsv2.recyclerview.PaymentOptionsListCurator
import payments.zomato.paymentkit.recyclerviewcomponents.sectionfooter.SectionFooterData2
import payments.zomato.paymentkit.recyclerviewcomponents.sectionfooter.SectionFooterViewHolder
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2

class SectionFooterListener(private val activity: PaymentOptionsActivity) : SectionFooterViewHolder.SectionFooterListener {

    override fun onFooterClick(data: SectionFooterData2) {
        val viewModel = activity.viewModel
        val sectionId = data.id
        val currentItems = viewModel.sections.value
        // With no current list nothing is rebuilt, but the expand event is still tracked.
        if (currentItems != null) {
            val curator = viewModel.listCurator
            val sectionsData = viewModel.paymentMethodsData.value?.data?.response?.sections
            val items = ArrayList(currentItems)
            // The collapsed section is taken out; its expanded form goes back in at its position.
            val insertIndex = PaymentOptionsListCurator.removeSectionItems(sectionId, items).toInt()
            val newItems = ArrayList<PaymentListItem>()
            if (sectionsData != null) {
                // The section id doubles as the index into the response's sections list.
                val section = sectionsData[sectionId.toInt()]
                PaymentOptionsListCurator.addSectionHeader(
                    curator,
                    newItems,
                    sectionId,
                    section.sectionTitle,
                    section.sectionSubtitle,
                    section.sectionImage,
                    activity.resources.getString(R.string.icon_font_chevron_up_circle)
                )
                val title = section.sectionTitle ?: ""
                // Data items are added with true and more items with false, both under the section
                // title or an empty string.
                curator.addSectionItems(newItems, section.dataItems ?: ArrayList(), title, true)
                curator.addSectionItems(newItems, section.moreItems ?: ArrayList(), title, false)
            }
            // If the response has no sections, an empty list is inserted, so the section drops out
            // of the list.
            items.addAll(insertIndex, newItems)
            viewModel.sectionsLiveData.value = curator.mergeWalletBalances(items, viewModel.walletsData.value?.data)
        }
        PaymentTrackingHelper2.trackEventWithOptionals(
            "SDKPaymentOptionsExpandSection",
            data.id.toString(),
            data.text
        )
    }
}
