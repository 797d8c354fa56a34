/*
 * Renders a collapsible timeline card with three parts: a header (title, subtitle, left image and
 * an optional right icon), a list of timeline rows built from type 1 item layouts, and a footer (a
 * tinted title box plus a description). setData is the single entry point. It stores the data,
 * rebuilds the rows, binds the header and footer, and then applies expansion, margin and separator
 * state. Because of that order, the expansion step can hide footer parts the footer step has just
 * shown. Taps on either right icon go to the optional Interaction, which is also handed to each
 * row's binder.
 */
package com.zomato.ui.lib.organisms.snippets.timeline.type2

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.application.zomato.R
import com.zomato.crystal.init.InitializationException
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.withBrightnessAndAlpha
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
import com.zomato.ui.lib.organisms.snippets.accordion.type1.TimelineItem
import com.zomato.ui.lib.organisms.snippets.timeline.TimelineBinder
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineType1View
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Every child view is looked up once in init and reused across setData calls, so each setup method
 * must reset visibility and listeners itself rather than assume a fresh layout.
 */
class TimelineType2VH @JvmOverloads constructor(
    ctx: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null,
) : ConstraintLayout(ctx, attr, defStyleAttr), DataSetter<TimelineDataType2> {
    /**
     * Extends the row interaction because the same object is passed to
     * TimelineBinder.bindTimeline; the header right icon also reports through
     * onTimelineFooterRightIconClicked, not only the footer icon.
     */
    interface Interaction : TimelineType1View.TimelineInteraction {
        fun onTimelineFooterRightIconClicked(actionItemData: ActionItemData)

        @Throws(InitializationException::class)
        fun trackRightIconClick(iconData: IconData?, show: Boolean)
    }

    /**
     * Public, and read back by the setup methods: setupHeaderData takes the right icon from here
     * and setupTimelineData checks the footer here, so it must be assigned before they run.
     */
    @JvmField var data: TimelineDataType2? = null
    /**
     * Pixel sizes for the timeline markers, passed to bindTimeline as the end size first and then
     * the start size.
     */
    private val startSize: Int
    private val endSize: Int
    private val timelineContainer: LinearLayout
    private val headerTitle: ZTextView
    private val headerSubtitle: ZTextView
    private val headerLeftImage: ZRoundedImageView
    val headerRightIcon: ZIconFontTextView
    private val footerTitleContainer: ConstraintLayout
    private val footerTitle: ZTextView
    private val footerSubtitle: ZTextView
    private val footerRightIcon: ZIconFontTextView
    private val footerDescription: ZTextView
    val headerBottomSeparator: ZSeparator

    init {
        // At construction there is no parent yet, so rootView is this view and the lookups below
        // search only the layout just inflated into it.
        inflate(
            context, R.layout.layout_timeline_type_2, this
        )
        startSize = resources.getDimensionPixelSize(R.dimen.size_28)
        endSize = resources.getDimensionPixelSize(R.dimen.size_50)
        timelineContainer = rootView.findViewById<LinearLayout>(R.id.timeline_type_2_container)
        // Passing null still marks the container clickable, so taps on it are consumed here and do
        // not reach the parent.
        timelineContainer.setOnClickListener(null)
        headerTitle = rootView.findViewById<ZTextView>(R.id.header_title)
        headerSubtitle = rootView.findViewById<ZTextView>(R.id.header_subtitle)
        headerLeftImage = rootView.findViewById<ZRoundedImageView>(R.id.header_left_image)
        headerRightIcon = rootView.findViewById<ZIconFontTextView>(R.id.right_icon_timeline_type_2)
        footerTitleContainer = rootView.findViewById<ConstraintLayout>(R.id.footer_title_container)
        footerTitle = rootView.findViewById<ZTextView>(R.id.footer_title)
        footerSubtitle = rootView.findViewById<ZTextView>(R.id.footer_subtitle)
        footerRightIcon = rootView.findViewById<ZIconFontTextView>(R.id.footer_right_icon)
        footerDescription = rootView.findViewById<ZTextView>(R.id.footer_description)
        headerBottomSeparator = rootView.findViewById<ZSeparator>(R.id.header_bottom_separator)
    }

    /**
     * Shows the title box only when footerContainer exists but binds the description either way,
     * so a footer with only a description still gets its text.
     */
    private fun setupFooterData(footerType2: FooterType2?) {
        val container = footerType2?.footerContainer
        if (container != null) {
            footerTitleContainer.visibility = View.VISIBLE
            footerTitle.bindTextDataWithDefaults(
                ZTextData.create(
                    21,
                    container.title,
                    textColor = R.color.sushi_black
                )
            )

            footerSubtitle.bindTextDataWithDefaults(
                ZTextData.create(
                    24,
                    container.subtitle1,
                    textColor = R.color.sushi_grey_700
                )
            )

            footerRightIcon.setIconDataSimple(
                ZIconData.create(container.rightIcon)
            )
            footerRightIcon.touchEnabled = true
            try {
                // Dims the icon to 0.7 alpha while pressed; any other action restores the original
                // textColor. Every event is consumed, and a release performs the click.
                footerRightIcon.setOnTouchListener { view, motionEvent ->
                    when (motionEvent.action) {
                        MotionEvent.ACTION_DOWN -> {
                            val original = footerRightIcon.textColor
                            footerRightIcon.setTextColor(withBrightnessAndAlpha(1f, 0.7f, original))
                            // Writing the original back into textColor keeps the stored value
                            // undimmed, which is the value the release, cancel and move branches
                            // reapply.
                            footerRightIcon.textColor = original
                        }
                        MotionEvent.ACTION_UP -> {
                            footerRightIcon.setTextColor(footerRightIcon.textColor)
                            view.performClick()
                        }
                        MotionEvent.ACTION_CANCEL -> footerRightIcon.setTextColor(footerRightIcon.textColor)
                        // A move also restores the colour, so the dimmed look lasts only until the
                        // finger first moves.
                        MotionEvent.ACTION_MOVE -> footerRightIcon.setTextColor(footerRightIcon.textColor)
                    }
                    // Consuming every event means the click listener below fires only through
                    // performClick on release.
                    true
                }
            } catch (_: Exception) {
            }
            // Without an interaction no click listener is set, and a rightIcon without a
            // clickAction does nothing when tapped.
            if (interaction != null) {
                footerRightIcon.setOnClickListener { view ->
                    container.rightIcon?.clickAction?.let { clickAction ->
                        interaction.onTimelineFooterRightIconClicked(clickAction)
                    }
                }
            }

            // Falls back to sushi_white when resolveColorData returns null; the box then gets a
            // solid fill with corners of sushi_spacing_micro radius.
            val bgColor = resolveColorData(context, container.bgColor)
                ?: resources.getColor(R.color.sushi_white)
            setSolidBackgroundWithRadius(
                resources.getDimension(R.dimen.sushi_spacing_micro),
                bgColor,
                footerTitleContainer
            )
        } else {
            footerTitleContainer.visibility = View.GONE
        }

        footerDescription.bindTextDataWithDefaults(
            ZTextData.create(
                11,
                footerType2?.description,
                textColor = R.color.sushi_grey_500
            )
        )
    }

    /**
     * A null header leaves the previous binding untouched, since nothing in this method resets the
     * header views.
     */
    private fun setupHeaderData(header: Header?) {
        if (header != null) {
            headerTitle.bindTextDataWithDefaults(
                ZTextData.create(
                    33,
                    header.title,
                    textColor = R.color.sushi_grey_900
                )
            )

            headerSubtitle.bindTextDataWithDefaults(
                ZTextData.create(
                    11,
                    header.subtitle1,
                    textColor = R.color.sushi_grey_900
                )
            )

            val size = resources.getDimensionPixelSize(R.dimen.size_44)
            TimelineBinder.bindImage(
                size,
                headerLeftImage,
                header.leftImage,
            )

            // The icon is read from data rather than from header; setData passes t.header after
            // assigning data = t, so there both refer to the same object.
            val rightIcon = data?.header?.rightIcon
            if (rightIcon != null) {
                headerRightIcon.visibility = View.VISIBLE
                headerRightIcon.setIconDataWithFallback(rightIcon)
                // A tap reports the icon's clickAction through the footer callback and then tracks
                // it with show = true; a missing clickAction or interaction makes it a no-op.
                headerRightIcon.setOnClickListener { view ->
                    rightIcon.clickAction?.let { action ->
                        if (interaction != null) {
                            interaction.onTimelineFooterRightIconClicked(action)
                            interaction.trackRightIconClick(rightIcon, true)
                        }
                    }
                }
            } else {
                headerRightIcon.visibility = View.GONE
            }
        }
    }

    /**
     * Rebuilds the rows from scratch on every call; removing all views first keeps repeated
     * setData calls from stacking duplicate rows.
     */
    private fun setupTimelineData(timelines: List<Timeline>?) {
        timelineContainer.removeAllViews()
        // Called before the emptiness check, so it also receives null or empty lists.
        TimelineBinder.equalizeTimelineWidths(timelines)
        if (!timelines.isNullOrEmpty()) {
            timelines.forEachIndexed { index, timeline ->
                val isLast = index == timelines.size - 1
                // Inflating with a null parent drops the root layout params from the XML, so
                // addView gives the row the container's default params.
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.layout_timeline_type_1_item, null, false) as ConstraintLayout
                TimelineBinder.bindTimeline(
                    context,
                    timeline,
                    view,
                    index,
                    isLast,
                    interaction,
                    endSize,
                    startSize
                )
                view.visibility = View.VISIBLE
                timelineContainer.addView(view)

                // A single item that is not a tag gets connecting links
                val items = timeline.items
                // Example: a single item of type text gets links, while a single tag item, two
                // items or a null list do not; a null item at index 0 has a null type and so also
                // gets links.
                if (items != null && items.size == 1) {
                    val item: SnippetResponseData? = getItemAt(0, timeline.items)
                    if (item?.type != "tag") {
                        TimelineBinder.setupConnectingLinks(context, view)
                    }
                }

                // Without a footer the last item needs extra bottom padding
                if (isLast) {
                    // Reads data.footer, so data must already be set; R.id.container is expected
                    // to hold at least one child.
                    if (data?.footer == null) {
                        val container = view.findViewById<LinearLayout>(R.id.container)
                        val lastChild = container.getChildAt(container.childCount - 1)
                        lastChild.setPadding(
                            lastChild.paddingLeft,
                            lastChild.paddingTop,
                            lastChild.paddingRight,
                            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                        )
                    }
                }
            }
        }
    }

    /**
     * Collapsed means any isExpanded value other than true, null included; this only toggles
     * visibility and alpha, while rows, margins and the separator stay as setData left them.
     */
    fun animateExpansion() {
        if (data?.isExpanded == true) {
            // Fades the rows in from fully transparent over 300 ms while making them visible.
            val animator = ObjectAnimator.ofFloat(timelineContainer, View.ALPHA, 0f, 1f)
            animator.duration = 300
            animator.interpolator = AccelerateInterpolator()
            animator.start()
            timelineContainer.visibility = View.VISIBLE
            // Re-derives footer visibility from the data, so an expand after a collapse restores
            // exactly the parts the footer data provides.
            if (data?.footer?.footerContainer != null) {
                footerTitleContainer.visibility = View.VISIBLE
            } else {
                footerTitleContainer.visibility = View.GONE
            }
            if (data?.footer?.description != null) {
                footerDescription.visibility = View.VISIBLE
            } else {
                footerDescription.visibility = View.GONE
            }
        } else {
            // A zero-duration fade sets alpha to 0 at once, which is also the starting value of
            // the next expand fade.
            val animator = ObjectAnimator.ofFloat(timelineContainer, View.ALPHA, 1f, 0f)
            animator.duration = 0
            animator.start()
            timelineContainer.visibility = View.GONE
            footerTitleContainer.visibility = View.GONE
            footerDescription.visibility = View.GONE
        }
    }

    /**
     * Sets margins, not padding: only the second argument varies, sushi_spacing_base when expanded
     * and zero otherwise.
     */
    fun applyContainerPadding() {
        timelineContainer.setMarginsIfChanged(
            ZERO_VALUE,
            if (data?.isExpanded == true) resources.getDimensionPixelSize(R.dimen.sushi_spacing_base) else ZERO_VALUE,
            ZERO_VALUE,
            ZERO_VALUE
        )
    }

    /**
     * A null argument clears data but leaves every view as it was previously bound.
     */
    override fun setData(t: TimelineDataType2?) {
        data = t
        if (t == null) {
            return
        }
        val content: TimelineDataType1? = t.content
        if (content != null) {
            // Copies the expansion flag into the content, treating null as false, before its rows
            // are built.
            content.isExpanded = t.isExpanded ?: false
            setupTimelineData(content.timeline)
        }
        // The footer is bound before animateExpansion because binding shows the title box and the
        // expansion step may then hide it when collapsed.
        setupHeaderData(t.header)
        setupFooterData(t.footer)
        animateExpansion()
        applyContainerPadding()
        // Only setData updates the separator, so calling animateExpansion alone after toggling
        // isExpanded leaves it unchanged.
        headerBottomSeparator.visibility =
            if (data?.isExpanded == true) View.VISIBLE else View.GONE
    }

    companion object {
        private const val ZERO_VALUE = 0
    }
}
