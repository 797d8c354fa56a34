/*
 * Holds the text, handle, suggestion list and input-field setup for the suggestions screen as one
 * Serializable value.
 */
package payments.zomato.upibind.flows.onboarding.fragments.suggestions.data

import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Every field is nullable, so code that reads it must handle any missing part.
 */
data class SuggestionsInitModel(
    val title: TextData?,
    val subtitle: TextData?,
    val handle: TextData?,
    val header: TextData?,
    val suggestionList: List<String>?,
    val suggestionTopTitle: TextData?,
    val suggestionBottomTitle: TextData?,
    val textFieldData: VPASuggestionInputData?,
) : Serializable
