/*
 * Binds SnippetHeaderType3Data to a header with a gradient background, title, subtitle, optional
 * image and optional animation sized from the screen width. Init inflates the layout, measures the
 * screen width once and wires the click. setData stores data, which the click forwards to
 * SnippetHeaderInteraction, then binds each view in turn.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getScreenWidthPx
import com.zomato.ui.atomiclib.utils.loadZImage
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.databinding.LottieCardBaseBinding
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data

class SnippetHeaderType3View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val interaction: SnippetHeaderInteraction?
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), DataSetter<SnippetHeaderType3Data> {

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }

    private val binding: LottieCardBaseBinding
    /**
     * Public field read by the click listener at tap time; it is null until setData runs and again
     * after setData(null).
     */
    @JvmField var data: SnippetHeaderType3Data? = null
    /**
     * Measured once in init; every later animation size is computed from this value.
     */
    val screenWidth: Int

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.snippet_header_type_3,
            this,
            true, null
        )
        screenWidth = getScreenWidthPx(context)
        setOnClickListener { data?.let { interaction?.onHeaderType3Clicked(it) } }
    }

    override fun setData(data: SnippetHeaderType3Data?) {
        this.data = data
        val safeData = data ?: return

        // A null bgGradient sets background to null, clearing any earlier gradient.
        background = safeData.bgGradient?.getLinearGradientColorDrawable(
            context,
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
        )

        binding.title.bindTextDataWithDefaults(
            ZTextData.create(22, safeData.title)
        )

        binding.subtitle.bindTextDataWithDefaults(
            ZTextData.create(36, safeData.subtitle)
        )

        // The image is shown and loaded only when backgroundImage has a url; a null image or url
        // hides it.
        safeData.backgroundImage?.url?.let {
                binding.image.visibility = View.VISIBLE
                binding.image.loadZImage(
                    zImageData = ZImageData.create(safeData.backgroundImage)
                )
        } ?: run { binding.image.visibility = View.GONE }

        // Animation data is kept only when its url is non-empty; null animationData also yields
        // null, because it?.url is null.
        val validAnimationData = safeData.backgroundImage?.animationData.takeIf {
            !it?.url.isNullOrEmpty()
        }

        if (validAnimationData == null) {
            binding.animation.visibility = View.GONE
            // The animation is the last step, so returning here skips nothing else.
            return
        }

        validAnimationData.let {
            binding.animation.visibility = View.VISIBLE

            // handling width; the height follows from the truncated width
            val width = (screenWidth * (it.width?.toFloat() ?: 1f)).toInt()
            val height = (width / (safeData.backgroundImage?.aspectRatio ?: 5.2f)).toInt()

            binding.animation.layoutParams.apply {
                this.width = width
                this.height = height
            }.let { binding.animation.layoutParams = it }

            // Plays from the animation url, with repeatCount set to -1 when the data gives none.
            binding.animation.apply {
                repeatCount = it.repeatCount ?: -1
                setAnimationFromUrl(it.url)
                playAnimation()
            }
        }
    }
}
