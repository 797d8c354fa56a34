/*
 * Puts a tapped suggestion into the fragment's input, checks its availability and logs the tapped
 * list position.
 */
package payments.zomato.upibind.flows.onboarding.fragments.suggestions.views

import android.view.View
import com.library.zomato.ordering.utils.UpiCommunicatorHolder

class SuggestionClickListener(val fragment: SuggestionsFragment, val suggestion: String, val position: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.handle = suggestion
        fragment.vpaText.editText.setText(suggestion)
        fragment.vpaText.editText.setSelection(suggestion.length)
        // Falls back to an empty device id when the shared view model or its id is null.
        fragment.suggestionsViewModel?.checkVpaAvailability(suggestion, fragment.sharedViewModel?.deviceId ?: "")
        UpiCommunicatorHolder.communicator.track("upi_suggestion_tapped", position.toString(), null)
    }
}
