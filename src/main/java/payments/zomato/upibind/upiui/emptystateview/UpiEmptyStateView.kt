/*
 * Builds a vertically stacked, horizontally centred empty state made of a framed image, a title
 * and two subtitles. The init block creates the view tree once. setData then fills it from each
 * UpiEmptyStateData: it sizes and styles the image through ViewStyleUtils and binds each text as
 * markdown with its own ftu value (28, 14 and 12). Any missing part is set GONE, and padding from
 * layoutConfigData is applied last.
 */
package payments.zomato.upibind.upiui.emptystateview

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.Gravity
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
import com.zomato.ui.lib.utils.ViewStyleUtils

class UpiEmptyStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<UpiEmptyStateData> {

    /**
     * Starts at size_44 and is replaced by imageWidth in setData. It goes back to size_44 when a
     * later item has none.
     */
    var imageSize: Int = this.resources.getDimensionPixelSize(R.dimen.size_44)
    /**
     * Passed to the image loader in setImageData, and 1f keeps the loaded image square.
     */
    val aspectRatio = 1f
    val imageView: ZRoundedImageView = ZRoundedImageView(context)
    val imageContainer: FrameLayout = FrameLayout(context)
    val titleView: ZTextView = ZTextView(context)
    val subtitleView: ZTextView = ZTextView(context)
    val subtitle2View: ZTextView = ZTextView(context)

    init {
        orientation = VERTICAL
        // Lets children draw past this layout's bounds instead of being cut at its edges.
        clipChildren = false

        addView(imageContainer, LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply { gravity = Gravity.CENTER_HORIZONTAL })

        imageContainer.apply {
            // These params use imageSize as it is at construction, which is size_44. setData
            // changes imageSize but does not rebuild these params itself.
            imageView.layoutParams = FrameLayout.LayoutParams(imageSize, imageSize)
            imageView.adjustViewBounds = true
            addView(imageView)
        }

        addView(titleView, LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply { gravity = Gravity.CENTER_HORIZONTAL })
        titleView.gravity = Gravity.CENTER_HORIZONTAL
        titleView.setMarginsFromDimensWithDefaults(top = R.dimen.sushi_spacing_macro)

        addView(subtitleView, LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply { gravity = Gravity.CENTER_HORIZONTAL })
        subtitleView.gravity = Gravity.CENTER_HORIZONTAL
        subtitleView.setMarginsFromDimensWithDefaults(top = R.dimen.sushi_spacing_micro)

        addView(subtitle2View, LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply { gravity = Gravity.CENTER_HORIZONTAL })
        subtitle2View.gravity = Gravity.CENTER_HORIZONTAL
        subtitle2View.setMarginsFromDimensWithDefaults(top = R.dimen.sushi_spacing_base)
    }

    /**
     * Shows the container and gets a (size, corner radius) pair from applyCircularImageSize for
     * the current imageSize. It loads the image and passes that pair on to applyBorderPadding. A
     * null result from applyBorderPadding, or null data, hides the container.
     */
    private fun setImageData(data: ImageData?) {
        data?.let {
            imageContainer.visibility = VISIBLE
            val sizeSpecs = ViewStyleUtils.applyCircularImageSize(
                size = imageSize,
                imageView = imageView,
                imageData = it
            )
            imageView.loadImageAndToggleVisibilityDefault(it, aspectRatio)

            ViewStyleUtils.applyBorderPadding(
                data = it,
                container = imageContainer,
                imageView = imageView,
                imageSize = sizeSpecs.first,
                cornerRadius = sizeSpecs.second
            ) ?: run {
                imageContainer.visibility = GONE
            }
        } ?: run {
            imageContainer.visibility = GONE
        }
    }

    /**
     * Wraps the TextData with the given ftu value into ZTextData and sets it as markdown, using
     * markDownVersion 1 when the data has none. LinkMovementMethod makes links inside the text
     * respond to taps.
     */
    fun ZTextView.bindText(data: TextData, ftu: Int) {
        val zTextData = ZTextData.Companion.create(ftu, data)
        setMarkdownTextDataWithDefaults(zTextData, isMarkdown = true, markDownVersion = data.markDownVersion ?: 1)
        movementMethod = LinkMovementMethod.getInstance()
    }

    override fun setData(data: UpiEmptyStateData?) {
        // A null item returns early and leaves every view as the previous bind left it.
        data ?: return

        data.imageData?.let {
            // Must run before setImageData, which reads imageSize. For example, imageWidth 120
            // sends 120 to applyCircularImageSize, while a null imageWidth resets the size to
            // size_44.
            imageSize = data.imageWidth ?: resources.getDimensionPixelSize(R.dimen.size_44)
            setImageData(it)
        } ?: run {
            imageContainer.visibility = GONE
        }

        data.titleData?.let {
            titleView.bindText(it, 28)
        } ?: run {
            titleView.visibility = GONE
        }

        data.subtitleData?.let {
            subtitleView.bindText(it, 14)
        } ?: run {
            subtitleView.visibility = GONE
        }

        data.subtitle2Data?.let {
            subtitle2View.bindText(it, 12)
        } ?: run {
            subtitle2View.visibility = GONE
        }

        // Runs after all children are bound. layoutConfigData is non-null, so padding is always
        // set from it.
        setPaddingFromData(data.layoutConfigData)
    }
}
