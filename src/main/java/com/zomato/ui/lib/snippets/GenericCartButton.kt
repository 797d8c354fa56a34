/*
 * Builds a cart bar view with a payment section, a checkout card, a message strip and a top
 * shadow, all inflated from one layout. Construction inflates the layout, caches the child views
 * in CartButtonViews, then reads two styled attributes that colour the checkout card and set the
 * shadow's visibility. Callers either push a whole CartButtonData through setCartButtonData, which
 * calls the individual setters in a fixed order, or call those setters directly. Taps reach the
 * caller through a CartButtonListener attached with setCartClickListener, which works only on the
 * views the constructor cached.
 */
package com.zomato.ui.lib.snippets

import android.animation.AnimatorInflater
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.library.zomato.ordering.utils.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.createPlaceholderDrawableDefault
import com.zomato.ui.atomiclib.utils.parseColorOrDefault
import com.zomato.zimageloader.ZImageLoader
import unnamed.CartButtonStyleables

class GenericCartButton @JvmOverloads constructor(
    val ctx: Context,
    val attrs: AttributeSet? = null,
    defStyle: Int = DEFAULT_STYLE
) : ConstraintLayout(ctx, attrs, defStyle) {

    /**
     * Colour of an enabled checkout card. It starts as the resolved themeColor400 and init
     * replaces it with styled attribute index 0. setCheckoutEnabled(true) reapplies it, so a
     * colour from setCheckoutBackgroundColor lasts only until the next enable.
     */
    private var themeColor: Int = ThemeUtils.resolveThemeColor(R.attr.themeColor400, context)

    /**
     * Read from styled attribute index 1 in init and used only for that call to
     * setTopShadowVisible.
     */
    private var showTopShadow: Boolean = false

    /**
     * Assigned in init right after inflation; every setter reaches child views through it.
     */
    private lateinit var views: CartButtonViews

    /**
     * Full state of the bar, consumed by setCartButtonData. A null paymentData or checkoutData
     * leaves that section's texts as they were, while every flag is applied on each call.
     */
    class CartButtonData {
        var paymentData: PaymentData? = null
        var checkoutData: CheckoutData? = null
        /**
         * Passed as the hide argument of updatePaymentSection: true swaps the payment fields for
         * the shimmer and turns payment taps off.
         */
        var showShimmer: Boolean = false
        var paymentClickable: Boolean = false
        /**
         * Passed to setPaymentVisible: true makes the payment container GONE and centres the
         * checkout action text.
         */
        var hidePayment: Boolean = false
        var checkoutLoading: Boolean = false
        var showCartMessage: Boolean = false
        var cartMessageData: ZTextData? = null
        var cartMessageBackground: ZColorData? = null
        var checkoutAlignment: Int = Gravity.END
        var checkoutCardEnabled: Boolean = true
        var checkoutClickable: Boolean = true
    }

    class CheckoutData(
        var title: String? = null,
        var subtitle: String? = null,
        var actionText: String? = null
    )

    /**
     * titleColor only colours rightSubtitle2, and only when that text is non-empty; white is the
     * fallback colour.
     */
    class PaymentData(
        var imageUrl: String? = null,
        var title: String? = null,
        var subtitle1: String? = null,
        var subtitle2: String? = null,
        var rightSubtitle2: String? = null,
        var titleColor: String? = null
    )

    /**
     * One callback per tappable container, wired by setCartClickListener.
     */
    interface CartButtonListener {
        fun onPaymentClicked()
        fun onDisabledCheckoutClicked()
        fun onCheckoutClicked()
    }

    /**
     * Each call replaces all three listeners. Setting an OnClickListener also makes the view
     * clickable, so calling this after setPaymentClickable(false) or setCheckoutClickable(false)
     * turns taps back on.
     */
    fun setCartClickListener(listener: CartButtonListener) {
        views.checkoutContainer.setOnClickListener { listener.onCheckoutClicked() }
        views.paymentContainer.setOnClickListener { listener.onPaymentClicked() }
        views.disabledCheckoutContainer.setOnClickListener { listener.onDisabledCheckoutClicked() }
    }

    /**
     * Enabled: the card gets themeColor, becomes enabled and clickable, and the disabled container
     * is hidden. Disabled: the card turns sushi_grey_400, stops taking clicks, and the disabled
     * container is shown; taps on that container go to onDisabledCheckoutClicked.
     */
    fun setCheckoutEnabled(enabled: Boolean) {
        val color: Int = if (enabled) themeColor else ContextCompat.getColor(ctx, R.color.sushi_grey_400)
        views.checkoutContainer.isEnabled = enabled
        setCheckoutClickable(enabled)
        views.checkoutContainer.setCardBackgroundColor(color)

        if (enabled) {
            views.disabledCheckoutContainer.visibility = View.GONE
        } else {
            views.disabledCheckoutContainer.visibility = View.VISIBLE
        }
    }

    /**
     * True attaches the anim_elevation_scale state list animator, which runs on card state changes
     * such as press. False removes any animator.
     */
    fun setCheckoutElevationEnabled(enabled: Boolean) {
        if (enabled) {
            views.checkoutContainer.stateListAnimator = AnimatorInflater.loadStateListAnimator(ctx, R.animator.anim_elevation_scale)
        } else {
            views.checkoutContainer.stateListAnimator = null
        }
    }

    /**
     * The argument works as a hide flag. True makes the payment container GONE and centres the
     * action text. False shows the container and aligns the text END.
     */
    fun setPaymentVisible(visible: Boolean) {
        if (visible) {
            views.paymentContainer.visibility = View.GONE
            setCheckoutActionTextAlignment(Gravity.CENTER)
        } else {
            views.paymentContainer.visibility = View.VISIBLE
            setCheckoutActionTextAlignment(Gravity.END)
        }
    }

    fun setTopShadowVisible(visible: Boolean) {
        if (visible) {
            views.topShadow.visibility = View.VISIBLE
        } else {
            views.topShadow.visibility = View.GONE
        }
    }

    /**
     * While loading, the three checkout texts give way to the progress bar and the card stops
     * taking clicks. Ending loading makes all three texts VISIBLE, including a title or subtitle
     * that setCheckoutSection hid for being empty. It also makes the card clickable after an
     * earlier setCheckoutEnabled(false).
     */
    fun setCheckoutLoading(loading: Boolean) {
        if (loading) {
            views.checkoutTitle.visibility = View.GONE
            views.checkoutSubtitle.visibility = View.GONE
            views.checkoutActionText.visibility = View.GONE
            views.progressBar.visibility = View.VISIBLE
            setCheckoutClickable(false)
        } else {
            views.checkoutTitle.visibility = View.VISIBLE
            views.checkoutSubtitle.visibility = View.VISIBLE
            views.checkoutActionText.visibility = View.VISIBLE
            views.progressBar.visibility = View.GONE
            setCheckoutClickable(true)
        }
    }

    /**
     * Back to the idle state: the checkout loader is ended and checkout taps are on again. Read from
     * the name.
     */
    fun reset() {
        setCheckoutLoading(false)
    }

    /**
     * With hide true, every payment field is hidden, the shimmer is shown and payment taps are
     * off. With hide false, the icon, title and subtitle1 show unconditionally. The two optional
     * subtitles show only when paymentData has non-empty text for them, so a null paymentData
     * hides both.
     */
    fun updatePaymentSection(paymentData: PaymentData?, hide: Boolean) {
        setPaymentClickable(!hide)

        if (hide) {
            views.paymentIcon.visibility = View.GONE
            views.paymentTitle.visibility = View.GONE
            views.paymentSubtitle1.visibility = View.GONE
            views.paymentSubtitle2.visibility = View.GONE
            views.paymentRightSubtitle2.visibility = View.GONE
            views.paymentShimmer.visibility = View.VISIBLE
        } else {
            views.paymentIcon.visibility = View.VISIBLE
            views.paymentTitle.visibility = View.VISIBLE
            views.paymentSubtitle1.visibility = View.VISIBLE

            if (paymentData?.subtitle2.isNullOrEmpty()) {
                views.paymentSubtitle2.visibility = View.GONE
            } else {
                views.paymentSubtitle2.visibility = View.VISIBLE
            }
            if (paymentData?.rightSubtitle2.isNullOrEmpty()) {
                views.paymentRightSubtitle2.visibility = View.GONE
            } else {
                views.paymentRightSubtitle2.visibility = View.VISIBLE
            }

            views.paymentShimmer.visibility = View.GONE
        }
    }

    /**
     * Section texts are filled first, so the visibility calls after them decide what shows.
     * Example: checkoutLoading = true hides all checkout texts and turns clicks off whatever
     * checkoutClickable says, because setCheckoutLoading runs last.
     */
    fun setCartButtonData(cartButtonData: CartButtonData) {
        cartButtonData.paymentData?.let { this.setPaymentSection(it) }
        cartButtonData.checkoutData?.let { this.setCheckoutSection(it) }
        this.setPaymentClickable(cartButtonData.paymentClickable)
        this.updatePaymentSection(cartButtonData.paymentData, cartButtonData.showShimmer)
        this.setCheckoutActionTextAlignment(cartButtonData.checkoutAlignment)
        this.setPaymentVisible(cartButtonData.hidePayment)
        this.setCheckoutEnabled(cartButtonData.checkoutCardEnabled)
        this.setCheckoutClickable(cartButtonData.checkoutClickable)
        this.setCheckoutLoading(cartButtonData.checkoutLoading)

        if (cartButtonData.showCartMessage) {
            views.cartMessage.visibility = View.VISIBLE
        } else {
            views.cartMessage.visibility = View.GONE
        }

        this.setCartMessageData(cartButtonData.cartMessageData)

        this.setCartMessageBackground(cartButtonData.cartMessageBackground)
    }

    /**
     * Uses data's colour resolved against menu_button_message_bg; a null data uses that default
     * directly.
     */
    fun setCartMessageBackground(data: ZColorData?) {
        val defaultColor = ContextCompat.getColor(ctx, R.color.menu_button_message_bg)
        views.cartMessage.setBackgroundColor(data?.getColor(ctx, defaultColor) ?: defaultColor)
    }

    fun setCartMessageData(data: ZTextData?) {
        views.cartMessage.bindTextDataWithDefaults(data)
    }

    fun setCheckoutActionText(actionText: String) {
        views.checkoutActionText.text = actionText
    }

    fun setCheckoutActionTextAlignment(alignment: Int) {
        views.checkoutActionText.gravity = alignment
    }

    fun setCheckoutBackgroundColor(color: Int) {
        views.checkoutContainer.setCardBackgroundColor(color)
    }

    fun setCheckoutClickable(clickable: Boolean) {
        views.checkoutContainer.isClickable = clickable
    }

    /**
     * An empty or null title or subtitle is cleared and hidden rather than shown blank. A null
     * actionText keeps the current action text.
     */
    fun setCheckoutSection(genericCheckoutData: CheckoutData) {

        val title = genericCheckoutData.title
        if (title.isNullOrEmpty()) {
            views.checkoutTitle.text = ""
            views.checkoutTitle.visibility = View.GONE
        } else {
            views.checkoutTitle.text = title
            views.checkoutTitle.visibility = View.VISIBLE
        }

        val subtitle = genericCheckoutData.subtitle
        if (subtitle.isNullOrEmpty()) {
            views.checkoutSubtitle.text = ""
            views.checkoutSubtitle.visibility = View.GONE
        } else {
            views.checkoutSubtitle.text = subtitle
            views.checkoutSubtitle.visibility = View.VISIBLE
        }

        genericCheckoutData.actionText?.let { views.checkoutActionText.text = it }
    }

    fun setCheckoutTitleText(titleText: String) {
        views.checkoutTitle.text = titleText
    }

    fun setLeftIcon(icon: Int?) {
        if (icon == null) {
            views.leftIcon.visibility = View.GONE
        } else {
            views.leftIcon.visibility = View.VISIBLE
            views.leftIcon.setImageResource(icon)
        }
    }

    fun setPaymentClickable(clickable: Boolean) {
        views.paymentContainer.isClickable = clickable
    }

    /**
     * A null or empty imageUrl sets the default placeholder drawable instead of loading from the
     * network, which replaces any icon from an earlier call. A null title keeps the old title, and
     * empty subtitles hide their rows.
     */
    fun setPaymentSection(genericPaymentData: PaymentData) {
        genericPaymentData.imageUrl.let {
            if (!it.isNullOrEmpty()) {
                ZImageLoader.loadUrlInto(it, views.paymentIcon)
            } else {
                views.paymentIcon.setImageDrawable(createPlaceholderDrawableDefault(null, views.paymentIcon))
            }
        }
        genericPaymentData.title?.let { views.paymentTitle.text = it }

        val subtitle1 = genericPaymentData.subtitle1
        if (subtitle1.isNullOrEmpty()) {
            views.paymentSubtitle1.visibility = View.GONE
        } else {
            views.paymentSubtitle1.visibility = View.VISIBLE
            views.paymentSubtitle1.text = subtitle1
        }

        val subtitle2 = genericPaymentData.subtitle2
        if (subtitle2.isNullOrEmpty()) {
            views.paymentSubtitle2.visibility = View.GONE
        } else {
            views.paymentSubtitle2.visibility = View.VISIBLE
            views.paymentSubtitle2.text = subtitle2
        }

        val rightSubtitle2 = genericPaymentData.rightSubtitle2
        if (rightSubtitle2.isNullOrEmpty()) {
            views.paymentRightSubtitle2.visibility = View.GONE
        } else {
            views.paymentRightSubtitle2.visibility = View.VISIBLE
            views.paymentRightSubtitle2.text = rightSubtitle2

            // The colour is applied only on this branch, so a hidden right subtitle keeps whatever
            // colour it had before.
            val titleColor = genericPaymentData.titleColor
            views.paymentRightSubtitle2.setTextColor(parseColorOrDefault(defaultColor = resources.getColor(R.color.sushi_color_white), color = titleColor))
        }
    }

    /**
     * Runs after the property initializers above it, so themeColor already holds the theme
     * default. The layout must be inflated into this view before CartButtonViews is built, because
     * its lookups search this view's children.
     */
    init {
        LayoutInflater.from(ctx).inflate(R.layout.generic_cart_button, this, true)

        views = CartButtonViews(this)

        ctx.theme?.let {
            val array: TypedArray? = it.obtainStyledAttributes(
                attrs,
                CartButtonStyleables.styleable,
                defStyle,
                0
            )

            // A null TypedArray skips both reads, which leaves themeColor at the theme default and
            // the shadow as the layout defines it.
            array?.run {
                // index 0: checkout background color, index 1: top shadow visibility
                themeColor = this.getInt(
                    0,
                    ThemeUtils.resolveThemeColor(R.attr.themeColor400, context)
                )
                showTopShadow = this.getBoolean(1, false)

                this@GenericCartButton.setCheckoutBackgroundColor(themeColor)
                this@GenericCartButton.setTopShadowVisible(showTopShadow)
            }
        }
    }

    /**
     * Each child is looked up once by id after inflation. Fields with an explicit non-null type
     * throw at construction if their id is absent from the layout.
     */
    inner class CartButtonViews(view: View) {

        val topShadow: View = view.findViewById(R.id.cart_top_shadow)
        val cartMessage: ZTextView = view.findViewById(R.id.tv_cart_message)

        val paymentContainer: ConstraintLayout = view.findViewById(R.id.cl_cart_payment)
        val paymentIcon: AppCompatImageView = view.findViewById(R.id.iv_payment_type)
        val paymentTitle: TextView = view.findViewById(R.id.tv_payment_title)
        val paymentSubtitle1: TextView = view.findViewById(R.id.tv_payment_subtitle1)
        val paymentSubtitle2: TextView = view.findViewById(R.id.tv_payment_subtitle2)
        val paymentRightSubtitle2: TextView = view.findViewById(R.id.tv_payment_right_subtitle2)
        val paymentShimmer: ShimmerView = view.findViewById(R.id.shimmer_cart_payment)

        val disabledCheckoutContainer: FrameLayout = view.findViewById(R.id.disabled_checkout_container)

        val checkoutContainer: CardView = view.findViewById(R.id.cv_checkout_container)

        init {
            val checkoutLayout: ConstraintLayout = view.findViewById(R.id.cl_cart_checkout)
        }

        val checkoutTitle: TextView = view.findViewById(R.id.tv_checkout_title)
        val leftIcon = view.findViewById<ImageView>(R.id.left_icon)
        val checkoutSubtitle: TextView = view.findViewById(R.id.tv_checkout_subtitle)
        val checkoutActionText: TextView = view.findViewById(R.id.tv_action_text)
        val progressBar: ProgressBar = view.findViewById(R.id.pb_checkout_cart)
    }

    companion object {
        /**
         * Passed as defStyleAttr, 0 means no theme attribute supplies default values.
         */
        const val DEFAULT_STYLE = 0
    }
}
