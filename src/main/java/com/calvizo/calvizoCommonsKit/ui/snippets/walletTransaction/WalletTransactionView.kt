/*
 * Shows one wallet transaction row: an optional image inside a bordered container, plus title,
 * subtitle and description text. The constructor inflates the layout into this LinearLayout and
 * looks up six child views. It builds a binding object from them, failing at once if any is
 * missing, then applies padding and elevation. setData hands the image to setImageData, which
 * sizes, rounds, loads and borders it or hides the container, and then binds the three texts. The
 * binding is built once in init and every later call reads from it.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.walletTransaction

import android.util.AttributeSet
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.databinding.QdTransactionDetailBinding
import com.library.zomato.ordering.utils.ViewFinder
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ImageType
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setScaleType
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class WalletTransactionView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<ImageTextSnippetTransactionData>{

    /**
     * Assigned once in init; it holds the container, image and three text views that setData
     * rebinds on every call.
     */
    private val binding: QdTransactionDetailBinding
    /**
     * Outer edge length in pixels for the image; setImageData subtracts the border from it on both
     * sides.
     */
    private val imageSize = resources.getDimensionPixelSize(R.dimen.size_36)
    /**
     * Aspect ratio passed to the image loader for every image this view shows.
     */
    private val aspectRatio = 1f

    init {
        // With a non-null root, inflate attaches the layout to this view, so the lookups below
        // search this view's own children.
        LayoutInflater.from(context).inflate(R.layout.qd_transaction_detail, this)
        // Look up the required child views; the first missing one is reported by its id
        binding = run {
            // missingId is updated before each lookup, so when a lookup returns null the exception
            // names that view. The iftv_right view must exist but is not passed into the binding.
            var missingId = R.id.iftv_right
            if ((ViewFinder.findChildViewById(R.id.iftv_right, this) as ZIconFontTextView?) != null) {
                missingId = R.id.image_container
                val imageContainer = ViewFinder.findChildViewById(R.id.image_container, this) as FrameLayout?
                if (imageContainer != null) {
                    missingId = R.id.iv_transaction
                    val ivTransaction = ViewFinder.findChildViewById(R.id.iv_transaction, this) as ZRoundedImageView?
                    if (ivTransaction != null) {
                        missingId = R.id.tv_transaction_description
                        val tvTransactionDescription = ViewFinder.findChildViewById(R.id.tv_transaction_description, this) as ZTextView?
                        if (tvTransactionDescription != null) {
                            missingId = R.id.tv_transaction_subtitle
                            val tvTransactionSubtitle = ViewFinder.findChildViewById(R.id.tv_transaction_subtitle, this) as ZTextView?
                            if (tvTransactionSubtitle != null) {
                                missingId = R.id.tv_transaction_title
                                val tvTransactionTitle = ViewFinder.findChildViewById(R.id.tv_transaction_title, this) as ZTextView?
                                if (tvTransactionTitle != null) {
                                    // Reached only when all six lookups succeeded; the binding
                                    // receives this layout as its root plus five children.
                                    return@run QdTransactionDetailBinding(
                                        this,
                                        imageContainer,
                                        ivTransaction,
                                        tvTransactionDescription,
                                        tvTransactionSubtitle,
                                        tvTransactionTitle
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // Reached when any lookup returns null; getResourceName turns the id into its resource
            // name for the message, and construction fails.
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        }

        // --- Layout padding ---
        val padding0 = resources.getDimensionPixelSize(R.dimen.qd_padding_0)
        val padding20 = resources.getDimensionPixelSize(R.dimen.qd_padding_20)
        setPadding(padding0, padding20, padding0, padding20)

        val context: Context = getContext()
        // The dimension arrives in pixels as an Int and is converted because setElevation takes a
        // Float.
        val elevation = context.resources.getDimensionPixelSize(R.dimen.elevation_small).toFloat()
        setElevation(elevation)
    }

    /**
     * Non-null data shows the container, then sizes and rounds the image, loads it, and draws an
     * optional border; null data only hides the container.
     */
    private fun setImageData(imageData: ImageData?) {
        if (imageData != null) {
            binding.imageContainer.setVisibility(View.VISIBLE)

            // The block returns borderWidth and cornerRadius so that the border step after loading
            // can match the image's rounding.
            val (borderWidth, cornerRadius) = binding.ivTransaction.run {
                val size = imageSize
                setScaleType(this, imageData.scaleType, ImageView.ScaleType.CENTER_CROP)
                // The border width in the data is converted with getDensityPixels; a missing
                // border counts as 0.
                val borderWidth = getDensityPixels(imageData.border?.width ?: 0f)
                // This local shadows the field: the image shrinks by the border on both sides, so
                // if the field were 108 px with a 3 px border the image becomes 102 px.
                val imageSize = size - borderWidth * 2
                val circleRadius: Float? = imageSize / 2f
                // ROUNDED uses the sushi_spacing_mini radius, CIRCLE uses half the inner side (51f
                // in the example above), and any other or null type uses dimen_0.
                val cornerRadius = when (imageData.type) {
                    ImageType.ROUNDED -> resources.getDimension(R.dimen.sushi_spacing_mini)
                    ImageType.CIRCLE -> circleRadius ?: resources.getDimension(R.dimen.sushi_spacing_extra)
                    else -> resources.getDimension(R.dimen.dimen_0)
                }
                // The image's existing layout params, from the inflated layout, are changed in
                // place to the inner size.
                layoutParams.apply {
                    height = imageSize
                    width = imageSize
                }
                setCornerRadius(cornerRadius)

                Pair(borderWidth, cornerRadius)
            }

            binding.ivTransaction.loadImageAndToggleVisibilityDefault(imageData, aspectRatio)

            binding.imageContainer.run {
                // A border is drawn only when the data has one and its pixel width is nonzero;
                // otherwise the run branch clears padding and backgrounds left by a previously
                // bound row.
                imageData.border?.takeIf { borderWidth != 0 }?.let {
                    // The container radius adds half the border with integer division, so 51f plus
                    // 3 / 2 gives 52f. Its colour is the border's first colour, or white when that
                    // cannot be resolved.
                    setSolidBackgroundWithRadius(
                        cornerRadius + borderWidth / 2,
                        context.resolveColorData(it.colors?.let { colors -> getItemAt(0, colors) }) ?: ResourceHelper.getColor(R.color.sushi_white),
                        this
                    )
                    // Padding equal to the border width leaves a ring of the container background
                    // visible around the image.
                    setPadding(borderWidth, borderWidth, borderWidth, borderWidth)
                } ?: run {
                    setPadding(0, 0, 0, 0)
                    background = null
                    binding.ivTransaction.background = null
                }
            }
            return
        } else {
            // Null image data hides the whole container, border included.
            binding.imageContainer.setVisibility(View.GONE)
        }
    }

    /**
     * Null data is not returned early: the image container is hidden and each text view is bound
     * from ZTextData.create with a null source.
     */
    override fun setData(data: ImageTextSnippetTransactionData?) {
        setImageData(data?.imageData)
        binding.tvTransactionTitle.bindTextData(ZTextData.create(14, data?.titleData))
        binding.tvTransactionSubtitle.bindTextData(ZTextData.create(13, data?.subtitleData))
        binding.tvTransactionDescription.bindTextData(ZTextData.create(25, data?.description))
    }
}
