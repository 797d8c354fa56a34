/*
 * Renders one rating tag as a button whose fill and text colour show whether the tag is selected,
 * and tints selected tags by the rating they belong to. setData binds a RatingTagData, uses
 * DEFAULT_RATING when the data carries no rating, and sends clicks to MenuCartClickDispatcher
 * along with the data and this view.
 */
package com.zomato.crystal.view.snippets.viewholder

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.application.zomato.R
import com.library.zomato.ordering.menucart.views.MenuCartClickDispatcher
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.organisms.snippets.crystal.data.RatingTagData

class RatingTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: RatingTagsSubmitter? = null
) : FrameLayout(context, attrs, defStyleAttr), DataSetter<RatingTagData> {
    private val button: ZButton

    init {
        inflate(context, R.layout.layout_crystal_feedback_options, this)
        button = findViewById(R.id.title)
    }

    /**
     * Selected tags get button type 0, a fill picked by rating and white text; for example, rating
     * 3 gives sushi_yellow_600. Any rating outside 1 to 5, including DEFAULT_RATING 0, gets grey.
     * Unselected tags get button type 1 with grey fill and grey text.
     */
    fun updateSelection(rating: Int, selected: Boolean) {
        if (selected) {
            button.setButtonType(0)
            button.setButtonColor(
                resources.getColor(
                    when (rating) {
                        1 -> R.color.sushi_red_500
                        2 -> R.color.sushi_red_400
                        3 -> R.color.sushi_yellow_600
                        4 -> R.color.sushi_green_600
                        5 -> R.color.sushi_green_800
                        else -> R.color.sushi_grey_500
                    }
                )
            )
            button.setTextColor(resources.getColor(R.color.sushi_white))
            // Returning here stops the unselected styling below from overwriting the selected
            // colours.
            return
        }
        button.setButtonType(1)
        button.setButtonColor(resources.getColor(R.color.sushi_grey_500))
        button.setTextColor(resources.getColor(R.color.sushi_grey_500))
    }

    override fun setData(data: RatingTagData?) {
        // Null data leaves the button as it was, including any earlier text and click listener.
        data ?: return
        button.text = data.title?.text
        // A missing isSelected counts as unselected.
        val selected = data.isSelected ?: false
        val rating: Int? = data.rating
        updateSelection(rating ?: DEFAULT_RATING, selected)
        button.setOnClickListener(
            MenuCartClickDispatcher(
                data,
                14,
                this
            )
        )
    }

    companion object {
        const val DEFAULT_RATING = 0
    }
}
