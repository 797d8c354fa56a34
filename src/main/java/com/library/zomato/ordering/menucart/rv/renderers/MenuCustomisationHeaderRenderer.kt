/*
 * Binds the header row at the top of a menu item customisation sheet inside a RecyclerView-style
 * list. createViewHolder inflates the header layout and hands each holder the shared interaction,
 * and bindView then fills it section by section: title and subtitle colours, dietary icon and
 * label, dish tag, rating snippet, favourite and share buttons, restaurant card, additional info
 * button, extra info views and secondary tags. Most sections hide their views when the matching
 * data is missing. The holder's additionalInfoViews list and flexboxLayout field are rebuilt on
 * every bind and then passed to bindAdditionalInfo. rebindView handles partial updates and only
 * reacts to a SharePayload, which restores the share button after a share request.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.application.zomato.bookmarks.views.snippets.viewholders.ClickActionListener
import com.application.zomato.activities.ClickDispatchListener
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent
import com.library.zomato.ordering.common.OrderPrefsHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.rv.data.SharePayload
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.library.zomato.ordering.menucart.rv.viewholders.HeaderFavToggleListener
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCustomisationHeaderViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.SocialButtonClickListener
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.isNullOrEmpty
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.BarRatingData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.StarRatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.ZStarRatingData
import com.zomato.ui.atomiclib.data.button.ButtonAlignment
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RATING_SNIPPET_ITEM_TYPE
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.isNonZero
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setImageHeightByAspect
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setPaddingFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.setTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.buildTextStyle
import com.zomato.ui.lib.organisms.snippets.helper.SnippetTagHelper

/**
 * Renderer for MenuCustomisationHeaderData items; the single interaction passed in is shared by
 * every view holder this renderer creates.
 */
class MenuCustomisationHeaderRenderer(val interaction: MenuCustomisationHeaderViewHolder.HeaderInteraction) :
    ScalableViewRenderer<MenuCustomisationHeaderData, MenuCustomisationHeaderViewHolder>(MenuCustomisationHeaderData::class.java) {

    /**
     * Inflates with attachToRoot set to false, leaving it to the list to attach the row to its
     * parent.
     */
    override fun createViewHolder(parent: ViewGroup): MenuCustomisationHeaderViewHolder {
        return MenuCustomisationHeaderViewHolder(
            itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_menu_customisation_header, parent, false),
            interaction = interaction
        )
    }

    override fun bindView(
        data: MenuCustomisationHeaderData,
        holder: MenuCustomisationHeaderViewHolder?,
    ) {
        // The base renderer binds first, and the header-specific fields below are filled after it.
        super.bindView(data, holder)

        holder?.apply {

            // Colour overrides for the sheet come from the customisation helper data; when there
            // is none, the else branch applies the default colours.
            val colorConfig =
                data.customizationHelperData?.customisationBottomSheetColorConfig
            if (colorConfig != null) {
                // Two fallbacks lead to sushi_black: ResourceHelper having no context, or the
                // configured title colour failing to resolve.
                title.setTextColor(
                    ResourceHelper.context?.let {
                        it.resolveColorData(colorConfig.headerColorConfig?.titleTextColor)
                            ?: ResourceHelper.getColor(R.color.sushi_black)
                    } ?: ResourceHelper.getColor(R.color.sushi_black)
                )
                // Same fallback chain as the title, but the default is sushi_grey_700.
                subtitle.setTextColor(
                    ResourceHelper.context?.let {
                        it.resolveColorData(colorConfig.headerColorConfig?.subtitleTextColor)
                            ?: ResourceHelper.getColor(R.color.sushi_grey_700)
                    } ?: ResourceHelper.getColor(R.color.sushi_grey_700)
                )
            } else {
                // Resetting the defaults here means a recycled holder does not keep colours from
                // an earlier item that had a colour config.
                title.setTextColor(ResourceHelper.getColor(R.color.sushi_black))
                subtitle.setTextColor(ResourceHelper.getColor(R.color.sushi_grey_700))
            }


            // A 16dp dimension converted to pixels, used as both the width and the height of the
            // square veg/non-veg icon.
            val iconImageSize = getDimenPixels(R.dimen.dimen_16, itemView.context)
            // When the dietary tag is turned off, both the icon and its text label are hidden in
            // the else branch.
            if (data.shouldShowDietaryTag) {
                // Only the first entry of leftImages is used; a null or empty list leaves tagData
                // null, and the icon is then bound with a null image.
                val leftImageData = data.leftImages?.firstOrNull()
                val tagData = leftImageData?.tagData
                val shouldAppendTextWithSlugImage =
                    leftImageData?.shouldAppendTextWithSlugImage ?: false
                // With shouldAppendTextWithSlugImage, the tag's text and colours go into the icon
                // itself and get a rounded background, so the separate dietaryTag label is hidden
                // further down.
                if (shouldAppendTextWithSlugImage) {
                    // A new TagData is filled with the image, text, border, colours and size of
                    // the first left image's tag, so the icon shows the full tag rather than only
                    // its image.
                    val newTag = TagData(
                        image = tagData?.image
                    ).apply {
                        tagText = tagData?.tagText
                        borderColor = tagData?.borderColor
                        tagColor = tagData?.tagColor
                        tagColorData = tagData?.tagColorData
                        tagSize = tagData?.tagSize
                    }
                    // The icon corners use the pico spacing dimension, while the background drawn
                    // just below uses the larger micro radius.
                    vegNonVegIcon?.bindTag(
                        tagData = newTag,
                        width = iconImageSize,
                        height = iconImageSize,
                        cornerRadius = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                    )
                    // Background colour comes from the tag's tagColorData, and falls back to white
                    // when that does not resolve.
                    val bgColor = vegNonVegIcon.context.resolveColorData(newTag.tagColorData)
                        ?: ContextCompat.getColor(vegNonVegIcon.context, R.color.sushi_white)
                    setSolidBackgroundWithRadius(
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                            .toFloat(), bgColor, vegNonVegIcon
                    )
                } else {
                    // Image-only path: only the image is carried over, and the background is
                    // cleared so a rounded background from a previously bound item does not stay.
                    vegNonVegIcon.bindTag(
                        TagData(image = tagData?.image),
                        width = iconImageSize,
                        height = iconImageSize
                    )
                    vegNonVegIcon.background = null
                }
                val vegNonVegLabelText = tagData?.tagText?.text
                // The label is hidden when there is no tag, when its text is null or empty, or
                // when the text is already drawn inside the icon tag.
                when {
                    tagData == null ||
                            vegNonVegLabelText.isNullOrEmpty() ||
                            shouldAppendTextWithSlugImage -> {
                        dietaryTag.visibility = View.GONE
                    }
                    else -> {
                        // The label tag carries the text and colours but no image, because the
                        // image is shown by vegNonVegIcon.
                        val newTag = TagData(
                            tagText = tagData.tagText,
                            tagColorData = tagData.tagColorData,
                            borderColor = tagData.borderColor,
                            tagColor = tagData.tagColor,
                            tagSize = tagData.tagSize
                        )
                        // Applies the medium/050 font only when the tag text has no font of its
                        // own; a font sent with the data is kept.
                        newTag.tagText?.font = newTag.tagText?.font ?: TextSizeData("medium", "050")
                        dietaryTag.applyTagStyle(newTag)
                        // Text size is set in raw pixels from the font's resolved style, then
                        // padding is micro on the left and right and nano on the top and bottom.
                        newTag.tagText?.font?.let { font ->
                            val style = font.buildTextStyle()
                            val resources = itemView.context.resources
                            dietaryTag.setTextSize(
                                TypedValue.COMPLEX_UNIT_PX,
                                ZTextView.resolveDimensionPixelOffset(style, resources).toFloat()
                            )
                            dietaryTag.setPadding(
                                getDimenPixels(R.dimen.sushi_spacing_micro, itemView.context),
                                getDimenPixels(R.dimen.sushi_spacing_nano, itemView.context),
                                getDimenPixels(R.dimen.sushi_spacing_micro, itemView.context),
                                getDimenPixels(R.dimen.sushi_spacing_nano, itemView.context)
                            )
                        }
                    }
                }
            }else{
                vegNonVegIcon.visibility = View.GONE
                dietaryTag.visibility = View.GONE
            }
            // The title size is fixed to type23_title_size whatever the data carries.
            title.text = data.title
            title.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                ResourceHelper.getDimensionPixelOffset(R.dimen.type23_title_size).toFloat()
            )

            // Unlike the dietary label, the dish tag always gets the medium/050 font, which
            // overwrites any font already set on the item's own tag text.
            data.tagData?.let { tagData ->
                tagData.tagText?.font = TextSizeData("medium", "050")
                dishTag.applyTagStyle(tagData)
                tagData.tagText?.font?.let { font ->
                    val style = font.buildTextStyle()
                    val resources = itemView.context.resources
                    dishTag.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        ZTextView.resolveDimensionPixelOffset(style, resources).toFloat()
                    )
                    dishTag.setPadding(
                        getDimenPixels(R.dimen.sushi_spacing_micro, itemView.context),
                        getDimenPixels(R.dimen.sushi_spacing_nano, itemView.context),
                        getDimenPixels(R.dimen.sushi_spacing_micro, itemView.context),
                        getDimenPixels(R.dimen.sushi_spacing_nano, itemView.context)
                    )
                }
                // The prefix icon colour is preferred; the suffix icon colour is used only when
                // there is no prefix colour, and white is the default when neither resolves.
                val compoundDrawableColor =
                    tagData.tagText?.prefixIcon?.color ?: tagData.tagText?.suffixIcon?.color

                dishTag.setCompoundDrawableColor(
                    dishTag.context.resolveColorData(
                        compoundDrawableColor
                    ) ?: ContextCompat.getColor(dishTag.context, R.color.sushi_white)
                )

            } ?: run {
                // With no dish tag data the tag view is hidden.
                dishTag.visibility = View.GONE
            }

            //rating
            data.rating?.let { rating ->
                rating.totalRatings?.trim()?.split("\\s".toRegex())?.forEach { it.toIntOrNull() }

                // The rating is shown only when totalRatings is non-null and value passes
                // isNonZero; otherwise the view is hidden.
                val userRatings = dishRating
                if (rating.totalRatings != null && rating.value.isNonZero()) {
                    userRatings.visibility = View.VISIBLE
                    // rating.type picks the snippet. For example, type "solo_star" with
                    // totalRatings "120 ratings" gives a star snippet whose tag text is the
                    // value's toString and whose subtitle is "120 ratings".
                    val ratingSnippetItemData = when (rating.type) {
                        // For tag_v2 the helper builds the snippet from the value alone, and every
                        // other argument is null.
                        RATING_SNIPPET_ITEM_TYPE.tag_v2.name -> MenuCartUIHelper.createRatingSnippet(
                            rating.value,
                            null,
                            null,
                            null,
                            null
                        )

                        RATING_SNIPPET_ITEM_TYPE.solo_star.name -> {

                            val starRatingData = StarRatingData().apply {
                                this.value = rating.value
                                this.tagText =
                                    TextData(rating.value.toString())
                                this.subtitle = TextData(rating.totalRatings)
                            }

                            RatingSnippetItemData(
                                ratingType = RATING_SNIPPET_ITEM_TYPE.solo_star.name,
                                ratingData = ZStarRatingData(starRatingData)
                            )
                        }

                        else -> {
                            // Any other type, including null, falls back to a bar snippet. Its
                            // fill, container background and border default to yellow shades 500,
                            // 100 and 300 when the rating gives no colours.
                            RatingSnippetItemData(
                                ratingType = RATING_SNIPPET_ITEM_TYPE.bar.name,
                                ratingData = BarRatingData().apply {
                                    this.value = rating.value
                                    this.tagText =
                                        TextData(rating.totalRatings)
                                    this.tagColorData = rating.ratingFillColor
                                        ?: ColorData("yellow", "500")
                                    this.containerBackgroundColor= rating.containerBgColor ?: ColorData("yellow", "100")
                                    this.containerBorderColor = rating.containerBorderColor ?: ColorData("yellow", "300")
                                }
                            )
                        }

                    }
                    userRatings.setRatingSnippetItem(ratingSnippetItemData)
                } else {
                    userRatings.visibility = View.GONE
                }
            } ?: run { dishRating.visibility = View.GONE }
            // The "read more" string is the tail text, which applyTruncation can use when the
            // subtitle is cut short.
            subtitle.tailText = (
                ResourceHelper.getString(
                    R.string.small_read_more
                )
            )
            subtitle.truncate = data.truncate
            // The tail colour follows the configured title colour rather than the subtitle colour,
            // and is black when no config or context is available.
            val colorTruncateText = data.customizationHelperData?.customisationBottomSheetColorConfig
                ?.headerColorConfig?.titleTextColor?.let {
                    ResourceHelper.context?.let { it1 -> it1.resolveColorData(it) }
                } ?: ResourceHelper.getColor(R.color.sushi_black)
            subtitle.tailColor = colorTruncateText
            // The subtitle click goes through ClickActionListener together with this holder, the
            // item data and the fixed number 25.
            subtitle.setOnClickListener ( ClickActionListener(this, 25, data))
            // The subtitle is shown only for non-blank subtitle1 text; data.truncate decides
            // whether it is truncated or set in full.
            data.subtitle1
                ?.takeIf { it.isNotBlank() }
                ?.let { text ->
                    subtitle.visibility = View.VISIBLE
                    if (data.truncate) {
                        subtitle.applyTruncation(text)
                    } else {
                        subtitle.text = text
                    }
                }
                ?: run { subtitle.visibility = View.GONE }

            // bookmarkIcon is the favourite toggle button.
            val buttonView = bookmarkIcon
            // The animation config read from OrderPrefsHelper is written onto the item's own
            // buttonConfig before binding. A missing buttonConfig skips setData, but the
            // visibility check below still applies.
            data.favButton?.apply {
                buttonConfig?.apply {
                    animationData = OrderPrefsHelper.getBookmarkAnimationConfig()?.animationData
                }?.apply {
                   buttonView.setData(this)
                }
            }

            // The click listener is attached whether or not the button ends up visible.
            MenuCartHelper.setClickListener(buttonView, HeaderFavToggleListener(data, this))
            // A null showOnCustomizationSheet counts as visible; only an explicit false hides the
            // button on this sheet.
            if (data.favButton != null &&
                data.favButton?.visibilityConfig?.showOnCustomizationSheet != false
            ) {
                // The button's state is synced from data.state without animation, so binding or
                // rebinding does not play the toggle animation.
                buttonView.updateState(data.state == ToggleState.STATE_MARKED, isAnimationEnabled = false)
                buttonView.visibility = View.VISIBLE
            } else {
                buttonView.visibility = View.GONE
            }

            // share
            data.shareButton?.let { shareButtonData ->
                shareButton.setIconDataWithFallback(shareButtonData.buttonConfig?.buttonStateON?.icon)
                // The click listener goes on shareContainer rather than on the icon, so the whole
                // container is tappable.
                MenuCartHelper.setClickListener(
                    shareContainer,
                    SocialButtonClickListener(viewHolder = this, socialData = shareButtonData)
                )
            }

            // Showing the share container needs an icon in the ON state; share data with no such
            // icon keeps the container hidden even though its listener was attached above.
            if (data.shareButton?.buttonConfig?.buttonStateON?.icon != null &&
                data.shareButton?.visibilityConfig?.showOnCustomizationSheet != false) {
               shareContainer.visibility = View.VISIBLE
            }
            else {
               shareContainer.visibility = View.GONE
            }

            // res info
            if (data.resCardData != null) {
                // The restaurant card section is shown only when resCardData is present; its
                // title, rating and timer tag are bound from that data.
                headerLayout.visibility = View.VISIBLE
                data.resCardData?.apply {
                    resTitle.setTextDataWithDefaults(
                        title
                    )

                    // The restaurant rating is shown only for a non-empty ratingSnippetData list
                    // and is bound with a null first argument.
                    ratingSnippetData
                        ?.takeIf {it.isNotEmpty() }
                        ?.let {
                        resRating?.visibility = View.VISIBLE
                        resRating?.bindRatingData(null, it)
                        } ?:  run { resRating?.visibility = View.GONE }

                    // Missing tag or border colours on the item's own bottomTrailingTag are filled
                    // with grey 100, and the result is bound to timerTag. With no trailing tag,
                    // the timer tag is hidden.
                    bottomTrailingTag?.apply {
                        tagColorData = tagColorData ?: ColorData("grey", "100")
                        borderColor = borderColor ?: ColorData("grey", "100")
                    }?.let {
                        timerTag?.apply {
                            setTagData(it)
                            // The tag image height is set from its aspect ratio, with a ratio
                            // argument of 1 and dimen_13 as the size dimension.
                            setImageHeightByAspect(
                                image,
                                it.image,
                                1f,
                                R.dimen.dimen_13
                            )
                            // applyTextStyle is given the fixed text type 32.
                            applyTextStyle(32)
                            visibility = View.VISIBLE
                        }
                    } ?: run { timerTag?.visibility = View.GONE }
                }
            }
            else {
                // With no restaurant card data the whole header layout is hidden.
                headerLayout.visibility = View.GONE
            }

            // additional info
            if (data.additionalInfoData?.buttonData != null && additionalInfoContainer.childCount > 0) {
                // Keep the info button already added at index 0 and bind it to this item
                additionalInfoContainer.removeViews(1,additionalInfoContainer.childCount-1)
                // On this path only a ZButton already at index 0 is rebound; when child 0 is some
                // other view, the cast gives null and nothing is bound.
                data.additionalInfoData?.buttonData?.let { buttonData ->
                    (additionalInfoContainer.getChildAt(0) as? ZButton)?.let { infoButton ->
                        infoButton.setButtonData(buttonData, R.dimen.dimen_0)
                        bindAdditionalInfoButton(data, infoButton)
                        (infoButton.layoutParams as? LinearLayout.LayoutParams)?.gravity = when (buttonData.buttonAlignment) {
                            // Button alignment maps to gravity: LEFT gives START, RIGHT gives END,
                            // and anything else, including null, centres the button.
                            ButtonAlignment.LEFT -> Gravity.START
                            ButtonAlignment.RIGHT -> Gravity.END
                            else -> Gravity.CENTER
                        }
                        // The fixed number 4 goes to ClickDispatchListener along with the item
                        // data, this holder and the button.
                        infoButton.setOnClickListener (ClickDispatchListener(data, 4, this, infoButton))
                    }
                }
            } else {
                // This branch runs when there is no button data, which leaves the container empty,
                // or when the container has no children yet, in which case a new button is built.
                additionalInfoContainer.removeAllViews()
                data.additionalInfoData?.buttonData?.let {
                    val infoButton = ZButton(itemView.context)
                    val infoLayoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT

                    )
                    infoButton.setButtonData(it, R.dimen.dimen_0)
                    // Padding is set from micro spacing on the top, right and bottom only; the
                    // left side keeps the helper's default.
                    infoButton.setPaddingFromDimensWithDefaults(
                        top = R.dimen.sushi_spacing_micro,
                        right = R.dimen.sushi_spacing_micro,
                        bottom = R.dimen.sushi_spacing_micro
                    )
                    bindAdditionalInfoButton(data, infoButton)
                    // Same alignment mapping as the reuse path, so a button built here and one
                    // reused later line up the same way.
                    infoLayoutParams.gravity = when (it.buttonAlignment) {
                        ButtonAlignment.LEFT -> Gravity.START
                        ButtonAlignment.RIGHT -> Gravity.END
                        else -> Gravity.CENTER
                    }

                    infoButton.layoutParams = infoLayoutParams

                    infoButton.setOnClickListener (ClickDispatchListener(data, 4, this, infoButton))

                    // The new button becomes child 0, which is the child the reuse branch above
                    // picks up on the next bind.
                    additionalInfoContainer.addView(infoButton)
                }
            }

            // additionalInfoViews is rebuilt on every bind in a fixed order: allergen text, then
            // the tag flexbox, then calorific text. It is passed to bindAdditionalInfo at the end.
            additionalInfoViews.clear()
            // Allergen text is added only when its text is not null or empty, styled as ZTextData
            // type 22 in grey 600.
            data.additionalInfoData?.allergenInfo?.text?.takeIf { !it.isNullOrEmpty() }?.let {
               additionalInfoViews.add(
                    ZTextView(itemView.context).apply {
                           setMarkdownTextDataWithDefaults(
                               ZTextData.create(
                                   22,
                                   data.additionalInfoData?.allergenInfo,
                                   colorRes = R.color.sushi_grey_600
                               )
                           )
                           setPaddingFromDimensWithDefaults(top = R.dimen.sushi_spacing_micro, bottom = R.dimen.sushi_spacing_micro)
                       }
               )
            }

            // With no additional tags, the flexbox the holder currently refers to is hidden and no
            // flexbox is added to additionalInfoViews.
            if (data.additionalTagsList.isNullOrEmpty()) {
                flexboxLayout?.visibility = View.GONE
            } else {

                // A new FlexboxLayout is created on every bind and stored in the holder's
                // flexboxLayout field, replacing the previous reference.
                val tagsLayout = FlexboxLayout(itemView.context).apply{
                    flexDirection = FlexDirection.ROW
                    flexWrap = FlexWrap.WRAP
                    justifyContent = JustifyContent.FLEX_START
                    setPaddingFromDimensWithDefaults(top = R.dimen.sushi_spacing_micro , bottom = R.dimen.sushi_spacing_micro)
                }
                flexboxLayout = tagsLayout
                val additionalTags = data.additionalTagsList
                // additionalTags is read from data a second time, so this check repeats the one
                // above before the list is used.
                if (!additionalTags.isNullOrEmpty()) {
                    tagsLayout.apply {
                        visibility = View.VISIBLE
                        removeAllViews()
                        // Tags are laid out two per line at content width, with micro spacing on
                        // the sides, base spacing above and below, and FIT_CENTER images.
                        SnippetTagHelper.populateTags(
                            flexboxLayout = this,
                            tagDataList = additionalTags!!,
                            itemsPerLine = 2,
                            loopMode = false,
                            useContentWidth = true,
                            tagsLayoutConfig = LayoutConfigData (
                                tagItemLeftSpacing = R.dimen.sushi_spacing_micro,
                                tagItemRightSpacing = R.dimen.sushi_spacing_micro,
                                tagItemTopSpacing = R.dimen.sushi_spacing_base,
                                tagItemBottomSpacing = R.dimen.sushi_spacing_base
                            ),
                            scaleType = ImageView.ScaleType.FIT_CENTER
                        )
                        // The flexbox is added after any allergen text, which keeps the section
                        // order set out above.
                        additionalInfoViews.add(this)
                    }

                }
            }

            // Calorific text is added last, using ZTextData type 32 and the same grey and padding
            // as the allergen text.
            data.additionalInfoData?.calorificText?.text?.takeIf { !it.isNullOrEmpty() }?.let {
                additionalInfoViews.add(
                  ZTextView(itemView.context).apply {
                        setMarkdownTextDataWithDefaults(
                            ZTextData.create(
                                32,
                                data.additionalInfoData?.calorificText,
                                colorRes = R.color.sushi_grey_600
                            )
                        )
                        setPaddingFromDimensWithDefaults(top = R.dimen.sushi_spacing_micro, bottom = R.dimen.sushi_spacing_micro)
                     }
                )
            }
          // The flag passed along tells bindAdditionalInfo whether an info button is present,
          // while the views collected above are read from the holder.
          bindAdditionalInfo(data,data.additionalInfoData?.buttonData != null)
            val tag = secondaryInfoTagView
            // Secondary tags are set up from secondaryInfoDataList by MenuCartUIHelper.
            MenuCartUIHelper.setupSecondaryTag(tag, data.secondaryInfoDataList)
        }
    }

    /**
     * Partial rebind that looks only at the first payload; any payload other than a SharePayload
     * gets nothing beyond the base rebind.
     */
    override fun rebindView(
        data: MenuCustomisationHeaderData,
        holder: MenuCustomisationHeaderViewHolder?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(data, holder, payloads)

        (getItemAt(0, payloads) as? SharePayload)?.apply {
            holder?.apply {
                // hideProgress swaps the share progress indicator back to the share button, and
                // leaves both views unchanged when it is false.
                if (hideProgress) {
                    shareProgress.visibility = View.GONE
                    shareButton.visibility = View.VISIBLE
                }
                // The enabled state is applied on every SharePayload, whether or not the progress
                // indicator was hidden.
                shareButton.isEnabled = shareEnable
            }
        }
    }

}
