/*
 * Renders a rounded card with a background image, a white title and two subtitles, a progress
 * circle with a caption, and a bottom strip with its own background, title and icon. setData
 * stores the item in currentData and then fills each region in turn through the private setters.
 * The click listener set up in init reads currentData at tap time and forwards its clickAction to
 * the optional Interaction. The layout is inflated in init before the view fields below look up
 * their children, so that order must be kept.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type28

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorWithTransparency
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setOutlineWithRadius
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.lib.utils.customProgressCircle.CustomProgressCircle

class V3ImageTextSnippetType28View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: Interaction? = null
) : ConstraintLayout(context, attrs, defStyle), DataSetter<V3ImageTextSnippetDataType28> {
    /**
     * Holds the last item passed to setData, including null; the click listener and the subtitle
     * binding both read it rather than a parameter.
     */
    var currentData: V3ImageTextSnippetDataType28? = null

    /**
     * Receives the card's clickAction, but only when an Interaction was given and the current item
     * has a non-null clickAction.
     */
    interface Interaction {
        fun onV3ImageTextSnippetType28Click(actionData: ActionItemData?)
    }

    companion object {
        /**
         * Passed as the second argument of setOutlineWithRadius in init, next to the dimen_16
         * radius.
         */
        const val DEFAULT_VALUE = 0
    }

    init {
        // Inflation must come before the findViewById field initializers below, because Kotlin
        // runs initializers and init blocks in declaration order; placed after them, the lookups
        // would find no children.
        inflate(context, R.layout.layout_v3_image_text_snippet_type_28, this)
        setOutlineWithRadius(getDimenPixels(R.dimen.dimen_16, context), DEFAULT_VALUE, this)
        // Reading currentData inside the lambda means taps always use the most recently bound
        // item; a null item or a null clickAction makes the tap do nothing.
        setOnClickListener({
            currentData?.clickAction?.let {
                interaction?.onV3ImageTextSnippetType28Click(it)
            }
        })
    }

    private val titleView:StaticTextView = findViewById(R.id.title)
    private val subtitleView:StaticTextView = findViewById(R.id.subtitle)
    private val subtitle2View:StaticTextView = findViewById(R.id.subtitle2)
    private val imageView:ZRoundedImageView = findViewById(R.id.image)
    private val bottomContainer:LinearLayout = findViewById(R.id.bottom_container)
    private val bottomTitleView:StaticTextView = findViewById(R.id.bottom_title)
    private val bottomIconView:StaticIconView = findViewById(R.id.bottom_icon)
    private val progressCircle:CustomProgressCircle = findViewById(R.id.progress_circle)
    private val bottomSubtitleView:StaticTextView = findViewById(R.id.bottom_subtitle)

    private fun setBottomContainer(data: V3Type28BottomContainer?) {
        // When getColorWithTransparency yields null the background is cleared, so a recycled view
        // does not keep the previous strip colour; otherwise the strip gets a solid fill with
        // size_8 corners.
        context.getColorWithTransparency(data?.bgColor)?.let {
            setSolidBackgroundWithRadius(getDimenPixels(R.dimen.size_8, context), it, bottomContainer)
        } ?: kotlin.run {
            bottomContainer.background = null
        }

        // A null container still goes through both binders, with null text and icon data.
        StaticViewBinder.bindTextView(bottomTitleView, ZTextData.create(31, data?.titleData, textColorRes = R.color.sushi_white))
        StaticViewBinder.bindIconView(bottomIconView, ZIconData.create(data?.suffixIcon))
    }
    private fun setRightContainer(data: V3Type28RightContainer?) {
        // The progress circle stays visible only when a progress value is present
        data?.let {
            // Visibility follows whether the right container itself is non-null; a container
            // without progress still shows the circle, drawn with the fallback red and grey
            // colours.
            progressCircle.visibility = View.VISIBLE
            progressCircle.setProgressBarColour(context.getColorWithTransparency(data.progress?.progressColor) ?: ContextCompat.getColor(context, R.color.sushi_red_500))
            progressCircle.setProgressBGColour(context.getColorWithTransparency(data.progress?.progressBGColor) ?: ContextCompat.getColor(context, R.color.sushi_grey_200))
            // Title, max value and progress are applied only when present, so on a reused view any
            // missing one leaves the circle's earlier setting in place.
            it.titleData?.let { progressCircle.setCircleTextData(it) }
            // If maxValue carries a fraction, toInt drops it (9.8 becomes 9), while the progress
            // value keeps its fraction as a Float.
            it.progress?.maxValue?.toInt()?.let { progressCircle.setMaxValue(it) }
            it.progress?.value?.toFloat()?.let {
                progressCircle.setProgress(it)
            }

        } ?: kotlin.run {
            progressCircle.visibility = View.GONE
        }

        // The caption under the circle is bound even when the right container is null, with null
        // text data.
        StaticViewBinder.bindTextView(bottomSubtitleView, ZTextData.create(21, data?.subtitleData, textColorRes = R.color.sushi_white))
    }
    private fun setTitleAndSubtitle(data:V3ImageTextSnippetDataType28) {
        StaticViewBinder.bindTextView(titleView, ZTextData.create(36, data.titleData, textColorRes = R.color.sushi_white))
        // The subtitles read currentData while the title reads the parameter; the two agree only
        // because setData assigns currentData before calling here.
        StaticViewBinder.bindTextView(subtitleView, ZTextData.create(22, currentData?.subtitleData, textColorRes = R.color.sushi_white))
        StaticViewBinder.bindTextView(subtitle2View, ZTextData.create(22, currentData?.subtitle2Data, textColorRes = R.color.sushi_white))
    }

    override fun setData(data: V3ImageTextSnippetDataType28?) {
        currentData = data
        // A null item is still stored, so clicks stop forwarding, but the views keep whatever the
        // previous item bound.
        data ?: return

        imageView.loadImageAndToggleVisibilityDefault(data.bgImageData, null)
        setTitleAndSubtitle(data)
        setRightContainer(data.rightContainer)
        setBottomContainer(data.bottomContainer)
    }
}
