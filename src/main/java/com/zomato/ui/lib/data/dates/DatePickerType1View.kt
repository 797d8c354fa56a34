/*
 * Shows two date entries side by side, each as a title above a button, inside a rounded white box
 * with a grey border. setData stores the data in snippetData and fills the views from entries 0
 * and 1. The click listeners, set once in init, read that field at tap time, so a tap reports the
 * entry from the latest setData. When interaction is null, taps do nothing.
 */
package com.zomato.ui.lib.data.dates

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setPaddingFromData
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class DatePickerType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    var interaction: DatePickerInteraction? = null
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes),
    DataSetter<DatePickerType1Data> {

    companion object {
        const val DEFAULT_INT = 0
    }

    /**
     * Read by both click listeners and replaced on every setData call, including a call with null.
     */
    var snippetData: DatePickerType1Data? = null

    private val firstTitle: ZTextView
    private val secondTitle: ZTextView
    private val firstButton: ZButton
    private val secondButton: ZButton

    init {
        View.inflate(context, R.layout.layout_date_picker_snippet_type_1, this)
        firstTitle = findViewById(R.id.title1)
        secondTitle = findViewById(R.id.title2)
        firstButton = findViewById(R.id.button1)
        secondButton = findViewById(R.id.button2)

        // Entry 0 is looked up only at click time; if the data, its list or getItemAt gives null,
        // the click is dropped before it reaches interaction.
        firstButton.setOnClickListener {
            val dateInfo = snippetData?.dateInfoData?.let { list -> getItemAt(0, list) }
                ?: return@setOnClickListener
            interaction?.onDateInfoClicked(dateInfo)
        }
        secondButton.setOnClickListener {
            val dateInfo = snippetData?.dateInfoData?.let { list -> getItemAt(1, list) }
                ?: return@setOnClickListener
            interaction?.onDateInfoClicked(dateInfo)
        }
        this.orientation = HORIZONTAL
    }

    override fun setData(data: DatePickerType1Data?) {
        snippetData = data
        // With null data, snippetData is cleared so taps are dropped, but titles, buttons and
        // background keep what an earlier call set.
        if (data == null) {
            return
        }
        setPaddingFromData(data.layoutConfigData)
        firstTitle.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                22,
                data.dateInfoData?.let { getItemAt(0, it) }?.titleData
            )
        )
        secondTitle.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                22,
                data.dateInfoData?.let { getItemAt(1, it) }?.titleData
            )
        )
        firstButton
            .setButtonData(
                data.dateInfoData?.let { getItemAt(0, it) }?.dateButton,
                R.dimen.sushi_spacing_micro
            )
        // A button is disabled only when isActionDisabled equals 1. For example, 1 gives false and
        // 0 gives true; a missing entry, button or flag falls through to true, so the button stays
        // enabled.
        firstButton.isEnabled = data.dateInfoData
            ?.let { getItemAt(0, it) }
            ?.dateButton
            ?.isActionDisabled
            ?.equals(1)
            ?.not()
            ?: true
        secondButton
            .setButtonData(
                data.dateInfoData?.let { getItemAt(1, it) }?.dateButton,
                R.dimen.sushi_spacing_micro
            )
        secondButton.isEnabled = data.dateInfoData
            ?.let { getItemAt(1, it) }
            ?.dateButton
            ?.isActionDisabled
            ?.equals(1)
            ?.not()
            ?: true
        // Fill, corner radius, border color and stroke width all come from resources, so every
        // call draws the same box whatever the data holds.
        setRectBackgroundWithDefaults(
            this,
            ContextCompat.getColor(context, R.color.sushi_white),
            resources.getDimensionPixelSize(R.dimen.sushi_corner_radius_large),
            context.resources.getColor(R.color.sushi_grey_200),
            context.resources.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small)
        )
    }
}
