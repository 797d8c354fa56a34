/*
 * Turns a list of saved cards into CSV strings through CsvUtils.getCSVFromList, one entry per card
 * in list order: one helper uses each card's id, the other the title from its tokenisation info.
 */
package payments.zomato.paymentkit.cards.utils

import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.utility.datakitutils.utils.CsvUtils

class CardListUtils {

    companion object {
        @JvmStatic
        fun getCardIdsCsv(selectedCardsList: List<ZCard?>?): String {
            val selectedCardIds = ArrayList<String>()
            // A null list yields an empty list; a null card or missing value still adds an empty
            // entry, so positions stay aligned with the input.
            selectedCardsList?.forEach { card ->
                selectedCardIds.add(card?.cardId?.toString() ?: "")
            }
            return CsvUtils.getCSVFromList(selectedCardIds)
        }

        @JvmStatic
        fun getCardTitlesCsv(selectedCardsList: List<ZCard?>?): String {
            val selectedCardIds = ArrayList<String>()
            selectedCardsList?.forEach { card ->
                val title = card?.tokenisationInfoData()?.title ?: ""
                selectedCardIds.add(title)
            }
            return CsvUtils.getCSVFromList(selectedCardIds)
        }
    }
}
