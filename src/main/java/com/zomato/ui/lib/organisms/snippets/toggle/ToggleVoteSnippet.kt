/*
 * Horizontal view with a left toggle button and a right button that shows only in the final state.
 * Setting data redraws both buttons. The left listener flips data.state in place, then calls
 * updateLeftButton and updateRightButton to match. Taps reach the host through interaction.
 */
package com.zomato.ui.lib.organisms.snippets.toggle

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setOnClickWithTracking

class ToggleVoteSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * This must run before the leftButton and rightButton initializers below, which call
     * findViewById on the inflated layout. Kotlin runs initializers in declaration order.
     */
    init {
        View.inflate(context, R.layout.toggle_vote_snippet, this)
        orientation = HORIZONTAL
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Null hides the view and returns before storing, so the previous data stays in the field.
     */
    var data: ToggleVoteSnippetData? = null
        set(value) {
            if (value == null) {
                visibility = View.GONE
                return
            }
            field = value
            visibility = View.VISIBLE

            updateLeftButton()
            updateRightButton()
        }

    private val spacing: Int = R.dimen.sushi_spacing_micro
    val leftButton: ZButton = findViewById(R.id.left_button)
    val rightButton: ZButton = findViewById(R.id.right_button)

    var interaction: ToggleVoteSnippetInteraction? = null

    /**
     * The listeners hold this view and read data on each tap, so changing data later needs no new
     * listeners.
     */
    init {
        leftButton.setOnClickWithTracking({ leftButton.currentData }, LeftButtonListener(this))
        rightButton.setOnClickWithTracking( { data?.rightButton }, RightButtonListener(this))
    }

    /**
     * Example: state final shows leftFinalButton, and initial, null or any other value shows
     * leftInitialButton. The background changes only when the colour resolves.
     */
    fun updateLeftButton() {
        val buttonData = if (data?.state == ToggleVoteSnippetData.STATE_FINAL) data?.leftFinalButton else data?.leftInitialButton
        leftButton.setButtonData(buttonData, spacing)
        resolveColorData(context, buttonData?.bgColor)?.let { leftButton.setBackgroundColor(it) }
    }

    fun updateRightButton() {
        rightButton.setButtonData(data?.rightButton, spacing)
        resolveColorData(context, data?.rightButton?.bgColor)?.let { rightButton.setBackgroundColor(it) }

        // The right button is only shown once the vote is in its final state
        rightButton.visibility = if (data?.state == ToggleVoteSnippetData.STATE_FINAL) View.VISIBLE else View.GONE
    }
}
