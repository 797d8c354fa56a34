/*
 * Draws the card by inflating a fixed layout, binding each field of V3ImageTextSnippetType1Data to
 * a child view in setData, and painting a rounded, stroked ripple background. setData saves its
 * argument in the data field first, and the three click listeners read that field when a tap
 * happens, so taps act on the most recently bound item. Card taps, right-button taps and
 * footer-button taps each go to their own interaction callback. The button callbacks are skipped
 * when the matching button data is absent.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type1

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setRippleStrokedBackground

class V3ImageTextSnippetType1View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: V3ImageTextSnippetType1Interaction? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataSetter<V3ImageTextSnippetType1Data> {

    /**
     * Applied to all eight entries of cornerRadii in setData, so all four corners share this
     * radius.
     */
    val cornerRadius: Float = getDimenPixels(R.dimen.sushi_spacing_extra, getContext()).toFloat()
    @JvmField var data: V3ImageTextSnippetType1Data? = null

    /**
     * Used as the padding on all four sides in init.
     */
    val paddingSides = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    val strokeWidth = getDimenPixels(R.dimen.dimen_point_five, context)
    /**
     * The stroke colour and width outline the background built in setData.
     */
    val strokeColor = resources.getColor(R.color.sushi_grey_200)

    private val titleView: ZTextView
    private val subtitleView: ZTextView
    private val rightTitleView: ZTextView
    private val footerLeftTextView: ZTextView
    private val rightButtonView: ZButton
    val footerRightButtonView: ZButton
    private val leftImageView: ZCircularImageView

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        View.inflate(context, R.layout.layout_v3_image_text_snippet_type_1, this)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        rightTitleView = findViewById(R.id.right_title)
        footerLeftTextView = findViewById(R.id.footer_left_text)
        rightButtonView = findViewById(R.id.right_button)
        footerRightButtonView = findViewById(R.id.footer_right_button)
        leftImageView = findViewById(R.id.left_image)
        // Set here so the card fills the parent's width and wraps its height even when it is
        // created from a bare context, as the renderer does.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setPadding(paddingSides, paddingSides, paddingSides, paddingSides)
        elevation = getDimenPixels(R.dimen.elevation_small, context).toFloat()
        // Each listener keeps a reference to this view instead of the data, so it reads whatever
        // data is bound at the moment of the tap.
        setOnClickListener(SnippetClickDispatcher(this))
        footerRightButtonView.setOnClickListener(SnippetClickListener(this))
        rightButtonView.setOnClickListener(ActionClickListener(this))
    }

    override fun setData(data: V3ImageTextSnippetType1Data?) {
        this.data = data
        // A null argument still clears the stored data, so later taps do nothing, but the widgets
        // keep showing the previously bound content.
        data ?: return
        leftImageView.loadImageAndToggleVisibilityDefault(data.leftImage, null)
        titleView.bindTextDataWithDefaults(
            ZTextData.create(
                35,
                data.titleData
            )
        )
        subtitleView.bindTextDataWithDefaults(
            ZTextData.create(
                23,
                data.subtitleData
            )
        )
        rightTitleView.bindTextDataWithDefaults(
            ZTextData.create(
                35,
                data.rightTitle
            )
        )
        // The right button is bound through the instance method, while the footer button below
        // goes through the static ZButton helper.
        rightButtonView.setButtonData(data.rightButton, R.dimen.dimen_0)
        // A null bottomContainer gives a null title here and a null button on the next call, the
        // same as leaving both fields out.
        footerLeftTextView.bindTextDataWithDefaults(
            ZTextData.create(
                22,
                data.bottomContainer?.title
            )
        )
        ZButton.setButtonData(footerRightButtonView, data.bottomContainer?.rightButton)
        // The background is rebuilt on every bind and falls back to sushi_white when bgColor is
        // null or resolveColorData gives null.
        setRippleStrokedBackground(
            view = this,
            bgColor = resolveColorData(context, data.bgColor)
                ?: ContextCompat.getColor(context, R.color.sushi_white),
            cornerRadii = FloatArray(8) { cornerRadius },
            strokeColor = strokeColor,
            rippleColor = ContextCompat.getColor(context, R.color.sushi_grey_300),
            strokeWidth = strokeWidth
        )
    }

    private class SnippetClickDispatcher(private val view: V3ImageTextSnippetType1View) :
        OnClickListener {

        override fun onClick(v: View?) {
            // Card taps are reported only while data is bound.
            view.data?.let {
                view.interaction?.onSnippetClicked(it)
            }
        }
    }

    private class SnippetClickListener(private val view: V3ImageTextSnippetType1View) :
        OnClickListener {
        override fun onClick(v: View?) {
            // Reports the tap only when the bound data has a bottom container with a right button.
            // Otherwise the tap is ignored.
            view.data?.bottomContainer?.rightButton?.let {
                view.interaction?.onFooterButtonClicked(view.data ?: return)
            }
        }
    }

    private class ActionClickListener(private val view: V3ImageTextSnippetType1View) :
        OnClickListener {
        override fun onClick(v: View?) {
            // Reports the tap only when the bound data has a right button. With no button data,
            // the tap is dropped.
            view.data?.rightButton?.let {
                view.interaction?.onRightButtonClicked(view.data ?: return)
            }
        }
    }
}
