/*
 * Stacks an optional row of coloured tag labels above a DualImageCheckableStrip. The whole layout
 * acts as a checkable by passing checked state, toggling and listeners through to that strip.
 * setConfigData rebuilds the tag row from the given tags, then sets or clears the gradient
 * background.
 */
package com.library.zomato.ordering.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.sushilib.molecules.inputfields.SushiCheckBox
import com.zomato.sushilib.molecules.inputfields.SushiCheckable
import com.zomato.sushilib.molecules.inputfields.SushiCheckableStrip
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setGradientOrColorBackground
import com.zomato.ui.atomiclib.utils.setMarginsFromData
import com.zomato.ui.atomiclib.utils.setMarginsIfChangedWithDefaults
import com.zomato.ui.atomiclib.utils.setPaddingFromData
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import java.io.Serializable

class ZCheckableStripWithTags @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    private var type: Int = 0,
    reverseLayout: Boolean = false,
    index: Int = DEFAULT_INDEX
) : LinearLayout(ctx, attrs, defStyleAttr, defStyleRes), SushiCheckable {

    /**
     * Built once in init; each checkable method calls it through a safe call and treats null as
     * unchecked.
     */
    var checkableStrip: DualImageCheckableStrip? = null
    /**
     * Null until tags are first set, and replaced by a new layout on each call with tags.
     */
    var tagsLayout: LinearLayout? = null

    /**
     * betweenTagSpacing is the end margin put after every tag but the last. Its default is
     * resolved when an instance is built.
     */
    data class CheckableConfigData(
        val gradientColorData: GradientColorData? = null,
        val tags: List<TagData>? = null,
        val layoutConfigData: LayoutConfigData? = null,
        val betweenTagSpacing: Int = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    ) : Serializable

    init {
        orientation = VERTICAL
        checkableStrip = DualImageCheckableStrip(
            ctx,
            attrs,
            defStyleAttr,
            defStyleRes,
            type,
            reverseLayout,
            index
        )
        addView(checkableStrip)
        // A click on this layout flips the strip's checked state through toggle.
        setOnClickListener { toggle() }
    }

    fun setTagsData(data: CheckableConfigData?) {
        val tags = data?.tags
        // With no tags the old row is detached and the method returns. The reference stays in
        // tagsLayout, so a later call detaches it again.
        if(CommonExtensions.isNullOrEmpty(tags)) {
            tagsLayout?.let {
                removeView(it)
            }
            return
        }

        // The previous row is emptied and detached before a new one is built, so repeated calls
        // never stack rows.
        tagsLayout?.removeAllViews()
        tagsLayout?.let { removeView(it) }
        tagsLayout = LinearLayout(context).apply {
            orientation = HORIZONTAL
        }
        tags?.forEachIndexed { index, tag ->
            val textView = ZTextView(context)
            textView.setText(tag.tagText?.text)
            // Tag text falls back to white when its colour does not resolve.
            textView.setTextColor(textView.context.resolveColorData(tag.tagText?.color) ?: ResourceHelper.getColor(R.color.sushi_white))
            textView.setPaddingFromData(data?.layoutConfigData)
            val tagCornerRadius = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat()
            // Tag fill falls back to grey 500 when the tag's colour data does not resolve.
            setRoundedBackground(
                context.resolveColorData(tag.tagColorData)
                    ?: ResourceHelper.getColor(R.color.sushi_grey_500),
                textView,
                floatArrayOf(9f, 0f, 0f, 0f, tagCornerRadius, tagCornerRadius, tagCornerRadius, tagCornerRadius)
            )
            tagsLayout?.addView(textView)
            // Every tag except the last gets an end margin. For example, with three tags only the
            // first and second get one.
            if(index != tags.size - 1) {
                textView.setMarginsIfChangedWithDefaults(
                    end = data?.betweenTagSpacing
                        ?: ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                )
            }
        }
        // Index 0 places the tag row above the strip added in init.
        addView(tagsLayout, 0)
        tagsLayout?.setMarginsFromData(data?.layoutConfigData)
    }

    override fun toggle() {
        checkableStrip?.setChecked(!(checkableStrip?.checked ?: false))
    }

    override fun isChecked(): Boolean {
        return checkableStrip?.checked ?: false
    }

    override fun setCheckChangeAllowedListener(checkChangeAllowedListener: SushiCheckBox.CheckChangeAllowedListener?) {
        checkableStrip?.setCheckChangeAllowedListener(checkChangeAllowedListener)
    }

    override fun setChecked(checked: Boolean) {
        checkableStrip?.setChecked(checked)
    }

    fun setConfigData(data: CheckableConfigData?) {
        setTagsData(data)
        // With no gradient the background is cleared, so a reused view drops a background set by
        // an earlier config.
        if(data?.gradientColorData != null) {
            this.setGradientOrColorBackground(data.gradientColorData)
        } else {
            this.background = null
        }
    }

    override fun setOnCheckedChangeListener(listener: SushiCheckableStrip.OnCheckedChangeListener?) {
        checkableStrip?.setOnCheckedChangeListener(listener)
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }

}
