/*
 * A checkout bar for the cart that inflates its layout once and redraws itself from a
 * CartButtonData on each bindData call. bindData picks a price layout or a title-only layout,
 * writes the button text and enabled colour, the top message, an optional sticky snippet and an
 * optional payment-method block. Midway through, it calls setLoading with the data's loader flag.
 * The view keeps a little state between calls: viewHolder holds every child view, buttonEnabled is
 * read by updateColor, and showTotal is written by bindData and read by setLoading. setListener
 * wires clicks on the payment block and the checkout background to a CartButtonListener.
 */
package com.library.zomato.ordering.menucart

import android.animation.ObjectAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.application.zomato.R
import com.application.zomato.genericHeaderFragmentComponents.ActionClickListener
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.SwitchingClickListener
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.buildPriceTextWithDefaults
import com.zomato.ui.atomiclib.utils.getGravityFromString
import com.zomato.ui.atomiclib.utils.loadZImage
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.zimageloader.ZImageLoader
import payments.zomato.paymentkit.basePaymentHelper.NextActionType
import payments.zomato.ui.android.utils.ColorUtils

class NewCartButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_STYLE,
    val defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Passed as defStyleAttr by default; 0 means no default style attribute is applied.
         */
        const val DEFAULT_STYLE = 0
    }

    /**
     * Starts false, so after init the button is grey and not clickable until bindData brings
     * checkout data with enabled set to true.
     */
    var buttonEnabled: Boolean = false
    lateinit var viewHolder: ViewHolder
    /**
     * Copied from each bound CartButtonData; it stays NONE until the first bind.
     */
    var nextActionType: NextActionType = NextActionType.NONE
    var timestamp: Long = 0
    var animator: ObjectAnimator? = null
    /**
     * Records whether the last bind had a non-empty total price, so that setLoading(false) knows
     * whether to show the price texts again.
     */
    var showTotal: Boolean = true
    /**
     * A ChangeBounds transition; init gives it a decelerate interpolator and a 900 ms duration,
     * and each bind adds it to or removes it from transitionManager.
     */
    val transition = ChangeBounds()
    val transitionManager = TransitionSet()
    /**
     * The last data passed to bindData, or null before the first bind.
     */
    var cartButtonData: CartButtonData? = null

    /**
     * Inflating with attachToRoot true makes the layout's views children of this view, so
     * ViewHolder can find them. viewHolder must be built before updateColor, which styles
     * checkoutButton.
     */
    init {
        val layoutInflater = LayoutInflater.from(context)
        layoutInflater.inflate(R.layout.cart_button, this, true)
        orientation = VERTICAL
        viewHolder = ViewHolder(this)
        isFocusable = true
        isClickable = true
        updateColor()
        transition.interpolator = DecelerateInterpolator()
        transition.duration = 900
    }

    /**
     * The required checkout data and action type are set in the constructor; the optional parts
     * are assigned afterwards. A null payment or snippet part hides its block on the next bind.
     */
    class CartButtonData(
        val cartButtonCheckoutData: CartButtonCheckoutData,
        val nextActionType: NextActionType
    ) {
        var cartButtonPaymentData: CartButtonPaymentData? = null
        /**
         * Null or empty hides the top message and its container, because setMessage tests it with
         * TextUtils.isEmpty.
         */
        var messageText: String? = ""
        var messageTextColor: ZColorData? = null
        var messageBgColor: ZColorData? = null
        /**
         * Passed to setLoading on each bind.
         */
        var loader: Boolean = false
        var snackBarMovCheckoutData: SnackBarMovCheckoutData? = null

        /**
         * An empty totalPrice selects the title-only layout. rightButtonTitleGravity is read only
         * in that layout, and only when payment data is present. The Boolean? flags count as set
         * only when they are exactly true.
         */
        class CartButtonCheckoutData(
            val placeOrderText: String,
            val totalPrice: String,
            val totalPriceFooter: String,
            val enabled: Boolean = true,
            val rightButtonTitleGravity: Int? = null,
            val isIconContinuous: Boolean? = null,
            val isLayoutAnimationEnabled: Boolean? = null
        ) {
            /**
             * Defaults to an icon-font string resource. It is drawn inline in the text when
             * isIconContinuous is true, and otherwise as the title's end drawable.
             */
            var placeOrderIconEnd: String? = ResourceHelper.getString(R.string.icon_font_left_triangle_small)
        }

        /**
         * Any string may be null or empty. Empty subtitles hide their views, and an empty imageUrl
         * hides the image and moves the title to the parent's top-start.
         */
        interface CartButtonPaymentData {
            val imageUrl: String?
            val title: String?
            val subtitle1: String?
            val subtitle2: String?
            val rightSubtitle: String?
            val rightSubtitleColor: String?
        }

        /**
         * Sticky snippet shown above the button. Its text alignment sets the text gravity, and
         * bgColor colours both the snippet and the bottom sticky container.
         */
        class SnackBarMovCheckoutData(
            val text: ZTextData?,
            val image: ZImageData?,
            val bgColor: ColorData?
        )
    }

    /**
     * Looks up every child view once, by id, from the inflated root; the declared types must match
     * the view types in the layout.
     */
    inner class ViewHolder(rootview: View) {
        val checkoutButton = rootview.findViewById<View>(R.id.checkout_button_bg)
        val cartShine = rootview.findViewById<View>(R.id.cartShine)
        val placeOrderText: ZTextView = rootview.findViewById(R.id.place_order_text)
        val totalPrice: TextView = rootview.findViewById(R.id.total_price)
        val totalPriceFooter: TextView = rootview.findViewById(R.id.total_price_footer)
        val stickySnippetContainer: LinearLayout = rootview.findViewById(R.id.surge_mov_container)
        val bottomStickyContainer = rootview.findViewById<View>(R.id.bottom_sticky_snippet_container)
        val leftIcon: ImageView = rootview.findViewById(R.id.iv_left_icon)
        val movText: ZTextView = rootView.findViewById(R.id.tv_mov)
        val topMessage: TextView = rootview.findViewById(R.id.tv_top_message)
        val topMessageContainer = rootview.findViewById<View>(R.id.tv_top_message_container)
        val progressView: ProgressBar = rootview.findViewById(R.id.zprogressview)
        val shimmerView: ShimmerView = rootview.findViewById(R.id.shimmer_cart_payment)
        val paymentImage: ImageView = rootview.findViewById(R.id.payment_image)
        val paymentTitle: TextView = rootview.findViewById(R.id.payment_title)
        val paymentSubtitle1: TextView = rootview.findViewById(R.id.payment_subtitle1)
        val paymentSubtitle2: TextView = rootview.findViewById(R.id.payment_subtitle2)
        val paymentRightSubtitle2: TextView = rootview.findViewById(R.id.payment_right_subtitle2)
        val paymentContainer: View = rootview.findViewById(R.id.payment_container)
        /** The loading container over the button (read from the name: taps are ignored while it shows). */
        val container: View get() = progressView
    }

    /**
     * Null and empty messages are treated alike: the text is cleared and both the message and its
     * container are GONE, so they take no space.
     */
    private fun setMessage(message: String?) {
        if (!TextUtils.isEmpty(message)) {
            viewHolder.topMessage.text = message
            viewHolder.topMessage.visibility = View.VISIBLE
            viewHolder.topMessageContainer.visibility = View.VISIBLE
        } else {
            viewHolder.topMessage.text = ""
            viewHolder.topMessage.visibility = View.GONE
            viewHolder.topMessageContainer.visibility = View.GONE
        }
    }

    /**
     * When data is null, the theme colour themeColor050 is used. The bottom sticky container is
     * tinted too, but only if the message is visible, so setMessage has to run first.
     */
    private fun setMessageBg(data: ZColorData?) {
        viewHolder.topMessage.apply {
            val defaultColor = ResourceHelper.getStyledColor(R.attr.themeColor050)
            val color = data?.getColor(context, defaultColor) ?: defaultColor

            setBackgroundColor(color)
            if (viewHolder.topMessage.visibility == View.VISIBLE) {
                viewHolder.bottomStickyContainer.setBackgroundColor(
                    data?.getColor(context, defaultColor) ?: defaultColor
                )
            }
        }
    }

    /**
     * When data is null, the text falls back to the z_red colour resource.
     */
    private fun setMessageTextColor(data: ZColorData?) {
        viewHolder.topMessage.apply {
            setTextColor(data?.getColor(context, ResourceHelper.getColor(R.color.z_red))
                ?: ResourceHelper.getColor(R.color.z_red))
        }
    }

    /**
     * A null listener leaves any earlier click listener on the payment container in place, while
     * the checkout background always gets a new ActionClickListener that carries the null.
     */
    fun setListener(listener: CartButtonListener?) {
        listener?.let { viewHolder.paymentContainer.setOnClickListener(SwitchingClickListener(it, 19)) }
        viewHolder.checkoutButton.setOnClickListener(ActionClickListener(this, 13, listener))
    }

    /**
     * Steps run in a fixed order: price layout, button text, enabled colour, message, loader,
     * sticky snippet, payment block, then the optional bounds animation. setLoading reads the
     * showTotal value written in the first step.
     */
    fun bindData(cartButtonData: CartButtonData) {
        nextActionType = cartButtonData.nextActionType
        this.cartButtonData = cartButtonData
        // Clears the colour left by an earlier bind. The message and snippet steps below may set
        // it again.
        viewHolder.bottomStickyContainer.background = null

        // Example: totalPrice "250" starts the title at the barrier's end, aligns it to the end,
        // shows "250" with its footer, and formats "250" into the accessibility description.
        if(cartButtonData.cartButtonCheckoutData.totalPrice.isNotEmpty()) {
            moveButtonText(R.id.barrier, 7)
            showTotal = true
            viewHolder.totalPrice.visibility = View.VISIBLE
            viewHolder.totalPrice.text = cartButtonData.cartButtonCheckoutData.totalPrice
            viewHolder.placeOrderText.gravity = Gravity.END
            viewHolder.totalPriceFooter.visibility = View.VISIBLE
            viewHolder.totalPriceFooter.text = cartButtonData.cartButtonCheckoutData.totalPriceFooter

            viewHolder.checkoutButton?.contentDescription = ResourceHelper.getFormattedString(
                R.string.accessibility_cart_button_action,
                cartButtonData.cartButtonCheckoutData.totalPrice
            )

        } else {
            // The title's start is linked to the parent's start. It is centred when there is no
            // payment data; otherwise it uses rightButtonTitleGravity, or START when that is null.
            moveButtonText(0, 6)
            showTotal = false
            viewHolder.placeOrderText.apply {
                if (cartButtonData.cartButtonPaymentData == null) {
                    gravity = Gravity.CENTER
                } else {
                    if (cartButtonData.cartButtonCheckoutData.rightButtonTitleGravity != null)
                        gravity =
                            cartButtonData.cartButtonCheckoutData.rightButtonTitleGravity!!
                    else
                        gravity = Gravity.START
                }
            }
            // INVISIBLE rather than GONE keeps the price views' space in the layout.
            viewHolder.totalPriceFooter.visibility = View.INVISIBLE
            viewHolder.totalPrice.visibility = View.INVISIBLE

            viewHolder.checkoutButton.contentDescription = null
        }

        // The icon is built into the text with a fixed text type and colour, and the end drawable
        // is cleared so the icon does not show twice.
        if (cartButtonData.cartButtonCheckoutData.isIconContinuous == true) {
            viewHolder.placeOrderText.text = buildPriceTextWithDefaults(
                context,
                cartButtonData.cartButtonCheckoutData.placeOrderText,
                color = ResourceHelper.getColor(R.color.sushi_white),
                rawEndIconText = cartButtonData.cartButtonCheckoutData.placeOrderIconEnd,
                null,
                textSize = ResourceHelper.getDimensionPixelSize(
                    ZTextView.TextSizeMapper.getTextSizeDimen(15)
                ).toFloat()
            )
            viewHolder.placeOrderText.setTextViewType(15)
            viewHolder.placeOrderText.setTextDrawableEnd(null)
        } else {
            viewHolder.placeOrderText.text = cartButtonData.cartButtonCheckoutData.placeOrderText
            viewHolder.placeOrderText.setTextDrawableEnd(cartButtonData.cartButtonCheckoutData.placeOrderIconEnd)
        }
        // updateColor reads buttonEnabled, so the flag must be set before the call.
        buttonEnabled = cartButtonData.cartButtonCheckoutData.enabled
        updateColor()

        // The message must be set before its background, since setMessageBg checks whether the
        // message is visible.
        setMessage(cartButtonData.messageText)
        setMessageTextColor(cartButtonData.messageTextColor)
        setMessageBg(cartButtonData.messageBgColor)
        setLoading(cartButtonData.loader)

        // Runs after the message step, so its background colour replaces the message colour on the
        // bottom sticky container.
        cartButtonData.snackBarMovCheckoutData?.apply {
            viewHolder.movText.bindTextDataWithDefaults(text)
            // Gravity comes from the text's alignment string, and falls back to START when the
            // text or its alignment is null.
            val gravity = if (text != null) text.textAlignment?.getGravityFromString()
                ?: Gravity.START else Gravity.START
            viewHolder.movText.gravity = gravity
            val defaultColor = ResourceHelper.getColor(R.color.menu_button_message_bg)
            val view: View = viewHolder.stickySnippetContainer
            view.setBackgroundColor(resolveColorData(context, bgColor) ?: defaultColor)

            val bottomView = viewHolder.bottomStickyContainer
            bottomView.setBackgroundColor(resolveColorData(context, bgColor) ?: defaultColor)

            // The left icon is shown only when the image has a non-empty url; otherwise it is
            // GONE.
            if(image?.url.isNullOrEmpty())
                viewHolder.leftIcon.visibility = View.GONE
            else{
                viewHolder.leftIcon.visibility = View.VISIBLE
                viewHolder.leftIcon.loadZImage(image)
            }

            view.visibility = View.VISIBLE
        } ?: run { viewHolder.stickySnippetContainer.visibility = View.GONE }

        // The title is made INVISIBLE first and becomes VISIBLE again only after its constraints
        // are applied below.
        cartButtonData.cartButtonPaymentData?.apply {
            viewHolder.paymentContainer.visibility = View.VISIBLE
            viewHolder.paymentTitle.visibility = View.INVISIBLE
            viewHolder.paymentTitle.text = title ?: ""
            // With subtitle1 present, the title gets one line; without it, the title may use two
            // lines to fill the freed space.
            if (!TextUtils.isEmpty(subtitle1)) {
                viewHolder.paymentTitle.maxLines = 1
                viewHolder.paymentSubtitle1.visibility = View.VISIBLE
                viewHolder.paymentSubtitle1.text = subtitle1 ?: ""
            } else {
                viewHolder.paymentTitle.maxLines = 2
                viewHolder.paymentSubtitle1.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(subtitle2)) {
                viewHolder.paymentSubtitle2.visibility = View.VISIBLE
                viewHolder.paymentSubtitle2.text = subtitle2 ?: ""
            } else {
                viewHolder.paymentSubtitle2.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(rightSubtitle)) {
                viewHolder.paymentRightSubtitle2.visibility = View.VISIBLE
                viewHolder.paymentRightSubtitle2.text = rightSubtitle ?: ""
                viewHolder.paymentRightSubtitle2.setTextColor(ColorUtils.parseColor(rightSubtitleColor))
            } else {
                viewHolder.paymentRightSubtitle2.visibility = View.GONE
            }
            // payment_container has to be a ConstraintLayout in the layout, or this cast throws.
            val layout = viewHolder.paymentContainer as ConstraintLayout
            // Constraint sides: 3 top, 4 bottom, 6 start, 7 end; target id 0 is the parent
            val set = androidx.constraintlayout.widget.ConstraintSet()
            set.clone(layout)
            // With an image, the title sits between the image's end (plus macro spacing) and the
            // parent's end, aligned to the image's top and bottom edges.
            if (!TextUtils.isEmpty(imageUrl)) {
                set.clear(R.id.payment_title, 3)
                set.clear(R.id.payment_title, 4)
                set.clear(R.id.payment_title, 6)
                set.connect(
                    R.id.payment_title,
                    6,
                    R.id.payment_image,
                    7,
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                )
                set.connect(R.id.payment_title, 7, 0, 7, 0)
                set.connect(R.id.payment_title, 3, R.id.payment_image, 3, 0)
                set.connect(R.id.payment_title, 4,
                    R.id.payment_image, 4, 0)
                set.applyTo(layout)
                viewHolder.paymentImage.visibility = View.VISIBLE
                viewHolder.paymentTitle.visibility = View.VISIBLE
                ZImageLoader.loadUrlInto(imageUrl, viewHolder.paymentImage)
            } else {
                set.clear(R.id.payment_title, 3)
                set.clear(R.id.payment_title, 4)
                set.clear(R.id.payment_title, 6)
                set.connect(R.id.payment_title, 6, 0, 6, 0)
                set.connect(R.id.payment_title, 3, 0, 3, 0)
                set.applyTo(layout)
                viewHolder.paymentImage.visibility = View.GONE
                viewHolder.paymentTitle.visibility = View.VISIBLE
            }
        } ?: run { viewHolder.paymentContainer.visibility = View.GONE }
        // True schedules the ChangeBounds transition on the checkout background. Otherwise it is
        // removed from the set, so later binds do not animate.
        if (cartButtonData.cartButtonCheckoutData.isLayoutAnimationEnabled == true) {
            transitionManager.addTransition(transition)
            TransitionManager.beginDelayedTransition(viewHolder.checkoutButton as ConstraintLayout, transitionManager)
        } else {
            // Detach the transition from the set
            transitionManager.removeTransition(transition)
        }
    }

    /**
     * Re-anchors the title's start side. (R.id.barrier, 7) links it to the barrier's end, and (0,
     * 6) links it to the parent's start. The edit works on a clone of the current constraints, so
     * all other constraints are kept.
     */
    fun moveButtonText(id: Int, targetSide: Int) {
        val layout = viewHolder.checkoutButton as ConstraintLayout
        val set = androidx.constraintlayout.widget.ConstraintSet()
        set.clone(layout)
        // Clear the left constraint, then link the start side (6) to the given target side
        set.clear(R.id.place_order_text, 1)
        set.connect(R.id.place_order_text, 6, id, targetSide)
        set.applyTo(layout)
    }

    /**
     * Enabled uses the theme accentColor; disabled uses sushi_grey_200 and makes the checkout
     * background unclickable. Both get corners of sushi_spacing_mini radius.
     */
    fun updateColor(){
        val color = if (buttonEnabled) { ResourceHelper.getStyledColor(R.attr.accentColor)
            } else { ResourceHelper.getColor(R.color.sushi_grey_200) }
        viewHolder.checkoutButton.isClickable = buttonEnabled
        ViewUtils.setCornerBackground(ResourceHelper.getDimension(R.dimen.sushi_spacing_mini),
            color, viewHolder.checkoutButton)
    }

    /**
     * When loading, only views that are currently VISIBLE become INVISIBLE, so GONE views take no
     * new space. The progress bar and shimmer then show over the button.
     */
    fun setLoading(loading: Boolean) {
        if (loading) {
            if (viewHolder.placeOrderText.visibility == View.VISIBLE) {
                viewHolder.placeOrderText.visibility = View.INVISIBLE
            }
            if (viewHolder.totalPrice.visibility == View.VISIBLE) {
                viewHolder.totalPrice.visibility = View.INVISIBLE
            }
            if (viewHolder.totalPriceFooter.visibility == View.VISIBLE) {
                viewHolder.totalPriceFooter.visibility = View.INVISIBLE
            }
            if (viewHolder.paymentImage.visibility == View.VISIBLE) {
                viewHolder.paymentImage.visibility = View.INVISIBLE
            }
            if (viewHolder.paymentTitle.visibility == View.VISIBLE) {
                viewHolder.paymentTitle.visibility = View.INVISIBLE
            }
            if (viewHolder.paymentSubtitle1.visibility == View.VISIBLE) {
                viewHolder.paymentSubtitle1.visibility = View.INVISIBLE
            }
            if (viewHolder.paymentSubtitle2.visibility == View.VISIBLE) {
                viewHolder.paymentSubtitle2.visibility = View.INVISIBLE
            }
            if(viewHolder.paymentRightSubtitle2.visibility == View.VISIBLE) {
                viewHolder.paymentRightSubtitle2.visibility = View.INVISIBLE
            }
            viewHolder.progressView.visibility = View.VISIBLE
            viewHolder.shimmerView.visibility = View.VISIBLE
        } else {
            // When loading ends, the price texts follow showTotal, and every payment view, the
            // image and both subtitles included, is set VISIBLE.
            viewHolder.placeOrderText.visibility = View.VISIBLE
            if (showTotal) {
                viewHolder.totalPrice.visibility = View.VISIBLE
                viewHolder.totalPriceFooter.visibility = View.VISIBLE
            }
            else {
                viewHolder.totalPriceFooter.visibility = View.INVISIBLE
                viewHolder.totalPrice.visibility = View.INVISIBLE
            }
            viewHolder.paymentImage.visibility = View.VISIBLE
            viewHolder.paymentTitle.visibility = View.VISIBLE
            viewHolder.paymentSubtitle1.visibility = View.VISIBLE
            viewHolder.paymentSubtitle2.visibility = View.VISIBLE
            viewHolder.paymentRightSubtitle2.visibility = View.VISIBLE
            viewHolder.progressView.visibility = View.GONE
            viewHolder.shimmerView.visibility = View.GONE

        }
    }

    /**
     * Callbacks for the host, given to setListener, which hands them to the click listeners on the
     * checkout background and the payment block.
     */
    interface CartButtonListener {
        fun onPrimaryClick()
        fun onNextAction(nextActionType: NextActionType, cartButtonData: CartButtonData)
    }
}
