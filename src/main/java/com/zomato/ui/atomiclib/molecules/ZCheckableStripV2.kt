/*
 * A horizontal row with a title, a subtitle, an optional left image and right text, and a radio
 * button, a check box or an image on the right. The inflated layout supplies the child views, and
 * the init block picks the right-side control from a styled attribute. The checked field holds the
 * state, and only setChecked changes it, restyles the text and notifies onCheckedChangeListener.
 * Taps on the strip and changes on the control both go through setChecked. setData fills the texts
 * and images and may swap the control for an image, which also turns off tap-to-toggle.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.zomato.R
import com.library.zomato.ordering.utils.AttributeUtils
import com.library.zomato.ordering.utils.ThemeUtils
import com.zomato.sushilib.molecules.inputfields.SushiCheckBox
import com.zomato.sushilib.molecules.inputfields.SushiRadioButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.toPixels
import java.io.Serializable

open class ZCheckableStripV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    var checkableType: Int = DEFAULT_VALUE
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), StripCheckable {

    /**
     * Defaults to View.generateViewId(), so each strip gets its own id unless a caller assigns
     * one.
     */
    override var checkableId: Int = generateViewId()


    /**
     * This field is what isChecked reports; setChecked keeps the compound button's own state in
     * step with it.
     */
    private var checked: Boolean = false
    private var onCheckedChangeListener: OnCheckedChangeListener? = null
    /**
     * The theme's activated control color, which the styled attribute at index 1 may override in
     * init.
     */
    private var controlColor: Int = ThemeUtils.resolveThemeColor(
        android.R.attr.colorControlActivated,
        context
    )
    private var textColor: Int = ThemeUtils.resolveThemeColor(
        android.R.attr.textColorPrimary,
        context
    )
    private val subtitleColor = ThemeUtils.resolveThemeColor(
        android.R.attr.textColorSecondary,
        context
    )

    val rightContainer: FrameLayout
    val title: ZTextView
    val subtitle: ZTextView
    private val rightText: ZTextView
    val titleLeftImage: ZRoundedImageView
    var compoundButton: CompoundButton? = null

    init {
        // The view is attached to this, so the findViewById lookups below work only after this
        // inflation.
        LayoutInflater.from(this.context).inflate(R.layout.layout_checkable_strip_v2, this, true)
        gravity = Gravity.CENTER_VERTICAL
        rightContainer = findViewById(R.id.right_container)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        rightText = findViewById(R.id.right_text)
        titleLeftImage = findViewById(R.id.title_left_image)

        val a = context.theme.obtainStyledAttributes(
            attrs, AttributeUtils.checkableItemAttrs, defStyleAttr, defStyleRes
        )
        a.apply {
            // The styled attribute at index 4 takes precedence over the constructor's
            // checkableType when it is present.
            checkableType = getInt(4, checkableType)
            controlColor = getColor(1, controlColor)
            // 0 is a radio button, 1 a check box
            compoundButton = when (checkableType) {
                0 -> SushiRadioButton(context)
                1 -> SushiCheckBox(context)
                else -> null
            }
            val layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The control sits in rightContainer at wrap-content size, and setupRightContainer may
            // later swap it for an image.
            rightContainer.addView(compoundButton, layoutParams)
            // The TypedArray must be recycled, and it is not read after this point.
            recycle()
        }
        title.setTextColor(textColor)
        subtitle.setTextColor(subtitleColor)
        compoundButton?.setTextColor(textColor)
        // The control color is applied only when the type and the button's runtime class agree;
        // other types get no tint.
        when (checkableType) {
            0 -> {
                val button = compoundButton
                if (button is SushiRadioButton) {
                    button.setControlColor(controlColor)
                }
            }
            1 -> {
                val button = compoundButton
                if (button is SushiCheckBox) {
                    button.setControlColor(controlColor)
                }
            }
        }

        // Changes on the button flow into setChecked, which sets the button back; the equality
        // check in setChecked ends that loop.
        compoundButton?.setOnCheckedChangeListener { _, isChecked -> setChecked(isChecked) }
        // Tapping anywhere on the strip toggles it; setupRightContainer clears this listener when
        // an image replaces the control and restores it otherwise.
        this.setOnClickListener { toggle() }
    }

    /**
     * A state list with one empty state set matches every state, so the button gets a single color
     * whether it is checked, unchecked or disabled.
     */
    private fun setDisabledStateColorForCompoundButton(color: Int) {
        compoundButton?.let {
            it.buttonTintList = ColorStateList(arrayOf(intArrayOf()), intArrayOf(color))
        }
    }

    /**
     * Swaps the right side between an image and the compound button. With data, the container is
     * emptied and given the base right margin. It then gets an image sized from data.width and
     * data.height in pixels, or wrap-content when a size is missing, and the strip stops toggling
     * on tap. Without data, the button goes back in with the femto margin and tap-to-toggle
     * returns. This happens only if the container is empty or holds an image; if it already holds
     * the button, nothing changes, so the button is never added twice.
     */
    private fun setupRightContainer(data: ImageData?) {
        if (data != null) {
            this.rightContainer.removeAllViews()
            val rightImage = ZRoundedImageView(context)
            rightContainer.setMarginsFromDimensWithDefaults(
                right = R.dimen.sushi_spacing_base
            )
            val rightImageWidth = data.width?.toPixels() ?: ViewGroup.LayoutParams.WRAP_CONTENT
            val rightImageHeight = data.height?.toPixels() ?: ViewGroup.LayoutParams.WRAP_CONTENT
            rightContainer.addView(
                rightImage,
                LayoutParams(rightImageWidth, rightImageHeight)
            )
            rightImage.loadImageAndToggleVisibilityDefault(data, null)
            this.setOnClickListener(null)
        } else if ((rightContainer.childCount > 0 && rightContainer.getChildAt(0) is ZRoundedImageView) || rightContainer.childCount == 0) {
            rightContainer.removeAllViews()
            rightContainer.setMarginsFromDimensWithDefaults(
                right = R.dimen.sushi_spacing_femto
            )
            val layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            rightContainer.addView(compoundButton, layoutParams)
            this.setOnClickListener { toggle() }
        }
    }

    fun updateTypeface() {
        // Checked rows render bold and unchecked rows normal; Typeface.create keeps the current
        // family and changes only the style.
        val typeFace = if (checked) Typeface.BOLD else Typeface.NORMAL
        title.setTypeface(Typeface.create(title.typeface, typeFace), typeFace)
        rightText.setTypeface(Typeface.create(rightText.typeface, typeFace), typeFace)
        compoundButton?.apply {
            setTypeface(Typeface.create(typeface, typeFace), typeFace)
        }
    }

    fun getRightTv() = rightText

    override fun isChecked(): Boolean = checked

    /**
     * Only a SushiCheckBox receives this listener; with a radio button or no button, the call has
     * no effect.
     */
    override fun setCheckChangeAllowedListener(listener: SushiCheckBox.CheckChangeAllowedListener?) {
        val checkableProvided = (this.compoundButton as? SushiCheckBox)
        checkableProvided?.setCheckChangeAllowedListener(listener)
    }

    /**
     * Lambda form: it wraps the lambda in CheckChangeAllowedAdapter and calls the override above.
     */
    fun setCheckChangeAllowedListener(listener: (Boolean) -> Boolean) {
        setCheckChangeAllowedListener(CheckChangeAllowedAdapter(listener))
    }

    /**
     * Does nothing when the value is unchanged, which prevents duplicate callbacks and ends the
     * re-entry from the button's listener. The field is set before the button is updated, so that
     * re-entrant call already sees the new value. Example: tapping an unchecked strip sets checked
     * to true, turns the text bold and checks the button. The button's listener then calls
     * setChecked(true), which returns at once, and the change listener is notified exactly once.
     */
    override fun setChecked(checked: Boolean) {
        if (this.checked != checked) {
            this.checked = checked
            updateTypeface()
            this.compoundButton?.isChecked = checked
            onCheckedChangeListener?.onCheckedChanged(this, checked)
        }
    }

    /**
     * Each text view receives its matching field from data, or null when data is null. The right
     * side is then rebuilt and the typeface re-applied, so the new text shows the weight for the
     * current checked state.
     */
    fun setData(data: ZCheckableStripV2Data?) {
        title.setMarkdownTextDataWithDefaults(
            data = ZTextData.create(
                textSize = 24,
                textData = data?.titleData,
                color = R.color.sushi_black
            )
        )
        subtitle.setMarkdownTextDataWithDefaults(
            data = ZTextData.create(
                textSize = 12,
                textData = data?.subtitleData,
                color = R.color.sushi_grey_700
            )
        )
        rightText.setMarkdownTextDataWithDefaults(
            data = ZTextData.create(
                textSize = 12,
                textData = data?.rightTextData,
                color = R.color.sushi_black
            )
        )
        titleLeftImage.loadImageAndToggleVisibilityDefault(data?.titleLeftImageData, null)
        setupRightContainer(data?.rightImageData)
        updateTypeface()
    }

    /**
     * Holds a single listener: a new call replaces the old one, and null removes it.
     */
    override fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        onCheckedChangeListener = listener
    }

    fun setOnCheckedChangeListener(listener: (StripCheckable, Boolean) -> Unit) {
        setOnCheckedChangeListener(CheckedChangeAdapter(listener))
    }

    /**
     * Goes through setChecked, so a toggle gets the same guard and notification as any other
     * change.
     */
    override fun toggle() {
        setChecked(!checked)
    }

    interface OnCheckedChangeListener {
        fun onCheckedChanged(checkable: StripCheckable, checked: Boolean)
    }

    /**
     * Every field is optional and defaults to null.
     */
    class ZCheckableStripV2Data(
        val titleData: TextData? = null,
        val subtitleData: TextData? = null,
        val titleLeftImageData: ImageData? = null,
        val rightTextData: TextData? = null,
        val rightImageData: ImageData? = null
    ) : Serializable

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
