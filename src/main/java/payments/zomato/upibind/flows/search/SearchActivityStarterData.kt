/*
 * Carries the bank list and the optional nextScreenData that the search screen starts from.
 */
package payments.zomato.upibind.flows.search

import payments.zomato.upibind.flows.onboarding.fragments.select_bank.data.Bank
import payments.zomato.upibind.flows.onboarding.fragments.select_bank.data.NextScreenData

data class SearchActivityStarterData(
    val bankList: ArrayList<Bank>,
    val nextScreenData: NextScreenData?
)
