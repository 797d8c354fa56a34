/*
 * Binds one data item onto an inflated constraint layout holding a static image or a Lottie
 * animation loaded from a URL, three tags, a title, two subtitles, an optional checkbox row, an
 * optional bottom button and a background. setData is the entry point. It stores the item in data,
 * which the checkbox listener, the button click and onShow read later, so those act on whatever
 * item was bound last. The showLoader flag picks between a loading state (progress bar, empty
 * button text, checkbox taps blocked) and the normal button label. onShow and onHide resume and
 * pause the animation as the snippet becomes visible or hidden.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9

import android.animation.ValueAnimator
import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorWithTransparency
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.loadZImage
import com.zomato.ui.atomiclib.utils.parseMarkdownTextWithDefaults
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ActionListener
import com.zomato.ui.lib.organisms.snippets.helper.SnippetTagHelper
import com.zomato.ui.lib.organisms.snippets.helper.resolveSize
import com.zomato.ui.lib.utils.LottieRepeatTracker
import com.zomato.ui.lib.utils.ViewStyleUtils

/**
 * Snippet with an image or lottie animation, tags, title and subtitles,
 * an optional checkbox and an optional bottom button.
 */
class ImageTextSnippetType9View : ConstraintLayout, DataSetter<V2ImageTextSnippetDataType9>, ActionListener {
  /**
   * Border width in pixels, used by every background that applyBackground draws.
   */
  private val strokeWidth: Int
  val actionButton: ZButton
  private val bottomTag: ZTag
  private val centerTag: ZTag
  private val buttonContainer: FrameLayout
  private val buttonProgressBar: ProgressBar
  private val checkBoxContainer: LinearLayout
  private val checkBox: ZCheckBox
  private val checkBoxTitle: ZTextView
  private val containerImage: ZRoundedImageView
  private val imageBottomTag: ZTag
  private val imageContainer: FrameLayout
  private val overlayImage: ZRoundedImageView
  private val subtitle1: ZTextView
  private val subtitle2: ZTextView
  private val titleView: ZTextView
  private val backgroundImage: ZRoundedImageView
  private val lottieContainer: ZLottieAnimationView

  /**
   * Pixel bound (size_52) for both the width and the height of the Lottie view.
   */
  private val animationSize: Int
  private val overlaySize: Int

  // Dimension resource id, resolved to pixels when the guidelines are set
  private val zeroSpacing: Int

  /**
   * The top guideline is placed from the top edge and the bottom one from the bottom edge, so each
   * padding value is a distance from its own edge.
   */
  private val topGuideline: Guideline
  private val bottomGuideline: Guideline

  /**
   * The start guideline is placed from the start edge and the end guideline from the end edge,
   * matching the start and end paddings.
   */
  private val startGuideline: Guideline
  private val endGuideline: Guideline
  /**
   * The setter is renamed because its default JVM name, setData, would clash with the DataSetter
   * override that takes the same parameter type.
   */
  @set:JvmName("assignData")
  var data: V2ImageTextSnippetDataType9? = null
  var interaction: V2ImageTextSnippetType9Interaction? = null

  /**
   * JvmOverloads generates the shorter constructors, including the (context, attrs) form that XML
   * inflation calls.
   */
  @JvmOverloads
  constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    interaction: V2ImageTextSnippetType9Interaction? = null,
  ) : super(context, attrs, defStyleAttr) {
    this.interaction = interaction
    strokeWidth = context.resources.getDimensionPixelOffset(R.dimen.stepper_stroke_width)
    animationSize = getDimenPixels(R.dimen.size_52, context)
    overlaySize = getDimenPixels(R.dimen.size_88, context)
    zeroSpacing = R.dimen.dimen_0

    // The layout is attached to this view, so every findViewById call below depends on this step
    // running first.
    View.inflate(
      context,
      R.layout.layout_v2_image_text_snippet_type_9,
      this,
    )

    actionButton = findViewById(R.id.action_button)
    bottomTag = findViewById(R.id.bottom_tag)
    centerTag = findViewById(R.id.center_tag)

    buttonContainer = findViewById(R.id.button_container)
    buttonProgressBar = findViewById(R.id.button_progressbar)
    checkBoxContainer = findViewById(R.id.check_box_container)
    checkBox = findViewById(com.appsflyer.R.id.checkbox)
    checkBoxTitle = findViewById(R.id.checkbox_title)

    containerImage = findViewById(R.id.container_image)
    imageContainer = findViewById(R.id.imageContainer)
    imageBottomTag = findViewById(R.id.image_bottom_tag)
    overlayImage = findViewById(R.id.overlay_image)

    subtitle1 = findViewById(R.id.subtitle1)
    subtitle2 = findViewById(R.id.subtitle2)
    titleView = findViewById(com.appsflyer.R.id.title)

    backgroundImage = findViewById(R.id.bg_image)
    lottieContainer = findViewById(R.id.container_lottie)

    topGuideline = findViewById(R.id.top_guideline)
    bottomGuideline = findViewById(R.id.bottom_guideline)

    startGuideline = findViewById(R.id.start_guideline)
    endGuideline = findViewById(R.id.end_guideline)

    // The view defaults to full parent width and content height.
    layoutParams = LayoutParams(
      ConstraintLayout.LayoutParams.MATCH_PARENT,
      ConstraintLayout.LayoutParams.WRAP_CONTENT,
    )

    // ImageTextType21ClickListener has no kind 7, so the tap did nothing there; the bottom button
    // reports the snippet through its only interaction call.
    actionButton.setOnClickListener { interaction?.onImageTextType9V2Click(data) }

    // The checked state is written back only when an item is bound and its showLoader is exactly
    // false, so a null flag also blocks it. Storing the state in the item lets the next bind
    // restore it, and the action button is enabled only while the box is checked.
    checkBox.setOnCheckedChangeListener { _, isChecked ->
      val snippetData = data
      if (snippetData != null && snippetData.showLoader == false) {
        data?.checkBoxData?.isChecked = isChecked
        actionButton.isEnabled = isChecked
      }
    }
  }

  /**
   * Paints targetLayout as a rectangle with a stroke. Top-level use gets the corner_radius_base
   * radius, and nested use gets square corners.
   */
  fun applyBackground(
    targetLayout: View,
    backgroundColor: ColorData?,
    borderColor: ColorData?,
    isTopLevelApplication: Boolean,
  ) {
    val cornerRadius = if (isTopLevelApplication) {
      this.context.resources.getDimensionPixelOffset(R.dimen.corner_radius_base).toFloat()
    } else {
      0.0f
    }

    // A color that does not resolve falls back to transparent. This holds for both the fill and
    // the border.
    val resolvedBackgroundColor = context?.getColorWithTransparency(backgroundColor)
      ?: ContextCompat.getColor(context, android.R.color.transparent)

    val resolvedBorderColor =
      context?.getColorWithTransparency(borderColor) ?: ContextCompat.getColor(context, android.R.color.transparent)

    targetLayout.setRectBackgroundWithDefaults(
      bgColor = resolvedBackgroundColor,
      cornerRadius = cornerRadius,
      strokeColor = resolvedBorderColor,
      strokeWidth = strokeWidth,
    )
  }

  /**
   * Loading state: the progress bar shows over an empty button label. isActionDisabled == 1 still
   * disables the button, and the checkbox ignores taps.
   */
  private fun resetButtonState() {
    buttonProgressBar?.visibility = VISIBLE
    actionButton?.text = ""
    actionButton?.isEnabled = data?.bottomButton?.isActionDisabled != 1
    checkBox?.isClickable = false
  }

  /**
   * Resumes only when the animation data says it should play, so otherwise a paused animation
   * stays paused.
   */
  override fun onShow() {
    if (data?.imageData?.animationData?.shouldPlayLottie() == true) {
      lottieContainer.resumeAnimation()
    }
  }

  override fun onHide() {
    lottieContainer.pauseAnimation()
  }

  override fun setData(item: V2ImageTextSnippetDataType9?) {
    // A null item returns at once and leaves the previous binding on screen.
    if (item == null) {
      return
    }

    data = item

    val config = item.layoutConfig
    // With a config, each padding is a dimension id turned into a pixel offset. Without one, all
    // four guidelines use dimen_0.
    config?.let {
      topGuideline.setGuidelineBegin(
        ResourceHelper.getDimensionOffset(config.paddingTop),
      )
      bottomGuideline.setGuidelineEnd(
        ResourceHelper.getDimensionOffset(config.paddingBottom),
      )
      startGuideline.setGuidelineBegin(
        ResourceHelper.getDimensionOffset(config.paddingStart),
      )
      endGuideline.setGuidelineEnd(
        ResourceHelper.getDimensionOffset(config.paddingEnd),
      )
    } ?: let {
      val paddingId = ResourceHelper.getDimensionOffset(zeroSpacing)
      topGuideline.setGuidelineBegin(paddingId)
      bottomGuideline.setGuidelineEnd(paddingId)
      startGuideline.setGuidelineBegin(paddingId)
      endGuideline.setGuidelineEnd(paddingId)
    }

    // The Lottie branch runs only when animation data exists and has a non-empty URL. Otherwise
    // the run block below shows the static image.
    data?.imageData?.animationData
      ?.takeIf {
        !it.url.isNullOrEmpty()
      }
      ?.let { animationData ->
        lottieContainer.visibility = VISIBLE
        containerImage.visibility = GONE

        val maxWidthPx = animationSize
        val maxHeightPx = animationSize

        val originalWidth = animationData.width?.toInt()
        val originalHeight = animationData.height?.toInt()

        // Size comes from the animation's declared width, height and heightRatio, bounded by
        // animationSize on both sides.
        val (finalWidth, finalHeight) = SnippetTagHelper.resolveSize(
          maxContainerWidth = maxWidthPx,
          maxContainerHeight = maxHeightPx,
          originalImageWidth = originalWidth,
          originalImageHeight = originalHeight,
          heightRatio = animationData.heightRatio,
        )

        // Layout params are changed only when the computed size differs from the current one.
        if (lottieContainer.layoutParams.height != finalHeight ||
          lottieContainer.layoutParams.width != finalWidth
        ) {
          lottieContainer.layoutParams?.apply {
            width = finalWidth
            height = finalHeight
          }
        }

        lottieContainer.setAnimationFromUrl(animationData.url)
        // A missing repeat count becomes -1, which Lottie treats as repeating forever.
        lottieContainer.setRepeatCount(animationData.repeatCount ?: -1)
        lottieContainer.setRepeatMode(ValueAnimator.RESTART)
        lottieContainer.playAnimation()
        // Clearing listeners first leaves exactly one repeat tracker, tied to the current
        // animation data, even when the view is bound again.
        lottieContainer.removeAllAnimatorListeners()
        lottieContainer.addAnimatorListener(LottieRepeatTracker(animationData))
      }
      ?: run {
        // Static path: the Lottie view is hidden, and the image is sized against size_52 at a 1f
        // ratio before it loads.
        lottieContainer.visibility = GONE
        containerImage?.apply {
          ViewStyleUtils.resizeAppCompatImage(
            this,
            data?.imageData,
            1f,
            R.dimen.size_52,
          )
        }
        containerImage?.apply {
          loadImageAndToggleVisibilityDefault(this, data?.imageData, 1f)
        }
      }

    overlayImage?.apply {
      loadImageAndToggleVisibilityDefault(this, data?.overlayImageData, 1f)
    }

    // The overlay is styled inside imageContainer at overlaySize instead of its default width and
    // height.
    ViewStyleUtils.applyFrameImageStyle(
      imageContainer = imageContainer,
      image = overlayImage,
      imageData = data?.overlayImageData,
      iconSizeValue = overlaySize,
      needToUseDefaultWidthAndHeight = false,
    )

    // Each text view gets a numeric type code and a color resource passed to ZTextData.create
    // alongside its text data.
    titleView?.setMarkdownTextDataWithDefaults(
      ZTextData.Companion.create(
        34,
        textData = data?.titleData,
        colorResId = R.color.sushi_black,
      ),
    )

    // The three tags share one binder and differ only in their fallback fill, text and border
    // colors.
    centerTag?.bindTagData(
      data?.centerTagData,
      fallbackColorRes = R.color.sushi_grey_600,
      fallbackTextRes = R.color.sushi_white,
      fallbackBorderRes = R.color.sushi_grey_600,
    )

    subtitle1?.setMarkdownTextDataWithDefaults(
      ZTextData.Companion.create(
        13,
        textData = data?.subtitleData,
        colorResId = R.color.sushi_grey_800,
      ),
    )

    subtitle2?.setMarkdownTextDataWithDefaults(
      ZTextData.Companion.create(
        24,
        textData = data?.subtitle2Data,
        colorResId = R.color.sushi_orange_600,
      ),
    )
    bottomTag?.bindTagData(
      data?.bottomTagData,
      fallbackColorRes = R.color.sushi_grey_600,
      fallbackTextRes = R.color.sushi_white,
      fallbackBorderRes = R.color.sushi_grey_600,
    )
    imageBottomTag?.bindTagData(
      data?.imageTagData,
      fallbackColorRes = R.color.sushi_blue_050,
      fallbackTextRes = R.color.sushi_blue_500,
      fallbackBorderRes = R.color.sushi_blue_200,
    )

    // The checkbox row shows only when its text is non-empty. The button container is toggled here
    // too, but the bottom-button block below sets it again, so the button's presence decides its
    // final visibility.
    data?.checkBoxData
      ?.takeIf {
        !it.text?.text.isNullOrEmpty()
      }?.let {
        checkBoxContainer?.visibility = VISIBLE
        buttonContainer?.visibility = VISIBLE

        checkBoxTitle.apply {
          // LinkMovementMethod makes links in the parsed markdown clickable.
          movementMethod = LinkMovementMethod.getInstance()
          // A newline is appended to the text before parsing. The markdown version defaults to 1.
          setText(
            parseMarkdownTextWithDefaults(
              context,
              data?.checkBoxData?.text?.text?.let { text -> text + "\n" },
              true,
              data?.checkBoxData?.text?.markDownVersion ?: 1,
            ),
          )
          scrollable = false
          setTextColor(
            context?.resolveColorData(data?.checkBoxData?.text?.color) ?: ContextCompat.getColor(
              context,
              R.color.sushi_black,
            ),
          )
        }
        // Setting isChecked fires the listener above when the state changes. That can change
        // actionButton.isEnabled, but the showLoader block below sets it again.
        checkBox.isChecked = data?.checkBoxData?.isChecked ?: false
      } ?: run {
      checkBoxContainer?.visibility = GONE
      buttonContainer?.visibility = GONE
    }

    data?.bottomButton?.let { button ->

      buttonContainer?.visibility = VISIBLE

      // Missing type and size default to "solid" and "large" and are written into the bound item
      // itself.
      button.type = button.type ?: "solid"
      button.size = button.size ?: "large"
      button.isActionDisabled = button.isActionDisabled

      actionButton?.apply {
        setButtonData(data?.bottomButton)
      }
    } ?: run {
      buttonContainer?.visibility = GONE
    }

    // The label shows only when showLoader is exactly false. For example, showLoader null or true
    // leads to resetButtonState, which gives a visible progress bar and an empty label.
    if (data?.showLoader == false) {
      buttonProgressBar?.visibility = GONE
      checkBox?.isClickable = true
      actionButton.apply {
        text = data?.bottomButton?.text
        isEnabled = data?.bottomButton?.isActionDisabled != 1
      }
    } else {
      resetButtonState()
    }

    // The checkbox container always gets a square-cornered background, even when hidden. Its fill
    // and border both default to ColorData("yellow", "050").
    applyBackground(
      checkBoxContainer,
      data?.checkBoxData?.bgColor ?: ColorData("yellow", "050"),
      data?.checkBoxData?.borderColor ?: ColorData("yellow", "050"),
      false,
    )

    // A background image with a non-empty URL takes precedence. Otherwise snippetBgColor draws a
    // rounded background with borderColor as its stroke.
    data?.bgImageData?.takeIf { !it.url.isNullOrEmpty() }?.let {
      backgroundImage.visibility = VISIBLE
      backgroundImage.loadZImage(ZImageData.Companion.create(data?.bgImageData))
    } ?: run {
      backgroundImage.visibility = GONE
      if (data?.snippetBgColor != null) {
        applyBackground(
          this@ImageTextSnippetType9View,
          data?.snippetBgColor,
          data?.borderColor,
          true,
        )
      } else {
        // Clearing the background stops a color from an earlier binding from staying on this view.
        background = null
      }
    }
  }

  companion object {
    private const val DEFAULT_POSITION = 0
  }
}
