/*
 * Renders a collapsible timeline card with a header, a list of timeline rows, and a footer made of
 * an optional boxed title area and a description. setData stores the data, rebuilds the rows,
 * binds the header and footer, and then runs the three update methods. Those methods read the
 * stored isExpanded flag to show or hide the rows and footer, set the rows' top margin and toggle
 * the header separator. Header and footer right-icon clicks both go to TimelineInteraction's
 * single added callback.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.databinding.TimelineType2Binding
import com.calvizo.calvizoCommonsKit.ui.snippets.type1.ImageViewHelper
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.TypePromiseTimeTouchListener
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setIconDataSimple
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setMarginsIfChanged
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.organisms.snippets.accordion.type1.FooterType2
import com.zomato.ui.lib.organisms.snippets.accordion.type1.Header
import com.zomato.ui.lib.organisms.snippets.accordion.type1.Timeline
import com.zomato.ui.lib.organisms.snippets.timeline.TimelineBinder
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineType1View

class TimelineType2VH @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
    var interaction: TimelineInteraction? = null,
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataSetter<TimelineDataType2> {

    val binding: TimelineType2Binding
    /**
     * The setter is renamed because its JVM signature would otherwise clash with the setData
     * override.
     */
    @set:JvmName("assignData")
    var data: TimelineDataType2? = null
    /**
     * Passed to every row's bindTimeline call, offsetLarge as width and offsetSmall as height.
     */
    private val offsetSmall = resources.getDimensionPixelSize(R.dimen.size_28)
    private val offsetLarge = resources.getDimensionPixelSize(R.dimen.size_50)

    init {
        LayoutInflater.from(context).inflate(R.layout.qd_layout_timeline_type_2, this)
        binding = TimelineType2Binding.bind(this)
        binding.timelineType2Container.setOnClickListener(null)
    }

    /**
     * The title area is shown only when there is a footerContainer, while the description is bound
     * either way, with null text for a null footer. updateExpansionState runs later and overrides
     * these visibilities.
     */
    private fun setupFooterData(footer: FooterType2?) {
        val container = footer?.footerContainer

        if (container != null) {
            binding.footerTitleContainer.visibility = VISIBLE
            binding.footerTitle.bindTextDataWithDefaults(
                ZTextData.create(
                    zTextType = 21,
                    textData = container.title,
                    textColor = R.color.sushi_black,
                )
            )
            binding.footerSubtitle.bindTextDataWithDefaults(
                ZTextData.create(
                    zTextType = 24,
                    textData = container.subtitle1,
                    textColor = R.color.sushi_grey_700,
                )
            )
            binding.footerRightIcon.setIconDataSimple(
                ZIconData.create(container.rightIcon)
            )
            binding.footerRightIcon.apply {
                touchEnabled = true
                // Any exception thrown while installing the touch listener is dropped, so the rest
                // of the footer still binds.
                try {
                    setOnTouchListener(TypePromiseTimeTouchListener(this, 4))
                } catch (e: Exception) {
                }
            }
            // A listener is set only if an interaction exists at bind time. On click it forwards
            // the icon's click action, which may be null.
            if (interaction != null) {
                binding.footerRightIcon.setOnClickListener {
                    interaction?.onTimelineFooterRightIconClicked(container.rightIcon?.clickAction)
                }
            }

            // Rounds the title area with a sushi_spacing_micro radius and fills it with bgColor,
            // or with white when resolveColorData returns null.
            setSolidBackgroundWithRadius(
                resources.getDimension(R.dimen.sushi_spacing_micro),
                resolveColorData(context, container.bgColor) ?: resources.getColor(
                    R.color.sushi_white
                ),
                binding.footerTitleContainer
            )

        } else {
            binding.footerTitleContainer.visibility = GONE
        }

        binding.footerDescription.bindTextDataWithDefaults(
            ZTextData.create(
                zTextType = 11,
                textData = footer?.description,
                textColor = R.color.sushi_grey_500,
            )
        )
    }

    /**
     * Text and the left image come from the header argument. The right icon is read from the
     * stored data instead, so data must be assigned before this runs.
     */
    private fun setupHeaderData(header: Header?) {
        header.let { headerData ->
            binding.headerTitle.bindTextDataWithDefaults(
                ZTextData.create(
                    zTextType = 33,
                    textData = headerData?.title,
                    textColor = R.color.sushi_grey_900,
                )
            )

            binding.headerSubtitle.bindTextDataWithDefaults(
                ZTextData.create(
                    zTextType = 11,
                    textData = headerData?.subtitle1,
                    textColor = R.color.sushi_grey_900,
                )
            )

            ImageViewHelper.bindImage(
                size = resources.getDimensionPixelSize(R.dimen.size_44),
                zRoundedImageView = binding.headerLeftImage,
                imageData = headerData?.leftImage
            )

            // Setup header icon
            data?.header?.rightIcon?.let { rightIconData ->
                binding.rightIconTimelineType2.visibility = VISIBLE
                binding.rightIconTimelineType2.setIconDataWithFallback(rightIconData)

                // Header icon clicks go through the footer's callback, carrying the header icon's
                // click action.
                binding.rightIconTimelineType2.setOnClickListener {
                    interaction?.onTimelineFooterRightIconClicked(rightIconData.clickAction)
                }

            } ?: run {
                binding.rightIconTimelineType2.visibility = GONE
            }
        }
    }

    private fun setupTimelineData(timelines: List<Timeline>?) {
        // Clears old rows first, so a rebind doesn't stack new rows under them; a null or empty
        // list leaves the container empty.
        binding.timelineType2Container.removeAllViews()
        TimelineBinder.equalizeTimelineWidths(timelines)

        timelines?.forEachIndexed { index, timeline ->
            val isLastItem = (timelines.size - 1) == index
            val baseItemView = LayoutInflater.from(context)
                .inflate(R.layout.qd_layout_timeline_type_1_item, null, false) as ConstraintLayout

            // Example: with three timelines, renderTopLine receives 0, 1 and 2, and only index 2
            // gets isLastItem true.
            TimelineBinder.bindTimeline(
                context = context,
                data = timeline,
                rootView = baseItemView,
                renderTopLine = index,
                isLastItem = isLastItem,
                interaction = interaction,
                width = offsetLarge,
                height = offsetSmall
            )

            baseItemView.visibility = VISIBLE
            binding.timelineType2Container.addView(baseItemView)

            val items = timeline.items
            // Connecting links are added only for a timeline with exactly one item whose type
            // isn't "tag".
            if (items != null && items.size == 1) {
                val firstItem = getItemAt(0, timeline.items)
                if (firstItem?.type != "tag") {
                    TimelineBinder.setupConnectingLinks(context, baseItemView)
                }
            }

            // With no footer below it, the last row's final container child gets
            // sushi_spacing_mini bottom padding and keeps its other paddings. An empty container
            // yields null, so nothing changes.
            if (isLastItem && data?.footer == null) {
                val container = baseItemView.findViewById<LinearLayout>(R.id.container)
                container.getChildAt(container.childCount - 1)?.apply {
                    setPadding(
                        paddingLeft,
                        paddingTop,
                        paddingRight,
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                    )
                }
            }
        }
    }

    fun updateArrowVisibility() {
        // The separator shows only when isExpanded is exactly true.
        binding.headerBottomSeparator.isVisible = data?.isExpanded == true
    }

    /**
     * Expanded fades the rows from transparent over 300 ms and shows each footer part only if the
     * footer has it. Collapsed sets alpha to 0 at once, through a zero-length animation, so the
     * next expand starts from transparent, and hides the rows and both footer parts.
     */
    fun updateExpansionState() {
        binding.apply {

            if (data?.isExpanded == true) {
                ObjectAnimator.ofFloat(timelineType2Container, View.ALPHA, 0f, 1f).apply {
                    duration = 300
                    interpolator = AccelerateInterpolator()
                    start()
                }
                timelineType2Container.visibility = View.VISIBLE

                if (data?.footer != null && data?.footer?.footerContainer != null)
                    footerTitleContainer.visibility = VISIBLE
                else footerTitleContainer.visibility = GONE

                if (data?.footer != null && data?.footer?.description != null)
                    footerDescription.visibility = VISIBLE
                else footerDescription.visibility = GONE

            } else {
                ObjectAnimator.ofFloat(timelineType2Container, View.ALPHA, 1f, 0f).apply {
                    duration = 0
                    start()
                }
                timelineType2Container.visibility = View.GONE
                footerTitleContainer.visibility = GONE
                footerDescription.visibility = GONE
            }
        }
    }

    fun updateTimelineMargins() {
        // Top margin is sushi_spacing_base while expanded and 0 otherwise.
        binding.timelineType2Container.setMarginsIfChanged(
            0,
            if (data?.isExpanded == true)
                getResources().getDimensionPixelSize(R.dimen.sushi_spacing_base) else 0,
            0,
            0
        )
    }

    override fun setData(data: TimelineDataType2?) {
        this.data = data
        // Null data is still stored, but the views keep whatever the last bind drew.
        if (data == null) return

        data.content?.let { content ->
            content.isExpanded = data.isExpanded ?: false
            setupTimelineData(content.timeline)
        } ?: setupTimelineData(null)

        // The update calls come last so they override the visibilities set during binding.
        setupHeaderData(data.header)
        setupFooterData(data.footer)
        updateExpansionState()
        updateTimelineMargins()
        updateArrowVisibility()
    }

    /**
     * Adds one callback that the header and footer right icons both use, passing the tapped icon's
     * click action.
     */
    interface TimelineInteraction : TimelineType1View.TimelineInteraction {

        fun onTimelineFooterRightIconClicked(actionItemData: ActionItemData?)

    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
