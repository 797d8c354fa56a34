/*
 * Renders EditionSliderModel rows in a recycler list. createViewHolder inflates the slider layout
 * and gives each holder the shared interaction. bindView then fills the title, the value text and
 * the SeekBar from the model, and attaches a seek listener built from that item and holder.
 */
package com.zomato.edition.onboarding.views.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.zomato.edition.onboarding.views.viewholders.EditionSliderSeekBarListener
import com.zomato.edition.onboarding.views.viewholders.EditionSliderViewHolder
import com.zomato.library.editiontsp.misc.models.EditionSliderModel
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.setTextData

/**
 * The interaction is held once and passed to every holder this renderer creates.
 */
class EditionSliderRenderer(
    private val interaction: EditionSliderViewHolder.EditionSliderInteraction
) : ScalableViewRenderer<EditionSliderModel, EditionSliderViewHolder>(EditionSliderModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): EditionSliderViewHolder {
        // attachToRoot is false because the list, not the inflater, adds the row to parent.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_edition_slider, parent, false)
        return EditionSliderViewHolder(view, interaction = interaction)
    }

    override fun bindView(item: EditionSliderModel, holder: EditionSliderViewHolder?) {
        super.bindView(item, holder)
        holder?.let {
            // Title
            it.titleView.setTextData(ZTextData.create(13, item.titleData))

            // Value
            val valueData = TextData(
                EditionSliderViewHolder.formatValue(0, item.sliderValueData?.currencyModel),
                item.sliderValueData?.color,
                item.sliderValueData?.font
            )
            // Applies color and font from sliderValueData with text formatted from 0; the next
            // statement replaces only the text, so the color and font stay.
            it.valueView.setTextData(
                ZTextData.create(13, valueData)
            )
            // A missing value shows as 0, which matches the progress of 0 set below in that case,
            // and a missing maxSteps gives a range of 0.
            it.valueView.text = EditionSliderViewHolder.formatValue(
                item.sliderProperties?.value ?: 0,
                item.sliderValueData?.currencyModel
            )

            // Slider init
            it.seekBar.max = item.sliderProperties?.maxSteps ?: 0
            it.seekBar.progress = item.sliderProperties?.value ?: 0
            item.sliderProperties?.step?.toInt()?.run { it.seekBar.incrementProgressBy(this) }
            // Set on every bind so a recycled holder reports changes for its current item.
            it.seekBar.setOnSeekBarChangeListener(EditionSliderSeekBarListener(item, it))
        }
    }
}
