/*
 * Binds restaurant-card data onto an existing card view. ZResCardBaseHelper wraps the view in a
 * BaseViewHolder, which looks up every optional child view once by id, and in a bottom-container
 * renderer chosen on first use. The companion setData is the main entry point. It clears the
 * shared span builder, greys out or restores the card from isInActive and stores the data on the
 * holder. It then binds each region by safe-casting the data to capability interfaces, hiding
 * views whose data is missing, and runs the holder's button, click, toggle, tag, strip and
 * separator binders in a fixed order before passing the data to the bottom renderer. Click and
 * toggle handlers read the holder's data and interaction when they fire, so setInteraction and
 * onRightToggle act on whatever setData last stored.
 */
package com.zomato.ui.lib.organisms.snippets.rescards

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.google.android.flexbox.FlexboxLayout
import com.library.zomato.ordering.utils.ThemeUtils
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.togglebutton.ToggleButtonPayload
import com.zomato.ui.atomiclib.snippets.RATING_SNIPPET_ITEM_TYPE
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.snippets.SnippetTrackingProvider
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.utils.*
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetToggleHelper
import com.zomato.ui.lib.organisms.snippets.interactions.BaseInteraction
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteraction
import com.zomato.ui.lib.organisms.snippets.interactions.ToggleInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardData3
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.CircularResBottomContainerVH
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.ResBottomContainerRenderer
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.ViewSwitcherResBottomContainerVHImpl
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.ui.lib.snippets.ZMultiTagView
import com.zomato.ui.lib.utils.VerticalSubtitleView
import com.zomato.ui.lib.utils.ViewStyleUtils
import com.zomato.ui.lib.utils.setRoundedCorners
import com.zomato.zimageloader.ZImageLoader

/**
 * A helper class for bindings across types of Resturant cards.
 */
class ZResCardBaseHelper(view: View) {

    /**
     * Built eagerly, so every findViewById lookup happens once, when the helper is constructed,
     * and not on each bind.
     */
    val holder = BaseViewHolder(view)

    /**
     * The renderer is picked on first access from the current view tree: a layout containing
     * circular_views_switcher gets the circular renderer and any other layout gets the
     * view-switcher one. The first access normally happens at the end of setData.
     */
    val viewSwitcherVH: ResBottomContainerRenderer<ResBottomContainer, BottomImageSubtitleHolder>
            by lazy {
                val resId = R.id.circular_views_switcher
                if (view.findViewById<View>(resId) != null) {
                    CircularResBottomContainerVH(view)
                } else {
                    ViewSwitcherResBottomContainerVHImpl(view)
                }
            }


    /**
     * Writes the new selection back into the bound data model, so a later rebind of the same data
     * shows the toggled state. It then restyles the right action button. A missing toggle type is
     * passed as an empty string.
     */
    fun onRightToggle(payload: ToggleButtonPayload) {
        holder.run {
            data?.rightToggleButton?.isSelected = payload.selected

            SnippetToggleHelper.updateToggleState(
                rightAction,
                payload.selected,
                data?.rightToggleButton?.toggleType ?: ""
            )
        }
    }

    /**
     * Any interaction that is not a RestaurantInteraction is stored as null. bindClickAction(null)
     * then installs a listener only when a RestaurantInteraction was given, and that listener
     * forwards a null click action until setData binds one.
     */
    fun setInteraction(interaction: BaseInteraction?) {
        holder.interaction = interaction as? RestaurantInteraction
        holder.bindClickAction(null)
    }

    /**
     * Holds the looked-up child views plus the mutable data and interaction that the binders and
     * listeners share. Any view can be null when the inflated layout lacks its id, which is why
     * every use goes through a safe call or null check.
     */
    class BaseViewHolder(view: View) {

        /**
         * Written only by setInteraction, so it holds either a RestaurantInteraction or null. The
         * casts to ToggleInteraction and ActionItemInteraction elsewhere succeed only when that
         * same object also implements those types.
         */
        var interaction: BaseInteraction? = null
        /**
         * The last value passed to setData, including null. Click and toggle handlers read it when
         * they run, not when they are installed.
         */
        var data: ZResCardBaseData? = null

        val root: View = view
        val image = view.findViewById<ImageView>(R.id.image)

        val infoTitle = view.findViewById<ZTextView>(R.id.info_title)

        val container = view.findViewById<ConstraintLayout>(R.id.container)

        val featureIcon = view.findViewById<ZCircularImageView>(R.id.featureIconBottom)
        val title = view.findViewById<StaticTextView>(R.id.title)
        val subtitle = view.findViewById<ZTextView>(R.id.subtitle)
        val subtitle2 = view.findViewById<ZTextView>(R.id.subtitle2)
        val horizontalSubtitles = view.findViewById<ZTextView>(R.id.horizontal_subtitles)
        val horizontalSubtitleLayout = view.findViewById<LinearLayout>(R.id.horizontal_subtitle_layout)
        val verticalSubtitlesLayout = view.findViewById<LinearLayout>(R.id.verticalSubtitlesLL)
        val verticalSubtitlesView = view.findViewById<VerticalSubtitleView>(R.id.verticalSubtitlesView)
        val verticalSubtitle = view.findViewById<ZTextView>(R.id.vertical_subtitle)
        val bottomSubtitle = view.findViewById<ZTextView>(R.id.bottom_subtitle)
        val rightInfoTitle = view.findViewById<ZTextView>(R.id.right_info_title)
        val imageContainer = view.findViewById<FrameLayout>(R.id.imageContainer)
        val imageTagText = view.findViewById<ZTextView>(R.id.image_tag_text)
        val imageTag = view.findViewById<View>(R.id.image_tag)
        val actionButton1 = view.findViewById<ZButton>(R.id.action_button_1)
        val actionButton2 = view.findViewById<ZButton>(R.id.action_button_2)
        val adTag = view.findViewById<ZTag>(R.id.adTag)
        val rightAction = view.findViewById<ZButton>(R.id.rightAction)
        val rightActionContainer = view.findViewById<View>(R.id.rightActionContainer)
        val lottieAnimation = view.findViewById<ZLottieAnimationView>(R.id.lottieAnimationView)
        val ratingSnippet = view.findViewById<RatingSnippetItem>(R.id.ratingSnippet)
        val topRightTag = view.findViewById<ZTag>(R.id.top_right_tag)
        val topLeftTag = view.findViewById<ZTag>(R.id.top_left_tag)
        val bottomRightTag = view.findViewById<ZImageTagView>(R.id.bottom_right_tag)
        val bottomTagsLayout = view.findViewById<FlexboxLayout>(R.id.bottom_tags_view)
        val topTagsLayout = view.findViewById<FlexboxLayout>(R.id.top_tags_view)
        val multiTagView = view.findViewById<ZMultiTagView>(R.id.multitag_view)
        val separator2 = view.findViewById<View>(R.id.separator2)
        val separator1 = view.findViewById<View>(R.id.separator1)
        val textStripLayout = view.findViewById<View>(R.id.textStripLayout)
        val textStrip = view.findViewById<ZTextView>(R.id.textStrip)
        val topTag1 = view.findViewById<ZTag>(R.id.top_tag1)
        val topTag2 = view.findViewById<ZTag>(R.id.top_tag2)

        /**
         * One builder is reused for every bind of this card. setData clears it first, so the
         * vertical subtitle text never carries spans over from an earlier bind.
         */
        val builder = SpannableStringBuilder()

        /**
         * Creates a single-line tag in code, ellipsized in the middle, with horizontal padding
         * taken from the given dimen resource id and micro vertical padding. A filled tag gets a
         * solid background in the tag colour, falling back to themeColor400, with nano-rounded
         * corners. An outlined tag passes that same colour as both fill and stroke to
         * setRectBackgroundWithDefaults, with 0 as the last argument.
         */
        fun createTagView(
            tag: TagData,
            tagsLayout: FlexboxLayout,
            inflater: LayoutInflater,
            horizontalPadding: Int,
            isFilled: Boolean
        ): ZTextView {
            val textView = ZTextView(tagsLayout.context, null)
            textView.setTextViewType(21)
            textView.setTextColor(ContextCompat.getColor(tagsLayout.context, R.color.sushi_white))
            textView.setTextDataWithDefaults(tag.tagText)
            textView.maxLines = 1
            textView.ellipsize = TextUtils.TruncateAt.MIDDLE
            textView.setPadding(
                getDimenPixels(horizontalPadding, tagsLayout.context),
                getDimenPixels(R.dimen.sushi_spacing_micro, tagsLayout.context),
                getDimenPixels(horizontalPadding, tagsLayout.context),
                getDimenPixels(R.dimen.sushi_spacing_micro, tagsLayout.context)
            )
            if (isFilled) {
                val tagColor = tagsLayout.context.resolveColorData(tag.tagColorData)
                    ?: ThemeUtils.resolveThemeColor(R.attr.themeColor400, tagsLayout.context)
                textView.setBackgroundColor(tagColor)
                setRoundedCorners(textView, getDimenPixels(R.dimen.sushi_spacing_nano, tagsLayout.context).toFloat())
            } else {
                val tagColor = tagsLayout.context.resolveColorData(tag.tagColorData)
                    ?: ThemeUtils.resolveThemeColor(R.attr.themeColor400, tagsLayout.context)
                val cornerRadius = getDimenPixels(R.dimen.sushi_spacing_nano, tagsLayout.context).toFloat()
                val strokeColor = tagsLayout.context.resolveColorData(tag.tagColorData)
                    ?: ThemeUtils.resolveThemeColor(R.attr.themeColor400, tagsLayout.context)
                textView.setRectBackgroundWithDefaults(tagColor, cornerRadius, strokeColor, 0)
            }
            return textView
        }

        /**
         * The icon is the prefix icon when one exists, otherwise the suffix icon, and the
         * left-triangle icon string when neither has a code. The label is replaced only when text
         * is non-null, so a null text keeps the button's current label. Colour, visibility, type
         * index and size are applied in every case.
         */
        fun bindButton(
            button: ZButton,
            buttonData: ButtonData,
            text: String?,
            color: Int,
            type: String?,
            size: String?
        ) {
            val buttonDimension = getButtonSizeType(size)
            val isPrefixIcon = buttonData.prefixIcon != null
            val iconCode = (if (isPrefixIcon) buttonData.prefixIcon?.code else buttonData.suffixIcon?.code)
                ?: button.resources.getString(R.string.icon_font_left_triangle_small)
            if (text != null) {
                button.text = ViewStyleUtils.getTextWithIcon(
                    button.context,
                    isPrefixIcon,
                    iconCode,
                    text,
                    button.textSize,
                    color
                )
            }
            button.setButtonColor(color)
            button.visibility = View.VISIBLE
            button.setButtonType(getButtonTypeIndex(type))
            button.setButtonDimension(buttonDimension)
        }

        /**
         * Acts only when the data is a SeparatorColorProvider, and touches each separator only if
         * the colour resolves. When it does not, the background set earlier in setData stays in
         * place.
         */
        fun bindSeparators(data: ZResCardBaseData) {
            (data as? SeparatorColorProvider)?.run {
                separator1?.context?.resolveColorData(separatorColor)?.let {
                    separator1.setBackgroundColor(it)
                }
                separator2?.context?.resolveColorData(separatorColor)?.let {
                    separator2.setBackgroundColor(it)
                }
            }
        }

        /**
         * Picks, in order, the tags that fit into the given number of rows of the screen width.
         */
        fun fitTags(numRows: Int, textCutOver: Int, bottomTags: List<TagData>): ArrayList<TagData> {
            // Works as a greedy fill that keeps the tags in order. j carries across rows, so a tag
            // that does not fit stays at the head of the queue for the next row and no tag is
            // added twice. With a row budget of 1000px and tag costs of 400, 400 and 300, row one
            // takes the first two (200px left, and the third would go to -100) and row two takes
            // the third. A tag that cannot fit an empty row stops every later row, so no tag after
            // it is returned.
            val result = arrayListOf<TagData>()
            var j = 0
            for (i in 0 until numRows) {
                // Each row's budget is the screen width minus three page-side spacings and one
                // macro spacing. If the container is missing, the budget is 0 and nothing is
                // added.
                var availableContainerWidth = (container?.context?.getScreenWidthPx() ?: 0) -
                        (3 * (container?.context?.let { getDimenPixels(R.dimen.sushi_spacing_page_side, it) } ?: 0)) -
                        (container?.context?.let { getDimenPixels(R.dimen.sushi_spacing_macro, it) } ?: 0)
                while (availableContainerWidth > 0 && j < bottomTags.size) {
                    val tagText = bottomTags[j].tagText?.text ?: ""
                    val textSize = container?.context?.let { getDimenPixels(R.dimen.sushi_textsize_100, it).toFloat() } ?: 0f
                    // The text is measured with okra_medium at textsize_100. Each tag then costs
                    // that width plus two micro spacings (its padding), one macro spacing (its end
                    // margin) and the caller's textCutOver.
                    val spanTagTextWidth = ViewStyleUtils.measureTextBounds(
                        tagText,
                        textSize,
                        androidx.core.content.res.ResourcesCompat.getFont(root.context, R.font.okra_medium)
                    ).width()
                    val spanTagWidth = (2 * (container?.context?.let { getDimenPixels(R.dimen.sushi_spacing_micro, it) } ?: 0)) + spanTagTextWidth
                    availableContainerWidth -= spanTagWidth +
                            (container?.context?.let { getDimenPixels(R.dimen.sushi_spacing_macro, it) } ?: 0) +
                            textCutOver
                    // A tag is accepted only if the budget is still strictly positive afterwards.
                    // A tag that would use the last pixel exactly ends the row.
                    if (availableContainerWidth > 0) {
                        result.add(bottomTags[j])
                        j++
                    } else {
                        break
                    }
                }
            }
            return result
        }

        /**
         * Only ZV2ResCardData3 data changes the margin. When the first rating item is of the tag
         * type, the snippet gets a dimen_15 top margin; a different type or an empty list gives
         * sushi_spacing_base.
         */
        fun bindRatingMargin(data: ZResCardBaseData) {
            (data as? ZV2ResCardData3)?.run {
                if (getItemAt(0, ratingSnippetItemData)?.ratingType == RATING_SNIPPET_ITEM_TYPE.tag.name) {
                    ratingSnippet?.setMarginsFromDimens(top = R.dimen.dimen_15)
                } else {
                    ratingSnippet?.setMarginsFromDimens(top = R.dimen.sushi_spacing_base)
                }
            }
        }

        fun bindActionButtons(data: ZResCardBaseData) {
            // Returns before touching separator2 when the layout has neither button, so that
            // separator keeps its earlier visibility.
            if (actionButton1 == null && actionButton2 == null) return
            val actionButtons = (data as? ResCardActionHolder)?.actionButtons?.takeIf { it.isNotEmpty() }
            if (actionButtons != null) {
                // actionButtons is non-empty here, so index 0 is present. A bgColor that does not
                // resolve falls back to themeColor400 from the root context.
                val color1 = actionButton1?.context?.resolveColorData(actionButtons[0].bgColor)
                    ?: ThemeUtils.resolveThemeColor(R.attr.themeColor400, root.context)
                actionButton1?.let { button ->
                    getItemAt(0, actionButtons)?.let { buttonData ->
                        bindButton(button, buttonData, buttonData.text, color1, buttonData.type, buttonData.size)
                        // The listener captures this button's clickAction but reads the
                        // interaction when tapped. Nothing happens unless the stored interaction
                        // also implements ActionItemInteraction.
                        button.setOnClickListener {
                            (interaction as? com.zomato.ui.lib.organisms.snippets.interactions.ActionItemInteraction)?.onActionItem1Clicked(buttonData.clickAction)
                        }
                    }
                }
                if (actionButtons.size > 1) {
                    val color2 = actionButton1?.context?.resolveColorData(actionButtons[1].bgColor)
                        ?: ThemeUtils.resolveThemeColor(R.attr.themeColor400, root.context)
                    actionButton2?.let { button ->
                        getItemAt(1, actionButtons)?.let { buttonData ->
                            bindButton(button, buttonData, buttonData.text, color2, buttonData.type, buttonData.size)
                            button.setOnClickListener {
                                (interaction as? com.zomato.ui.lib.organisms.snippets.interactions.ActionItemInteraction)?.onActionItem2Clicked(buttonData.clickAction)
                            }
                        }
                    }
                } else {
                    // With a single action button, the second button is hidden.
                    actionButton2?.visibility = View.GONE
                }
                // separator2 is shown when there are buttons and made INVISIBLE, not GONE, when
                // there are none, so it keeps its space in the layout.
                separator2?.visibility = View.VISIBLE
            } else {
                actionButton1?.visibility = View.GONE
                actionButton2?.visibility = View.GONE
                separator2?.visibility = View.INVISIBLE
            }
        }



        fun bindTags(data: ZResCardBaseData) {
            // Bottom tags are used only when the list is non-empty and the layout exists.
            // Otherwise the else branch hides the layout.
            val bottomTags = (data as? ResCardColorHolder)?.bottomTags
                ?.takeIf { it.isNotEmpty() && bottomTagsLayout != null }
            if (bottomTags != null) {
                bottomTagsLayout?.visibility = View.VISIBLE
                // Old tag views are removed first, because the card may be rebound with different
                // data.
                bottomTagsLayout?.removeAllViews()
                val inflater = LayoutInflater.from(bottomTagsLayout?.context)
                // Up to three rows with no extra cut-over. Only the first tag of a ZV2ResCardData3
                // card is drawn filled; every other tag is outlined.
                fitTags(
                    numRows = 3,
                    textCutOver = 0,
                    bottomTags = bottomTags).forEachIndexed { j, spanTag ->
                    val textView = createTagView(spanTag, bottomTagsLayout!!, inflater,
                        R.dimen.sushi_spacing_macro,
                        data is ZV2ResCardData3 && j == 0)
                    // The margins are set after addView because that is when the Flexbox layout
                    // params exist. flexShrink 0 keeps each tag at its measured width instead of
                    // letting Flexbox squeeze it.
                    bottomTagsLayout.addView(textView)
                    (textView.layoutParams as? FlexboxLayout.LayoutParams)
                        ?.apply {
                            marginEnd =
                                bottomTagsLayout.context?.let { getDimenPixels(R.dimen.sushi_spacing_macro, it) }
                                    ?: 0
                        }
                    (textView.layoutParams as? FlexboxLayout.LayoutParams)
                        ?.apply {
                            topMargin =
                                bottomTagsLayout.context?.let { getDimenPixels(R.dimen.sushi_spacing_macro, it) }
                                    ?: 0
                        }
                    (textView.layoutParams as? FlexboxLayout.LayoutParams)?.apply {
                        this.flexShrink = 0f
                    }
                }
            } else {
                bottomTagsLayout?.visibility = View.GONE
            }

            // Top tags come from ResCardSpanHolder. An empty list counts as absent and hides the
            // top layout and both single top tags.
            val topTags = (data as? ResCardSpanHolder)?.topTags?.takeIf { it.isNotEmpty() }
            if (topTags != null) {
                topTagsLayout?.let { layout ->
                    layout.visibility = View.VISIBLE
                    layout.removeAllViews()
                    val inflater = LayoutInflater.from(layout.context)
                    // This reads the holder's stored data. setData stores it before calling
                    // bindTags, so within setData it is the same object as the parameter.
                    val imageTopTagText = (this.data as? ResCardCircularIconHolder)?.imageTopTagText?.tagText?.text ?: ""
                    val imageTopTagTextSize = container?.context
                        ?.let { getDimenPixels(R.dimen.sushi_tag_tiny_textsize, it).toFloat() } ?: 0f
                    val imageTopTagWidth = ViewStyleUtils.measureTextBounds(imageTopTagText, imageTopTagTextSize, null).width()
                    // Each top tag reserves extra room for the image-top tag: its text width at
                    // the tiny tag size, plus three nano spacings. If nano is 2px and that text
                    // measures 40px, every tag costs 46px more against the row budget.
                    val textCutOver = (container?.context?.let { getDimenPixels(R.dimen.sushi_spacing_nano, it) }
                        ?: 0) * 2 + imageTopTagWidth +
                            (container?.context?.let { getDimenPixels(R.dimen.sushi_spacing_nano, it) } ?: 0)
                    // Top tags get at most two rows, are always outlined, use micro horizontal
                    // padding and have a mini top margin instead of the macro one used for bottom
                    // tags.
                    fitTags(numRows = 2,
                        textCutOver = textCutOver,
                        bottomTags = topTags).forEach { spanTag ->
                        val textView = createTagView(spanTag, layout, inflater,
                            R.dimen.sushi_spacing_micro, false)
                        layout.addView(textView)
                        (textView.layoutParams as? FlexboxLayout.LayoutParams)
                            ?.apply {
                                marginEnd =
                                    layout.context?.let { getDimenPixels(R.dimen.sushi_spacing_macro, it) }
                                        ?: 0
                            }
                        (textView.layoutParams as? FlexboxLayout.LayoutParams)
                            ?.apply {
                                topMargin =
                                    layout.context?.let { getDimenPixels(R.dimen.sushi_spacing_mini, it) }
                                        ?: 0
                            }
                        (textView.layoutParams as? FlexboxLayout.LayoutParams)?.apply {
                            this.flexShrink = 0f
                        }
                    }
                }
                // The two single top-tag views receive the first two list entries directly,
                // without fitTags, so a one-element list passes getItemAt's result for index 1 to
                // topTag2.
                val firstTopTag = topTag1
                val secondTopTag = topTag2
                if (firstTopTag != null || secondTopTag != null) {
                    val firstTagData = getItemAt(0, topTags)
                    firstTopTag?.setTagData(firstTagData)
                    val secondTagData = getItemAt(1, topTags)
                    secondTopTag?.setTagData(secondTagData)
                }
            } else {
                topTagsLayout?.visibility = View.GONE
                topTag1?.visibility = View.GONE
                topTag2?.visibility = View.GONE
            }
            // topLeftTag's visibility is set in setData before bindTags runs, so this spacing
            // reflects the current bind. A hidden top-left tag pushes topTag1 down by page-side
            // spacing instead of micro spacing.
            if (topLeftTag != null && topLeftTag.visibility == View.GONE) {
                topTag1?.setMarginsFromDimens(top = R.dimen.sushi_spacing_page_side)
            } else {
                topTag1?.setMarginsFromDimens(top = R.dimen.sushi_spacing_micro)
            }
            // Data that is not a ResCardSubtitleHolder passes null here.
            multiTagView?.setMultiTagDataWithVisibility((data as? ResCardSubtitleHolder)?.multiTagData)
        }

        fun bindTextStrip(data: ZResCardBaseData) {
            // Data without a text strip returns early, which leaves the strip's visibility as it
            // was from the previous bind.
            val d = data as? ResCardTextStripHolder ?: return
            textStripLayout?.apply {
                val itemData = d.textStripData
                if (itemData != null) {
                    visibility = View.VISIBLE
                    textStrip?.setTextDataWithDefaults(itemData.title)
                    // The character limit from the title is applied as maxEms on the strip's text
                    // view.
                    itemData.title?.maxCharLimit?.also { textStrip?.maxEms = it.toInt() }
                } else {
                    visibility = View.GONE
                }
            }
        }

        fun bindRightToggle(data: ToggleButtonData?) {
            // Checks the holder's stored data, not the toggle argument. Highlight-holder cards
            // never bind the right toggle.
            if (this.data is ResCardHighlightHolder) return
            val toggleInteraction = interaction as? ToggleInteraction
            // A missing toggle falls back to an empty identifier. The toggle interaction is
            // non-null only if the stored RestaurantInteraction also implements ToggleInteraction.
            val identifier = data?.uniqueId ?: ""
            rightAction?.context?.let { getDimenPixels(R.dimen.sushi_textsize_100, it) }
            SnippetToggleHelper.bindToggleButton(
                rightAction,
                data,
                toggleInteraction,
                identifier,
                lottieAnimation,
                rightActionContainer
            )
        }

        /**
         * Without a RestaurantInteraction this returns before touching the root's listener or
         * clickable state.
         */
        fun bindClickAction(clickAction: ActionItemData?) {
            if (interaction !is RestaurantInteraction) return

            root.setOnClickListener {
                // The tap does nothing when the stored interaction is no longer a
                // RestaurantInteraction.
                val restaurantInteraction = interaction as? RestaurantInteraction ?: return@setOnClickListener
                // Passes the data stored at tap time together with the clickAction captured when
                // the listener was installed, then reports the tap to the tracking provider when
                // both the logger and the data support it.
                restaurantInteraction.onRestaurantClick(data, null, clickAction)
                ResourceHelper.logger?.getTrackingProvider()?.trackClick(data as? AtomicTrackingInteraction)
                // Only ZV2ResCardData3 data has carousel state: after a tap, auto-scroll and
                // scrolling are switched off on the data object itself.
                val resCardData = data as? ZV2ResCardData3
                if (resCardData != null) {
                    resCardData.carouselData?.shouldAutoScroll = false
                    resCardData.enableScrolling = false
                }
            }

            // setOnClickListener makes the view clickable, so this assignment has to come after
            // it. The card stays clickable only when the bound data carries its own clickAction;
            // the captured argument does not count.
            root.isClickable = interaction != null && data?.clickAction != null
        }

    }

    /**
     * Binds this helper's views; the same binding as the companion's setData with this helper.
     */
    @JvmOverloads
    fun setData(
        baseData: ZResCardBaseData?,
        withBg: Boolean = true,
        clickAction: ActionItemData? = null,
        cornerRadiusResId: Int = R.dimen.corner_radius_base,
        defaultConfigData: ResCardDefaultConfigData? = null
    ) {
        // Every argument is forwarded unchanged, with the parameters renamed on the companion
        // side.
        Companion.setData(this, baseData, withBg, clickAction, cornerRadiusResId, defaultConfigData)
    }

    /**
     * Common data binding for this base view.
     */
    companion object {

        /**
         * A null data still resets the greyscale and alpha, clears the holder's data and reaches
         * the bottom renderer, but skips every other binder, so the text and image views keep
         * their previous content. Each present region is shown and filled, and each absent one is
         * set to GONE, so a recycled view does not show stale sections.
         */
        @JvmStatic
        @JvmOverloads
        fun setData(helper: ZResCardBaseHelper,
                    data: ZResCardBaseData?,
                    withBg: Boolean = true,
                    action: ActionItemData? = null,
                    backgroundRadius: Int = R.dimen.corner_radius_base,
                    resCardDefaultConfigData: ResCardDefaultConfigData? = null) {
            helper.holder.run {
                builder.clear()

                // PagerCardData cards skip the inactive styling completely, so their image filter
                // and child alpha are left untouched.
                if (data !is PagerCardData) {
                    if (data?.isInActive == true) {
                        image?.let {
                            // Saturation 0 turns the image greyscale. The other direct children
                            // drop to 0.7 alpha, while the info title, image and vertical subtitle
                            // stay at full opacity.
                            val colorMatrix = ColorMatrix().apply { setSaturation(0f) }
                            it.colorFilter = ColorMatrixColorFilter(colorMatrix)
                        }
                        (root as? ViewGroup).setAlphaForAllViewsExcept(0.7f, infoTitle, image, verticalSubtitle)
                    } else {
                        // The active branch sets saturation 1 and alpha 1 explicitly, which undoes
                        // the dimming left on a recycled view by an inactive card.
                        image?.let {
                            val colorMatrix = ColorMatrix().apply { setSaturation(1f) }
                            it.colorFilter = ColorMatrixColorFilter(colorMatrix)
                        }
                        (root as? ViewGroup).setAlphaForAllViewsExcept(1f, infoTitle, image, verticalSubtitle)
                    }
                }
                // Stored before the binders below run: bindTags, bindRightToggle and the click
                // listener all read the holder's data, not the local parameter.
                this.data = data

                if (data != null) {
                    infoTitle?.setTextData(ZTextData.create(21, data.infoTitle))

                    // When the default config supplies title data, it replaces the data's own
                    // title.
                    StaticViewBinder.bindTextView(title,
                        ZTextData.create(25, resCardDefaultConfigData?.defaultTitleData ?: data.title, maxLines = 1))

                    // The subtitle is shown only when the data's own subtitle has text. A default
                    // subtitle from the config replaces the shown text but cannot make an empty
                    // subtitle appear.
                    val subtitleData = data.subtitle?.takeIf { it.text.isNullOrEmpty().not() }
                    if (subtitleData != null) {
                        subtitle?.visibility = View.VISIBLE
                        subtitle?.setTextData(
                            ZTextData.create(22, resCardDefaultConfigData?.defaultSubtitleData ?: subtitleData, defaultTextColor = R.color.sushi_grey_700, maxLines = 2))
                        subtitle?.context?.let {
                            subtitle.compoundDrawablePadding = getDimenPixels(R.dimen.sushi_spacing_between, it)
                        }
                    } else {
                        subtitle?.visibility = View.GONE
                    }

                    // The placeholder for the feature icon is built from the image's placeholder
                    // colour.
                    if (data.rightBottomFeatureImage != null) {
                        featureIcon?.visibility = View.VISIBLE
                        ZImageLoader.loadIntoGradient(
                            featureIcon,
                            data.rightBottomFeatureImage?.url,
                            createPlaceholderDrawableDefault(data.rightBottomFeatureImage?.placeHolderColor, featureIcon)
                        )
                    } else {
                        featureIcon?.visibility = View.GONE
                    }

                    val subtitle2Data = (data as? Subtitle2Provider)?.subtitle2
                        ?.takeIf { it.text.isNullOrEmpty().not() }
                    if (subtitle2Data != null) {
                        subtitle2?.visibility = View.VISIBLE
                        subtitle2?.setTextData(
                            ZTextData.create(23, resCardDefaultConfigData?.defaultSubtitle2Data ?: subtitle2Data, defaultTextColor = R.color.sushi_grey_600))
                    } else {
                        subtitle2?.visibility = View.GONE
                    }

                    // Horizontal subtitles are drawn as separate views when any item has a prefix
                    // image or icon and the row layout exists. Otherwise they are joined into one
                    // text view: "North Indian" and "Chinese" become "North Indian | Chinese", and
                    // an item with null text adds an empty segment.
                    val horizontalSubtitleList = (data as? HorizontalSubtitlesProvider)?.horizontalSubtitles
                        ?.takeIf { it.isNotEmpty() }
                    if (horizontalSubtitleList != null) {
                        if (horizontalSubtitleLayout != null &&
                            horizontalSubtitleList.any { it.prefixImage != null || it.prefixIcon != null }) {
                            horizontalSubtitleLayout.visibility = View.VISIBLE
                            horizontalSubtitles?.visibility = View.GONE
                            addTextsToLayout(root.context, horizontalSubtitleList,
                                horizontalSubtitleLayout,
                                root.context.resources.getDimensionPixelSize(R.dimen.dimen_16)
                            )
                        } else {
                            horizontalSubtitleLayout?.visibility = View.GONE
                            horizontalSubtitles?.visibility = View.VISIBLE
                            horizontalSubtitles?.text = horizontalSubtitleList.joinToString(separator = " | ") {
                                it.text.orEmpty()
                            }
                        }
                    } else {
                        horizontalSubtitles?.visibility = View.GONE
                        horizontalSubtitleLayout?.visibility = View.GONE
                    }

                    val verticalSubtitles = (data as? VerticalSubtitlesProvider)?.verticalSubtitles
                    // This finds the first prefixed horizontal subtitle inside the first vertical
                    // subtitle that has one. It is used only to decide which rendering path to
                    // take.
                    val verticalSubtitlePrefix = verticalSubtitles
                        ?.firstOrNull { item ->
                            item.horizontalSubtitles?.firstOrNull { it.prefixImage != null || it.prefixIcon != null } != null
                        }
                        ?.horizontalSubtitles
                        ?.firstOrNull { it.prefixImage != null || it.prefixIcon != null }
                    // The layout path is taken when any vertical subtitle has a prefixed item or
                    // non-null horizontal tags, and only if the layout view exists.
                    val hasVerticalSubtitleTags = verticalSubtitlePrefix != null ||
                            verticalSubtitles?.firstOrNull { it.horizontalTags != null } != null
                    if (hasVerticalSubtitleTags && verticalSubtitlesLayout?.context != null) {
                        verticalSubtitle?.visibility = View.GONE
                        val spacingProvider = data as? SpacingProvider
                        ViewStyleUtils.populateSubtitleLayout(
                            verticalSubtitlesLayout.context,
                            verticalSubtitles,
                            verticalSubtitlesLayout,
                            23,
                            R.color.sushi_grey_800,
                            R.dimen.sushi_spacing_micro,
                            spacingProvider?.verticalSubtitleSpacing,
                            verticalSubtitleView = verticalSubtitlesView,
                            iconFontSize = spacingProvider?.let {
                                // The data gives a dimen resource id, converted here to pixels.
                                // Without a SpacingProvider the icon size is null.
                                getDimenPixels(it.defaultSubtitlePrefixImageSize, verticalSubtitlesLayout.context)
                            }
                        )
                    } else {
                        verticalSubtitlesView?.visibility = View.GONE
                        verticalSubtitlesLayout?.visibility = View.GONE
                        // The plain path appends all vertical subtitles as spans into the shared
                        // builder, which was cleared at the start of this bind.
                        val subtitles = (data as? VerticalSubtitlesProvider)?.verticalSubtitles
                            ?.takeIf { it.isNotEmpty() }
                        if (subtitles != null && verticalSubtitle?.context != null) {
                            verticalSubtitle.visibility = View.VISIBLE
                            ViewStyleUtils.appendSubtitles(
                                builder,
                                verticalSubtitle.context,
                                subtitles)
                            verticalSubtitle.text = builder
                        } else {
                            verticalSubtitle?.visibility = View.GONE
                        }
                    }

                    // Like the subtitle, the bottom subtitle counts as absent when its text is
                    // null or empty.
                    val bottomSubtitleData = (data as? BottomSubtitleProvider)?.bottomSubtitle
                        ?.takeIf { it.text.isNullOrEmpty().not() }
                    if (bottomSubtitleData != null) {
                        bottomSubtitle?.visibility = View.VISIBLE
                        bottomSubtitle?.setTextData(ZTextData.create(22, bottomSubtitleData))
                    } else {
                        bottomSubtitle?.visibility = View.GONE
                    }

                    // The scale type and background are set before the image loads, so the load is
                    // drawn with the right scaling.
                    bindImageBackground(image, data.imageData)
                    // Int.MIN_VALUE marks an unset viewport side. Both sides must be set;
                    // otherwise no explicit size is passed to the loader.
                    val simpleDimenData = resCardDefaultConfigData?.simpleImageDimension?.let { imageDimensionData ->
                        if (imageDimensionData.viewportWidth != Int.MIN_VALUE && imageDimensionData.viewportHeight != Int.MIN_VALUE) {
                            ZImageLoader.ImageSize(
                                imageDimensionData.viewportWidth,
                                imageDimensionData.viewportHeight)
                        } else null
                    }
                    loadImageWithPlaceholderDrawable(image, data.imageData,
                        createPlaceholderDrawableDefault(data.imageData?.placeHolderColor, image),
                        simpleDimenData)

                    // With withBg false, the image container keeps whatever background it already
                    // had.
                    if (withBg) {
                        imageContainer?.apply {
                            setRectBackgroundWithDefaults(
                                ContextCompat.getColor(context, R.color.color_transparent),
                                getDimenPixels(backgroundRadius, context).toFloat(),
                                ContextCompat.getColor(context, R.color.sushi_grey_200),
                                getDimenPixels(R.dimen.sushi_spacing_pico, context)
                            )
                        }
                    }

                    // An empty rating list is treated as absent. The rating margin is applied only
                    // when the snippet is shown.
                    val ratingItems = data.ratingSnippetItemData?.takeIf { it.isNotEmpty() }
                    if (ratingItems != null) {
                        ratingSnippet?.visibility = View.VISIBLE
                        ratingSnippet?.bindRatingData(
                            (data as? SnippetTrackingProvider)?.ratingSize,
                            ratingItems
                        )
                        bindRatingMargin(data)
                    } else {
                        ratingSnippet?.visibility = View.GONE
                    }

                    val rightInfoTitleData = (data as? RightInfoTitleProvider)?.rightInfoTitle
                    if (rightInfoTitleData != null) {
                        rightInfoTitle?.visibility = View.VISIBLE
                        // The right info title is bound as markdown.
                        rightInfoTitle?.setMarkdownTextData(ZTextData.create(12, rightInfoTitleData))
                    } else {
                        rightInfoTitle?.visibility = View.GONE
                    }

                    // The image tag is shown only together with the top right tag.
                    var isImageTopTagBound = false
                    // The image tag counts only when its text is non-empty. The top-right tag's
                    // alpha is 1 minus its transparency, so a transparency of 0.3 gives 0.7, and a
                    // missing transparency gives 1.
                    val imageTopTagText = (data as? ResCardCircularIconHolder)?.imageTopTagText
                        ?.takeIf { it.tagText?.text.isNullOrEmpty().not() }
                    if (imageTopTagText != null) {
                        imageTag?.visibility = View.VISIBLE
                        imageTagText?.text = imageTopTagText.tagText?.text ?: ""
                        topRightTag?.visibility = View.VISIBLE
                        topRightTag?.alpha = 1f - (imageTopTagText.transparency?.toFloat() ?: 0f)
                        if (topRightTag != null) {
                            topRightTag.setZTagData(ZTagData.build(imageTopTagText, R.color.sushi_black))
                            // The flag is set only when the top-right tag view exists, so in a
                            // layout without it the image tag is hidden again just below.
                            isImageTopTagBound = true
                        }
                    }
                    if (!isImageTopTagBound) {
                        imageTag?.visibility = View.GONE
                        topRightTag?.visibility = View.GONE
                    }

                    val imageTopLeftTag = (data as? ResCardCarouselHolder)?.imageTopLeftTag
                    topLeftTag?.setZTagDataWithVisibility(ZTagData.build(imageTopLeftTag, textColorRes = R.color.sushi_black))

                    // Same opacity rule as the top-right tag: 1 minus transparency, or 1 when
                    // transparency is missing.
                    topLeftTag?.alpha = 1f - (imageTopLeftTag?.transparency?.toFloat() ?: 0f)

                    (topLeftTag?.resources?.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)).run {
                        // The top-left tag gets micro horizontal padding and no vertical padding,
                        // or 0 on all sides when the resources cannot be read.
                        topLeftTag?.setPadding(this ?: 0, 0,
                            this ?: 0, 0)
                    }
                    // Fills only the missing fields, writing them into the data object itself:
                    // white 500 background, grey 900 text and a border equal to the possibly
                    // defaulted tag colour. A rebind of the same data then finds these values
                    // already set.
                    val imageBottomRightTag = (data as? ResCardPagerState)?.imageBottomRightTag?.apply {
                        tagColorData = tagColorData ?: ColorData("white", "500")
                        tagText?.color = tagText?.color ?: ColorData("grey", "900")
                        borderColor = borderColor ?: tagColorData
                    }

                    bottomRightTag?.setTagData(imageBottomRightTag)

                    setImageHeightByAspect(bottomRightTag?.image, imageBottomRightTag?.image, 1f, R.dimen.dimen_12)
                    // Same opacity rule as the other image tags.
                    bottomRightTag?.alpha = 1f - (imageBottomRightTag?.transparency?.toFloat() ?: 0f)
                    bottomRightTag?.applyTextStyle(32)

                    container?.let { containerView ->
                        containerView.context?.run {
                            // Background falls back to white and border to grey 300. The config
                            // corner radius is used as is, as a float; only the fallback comes
                            // from a dimen. The border width is rint of the dimen_point_five pixel
                            // value, which rounds half to even: 1.5px becomes 2, and 0.5px becomes
                            // 0.
                            containerView.setRectBackgroundWithDefaults(
                                resolveColorData(data.bgColor) ?: ContextCompat.getColor(this, R.color.sushi_white),
                                resCardDefaultConfigData?.cornerRadius
                                    ?: getDimenPixels(R.dimen.res_card_corner_radius, this).toFloat(),
                                resolveColorData(data.borderColor) ?: ContextCompat.getColor(this, R.color.sushi_grey_300),
                                Math.rint(resources.getDimension(R.dimen.dimen_point_five).toDouble()).toFloat().toInt()
                            )
                            // Unlike bindSeparators, this always sets separator1, falling back to
                            // grey 200 when the colour is missing or does not resolve.
                            separator1?.setBackgroundColor(resolveColorData(
                                (data as? SeparatorColorProvider)?.separatorColor
                            ) ?: ContextCompat.getColor(this, R.color.sushi_grey_200))
                        }
                    }

                    // isAd is nullable; only an explicit true shows the ad tag.
                    adTag?.visibility = if (data.isAd == true) View.VISIBLE else View.GONE

                    // The holder binders run after all the direct view binding above. In
                    // particular, bindTags depends on topLeftTag's visibility, which is set
                    // earlier in this method.
                    bindActionButtons(data)

                    bindClickAction(action)

                    bindRightToggle(data.rightToggleButton)

                    bindTags(data)

                    bindTextStrip(data)

                    bindSeparators(data)
                }
            }
            // Runs outside the holder block and even for null data, which reaches the renderer as
            // null. Data that is not a BottomImageSubtitleHolder also arrives as null.
            helper.viewSwitcherVH.bindData(data as? BottomImageSubtitleHolder)
        }

        @JvmStatic
        fun bindImageBackground(view: ImageView?, data: ImageData?) {
            // A view that is absent from the layout is skipped.
            if (view == null) return
            // A non-empty background hex switches to CENTER_INSIDE and paints that colour behind
            // the image, with transparent as the fallback when parsing fails. Without a hex, the
            // image is center-cropped on a transparent background, which also clears any colour
            // left by an earlier bind.
            if (data?.backgroundColorHex.isNullOrEmpty().not()) {
                view.scaleType = ImageView.ScaleType.CENTER_INSIDE
                view.setBackgroundColor(
                    parseColorOrDefault(
                        ContextCompat.getColor(view.context, R.color.color_transparent),
                        data?.backgroundColorHex
                    )
                )
            } else {
                view.scaleType = ImageView.ScaleType.CENTER_CROP
                view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.color_transparent))
            }
        }
    }
}

/**
 * Sets [alpha] on every direct child of this group except the given views (nulls are ignored).
 */
private fun ViewGroup?.setAlphaForAllViewsExcept(alpha: Float, vararg exceptViews: View?) {
    // A null group is a no-op. Only direct children are checked against the excluded views, by
    // identity, so an excluded view nested inside a dimmed child still fades with that parent.
    this ?: return
    for (i in 0 until childCount) {
        val child = getChildAt(i)
        if (exceptViews.none { it === child }) child.alpha = alpha
    }
}
