/*
 * Turns a BankListResponse into the flat row list the adapter shows, with a layout chosen by
 * bankType. Netbanking gets a popular-banks section of image tiles for featured banks, then a
 * divider, then an all-banks section of option rows. Bank transfer gets only option rows. The
 * companion helpers build option rows from ZBank and filter banks by name, appending to a list the
 * caller supplies.
 */
package payments.zomato.paymentkit.banksv2.recyclerview

import android.content.res.Resources
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import java.util.Locale
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.banksv2.BankTypes
import payments.zomato.paymentkit.banksv2.response.BankListResponse
import payments.zomato.paymentkit.recyclerviewcomponents.imagewithdescription.ImageWithDescription
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionType
import payments.zomato.paymentkit.recyclerviewcomponents.sectiondivider.DividerSize
import payments.zomato.paymentkit.recyclerviewcomponents.sectiondivider.SectionDivider
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderData

class BankViewItemMapper(
    internal val bankType: BankTypes,
    private val resources: Resources
) {

    fun buildItems(response: BankListResponse): ArrayList<BankViewItem> {
        val list = ArrayList<BankViewItem>()
        // Example for NETBANKING with banks [A featured=1, B featured=0, C featured=1]: header(id
        // 1), A tile, C tile, divider(id 1), header(id 2), B row. A non-null empty bank list still
        // gives two headers and a divider, so the result is never empty in that case.
        when(bankType) {
            BankTypes.NETBANKING -> {
                // Counters start at 0 and are pre-incremented, so the first header and the divider
                // get id 1 and the second header gets id 2.
                var headerId = 0L
                var dividerId = 0L
                // Both blocks test the same response.banks, so if it is null neither runs and
                // NETBANKING returns an empty list.
                response.banks?.let { banks ->
                    val popularBanksHeaderTitle = resources.getString(R.string.payments_popular_banks)
                    val headerViewData = TextHeaderData(
                        id = ++headerId,
                        title = popularBanksHeaderTitle,
                        titleData = ZTextData.create(
                            27,
                            TextData(resources.getString(R.string.payments_popular_banks)),
                            textColorRes = R.color.sushi_black
                        )
                    )
                    list.add(BankViewItem.HeaderItem(headerViewData))
                    banks.forEach { bank ->
                        if (bank.featured == 1) {
                            val mapItem = ImageWithDescription(
                                id = bank.id.toLong(),
                                imageUrl = bank.imageUrl,
                                imageDescription = bank.name,
                                imageObject = bank
                            )
                            list.add(BankViewItem.BankImageOptionItem(mapItem))
                        }
                    }
                    val dividerViewData = SectionDivider(
                        id = ++dividerId,
                        size = DividerSize.THIN
                    )
                    list.add(BankViewItem.DividerItem(dividerViewData))
                }

                response.banks?.let { allBanks ->
                    val allBanksString = resources.getString(R.string.payments_all_banks)
                    val headerViewData = TextHeaderData(
                        id = ++headerId,
                        title = allBanksString,
                        titleData = ZTextData.create(
                            27,
                            TextData(resources.getString(R.string.payments_all_banks)),
                            textColorRes = R.color.sushi_black
                        )
                    )
                    list.add(BankViewItem.HeaderItem(headerViewData))
                    for (bank in allBanks) {
                        if (bank.featured != 1) {
                            addBankOption(
                                list,
                                bank,
                                PaymentOptionType.BANK
                            )
                        }
                    }
                }
            }
            BankTypes.BANK_TRANSFER -> {
                // Options whose bank is null are skipped. A null option list yields an empty list,
                // with no headers or divider.
                response.bankTransferOptions?.let { options ->
                    for(option in options) {
                        option.bank?.let { bank ->
                            addBankOption(
                                list,
                                bank,
                                PaymentOptionType.BANK_TRANSFER
                            )
                        }
                    }
                }
            }
        }
        return list
    }

    internal companion object {
        /**
         * Copies the bank's display fields into a PaymentOption row. status is true only when
         * bank.status is 1, action is always "select", and the bank itself is kept as
         * optionObject.
         */
        fun addBankOption(
            items: ArrayList<BankViewItem>,
            bank: ZBank,
            optionType: PaymentOptionType
        ) {
            addBankOption(
                items,
                PaymentOption(
                    id = bank.id.toLong(),
                    imageUrl = bank.imageUrl,
                    title = bank.name,
                    subtitle = bank.subtitle,
                    subtitleColour = bank.subtitleColor,
                    description = bank.description,
                    descriptionColour = bank.descriptionColor,
                    rightIcon = null,
                    status = bank.status == 1,
                    optionType = optionType,
                    refreshingLoader = false,
                    action = "select",
                    optionObject = bank,
                    titleData = TextData(
                        bank.name
                    )
                )
            )
        }

        /**
         * Appends matching banks to items without clearing it. Names are lowercased with the
         * default locale but query is used as given, so matching ignores case only for a lowercase
         * query: "State Bank" matches "bank" but not "Bank". A bank with a null name, or a null
         * list, adds nothing.
         */
        fun filterBanks(banks: List<ZBank>?, items: ArrayList<BankViewItem>, query: String, paymentType: PaymentOptionType) {
            banks?.forEach { bank ->
                val name = bank.name
                if (name?.lowercase(Locale.getDefault())?.contains(query) == true) {
                    addBankOption(
                        items,
                        bank,
                        paymentType
                    )
                }
            }
        }

        /**
         * Both overloads end here. Rows are appended in call order, which sets their order on
         * screen.
         */
        fun addBankOption(
            items: ArrayList<BankViewItem>,
            optionViewData: PaymentOption
        ) {
            items.add(BankViewItem.BankOptionItem(optionViewData))
        }
    }

}
