/*
 * Builds a horizontal pill in code from an icon, an image, a title and a checkbox, and keeps the
 * checkbox, the pill border and the bound ImageTextCheckBox3Data in step. setData binds the item
 * and installs a checked-change listener that writes the new state back into the item's
 * checkBoxData, tells Interaction.onCheckboxToggled, then redraws the border and tells Listener
 * through updatePillState. A tap on an enabled pill flips the flag and sets the checkbox, which
 * runs that same listener. The bound item is shared state: the view changes its isChecked in
 * place.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v2.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data

/**
 * One delivery-instruction pill: a left icon or image, a title and a checkbox. A tap on the pill
 * toggles the checkbox (SnippetClickListener 9); a disabled pill only reports the tap.
 */
class CheckboxPillView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val listener: Listener? = null,
    val interaction: Interaction? = null,
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<ImageTextCheckBox3Data>, IconAnimatingView {

    /**
     * onCheckboxPillClicked hears of each checked-state change, after the border is redrawn, and
     * of each tap on a disabled pill.
     */
    interface Listener {
        fun onCheckboxPillClicked(data: ImageTextCheckBox3Data?)
        fun hasBottomButton(): Boolean
    }

    /**
     * onCheckboxToggled runs before the border redraw and the Listener call;
     * onDisabledCheckBoxClicked runs before handleDisabledClick.
     */
    interface Interaction {
        fun onDisabledCheckBoxClicked(data: ImageTextCheckBox3Data?)
        fun onCheckboxToggled(data: ImageTextCheckBox3Data?)
    }

    var data: ImageTextCheckBox3Data? = null
        private set

    var checkBox: ZCheckBox? = null
        private set
    private val leftIcon = ZIconFontTextView(context)
    private val leftImage = ZRoundedImageView(context)
    private val titleView = ZTextView(context)

    private val cornerRadius = resources.getDimension(R.dimen.sushi_spacing_extra)
    private val strokeWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        setPadding(padding, padding, padding, padding)
        val iconSize = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
        // The icon and the image are both kept in the row; setData hides the icon when the item
        // has none.
        addView(leftIcon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(leftImage, LayoutParams(iconSize, iconSize))
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            marginStart = padding
            marginEnd = padding
        })
        checkBox = ZCheckBox(context).also { addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)) }
        setOnClickListener {
            // A null isDisabled counts as enabled.
            if (data?.checkBoxData?.isDisabled == true) {
                interaction?.onDisabledCheckBoxClicked(data)
                handleDisabledClick()
            } else {
                // A null flag stays null here, so the next line checks the box and the change
                // listener then stores true: a null flag ends as checked.
                data?.checkBoxData?.isChecked = data?.checkBoxData?.isChecked?.not()
                checkBox?.isChecked = data?.checkBoxData?.isChecked ?: true
            }
        }
    }

    override fun setData(item: ImageTextCheckBox3Data?) {
        data = item
        // A null item still clears data, but the views and the previous change listener stay as
        // they were.
        item ?: return
        leftIcon.setIconDataWithFallback(item.leftIcon)
        leftIcon.visibility = if (item.leftIcon != null) VISIBLE else GONE
        loadImageAndToggleVisibilityDefault(leftImage, item.leftImage)
        titleView.setTextData(ZTextData.create(13, item.titleData, colorResId = R.color.sushi_grey_900))
        // The listener is set after the state, so binding does not report a change.
        checkBox?.setOnCheckedChangeListener(null)
        updateCheckboxState()
        checkBox?.isEnabled = item.checkBoxData?.isDisabled != true
        // Captured at bind time; each setData replaces the listener, so it matches the bound item.
        val checkBoxData = item.checkBoxData
        checkBox?.setOnCheckedChangeListener { _, isChecked ->
            checkBoxData?.isChecked = isChecked
            // A no-op when the write above landed; with no checkBoxData the write is dropped and
            // this turns the box back off, running the listener once more with false.
            updateCheckboxState()
            interaction?.onCheckboxToggled(data)
            updatePillState()
        }
        // Draws the border for the bound state, because binding raises no change callback.
        applyPillBackground()
    }

    /** The checkbox follows the data's flag. */
    fun updateCheckboxState() {
        val checked = data?.checkBoxData?.isChecked == true
        // Set only on a difference, so no extra change callback fires.
        if (checkBox?.isChecked != checked) checkBox?.isChecked = checked
    }

    /** Called after a toggle: redraws the pill and reports the change to the listener. */
    fun updatePillState() {
        applyPillBackground()
        listener?.onCheckboxPillClicked(data)
    }

    /** A checked pill gets the checkbox colour (red by default) as its border. */
    private fun applyPillBackground() {
        // Unchecked gives a white fill with a grey 200 border; checked gives a red 050 fill with
        // the accent border.
        val checked = data?.checkBoxData?.isChecked == true
        val accent = resolveColorData(context, data?.checkBoxData?.color)
            ?: ContextCompat.getColor(context, R.color.sushi_red_500)
        background = GradientDrawable().apply {
            // The label is needed: inside apply, a bare cornerRadius would be the drawable's own
            // property.
            cornerRadius = this@CheckboxPillView.cornerRadius
            setColor(ContextCompat.getColor(context, if (checked) R.color.sushi_red_050 else R.color.sushi_white))
            setStroke(strokeWidth, if (checked) accent else ContextCompat.getColor(context, R.color.sushi_grey_200))
        }
    }

    /** A tap on a disabled pill changes nothing; the listener still hears of it. */
    fun handleDisabledClick() {
        listener?.onCheckboxPillClicked(data)
    }

    /** A short pulse of the left icon or image, to draw the eye to the pill. */
    override fun animateIcon() {
        val target = if (leftIcon.visibility == VISIBLE) leftIcon else leftImage
        // Grows to 1.2x in 150 ms and, once that ends, shrinks back in 150 ms, 300 ms in all.
        target.animate().scaleX(1.2f).scaleY(1.2f).setDuration(150).withEndAction {
            target.animate().scaleX(1f).scaleY(1f).setDuration(150).start()
        }.start()
    }
}
