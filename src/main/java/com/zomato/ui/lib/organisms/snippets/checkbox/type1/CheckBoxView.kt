/*
 * Shows one CheckBoxModel as a title, a subtitle and a checkbox, inflated from
 * form_field_checkbox. setData binds the texts and tint and wires both the row click and the
 * checkbox change back into the model. Each change is then reported through formFieldInteraction.
 * The three shorter constructors chain down to the four-argument one, which is the only one that
 * receives the interaction.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.type1

import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.parseMarkdownTextWithDefaults
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setMaxLinesAndEllipsize
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.data.textfield.FormFieldInteraction

class CheckBoxView :
    FrameLayout,
    DataSetter<CheckBoxModel> {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : this(context, attrs, defStyle, null)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int,
        formFieldInteraction: FormFieldInteraction?
    ) : super(context, attrs, defStyle) {
        // With no primary constructor, the property initializer and init block run before this
        // body, so the null default below cannot overwrite the value set here.
        this.formFieldInteraction = formFieldInteraction
    }

    var formFieldInteraction: FormFieldInteraction? = null

    val checkBox: ZCheckBox
    private val subtitleView: ZTextView
    private val titleView: ZTextView

    init {
        // The layout is inflated with this view as its parent. The casts that follow require the
        // views with these ids to be ZCheckBox and ZTextView instances.
        View.inflate(context, R.layout.form_field_checkbox, this)
        checkBox = findViewById<View>(R.id.checkbox) as ZCheckBox
        subtitleView = findViewById<View>(R.id.subtitle) as ZTextView
        titleView = findViewById<View>(R.id.title) as ZTextView
    }

    /**
     * The empty state array matches every state, so one colour tints the box whether it is checked
     * or not. The red resource is used when data is null or resolves to no colour.
     */
    private fun setCheckBoxButtonTint(data: ColorData?) {
        val intColor = data?.let { resolveColorData(context, it) }
            ?: ContextCompat.getColor(context, R.color.sushi_red_500)
        checkBox.buttonTintList = ColorStateList(
            arrayOf(IntArray(0)),
            intArrayOf(intColor)
        )
    }

    /**
     * A null model returns early and leaves whatever was bound before. A missing title or subtitle
     * hides its view.
     */
    override fun setData(model: CheckBoxModel?){
        model ?: return

        model.title?.let { titleData ->
            titleView.apply {
                visibility = VISIBLE
                // LinkMovementMethod lets clickable spans in the parsed markdown receive taps. The
                // markdown version falls back to 1 when the data omits it.
                movementMethod = LinkMovementMethod.getInstance()
                text = parseMarkdownTextWithDefaults(
                    context,
                    titleData.text,
                    isClickable = true,
                    markdownVersion = titleData.markDownVersion ?: 1
                )
                setMaxLinesAndEllipsize(this, titleData.maxLines, TextUtils.TruncateAt.END)
                scrollable = false
                setTextColor(
                    resolveColorData(context, titleData.color) ?: ContextCompat.getColor(
                        context,
                        R.color
                            .sushi_grey_900
                    )
                )
            }
        } ?: run {
            titleView.visibility = GONE
        }
        model.subtitle?.let { subtitle ->
            subtitleView.apply {
                this.setMarkdownTextDataWithDefaults(
                    ZTextData.create(
                        sizeType = 12,
                        textData = subtitle,
                        colorResId = R.color.sushi_grey_600
                    )
                )
            }
        } ?: run {
            subtitleView.visibility = GONE
        }
        // Tapping anywhere on the row flips the checkbox, which fires the change listener below,
        // so row taps and box taps take the same path.
        setOnClickListener {
            checkBox.isChecked = !checkBox.isChecked
        }
        checkBox.apply {
            visibility = VISIBLE
            setCheckBoxButtonTint(model.color)
            // The old listener is removed before the model state is applied, so rebinding neither
            // reports a change nor writes into a previously bound model.
            setOnCheckedChangeListener(null)
            isChecked = model.isChecked == true
            setOnCheckedChangeListener { _, isChecked ->
                model.isChecked = isChecked
                this@CheckBoxView.formFieldInteraction?.handleFormField(model)
            }
        }
    }

    companion object {
        const val ZERO = 0
    }

    // Implemented by FormFieldSnippetType2's inner interaction class.
    interface CheckBoxViewListener {
        fun onCheckChanged(isChecked: Boolean)
    }
}
