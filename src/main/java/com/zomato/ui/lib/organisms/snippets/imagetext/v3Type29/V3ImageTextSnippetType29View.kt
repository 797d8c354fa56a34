/*
 * A card view binds a V3ImageTextSnippetDataType29 into a top container (icon, image, title,
 * subtitle and right icon) and a pair of bottom buttons, and forwards taps to an optional
 * Interaction. The init block inflates the layout, looks up the child views and wires click
 * listeners that read snippetData only when tapped, so they act on whatever setData last stored.
 * setData stores the data first and then styles each child, filling in defaults for missing
 * fields. Button taps pass through handleBottomButtonClick, which attaches the snippet's
 * rvItemData to any update-snippet action before notifying the listener.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type29

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getSizeOrdinal
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setRectBackground
import com.zomato.ui.atomiclib.utils.setTwoLevelCornerBackground
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.data.action.UpdateSnippetActionData

class V3ImageTextSnippetType29View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataSetter<V3ImageTextSnippetDataType29> {

    /**
     * Fallback corner radius for both the top container and the whole card when the data gives no
     * radius.
     */
    private val extraSpacing = context.resources.getDimension(R.dimen.sushi_spacing_extra)
    /**
     * Resting elevation of the card; microSpacing below is the pressed elevation.
     */
    private val nanoSpacing = resources.getDimension(R.dimen.sushi_spacing_nano)
    private val microSpacing = resources.getDimension(R.dimen.sushi_spacing_micro)

    /**
     * Written by setData even when the new value is null, so a null call leaves the click
     * listeners with nothing to forward.
     */
    var snippetData: V3ImageTextSnippetDataType29? = null

    private val titleView: ZTextView
    private val subtitleView: ZTextView
    private val rightIconView: ZIconFontTextView
    private val topIconView: ZIconFontTextView
    private val topImageView: ZRoundedImageView
    private val primaryButton: ZButton
    private val secondaryButton: ZButton
    private val topContainerView: View

    companion object {
        const val DEFAULT_INDEX = 0
    }
    init {
        inflate(context, R.layout.layout_v3_image_text_snippet_type_29, this)

        // The same mini spacing is applied on all four sides, overriding any padding from attrs.
        val padding = getDimenPixels(R.dimen.sushi_spacing_mini, context)
        setPadding(padding, padding, padding, padding)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle1)
        rightIconView = findViewById(R.id.right_icon)
        topIconView = findViewById(R.id.top_icon)
        topImageView = findViewById(R.id.top_image)
        primaryButton = findViewById(R.id.button1)
        secondaryButton = findViewById(R.id.button2)
        topContainerView = findViewById(R.id.top_container)

        primaryButton.setOnClickListener {
            handleBottomButtonClick(snippetData?.bottomContainer?.button)
        }
        secondaryButton.setOnClickListener {
            handleBottomButtonClick(snippetData?.bottomContainer?.button2)
        }
        rightIconView.setOnClickListener {
            // Returns early when there is no right icon data, so the listener is never called with
            // null here even though the interface allows it.
            interaction?.onV3ImageTextSnippetType29IconClicked(snippetData?.topContainer?.rightIcon ?: return@setOnClickListener)
        }
    }

    /**
     * Called by both button listeners. The listener is notified even when data is null or has no
     * click action.
     */
    fun handleBottomButtonClick(data: ButtonData?) {

        // The update payload sits either on the click action itself or on the success action of an API call.
        fun getUpdateSnippetAction(action: ActionItemData) = (if (action.actionType == "update_snippet") {
            action.actionData
        } else {
            (action.actionData as? ApiCallActionData)?.successAction?.takeIf {
                it.actionType == "update_snippet"
            }?.actionData
        }) as? UpdateSnippetActionData

        data?.clickAction?.let {
            // Mutates the action data in place. For example, if button2's click action is an API
            // call whose success action is "update_snippet", that success action's data receives
            // this snippet's rvItemData before the listener sees the button.
            getUpdateSnippetAction(it)?.rvItemData = snippetData?.rvItemData
        }
        interaction?.onV3ImageTextSnippetType29BottomButtonClicked(data)
    }

    override fun setData(data: V3ImageTextSnippetDataType29?) {
        snippetData = data
        // On null, views keep showing the previously bound content.
        data ?: return

        rightIconView.setIconDataWithFallback(
            iconData = data.topContainer?.rightIcon,
            defaultColor = ContextCompat.getColor(context, R.color.sushi_grey_600)
        )
        topIconView.setIconDataWithFallback(
            iconData = data.topContainer?.icon,
            defaultColor = ContextCompat.getColor(context, R.color.sushi_red_500)
        )
        // Loads the top image, or toggles its visibility when there is no image.
        topImageView.loadImageAndToggleVisibilityDefault(data.topContainer?.image, null)
        titleView.setMarkdownTextDataWithDefaults(
            ZTextData.Companion.create(
                35,
                data.topContainer?.titleData,
                colorRes = R.color.color_black
            )
        )
        subtitleView.setMarkdownTextDataWithDefaults(
            ZTextData.Companion.create(
                13,
                data.topContainer?.subtitleData,
                colorRes = R.color.color_black
            )
        )
        // apply writes into the bound ButtonData itself, so a missing type becomes "outline" in
        // the model and stays set after this call.
        primaryButton.setButtonData(
            data.bottomContainer?.button?.apply {
                type = type ?: "outline"
            },
            R.dimen.sushi_spacing_mini
        )
        // When the button or its size is absent, the dimension ordinal falls back to 1.
        primaryButton.setButtonDimension(data.bottomContainer?.button?.size?.getSizeOrdinal() ?: 1)
        secondaryButton.setButtonData(
            data.bottomContainer?.button2?.apply {
                // The second button defaults to "solid" instead, again written back into the data.
                type = type ?: "solid"
            },
            R.dimen.sushi_spacing_mini
        )
        secondaryButton.setButtonDimension(
            data.bottomContainer?.button2?.size?.getSizeOrdinal() ?: 1
        )

        // Top and bottom radii come from the same cornerRadius, so the top container is either
        // uniformly rounded by that value or by extraSpacing.
        setTwoLevelCornerBackground(
            // -1 is opaque white
            bgColor = resolveColorData(context, data.topContainer?.bgColor) ?: -1,
            topRadius = data.topContainer?.cornerRadius?.toPixels()?.toFloat() ?: extraSpacing,
            bottomRadius = data.topContainer?.cornerRadius?.toPixels()?.toFloat() ?: extraSpacing,
            view = topContainerView
        )
        // Only the first border colour is used for the stroke. Each missing field falls back to
        // its own default: grey 100 fill, extraSpacing radius, grey 300 stroke and
        // corner_stroke_one width.
        setRectBackground(
            view = this,
            bgColor = resolveColorData(context, data.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_grey_100),
            radius = data.border?.radius?.getDensityPixels()?.toFloat() ?: extraSpacing,
            strokeColor = resolveColorData(context, data.border?.colors?.firstOrNull()) ?: ContextCompat.getColor(context, R.color.sushi_grey_300),
            strokeWidth = data.border?.width?.getDensityPixels() ?: getDimenPixels(R.dimen.corner_stroke_one, context)
        )
        // The card rests at nano elevation and is raised to micro while pressed.
        stateListAnimator = StateListAnimator().apply {
            addState(intArrayOf(android.R.attr.state_pressed), ObjectAnimator.ofFloat(this@V3ImageTextSnippetType29View, "elevation", microSpacing))
            // The empty state set matches every state, and StateListAnimator uses the first
            // matching entry, so this entry must come after the pressed one or the pressed
            // elevation would never apply.
            addState(intArrayOf(), ObjectAnimator.ofFloat(this@V3ImageTextSnippetType29View, "elevation", nanoSpacing))
        }
    }

    /**
     * Callbacks the host supplies through the constructor. When the host passes none, taps are
     * ignored.
     */
    interface Interaction {
        fun onV3ImageTextSnippetType29BottomButtonClicked(buttonData: ButtonData?)
        fun onV3ImageTextSnippetType29IconClicked(iconData: IconData?)
    }
}
