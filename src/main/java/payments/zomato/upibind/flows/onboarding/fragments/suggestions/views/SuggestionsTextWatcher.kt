/*
 * Debounces edits to the suggestions input: each change clears the loading flag and reschedules
 * one delayed runnable on a shared handler.
 */
package payments.zomato.upibind.flows.onboarding.fragments.suggestions.views

import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import payments.zomato.paymentkit.paymentspagev5.snippets.SnippetActionRunnable

class SuggestionsTextWatcher(private val fragment: SuggestionsFragment) : TextWatcher {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        fragment.sharedViewModel?.isLoading?.value = false
        // Removing everything pending first means typing "ab" then "abc" within 300 ms runs only
        // the last runnable.
        SuggestionsFragment.mainHandler.removeCallbacksAndMessages(null)
        SuggestionsFragment.mainHandler.postDelayed(SnippetActionRunnable(fragment, 1), 300)
    }
}
