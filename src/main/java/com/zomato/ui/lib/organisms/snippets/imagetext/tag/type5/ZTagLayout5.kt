/*
 * Shows a single tag inside a clickable frame that scales when pressed. The init block inflates
 * the layout, finds the tag view and wires up the click. setData then stores the data, renders the
 * tag, draws its rounded, bordered background and applies padding. Clicks read layoutData when
 * they happen, so they report whatever setData stored last, and they report nothing before the
 * first non-null setData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setOnClickWithTracking
import com.zomato.ui.atomiclib.utils.setPaddingFromData
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults

class ZTagLayout5 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    val interaction: ClickListener? = null
) : FrameLayout(context, attrs, defStyleAttr), DataSetter<TagLayoutDataType5> {

    private val tagView: ZTag
    /**
     * Stays null until setData gets non-null data. A null argument leaves the previous value in
     * place.
     */
    var layoutData: TagLayoutDataType5? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    interface ClickListener {
        fun onZTagLayout5Clicked(layoutData: TagLayoutDataType5?)
    }

    init {

        inflate(context, R.layout.layout_text_tag_type5_item, this)

        tagView = findViewById(R.id.tag)


        // The second lambda calls interaction only when layoutData is set and a listener was
        // passed in. Both lambdas read layoutData when they run, not when they are set up.
        findViewById<FrameLayout>(R.id.root_container).setOnClickWithTracking({
            layoutData?.tagData
        }, {
            // Forward the click with the currently bound data
            layoutData?.let { data -> interaction?.onZTagLayout5Clicked(data) }
        })

        stateListAnimator = AnimatorInflater.loadStateListAnimator(
            context,
            R.animator.scale_animator
        )

        tagView.compoundDrawablePadding = getDimenPixels(R.dimen.sushi_spacing_mini, context)
    }

    override fun setData(data: TagLayoutDataType5?) {
        data ?: return
        layoutData = data

        tagView.setZTagDataWithVisibility(ZTagData.build(data.tagData))

        // Falls back to white when the tag has no color that resolves, and to grey 100 for the
        // border.
        val bgColor = resolveColorData(context, data.tagData.tagColorData) ?: ContextCompat.getColor(
            context,
            R.color.sushi_white
        )
        val cornerRadius = context.resources.getDimension(R.dimen.sushi_spacing_base)
        val borderColor = resolveColorData(context, data.tagData.borderColor) ?: ContextCompat.getColor(context, R.color.sushi_grey_100)
        val borderWidth = getDimenPixels(R.dimen.sushi_spacing_pico, context)

        tagView.setRectBackgroundWithDefaults(
            bgColor,
            cornerRadius,
            borderColor,
            borderWidth
        )

        // An empty LayoutConfigData is used when none is given, so padding is still applied every
        // time.
        val layoutConfigData = data.layoutConfigData ?: LayoutConfigData()

        tagView.setPaddingFromData(layoutConfigData)

    }


}
