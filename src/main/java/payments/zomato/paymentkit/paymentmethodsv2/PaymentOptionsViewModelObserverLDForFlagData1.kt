/*
 * Applies a country-data result to the payment list. It stores the country flag and ISD code on
 * the list curator, then re-emits the current sections with every expanded payment option rebuilt
 * to carry the new code and flag. As a function object it is invoked with each Resource. It reads
 * the list from viewModel.sections and writes the mapped list to viewModel.sectionsLiveData.
 */
package payments.zomato.paymentkit.paymentmethodsv2

import payments.zomato.network.Resource
import payments.zomato.paymentkit.models.initializesdk.CountryData
import payments.zomato.paymentkit.paymentmethodsv2.recyclerview.PaymentListItem
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption

internal class PaymentOptionsViewModelObserverLDForFlagData1(private val viewModel: PaymentOptionsViewModel) : (Resource<CountryData.CountryDataEnvelope>) -> Unit {
    override fun invoke(resource: Resource<CountryData.CountryDataEnvelope>) {
        // Any result whose data or inner response is null changes nothing. Status is never
        // checked, so data attached to any status is applied.
        val envelope = resource.data ?: return
        val response = envelope.response ?: return
        // The curator fields are set before the sections check, so they are kept even when there
        // is no list yet to rewrite.
        viewModel.listCurator.linkTitle = response.countryFlag
        viewModel.listCurator.linkSubtitle = response.countryIsdCode
        val sections = viewModel.sections.value ?: return
        // map keeps the list's order and size. Items that are not ExpandedPaymentOptionItem are
        // reused as the same instances.
        viewModel.sectionsLiveData.value = sections.map { sec ->
            if (sec is PaymentListItem.ExpandedPaymentOptionItem) {
                // Rebuild the option with the new dialing code and country flag
                val option = sec.expandablePaymentOption
                // A new item is built instead of changing the old one. The arguments are
                // positional: the id from sec.getId() comes 1st, countryIsdCode 10th and
                // countryFlag 11th. Every other value is copied from the old option, so inserting
                // or reordering constructor parameters would shift these slots.
                PaymentListItem.ExpandedPaymentOptionItem(
                    ExpandablePaymentOption(
                        sec.getId(),
                        option.submitText,
                        option.expandableDescription,
                        option.expandableSubtitle,
                        option.expandableSubtitleColor,
                        option.regex,
                        option.descriptionImage,
                        option.showErrorMessage,
                        option.errorMessage,
                        response.countryIsdCode,
                        response.countryFlag,
                        option.action,
                        option.inputDigits,
                        option.status,
                        option.imageUrl,
                        option.title,
                        option.type,
                        option.paymentCategory,
                        option.showExpanded,
                        option.showCountryFlag,
                        option.inputText,
                        option.inputHint,
                        option.parentDescription,
                        option.parentSubtitleColor,
                        option.parentSubtitle,
                        option.parentDescriptionColor,
                        option.showRefreshLoader,
                        option.sectionTitle,
                        option.shouldShowDivider,
                        option.shouldClipTopBottom,
                        option.shouldClipBottom,
                        option.shouldClipTop,
                        cornerRadius = option.cornerRadius,
                        strokeWidth = option.strokeWidth
                    )
                )
            } else {
                // Other row kinds pass through untouched.
                sec
            }
        }
    }

}
