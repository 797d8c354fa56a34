/*
 * Shows a collapsible card whose title, subtitles and image follow an expanded flag kept in the
 * bound data. setData stores the data, fills text, icon and image, and then picks one of three
 * background styles: gradient, top-rounded or bottom-rounded, or a plain rectangle. A tap on the
 * card or its icon calls toggle, which flips the flag inside snippetData, animates the icon and
 * recomputes visibility through updateLayoutVisibility. The listener then receives the same data
 * object, now changed.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type5

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setIconDataSimple
import com.zomato.ui.atomiclib.utils.setMarginsFromDimens
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setPaddingFromData
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.organisms.snippets.accordion.utils.AccordionBaseConfigData
import com.zomato.ui.lib.utils.applyGradientBackgroundWithStroke

class AccordionSnippetType5View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    var interaction: AccordionInteraction? = null,
) : ConstraintLayout(context, attrs, defStyle), DataSetter<AccordionSnippetDataType5> {

    /**
     * The expanded state lives in this object's accordionConfig and not in the view, so toggle
     * changes the caller's data in place. Binding the same object again keeps whatever state the
     * user last chose.
     */
    var snippetData: AccordionSnippetDataType5? = null
    private val title: ZTextView
    private val accordionIcon: ZIconFontTextView
    private val image: ZRoundedImageView
    private val subtitle: ZTextView
    private val subtitle2: ZTextView
    /**
     * The same angle is used for the instant rotation in setAccordionIconData and for the animated
     * one in toggle, so the two stay in step.
     */
    val expandedRotation = 180f
    val animationDuration = 200L
    /**
     * Used only by the gradient branch of setData, and only when data.cornerRadius is null.
     */
    val defaultCornerRadius = getDimenPixels(R.dimen.size_12, context)

    init {
        inflate(context, R.layout.accordion_snippet_type_5, this)
        accordionIcon = findViewById(R.id.accordion_icon)
        image = findViewById(R.id.image)
        subtitle = findViewById(R.id.subtitle)
        subtitle2 = findViewById(R.id.subtitle2)
        title = findViewById(R.id.title)

        // Both the icon and the whole card toggle, so a tap on the small icon works as well as a
        // tap anywhere else on the card.
        accordionIcon.setOnClickListener { toggle() }
        setOnClickListener { toggle() }
    }

    /**
     * Sets the rotation with no animation, for binding. Only toggle animates, so a rebound view
     * shows its current state straight away.
     */
    private fun setAccordionIconData(isExpanded: Boolean) {
        setIconDataSimple(
            accordionIcon,
            ZIconData.create(
                data = snippetData?.accordionConfig?.accordionIcon,
            ),
        )

        accordionIcon.rotation = if (isExpanded) expandedRotation else 0f
    }

    /**
     * A view with no content stays GONE even when state is VISIBLE. For example, an expanded card
     * with an empty subtitle2 text shows only subtitle and the image.
     */
    private fun setViewElementVisibilityState(state: Int) {
        subtitle.visibility =
            if (!snippetData?.subtitle?.text.isNullOrEmpty()) state else GONE
        subtitle2.visibility =
            if (!snippetData?.subtitle2?.text.isNullOrEmpty()) state else GONE
        image.visibility =
            if (!snippetData?.imageData?.url.isNullOrEmpty()) state else GONE
    }

    /**
     * A null isExpanded counts as collapsed, because null != true gives true and the first tap
     * expands. If snippetData or accordionConfig is null the assignment is skipped, isExpanded
     * reads false and the icon turns back to 0.
     */
    fun toggle() {
        snippetData?.accordionConfig?.isExpanded = snippetData?.accordionConfig?.isExpanded != true

        val isExpanded = snippetData?.accordionConfig?.isExpanded ?: false

        accordionIcon.clearAnimation()
        val targetRotation = if (isExpanded) expandedRotation else 0f
        accordionIcon.animate()
            .rotation(targetRotation)
            .setDuration(animationDuration)
            .start()
        // Runs after the flag is flipped so it reads the new state. The listener is called last,
        // so it sees the data only after it has changed.
        updateLayoutVisibility()
        interaction?.handleAccordionSnippetType5Tap(snippetData)
    }

    /**
     * Title rule: collapsed shows it, expanded shows it only when shouldKeepTitleOnExpand is true,
     * and a null config or null flag hides it. The other views are shown only when the flag is
     * exactly true.
     */
    fun updateLayoutVisibility() {
        val config = snippetData?.accordionConfig

        if (config?.isExpanded == false) {
            title.visibility = VISIBLE
        } else if (config?.isExpanded == true) {
            title.visibility = if (snippetData?.accordionConfig?.shouldKeepTitleOnExpand == true) VISIBLE else GONE
        } else {
            title.visibility = GONE
        }
        setViewElementVisibilityState(if (config?.isExpanded == true) VISIBLE else GONE)
    }

    override fun setData(data: AccordionSnippetDataType5?) {
        // A null bind returns early, so the view keeps the previous data and look.
        if (data == null) {
            return
        }

        snippetData = data

        setMarkdownTextDataWithDefaults(
            title,
            ZTextData.create(
                23,
                data.accordionConfig?.title,
                colorRes = R.color.sushi_grey_900,
            ),
        )

        setMarkdownTextDataWithDefaults(
            subtitle,
            ZTextData.create(
                34,
                data.subtitle,
                colorRes = R.color.sushi_grey_900,
            ),
        )

        setMarkdownTextDataWithDefaults(
            subtitle2,
            ZTextData.create(
                14,
                data.subtitle2,
                colorRes = R.color.sushi_grey_900,
            ),
        )

        // A null flag is read as collapsed here, which points the icon at 0 degrees.
        val isExpanded = data.accordionConfig?.isExpanded ?: false
        setAccordionIconData(isExpanded)
        loadZImageAndToggleVisibility(
            image,
            ZImageData.create(data.imageData),
            aspectRatio = 1.04f,
        )
        setPaddingFromData(this, data.layoutConfigData)
        // Called after the image load, so its visibility assignment for the image comes later in
        // this method.
        updateLayoutVisibility()

        // Each colour falls back to a fixed resource when resolveColorData gives null: white for
        // the background and grey 100 for the border.
        val background = context?.resolveColorData(data.snippetBgColor) ?: ContextCompat.getColor(getContext(), R.color.sushi_white)
        val borderColor = context?.resolveColorData(data.borderColor) ?: ContextCompat.getColor(getContext(), R.color.sushi_grey_100)

        // A null colour list also takes the gradient path, because null?.isEmpty() != true is
        // true.
        data.gradientColorData?.run {
            // Only an explicitly empty colour list falls back to the plain background.
            if (colors?.isEmpty() != true) {
                // data.cornerRadius is converted with getDensityPixels here. The plain-rectangle
                // branch below passes it without conversion.
                val radius = (data.cornerRadius?.getDensityPixels() ?: defaultCornerRadius).toFloat()
                cornerRadius = radius
                // The eight equal values round all four corners, as an x,y pair for each corner.
                applyGradientBackgroundWithStroke(
                    view = this@AccordionSnippetType5View,
                    gradientColorData = this,
                    floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius),
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT,
                    strokeWidth = getDimenPixels(R.dimen.dimen_point_five, context),
                    strokeColor = borderColor,
                )
                // Each branch sets the subtitle2 margin, the image margins and the image corner
                // radius itself. Because setData can run again on the same view, a branch that
                // skipped this would keep values from an earlier bind.
                subtitle2.setMarginsFromDimensWithDefaults(start = R.dimen.sushi_spacing_page_side)
                image.setMarginsFromDimens(
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.dimen_point_five,
                    R.dimen.dimen_point_five,
                )
                image.setCornerRadius(getDimenPixels(R.dimen.sushi_spacing_page_side, context).toFloat())
                // Returning here skips the when block, so a usable gradient takes priority over
                // topRadius, bottomRadius and the plain background.
                return
            }
        }

        when {
            // topRadius is checked first, so when both radii are set only the top one applies.
            data.topRadius != null -> {
                // The first four entries take the top radius and the last four are zero. In
                // GradientDrawable's corner order this rounds only the two top corners.
                setStrokedRoundedBackground(
                    bgColor = background,
                    cornerRadii =
                        floatArrayOf(
                            data.topRadius?.getDensityPixels()?.toFloat() ?: 0f,
                            data.topRadius?.getDensityPixels()?.toFloat() ?: 0f,
                            data.topRadius?.getDensityPixels()?.toFloat() ?: 0f,
                            data.topRadius?.getDensityPixels()?.toFloat() ?: 0f,
                            0f,
                            0f,
                            0f,
                            0f,
                        ),
                    strokeColor = borderColor,
                    strokeWidth = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
                )
                subtitle2.setMarginsFromDimensWithDefaults(start = R.dimen.sushi_spacing_femto)
                image.setMarginsFromDimens(
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                )
                image.setCornerRadius(getDimenPixels(R.dimen.sushi_spacing_femto, context).toFloat())
            }
            data.bottomRadius != null -> {
                // This is the mirror of the top case: the first four entries are zero and the last
                // four take bottomRadius, which rounds only the bottom corners.
                setStrokedRoundedBackground(
                    bgColor = background,
                    cornerRadii =
                        floatArrayOf(
                            0f,
                            0f,
                            0f,
                            0f,
                            data.bottomRadius?.getDensityPixels()?.toFloat() ?: 0f,
                            data.bottomRadius?.getDensityPixels()?.toFloat() ?: 0f,
                            data.bottomRadius?.getDensityPixels()?.toFloat() ?: 0f,
                            data.bottomRadius?.getDensityPixels()?.toFloat() ?: 0f,
                        ),
                    strokeColor = borderColor,
                    strokeWidth = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
                )
                subtitle2.setMarginsFromDimensWithDefaults(start = R.dimen.sushi_spacing_femto)
                image.setMarginsFromDimens(
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                )
                image.setCornerRadius(getDimenPixels(R.dimen.sushi_spacing_femto, context).toFloat())
            }
            else -> {
                // If data.cornerRadius is null, the dimen_10 resource in pixels is used as the
                // radius.
                setRectBackgroundWithDefaults(
                    background,
                    data.cornerRadius ?: context.resources.getDimension(R.dimen.dimen_10),
                    strokeColor = borderColor,
                    strokeWidth = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
                )
                subtitle2.setMarginsFromDimensWithDefaults(start = R.dimen.sushi_spacing_femto)
                image.setMarginsFromDimens(
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                )
                image.setCornerRadius(getDimenPixels(R.dimen.sushi_spacing_femto, context).toFloat())
            }
        }
    }

    /**
     * Called at the end of every toggle with the snippetData object that was just changed, or with
     * null if nothing was bound.
     */
    interface AccordionInteraction {
        fun handleAccordionSnippetType5Tap(snippetData: AccordionSnippetDataType5?)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
