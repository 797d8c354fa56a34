/*
 * Turns a cart page response into the flat list of row models that a universal recycler view
 * shows. buildCartItems walks the server-supplied section order and, for each section key, takes
 * rows from one of three private builders, the citizenship checkbox, or the matching generic
 * snippet. Without a section list it falls back to a fixed layout. The builders share no state and
 * each returns its own new list. A header row from addTitle appears only when the response carries
 * non-blank title or subtitle text.
 */
package com.application.zomato.feedingindia.cartPage.domain

import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.data.FeedingIndiaSections
import com.application.zomato.feedingindia.cartPage.data.model.DonationDetailsContainer
import com.application.zomato.feedingindia.cartPage.data.model.DonationOptionsData
import com.application.zomato.feedingindia.cartPage.data.model.FeedingIndiaCartPageData
import com.application.zomato.feedingindia.cartPage.data.model.InputTextDataWithPostKey
import com.application.zomato.feedingindia.cartPage.view.ZDonationOptionsData
import com.application.zomato.feedingindia.cartPage.view.ZInputTypeFIData
import com.library.zomato.ordering.searchv14.source.curators.SearchSnippetCurator
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.utils.rv.data.TitleRvData

class FeedingIndiaCartItemsBuilder : CartCurator {
    /**
     * Output order follows data.sections exactly, and a repeated key emits its rows again. Null
     * section data produces no rows rather than failing, because every builder and the checkbox
     * branch accept null.
     */
    override fun buildCartItems(data: FeedingIndiaCartPageData): ArrayList<UniversalRvData> {
        val itemsList: ArrayList<UniversalRvData> = arrayListOf()
        if (data.sections != null) {
            data.sections?.forEach { section ->

                if (section == FeedingIndiaSections.DONATION_DETAILS.value) {
                    itemsList.addAll(buildDonationDetails(data.donationDetailsContainer))
                } else if (section == FeedingIndiaSections.CITIZENSHIP_CHECKBOX.value) {
                    data.citizenShipCheckbox?.let {
                        itemsList.add(it)
                    }
                } else if (section == FeedingIndiaSections.DONATION_OPTIONS.value) {
                    itemsList.addAll(buildDonationOptions(data.donationOptions))
                } else if (section == FeedingIndiaSections.DONATION_INFORMATION.value) {
                    itemsList.addAll(buildDonationInformation(data.donationInformation?.itemsList))
                } else {
                    // Any key other than the four fixed sections is treated as a snippet id. Every
                    // non-null snippet is compared, so two snippets sharing that id are both
                    // curated, in snippet-list order. A key that matches no snippet adds no
                    // snippet rows.
                    data.snippets?.forEach {
                        if (it != null) {
                            if (it.id == section) {
                                itemsList.addAll(SearchSnippetCurator.curateSnippets(arrayListOf(it)))
                            }
                            // A trailing separator is swapped for a full-width grey one
                            val lastItem = itemsList.lastOrNull()
                            // This check runs after each non-null snippet, matched or not, so it
                            // also rewrites a separator left at the end by an earlier section.
                            // Swapping in a fresh instance each time leaves the same end result
                            // however often it runs.
                            if (lastItem is SnippetConfigSeparatorType || lastItem is SeparatorItemData) {
                                // lastItem is a separator here, so the list is non-empty and
                                // removeLast cannot throw.
                                itemsList.removeLast()
                                itemsList.add(
                                    SeparatorItemData(R.color.sushi_grey_100).apply {
                                        sidePadding = 0
                                        separatorType = 5
                                    },
                                )
                            }
                        }
                    }
                }
            }
        } else { // no sections: fixed order
            // The fallback order is options, a separator, details, checkbox, then information.
            // This separator gets no colour argument and takes its side padding from a dimension
            // resource.
            itemsList.addAll(buildDonationOptions(data.donationOptions))
            itemsList.add(
                SeparatorItemData().apply {
                    separatorType = 5
                    sidePadding = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)
                },
            )
            itemsList.addAll(buildDonationDetails(data.donationDetailsContainer))
            data.citizenShipCheckbox?.let {
                itemsList.add(it)
            }
            itemsList.addAll(buildDonationInformation(data.donationInformation?.itemsList))
        }

        return itemsList
    }

    /**
     * Restyles each incoming title row in place, replacing its textData with a grey heading built
     * from its titleData and setting its margins, then returns those same objects. Because the
     * caller's elements are mutated, a second run reapplies the same styling instead of stacking
     * it.
     */
    private fun buildDonationInformation(itemsList: List<TitleRvData>?): ArrayList<UniversalRvData> {
        val itemsListDIData = arrayListOf<UniversalRvData>()
        itemsList?.let { it ->
            itemsList.forEach {
                it.textData =
                    ZTextData.create(22, it.titleData, colorId = R.color.sushi_grey_400)
                it.layoutConfigData = LayoutConfigData(marginTop = R.dimen.sushi_spacing_base, marginBottom = R.dimen.sushi_spacing_alone)
            }
            itemsListDIData.addAll(itemsList)
        }
        return itemsListDIData
    }

    /**
     * Returns an optional header followed by one input row per container item, each wrapping that
     * item's inputTextData with its postKey. A null container or item list yields only the header,
     * or nothing.
     */
    private fun buildDonationDetails(donationDetailsContainer: DonationDetailsContainer?): ArrayList<UniversalRvData> {
        val itemsList: ArrayList<UniversalRvData> = arrayListOf()
        addTitle(itemsList, donationDetailsContainer?.title)

        donationDetailsContainer?.itemsList?.map {
            ZInputTypeFIData(InputTextDataWithPostKey(it.inputTextData, it.postKey))
        }?.let { donationInformationList ->
            itemsList.addAll(donationInformationList)
        }

        return itemsList
    }

    /**
     * Keeps only DonationOptionsData entries and converts each into a ZDonationOptionsData row
     * with restyled title, subtitle and image. Other entries map to null and are filtered out.
     * Example: with three entries, index 2 gets isLast = true.
     */
    private fun buildDonationOptions(donationOptions: SnippetItemListResponse<UniversalRvData>?): ArrayList<UniversalRvData> {
        val itemsList: ArrayList<UniversalRvData> = arrayListOf()

        donationOptions?.let {
            addTitle(itemsList, it.titleData, donationOptions.subtitleData)
            val itemListSnippets = donationOptions.itemList?.mapIndexed { index, universalRvData ->
                val isLast = index == (donationOptions.itemList?.size?.minus(1) ?: 0)
                if (universalRvData is DonationOptionsData) {
                    ZDonationOptionsData(
                        ZTextData.create(24, universalRvData.titleData, colorId = R.color.sushi_black),
                        ZTextData.create(13, universalRvData.subtitleData, colorId = R.color.sushi_grey_600),
                        ZImageData.create(universalRvData.imageData),
                        universalRvData,
                        universalRvData,
                        isLast,
                    ).apply {
                        extractAndSaveBaseTrackingData(universalRvData)
                    }
                } else {
                    null
                }
            }?.filterNotNull()

            itemsList.addAll(itemListSnippets ?: listOf())
        }

        return itemsList
    }

    companion object {
        /**
         * Appends one TitleRvData when either title or subtitle has non-blank text, and otherwise
         * leaves the list untouched. The heading style is built from title alone. A button is
         * attached only when showImage is true.
         */
        fun addTitle(
            itemsList: ArrayList<UniversalRvData>,
            title: TextData?,
            subtitle: TextData? = null,
            showImage: Boolean = false,
        ) {
            if (!title?.text.isNullOrBlank() || !subtitle?.text.isNullOrBlank()) {
                val headerText = ZTextData.create(
                    textSizeType = 26,
                    textData = title,
                )

                val button = if (showImage) {
                    ButtonData()
                } else {
                    null
                }

                button?.apply {
                    suffixIcon = IconData(code = "e8a4")
                    bgColor = ColorData("black", null)
                }

                itemsList.add(
                    TitleRvData(
                        title,
                        subtitle,
                        buttonData = button,
                        textData = headerText,
                        layoutConfigData = LayoutConfigData(paddingBottom = R.dimen.sushi_spacing_macro),
                    ),
                )
            }
        }
    }
}
