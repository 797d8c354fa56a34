/*
 * Shows a footer row with an optional title, an optional highlighted title and a trailing icon,
 * all filled from one ImageTextSnippetDataTypeFooter. setData stores the data and switches each
 * title between VISIBLE and GONE. It then applies padding and margins from the data's layout
 * config, or from a default when the data has none. The click handler is set once in init and
 * reads the stored data only when a click happens, so a click before any setData reports nothing.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typefooter

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.databinding.QdLayoutImageTextSnippetTypeFooterBinding
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setIconDataSimple
import com.zomato.ui.atomiclib.utils.setMarginsFromData
import com.zomato.ui.atomiclib.utils.setPaddingFromData

class ImageTextFooterView @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defStyle: Int = DEFAULT_STYLE_ATTR,
    listener: FooterClickListener? = null
) : LinearLayout(ctx, set, defStyle), DataSetter<ImageTextSnippetDataTypeFooter> {

    private val binding = QdLayoutImageTextSnippetTypeFooterBinding.inflate(LayoutInflater.from(ctx), this, true)
    var snippetData: ImageTextSnippetDataTypeFooter? = null

    init {
        // Clipping is turned off for children, padding and outline, so children may draw outside
        // this layout's bounds and padding.
        clipChildren = false
        clipToPadding = false
        clipToOutline = false
        setOnClickListener { snippetData?.let { listener?.onFooterClicked(it) } }
        stateListAnimator = AnimatorInflater.loadStateListAnimator(ctx, R.animator.scale_animator)
    }

    override fun setData(data: ImageTextSnippetDataTypeFooter?) {
        // Null data is ignored, so the previous binding and the stored snippetData stay as they
        // were.
        data ?: return
        snippetData = data
        data.titleData?.let { titleData ->
            binding.tvTitle.visibility = VISIBLE
            binding.tvTitle.bindTextDataWithDefaults(ZTextData.create(23, titleData, colorResId = R.color.sushi_black))
        } ?: run {
            binding.tvTitle.visibility = GONE
        }
        // This reads through snippetData, which was just set to data, so it matches
        // data.highlightedTitleData.
        snippetData?.highlightedTitleData?.let { titleData ->
            binding.tvHighlightedTitle.visibility = VISIBLE
            binding.tvHighlightedTitle.bindTextDataWithDefaults(ZTextData.create(43, titleData, colorResId = R.color.sushi_black))
        } ?: run {
            binding.tvHighlightedTitle.visibility = GONE
        }
        // The icon is always bound, even when titleRightIconData is null.
        binding.icon.setIconDataSimple(ZIconData.create(snippetData?.titleRightIconData))
        // These are the fallback spacings, loose horizontally and base vertically; they are used
        // only when the data has no layoutConfigData.
        val defaultLayoutConfigData = LayoutConfigData(
            paddingStart = R.dimen.sushi_spacing_loose,
            paddingEnd = R.dimen.sushi_spacing_loose,
            paddingTop = R.dimen.sushi_spacing_base,
            paddingBottom = R.dimen.sushi_spacing_base
        )
        // Padding and margins take the same config, so a supplied layoutConfigData replaces the
        // whole default object rather than mixing with it.
        binding.root.setPaddingFromData(snippetData?.layoutConfigData ?: defaultLayoutConfigData)
    binding.root.setMarginsFromData(snippetData?.layoutConfigData ?: defaultLayoutConfigData)
    }

    companion object {
        /**
         * Zero is the defStyle passed to LinearLayout when the caller gives none.
         */
        const val DEFAULT_STYLE_ATTR = 0
    }

    /**
     * Receives the stored footer data when the view is tapped; because it is a fun interface, a
     * lambda can be passed.
     */
    fun interface FooterClickListener {
        fun onFooterClicked(data: ImageTextSnippetDataTypeFooter)
    }
}
