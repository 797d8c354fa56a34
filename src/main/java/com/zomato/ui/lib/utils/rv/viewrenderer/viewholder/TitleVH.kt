/*
 * Binds a TitleRvData item into a list row made of a title, subtitle, optional images, vertical
 * subtitles, bottom tags and a right-hand button. onViewInflated must run first, because it looks
 * up the lateinit views and attaches the click listeners and the fade used for the button. setData
 * then styles every view from the item and takes the hide-button observer off the previous item's
 * LiveData. onShow and onHide attach and detach the same observer as the row appears and
 * disappears. Clicks on the title, top image or bottom image fire a deeplink and tracking, while a
 * click on the right button goes to TitleInteraction.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.application.zomato.R
import com.zomato.crystal.data.ResourceHelper
import com.zomato.sushilib.utils.widgets.CompoundDrawableProvider
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.buildSymbolText
import com.zomato.ui.atomiclib.utils.buildTextStyle
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getGravityFromString
import com.zomato.ui.atomiclib.utils.getSizeOrdinal
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.orEmptyString
import com.zomato.ui.atomiclib.utils.parseIconFontSize
import com.zomato.ui.atomiclib.utils.parseMarkdownTextWithDefaults
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.recyclerview.AsyncCell
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ActionListener
import com.zomato.ui.atomiclib.utils.setMarginsFromDimens
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.organisms.snippets.interactions.TitleInteraction
import com.zomato.ui.lib.utils.appendSubtitles
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.applyImageContainerStyle
import com.zomato.ui.lib.utils.resizeAppCompatImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * An asynchronously inflated cell that works as a DataSetter for TitleRvData. Clicks are reported
 * through the nullable TitleInteraction; when it is null, clicks only do tracking.
 */
class TitleVH(
    ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
    interaction: TitleInteraction?
) : AsyncCell(ctx, attributeSet, defStyle), DataSetter<TitleRvData>, ActionListener {
    /**
     * Raw corner radius passed to resizeAppCompatImage for both the top and bottom images.
     */
    private val imageCornerRadius = 4.875f
    /**
     * Horizontal padding of every bottom tag; nanoSpacing below is their vertical padding.
     */
    private val miniSpacing =
        resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
    private val nanoSpacing =
        resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano)

    /**
     * Set by setData and read by the click listeners and by onShow and onHide. It stays null until
     * a non-null item is bound, so clicks before that do nothing.
     */
    var currentData: TitleRvData? = null
    private lateinit var bottomTagsContainer: LinearLayout
    private lateinit var llTextContainer: LinearLayout
    lateinit var root: LinearLayout
    lateinit var seeAllTV: ZButton
    private lateinit var subtitleTv: ZTextView
    private lateinit var titleImage: ZRoundedImageView
    private lateinit var titleImageContainer: FrameLayout
    private lateinit var titleTv: ZTextView
    private lateinit var verticalSubtitles: ZTextView
    private lateinit var topImage: ZRoundedImageView
    private lateinit var bottomImage: ZRoundedImageView
    val interactionListener: TitleInteraction? = interaction
    /**
     * One observer instance is shared across every bound data item, so it can be removed from the
     * old LiveData before it is attached to the new one.
     */
    // True hides "see all" and false shows it. The delayed transition starts before the
    // visibility change so that the change is animated.
    private val hideRightButtonObserver = Observer<Boolean> { hide ->
        TransitionManager.beginDelayedTransition(root, seeAllTransition)
        seeAllTV.visibility = if (hide) View.GONE else View.VISIBLE
    }
    private lateinit var itemView: View
    /**
     * Stays null until onViewInflated creates it. The observer passes it to
     * beginDelayedTransition.
     */
    internal var seeAllTransition: Fade? = null

    override fun getLayoutId(): Int = R.layout.layout_title_vr

    /**
     * Attaches the observer again when the row is shown. LiveData delivers its current value on
     * attach, so the button's visibility matches the item as soon as the row is shown.
     */
    override fun onShow() {
        currentData?.hideRightButtonLD?.observeForever(hideRightButtonObserver)
    }

    /**
     * Detaches the observer while the row is hidden, so hidden rows do not react to changes.
     */
    override fun onHide() {
        currentData?.hideRightButtonLD?.removeObserver(hideRightButtonObserver)
    }

    /**
     * Must run before setData, because every lateinit view used there is assigned here.
     */
    override fun onViewInflated(view: View) {
        // Views are bound synchronously so the listeners below can use them
        runBlocking(Dispatchers.IO) {
            itemView = view
            bottomTagsContainer = view.findViewById(R.id.bottom_tags_container)
            llTextContainer = view.findViewById(R.id.llTextContainer)
            root = view.findViewById(R.id.root)
            seeAllTV = view.findViewById(R.id.seeAllTV)
            subtitleTv = view.findViewById(R.id.subtitleTv)
            titleImage = view.findViewById(R.id.titleImage)
            titleTv = view.findViewById(R.id.titleTv)
            verticalSubtitles = view.findViewById(R.id.veritcal_subtitles)
            topImage = view.findViewById(R.id.top_image)
            bottomImage = view.findViewById(R.id.bottom_image)
            titleImageContainer = view.findViewById(R.id.title_image_container)
        }

        // The right button reports to titleButtonClicked instead of handleButtonClick, so it does
        // no deeplink or tracking here.
        seeAllTV.setOnClickListener {
            currentData?.let {
                interactionListener?.titleButtonClicked(it)
            }
        }
        // The title, top image and bottom image all run handleButtonClick, only when data is bound.
        titleTv.setOnClickListener {
            currentData?.let { handleButtonClick(it) }
        }
        topImage.setOnClickListener {
            currentData?.let { handleButtonClick(it) }
        }
        bottomImage.setOnClickListener {
            currentData?.let { data ->
                handleButtonClick(data)
            }
        }
        // The fade targets only seeAllTV, so only the button animates when the observer toggles
        // it. It lasts 200 ms.
        seeAllTransition = Fade().apply {
            duration = 200L
            addTarget(seeAllTV)
        }
    }

    /**
     * Opens a deeplink and logs tracking as two separate steps. For example, a button whose action
     * is not a DeeplinkActionData fires no deeplink but is still tracked. The deeplink fires only
     * when the URL is non-empty. Tracking is skipped when buttonData is null or
     * disableClickTracking returns true.
     */
    fun handleButtonClick(data: TitleRvData) {
        val clickAction = data.buttonData?.clickAction
        val deeplink = if (clickAction != null) clickAction.actionData as? DeeplinkActionData else null
        val deeplinkStr = deeplink?.url.orEmptyString()
        if (!TextUtils.isEmpty(deeplinkStr)) {
            interactionListener?.fireDeeplink(deeplinkStr)
        }

        val buttonTrackingData = data.buttonData
        if (buttonTrackingData != null && !buttonTrackingData.disableClickTracking()) {
            ResourceHelper.logger?.getTrackingProvider()?.trackClick(buttonTrackingData)
        }
    }

    /**
     * A null item is ignored, so the row keeps showing the previous binding.
     */
    override fun setData(newData: TitleRvData?) {
        if (newData == null) return

        val oldData = currentData
        // The shared observer is detached from the old item first. Without this, a recycled row
        // could still be toggled by the LiveData of the item it used to show.
        if (oldData != null) {
            oldData.hideRightButtonLD?.removeObserver(hideRightButtonObserver)
        }

        val itemView = this.itemView
        currentData = newData
        val data = newData

        // Space is reserved at the end of the text column only when a button exists:
        // buttonTextSpacing if the item gives one, otherwise macro spacing. Without a button it
        // falls back to femto spacing. currentData already equals newData at this point.
        if (data.buttonData != null) {
            (llTextContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                val spacingResId = currentData?.buttonTextSpacing ?: R.dimen.sushi_spacing_macro
                marginEnd = itemView.resources.getDimensionPixelOffset(spacingResId)
            }
        } else {
            (llTextContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                marginEnd = itemView.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            }
        }

        // A button whose type is missing or equal to "text" takes the else branch and is drawn as
        // plain styled text with no padding. Any other type gets full button data, a corner radius
        // and page-side padding.
        if (data.buttonData?.type != null && data.buttonData?.type != "text") {
            seeAllTV.setButtonData(data.buttonData, R.dimen.sushi_spacing_micro)
            seeAllTV.setCornerRadius(seeAllTV.resources.getDimensionPixelOffset(R.dimen.corner_radius_base))
            val sideSpace = seeAllTV.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            val macroSpace = seeAllTV.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_between_large)
            seeAllTV.setPadding(sideSpace, macroSpace, sideSpace, macroSpace)
        } else {
            seeAllTV.setButtonType(2)
            seeAllTV.setButtonDimension(getSizeOrdinal(data.buttonData?.size ?: "medium"))
            val font = data.buttonData?.font
            // Font type maps to a weight in hundreds
            val fontWeight = if (font != null) {
                // Integer division truncates. For example, a style value of 30 or 35 gives 30/10 +
                // 3 = 6, which is weight 600, the same as the default when no font is given.
                100 * (buildTextStyle(font) / 10 + 3)
            } else 600
            seeAllTV.setTextFontWeight(fontWeight)

            val buttonTextStr = data.buttonData?.text ?: ""
            seeAllTV.text = buttonTextStr
            seeAllTV.setPadding(0, 0, 0, 0)
            CompoundDrawableProvider.CompoundDrawableHelper.setStartText(seeAllTV, seeAllTV, data.buttonData?.prefixIcon?.code)
            CompoundDrawableProvider.CompoundDrawableHelper.setEndText(seeAllTV, seeAllTV, data.buttonData?.suffixIcon?.code)

            // bgColor is used before color for the text colour. The content description is set
            // only when one of them resolves to a colour.
            val colorData = data.buttonData?.bgColor ?: data.buttonData?.color
            resolveColorData(seeAllTV.context, colorData)?.let { colorInt ->
                seeAllTV.setTextColor(colorInt)
                seeAllTV.contentDescription = seeAllTV.currentData?.contentDescription?.accessibilityTextToRead
            }
        }

        // A missing or blank URL hides both the image and its container. Otherwise the container
        // is styled with a 32 size default and the image is shown.
        if (data.titleImage?.url.isNullOrBlank()) {
            titleImage.setVisibility(View.GONE)
            titleImageContainer.setVisibility(View.GONE)
        } else {
            applyImageContainerStyle(titleImage, titleImageContainer, data.titleImage, R.dimen.size_32)
            titleImage.setVisibility(View.VISIBLE)
        }

        val cornerRadiusDimen = R.dimen.size24
        resizeAppCompatImage(topImage, data.topImage, imageCornerRadius, cornerRadiusDimen)
        loadImageAndToggleVisibilityDefault(topImage, data.topImage, null)
        resizeAppCompatImage(bottomImage, data.bottomImage, imageCornerRadius, cornerRadiusDimen)
        loadImageAndToggleVisibilityDefault(bottomImage, data.bottomImage, null)

        // This uppercases the text on the bound data object itself, not on a copy, so the change
        // stays on the item after binding.
        if (data.isAllCaps) {
            data.titleData?.apply {
                text = text?.uppercase()
            }
        }

        val titleTextData = data.titleData
        val finalTextStr: String? = titleTextData?.text
        val parsedText = parseMarkdownTextWithDefaults(itemView.context, finalTextStr)

        // When the item carries textData, it is bound as given, and titleData's icons and markdown
        // handling here are skipped.
        if (data.textData == null) {
            var titleFontSize: Int? = null
            // Only an explicit prefix icon font size is turned into a pixel size for the icon.
            // Otherwise prefixIconSize stays null.
            if (titleTextData?.prefixIcon?.fontSize != null) {
                val fontSize = parseIconFontSize(titleTextData.prefixIcon)
                titleFontSize = itemView.resources.getDimensionPixelSize(ZTextView.getTextSizeDimen(fontSize))
            }

            val zTextData = ZTextData.Companion.createWithText(parsedText, ZTextData.Companion.create(
                type = 36,
                data = titleTextData,
                defaultColor = R.color.sushi_black,
                prefixIconSize = titleFontSize,
                gravity = 0
            ))
            bindTextDataWithDefaults(titleTv, zTextData)

            // With a suffix icon, both icons are rendered as symbol spans instead of compound
            // drawables, so the drawables are cleared first. The colors and sizes lists are filled
            // in prefix-then-suffix order, each only for a non-blank icon code, so they stay
            // parallel. With a suffix only, each list holds one entry.
            if (titleTextData?.suffixIcon?.code?.isNotEmpty() == true) {
                // Icons are drawn as spans, each with its own color and size
                val colors = mutableListOf<Int>()
                if (titleTextData.prefixIcon?.code.isNullOrBlank().not()) {
                    // Each icon colour falls back from the icon's own colour to the title colour,
                    // then to sushi_black.
                    colors.add(
                        resolveColorData(itemView.context, titleTextData.prefixIcon?.color)
                            ?: resolveColorData(itemView.context, titleTextData.color)
                            ?: ContextCompat.getColor(itemView.context, R.color.sushi_black)
                    )
                }
                if (titleTextData.suffixIcon?.code.isNullOrBlank().not()) {
                    colors.add(
                        resolveColorData(itemView.context, titleTextData.suffixIcon?.color)
                            ?: resolveColorData(itemView.context, titleTextData.color)
                            ?: ContextCompat.getColor(itemView.context, R.color.sushi_black)
                    )
                }

                val sizes = mutableListOf<Float>()
                if (titleTextData.prefixIcon?.code.isNullOrBlank().not()) {
                    // An icon without its own font size takes the title's current text size.
                    if (titleTextData.prefixIcon?.fontSize != null) {
                        sizes.add(ZTextView.resolveDimensionPixelOffset(parseIconFontSize(titleTextData.prefixIcon), itemView.context.resources).toFloat())
                    } else {
                        sizes.add(titleTv.textSize)
                    }
                }
                if (titleTextData.suffixIcon?.code.isNullOrBlank().not()) {
                    if (titleTextData.suffixIcon?.fontSize != null) {
                        sizes.add(ZTextView.resolveDimensionPixelOffset(parseIconFontSize(titleTextData.suffixIcon), itemView.context.resources).toFloat())
                    } else {
                        sizes.add(titleTv.textSize)
                    }
                }

                titleTv.gravity = Gravity.CENTER
                titleTv.setTextDrawableStart(null)
                titleTv.setTextDrawableEnd(null)

                val symbolText = buildSymbolText(
                    itemView.context,
                    titleTv.text,
                    resolveColorData(itemView.context, titleTextData.color)
                        ?: ContextCompat.getColor(itemView.context, R.color.sushi_black),
                    titleTextData.suffixIcon?.code,
                    titleTextData.prefixIcon?.code,
                    titleTv.textSize,
                    true,
                    colors.toIntArray(),
                    sizes.toFloatArray()
                )
                titleTv.setText(symbolText)
            } else {
                // Without a suffix icon the icons stay compound drawables. Macro padding is used
                // only when a prefix icon exists, otherwise the padding is zero.
                val padding = if (titleTextData?.prefixIcon != null) {
                    itemView.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                } else {
                    itemView.resources.getDimensionPixelSize(R.dimen.dimen_0)
                }
                titleTv.setCompoundDrawablePadding(padding)
            }
        } else {
            bindTextDataWithDefaults(titleTv, data.textData)
        }

        // This runs after the text binding, so the title's alignment string overrides any gravity
        // set above. A null or empty string gives START.
        val titleAlignment = data.titleData?.alignment
        if (!titleAlignment.isNullOrEmpty()) {
            titleTv.gravity = getGravityFromString(titleAlignment)
        } else {
            // Gravity.START is used when no alignment string is given.
            titleTv.gravity = Gravity.START
        }

        val subtitleTextData = data.subtitleData
        bindTextDataWithDefaults(
            subtitleTv,
            ZTextData.Companion.create(
                type = 13,
                data = subtitleTextData,
                defaultColor = R.color.sushi_grey_600
            )
        )

        val subtitleAlignment = data.subtitleData?.alignment
        if (!subtitleAlignment.isNullOrEmpty()) {
            subtitleTv.gravity = getGravityFromString(subtitleAlignment)
        } else {
            subtitleTv.gravity = Gravity.START
        }

        val builder = SpannableStringBuilder()
        // This local list hides the view field of the same name, so the view is reached through
        // this.verticalSubtitles in the block.
        val verticalSubtitles = data.verticalSubtitles
        if (!verticalSubtitles.isNullOrEmpty()) {
            this.verticalSubtitles.setVisibility(View.VISIBLE)
            // Subtitles are appended into one spannable in grey 700 at text size 200, separated by
            // five spaces, and shown in a single text view.
            appendSubtitles(
                builder,
                this.verticalSubtitles.context,
                verticalSubtitles,
                getDimenPixels(R.dimen.sushi_textsize_200, this.verticalSubtitles.context).toFloat(),
                ContextCompat.getColor(this.verticalSubtitles.context, R.color.sushi_grey_700),
                "     "
            )
            this.verticalSubtitles.setText(builder)
        } else {
            this.verticalSubtitles.setVisibility(View.GONE)
        }

        val bottomTags = data.bottomTags
        if (!bottomTags.isNullOrEmpty()) {
            bottomTagsContainer.setVisibility(View.VISIBLE)
            // The old tags are cleared first, so rebinding a recycled row does not stack tags from
            // earlier items.
            bottomTagsContainer.removeAllViews()
            for (tagData in bottomTags) {
                val zTag = ZTag(itemView.context).apply {
                    applyTagStyle(tagData)
                    setPadding(miniSpacing, nanoSpacing, miniSpacing, nanoSpacing)
                }
                bottomTagsContainer.addView(zTag)
                // The end margin is set after addView, so the tag already has layout params from
                // the container to change.
                zTag.setMarginsFromDimensWithDefaults(end = R.dimen.sushi_spacing_macro)
            }
        } else {
            bottomTagsContainer.setVisibility(View.GONE)
        }

        // Attaching while the row is already shown is harmless, because LiveData ignores a repeat
        // observeForever with the same observer.
        data.hideRightButtonLD?.observeForever(hideRightButtonObserver)

        // WRAP_CONTENT for wrapped text, and MATCH_PARENT otherwise.
        titleTv.layoutParams.width = if (data.isTextWrapped) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT

        // When the text is not wrapped, this keeps whatever padding the title binding above
        // already set, so the order of these steps matters. When it is wrapped, the padding
        // becomes macro spacing, or 0 without a context.
        val titlePadding: Int = if (data.isTextWrapped) {
            titleTv.context?.let { getDimenPixels(R.dimen.sushi_spacing_macro, it) } ?: 0
        } else {
            titleTv.compoundDrawablePadding
        }
        titleTv.setCompoundDrawablePadding(titlePadding)
        // Read from the data the title view holds after bindTextDataWithDefaults, not from the
        // item directly.
        titleTv.contentDescription = titleTv.currentData?.contentDescription?.accessibilityTextToRead

        subtitleTv.layoutParams.width = if (data.isTextWrapped) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT

        val subtitlePadding: Int = if (data.isTextWrapped) {
            subtitleTv.context?.let { getDimenPixels(R.dimen.sushi_spacing_macro, it) } ?: 0
        } else {
            subtitleTv.compoundDrawablePadding
        }
        subtitleTv.setCompoundDrawablePadding(subtitlePadding)

        val layoutConfigData = data.layoutConfigData
        // Each missing layout-config margin is passed as null to setMarginsFromDimens, while each
        // missing padding side becomes dimen_0.
        itemView.setMarginsFromDimens(
            layoutConfigData?.marginStart,
            layoutConfigData?.marginTop,
            layoutConfigData?.marginEnd,
            layoutConfigData?.marginBottom
        )
        val context = itemView.context
        itemView.setPadding(
            getDimenPixels(layoutConfigData?.paddingStart ?: R.dimen.dimen_0, context),
            getDimenPixels(layoutConfigData?.paddingTop ?: R.dimen.dimen_0, context),
            getDimenPixels(layoutConfigData?.paddingEnd ?: R.dimen.dimen_0, context),
            getDimenPixels(layoutConfigData?.paddingBottom ?: R.dimen.dimen_0, context)
        )

        // Set last, so the row's own description reflects the item after every child view is
        // bound.
        root.contentDescription = data.contentDescription?.accessibilityTextToRead
    }

    companion object {
        private const val defaultValue = 0
    }
}
