/*
 * Forwards every finished text edit of a FeedbackQuestionView as its trimmed input, keyed by the
 * question id; nothing is sent when the view has no question data or id.
 */
package com.zomato.chatsdk.views

import android.text.Editable
import android.text.TextWatcher

internal class QuestionTextWatcher(private val owner: FeedbackQuestionView) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        owner.questionData?.apply {
            questionID?.run {
                owner.interaction.onTextAnswer(this, owner.inputText)
            }
        }
    }
}
