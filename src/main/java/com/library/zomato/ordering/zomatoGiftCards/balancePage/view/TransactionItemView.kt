/*
 * Shows one gift card transaction as a rounded, outlined, elevated card with an image, a title, a
 * subtitle and a description. The init block inflates the layout, styles the card and looks up the
 * child views, so setData works only after construction. Each setData call stores the item for the
 * click handler and rebinds all four children from it.
 */
package com.library.zomato.ordering.zomatoGiftCards.balancePage.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setRippleBackground
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionItemData
import com.zomato.ui.lib.utils.ViewStyleUtils

class TransactionItemView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: OnTransactionClickListener
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<TransactionItemData> {

    internal var data: TransactionItemData? = null
    private val imageAlpha = 1f

    private lateinit var imageView : ZRoundedImageView
    private lateinit var titleView : ZTextView
    private lateinit var subtitleView : ZTextView
    private lateinit var descriptionView : ZTextView

    interface OnTransactionClickListener {
        fun onGiftCardsTransactionClicked(transaction: TransactionItemData?)
    }

    init {
        // Inflating with this as root attaches the layout's children directly to this
        // LinearLayout, which is why the findViewById calls below find them.
        View.inflate(context, R.layout.layout_giftcard_dashboard_item_transaction, this)

        // The eight values are two radii for each of the four corners, all equal here, as Android
        // rounded-corner arrays expect.
        val cornerRadius = resources.getDimensionPixelSize(R.dimen.corner_radius_large).toFloat().let {
            floatArrayOf(it, it, it, it, it, it, it, it)
        }

        val spacingBase = resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)

        val strokeWidth = resources.getDimensionPixelSize(R.dimen.half_dp)

        // Clicks are ignored before any data is bound, or after null has been bound.
        setOnClickListener {
            data?.let { interaction.onGiftCardsTransactionClicked(it) }
        }

        setRippleBackground(
            view = this,
            bgColor = ContextCompat.getColor(context, R.color.color_white),
            radii = cornerRadius,
            rippleColor = ContextCompat.getColor(context, R.color.sushi_grey_100),
            strokeColor = ContextCompat.getColor(context, R.color.sushi_grey_300),
            strokeWidth = strokeWidth
        )

        setPadding(spacingBase, spacingBase, spacingBase, spacingBase)

        imageView = findViewById(R.id.iv_transaction)
        titleView = findViewById(R.id.tv_transaction_title)
        subtitleView = findViewById(R.id.tv_transaction_subtitle)
        descriptionView = findViewById(R.id.tv_transaction_description)

        elevation = resources.getDimensionPixelSize(R.dimen.elevation_small).toFloat()

    }

    companion object {
        const val VIEW_TYPE = 0
    }

    override fun setData(data: TransactionItemData?) {
        this.data = data

        // The image is given the 36 size dimension in both directions before it is loaded.
        ViewStyleUtils.setImageDimensions(imageView, data?.imageData, R.dimen.size_36, R.dimen.size_36)
        imageView.loadImageAndToggleVisibilityDefault(data?.imageData, imageAlpha)

        // Every field is read through data?, so binding null is allowed and passes null into each
        // child.
        titleView.setMarkdownTextDataWithDefaults(
            ZTextData.Companion.create(14, data?.titleData)
        )

        subtitleView.setMarkdownTextDataWithDefaults(
            ZTextData.Companion.create(13, data?.subtitleData)
        )

        descriptionView.setMarkdownTextDataWithDefaults(
            ZTextData.Companion.create(25, data?.description)
        )
    }
}
