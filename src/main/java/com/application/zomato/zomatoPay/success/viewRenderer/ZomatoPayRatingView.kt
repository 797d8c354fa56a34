/*
 * Shows a title above a star rating bar for one ZomatoPayRatingData. setData keeps the item, binds
 * the title, sets the bar (0 when rating is null) and allows clicks only when editable is true. A
 * rating change is written back into the kept item, and the interaction, if there is one, receives
 * that item.
 */
package com.application.zomato.zomatoPay.success.viewRenderer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar

class ZomatoPayRatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr),
    DataSetter<ZomatoPayRatingData> {

    companion object {}

    private val ratingBar: ZStarRatingBar
    private val titleView: ZTextView
    var currentData: ZomatoPayRatingData? = null

    init {
        View.inflate(context, R.layout.layout_zomato_pay_rating, this)
        ratingBar = findViewById(R.id.rating_bar)
        titleView = findViewById(R.id.title)

        orientation = LinearLayout.VERTICAL
        // The value is stored before the minimum check. So with the default minimum of 4, a rating
        // of 2 stays 2 in currentData while the bar is reset to 0. The listener returns the
        // interaction's answer, or true when there is no interaction.
        ratingBar.setOnRatingChangeListener {
            currentData?.rating = it
            // Ratings below the minimum (4 when not set) reset the bar
            val shouldProceed = if (it < (currentData?.minRating ?: 4)) {
                ratingBar.setRating(0)
                true
            } else {
                true
            }
            interaction?.onRatingChanged(currentData) ?: shouldProceed
        }
    }

    override fun setData(data: ZomatoPayRatingData?) {
        currentData = data
        bindTextDataWithDefaults(titleView, data?.title)
        ratingBar.setRating(data?.rating ?: 0)
        ratingBar.isClickable = data?.editable ?: false
    }

    interface Interaction {

        /**
         * Called with the current data whenever the rating changes.
         * @return [Boolean] The value handed back to the rating bar's change listener.
         * */
        fun onRatingChanged(data: ZomatoPayRatingData?): Boolean
    }
}
