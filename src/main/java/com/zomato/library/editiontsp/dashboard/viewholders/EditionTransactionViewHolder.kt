/*
 * Row for a transaction entry whose look is fixed once per holder in init. With showBackground it
 * gets a rounded ripple background, a border and a small elevation; without it, the background is
 * removed and elevation is zero. Clicks on the row and on the title's start or end drawable all go
 * to TransactionInteraction. The model is read from transactionModel at click time, so clicks
 * carry whatever model was last assigned to it. A row click is dropped while the model is null,
 * but the title drawable callbacks still fire and pass null through.
 */
package com.zomato.library.editiontsp.dashboard.viewholders

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.library.editiontsp.misc.models.EditionTransactionModel
import com.zomato.sushilib.molecules.inputfields.InputFieldView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.setRippleBackground

class EditionTransactionViewHolder (
    view: View,
    val interaction: TransactionInteraction,
    showBackground: Boolean = false
) : RecyclerView.ViewHolder(view) {
    val imageView: ImageView = itemView.findViewById(R.id.iv_edition_transaction)
    val titleView: ZTextView = itemView.findViewById(R.id.tv_edition_transaction_title)
    val subtitleView: ZTextView = itemView.findViewById(R.id.tv_edition_transaction_subtitle)
    val descriptionView: ZTextView = itemView.findViewById(R.id.tv_edition_transaction_description)
    val descriptionSubtitleTag: ZTag = itemView.findViewById(R.id.tag_edition_transaction_description_subtitle)
    val rightIconView: ZIconFontTextView = itemView.findViewById(R.id.iftv_right)

    val spacingMicro: Int = itemView.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)

    var transactionModel: EditionTransactionModel? = null

    init {
        // All four corners share one large radius; each corner is listed twice in the array below
        // as an x/y pair, which gives eight values in total.
        val radius: Float = itemView.resources.getDimensionPixelSize(R.dimen.corner_radius_large).toFloat()
        val topLeftRadius: Float = radius
        val topRightRadius: Float = radius
        val bottomRightRadius: Float = radius
        val bottomLeftRadius: Float = radius
        val floatArray = floatArrayOf(
            topLeftRadius,
            topLeftRadius,
            topRightRadius,
            topRightRadius,
            bottomRightRadius,
            bottomRightRadius,
            bottomLeftRadius,
            bottomLeftRadius
        )
        // The border width is half a dp in pixels and is used only when showBackground is true.
        val borderWidth: Int = itemView.resources.getDimensionPixelSize(R.dimen.half_dp)
        val elevationSmall = itemView.resources.getDimensionPixelSize(R.dimen.elevation_small).toFloat()

        itemView.setOnClickListener {
            // With no model assigned yet, the row click is ignored instead of reporting null.
            transactionModel?.let { interaction.onItemClick(it) }
        }

        if (showBackground) {
            // Passes white, two grey shades, the corner radii and the border width to the shared
            // ripple helper.
            setRippleBackground(
                itemView,
                ContextCompat.getColor(itemView.context, R.color.color_white),
                floatArray,
                ContextCompat.getColor(itemView.context, R.color.sushi_grey_100),
                ContextCompat.getColor(itemView.context, R.color.sushi_grey_200),
                borderWidth
            )
            itemView.elevation = elevationSmall
        } else {
            // The background and elevation are cleared explicitly so that any background coming
            // from the inflated layout does not show.
            itemView.background = null
            itemView.elevation = itemView.resources
                .getDimensionPixelSize(R.dimen.dimen_0).toFloat()
        }

        // Start and end drawable taps on the title are forwarded together with the title view and
        // the current model, which may be null.
        titleView.drawableClickListener = object : InputFieldView.InputFieldListener {
            override fun onStartDrawableClicked() {
                interaction.onTitleLeftClick(titleView, transactionModel)
            }

            override fun onEndDrawableClicked() {
                interaction.onTitleRightClick(titleView, transactionModel)
            }
        }
        // A clickable title consumes its own touches, so taps on it do not also trigger the row's
        // click listener.
        titleView.isClickable = true
    }

    /**
     * onItemClick is only called with a non-null model from the row listener, although its
     * parameter is nullable.
     */
    interface TransactionInteraction {
        fun onItemClick(transactionModel: EditionTransactionModel?)

        fun onTitleRightClick(titleView: ZTextView, transactionModel: EditionTransactionModel?)

        fun onTitleLeftClick(titleView: ZTextView, transactionModel: EditionTransactionModel?)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
