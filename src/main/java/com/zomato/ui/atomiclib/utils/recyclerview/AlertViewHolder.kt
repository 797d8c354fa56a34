/*
 * Binds an AlertData model onto a fixed alert layout whose child views are looked up once by id
 * when the holder is created. bindAlert walks the layout top to bottom: header image, icon or
 * animation, full and background images, title, message, subtitle, up to three action buttons with
 * their separators, and a bottom container. Every optional section sets its own visibility in both
 * branches, so each call leaves the views matching only the data just passed. Button clicks are
 * forwarded to the ButtonActionListener given at construction. bindButton styles each button and
 * builds icon-and-text labels when icons are present.
 */
package com.zomato.ui.atomiclib.utils.recyclerview

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.library.zomato.ordering.utils.ThemeUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.IconTextFormatter
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getAccentColor
import com.zomato.ui.atomiclib.utils.getButtonTypeIndex
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getGravityFromString
import com.zomato.ui.atomiclib.utils.getSizeOrdinal
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setBottomRoundOutline
import com.zomato.ui.atomiclib.utils.setLayoutSize
import com.zomato.ui.atomiclib.utils.setMarginsFromData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setOutlineWithRadius
import com.zomato.ui.atomiclib.utils.setPaddingFromData
import com.zomato.ui.atomiclib.utils.setPaddingFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.toPixels

class AlertViewHolder(
    val itemView: View,
    val communicator: ButtonActionListener
) {

    val container: LinearLayout? = itemView.findViewById(R.id.container)

    val alertImage: ZRoundedImageView? = itemView.findViewById(R.id.alert_image)

    val bgImage: ZRoundedImageView? = itemView.findViewById(R.id.bg_image)

    val bottomContainer: FrameLayout? = itemView.findViewById(R.id.fl_bottom_container)

    val fullImage: ZRoundedImageView? = itemView.findViewById(R.id.full_image)

    val fullBgImage: ZRoundedImageView? = itemView.findViewById(R.id.full_bg_image)

    val lottieAnimationView: ZLottieAnimationView? = itemView.findViewById(R.id.lottie_animation_view)

    val negativeButton: ZButton? = itemView.findViewById(R.id.negative_button)

    val neutralButton: ZButton? = itemView.findViewById(R.id.neutral_button)

    val popupIcon: ZIconFontTextView? = itemView.findViewById(R.id.popup_icon)

    val popupMessage: ZTextView? = itemView.findViewById(R.id.popup_message)

    val popupTitle: ZTextView? = itemView.findViewById(R.id.popup_title)

    val positiveButton: ZButton? = itemView.findViewById(R.id.positive_button)

    val separator1: View? = itemView.findViewById(R.id.separator1)

    val separator2: View? = itemView.findViewById(R.id.separator2)

    val separator3: View? = itemView.findViewById(R.id.separator3)

    val bottomTitle: ZTextView? = itemView.findViewById(R.id.tv_bottom_container)

    val popupSubtitle1: ZTextView? = itemView.findViewById(R.id.popup_subtitle1)

    val popupMessageLeftImage: ZRoundedImageView? = itemView.findViewById(R.id.popup_message_left_image)

    /**
     * Pixel sizes are read from resources once per holder: the corner radius for every rounded
     * shape, and fallback sizes for the icon, the message left image and the animation.
     */
    private val cornerRadius: Float = itemView.context.resources.getDimension(R.dimen.corner_radius)

    private val defaultIconSize: Int =
        itemView.context.resources.getDimension(R.dimen.size_80).toInt()

    private val smallSpacing: Int =
        itemView.context.resources.getDimension(R.dimen.dimen_14).toInt()

    private val maxAnimationSize: Int =
        itemView.context.resources.getDimension(R.dimen.size_100).toInt()

    init {
        // Runs once at construction, so the white rounded card background is not re-applied on
        // later binds.
        setSolidBackgroundWithRadius(cornerRadius, itemView.context.resources.getColor(R.color.sushi_white), itemView)
    }

    fun bindAlert(data: AlertData?) {

        // ALERT IMAGE

        data?.image.let { imageData ->
            if (imageData == null) {
                // With no image, the alert shows an icon-font glyph instead. It takes the icon's
                // color, or the accent color when that can't be resolved, and is hidden when the
                // code is blank.
                popupIcon?.let { popupIcon ->
                    popupIcon.text = data?.icon?.code
                    val color = resolveColorData(
                        itemView.context,
                        data?.icon?.color
                    ) ?: getAccentColor(itemView.context)
                    popupIcon.setTextColor(color)
                    popupIcon.visibility =
                        if (popupIcon.text.isNullOrBlank()) View.GONE else View.VISIBLE
                }
            } else {
                // The layout width is overridden only when the image data carries a width,
                // converted from data units by toPixels. Otherwise the layout keeps its inflated
                // width.
                imageData.takeIf { it.width != null }?.let { imageData ->
                    val layoutParams = alertImage!!.layoutParams
                    layoutParams.width = imageData.width?.let { width -> toPixels(width) } ?: defaultIconSize
                }
                alertImage.loadImageAndToggleVisibilityDefault(imageData, null)
            }
        }

        // ALERT FULL IMAGE
        fullImage.loadImageAndToggleVisibilityDefault(data?.fullImage, null)

        fullBgImage.loadImageAndToggleVisibilityDefault(data?.fullBgImage, null)

        // The full background image gets the rounded outline only when one is supplied.
        // DEFAULT_ZERO is passed as the second argument.
        data?.fullBgImage?.let {
            setOutlineWithRadius(cornerRadius, DEFAULT_ZERO, fullBgImage)
        }

        // styling for full image
        fullImage.setBottomRoundOutline(cornerRadius)


        // ALERT TITLE
        popupTitle?.let {
            val titleData = ZTextData.create(
                25,
                data?.title,
                textColorAttr = android.R.attr.textColorPrimary
            )
            it.setMarkdownTextDataWithDefaults(titleData)

            // Alignment strings are mapped with getGravityFromString. A missing title or alignment
            // centers the text.
            val gravity = data?.title?.alignment?.let { alignment ->
                getGravityFromString(alignment)
            } ?: Gravity.CENTER

            it.gravity = gravity
        }


        // ALERT IMAGE BACKGROUND
        bgImage.loadImageAndToggleVisibilityDefault(data?.bgImage, null)

        bgImage.setBottomRoundOutline(cornerRadius)


        // ALERT MESSAGE
        popupMessage?.let {
            val messageData = ZTextData.create(
                25,
                data?.message,
                textColorAttr = android.R.attr.textColorPrimary
            )
            it.setMarkdownTextDataWithDefaults(messageData)
            // Same gravity rule as the title: centered unless the message gives an alignment.
            val gravity = data?.message?.alignment?.let { alignment ->
                getGravityFromString(alignment)
            } ?: Gravity.CENTER
            it.gravity = gravity
        }

        // ALERT SUBTITLE1
        data?.subtitle1?.let { subtitle1 ->
            popupSubtitle1?.visibility = View.VISIBLE
            // Subtitle1 is shown and bound only when present. Otherwise it is hidden, even if an
            // earlier bind made it visible.
            popupSubtitle1?.let { popupSubtitle1 ->
                val subtitle1Data = ZTextData.create(
                    25,
                    subtitle1,
                    textColorAttr = android.R.attr.textColorPrimary
                )
                popupSubtitle1.setMarkdownTextDataWithDefaults(subtitle1Data)
            }

        } ?: run {
            popupSubtitle1?.visibility = View.GONE
        }


        // ALERT MESSAGE LEFT IMAGE

        data?.messageLeftImage?.let {
            // Each side is sized independently. A missing width or height falls back to
            // smallSpacing, so giving only a width of 20 yields toPixels(20) by smallSpacing.
            it.width?.let { width ->
                popupMessageLeftImage!!.layoutParams.width = toPixels(width)
            } ?: run {
                popupMessageLeftImage!!.layoutParams.width = smallSpacing
            }

            it.height?.let { height ->
                popupMessageLeftImage!!.layoutParams.height = toPixels(height)
            } ?: run {
                popupMessageLeftImage!!.layoutParams.height = smallSpacing
            }
        }

        // Loading happens whether or not messageLeftImage is present. The helper's visibility
        // toggle is what hides the view when there is no image.
        popupMessageLeftImage?.let {
            it.loadImageAndToggleVisibilityDefault(data?.messageLeftImage, null)
        }

        // Alert ANIMATION IMAGE
        val animationData = data?.image?.animationData?.takeIf { !it.url.isNullOrBlank() }

        animationData?.let {
            // Fractional sizes are truncated to Int before conversion, so a width of 48.7 becomes
            // toPixels(48). Each missing dimension defaults to maxAnimationSize on its own.
            val lottieAnimationViewWidth = it.width?.toInt()?.let { width -> toPixels(width) } ?: maxAnimationSize
            val lottieAnimationViewHeight = it.height?.toInt()?.let { height -> toPixels(height) } ?: maxAnimationSize
            lottieAnimationView!!.setLayoutSize(
                width = lottieAnimationViewWidth,
                height = lottieAnimationViewHeight
            )
            lottieAnimationView.visibility = View.VISIBLE
            lottieAnimationView.setAnimationFromUrl(data?.image?.animationData?.url)
            // When the data has no repeatCount, -1 is passed to setRepeatCount.
            lottieAnimationView.setRepeatCount(data?.image?.animationData?.repeatCount ?: -1)
        } ?: run {
            lottieAnimationView!!.visibility = View.GONE
        }


        // POSITIVE BUTTON
        data?.positiveAction?.let {
            positiveButton?.visibility = View.VISIBLE
            // The separator is hidden only when separator1Visibility is explicitly false; null
            // shows it. The same rule applies to separators 2 and 3 below.
            separator1?.visibility = if (data.separator1Visibility == false) View.GONE else View.VISIBLE
            positiveButton!!.bindButton(it)
            // The listener reads positiveAction again at click time and skips the callback when it
            // is null.
            positiveButton.setOnClickListener {
                data?.positiveAction?.let { communicator.onPrimaryAction(it) }
            }
        } ?: run {
            positiveButton?.visibility = View.GONE
            separator1?.visibility = View.GONE
        }


        // NEGATIVE BUTTON
        data?.negativeAction?.let {
            negativeButton?.visibility = View.VISIBLE
            separator2?.visibility = if (data.separator2Visibility == false) View.GONE else View.VISIBLE
            negativeButton!!.bindButton(it)
            negativeButton.setOnClickListener {
                // Forwards to onSecondaryAction only when negativeAction is non-null at click
                // time.
                data?.negativeAction?.let { communicator.onSecondaryAction(it) }
            }
        } ?: run {
            negativeButton?.visibility = View.GONE
            separator2?.visibility = View.GONE
        }


        // NEUTRAL BUTTON
        data?.neutralAction?.let {
            neutralButton?.visibility = View.VISIBLE
            separator3?.visibility = if (data.separator3Visibility == false) View.GONE else View.VISIBLE
            neutralButton!!.bindButton(it)
            neutralButton.setOnClickListener {
                // Unlike the other two buttons, this passes neutralAction to onTertiaryAction
                // without a null check.
                communicator.onTertiaryAction(data?.neutralAction)
            }
        } ?: run {
            neutralButton?.visibility = View.GONE
            separator3?.visibility = View.GONE
        }

        // Alert Bottom Container
        val bottomContainerBgColor = resolveColorData(
            itemView.context,
            data?.bottomContainer?.bgColor
        )
        // A resolvable bgColor gives a rounded background: zero for the first four radii entries,
        // cornerRadius for the last four. Otherwise the container is made transparent. This runs
        // even when the container ends up hidden below.
        bottomContainerBgColor.let { bgcolor ->
            bgcolor?.let {
                setRoundedBackground(
                    bgcolor,
                    bottomContainer,
                    floatArrayOf(
                        0f,
                        0f,
                        0f,
                        0f,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius
                    )
                )
            } ?: run {
                bottomContainer?.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.color_transparent
                    )
                )
            }
        }

        // The bottom container and its title are shown together, and only when the container has
        // titleData.
        data?.bottomContainer?.titleData?.let { title ->
            bottomTitle?.visibility = View.VISIBLE
            bottomContainer?.visibility = View.VISIBLE
            bottomTitle?.bindTextDataWithDefaults(
                ZTextData.create(13, title)
            )
        } ?: run {
            bottomTitle?.visibility = View.GONE
            bottomContainer?.visibility = View.GONE
        }
        if (data?.fullBgImage != null) {
            val container = container
            // The container's top and bottom padding is set to the loose spacing only when a full
            // background image exists. Nothing resets it when later data has none.
            container?.setPaddingFromDimensWithDefaults(top = R.dimen.sushi_spacing_loose, bottom = R.dimen.sushi_spacing_loose)
        }
    }

    /**
     * Declared inside the class, so it is callable only from this holder. Buttons without icons
     * use the shared ZButton binding plus margins and padding from layoutConfig. Buttons with
     * icons build their label by hand and skip the layoutConfig margins and padding.
     */
    fun ZButton.bindButton(data: ButtonData) {
        if (data.prefixIcon == null && data.suffixIcon == null) {
            ZButton.setViewWithButtonData(zButton = this, buttonData = data)
            this.setMarginsFromData(data.layoutConfig)
            this.setPaddingFromData(data.layoutConfig)
        } else {

            // The icon color is white for the "solid" type. Otherwise it is the resolved data
            // color, falling back to the theme's themeColor400 attribute.
            val color =  if(data.type == "solid") Color.WHITE else
                resolveColorData(
                    context,
                    data.color
                ) ?: ThemeUtils.resolveThemeColor(R.attr.themeColor400, itemView.context)
            val title = data.text
            val iconLeft = data?.suffixIcon?.code
            val iconRight = data?.prefixIcon?.code
            val builder = StringBuilder()
            val list: ArrayList<String> = ArrayList()

            // The prefix icon code goes before the title and the suffix code after it. Each is
            // marked by a "$" placeholder, and list receives the codes in the same order as the
            // placeholders. With both icons and title "Pay", the text is "$  Pay  $" and the list
            // is [prefix, suffix].
            if (iconRight?.isNotEmpty() == true) {
                builder.append("\$")
                builder.append("  ")
                list.add(iconRight)
            }

            builder.append(title)

            if (iconLeft?.isNotEmpty() == true) {
                builder.append("  ")
                builder.append("\$")
                list.add(iconLeft)
            }

            builder.apply {

                val icons = list.toTypedArray()
                // Icons are drawn at the sushi_textsize_300 dimension in the color chosen above.
                this@bindButton.text = IconTextFormatter.applyIconSpans(
                    this@bindButton.context,
                    this,
                    icons,
                    null,
                    null,
                    false,
                    getDimenPixels(R.dimen.sushi_textsize_300, this@bindButton.context).toFloat(),
                    color)
            }
                // The button type and size are applied after the text. A resolvable data.color
                // then overrides the text color; otherwise the current color is kept.
                this.setButtonType(getButtonTypeIndex(data.type))
            this.setButtonDimension(getSizeOrdinal(data.size))
            resolveColorData(context, data.color).let {
                it?.let {
                    this.setTextColor(it)
                }
            }
        }

    }

    companion object {
        const val DEFAULT_ZERO = 0
    }

}
