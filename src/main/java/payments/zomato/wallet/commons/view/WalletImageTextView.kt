/*
 * Shows a centred vertical stack of an optional image and up to three markdown text lines from
 * ZWalletImageTextViewData. The child views are built once in init and reused; setData fills each
 * one or hides it when its data is null, and sizes the image from imageWidth or the size_44
 * default before handing sizing, loading and border to ZWalletUtil helpers. Text lines are
 * clickable and wired for link taps.
 */
package payments.zomato.wallet.commons.view

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setPaddingFromData
import payments.zomato.wallet.commons.data.ZWalletImageTextViewData
import payments.zomato.wallet.commons.utils.ZWalletUtil

class WalletImageTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<ZWalletImageTextViewData> {

    /**
     * Starts at the size_44 dimen. setData overwrites it with imageWidth when present, and goes
     * back to size_44 for later binds that omit imageWidth.
     */
    var imageSize: Int = resources.getDimensionPixelSize(com.application.zomato.R.dimen.size_44)
    /**
     * Passed to the image loader as a 1:1 ratio on each bind.
     */
    val aspectRatio = 1f

    val imageView = ZRoundedImageView(context)
    val imageContainer = FrameLayout(context)
    val titleView = ZTextView(context)
    val subtitleView = ZTextView(context)
    val subtitle2View = ZTextView(context)

    init {
        orientation = VERTICAL
        // Lets children draw outside this layout's bounds instead of being clipped.
        clipChildren = false

        imageContainer.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER_HORIZONTAL
        }
        addView(imageContainer)

        // Sized from imageSize at construction time; setData later changes imageSize, which
        // setImageData passes on to applyImageData.
        imageView.layoutParams = FrameLayout.LayoutParams(imageSize, imageSize)
        imageView.adjustViewBounds = true
        imageContainer.addView(imageView)

        titleView.gravity = Gravity.CENTER_HORIZONTAL
        titleView.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER_HORIZONTAL
        }
        titleView.setMarginsFromDimensWithDefaults(top = R.dimen.sushi_spacing_macro)
        addView(titleView)

        subtitleView.gravity = Gravity.CENTER_HORIZONTAL
        subtitleView.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER_HORIZONTAL
        }
        subtitleView.setMarginsFromDimensWithDefaults(top = R.dimen.sushi_spacing_micro)
        addView(subtitleView)

        subtitle2View.gravity = Gravity.CENTER_HORIZONTAL
        subtitle2View.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER_HORIZONTAL
        }
        subtitle2View.setMarginsFromDimensWithDefaults(top = R.dimen.sushi_spacing_base)
        addView(subtitle2View)
    }

    /**
     * Leaves the container visible only when data is non-null and applyImageBorder returns a
     * non-null result; in every other case control falls through to hide the container.
     */
    private fun setImageData(data: ImageData?) {
        if (data != null) {
            imageContainer.visibility = View.VISIBLE
            // applyImageData receives the current imageSize and returns the width and height later
            // handed to applyImageBorder.
            val (width, height) = with(ZWalletUtil) { data.applyImageData(imageSize, imageView) }
            loadImageAndToggleVisibilityDefault(imageView, data, aspectRatio)

            if (with(ZWalletUtil) { data.applyImageBorder(imageContainer, imageView, width, height) } != null) {
                return
            }
        }
        imageContainer.visibility = View.GONE
    }

    /**
     * Merges textData over the given default type, binds it as clickable markdown (version 1 when
     * none is given), and sets a link movement method so spans inside respond to taps.
     */
    fun bindText(textView: ZTextView, textData: TextData, defaultTextType: Int) {
        val finalTextData = ZTextData.create(defaultTextType, textData)
        textView.setMarkdownTextDataWithDefaults(
            finalTextData,
            isClickable = true,
            markDownVersion = textData.markDownVersion ?: 1
        )
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun setData(data: ZWalletImageTextViewData?) {
        // A null bind keeps whatever the views showed before.
        data ?: return

        data.imageData?.let {
            // Resets to size_44 whenever imageWidth is missing, so a width from an earlier bind
            // does not carry over to this one.
            imageSize = data.imageWidth ?: resources.getDimensionPixelSize(com.application.zomato.R.dimen.size_44)
            setImageData(it) ?: run { imageView.visibility = View.GONE }
        } ?: run {
            // Without imageData the whole image container is hidden, not just the image view.
            imageContainer.visibility = View.GONE
        }

        data.titleData?.let {
            // 28, 14 and 12 are the default text types, which fields inside each TextData may
            // override.
            bindText(titleView, it, 28)
        } ?: run {
            titleView.visibility = View.GONE
        }

        data.subtitleData?.let {
            bindText(subtitleView, it, 14)
        } ?: run {
            subtitleView.visibility = View.GONE
        }

        data.subtitle2Data?.let {
            bindText(subtitle2View, it, 12)
        } ?: run {
            subtitle2View.visibility = View.GONE
        }

        // Padding comes from layoutConfigData on every bind rather than being fixed in init.
        setPaddingFromData(this, data.layoutConfigData)
    }
}
