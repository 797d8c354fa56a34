/*
 * Binds a CrystalSnippetDataType1 into an inflated card with an optional left image and overlay
 * text, a title, subtitles, tags, two buttons, a right icon, a footer, a rating row and a card
 * background. The init block inflates the layout before the child lookups that follow it. setData
 * is the single entry point that shows or hides each section from that data. Most sections are set
 * GONE and their click listeners cleared when their data is absent, so a reused view does not keep
 * the previous item's state. Taps are forwarded with the whole data item to the optional
 * interaction, and the title listener and right icon padding are fields that persist between
 * binds.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.v2.type1

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarginsFromDimens
import com.zomato.ui.atomiclib.utils.setMarginsIfChanged
import com.zomato.ui.atomiclib.utils.setMarkdownTextData
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setShapeBackground
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.organisms.snippets.crystal.ImageTextTag
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.timeline.TimelineBinder
import com.zomato.ui.lib.utils.ViewStyleUtils
import com.zomato.ui.lib.utils.TextTruncationLayoutListener

class CrystalSnippetV2Type1 @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  val interaction: CrystalSnippetV2Type1Interaction? = null,
) : FrameLayout(context, attrs, defStyleAttr), DataSetter<CrystalSnippetDataType1> {

  /**
   * Dimensions are read once at construction; imageSize is the outer box of the left image, and
   * setData subtracts the border width from it.
   */
  private val imageSize =
    resources.getDimensionPixelSize(R.dimen.size_48)
  private val spacingBase =
    resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
  private val spacingMicro =
    resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
  /**
   * The starting value is never read, since setData assigns it in both right icon branches before
   * the only line that uses it.
   */
  private var currentSpacing =
    resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
  private val textSize090 =
    resources.getDimension(R.dimen.sushi_textsize_090)
  private val spacingFemto =
    resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
  private val iconTextSize =
    resources.getDimension(R.dimen.size_5)
  private val macroSpacing =
    resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
  private val iconSize =
    resources.getDimensionPixelSize(R.dimen.size_38)

  /**
   * Remembers the listener added to title so the next setData can detach it first; without that,
   * each rebind of a reused view would stack another listener on the title.
   */
  private var layoutChangeListener: com.zomato.ui.lib.utils.TextTruncationLayoutListener? = null

  companion object {
    private const val DEFAULT_INT = 0
  }

  /**
   * Must stay above the findViewById properties: Kotlin runs property initializers and init blocks
   * in declaration order, so the lookups need the layout already inflated into this view.
   */
  init {
    View.inflate(context, R.layout.layout_crystal_snippet_v2_type_1, this)
  }

  private val leftImage: ZRoundedImageView = findViewById(com.application.zomato.R.id.image)
  private val overlayIcon: ZIconFontTextView = findViewById(R.id.overlay_icon)
  private val container: ConstraintLayout = findViewById(R.id.containerView)
  /**
   * Searches from rootView rather than from this view; during construction the view has no parent
   * yet, so rootView is this view itself.
   */
  private val subtitle1Tag: ZTag = rootView.findViewById(R.id.subtitle1_tag)
  private val overlayText: ZTextView = findViewById(R.id.overlay_text)
  private val title: ZTextView = findViewById(com.application.zomato.R.id.title)
  private val subtitle1Container: ConstraintLayout = findViewById(R.id.subtitle1_container)
  private val subtitle1: ZTextView = findViewById(R.id.subtitle1)
  private val subtitle2: ZTextView = findViewById(R.id.subtitle2)
  private val subtitle3: ZTextView = findViewById(R.id.subtitle3)
  private val bottomButton: ZButton = findViewById(R.id.bottom_button)
  private val rightButton: ZButton = findViewById(R.id.right_button)
  private val rightIcon: ZIconFontTextView = findViewById(com.application.zomato.R.id.right_icon)
  private val root: ConstraintLayout = findViewById(R.id.root)
  private val imageTextTag: ImageTextTag = findViewById(R.id.image_text_tag)
  private val footerData: ZTextView = findViewById(R.id.footer_data)
  private val llContainer: LinearLayout = findViewById(R.id.ll_container)
  private val ratingSnippet: RatingSnippetItem = findViewById(R.id.ratingSnippet)
  private val imageGradient: View = findViewById(R.id.image_gradient)

  /**
   * A null item returns early and leaves every child exactly as the previous bind left it.
   */
  override fun setData(data: CrystalSnippetDataType1?) {
    if (data == null)
      return

    // The border takes space on both sides of the image
    val width = data.leftImage?.border?.width?.let { it.getDensityPixels() * 2 } ?: DEFAULT_INT
    // For a border that converts to 3 pixels, width is 6 and newSize is imageSize minus 6; with no
    // border, newSize equals imageSize.
    val newSize = imageSize - width

    // Runs before the leftImage null check, so the overlay binder also receives null image data
    // when there is no image.
    TimelineBinder.bindOverlay(overlayIcon, data.leftImage, imageGradient)

    data.leftImage?.let { imageData ->
      container.visibility = VISIBLE
      imageData.clickAction?.let {
        // The tap listener is set only when the image has a click action and is cleared otherwise,
        // so a reused view does not fire for the previous item.
        leftImage.setOnClickListener { interaction?.onLeftImageClicked(data) }
      } ?: leftImage.setOnClickListener(null)

      // newSize / 2f, half the inner image side, is passed in with the image type; the radius
      // returned rounds the overlay text background below.
      val overlayRadius = ViewStyleUtils.getCornerRadiusForType(
        leftImage,
        imageData.type,
        newSize / 2f
      )
      ViewStyleUtils.applyImageContainerStyle(
        leftImage,
        container,
        data.leftImage,
        R.dimen.size_48
      )

      imageData.overlayText?.let {
        overlayText.visibility = VISIBLE
        overlayText.bindTextDataWithDefaults(
          ZTextData.create(21, it, color = R.color.sushi_white),
        )
        // The first four radii are 0 and the last four are overlayRadius; in Android's eight-value
        // corner layout (top-left, top-right, bottom-right, bottom-left as x,y pairs), that rounds
        // only the bottom corners.
        setRoundedBackground(
          resources.getColor(R.color.color_black_alpha_forty_four),
          overlayText,
          floatArrayOf(
            0f,
            0f,
            0f,
            0f,
            overlayRadius,
            overlayRadius,
            overlayRadius,
            overlayRadius,
          ),
        )
      } ?: overlayText.setVisibility(GONE)

      // A bgColor that is missing or does not resolve removes the image background instead of
      // leaving the old one.
      context.resolveColorData(data.leftImage?.bgColor)?.let { leftImage.setBackgroundColor(it) } ?: leftImage.setBackground(null)
    } ?: container.setVisibility(GONE)

    data.title?.apply {
      // Detach the previous bind's listener before deciding whether to attach a new one.
      title.removeOnLayoutChangeListener(layoutChangeListener)
      // Only plain, non-markdown titles limited to one line, or with no limit given, get the
      // truncation listener; it uses the suffix text, or an empty string when none is set.
      if (this.isMarkdown != 1 && (this.maxLines == null || this.maxLines == 1)) {
        val listener = TextTruncationLayoutListener(
          title,
          this.maxLines ?: 1,
          title.context.resources.getDimensionPixelOffset(R.dimen.size_20),
          this.suffixText ?: "",
        )
        title.addOnLayoutChangeListener(listener)
        layoutChangeListener = listener
      }
      title.setMarkdownTextData(
        ZTextData.create(24, this, colorAttr = android.R.attr.textColorPrimary, maxLines = 2)
      )
    } ?: title.setVisibility(GONE)

    // Showing subtitle1 makes its container visible and binds the subtitle1 tag alongside the
    // text; when subtitle1 is null, both the text and its container are hidden, taking the tag
    // with them.
    data.subtitle1?.apply {
      subtitle1Container.visibility = VISIBLE
      subtitle1Tag.setZTagDataWithVisibility(ZTagData.build(data.subtitle1Tag))
      subtitle1.bindTextDataWithDefaults(
        ZTextData.create(
          21,
          this@apply,
          prefixText = this@apply.prefixText,
          suffixText = this@apply.suffixText,
          color = R.color.sushi_grey_500,
          maxLines = 1,
        )
      )
    } ?: run {
      subtitle1.visibility = GONE
      subtitle1Container.visibility = GONE
    }
    // subtitle2 and subtitle3 have no null check here: their possibly null data goes straight into
    // bindTextDataWithDefaults, which decides how they display.
    subtitle2.bindTextDataWithDefaults(ZTextData.create(21, data.subtitle2, color = R.color.sushi_grey_500))
    subtitle3.bindTextDataWithDefaults(ZTextData.create(12, data.subtitle3))

    data.bottomButton?.let {
      bottomButton.visibility = VISIBLE
      bottomButton.setButtonData(data.bottomButton, R.dimen.sushi_spacing_micro)
      bottomButton.setOnClickListener { interaction?.onBottomButtonClicked(data) }
    } ?: bottomButton.setVisibility(GONE)

    data.rightButton?.let {
      rightButton.visibility = VISIBLE
      rightButton.setButtonData(data.rightButton, R.dimen.sushi_spacing_micro)
      // The button gets macro spacing as top and bottom padding and base spacing at the sides.
      val topPadding = getDimenPixels(R.dimen.sushi_spacing_macro, context)
      val side = getDimenPixels(R.dimen.sushi_spacing_base, context)
      rightButton.setPadding(side, topPadding, side, topPadding)
      // Here it is data.rightButton from the outer let; the clicked view argument is ignored.
      rightButton.setOnClickListener { _ -> interaction?.onActionItemClicked(it.clickAction, data) }
      // The end margin is micro spacing when a right icon follows the button and base spacing
      // otherwise; the other three sides are femto.
      data.rightIconData?.let {
        rightButton.setMarginsFromDimens(R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_micro, R.dimen.sushi_spacing_femto)
      } ?: rightButton.setMarginsFromDimens(R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_femto)
    } ?: rightButton.setVisibility(GONE)

    data.rightIconData?.let {
      rightIcon.visibility = VISIBLE
      rightIcon.text = it.code
      // An unresolved colour falls back to 0, which as an ARGB int is fully transparent.
      rightIcon.setTextColor(rightIcon.context?.resolveColorData(it.color) ?: 0)
      rightIcon.setOnClickListener { _ -> interaction?.onActionItemClicked(it.clickAction, data) }
      // Fill is bgColor or white, corner radius is femto spacing, stroke width is the border width
      // in pixels or femto spacing, and stroke colour is the first border colour or white.
      rightIcon.setShapeBackground(
        context.resolveColorData(it.bgColor) ?: resources.getColor(R.color.sushi_white),
        spacingFemto.toFloat(),
        it.border?.width?.toInt()?.toPixels() ?: spacingFemto,
        context.resolveColorData(it.border?.colors?.let { colors -> getItemAt(0, colors) }) ?: resources.getColor(R.color.sushi_white)
      )
      // A bordered icon gets a fixed iconSize square, iconTextSize text and macro padding; without
      // a border it wraps its content with textSize090 text and femto padding.
      it.border?.let {
        rightIcon.layoutParams = rightIcon.layoutParams.apply { this.height = iconSize; this.width = iconSize }
        rightIcon.setTextSize(iconTextSize)
        currentSpacing = macroSpacing
      } ?: run {
        rightIcon.layoutParams = rightIcon.layoutParams.apply {
          this.width = ViewGroup.LayoutParams.WRAP_CONTENT
          this.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        rightIcon.setTextSize(textSize090)
        currentSpacing = spacingFemto
      }
      rightIcon.setPadding(currentSpacing, currentSpacing, currentSpacing, currentSpacing)
    } ?: rightIcon.setVisibility(GONE)

    // The card tap is wired only when the item has a click action; the same test decides the
    // ripple at the end of setData.
    data.clickAction?.let { root.setOnClickListener { interaction?.onCrystalSnippet1Clicked(data) } } ?: root.setOnClickListener(null)

    data.tagData?.let {
      imageTextTag.visibility = VISIBLE
      imageTextTag.setData(it)
    } ?: imageTextTag.setVisibility(GONE)
    data.footerData?.titleData?.let {
      footerData.visibility = VISIBLE
      footerData.bindTextDataWithDefaults(
        ZTextData.create(1, it, color = R.color.sushi_black)
      )
      // The footer background falls back to sushi_brown_050 when its bgColor is missing or does
      // not resolve.
      context.resolveColorData(data.footerData?.bgColor)?.let { footerData.setBackgroundColor(it) }
        ?: footerData.setBackgroundColor(resources.getColor(R.color.sushi_brown_050))
    } ?: footerData.setVisibility(GONE)
    // An alpha of exactly 0.0 gives a transparent card with no vertical padding; otherwise the
    // card gets the resolved colour (transparent if it cannot resolve) with spacingMicro at top
    // and bottom. No bgColor means transparent with zero padding.
    data.bgColor?.let {
      setBackgroundColor((if (it.alpha != null && it.alpha == 0.0) ContextCompat.getColor(context, R.color.color_transparent) else context.resolveColorData(it)) ?: ContextCompat.getColor(context, R.color.color_transparent))
      val pad = if (it.alpha != null && it.alpha == 0.0) DEFAULT_INT else spacingMicro
      setPadding(DEFAULT_INT, pad, DEFAULT_INT, pad)
    } ?: setBackgroundColor(ContextCompat.getColor(context, R.color.color_transparent)).also { setPadding(DEFAULT_INT, DEFAULT_INT, DEFAULT_INT, DEFAULT_INT) }

    // Margins depend on the image and the right button. Neither gives base on both sides, no image
    // gives base start and macro end, no right button gives 0 start and base end, and both give 0
    // start and macro end.
    if (data.leftImage == null && data.rightButton == null) {
      llContainer.setMarginsIfChanged(spacingBase, 0, spacingBase, 0)
    } else if (data.leftImage == null) {
      llContainer.setMarginsIfChanged(spacingBase, 0, macroSpacing, 0)
    } else if (data.rightButton == null) {
      llContainer.setMarginsIfChanged(0, 0, spacingBase, 0)
    } else {
      llContainer.setMarginsIfChanged(0, 0, macroSpacing, 0)
    }
    ratingSnippet.setRatingSnippetItemWithVisibility(data.ratingSnippet)
    // Only cards with a click action get the default ripple; others have their background cleared
    // by the helper.
    data.clickAction?.let { ViewStyleUtils.setDefaultRippleBackground(this) } ?: ViewStyleUtils.clearBackground(this)
  }
}
