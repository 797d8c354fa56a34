/*
 * Opens bank search for the emitted banks and next-screen data.
 */
package payments.zomato.upibind.flows.onboarding

import android.content.Intent
import payments.zomato.upibind.flows.onboarding.fragments.select_bank.data.Bank
import payments.zomato.upibind.flows.onboarding.fragments.select_bank.data.NextScreenData
import payments.zomato.upibind.flows.search.SearchActivityStarterData
import payments.zomato.upibind.flows.search.UpiSearchActivity

internal class ObserveAllSharedViewModels13(val activity: UpiActivity) : Function1<Pair<ArrayList<Bank>, NextScreenData?>, Unit> {
    override fun invoke(pair: Pair<ArrayList<Bank>, NextScreenData?>) {
        // The data is stored in a shared static field, not in the Intent. It is set before the
        // launch, so it is already in place when the search screen starts.
        UpiActivity.searchFlow = SearchActivityStarterData(
            pair.first,
            pair.second
        )
        // The result comes back to this activity under request code 107.
        activity.startActivityForResult(Intent(activity, UpiSearchActivity::class.java), 107)
    }
}
