/*
 * Shows one wallet transaction as a card row: an optional icon in a container, plus title,
 * subtitle and description texts. The constructor inflates the layout, finds the child views, and
 * styles the row with a ripple background, rounded corners, uniform padding and a small elevation.
 * setData stores the item and binds each part. A click forwards the stored item to the optional
 * TransactionInteraction.
 */
package payments.zomato.wallet.dashboard.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setRippleBackground
import payments.zomato.wallet.commons.utils.ZWalletUtil
import payments.zomato.wallet.dashboard.data.ZWalletTransactionItemData

class WalletTransactionItemView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: TransactionInteraction?
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<ZWalletTransactionItemData> {
    private val aspectRatio: Float = 1f
    private val imageSize: Int
    private val imageContainer: FrameLayout
    private val transactionIcon: ZRoundedImageView
    private val transactionDescription: ZTextView
    private val transactionSubtitle: ZTextView
    private val transactionTitle: ZTextView
    /**
     * Written by setData and read by the click listener. A click before any data is set, or after
     * null data, does nothing.
     */
    var transactionData: ZWalletTransactionItemData? = null

    init {
        val snippetCornerSize = resources.getDimensionPixelSize(R.dimen.dimen_10).toFloat()
        // The same radius is repeated in all eight slots passed to setRippleBackground, so every
        // corner gets equal rounding.
        val cornerArray =
            floatArrayOf(
                snippetCornerSize,
                snippetCornerSize,
                snippetCornerSize,
                snippetCornerSize,
                snippetCornerSize,
                snippetCornerSize,
                snippetCornerSize,
                snippetCornerSize)
        val rippleBorderSize = resources.getDimensionPixelSize(R.dimen.half_dp)
        imageSize = resources.getDimensionPixelSize(R.dimen.size_36)
        // Inflation must come before the findViewById calls, because they look up children of the
        // layout inflated into this view.
        inflate(context, R.layout.layout_zwallet_dashboard_item_transaction, this)
        imageContainer = findViewById(R.id.image_container)
        transactionIcon = findViewById(R.id.iv_transaction)
        transactionDescription = findViewById(R.id.tv_transaction_description)
        transactionSubtitle = findViewById(R.id.tv_transaction_subtitle)
        transactionTitle = findViewById(R.id.tv_transaction_title)
        setOnClickListener {
            transactionData?.let { interaction?.onItemClick(it) }
        }
        setRippleBackground(
            this,
            ContextCompat.getColor(context, R.color.color_white),
            cornerArray,
            ContextCompat.getColor(context, R.color.sushi_grey_100),
            ContextCompat.getColor(context, R.color.sushi_grey_200),
            rippleBorderSize)
        val padding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        setPadding(padding, padding, padding, padding)
        elevation = resources.getDimensionPixelSize(R.dimen.elevation_small).toFloat()
    }

    private fun setImageData(imageUrl: ImageData?) {
        if (imageUrl != null) {
            imageContainer.visibility = View.VISIBLE
            // applyImageData returns the view size first and the height-to-width ratio second, and
            // both feed applyImageBorder below.
            val imageViewAndRatioPair = with(ZWalletUtil) { imageUrl.applyImageData(imageSize, transactionIcon) }
            val viewSize: Int = imageViewAndRatioPair.first
            val heightWidthRatio: Float = imageViewAndRatioPair.second
            transactionIcon.loadImageAndToggleVisibilityDefault(imageUrl, aspectRatio)
            val imageBorderData = with(ZWalletUtil) { imageUrl.applyImageBorder(
                imageContainer, transactionIcon, viewSize, heightWidthRatio) }
            // The container stays visible only when applyImageBorder returns non-null data. A null
            // image and a null border result both end up hiding it.
            if (imageBorderData != null) {
                return
            }
        }
        imageContainer.visibility = View.GONE
    }

    /**
     * Stores the item for clicks, then binds the image and the three texts. A null item passes
     * null through to each binding.
     */
    override fun setData(data: ZWalletTransactionItemData?) {
        this.transactionData = data
        setImageData(data?.imageData)
        transactionTitle.bindTextDataWithDefaults(
            ZTextData.create(14, data?.titleData))
        transactionSubtitle.bindTextDataWithDefaults(
            ZTextData.create(13, data?.subtitleData))
        transactionDescription.bindTextDataWithDefaults(
            ZTextData.create(25, data?.description))
    }

    /**
     * Receives a click on a transaction row together with the item bound to that row at that
     * moment.
     */
    interface TransactionInteraction {
        fun onItemClick(transactionItemData: ZWalletTransactionItemData)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
