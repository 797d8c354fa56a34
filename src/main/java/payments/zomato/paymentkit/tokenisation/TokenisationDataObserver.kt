/*
 * Turns each network Resource for the tokenisation screen into updates on the
 * TokenisationViewModel's LiveData. Being a Function1, an instance can be passed wherever a
 * callback taking that resource is expected. A successful body whose status is "success" becomes
 * an ordered item list, header data and a tracking event; any other body, and an ERROR resource,
 * goes to showError instead. All updates use postValue, so this may run off the main thread, and
 * the observers receive the values later on the main thread.
 */
package payments.zomato.paymentkit.tokenisation

import androidx.core.content.ContextCompat
import com.application.zomato.R
import payments.zomato.network.Resource
import payments.zomato.paymentkit.cards.utils.CardListUtils
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.ExtraData
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionType
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderData
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2

internal class TokenisationDataObserver constructor(
    private val viewModel: TokenisationViewModel
) : kotlin.Function1<Resource<CardTokenisationResponse>, kotlin.Unit> {

    override fun invoke(
        data: Resource<CardTokenisationResponse>
    ) {
        when (data.status) {
            Resource.Status.LOADING -> {
                viewModel.isLoading.postValue(true)
                viewModel.hasError.postValue(true)
            }

            Resource.Status.SUCCESS -> {
                // Assumes a SUCCESS resource carries a body; a null body throws here.
                data.data!!.run {
                    val response = this

                    // takeIf yields null when the status is not "success", and apply otherwise
                    // returns the response, so the let below sees null only in that case.
                    this.takeIf { it.status == "success" }?.apply {
                        viewModel.also { viewModel ->
                            viewModel.hasError.postValue(false)
                            viewModel.isLoading.postValue(false)
                            val itemsData = viewModel.items
                            val itemResolver = viewModel
                            val itemsList = ArrayList<TokenisationItem>()
                            // the section header follows the info snippet, so its id depends on it
                            var headerId = 0L
                            // The snippet is always shown with a border and id 0; setting the flag
                            // here also changes the parsed response object itself.
                            infoSnippetData?.let { info ->
                                info.shouldShowBorder = true
                                itemsList.add(
                                    TokenisationItem.InfoSnippetItem(
                                        InfoSnippetData(info.title, info.subtitles, info.shouldShowBorder, 0L)
                                    )
                                )
                                // Example: with a snippet and a section title the header gets id
                                // 1; without a snippet it gets id 0.
                                headerId = 1L
                            }
                            cardsData?.let { cards ->
                                if (cards.title != null) {
                                    // The context is held weakly; if it has been collected,
                                    // textColor is null and the header is built without a colour.
                                    val context = itemResolver.weakContextHolder.contextRef.get()
                                    val textColor = context?.let {
                                        ContextCompat.getColor(it, R.color.sushi_black)
                                    }
                                    itemsList.add(
                                        TokenisationItem.TextHeaderItem(
                                            TextHeaderData(
                                                id = headerId,
                                                title = cards.title,
                                                titleTextAppearance = R.style.PaymentsTextAppearance_Payments_Bold_NineteenSp,
                                                titleTextColor = textColor,
                                                isTokenisationFlow = true
                                            )
                                        )
                                    )
                                }
                                // Entries whose card is null are skipped, so there can be fewer
                                // options than entries; for example a snippet, a title and two
                                // cards give four items.
                                cards.items?.forEach { item ->
                                    item.card?.let { card ->
                                        val option = PaymentOption(
                                            card.cardId.toLong(),
                                            card.imageUrl,
                                            card.cardName,
                                            card.subtitle,
                                            card.subtitleColor,
                                            card.description,
                                            card.descriptionColor,
                                            null,
                                            card.status == 1,
                                            PaymentOptionType.CARD,
                                            false,
                                            "",
                                            card,
                                            extraData = ExtraData(true, card.tokenisationInfoData())
                                        )
                                        itemsList.add(TokenisationItem.PaymentOptionItem(option))
                                    }
                                }
                            }
                            // The list is posted even when empty, so the adapter is cleared in
                            // that case.
                            itemsData.postValue(itemsList)
                            // Without header data the previous header stays on screen.
                            headerData?.let {
                                viewModel.headerData.postValue(it)
                            }
                            // The CSVs are built from every entry, including those whose card is
                            // null, unlike the item list above.
                            val cardIds = CardListUtils.getCardIdsCsv(cardsData?.items?.map { it.card })
                            PaymentTrackingHelper2.trackEventWithOptionals(
                                "SDKVerificationScreenLoaded",
                                cardIds,
                                CardListUtils.getCardTitlesCsv(cardsData?.items?.map { it.card }),
                                "deeplink"
                            )
                        }
                    }.let {
                        if (it == null) {
                            viewModel.showError(response.message, response.popup)
                        }
                    }

                }
            }

            Resource.Status.ERROR -> {
                // The resource's own message wins; the body's message is used only when that is
                // null.
                val errorMsg = data.message ?: data.data?.message
                viewModel.showError(errorMsg, null)
            }

            else -> {}
        }
    }


}
