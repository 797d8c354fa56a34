/*
 * Binds one menu entry to a RecyclerView card: name, sub-restaurant and price texts, diet and text
 * or image tags, dish and previous ratings, description, quantity stepper, customisation hint,
 * food and footer tags, and share and bookmark icons. bindMenuItem first stores the data in
 * viewModel.menuItemData, and every setup helper it then calls reads from there, so the data must
 * be stored before any helper runs. Small update methods change one part of that data later, such
 * as quantity, max quantity, bookmark state or share state, and redraw only the affected view.
 * isSearchHighlightPending is set on each bind and cleared by the first text that highlights a
 * search match, so later texts in the same bind stay plain. A separate call to
 * showSocialOnBoardingAnimation moves the bookmark and share icons into a temporary card layout,
 * and regroupSocialIcons moves them back.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.animation.ObjectAnimator
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.application.zomato.R
import com.application.zomato.newRestaurant.viewholders.RestaurantViewHolderClickListener
import com.application.zomato.newRestaurant.viewmodel.SwitchingClickListener as RestaurantViewModelClickListener
import com.calvizo.calvizoCommonsKit.ui.snippets.type1.SnippetClickListener as SnippetType1ClickListener
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.Type6ClickListener as SnippetType6ClickListener
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.SwitchingClickListener as SnippetTypeHeaderClickListener
import com.google.android.flexbox.FlexboxLayout
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.social.SocialButtonData
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemFavPayload
import com.library.zomato.ordering.menucart.rv.data.MenuItemMaxQuantityAllowedPayload
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.library.zomato.ordering.menucart.viewmodels.MenuItemHolder
import com.library.zomato.ordering.offlineSearchManager.alias.data.MatchType
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.MenuEventKeys
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.android.animations.GlowAnimations
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.data.BarRatingData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.StarRatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.ZImageTagData
import com.zomato.ui.atomiclib.data.ZStarRatingData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.markdown.MarkdownParser
import com.zomato.ui.atomiclib.markdown.UnderlineRule
import com.zomato.ui.atomiclib.molecules.FlowLayout
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.snippets.RATING_SNIPPET_ITEM_TYPE
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.DashedUnderlineConfig
import com.zomato.ui.atomiclib.utils.getTextViewType
import com.zomato.ui.atomiclib.utils.getTextAppearanceStyle
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setTextOrHide
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setLayoutGravity
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setMarginsFromDimens
import com.zomato.ui.atomiclib.utils.setPaddingFromDimens
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.setStrokedRectBackground
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ActionListener
import com.zomato.ui.lib.organisms.snippets.helper.SnippetTagHelper
import com.zomato.ui.lib.organisms.snippets.icontext.ZIconWithLottie
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.zimageloader.ZImageLoader
import java.util.ArrayList
import java.util.Locale

/**
 * Holder for one menu item row; viewModel carries the bound MenuItemData and interactionListener,
 * when set, receives viewport and layout callbacks from this class.
 */
open class MenuItemViewHolder(
    itemView: View,
    var viewModel: MenuItemHolder,
    var interactionListener: MenuItemInteractionListener? = null
) : RecyclerView.ViewHolder(itemView), ActionListener {
    /**
     * Set to true at the start of every bind and set to false by highlightSearchMatches after its
     * first successful match, so at most one text per bind is highlighted in the order name,
     * sub-restaurant, description.
     */
    var isSearchHighlightPending = false
    /**
     * Time in milliseconds at which the stepper shine was last started by showStepperShine.
     */
    var shimmerStartTime: Long = 0L
    /**
     * Animator returned by GlowAnimations for the stepper shine; onHide removes its listeners when
     * the row leaves the screen.
     */
    var shimmerAnimator: ObjectAnimator? = null
    /**
     * Gate for postMenuItemEvent: the viewed event is posted on the EventBus only while this is
     * true.
     */
    var shouldPostViewedEvent: Boolean = false

    val dishStepper = itemView.findViewById<ZStepper>(R.id.dish_stepper)
    val descriptionText: ZTruncatedTextView? = itemView.findViewById(R.id.dish_desc)
    val dishNameText: ZTextView? = itemView.findViewById(R.id.dish_name)
    private val subRestaurantText: ZTextView? = itemView.findViewById(R.id.dish_sub_res)
    private val foodTagsContainer: FlowLayout? = itemView.findViewById(R.id.food_tags_container)
    private val containerImageTag: View? = itemView.findViewById(R.id.containerImageTag)
    private val firstImageTag: ImageView? = itemView.findViewById(R.id.firstImageTag)
    private val secondImageTag: ImageView? = itemView.findViewById(R.id.secondImageTag)
    val vegNonVegIcon: ZImageTagView? = itemView.findViewById(R.id.veg_non_veg_icon)
    private val tertiaryPillTag: ZImageTagView? = itemView.findViewById(R.id.tertiary_pill_tag)
    val originalPriceText: ZTextView? = itemView.findViewById(R.id.dish_original_price)
    val finalPriceText: ZTextView? = itemView.findViewById(R.id.dish_final_price)
    val discountText: ZTextView? = itemView.findViewById(R.id.dish_discount_text)
    val outOfStockTag: ZTag? = itemView.findViewById(R.id.out_of_stock_tag)
    val topTagsContainer: LinearLayout? = itemView.findViewById(R.id.top_tags_container)
    private val customisationText: ZTextView? = itemView.findViewById(R.id.dish_customisation)

    private val previousRatingText: ZTextView? = itemView.findViewById(R.id.previous_rating_text)
    private val previousRatingItem: RatingSnippetItem? =
        itemView.findViewById(R.id.previous_rating_item)
    private val previousRatingLayout: LinearLayout? = itemView.findViewById(R.id.prevRatingLayout)
    private val textTagsContainer: FlexboxLayout? = itemView.findViewById(R.id.textTagsContainer)
    private val ratingContainer: LinearLayout? = itemView.findViewById(R.id.rating_container)
    /**
     * Container that receives the social onboarding layout; read through getBaseContainer so a
     * subclass can supply a different container.
     */
    private var baseContainer: ViewGroup = itemView.findViewById(R.id.base_container)

    val bottomTagsContainer: FlowLayout? = itemView.findViewById(R.id.bottom_tags_container)
    val secondaryTagSlugsContainer: FlowLayout? =
        itemView.findViewById(R.id.secondary_tag_slugs_ll)

    private val bottomButton: ZButton? = itemView.findViewById(R.id.bottomButton)
    private val bookmarkIcon: ZIconWithLottie? = itemView.findViewById(R.id.bookmark_icon)
    private val shareButton: ZIconFontTextView? = itemView.findViewById(R.id.share_button)
    private val shareContainer: FrameLayout? = itemView.findViewById(R.id.share_container)
    private val shareProgress: ProgressBar? = itemView.findViewById(R.id.share_progress)
    private val iconsContainer: LinearLayout? = itemView.findViewById(R.id.icons_container)
    private val belowTagsContainer: LinearLayout? = itemView.findViewById(R.id.ll_below_tags)

    val dishStepperContainer: LinearLayout? =
        itemView.findViewById(R.id.dish_stepper_container)
    private val dishRatingItem: RatingSnippetItem? = itemView.findViewById(R.id.dish_rating_item)

    private val calorificText: ZTextView? = itemView.findViewById(R.id.calorific_text)

    private val secondaryInfoTagView: ZImageTagView? =
        itemView.findViewById(R.id.menu_card_secondary_info_tag_view)

    private val previousCustomizationText: ZTextView? =
        itemView.findViewById(R.id.previous_customization_text)

    init {
        // Five fixed colours are applied once per holder, when it is created, not on each bind;
        // stepperColorConfig in bindMenuItem may override them for a given item.
        if (dishStepper != null) {
            val resources = itemView.context.resources
            dishStepper.setColors(
                resources.getColor(R.color.sushi_white),
                resources.getColor(R.color.sushi_white),
                resources.getColor(R.color.sushi_red_500),
                resources.getColor(R.color.sushi_red_500),
                resources.getColor(R.color.sushi_red_400)
            )
        }
        // The listeners below are registered once per holder and each one receives this holder,
        // not a particular MenuItemData; the numeric arguments are passed through as given.
        dishStepper?.setStepperInterface(MenuItemStepperInterface(this))
        descriptionText?.setOnClickListener(
            SnippetType6ClickListener(
                this, 29
            )
        )

        itemView.setOnClickListener(
            SnippetType1ClickListener(
                this, 25
            )
        )

        bottomButton?.setOnClickListener(
            SnippetTypeHeaderClickListener(
                this, 24
            )
        )
        // The bookmark click goes through MenuCartHelper.setClickListener rather than a direct
        // setOnClickListener, as the share container does in setupShareButton.
        bookmarkIcon?.let { MenuCartHelper.setClickListener(it, MenuItemBookmarkClickListener(this)) }
    }

    /**
     * Called through ActionListener when the row becomes visible; it reports the entry only when
     * data has been bound.
     */
    override fun onShow() {
        val menuItemData = viewModel.menuItemData
        if (menuItemData != null) {
            interactionListener?.onMenuItemEnteredToViewPort(menuItemData)
        }
    }

    /**
     * Reports the exit, detaches shine listeners, and clears both onboarding fields so the social
     * onboarding cannot appear after the row has scrolled away and come back.
     */
    override fun onHide() {
        val menuItemData = viewModel.menuItemData
        if (menuItemData != null) {
            interactionListener?.onMenuItemExitedFromViewPort(menuItemData)
        }
        // Only the listeners are removed here; the animator reference itself stays in
        // shimmerAnimator.
        shimmerAnimator?.removeAllListeners()
        val menuItemData2 = viewModel.menuItemData
        if (menuItemData2 != null) {
            if (menuItemData2.socialOnBoardingAnimation != null) {
                menuItemData2.socialOnBoardingAnimation = null
            }
            if (menuItemData2.toShowSocialOnBoardingAnimation) {
                menuItemData2.toShowSocialOnBoardingAnimation = false
            }
        }
    }

    /**
     * Sends an "impression" event each time this runs with a bottom button, which includes every
     * rebind of the same item; setButtonData then gets the button data even when it is null.
     */
    fun setupBottomButton() {
        if (viewModel.menuItemData?.bottomButton != null) {
            UIKitDataTrackerProviderImpl.track(
                viewModel.menuItemData?.bottomButton,
                "impression",
                null,
                null,
                null
            )
        }
        bottomButton?.setButtonData(viewModel.menuItemData?.bottomButton, R.dimen.dimen_0)
    }

    /**
     * Posts a bare event with only the menu item key and no item data, so receivers cannot tell
     * which item triggered it.
     */
    fun postMenuItemEvent() {
        if (shouldPostViewedEvent) {
            EventBus.post(EventMessage(MenuEventKeys.menuItemEventKey))
        }
    }

    /**
     * Both the onboarding layout insertion and its removal go through this accessor, so an
     * override must return the same container on every call.
     */
    open fun getBaseContainer(): ViewGroup = baseContainer

    /**
     * Horizontal padding passed to setTextWithMaxLines when the description is capped to three
     * lines; subclasses may change it.
     */
    open fun getDescriptionPadding(): Float {
        return ResourceHelper.getDimension(R.dimen.menu_item_image_description_padding)
    }

    /**
     * The bookmark icon is visible only when the item has like button data with a buttonConfig;
     * otherwise it is hidden, including on a recycled holder that showed it before.
     */
    fun setupBookmarkButton() {
        val menuItemData = viewModel.menuItemData
        val likeSocialButtonData = menuItemData?.likeSocialButtonData
        val likeSocialConfig = likeSocialButtonData?.buttonConfig
        var didInflate = false
        // The toggle shows as marked only for STATE_MARKED; any other state, or a missing one,
        // shows as unmarked.
        if (likeSocialConfig != null) {
            bookmarkIcon?.setData(likeSocialConfig)
            bookmarkIcon?.setToggleState(
                viewModel.menuItemData?.bookmarkButtonToggleState == ToggleState.STATE_MARKED,
                false
            )
            bookmarkIcon?.visibility = View.VISIBLE
            didInflate = true
        }

        if (!didInflate) {
            bookmarkIcon?.visibility = View.GONE
        }
    }

    /**
     * Builds a styled copy of inputText with the item's search matches coloured and set in a
     * heavier text appearance. It returns the builder and whether any match range was found, or
     * null if an exception occurs, in which case the error is logged and tracked. Callers read
     * .first, so on error they receive null text.
     */
    fun highlightSearchMatches(
        inputText: CharSequence?,
        matchColorResId: Int,
        backgroundColorResId: Int?
    ): Pair<SpannableStringBuilder, Boolean>? {
        try {
            // A null input becomes an empty builder, so the early return below always hands back a
            // non-null Pair.
            val spannableBuilder = SpannableStringBuilder(inputText ?: "")

            // After a match earlier in this bind, or for blank text, the text comes back unstyled
            // with false.
            if (!isSearchHighlightPending || inputText.isNullOrBlank()) {
                return Pair(spannableBuilder, false)
            }

            // The three lookups use MatchType values as keys into boldWordsName; any of them may
            // be missing.
            val boldWordsList = ArrayList<Pair<Int, Int>>()
            val query = viewModel.menuItemData
                ?.boldWordsName?.get(MatchType.QUERY.value)

            val alias = viewModel.menuItemData
                ?.boldWordsName?.get(MatchType.ALIAS.value)

            val similar = viewModel.menuItemData
                ?.boldWordsName?.get(MatchType.SIMILAR.value)

            var aliasIdx = -1
            var similarIdx = -1

            // query words take priority over alias and similar matches
            query?.let { q ->
                val qSplit = q.split(" ")
                // Each space-separated query word is located by its first case-insensitive
                // occurrence only. For example, with input "Paneer Tikka Masala" and query "tikka
                // mas", "tikka" is found at 7, giving (7, 12), and "mas" at 13, giving (13, 16). A
                // word that does not occur adds nothing.
                qSplit.forEach {
                    val queryI = inputText.toString().lowercase(Locale.getDefault())
                        .indexOf(it.lowercase(Locale.getDefault()))
                    if (queryI >= 0) {
                        boldWordsList.add(Pair(queryI, queryI + it.length))
                    }
                }
            }

            // Only the first occurrence of the whole alias (or similar) phrase is recorded, as a
            // start index, with -1 when it is absent.
            alias?.let { a ->
                aliasIdx = inputText.toString().lowercase(Locale.getDefault())
                    .indexOf(a.lowercase(Locale.getDefault()))
            }

            similar?.let {
                similarIdx = inputText.toString().lowercase(Locale.getDefault())
                    .indexOf(it.lowercase(Locale.getDefault()))
            }

            // Alias and similar are fallbacks, used only when no query word matched, and alias
            // wins over similar; at most one of the two is added. The !! is safe here because an
            // index of 0 or more was only computed when the string was non-null.
            if (boldWordsList.size == 0) {
                val finalIdx: Pair<Int, Int>? = if (aliasIdx >= 0) {
                    Pair(aliasIdx, aliasIdx + alias!!.length)
                } else if (similarIdx >= 0) {
                    Pair(similarIdx, similarIdx + similar!!.length)
                } else {
                    null
                }
                if (finalIdx != null) {
                    boldWordsList.add(finalIdx)
                }
            }

            // A match consumes the pending flag; the whole-text colour is applied first, so the
            // match spans set below are layered over it.
            val hasValidRange = boldWordsList.size > 0
            if (hasValidRange) {
                isSearchHighlightPending = false

                backgroundColorResId?.let {
                    spannableBuilder.setSpan(
                        ForegroundColorSpan(ResourceHelper.getColor(it)),
                        0,
                        inputText.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

            // Ranges that start below 0 or end beyond the text length are dropped before any span
            // is set.
            val validBoldWordsList =
                boldWordsList.filter { it.first >= 0 && it.second <= inputText.length }
            validBoldWordsList.forEach {
                spannableBuilder.setSpan(
                    ForegroundColorSpan(ResourceHelper.getColor(matchColorResId)),
                    it.first,
                    it.second,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The weight lookup is divided by 10 with integer division, then shifted by 3 and
                // scaled by 100 to pick the appearance style; for instance, a lookup of 24 gives
                // 2, then (2 + 3) * 100 = 500.
                val textSizeData = getTextViewType(TextSizeData("extrabold", "400")).div(10)
                val style = getTextAppearanceStyle((textSizeData + 3) * 100)
                spannableBuilder.setSpan(
                    TextAppearanceSpan(
                        itemView.context,
                        style
                    ),
                    it.first, it.second,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // The flag is true whenever a range was collected, even when the filter above removed
            // every range.
            return Pair(spannableBuilder, hasValidRange)
        } catch (ex: Exception) {
            // Failures are reported both to the crash reporter and as a SPAN_EXCEPTION tracking
            // event tagged with its source, the same pattern used by the other catch blocks in
            // this class.
            CrashReporter.logException(ex)
            val trackingEvent = CustomEventMetric.TrackingEvent()
            trackingEvent.eventName = "SPAN_EXCEPTION"
            trackingEvent.eventSource = "SEARCH_DECORATED_TEXT"
            trackingEvent.eventMessage = ex.message ?: ""
            trackingEvent.send()
        }
        return null
    }

    /**
     * Main bind entry. It runs the following sequence: store the data, apply the item's colour
     * config, set the texts, then tags, ratings, description, stepper, customisation text,
     * previous rating, food and footer tags, the social buttons and the secondary info tags. Most
     * sections rebuild or hide their views, so a recycled holder does not keep the previous item's
     * content.
     */
    open fun bindMenuItem(menuItemData: MenuItemData?) {
        // This must be set before setNameTexts and the description code, because they call
        // highlightSearchMatches, which returns plain text when the flag is false.
        isSearchHighlightPending = true

        // The data is stored first because every helper below reads viewModel.menuItemData rather
        // than the parameter.
        viewModel.menuItemData = menuItemData
        itemView.contentDescription = menuItemData?.contentDescription?.accessibilityTextToRead

        // Each colour is applied only when it resolves to a non-null value; nothing here resets a
        // colour, so a view keeps its previous colour when a key is missing.
        viewModel.menuItemData?.menuItemColorConfig?.let { colorConfig ->
            resolveColorData(itemView.context, colorConfig.bgColor)?.let { color ->
                itemView.setBackgroundColor(color)
            }
            resolveColorData(itemView.context, colorConfig.nameTextColor)?.let { color ->
                dishNameText?.setTextColor(color)
            }
            resolveColorData(itemView.context, colorConfig.subcategoryTextColor)?.let { color ->
                subRestaurantText?.setTextColor(color)
            }
            resolveColorData(itemView.context, colorConfig.priceColorConfig?.strikeOffColor)?.let { color ->
                originalPriceText?.setTextColor(color)
            }
            resolveColorData(itemView.context, colorConfig.priceColorConfig?.textColor)?.let { color ->
                finalPriceText?.setTextColor(color)
            }
            resolveColorData(itemView.context, colorConfig.descriptionTextColor)?.let { color ->
                descriptionText?.setTextColor(color)
            }
            resolveColorData(itemView.context, colorConfig.descriptionTailTextColor)?.let { color ->
                descriptionText?.tailColor = color
            }
            // The tag is rebuilt from its current text using the disabled colours;
            // setupOutOfStockTag below sets tag data again, using the stepper's disabled text and
            // grey colours.
            colorConfig.disabledTagColorConfig?.let { tagColorConfig ->
                outOfStockTag?.setZTagData(
                    ZTagData.build(
                        TagData(
                            tagText = TextData(outOfStockTag.text.toString(), tagColorConfig.textColor),
                            tagColorData = tagColorConfig.bgColor,
                            borderColor = tagColorConfig.borderColor
                        )
                    )
                )
            }
            MenuCartUIHelper.applyStepperColorConfig(itemView.context, dishStepper, colorConfig.stepperColorConfig)
        }

        // One try block covers the name, price and out-of-stock setup and the calorific text; an
        // exception skips the remaining steps in the block, is logged and tracked, and binding
        // continues with the tags.
        try {
            setNameTexts()
            setPriceTexts()
            setupOutOfStockTag()

            // The calorific text shows only when shouldShowOnMenu is exactly true; a null flag
            // hides it.
            val shouldShowOnMenu =
                viewModel.menuItemData?.additionalInfoData?.shouldShowOnMenu == true
            if (shouldShowOnMenu) {
                calorificText?.let {
                    it.setTextData(ZTextData.create(
                            textSize = 32,
                            textData = viewModel.menuItemData?.additionalInfoData?.calorificText,
                            color = R.color.sushi_grey_600
                        )
                    )
                }
                calorificText?.visibility = View.VISIBLE
            } else {
                calorificText?.visibility = View.GONE
            }
        } catch (ex: Exception) {
            CrashReporter.logException(ex)
            val trackingEvent = CustomEventMetric.TrackingEvent()
            trackingEvent.eventName = "SPAN_EXCEPTION"
            trackingEvent.eventSource = "SET_TEXT_FIELDS"
            trackingEvent.eventMessage = ex.message ?: ""
            trackingEvent.send()
        }

        // shouldSetOnlyTag decides how the primary slug is drawn. When it is false, the icon gets
        // only the slug image at 16x16 with no background, and the slug's text is added as the
        // first text tag further down. When it is true, the icon gets the full tag data on a
        // rounded background.
        val primarySlugTagData = viewModel.menuItemData?.primarySlugTagData
        val shouldSetOnlyTag = shouldAppendTextWithSlugImage()

        var isVegIconSet = false
        if (primarySlugTagData != null) {
            vegNonVegIcon?.visibility = View.VISIBLE

            if (!shouldSetOnlyTag) {
                vegNonVegIcon?.bindImageTagData(
                    ZImageTagData(imageData = primarySlugTagData.imageData),
                    SPACING_16,
                    SPACING_16
                )
                vegNonVegIcon?.background = null
                isVegIconSet = true
            } else {
                // The background uses the slug's bgColor, or white when that colour does not
                // resolve, with a corner radius of sushi_spacing_micro.
                vegNonVegIcon?.setMenuItemTagData(
                    primarySlugTagData,
                    SPACING_16,
                    SPACING_16,
                    PICO_SPACING
                )

                vegNonVegIcon?.let { icon ->
                    val backgroundColor = resolveColorData(icon.context, primarySlugTagData.bgColor)
                        ?: ContextCompat.getColor(icon.context, R.color.sushi_white)
                    setSolidBackgroundWithRadius(MICRO_SPACING, backgroundColor, icon)
                    isVegIconSet = true
                }
            }
        }

        // The icon is hidden when there is no primary slug, so a recycled holder does not keep the
        // previous item's icon.
        if (!isVegIconSet) {
            vegNonVegIcon?.visibility = View.GONE
        }

        // The pill is only bound or hidden here; when data is present, no visibility is set.
        val tertiaryPillTagData = viewModel.menuItemData?.tertiaryPillTagData
        tertiaryPillTag?.apply {
            if (tertiaryPillTagData != null) {
                bindImageTagData(
                    ZImageTagData(imageData = tertiaryPillTagData.imageData),
                    SPACING_16,
                    SPACING_16
                )
            } else {
                tertiaryPillTag.visibility = View.GONE
            }
        }

        val textTags = viewModel.menuItemData?.textTags
        // toMutableList makes a new list, so inserting the slug tag does not change the item's
        // textTags; the TagData elements themselves are shared with the item.
        val copyText = textTags?.toMutableList()

        // The slug text is added only when the item already has a textTags list (possibly empty);
        // with no list at all, the slug text is not shown as a tag.
        if (!shouldSetOnlyTag) {
            primarySlugTagData?.let { data ->
                if (!data.textData?.text.isNullOrEmpty() && copyText != null) {
                    copyText.add(
                        0, TagData(
                            tagText = data.textData,
                            tagSize = data.tagObjectData?.tagSize,
                            tagColor = data.tagObjectData?.tagColor,
                            tagColorData = data.tagObjectData?.tagColorData,
                            borderColor = data.tagObjectData?.borderColor
                        )
                    )
                }
            }
        }

        // With no text tags, up to two image tags are shown instead; a missing second entry
        // becomes "", which makes setImageOrHide hide that view.
        if (CommonExtensions.isNullOrEmpty(copyText)) {
            textTagsContainer?.visibility = View.GONE
            containerImageTag?.visibility = View.VISIBLE
            setImageOrHide(this, firstImageTag, viewModel.menuItemData?.imageTags?.firstOrNull() ?: "")
            setImageOrHide(this, secondImageTag, viewModel.menuItemData?.imageTags?.getOrNull(1) ?: "")
        } else {
            textTagsContainer?.visibility = View.VISIBLE
            containerImageTag?.visibility = View.GONE

            // Null tags and tags without text are skipped; for the rest, a missing font becomes
            // medium/100. Because the list copy is shallow, this default is written into the
            // item's own TextData.
            copyText?.forEach { tag ->
                val tagText = tag?.tagText ?: return@forEach
                tagText.font = tag.tagText?.font ?: TextSizeData("medium", "100")
            }
            // At most two tags are drawn; whether a "more" count is shown comes from the listener,
            // and is false when no listener is set.
            textTagsContainer?.let {
                SnippetTagHelper.addTags(
                    container = it,
                    tags = copyText!!,
                    maxTags = 2,
                    showMoreCountView = (interactionListener?.shouldShowMoreCountView() ?: false),
                    isClickable = false
                )
            }
        }

        dishRatingItem?.run {
            // A missing rating counts as 0.0, so the rating view shows only for a positive rating.
            if ((viewModel.menuItemData?.rating ?: 0.0) > 0) {

                var marginTop = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_10)
                val marginEnd = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                visibility = View.VISIBLE
                val itemType = viewModel.menuItemData?.ratingType
                // ratingType selects the style. tag_v2 uses the helper; solo_star builds a star
                // with the rating as its text and ratingCount as its subtitle, and uses a smaller
                // top margin. Any other value, including null, builds a bar. For example, rating
                // 4.2 with type "solo_star" shows a star tagged "4.2".
                val ratingItemData = when (itemType) {
                    RATING_SNIPPET_ITEM_TYPE.tag_v2.name -> {
                        MenuCartUIHelper.getTagRatingSnippetData(
                            viewModel.menuItemData?.rating, null, null, null, null
                        )
                    }

                    RATING_SNIPPET_ITEM_TYPE.solo_star.name -> {
                        marginTop = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                        val dataId = RATING_SNIPPET_ITEM_TYPE.solo_star.name
                        val starRating = StarRatingData()
                        starRating.run {
                            value = viewModel.menuItemData?.rating
                            tagText = TextData(viewModel.menuItemData?.rating?.toString())
                            subtitle = TextData(viewModel.menuItemData?.ratingCount)
                        }
                        RatingSnippetItemData(
                            ratingType = dataId,
                            ratingData = ZStarRatingData(starRating)
                        )
                    }

                    else -> {
                        // The bar draws dishRatingData.value, not the rating that decided
                        // visibility, and falls back to yellow colours: tint 500 fill, tint 100
                        // background and tint 300 border.
                        val dataId = RATING_SNIPPET_ITEM_TYPE.bar.name
                        val barRating = BarRatingData()
                        barRating.run {
                            value = viewModel.menuItemData?.dishRatingData?.value ?: 0.0
                            tagColorData = viewModel.menuItemData?.dishRatingData?.ratingFillColor
                                ?: ColorData(
                                    type = "yellow",
                                    tint = "500"
                                )
                            tagText = TextData(viewModel.menuItemData?.dishRatingData?.totalRatings)
                            containerBackgroundColor =
                                viewModel.menuItemData?.dishRatingData?.containerBgColor ?: ColorData(type = "yellow", tint = "100")
                            containerBorderColor =
                                viewModel.menuItemData?.dishRatingData?.containerBorderColor ?: ColorData(type = "yellow", tint = "300")
                        }
                        RatingSnippetItemData(
                            ratingType = dataId,
                            ratingData = barRating
                        )
                    }
                }

                setRatingSnippetItem(ratingItemData)

                dishRatingItem?.let {
                    it.setMargins(
                        top = marginTop,
                        right = marginEnd
                    )
                }

            } else {
                visibility = View.GONE
            }
        }

        // Tapping does not expand the full text for membership items or items with a detail page.
        descriptionText?.showFullTextOnClick = !(viewModel.isMembershipItem() || viewModel.menuItemData?.hasDetailPage == true)
        previousCustomizationText?.visibility = View.GONE
        // An expanded description is set in full: it has no search highlighting and no three-line
        // cap.
        if (viewModel.menuItemData?.descriptionExpanded == true) {
            descriptionText?.text = viewModel.menuItemData?.desc
        } else {
            // Membership descriptions are parsed as markdown with a dashed underline. The colour
            // comes from descriptionTextColor, or black when there is no colour config. When a
            // colour config exists but that colour does not resolve, the colour is null.
            if (viewModel.isMembershipItem()) {
                try {
                    val desc = viewModel.menuItemData?.desc

                    val text = desc?.let {
                        val color = viewModel.menuItemData?.menuItemColorConfig?.let { colorConfig ->
                            resolveColorData(itemView.context, colorConfig.descriptionTextColor)
                        } ?: ResourceHelper.getColor(R.color.color_black)

                        val dashedUnderlineConfig =
                            DashedUnderlineConfig(
                                color,
                                dashGap = ResourceHelper.getDimension(R.dimen.size_6),
                                dashLength = ResourceHelper.getDimension(R.dimen.sushi_spacing_nano),
                                strokeWidth = ResourceHelper.getDimension(R.dimen.sushi_spacing_pico),
                                mOffsetY = ResourceHelper.getDimension(R.dimen.sushi_spacing_nano)
                            )

                        // The dashed style is set on the parser's "<u>" rule before parsing, so
                        // underlined runs in this description use it; when there is no such rule,
                        // parsing goes ahead without it.
                        if (MarkdownParser.rules["<u>"] != null) {
                            val underlineRule = MarkdownParser.rules["<u>"] as UnderlineRule
                            underlineRule.dashedUnderlineConfig = dashedUnderlineConfig
                        }
                        MarkdownParser.parse(desc, false, itemView.context, 1)
                    }

                    descriptionText?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                    // The parsed text still goes through search highlighting, and membership text
                    // may run up to 1000 characters before truncation.
                    descriptionText?.text = highlightSearchMatches(
                        text,
                        matchColorResId = R.color.sushi_grey_900,
                        backgroundColorResId = null
                    )?.first
                    descriptionText?.truncateLength = 1000
                } catch (ex: Exception) {
                    CrashReporter.logException(ex)
                    val trackingEvent = CustomEventMetric.TrackingEvent()
                    trackingEvent.eventName = "SPAN_EXCEPTION"
                    trackingEvent.eventSource = "SET_DISH_DESCRIPTION_MEMBERSHIP"
                    trackingEvent.eventMessage = ex.message ?: ""
                    trackingEvent.send()
                }
            } else if (!TextUtils.isEmpty(viewModel.menuItemData?.lastCustomization)) {

                // When the item has a last customization, the description view shows that
                // customization instead of desc, and a small grey label from customizationText is
                // set below it.
                val result = highlightSearchMatches(
                    viewModel.menuItemData?.lastCustomization,
                    matchColorResId = R.color.sushi_grey_900,
                    backgroundColorResId = null
                )
                // A matched (highlighted) text is set in full; unmatched text, or null when
                // highlighting failed, is capped to three lines.
                if (result?.second == true) {
                    descriptionText?.text = result.first
                } else {
                    descriptionText?.setTextWithMaxLines(
                        result?.first,
                        3,
                        getDescriptionPadding()
                    )
                }

                setTextData(
                    previousCustomizationText,
                    ZTextData.create(
                        textSize = 11,
                        textData = viewModel.menuItemData?.itemAssetsData?.customization?.customizationText,
                        color = R.color.sushi_grey_500
                    )
                )
            } else {
                val result = highlightSearchMatches(
                    viewModel.menuItemData?.desc,
                    matchColorResId = R.color.sushi_grey_900,
                    backgroundColorResId = null
                )
                if (result?.second == true) {
                    descriptionText?.text = result.first
                } else {
                    descriptionText?.setTextWithMaxLines(
                        result?.first,
                        3,
                        getDescriptionPadding()
                    )
                }
            }
        }
        // Visibility depends only on the raw desc and lastCustomization; the view is hidden only
        // when both are empty.
        descriptionText?.visibility = if (TextUtils.isEmpty(viewModel.menuItemData?.desc) &&
            TextUtils.isEmpty(viewModel.menuItemData?.lastCustomization)
        ) View.GONE else View.VISIBLE

        setupStepper()

        // Priority for the customisation line: the stepper's bottom text, then hidden if the
        // stepper is hidden, then a default string for customizable items, otherwise hidden.
        val stepperBottomText = viewModel.menuItemData?.stepper?.bottomText
        if (stepperBottomText != null) {
            setCustomisationText(viewModel.menuItemData?.stepper?.bottomText)
        } else if (viewModel.menuItemData?.stepper?.shouldHide == true) {
            customisationText?.visibility = View.GONE
        } else if (viewModel.menuItemData?.customizable == true) {
            setCustomisationText(null)
        } else {
            customisationText?.visibility = View.GONE
        }
        setupPreviousRating()

        // Tag images are rebuilt on every bind. The container shows whenever the list is
        // non-empty, even if no tag has an image, and each image becomes a 20x20 centred view.
        foodTagsContainer?.let { container ->
            container.removeAllViews()
            val hasTags = viewModel.menuItemData?.foodTags?.isNotEmpty() == true
            container.visibility = if (hasTags) View.VISIBLE else View.GONE
            viewModel.menuItemData?.foodTags?.forEach { foodTag ->
                val imageData = foodTag.image
                if (imageData != null) {
                    val imageView = ZRoundedImageView(itemView.context)
                    imageView.layoutParams = LinearLayout.LayoutParams(
                        ResourceHelper.getDimensionPixelSize(R.dimen.size_20),
                        ResourceHelper.getDimensionPixelSize(R.dimen.size_20)
                    )
                    imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    loadImageWithDefaults(imageView, imageData)
                    container.addView(imageView)
                }
            }
        }

        // Footer tags are rebuilt as grey text views at size 21, one per tag, after the old views
        // are cleared.
        if (!CommonExtensions.isNullOrEmpty(viewModel.menuItemData?.footerTags)) {
            bottomTagsContainer?.run {
                visibility = View.VISIBLE
                removeAllViews()
                viewModel.menuItemData?.footerTags?.forEach {
                    val textView = ZTextView(itemView.context)
                    textView.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    setTextData(
                        textView,
                        ZTextData.create(
                            textSize = 21,
                            textData = it.title,
                            color = R.color.sushi_grey_600
                        )
                    )
                    addView(textView)
                }
            }
        } else {
            bottomTagsContainer?.visibility = View.GONE
        }
        // These run after the stepper and tag setup but before the onboarding check, so the icons
        // are already configured when they are regrouped.
        setupShareButton()
        setupBottomButton()
        setupBookmarkButton()
        setTagSlugs(menuItemData?.secondarytagSlugs, secondaryTagSlugsContainer)

        if (!(viewModel.menuItemData?.toShowSocialOnBoardingAnimation == true &&
                viewModel.menuItemData?.socialOnBoardingAnimation != null)
        ) {
            // Without an onboarding animation, put the icons back into the icons container,
            // since the onboarding layout may have taken them.
            regroupSocialIcons(getBaseContainer().findViewWithTag("rootLinearLayout"))
        }

        MenuCartUIHelper.setSecondaryInfoTags(secondaryInfoTagView, menuItemData?.secondaryInfoDataTagList)
    }

    /**
     * Returns false when there is no primary slug or when its flag is null.
     */
    open fun shouldAppendTextWithSlugImage(): Boolean {
        return viewModel.menuItemData?.primarySlugTagData?.shouldAppendTextWithSlugImage ?: false
    }

    /**
     * Undoes showSocialOnBoardingAnimation: the bookmark and share views are detached from the
     * onboarding cards, the onboarding layout is removed, and the two views are added back to
     * iconsContainer in the order bookmark, then share. Nothing happens when layoutToRemove is
     * null, which is the case when findViewWithTag finds no onboarding layout.
     */
    fun regroupSocialIcons(layoutToRemove: LinearLayout?) {
        layoutToRemove ?: return
        // The transition must start before the views move, because a delayed transition animates
        // the changes made after it begins.
        beginIconsTransition(false)

        // A view cannot be added while it still has a parent, so each icon is removed from its
        // current parent first.
        val bookmarkParent = bookmarkIcon?.parent as? ViewGroup
        val shareParent = shareContainer?.parent as? ViewGroup
        bookmarkParent?.removeView(bookmarkIcon)
        shareParent?.removeView(shareContainer)
        getBaseContainer().removeView(layoutToRemove)
        iconsContainer?.addView(bookmarkIcon)
        iconsContainer?.addView(shareContainer)
    }

    /**
     * Builds a vertical layout with one card per onboarding item and a button, moves the bookmark
     * or share view into the matching card, adds the layout to the base container, and then clears
     * both onboarding fields so it appears only once. Without onboarding data, it regroups the
     * icons instead.
     */
    fun showSocialOnBoardingAnimation() {
        val menuItemData = viewModel.menuItemData
        if (menuItemData?.toShowSocialOnBoardingAnimation == true &&
            menuItemData.socialOnBoardingAnimation != null) {
            val rootLinearLayout = LinearLayout(itemView.context)
            rootLinearLayout.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            rootLinearLayout.orientation = LinearLayout.VERTICAL
            rootLinearLayout.setMarginsFromDimens(bottom = R.dimen.sushi_spacing_base)
            // This tag is how bindMenuItem and regroupSocialIcons find the layout again for
            // removal.
            rootLinearLayout.tag = "rootLinearLayout"
            // A fade of 1200 ms starts before the icons leave iconsContainer and the new layout is
            // added.
            beginIconsTransition(true)

            iconsContainer?.removeView(bookmarkIcon)

            iconsContainer?.removeView(shareContainer)

            // In each card, the icon view sits before a weighted column that holds the title and
            // subtitle.
            viewModel.menuItemData?.socialOnBoardingAnimation?.items?.forEach { itemData ->

                val cardView = CardView(itemView.context)
                cardView.radius = ResourceHelper.getDimension(R.dimen.dimen_10)
                cardView.cardElevation = ResourceHelper.getDimension(R.dimen.elevation_large)

                cardView.setClipToPadding(false)

                cardView.setContentPadding(
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                )

                cardView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                val linearLayout = LinearLayout(itemView.context)
                linearLayout.layoutParams = LinearLayout.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
                linearLayout.orientation = LinearLayout.HORIZONTAL
                linearLayout.gravity = Gravity.CENTER

                val textsLinearLayout = LinearLayout(itemView.context)
                val titleSubtitleLayoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1f
                )
                textsLinearLayout.layoutParams = titleSubtitleLayoutParams
                textsLinearLayout.orientation = LinearLayout.VERTICAL

                val titleTextView = ZTextView(itemView.context)
                setTextDataWithDefaults(titleTextView, itemData.titleData)
                val subtitleTextView = ZTextView(itemView.context)
                setTextDataWithDefaults(subtitleTextView, itemData.subtitleData)
                subtitleTextView.setMarginsFromDimens(top = R.dimen.sushi_spacing_micro)

                textsLinearLayout.addView(titleTextView)
                textsLinearLayout.addView(subtitleTextView)

                // A left icon of type "like" takes the bookmark view; any other non-null type
                // takes the share container; an item with no left icon gets text only.
                val leftIcon = itemData.leftIcon
                if (leftIcon != null) {
                    linearLayout.addView(
                        if (leftIcon.type == "like") {
                            bookmarkIcon
                        } else {
                            shareContainer
                        }
                    )
                }

                linearLayout.addView(textsLinearLayout)

                cardView.addView(linearLayout)
                rootLinearLayout.addView(cardView)

                // Margins and gravity differ by icon: the bookmark row gets a micro left margin
                // and micro text spacing, while the share row gets no left margin and dimen_10
                // text spacing.
                if (itemData.leftIcon != null) {
                    if (itemData.leftIcon?.type == "like") {
                        linearLayout.setMarginsFromDimens(
                            left = R.dimen.sushi_spacing_micro
                        )
                        textsLinearLayout.setMarginsFromDimens(
                            left = R.dimen.sushi_spacing_micro,
                            right = R.dimen.sushi_spacing_macro
                        )
                        if (bookmarkIcon?.layoutParams != null) {
                            setLayoutGravity(Gravity.CENTER, bookmarkIcon)
                        }
                    } else {
                        linearLayout.setMarginsFromDimens(
                            left = R.dimen.dimen_0
                        )
                        textsLinearLayout.setMarginsFromDimens(
                            left = R.dimen.dimen_10,
                            right = R.dimen.sushi_spacing_macro
                        )
                        if (shareContainer?.layoutParams != null) {
                            setLayoutGravity(Gravity.CENTER, shareContainer)
                        }
                    }
                }

                cardView.setPaddingFromDimens(
                    R.dimen.sushi_spacing_base,
                    R.dimen.sushi_spacing_micro,
                    R.dimen.sushi_spacing_base,
                    R.dimen.sushi_spacing_base
                )
                cardView.setOnClickListener(RestaurantViewHolderClickListener(1))
            }

            val addedCardView = ZButton(itemView.context)
            addedCardView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            addedCardView.setButtonData(
                viewModel.menuItemData?.socialOnBoardingAnimation?.button
            )
            // The button's listener receives rootLinearLayout along with this holder.
            addedCardView.setOnClickListener(
                RestaurantViewModelClickListener(
                    this, 15, rootLinearLayout
                )
            )
            rootLinearLayout.addView(addedCardView)
            addedCardView.setPaddingFromDimens(
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_base
            )
            addedCardView.gravity = Gravity.CENTER
            setLayoutGravity(Gravity.END, addedCardView)

            val rootLayoutParams = rootLinearLayout.layoutParams as ViewGroup.LayoutParams
            if (rootLayoutParams is ConstraintLayout.LayoutParams) {
                rootLayoutParams.topToBottom = R.id.bottom_container
            }
            rootLinearLayout.layoutParams = rootLayoutParams

            // The layout is appended after the existing children of the base container.
            getBaseContainer().addView(rootLinearLayout)

            interactionListener?.showLikeShareAnimation(viewModel.menuItemData)

            // Both fields are cleared, as onHide also does, so a later bind sees no onboarding and
            // regroups the icons.
            viewModel.menuItemData?.socialOnBoardingAnimation = null
            viewModel.menuItemData?.toShowSocialOnBoardingAnimation = false
        } else {
            // With no onboarding to show, any earlier onboarding layout is removed and the icons
            // are put back.
            regroupSocialIcons(getBaseContainer().findViewWithTag("rootLinearLayout"))
        }
    }

    /**
     * Changes only the stepper's maximum; the stored item data and the current count are left as
     * they are.
     */
    fun updateMaxQuantity(payload: MenuItemMaxQuantityAllowedPayload) {
        dishStepper.setMaxCount(payload.maxQuantity)
    }

    /**
     * The quantity is written into the item data first, so later binds and showStepperShine read
     * the same count as the stepper; a null data object shows 0.
     */
    fun updateQuantity(menuItemPayload: MenuItemPayload) {
        viewModel.menuItemData?.count = menuItemPayload.qty
        dishStepper.setCount(viewModel.menuItemData?.count ?: 0, true)
    }

    fun updateShareState(isLoading: Boolean, isSuccess: Boolean) {
        if (isLoading) {
            setShareLoading(false)
        }
        // Enabled follows isSuccess on every call, so the button stays disabled until a call
        // passes true.
        shareButton?.isEnabled = isSuccess
    }

    /**
     * Starts a delayed transition on the base container: a 1200 ms fade when the onboarding layout
     * is added, or a 500 ms bounds change when the icons are regrouped.
     */
    fun beginIconsTransition(isTransitionsNeeded: Boolean) {
        val transition = TransitionSet()

        transition.addTransition(
            if (isTransitionsNeeded) Fade(Fade.IN) else androidx.transition.ChangeBounds()
        )
        transition.setDuration(if (isTransitionsNeeded) 1200L else 500L)

        // The children of iconsContainer are excluded from the transition.
        iconsContainer?.let {
            transition.excludeChildren(it, true)
        }

        TransitionManager.beginDelayedTransition(getBaseContainer(), transition)
    }

    /**
     * The new state is always stored; the icon is redrawn unless shouldUpdateUI is exactly false,
     * so a null value still redraws.
     */
    fun updateBookmarkState(menuItemFavPayload: MenuItemFavPayload) {
        viewModel.menuItemData?.bookmarkButtonToggleState = menuItemFavPayload.state
        if (menuItemFavPayload.shouldUpdateUI == false) return
        bookmarkIcon?.setToggleState(viewModel.menuItemData?.bookmarkButtonToggleState == ToggleState.STATE_MARKED, true)
    }

    /**
     * Sets the disabled text from the stepper data in grey colours, posts a runnable that runs
     * after layout, and draws a grey rounded bubble background using the sushi corner radius.
     */
    fun setupOutOfStockTag() {
        outOfStockTag?.setZTagDataWithVisibility(
            ZTagData.build(
                TagData(
                    tagText = viewModel.menuItemData?.stepper?.disabledText
                ),
                bgColorRes = R.color.sushi_grey_100,
                textColorRes = R.color.sushi_grey_700,
                borderColorRes = R.color.sushi_grey_200
            )
        )

        // ActionRunnable kind 1 shrinks this holder's out-of-stock tag text once it wraps.
        outOfStockTag?.post(
            ActionRunnable(
                this,
                1
            )
        )
        // The bubble uses the same grey 100 fill and grey 200 stroke as the tag data above.
        val cornerRadius = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_corner_radius)
        val fillColor = ResourceHelper.getColor(R.color.sushi_grey_100)
        val strokeColor = ResourceHelper.getColor(R.color.sushi_grey_200)

        outOfStockTag?.let {
            ViewUtils.setBubbleBackground(
                cornerRadius.toFloat(),
                fillColor,
                strokeColor,
                it
            )
        }
    }

    /**
     * Hides the shine first so a recycled row does not keep it, then starts it only for an enabled
     * stepper with count 0 whose item asks for shimmer and when "dish_add" glow is allowed.
     */
    fun showStepperShine() {
        val shine = dishStepper?.stepperV2?.shine
        shine?.visibility = View.GONE

        if (viewModel.menuItemData?.stepperEnabled == true &&
            viewModel.menuItemData?.count == 0
        ) {
            if (viewModel.menuItemData?.toShowShimmer == true && GlowAnimations.isGlowAllowed("dish_add")) {
                shimmerStartTime = System.currentTimeMillis()
                shimmerAnimator = GlowAnimations.startSlideAnimation(
                    shine,
                    GlowAnimations.repeatCount,
                    GlowAnimations.inactiveDelaySeconds,
                    "dish_add",
                    null
                )
            }
        }
    }

    /**
     * Called by the stepper listener after each add or remove: re-evaluates the stepper shine.
     */
    open fun onQuantityChanged() {
        showStepperShine()
    }

    /**
     * Starts or hides the shine, then configures the stepper through its builder. Finally it sets
     * the container width from whether the menu has any item with an image.
     */
    fun setupStepper() {
        showStepperShine()
        viewModel.menuItemData?.let {
            outOfStockTag?.visibility = if (it.outOfStock) View.VISIBLE else View.GONE
            dishStepper?.visibility = if (!it.outOfStock && viewModel.menuItemData?.stepper?.shouldHide == true) View.VISIBLE else View.GONE
        }

        // This branch sets the final stepper visibility, whatever the block above chose.
        if (viewModel.menuItemData?.stepper?.shouldHide == true) {
            dishStepper.visibility = View.GONE
        } else {
            dishStepper.visibility = View.VISIBLE

            // Membership items always use stepper type 0; other items use their own type, or 1
            // when none is set.
            val stepperType =
                if (viewModel.isMembershipItem()) 0 else (viewModel.menuItemData?.stepperType ?: 1)
            // A stepper that is not enabled, including a null flag, is built disabled and shows a
            // count of 0; for example, stepperEnabled false with count 3 shows a disabled stepper
            // at 0.
            val themeType = if (viewModel.menuItemData?.stepperEnabled != true) 1 else 0
            val count =
                if (themeType == 0) viewModel.menuItemData?.count ?: 0 else 0
            // With no maxQuantity, the limit is Int.MAX_VALUE, so the stepper is effectively
            // unbounded.
            val maxCount = viewModel.menuItemData?.maxQuantity ?: Int.MAX_VALUE

            ZStepper.Builder(dishStepper).let {
                it.stepperType = stepperType
                it.disabled = themeType == 1
                it.count = count
                it.maxCount = maxCount
                it.build()
            }
        }

        // The grid image width is used unless hasAnyItemWithImage is exactly false; a null value
        // also gets the fixed width.
        val width =
            if (viewModel.menuItemData?.hasAnyItemWithImage != false) MENU_GRID_IMAGE_WIDTH else ViewGroup.LayoutParams.WRAP_CONTENT

        // Only touch the layout params when the width differs.
        if (dishStepperContainer?.width != width) {
            dishStepperContainer?.layoutParams?.width = width
        }

        dishStepperContainer?.gravity = Gravity.CENTER
    }

    /**
     * Shows the given text in grey at size 22; with null, shows the "select" string for box combos
     * or the "customizable" string otherwise, and always makes the view visible.
     */
    fun setCustomisationText(customizationText: TextData?) {
        if (customizationText != null) {
            setTextData(
                customisationText, ZTextData.create(
                    textSize = 22,
                    textData = customizationText, color = R.color.sushi_grey_400
                )
            )
        } else {
            val resId =
                if (viewModel.menuItemData?.isBoxCombo == true) R.string.menu_item_select else R.string.menu_item_customizable
            customisationText?.text = ResourceHelper.getString(resId)
            customisationText?.setTextColor(ResourceHelper.getColor(R.color.sushi_grey_400))
        }
        customisationText?.visibility = View.VISIBLE
    }

    /**
     * Hides the whole previous-rating block when there is no previous rating data; otherwise it
     * styles the background, binds the rating item and sets the rating text.
     */
    fun setupPreviousRating() {
        if (viewModel.menuItemData?.previousRatingData == null) {
            previousRatingLayout?.visibility = View.GONE
            return
        }

        previousRatingLayout?.visibility = View.VISIBLE

        // Background and padding are set only when bgColor is present; otherwise the layout keeps
        // whatever background and padding it had.
        viewModel.menuItemData?.previousRatingData?.bgColor?.let { bgColor ->
            val colorNew = previousRatingLayout?.context?.let { context ->
                resolveColorData(context, bgColor)
            } ?: ResourceHelper.getColor(R.color.sushi_white)
            // The stroke uses ratingFillColor, or white when that colour does not resolve; with no
            // fill colour at all, it uses yellow 200.
            val strokeColor = if (viewModel.menuItemData
                    ?.previousRatingData?.ratingFillColor != null) {
                previousRatingLayout?.context?.let { context ->
                    resolveColorData(context, viewModel.menuItemData?.previousRatingData?.ratingFillColor)
                } ?: ResourceHelper.getColor(R.color.sushi_white)
            } else {
                ResourceHelper.getColor(R.color.sushi_yellow_200)
            }

            val padding = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)

            previousRatingLayout?.setPadding(
                padding,
                padding,
                padding,
                padding
            )
            previousRatingLayout?.let { view ->
                setStrokedRectBackground(
                    view,
                    colorNew,
                    view.context.resources.getDimension(R.dimen.sushi_spacing_micro),
                    strokeColor,
                    view.context.resources.getDimensionPixelOffset(R.dimen.dimen_point_five)
                )
            }
        }

        previousRatingItem?.apply {
            val rating = viewModel.menuItemData?.previousRatingData?.rating
            // The rating item shows only for a positive previous rating; solo_star makes a star,
            // and any other type makes a bar whose text is the rating in ratingText's colour, or
            // yellow 900 by default.
            if (rating != null && rating > 0) {
                visibility = View.VISIBLE
                val itemType = viewModel.menuItemData?.previousRatingData?.ratingType
                val ratingItemData = when (itemType) {
                    RATING_SNIPPET_ITEM_TYPE.solo_star.name -> {

                        val dataId = RATING_SNIPPET_ITEM_TYPE.solo_star.name
                        val starRating = StarRatingData()
                        starRating.run {
                            value = viewModel.menuItemData?.previousRatingData?.rating
                            tagText = TextData(viewModel.menuItemData?.previousRatingData?.rating?.toString())
                        }
                        RatingSnippetItemData(
                            ratingType = dataId,
                            ratingData = ZStarRatingData(starRating)
                        )
                    }

                    else -> {
                        val dataId = RATING_SNIPPET_ITEM_TYPE.bar.name
                        val barRating = BarRatingData()
                        barRating.run {
                            value = viewModel.menuItemData?.previousRatingData?.rating ?: 0.0
                            tagColorData = viewModel.menuItemData?.previousRatingData?.ratingFillColor
                                ?: ColorData(
                                    type = "yellow",
                                    tint = "500"
                                )
                            tagText = TextData(
                                viewModel.menuItemData?.previousRatingData?.rating?.toString(),
                                viewModel.menuItemData?.previousRatingData?.ratingText?.color ?: ColorData(
                                    type = "yellow",
                                    tint = "900"
                                )
                            )
                        }
                        RatingSnippetItemData(
                            ratingType = dataId,
                            ratingData = barRating
                        )
                    }
                }

                setRatingSnippetItem(ratingItemData)
            } else {
                visibility = View.GONE
            }
        }

        // The rating text is set even when the rating item is hidden because the rating is 0 or
        // missing.
        setTextData(
            previousRatingText, ZTextData.create(
                textSize = 22,
                textData = viewModel.menuItemData?.previousRatingData?.ratingText,
                color = R.color.sushi_yellow_900
            )
        )
    }

    /**
     * Sets a fixed type and size on the name, then either plain texts or search-highlighted texts,
     * depending on whether the item has any bold-word entries.
     */
    fun setNameTexts() {
        dishNameText?.setTextViewType(34)
        dishNameText?.setTextSize(0, TITLE_TEXT_SIZE)
        val boldWordsMap = viewModel.menuItemData?.boldWordsName

        // With no bold-word map, the name and sub-restaurant are set plain and the pending flag
        // stays true, so the description can still be highlighted.
        if (boldWordsMap.isNullOrEmpty()) {
            dishNameText?.apply {
                setTextOrHide(
                    this, viewModel.menuItemData?.name
                )
            }
            subRestaurantText?.apply {
                setTextOrHide(
                    this,
                    viewModel.menuItemData?.subRes
                )
            }
        } else {

            // The whole name is coloured grey 700 with matches in grey 900; when nothing matched,
            // the plain name is used, without the grey 700 span.
            val nameResult = highlightSearchMatches(
                inputText = viewModel.menuItemData?.name,
                matchColorResId = R.color.sushi_grey_900,
                backgroundColorResId = R.color.sushi_grey_700
            )

            dishNameText?.apply {
                setTextOrHide(
                    this,
                    if (nameResult?.second == true) nameResult.first else viewModel.menuItemData?.name
                )
            }

            // This runs after the name, so when the name matched, the flag is already false and
            // the sub-restaurant comes back unhighlighted.
            subRestaurantText?.apply {
                val subRestaurant = highlightSearchMatches(
                    inputText = viewModel.menuItemData?.subRes,
                    matchColorResId = R.color.sushi_grey_500,
                    backgroundColorResId = null
                )
                setTextOrHide(
                    this,
                    subRestaurant?.first
                )
            }
        }
    }

    /**
     * The original price comes from the helper at size 13 in grey 700, the final price is set
     * through setTextOrHide, and the discount tag at size 42 in blue 500.
     */
    fun setPriceTexts() {
        originalPriceText?.let {
            it.setTextData(ZTextData.create(
                    textSize = 13,
                    text = MenuCartUIHelper.getOriginalPriceData(viewModel.menuItemData),
                    color = R.color.sushi_grey_700
                )
            )
        }

        finalPriceText?.setTextViewType(33)
        finalPriceText?.let {
            setTextOrHide(
                it,
                MenuCartUIHelper.getFinalPriceText(viewModel.menuItemData)
            )
        }
        discountText?.let {
            setTextData(
                it, ZTextData.create(
                    textSize = 42,
                    textData = viewModel.menuItemData?.discountTag,
                    color = R.color.sushi_blue_500
                )
            )
        }
    }

    /**
     * Rebuilds a row of grey tag texts separated by "|" views; a null container does nothing, and
     * a null or empty list hides the container.
     */
    fun setTagSlugs(secondaryTags: List<TagData>?, flowLayout: FlowLayout?) {
        flowLayout ?: return
        flowLayout.removeAllViews()
        flowLayout.visibility = View.VISIBLE
        val hasTags = !secondaryTags.isNullOrEmpty()

        if (hasTags) {
            secondaryTags?.forEachIndexed { index, tag ->
                flowLayout.addView(ZTextView(itemView.context).apply {
                    setTextData(
                        this, ZTextData.create(
                            textSize = 22,
                            textData = tag.tagText,
                            color = R.color.sushi_grey_800
                        )
                    )
                })

                // A separator is added only between tags, not after the last one; three tags give
                // five views: tag, |, tag, |, tag.
                if (index < secondaryTags.size - 1) {
                    val separatorView = ZTextView(itemView.context)
                    setTextData(
                        separatorView, ZTextData.create(
                            textSize = 12,
                            text = "|",
                            color = R.color.sushi_grey_300
                        )
                    )
                    flowLayout.addView(separatorView)
                    separatorView.setMarginsFromDimens(
                        left = R.dimen.sushi_spacing_micro,
                        right = R.dimen.sushi_spacing_micro
                    )
                }
            }
        }

        if (!hasTags) {
            flowLayout.visibility = View.GONE
        }
    }

    /**
     * The share container shows only when share data exists; the icon comes from the ON state's
     * icon, and the click listener is set again on every bind.
     */
    fun setupShareButton() {
        val shareSocialButtonData = viewModel.menuItemData?.shareSocialButtonData
        if (shareSocialButtonData != null) {
            shareContainer?.visibility = View.VISIBLE
            setIconData(
                shareButton, ZIconData.create(shareSocialButtonData.buttonConfig
                    ?.buttonStateON?.icon), View.GONE
            )

            MenuCartHelper.setClickListener(
                shareContainer,
                MenuItemShareClickListener(this)
            )
        } else {
            shareContainer?.visibility = View.GONE
        }
    }

    /**
     * The progress bar and the share icon are shown one at a time: loading shows the progress bar,
     * otherwise the icon.
     */
    fun setShareLoading(isLoading: Boolean) {
        shareProgress?.visibility = if (isLoading) View.VISIBLE else View.GONE
        shareButton?.visibility = if (isLoading) View.GONE else View.VISIBLE
    }

    /**
     * Callbacks to the code that hosts the list. This class calls onMenuItemEnteredToViewPort,
     * onMenuItemExitedFromViewPort, shouldShowMoreCountView and showLikeShareAnimation itself.
     */
    interface MenuItemInteractionListener {
        fun addItem(menuItemData: MenuItemData?, orderItem: OrderItem?, position: Int, source: String)

        fun onBottomButtonClicked(menuItemData: MenuItemData?, actionItemData: ActionItemData?)

        fun onFavoriteButtonClicked(menuItemData: MenuItemData?, position: Int, socialButtonData: SocialButtonData?)

        fun onItemViewed(menuItemData: MenuItemData?)

        fun onMaxQuantityReached(message: String?)

        fun onMenuItemClicked(menuItemData: MenuItemData?, position: Int)

        fun onMenuItemDescClicked(menuItemData: MenuItemData?)

        fun onMenuItemDescriptionExpanded(menuItemData: MenuItemData?)

        fun onMenuItemEnteredToViewPort(menuItemData: MenuItemData?)

        fun onMenuItemExitedFromViewPort(menuItemData: MenuItemData?)

        fun onShareButtonClicked(itemId: String, position: Int, socialButtonData: SocialButtonData?)

        fun removeItem(menuItemData: MenuItemData?, position: Int, source: String?)

        fun shouldShowItemDetails(menuItemData: MenuItemData): Boolean

        fun shouldShowMoreCountView(): Boolean

        fun showLikeShareAnimation(menuItemData: MenuItemData?)
    }

    /**
     * These values are read from ResourceHelper once, when the companion object is first
     * initialised, and are shared by all holders.
     */
    companion object {
        @JvmField
        val MENU_GRID_IMAGE_WIDTH = ResourceHelper.getDimensionPixelOffset(R.dimen.v17_menu_grid_item_image_width)
        private val PICO_SPACING = ResourceHelper.getDimensionPixelOffset(
            R.dimen.sushi_spacing_pico
        )
        private val MICRO_SPACING = ResourceHelper.getDimensionPixelOffset(
            R.dimen.sushi_spacing_micro
        )
        private val SPACING_16 = ResourceHelper.getDimensionPixelOffset(
            R.dimen.dimen_16
        )
        private val TITLE_TEXT_SIZE =
            ResourceHelper.getDimensionPixelOffset(R.dimen.type23_title_size).toFloat()

        /**
         * Loads the image and shows the view when the URL is non-empty and the view exists; a null
         * or empty URL hides the view.
         */
        fun setImageOrHide(holder: MenuItemViewHolder, view: ImageView?, imageUrl: String?) {
            if (!TextUtils.isEmpty(imageUrl) && view != null) {
                ZImageLoader.load(view, null, imageUrl)
                view.visibility = View.VISIBLE
            } else {
                view?.visibility = View.GONE
            }
        }
    }
}
