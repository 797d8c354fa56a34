/*
 * Handles keyboard editor actions for three kinds of owner, chosen by type: 0 for a
 * FeedSnippetType11ViewHolder, 1 for a GiftCardClaimFragment, and any other value for a
 * ZFormSnippetView. owner is cast without a check, so type and owner must match or a
 * ClassCastException follows. Returning true marks the action as consumed; returning false lets
 * the system apply its default handling.
 */
package com.library.zomato.ordering.feed.snippet.viewholder

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.library.zomato.ordering.zomatoGiftCards.balancePage.view.GiftCardClaimFragment
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetView

class FeedType11EditorActionListener(
    private val owner: Any,
    private val type: Int
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // type selects which kind of owner this listener was created for
        when(type) {
            0 -> {
                // Only the done action is handled here; any other action falls through to return
                // false.
                val ownerType11 = owner as FeedSnippetType11ViewHolder
                when(actionId) {
                    // Edit text on done action
                    EditorInfo.IME_ACTION_DONE -> {
                        // With no data bound, done is still consumed but nothing changes.
                        ownerType11.data?.let {
                            val text = v!!.text.toString()
                            // Writing the text into the model lets updateEditMode and later
                            // rebinds show the edited comment.
                            it.subtitle1Data?.text = text
                            KeyboardPaddingHelper.hideKeyboard(v.context, v)

                            // set flag is editing as false
                            it.isEditing = false
                            // isEditing is cleared first so that updateEditMode takes the
                            // read-only branch. When the hidden field loses focus, the focus
                            // listener then finds isEditing false and does nothing more.
                            ownerType11.updateEditMode(it)
                            // The host is told only when both commentId and reviewId are present;
                            // otherwise the edit stays local.
                            it.commentId?.let { commentId ->
                                it.reviewId?.let { reviewId ->
                                    ownerType11.callbacks?.onCommentUpdated(text, commentId, reviewId)
                                }
                            }

                        }
                        return true
                    }
                }
            }
            // Type 1 consumes every action. Next moves focus to the first of secondInputFields, or
            // keeps it if there is none, and done clicks the submit button.
            1 -> {
                val ownerGiftCard = owner as GiftCardClaimFragment
                when (actionId) {
                    EditorInfo.IME_ACTION_NEXT -> {
                        val skipTextView = getItemAt(
                            0, ownerGiftCard.secondInputFields)
                        skipTextView?.requestFocus()
                    }
                    EditorInfo.IME_ACTION_DONE -> {
                        ownerGiftCard.submitButton?.performClick()
                    }
                    else -> {}
                }
                return true

            }

            else -> {
                val ownerFormSnippetView = owner as ZFormSnippetView
                // A form whose editable is 0 swallows every action without submitting; a null
                // editable does not count as 0.
                if (ownerFormSnippetView.formData?.editable == 0) return true
                // Both next and done submit the input; other actions return false.
                if(actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                    ownerFormSnippetView.submitInput()
                    return true
                }
            }
        }
        return false
    }
}
