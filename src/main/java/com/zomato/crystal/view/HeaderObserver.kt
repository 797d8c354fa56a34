/*
 * Binds a HeaderData emission onto the views of a CrystalFragmentV2 header. The observer fills in
 * the background, titles, subtitles, an optional two-sided pill, the status bar and an optional
 * refresh button. Three fragment fields carry state between emissions: pendingText holds the last
 * loaded background animation URL, sourceTag holds the last applied pill state, and isActive
 * decides whether the refresh is delayed. The final visibility of refreshPillContainer depends on
 * the pill and refresh button having been set up earlier in the same call, so the order of the
 * steps matters.
 */
package com.zomato.crystal.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout
import com.application.zomato.R
import com.application.zomato.brandreferral.repo.BrandReferralHelper
import com.library.zomato.ordering.menucart.rv.viewholders.ClickActionDispatcher
import com.library.zomato.ordering.order.address.v2.rv.ActionClickListener
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.crystal.data.HeaderData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.buildTextStyle
import com.zomato.ui.atomiclib.utils.getColorWithTransparency
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setShapeBackground
import com.zomato.ui.lib.utils.CurrentStatusBar
import com.zomato.ui.lib.utils.applyImageBackground
import com.zomato.ui.lib.utils.measureTextBounds
import kotlin.math.min

/**
 * Acts as a plain function so it can be passed wherever a (HeaderData?) -> Unit observer is
 * expected; each call redraws the header from the given data.
 */
internal class HeaderObserver(private val fragment: CrystalFragmentV2) : (HeaderData?) -> Unit {

    override fun invoke(data: HeaderData?) {
        // A null emission returns at once and leaves the current header exactly as it was,
        // including its listeners and cached state.
        if (data == null) {
            return
        }

        with(fragment) {
            // Apply click actions
            headerSubtitle?.setOnClickListener(ClickActionDispatcher(this@HeaderObserver.fragment, 20, data))
            headerTitle?.setOnClickListener(ActionClickListener(this@HeaderObserver.fragment, 6, data))
            headerIcon?.setOnClickListener(HeaderClickListener(this@HeaderObserver.fragment, data, 0))
            refreshButtonContainer?.setOnClickListener(FragmentClickListener(this@HeaderObserver.fragment, 0))

            // Set background image and animation
            val bgAnimationData = data.bgImage?.animationData?.takeIf { !it.url.isNullOrEmpty() }

            // The animation is used only when its URL is non-empty. Otherwise pendingText is
            // cleared and the Lottie view is hidden, so a later emission with the same URL loads
            // it again.
            if (bgAnimationData != null) {
                // pendingText remembers the URL already loaded, so repeated emissions with an
                // unchanged URL do not restart the animation.
                if (bgAnimationData.url != pendingText) {
                    pendingText = bgAnimationData.url
                    // Removing the old composition listener before adding a new one keeps exactly
                    // one LottieLoadListener, tied to the latest animation data.
                    bgLottieView?.removeAllLottieOnCompositionLoadedListener()
                    bgLottieView?.setAnimationFromUrl(bgAnimationData.url)
                    bgLottieView?.addLottieOnCompositionLoadedListener(
                        LottieLoadListener(
                            this@HeaderObserver.fragment,
                            bgAnimationData
                        )
                    )
                }
            } else {
                pendingText = null
                bgLottieView?.visibility = View.GONE
            }
            // Runs whether or not an animation exists, so the static image always reflects
            // data.bgImage.
            bgImageView.loadImageAndToggleVisibilityDefault(data.bgImage, null)

            // Track header data
            com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackImpression(data)

            // Set text content
            headerTitle.setMarkdownTextDataWithDefaults(
                ZTextData.create(
                    21,
                    data.title,
                    colorRes = R.color.sushi_grey_400
                )
            )

            headerSubtitle.setMarkdownTextDataWithDefaults(
                ZTextData.create(
                    24,
                    data.subtitle,
                    colorRes = R.color.sushi_black
                )
            )
            // Text sizes are set after the markdown text, so these fragment spacing values are the
            // final sizes in dp.
            headerTitle?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, spacingSmall)
            headerSubtitle?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, spacingMedium)
            headerIcon?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, spacingLarge)

            // Check if subtitle2 or subtitle3 has changed
            val currentSubtitle2 = headerSubtitle2?.text?.trim()
            // Both sides are trimmed, so a change in surrounding whitespace alone does not count
            // as a change. This comparison must run before headerSubtitle2 receives its new text
            // further down; otherwise it would always compare the new text with itself.
            val newSubtitle2 = data.subtitle2?.text?.trim()
            val isSubtitle2Changed = currentSubtitle2 != newSubtitle2

            // A hidden subtitle3 is never treated as changed, so it never fades in.
            val isSubtitle3Changed = if (headerSubtitle3?.visibility == View.VISIBLE) {
                val currentSubtitle3 = headerSubtitle3?.text?.trim()
                val newSubtitle3 = data.subtitle3?.text?.trim()
                currentSubtitle3 != newSubtitle3
            } else {
                false
            }

            // Create alpha fade-in animations for subtitle2 and subtitle3
            val animatorSet = AnimatorSet()
            // Both fade animators are built on every call, but only those whose subtitle text
            // changed are played.
            val alphaAnimator1 = headerSubtitle2?.let {
                fragment.createAlphaAnimator(
                    it,
                    0f,
                    1f,
                    500,
                    AccelerateInterpolator()
                )
            }
            val alphaAnimator2 = headerSubtitle3?.let {
                fragment.createAlphaAnimator(
                    it,
                    0f,
                    1f,
                    500,
                    AccelerateInterpolator()
                )
            }
            val animatorsToPlay = ArrayList<Animator>()
            if (alphaAnimator1 != null && isSubtitle2Changed) animatorsToPlay.add(alphaAnimator1)
            if (alphaAnimator2 != null && isSubtitle3Changed) animatorsToPlay.add(alphaAnimator2)

            // If neither subtitle changed, the set plays an empty list and finishes at once,
            // leaving the current alpha untouched.
            animatorSet.playTogether(animatorsToPlay)

            animatorSet.start()

            headerSubtitle2.setMarkdownTextDataWithDefaults(
                ZTextData.create(
                    49,
                    data.subtitle2,
                    colorRes = R.color.sushi_black
                )
            )
            // Configure subtitle display
      val headerPillData = data.headerPillData
      if (headerPillData != null) {
        val pillNewState = headerPillData.pillNewState
        if (pillNewState != null) {
          // The pill layout and its text widths are only worked out when pillNewState is present.
          // With pill data but no state, this block is skipped and the pill and subtitle3 keep
          // their previous visibility.
          val refreshIconMargin = resources.getDimensionPixelOffset(R.dimen.dimen_10)
          val pillTextHorizontalPaddingInStartAndEnd = resources.getDimensionPixelOffset(R.dimen.size_8)

          // Measure the width taken by the refresh icon pill
          val iconText = ResourceHelper.getString(R.string.icon_font_refresh)
          val iconWidth = iconText.measureTextBounds(
            ResourceHelper.getDimension(R.dimen.sushi_textsize_500),
            null
          ).width()
          // The refresh icon pill takes the width of the icon glyph plus two side paddings.
          val pillRequiredWidth = resources.getDimensionPixelOffset(R.dimen.dimen_8_5) * 2 + iconWidth

          // Calculate the width available for the pill text
          var availableWidthForText: Int = if (data.refreshButtonData != null) {
            val startMargin = resources.getDimensionPixelOffset(R.dimen.size_12)
            val endMargin = resources.getDimensionPixelOffset(R.dimen.size_12)
            // With a refresh button, the space left for the pill text is the screen width minus
            // both margins, the gap before the icon, the pill's own paddings and the icon pill.
            // For example, with a 1080 px screen, two 36 px margins, a 30 px gap, 24 px paddings
            // and a 120 px icon pill, this gives 1080 - 72 - 30 - 48 - 120 = 810 px.
            getScreenWidth() - startMargin - endMargin - refreshIconMargin -
              pillTextHorizontalPaddingInStartAndEnd * 2 - pillRequiredWidth
          } else {
            val startMargin = resources.getDimensionPixelOffset(R.dimen.size_30)
            val endMargin = resources.getDimensionPixelOffset(R.dimen.size_30)
            // Without a refresh button, only the wider margins and the text paddings are taken
            // off.
            getScreenWidth() - startMargin - endMargin - pillTextHorizontalPaddingInStartAndEnd * 2
          }

          if (headerPillData.rightData != null) {
            // When a right side is present, the two texts share the space equally. In the example
            // above each would get 405 px.
            availableWidthForText /= 2
          }

          // pill max width calculate
          val leftTitleTextWidth =
            (headerPillData.leftData?.titleData?.text ?: "").measureTextBounds(
              ZTextView.resolveDimensionPixelOffset(headerPillData.leftData?.titleData?.font?.buildTextStyle()
                  ?: TextSizeData("medium", "400").buildTextStyle(),
                resources
              ).toFloat(),
              null
            ).width()

          // This is the width the left text needs at its own font size (medium 400 when no font is
          // given), plus its paddings and extra spacing.
          val pillWidth = leftTitleTextWidth + pillTextHorizontalPaddingInStartAndEnd * 2 + resources.getDimensionPixelOffset(R.dimen.dimen_16)

          // With two sides, the left text is capped at whichever is smaller, its needed width or
          // its half of the space. For example, min(405, 300) = 300 leaves the rest for the right
          // side. With one side it may use all the available width.
          if (headerPillData.rightData != null) {
            leftPillText?.maxWidth = min(availableWidthForText, pillWidth)
          } else {
            leftPillText?.maxWidth = availableWidthForText
          }

          // The pill takes the place of subtitle3, so the two are never shown together by this
          // branch.
          headerPillContainer?.visibility = View.VISIBLE
          headerSubtitle3?.visibility = View.GONE

          // Background, images, colours and separator are only rebuilt when the pill state differs
          // from the cached sourceTag. When the state is unchanged, only the texts are refreshed.
          if (pillNewState != sourceTag) {
            sourceTag = pillNewState
            val radius = ResourceHelper.getDimension(R.dimen.sushi_spacing_macro)
            // Missing colours or border width fall back to 0, which is a transparent colour and no
            // border. Only the first border colour is used.
            headerPillContainer?.setRectBackgroundWithDefaults(
              context?.getColorWithTransparency(headerPillData.bgColor) ?: 0,
              radius,
              context?.getColorWithTransparency(
                headerPillData.borderData?.colors?.let { CommonExtensions.getOrNull(0, it) }
              ) ?: 0,
              headerPillData.borderData?.width?.getDensityPixels() ?: 0
            )
            ResourceHelper.getDimension(R.dimen.sushi_spacing_macro)

            leftPillImage?.applyImageBackground(
              headerPillData.leftData?.imageData,
              resources.getDimensionPixelOffset(R.dimen.size_20),
              resources.getDimensionPixelOffset(R.dimen.size_20)
            )

            leftPillText?.setMarkdownTextDataWithDefaults(
              ZTextData.create(
                24,
                headerPillData.leftData?.titleData,
                colorRes = R.color.sushi_grey_900
              )
            )

            rightPillImage?.applyImageBackground(
              headerPillData.rightData?.imageData,
              resources.getDimensionPixelOffset(R.dimen.size_20),
              resources.getDimensionPixelOffset(R.dimen.size_20)
            )
            rightPillText?.setMarkdownTextDataWithDefaults(
              ZTextData.create(
                24,
                headerPillData.rightData?.titleData,
                colorRes = R.color.sushi_grey_900
              )
            )

            // A side's view is shown whenever its title text is non-null, even if that text is
            // empty.
            headerPillData.leftData?.titleData?.text?.let {
              leftPillView?.visibility = View.VISIBLE
            } ?: run {
              leftPillView?.visibility = View.GONE
            }

            headerPillData.rightData?.titleData?.text?.let {
              rightPillView?.visibility = View.VISIBLE
            } ?: run {
              rightPillView?.visibility = View.GONE
            }
            // The separator is only styled when both sides have non-empty text. It becomes a thin
            // full-height line when shouldShowLineSeparator is true, and a small rounded shape
            // otherwise.
            if (headerPillData.leftData?.titleData?.text?.isNotEmpty() == true && headerPillData.rightData?.titleData?.text?.isNotEmpty() == true) {
              pillSeparator?.let { separatorView ->
                if (headerPillData.shouldShowLineSeparator == true) {
                  pillSeparator?.setBackgroundColor(separatorView.context?.getColorWithTransparency(headerPillData.separatorColor) ?: 0)
                  separatorView.layoutParams = LinearLayout.LayoutParams(
                    ResourceHelper.getDimension(R.dimen.sushi_spacing_pico).toInt(),
                    ViewGroup.LayoutParams.MATCH_PARENT
                  )
                } else {
                  val color = separatorView.context?.getColorWithTransparency(headerPillData.separatorColor) ?: 0
                  val cornerRadius = ResourceHelper.getDimension(R.dimen.sushi_spacing_nano)
                  val height = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                  separatorView.setShapeBackground(color, cornerRadius, height, color)
                }
              }
            }
            if(headerPillData.leftData?.titleData?.text?.isNotEmpty() == true && headerPillData.rightData?.titleData?.text?.isNotEmpty() == true){
              pillSeparator?.visibility = View.VISIBLE
            }
            else{
              pillSeparator?.visibility = View.GONE
            }
          } else {
            // With the same state as before, the texts are updated without the explicit grey
            // colour used on a full rebuild.
            leftPillText?.setMarkdownTextDataWithDefaults(
              ZTextData.create(
                24,
                headerPillData.leftData?.titleData
              )
            )
            rightPillText?.setMarkdownTextDataWithDefaults(
              ZTextData.create(
                24,
                headerPillData.rightData?.titleData
              )
            )
          }
          // This runs on both branches, so the separator's visibility follows the current texts
          // even when the pill was not rebuilt.
          if (headerPillData.leftData?.titleData?.text?.isNotEmpty() == true && headerPillData.rightData?.titleData?.text?.isNotEmpty() == true) pillSeparator?.visibility =
            View.VISIBLE
          else pillSeparator?.visibility = View.GONE
        }
      } else {
        // With no pill data, subtitle3 takes the pill's place. The sourceTag cache is not reset
        // here.
        headerPillContainer?.visibility = View.GONE
        headerSubtitle3?.visibility = View.VISIBLE
        headerSubtitle3?.setMarkdownTextDataWithDefaults(
          ZTextData.create(
            25,
            data.subtitle3,
            colorRes = R.color.sushi_black
          )
        )
      }

            // Configure status bar and background
            setStatusBarColor(ResourceHelper.getColor(R.color.color_transparent))
            // LIGHT is applied first and then the style chosen by the flag is applied again.
            // statusBarStyle records the final choice.
            applyStatusBarStyle(CurrentStatusBar.LIGHT)
            // A true flag means light status bar text, so the DARK style is used and the icons are
            // drawn in white. False or null gives the LIGHT style with black icons.
            if (data.isStatusBarTextColorLight == true) {
                applyStatusBarStyle(CurrentStatusBar.DARK).also { statusBarStyle = CurrentStatusBar.DARK }
                applyIconColor(data.leftIcon, ResourceHelper.getColor(R.color.sushi_white))
                headerIcon?.setTextColor(ResourceHelper.getColor(R.color.sushi_white))
            } else {
                applyStatusBarStyle(CurrentStatusBar.LIGHT).also { statusBarStyle = CurrentStatusBar.LIGHT }
                applyIconColor(data.leftIcon, ResourceHelper.getColor(R.color.sushi_black))
                headerIcon?.setTextColor(ResourceHelper.getColor(R.color.sushi_black))
            }
            context?.let {
                // Falls back to white when data.bgColor is missing. The toolbar and container are
                // only recoloured when a colour can be resolved and the context is attached.
                val bgColor = ZColorData.create(
                    colorRes = R.color.sushi_white,
                    colorData = data.bgColor
                ).getColor(it)
              if (bgColor != null) {
                    toolbar?.setBackgroundColor(bgColor)
                    fragmentContainerView?.setBackgroundColor(bgColor)
                }
            }

            // Handle refresh behavior
            if (!fragment.isActive) {
              // When the fragment is not active, the refresh is scheduled straight from this data.
              // Otherwise the flag is cleared and a fragment runnable is posted 200 ms later, so
              // the next emission takes the first path.
              refreshWithDelay(data = data)
            } else {
                isActive = false
                mainHandler.postDelayed(FragmentRunnable(this@HeaderObserver.fragment, 0), 200)
            }

            // Configure refresh button
            data.refreshButtonData?.let { buttonData ->
                com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackImpression(buttonData)
                // The refresh button container is shown and styled the same way as the pill, with
                // missing colours and width becoming 0.
                refreshButtonContainer?.visibility = View.VISIBLE
                refreshButtonContainer?.setRectBackgroundWithDefaults(
                    context?.getColorWithTransparency(buttonData.bgColor) ?: 0,
                    ResourceHelper.getDimension(R.dimen.sushi_spacing_macro),
                    context?.getColorWithTransparency(
                        buttonData.borderData?.colors?.let { CommonExtensions.getOrNull(0, it) }
                    ) ?: 0,
                    buttonData.borderData?.width?.getDensityPixels() ?: 0
                )
                // The narrower margins here go together with the refresh-present branch of the
                // pill width calculation above.
                refreshPillContainer.setMarginsFromDimensWithDefaults(
                    left = R.dimen.dimen_12,
                    right = R.dimen.dimen_12
                )

                // Falls back to the default refresh glyph when no prefix icon code is given, and
                // to white when no colour can be resolved.
                refreshButton?.text = buttonData.prefixIcon?.code ?: ResourceHelper.getString(R.string.icon_font_refresh)
                refreshButton?.setTextColor(
                    context?.getColorWithTransparency(buttonData.prefixIcon?.color) ?: ResourceHelper.getColor(R.color.sushi_white)
                )
            }
                ?: run {
                // With no refresh button, the wider margins match the other branch of the width
                // calculation.
                refreshButtonContainer?.visibility = View.GONE
                refreshPillContainer.setMarginsFromDimensWithDefaults(
                    left = R.dimen.size_30,
                    right = R.dimen.size_30
                )
            }

            // Handle PIP mode
            if (!SharedPrefs.getBoolean("current_pip_mode", false)) {
                // The toolbar is only revealed, and its shimmer hidden, when the stored PIP flag
                // is false. Otherwise both are left as they are.
                toolbar?.visibility = View.VISIBLE
                toolbarShimmer?.visibility = View.GONE
            }

            // The shared container is visible only when the pill or the refresh button is showing.
            // This must run after both of them have been set up above.
            if (headerPillContainer?.visibility == View.VISIBLE || refreshButtonContainer?.visibility == View.VISIBLE) {
                refreshPillContainer?.visibility = View.VISIBLE
            } else {
                refreshPillContainer?.visibility = View.GONE
            }
        }
    }
}
