/*
 * A vertical LinearLayout that inflates the menu button layout and drives its parts: a top
 * message, a minimum-order strip, an offer snackbar with a progress bar and a shine sweep, and a
 * checkout bar inflated later from a ViewStub. Callers set miniCartConfig before calling
 * inflateCheckoutViews, because that config picks the checkout layout and which optional views get
 * looked up. The checkout setters write through nullable ViewHolder fields, so they do nothing
 * until inflation has run. Price and enabled state are kept in fields and re-rendered by
 * updatePriceText and updateButtonState. The expanded flag is shared by collapse, animateArrow and
 * setSnackbarVisibility.
 */
package com.library.zomato.ordering.nitro.menu

import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ScaleDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.R
import com.library.zomato.ordering.data.MiniCartConfig
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.helpers.OfferSnackBarData
import com.library.zomato.ordering.menucart.utils.MiniCartState
import com.library.zomato.ordering.menucart.views.OfferSnackBarListener
import com.library.zomato.ordering.utils.BlinkAnimatorListener
import com.library.zomato.ordering.utils.OfferPopupHelper
import com.library.zomato.ordering.utils.ProgressAnimatorListener
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.animations.GlowAnimations
import com.zomato.ui.android.fab.MaxHeightRecyclerView
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getColorWithTransparency
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getGravityFromString
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.loadZImage
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setIconDataSimple
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.clearBackground
import com.zomato.ui.lib.utils.setDefaultRippleBackground
import kotlin.math.max
import kotlin.math.min

/**
 * Only defStyleAttr is passed to the LinearLayout constructor; defStyleRes is kept as a public
 * property and defaults to DEFAULT_FLAG.
 */
class MenuButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val defStyleRes: Int = DEFAULT_FLAG
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Receives the new expanded value and whether the change should animate; within this class
     * only collapse calls it, always with false.
     */
    interface StateListener {
        fun onStateChanged (expanded : Boolean,animate : Boolean)
    }

    @JvmField
    var listener : StateListener? = null
    /**
     * Sixty percent of the screen height, truncated to an int: a 2000 px screen gives 1200.
     */
    val maxSnackbarHeight = (ViewUtils.getScreenHeight() * 0.6f).toInt()
    @JvmField
    var miniCartConfig: MiniCartConfig? = null
    /**
     * Set true only at the end of inflateCheckoutViews. A ViewStub replaces itself when inflated,
     * so a second inflation attempt would find no stub.
     */
    var checkoutInflated = false
    var menuCartHelper : MiniCartState? = null

    /**
     * The JVM setter name is changed so it does not clash with the explicit
     * setButtonEnabled(Boolean) below, which would otherwise have the same signature; oldItemPrice
     * and price use the same approach.
     */
    @set:JvmName("setButtonEnabledValue")
    var buttonEnabled = false
    /**
     * Chooses the count wording in updateItemCountText: 11 uses the item strings, 14 shows the
     * bare number, and any other value uses the meal strings.
     */
    private var menuButtonType: Int = 11
    @set:JvmName("setOldItemPriceValue")
    var oldItemPrice: String = ""
    @set:JvmName("setPriceValue")
    var price: String = ""
    /**
     * Changed only through setMrpPrice, which ignores null, so once set it cannot be cleared from
     * outside.
     */
    private var mrpPrice: String? = null
    private var savedCartIdentifier: SavedCartIdentifier? = null

    /**
     * Holds the slide animator started by updateButtonState when the glow is allowed.
     */
    var animator: ObjectAnimator? = null
    /**
     * Cancelled before every new arrow rotation so two animators never drive the same rotation
     * property.
     */
    private var rotationAnimator : ObjectAnimator? = null
    /**
     * Both snackbar animators are cancelled at the start of each showOfferSnackbar call, before
     * new ones are created.
     */
    var progressAnimator: ObjectAnimator? = null
    var snackbarProgressBarSecondaryAnimator: ObjectAnimator? = null

    /**
     * Wall-clock milliseconds recorded whenever updateButtonState starts the glow.
     */
    var glowAnimationTriggeredTimeStamp:Long = 0L
    var miniCartRecyclerView: MaxHeightRecyclerView? = null
    var adapter: UniversalAdapter? = null
    var crossButton: ZIconFontTextView? = null
    var checkoutShadow: View? = null

    /**
     * Set false by collapse and read by setSnackbarVisibility and animateArrow to decide shadow
     * visibility and rotation direction.
     */
    var expanded : Boolean = false

    var newSbBgColor: Int = ResourceHelper.getColor(R.color.sushi_blue_050)
    var newSbTextColor: Int = ResourceHelper.getColor(R.color.sushi_blue_500)
    var defaultSbBgColor: Int = ResourceHelper.getColor(R.color.sushi_black)
    var defaultSbTextColor: Int = ResourceHelper.getColor(R.color.sushi_white)
    /**
     * Used for the top message when isNewSnackbar is true; the default pair above is used
     * otherwise and also serves as the fallback strip background.
     */
    var activeSbBgColor: Int = ResourceHelper.getColor(R.color.sushi_blue_100)
    var activeSbTextColor: Int = ResourceHelper.getColor(R.color.sushi_blue_500)
    /**
     * Corner radius used for the checkout button background in updateButtonState.
     */
    private val spacingMacro = ResourceHelper.getDimension(R.dimen.sushi_spacing_macro)

    /**
     * A single instance reused across snackbar calls; its image view is added to the snackbar
     * container once and then found again.
     */
    var shineAnimation: ShineAnimation = ShineAnimation()

    var viewHolder: ViewHolder

    /**
     * The fixed views are resolved at construction. The nullable checkout fields stay null until
     * inflateCheckoutViews fills them, and the mini-cart-only ones stay null for the v1 layout.
     */
    inner class ViewHolder(rootview: View) {
        val topMessage: TextView = rootview.findViewById(R.id.tv_top_message)
        val snackbarContainer: FrameLayout = rootview.findViewById(R.id.fl_snackbar)
        val snackbarShadow: View = rootview.findViewById(R.id.fl_snackbar_shadow)
        /** The view shown only while the button is collapsed: the snackbar shadow (collapse shows it, an expanded button hides it). Join. */
        val collapsedView: View get() = snackbarShadow
        val progressBar: ZProgressBar = rootview.findViewById(R.id.snackbar_progress_view)
        val progressShimmer: View = rootview.findViewById(R.id.snackbar_progress_shimmer)
        val leftIcon: ImageView = rootview.findViewById(R.id.iv_left_icon)
        val movContainer : LinearLayout = rootview.findViewById(R.id.surge_mov_container)
        /**
         * Passing a null listener still marks the container clickable, so taps on the strip are
         * consumed here rather than reaching the root view listener.
         */
        init {
            movContainer.setOnClickListener(null)
        }
        val movText: ZTextView = rootview.findViewById(R.id.tv_mov)
        var checkoutContainer: View? = null
        var leftImage : ZRoundedImageView? = null
        var addLottie : ZLottieAnimationView? = null
        var removeLottie : ZLottieAnimationView? = null
        var arrowIcon : ZIconFontTextView? = null
        var bottomTitle : ZTextView? = null
        var nextMessage : ZTextView? = null
        var totalPrice: ZTextView? = null
        var itemCount : ZTextView? = null
        var totalPriceFooter : TextView? = null
        var checkoutButtonBg: View? = null
        var nextShine: View? = null
        /**
         * This is the MenuButton itself, because ViewHolder is built with this; stub-inflated
         * views are looked up through it.
         */
        val rootView = rootview
    }

    /**
     * The layout is attached to this view, so the ViewHolder has to be created after inflate for
     * its findViewById calls to succeed. LayoutTransition animates visibility changes of the
     * direct children.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_menu_button, this, true)
        orientation = VERTICAL
        layoutTransition = LayoutTransition()
        viewHolder = ViewHolder(this)
        miniCartRecyclerView = findViewById(R.id.mini_cart_rv)
        crossButton = findViewById(R.id.crossButton)
        checkoutShadow = findViewById(R.id.checkout_shadow)
    }

    /**
     * The shadow follows the container except while expanded, when it is always GONE. Any
     * non-VISIBLE value, including INVISIBLE, also hides the progress bar.
     */
    private fun setSnackbarVisibility(visibility: Int) {
        viewHolder.snackbarContainer.visibility = visibility
        viewHolder.snackbarShadow.visibility = if (expanded) View.GONE else visibility
        if (visibility != View.VISIBLE) viewHolder.progressBar.visibility = View.GONE
    }

    /**
     * expanded is cleared first so the listener gets false and animateArrow picks the collapsed
     * direction (toward 180 degrees). The mini-cart items are then cleared from the adapter.
     */
    fun collapse(animate: Boolean) {
        expanded = false
        crossButton?.visibility = View.GONE
        viewHolder.snackbarShadow.visibility = View.VISIBLE
        GlowAnimations.fadeIn(viewHolder.snackbarShadow, false)
        GlowAnimations.fadeOut(checkoutShadow)
        listener?.onStateChanged(expanded,animate)
        adapter?.clearItems()
        animateArrow()
    }

    /**
     * Returns early until the checkout views exist. It then sets the enabled state, colour and
     * glow from buttonEnabled, so call it again after setButtonEnabled.
     */
    fun updateButtonState() {
        if (viewHolder.checkoutContainer == null) {
            return
        }
        // The old background is removed before the corner background and ripple are applied below.
        // This also replaces any colour inflateCheckoutViews set from rightButton.
        clearBackground(viewHolder.checkoutButtonBg)
        val colorResId = if (buttonEnabled) R.color.sushi_red_500 else R.color.sushi_grey_200
        val buttonColor = ResourceHelper.getColor(colorResId)
        viewHolder.checkoutButtonBg?.isEnabled = buttonEnabled
        viewHolder.checkoutContainer?.isEnabled = buttonEnabled
        // The glow runs only when the button is enabled and GlowAnimations allows the "menu_next"
        // key; otherwise the shine view is hidden.
        if (buttonEnabled && GlowAnimations.isGlowAllowed("menu_next")) {
            glowAnimationTriggeredTimeStamp = System.currentTimeMillis()
            animator = GlowAnimations.startSlideAnimation(
                viewHolder.nextShine,
                GlowAnimations.repeatCount,
                GlowAnimations.inactiveDelaySeconds,
                "menu_next",
                viewHolder.nextMessage?.text.toString()
            )
        } else {
            viewHolder.nextShine?.visibility = View.GONE
        }
        viewHolder.checkoutButtonBg?.let { ViewUtils.setCornerBackground(spacingMacro, buttonColor, it) }
        viewHolder.checkoutButtonBg?.let { setDefaultRippleBackground(it, R.color.photo_feedback_ripple) }
    }

    /**
     * With itemCount 1 and type 11 this gives the item_in_cart string; with 3 and type 14 it gives
     * "3".
     */
    fun updateItemCountText(itemCount: Int, qty: String?, expingGlow: Boolean) {
        var countText = if (itemCount == 1) {
            when (menuButtonType) {
                11 -> {
                    ResourceHelper.getStringWithInt(R.string.item_in_cart, itemCount)
                }
                14 -> {
                    itemCount.toString()
                }
                else -> {
                    ResourceHelper.getStringWithInt(R.string.meal_in_cart, itemCount)
                }
            }
        } else {
            when (menuButtonType) {
                11 -> {
                    ResourceHelper.getStringWithInt(R.string.items_in_cart, itemCount)
                }
                14 -> {
                    itemCount.toString()
                }
                else -> {
                    ResourceHelper.getStringWithInt(R.string.meals_in_cart, itemCount)
                }
            }
        }
        // A non-empty qty is appended with no separator, and the result is the same whichever
        // expingGlow value is passed. A null or empty qty leaves the count text alone.
        if (!qty.isNullOrEmpty()) {
            if (expingGlow) {
                countText = countText + "" + qty
            } else {
                countText = countText + "" + qty
            }
        }
        viewHolder.itemCount?.text = countText
    }

    /**
     * Returns whether a message is shown. Empty or null text clears the view and hides it.
     */
    fun setTopMessage(message: String?, isNewSnackbar: Boolean): Boolean {
        return with(viewHolder.topMessage) {
            if (!TextUtils.isEmpty(message)) {
                text = message
                val bgColor = if (isNewSnackbar) activeSbBgColor else defaultSbBgColor
                val textColor = if (isNewSnackbar) activeSbTextColor else defaultSbTextColor
                setBackgroundColor(bgColor)
                setTextColor(textColor)
                visibility = View.VISIBLE
                true
            } else {
                text = ""
                visibility = View.GONE
                false
            }
        }
    }

    /**
     * Returns true only when movData has non-empty text; otherwise the whole strip is hidden.
     */
    fun setMovData(movData: ZTextData?, bgColor: ColorData?) : Boolean {
        fun setBackgroundAndPadding() {
            // Falls back to the default snackbar background when bgColor is null or does not
            // resolve.
            val bgColorResolved = resolveColorData(viewHolder.movText.context, bgColor) ?: defaultSbBgColor
            val bgRadius = ResourceHelper.getDimension(R.dimen.sushi_spacing_extra)
            // The first four values are bgRadius and the last four are zero, so only part of the
            // corners are rounded.
            val radii = floatArrayOf(
                bgRadius, bgRadius,
                bgRadius, bgRadius,
                0f, 0f, 0f, 0f
            )
            setRoundedBackground(bgColorResolved, viewHolder.movContainer, radii)
            viewHolder.movContainer.visibility = View.VISIBLE
        }

        return with(viewHolder.movText) {
            if (TextUtils.isEmpty(movData?.text)) {
                text = ""
                viewHolder.movContainer.visibility = View.GONE
                false
            } else {
                // White is the default text colour when movData carries none. Gravity falls back
                // to START when no textAlignment is given.
                bindTextData(this, movData, ResourceHelper.getColor(R.color.sushi_white), null)
                gravity = movData?.textAlignment?.let { getGravityFromString(it) } ?: Gravity.START
                setBackgroundAndPadding()
                true
            }
        }
    }

    /**
     * The local price shadows the property. With oldItemPrice empty and price "200",
     * buildPriceText gets ("", "200"). With oldItemPrice "250" and price "200", it gets ("200",
     * "250"). Text and strike-through colours switch on whether miniCartConfig is set.
     */
    fun updatePriceText() {
        val (itemPrice, price) = when {
            TextUtils.isEmpty(oldItemPrice) -> price to ""
            else -> oldItemPrice to price
        }
        viewHolder.totalPrice?.setText(
            MenuCartUIHelper.buildPriceText(
                price, itemPrice,
                textColor = if (miniCartConfig != null) R.color.sushi_black else R.color.sushi_white,
                strikeThroughColor = if (miniCartConfig != null) R.color.sushi_grey_500 else R.color.sushi_indigo_050,
                mrpPrice = mrpPrice,
                savedCartIdentifier = savedCartIdentifier?.name, miniCartConfigV2Enabled = miniCartConfig != null
            )
        )
    }

    /**
     * Runs at most once. The layout is v2 when miniCartConfig is non-null and v1 otherwise, so
     * changing the config afterwards does not swap layouts.
     */
    fun inflateCheckoutViews() {
        if (checkoutInflated) {
            return
        }
        val vs = findViewById<ViewStub>(R.id.menu_checkout)
        vs.layoutResource = R.layout.layout_menu_checkout_v1
        if (miniCartConfig != null) {
            vs.layoutResource = R.layout.layout_menu_checkout_v2
        }
        viewHolder.checkoutContainer = vs.inflate()
        viewHolder.checkoutContainer?.visibility = View.VISIBLE
        // These IDs live inside the inflated stub layout, which is now part of this view's tree,
        // so they are looked up from rootView.
        viewHolder.nextMessage = viewHolder.rootView.findViewById(R.id.next_state)
        viewHolder.totalPrice = viewHolder.rootView.findViewById(R.id.total_price)
        viewHolder.itemCount = viewHolder.rootView.findViewById(R.id.item_count)
        viewHolder.totalPriceFooter = viewHolder.rootView.findViewById(R.id.total_price_footer)
        viewHolder.checkoutButtonBg = viewHolder.rootView.findViewById(R.id.checkout_button_bg)
        viewHolder.nextShine = viewHolder.rootView.findViewById(R.id.nextShine)
        viewHolder.bottomTitle = viewHolder.rootView.findViewById(R.id.cb_bottom_title)

        // The left image, add and remove animations and arrow icon exist only in v2; in v1 they
        // stay null and calls on them do nothing.
        if (miniCartConfig != null) {
            viewHolder.leftImage = viewHolder.rootView.findViewById(R.id.left_image)
            viewHolder.addLottie = viewHolder.rootView.findViewById(R.id.add_lottie)
            viewHolder.removeLottie = viewHolder.rootView.findViewById(R.id.remove_lottie)
            viewHolder.arrowIcon = viewHolder.rootView.findViewById(R.id.arrow_icon)
            viewHolder.itemCount?.setTextViewType(42)
            viewHolder.totalPrice?.setTextViewType(42)
        } else {
            viewHolder.itemCount?.setTextViewType(21)
            viewHolder.totalPrice?.setTextViewType(22)
        }

        if (miniCartConfig != null) {
            // When an add-image animation URL is present, the animation is shown and the static
            // image hidden; otherwise the static image is loaded. The run block below runs
            // whenever the chain yields null, for example a null checkoutButtonConfig or a null
            // addItemImage, and hides both.
            miniCartConfig?.checkoutButtonConfig?.let { checkoutData ->
                checkoutData.addItemImage?.let { imageData ->
                    if (imageData.animationData?.url.isNullOrEmpty()) {
                        viewHolder.addLottie?.visibility = View.GONE
                        viewHolder.leftImage?.visibility = View.VISIBLE
                        viewHolder.leftImage?.loadImageWithDefaults(imageData)
                    } else {
                        viewHolder.leftImage?.visibility = View.GONE
                        viewHolder.addLottie?.visibility = View.VISIBLE
                        viewHolder.addLottie?.setAnimationFromUrl(imageData.animationData?.url)
                    }
                }
            } ?: run {
                viewHolder.leftImage?.visibility = View.GONE
                viewHolder.addLottie?.visibility = View.GONE
            }

            // Remove item image
            miniCartConfig?.checkoutButtonConfig?.removeItemImage?.let { imageData ->
                if (imageData.animationData?.url.isNullOrEmpty()) {
                    viewHolder.removeLottie?.visibility = View.GONE
                } else {
                    viewHolder.removeLottie?.visibility = View.VISIBLE
                    viewHolder.removeLottie?.setAnimationFromUrl(imageData.animationData?.url)
                }
            } ?: run {
                viewHolder.removeLottie?.visibility = View.GONE
            }

            // Only an explicit false hides the price and footer; null or true shows them.
            viewHolder.totalPrice?.visibility =
                if (miniCartConfig?.checkoutButtonConfig?.showTotalPrice == false) View.GONE else View.VISIBLE

            viewHolder.totalPriceFooter?.visibility =
                if (miniCartConfig?.checkoutButtonConfig?.showTotalPrice == false) View.GONE else View.VISIBLE

            // Arrow Icon
            viewHolder.arrowIcon?.visibility = View.VISIBLE
            // The right button text is bound as a ZTextData, and its bgColor paints the button
            // with a red 500 fallback. updateButtonState, called at the end, then clears and
            // replaces that background.
            miniCartConfig?.checkoutButtonConfig?.rightButton?.let { rightButtonData ->
                viewHolder.nextMessage?.let { messageView ->
                    bindTextDataWithDefaults(
                        messageView,
                        ZTextData.create(
                            15,
                            TextData(
                                rightButtonData.text,
                                rightButtonData.color,
                                rightButtonData.font,
                                rightButtonData.prefixIcon,
                                rightButtonData.suffixIcon
                            )
                        )
                    )
                }
                viewHolder.checkoutButtonBg?.let { bgView ->
                    val bgColor = rightButtonData.bgColor
                    val color = resolveColorData(context, bgColor) ?: ResourceHelper.getColor(R.color.sushi_red_500)
                    bgView.setBackgroundColor(color)
                }
            }

            // Without configured arrow icon data, a fallback IconData coloured red 500 is applied.
            miniCartConfig?.checkoutButtonConfig?.arrowIcon?.let { arrowIconData ->
                setIconDataWithFallback(viewHolder.arrowIcon, arrowIconData)
            } ?: run {
                val defaultIconData = IconData(
                    code = "",
                    color = ColorData(
                        type = "red",
                        tint = "500"
                    )
                )
                setIconDataSimple(viewHolder.arrowIcon, ZIconData.create(defaultIconData))
            }
        } else {
            viewHolder.arrowIcon?.visibility = View.GONE
        }

        // The enabled state is applied first and the flag set last, so updateButtonState already
        // sees a non-null checkoutContainer.
        updateButtonState()
        checkoutInflated = true
    }

    /**
     * Returns 0 before inflation, and also before the first measure pass.
     */
    fun getMenuDataContainerHeight(): Int {
        return viewHolder.checkoutContainer?.measuredHeight ?: 0
    }

    /**
     * Returns true when the offer has a non-blank title; the snackbar is then shown, or laid out
     * INVISIBLE when suppressCallback is set. Otherwise it hides the snackbar and returns false.
     * The progress bar and the shine sweep are refreshed on each call.
     */
    fun showOfferSnackbar(offerSnackBarListener: OfferSnackBarListener?, offerSnackbarData: OfferSnackBarData?, animate: Boolean, suppressCallback: Boolean): Boolean {
        offerSnackbarData?.let {
            val snackbarTitle = it.snackbarSnippetData?.titleData?.text
            if (!snackbarTitle.isNullOrBlank()) {
                val context = context ?: return true
                // Visibility is set before the progress setup; an INVISIBLE container first hides
                // the progress bar, and setupProgressBar may then show it again from the model.
                setSnackbarVisibility(if (suppressCallback) View.INVISIBLE else View.VISIBLE)
                OfferPopupHelper.showOfferSnackbar(context, viewHolder.snackbarContainer, it, offerSnackBarListener)

                snackbarProgressBarSecondaryAnimator?.cancel()
                progressAnimator?.cancel()

                // Sets up the progress bar from the progress model
                fun setupProgressBar(): Pair<ObjectAnimator, ObjectAnimator>? {
                    val progressModel = it.progressModel
                    // Shown when a model exists, unless the bar is already at 100 and the new
                    // value is 100 or more. Bar 100 with model 100 hides the bar; bar 100 with
                    // model 40 animates from 0 to 40.
                    return if (progressModel != null && (viewHolder.progressBar.progress != 100 || progressModel.progress < 100)) {
                        viewHolder.progressBar.visibility = View.VISIBLE
                        val backgroundColor = resolveColorData(viewHolder.progressBar.context, progressModel.progressBgColor)
                        // Recolouring happens only when the background resolves, the colour list
                        // is non-empty, and the drawable is a LayerDrawable with at least two
                        // layers. Layer 0 is the track and layer 1 is a ScaleDrawable wrapping the
                        // fill.
                        if (backgroundColor != null && !ListUtils.isNullOrEmpty(progressModel.progressColors)) {
                            val progressColors = progressModel.progressColors!!
                            val progressDrawable = viewHolder.progressBar.progressDrawable as? LayerDrawable
                            if ((progressDrawable?.numberOfLayers ?: 0) >= 2) {
                                (progressDrawable?.getDrawable(0) as? GradientDrawable)?.setColor(backgroundColor)
                                val progressItem = (progressDrawable?.getDrawable(1) as? ScaleDrawable)?.drawable as? GradientDrawable
                                val cornerRadius = getDimenPixels(R.dimen.sushi_spacing_extra, viewHolder.progressBar.context).toFloat()
                                // GradientDrawable radii run top-left, top-right, bottom-right,
                                // bottom-left, so the fill has rounded right corners and square
                                // left ones.
                                progressItem?.cornerRadii = floatArrayOf(0f,0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius,0f,0f)
                                // Each configured colour becomes one gradient stop, ordered left
                                // to right; colours that fail to resolve become white.
                                val ccItemColors = IntArray(progressColors.size)
                                progressColors.forEachIndexed { position, colorData ->
                                    ccItemColors[position] = getColorWithTransparency(viewHolder.progressBar.context, colorData)
                                        ?: viewHolder.progressBar.context.resources.getColor(R.color.sushi_white)
                                }
                                progressItem?.gradientType = GradientDrawable.LINEAR_GRADIENT
                                progressItem?.orientation = GradientDrawable.Orientation.LEFT_RIGHT
                                progressItem?.colors = ccItemColors
                            }
                        }
                        // A full bar restarts from 0; otherwise it continues from its current
                        // value. Bar 60 with model 80 animates from 60 to 80 over 500 ms.
                        val startProgress = if (viewHolder.progressBar.progress >= 100) 0 else viewHolder.progressBar.progress
                        val progress = progressModel.progress
                        viewHolder.progressBar.progress = startProgress
                        val progressAnimator = ObjectAnimator.ofInt(viewHolder.progressBar, "progress", startProgress, progress).apply {
                            duration = 500
                            addListener(ProgressAnimatorListener(progress,viewHolder.progressBar, viewHolder.progressShimmer))
                        }.also { animator -> animator.start() }
                        // The shimmer runs only for 75 to 99 inclusive. It slides from minus the
                        // size_8 dimension to the filled width minus that dimension; with a 400 px
                        // bar at 80 and a dimension of s, that is from -s to 320 - s.
                        if (progressModel.progress in 75..99) {
                            val secondaryAnimator = ObjectAnimator.ofFloat(viewHolder.progressShimmer, View.TRANSLATION_X,
                                (-viewHolder.progressBar.resources.getDimensionPixelSize(R.dimen.size_8)).toFloat(),
                                viewHolder.progressBar.measuredWidth * progressModel.progress / 100f -
                                        viewHolder.progressBar.resources.getDimensionPixelSize(R.dimen.size_8)).apply {
                                duration = 400
                                repeatCount = 0
                                repeatMode = ValueAnimator.RESTART
                                addListener(BlinkAnimatorListener(viewHolder.progressShimmer, this))
                            }.also { animator -> animator.start() }
                            secondaryAnimator to progressAnimator
                        } else {
                            viewHolder.progressShimmer.visibility = View.GONE
                            null
                        }
                    } else {
                        viewHolder.progressBar.visibility = View.GONE
                        viewHolder.progressShimmer.visibility = View.GONE
                        null
                    }
                }

                // The pair is null when there is no model or the value is outside 75..99. Both
                // fields then become null, although the main progress animator may still be
                // running.
                val animators = setupProgressBar()
                progressAnimator = animators?.first
                snackbarProgressBarSecondaryAnimator = animators?.second

                // The bottom_separator inside the snackbar container is hidden whenever the
                // progress bar is shown.
                if (viewHolder.progressBar.visibility == View.VISIBLE) {
                    val f = viewHolder.snackbarContainer.findViewById<View>(R.id.bottom_separator)
                    f?.visibility = View.GONE
                }

                // Every branch returns true. The shine is restarted only when animating without
                // suppression; otherwise a running shine is stopped.
                return when {
                    animate && !suppressCallback -> {
                        shineAnimation.stopAnimations()
                        val shine = shineAnimation
                        val snackbarContainer = viewHolder.snackbarContainer
                        shine.stopAnimations()
                        // Reuse the shine image if it is already attached to the container
                        val existingIndex = shine.shineImageView?.let { image -> snackbarContainer.indexOfChild(image) } ?: -1
                        if (existingIndex > 0) {
                            shine.shineImageView = snackbarContainer.getChildAt(existingIndex) as? ImageView
                        }
                        // The image is created once with width shineWidth and a negative start
                        // margin of the same size, so it sits just off the leading edge, rotated
                        // by shineRotation.
                        if (shine.shineImageView == null) {
                            shine.shineImageView = ImageView(snackbarContainer.context).apply { id = R.id.id_shine_animation_image }
                            shine.shineImageView?.setImageResource(R.drawable.white_shimmer)
                            val params = FrameLayout.LayoutParams(shine.shineWidth, ViewGroup.LayoutParams.MATCH_PARENT)
                            params.marginStart = shine.shineWidth * -1
                            shine.shineImageView?.layoutParams = params
                            shine.shineImageView?.rotation = shine.shineRotation
                            snackbarContainer.addView(shine.shineImageView)
                        }
                        // Forward moves 0 to screen width and reverse moves screen width to 0,
                        // with equal durations. fillAfter is false, so the view returns to its
                        // laid-out position after each pass. Only the forward pass gets the start
                        // offset.
                        shine.forwardAnimation = TranslateAnimation(0f, ViewUtils.getScreenWidth().toFloat(), 0f, 0f).apply {
                            duration = shine.animationDuration
                        }
                        shine.forwardAnimation?.fillAfter = false
                        shine.forwardAnimation?.interpolator = AccelerateDecelerateInterpolator()
                        shine.reverseAnimation = TranslateAnimation(ViewUtils.getScreenWidth().toFloat(), 0f, 0f, 0f).apply {
                            duration = shine.animationDuration
                        }
                        shine.reverseAnimation?.fillAfter = false
                        shine.reverseAnimation?.interpolator = AccelerateDecelerateInterpolator()
                        shine.reverseAnimation?.setAnimationListener(shine)
                        shine.forwardAnimation?.setAnimationListener(shine)
                        shine.forwardAnimation?.startOffset = shine.startOffset
                        // forwardPass and running are set before the forward animation starts;
                        // ShineAnimation is the listener for both passes.
                        shineAnimation.forwardPass = true
                        shineAnimation.running = true
                        shineAnimation.shineImageView?.startAnimation(shineAnimation.forwardAnimation)
                        true
                    }
                    shineAnimation.running -> {
                        shineAnimation.stopAnimations()
                        true
                    }
                    else -> true
                }
            }
        }

        // Hide the snackbar container if the snipData is null or its titleData or title is null
        setSnackbarVisibility(View.GONE)
        return false
    }

    /**
     * Does nothing while arrowIcon is null, which means before inflation or with the v1 layout.
     * Collapsed rotates toward 180 starting from at least 0; expanded rotates toward 0 starting
     * from at most 180. A cancelled arrow at 90 therefore resumes from 90.
     */
    fun animateArrow() {
        rotationAnimator?.cancel()
        val arrow = viewHolder.arrowIcon?: return
        rotationAnimator = if (!expanded) {
            ObjectAnimator.ofFloat(
                arrow,
                View.ROTATION,
                max(0f, arrow.rotation),
                180f
            )
        } else {
            ObjectAnimator.ofFloat(
                arrow,
                View.ROTATION,
                min(180f, arrow.rotation),
                0f
            )
        }
        rotationAnimator?.start()
    }

    /**
     * Only views whose visibility equals present are changed. The snackbar goes through
     * setSnackbarVisibility so its shadow and progress bar follow. The text view is switched, not
     * movContainer.
     */
    fun swapVisibility (present: Int, final: Int) {
        if (viewHolder.topMessage.visibility == present) {
            viewHolder.topMessage.visibility = final
        }
        if (viewHolder.movText.visibility == present) {
            viewHolder.movText.visibility = final
        }
        if (viewHolder.snackbarContainer.visibility == present){
            setSnackbarVisibility(final)
        }
    }
    /**
     * Does nothing before inflateCheckoutViews.
     */
    fun setBgColor(bgColor: Int) {
        viewHolder.checkoutContainer?.setBackgroundColor(bgColor)
    }

    /**
     * Bound with text type 31 and grey 400 as the default colour.
     */
    fun setBottomTitle(bottomTitleData: TextData?) {
        bindTextDataWithDefaults(
            viewHolder.bottomTitle,
            ZTextData.create(
                31,
                bottomTitleData,
                colorRes = R.color.sushi_grey_400
            )
        )
    }

    /**
     * Only stores the flag; the button updates on the next updateButtonState call.
     */
    fun setButtonEnabled(enabled: Boolean) {
        buttonEnabled = enabled
    }

    /**
     * The same listener goes on both the button background and the next-message text; call this
     * after inflation, or neither view will be set.
     */
    fun setCheckoutClickListener(onClickListener: View.OnClickListener) {
        viewHolder.checkoutButtonBg?.setOnClickListener(onClickListener)
        viewHolder.nextMessage?.setOnClickListener(onClickListener)
    }

    /**
     * Passes a null qty, so no suffix is appended.
     */
    fun setItemCount(itemCount: Int) {
        updateItemCountText(itemCount, null, true)
    }

    /**
     * The left-bottom slot is the total price view.
     */
    fun setLeftBottomText(data: ZTextData?) {
        bindTextDataWithDefaults(viewHolder.totalPrice, data)
    }

    /**
     * The left-top slot is the item count view.
     */
    fun setLeftTopText(data: ZTextData?) {
        bindTextDataWithDefaults(viewHolder.itemCount, data)
    }

    fun getButtonType(): Int = menuButtonType

    /**
     * Affects only later updateItemCountText calls; the current text is not redrawn.
     */
    fun setMenuButtonType(type: Int) {
        menuButtonType = type
    }

    /**
     * Null is ignored, so neither the stored value nor the price text changes.
     */
    fun setMrpPrice(mrpPrice: String?) {
        if (mrpPrice != null) {
            this.mrpPrice = mrpPrice
            updatePriceText()
        }
    }

    /**
     * An empty message falls back to the checkout string.
     */
    fun setNextMessage (message: String) {
        viewHolder.nextMessage?.text = if (TextUtils.isEmpty(message)) ResourceHelper.getString(R.string.checkout) else message
    }

    /**
     * An explicit showTotalPrice of false hides both price views whatever pricing is. Otherwise
     * only the footer is updated: shown with the text when non-empty, hidden when null or empty.
     */
    fun setNextPriceFooter(pricing: String?) {

        if (miniCartConfig?.checkoutButtonConfig?.showTotalPrice == false) {
            viewHolder.totalPrice?.visibility = View.GONE
            viewHolder.totalPriceFooter?.visibility = View.GONE
        } else {
            if (!pricing.isNullOrEmpty()) {
                viewHolder.totalPriceFooter?.visibility = View.VISIBLE
                viewHolder.totalPriceFooter?.text = pricing
            } else {
                viewHolder.totalPriceFooter?.visibility = View.GONE
            }
        }
    }

    /**
     * Each price setter re-renders at once, so setting both old and current prices renders twice
     * with the same final result.
     */
    fun setOldItemPrice(oldItemPrice: String) {
        this.oldItemPrice = oldItemPrice
        updatePriceText()
    }

    fun setPrice(price: String) {
        this.price = price
        updatePriceText()
    }

    /**
     * Hidden when the text is null or blank, and bound either way.
     */
    fun setRightCenterText(data: ZTextData?) {
        viewHolder.nextMessage?.visibility = if (data?.text.isNullOrBlank()) View.GONE else View.VISIBLE
        bindTextDataWithDefaults(viewHolder.nextMessage, data)
    }

    fun setRightCenterTextDrawableEnd(rightArrowText: String?) {
        viewHolder.nextMessage?.setTextDrawableEnd(rightArrowText)
    }

    /**
     * The root view is this MenuButton; taps on the minimum-order strip do not reach this
     * listener.
     */
    fun setRootViewListener(onClickListener: View.OnClickListener) {
        viewHolder.rootView.setOnClickListener(onClickListener)
    }

    /**
     * Not re-rendered here; the identifier's name is used on the next updatePriceText.
     */
    fun setSavedCartID(id: SavedCartIdentifier) {
        this.savedCartIdentifier = id
    }

    /**
     * The icon is hidden when the URL is null or empty, and loaded otherwise.
     */
    fun setSnackBarMovIconImageView(imageData: ZImageData?) {
        if (TextUtils.isEmpty(imageData?.url)) {
            viewHolder.leftIcon.visibility = View.GONE
        } else {
            viewHolder.leftIcon.visibility = View.VISIBLE
            viewHolder.leftIcon.loadZImage(imageData)
        }
    }

    fun setTax(taxString: String) {
    }

    companion object {
        /**
         * The default for defStyleRes in the constructor.
         */
        const val DEFAULT_FLAG = 0
    }

}
