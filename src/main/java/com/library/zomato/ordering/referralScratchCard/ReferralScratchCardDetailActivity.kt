/*
 * Shows one referral scratch card enlarged, entering through a shared element transition that
 * stays postponed until the card has been sized. onCreate reads the snippet from the intent,
 * builds the card data and sizes the card to a square. It then shows the overlay preview bitmap,
 * binds the hidden bottom texts and registers the transition listener. When the enter transition
 * ends, the listener inflates the detailed layout into the card frame, gives the scratch view the
 * same bitmap and binds the revealed texts. setViewsVisible is the shared show/hide helper, and
 * onBackPressed undoes the reveal before finishing.
 */
package com.library.zomato.ordering.referralScratchCard

import android.graphics.Bitmap
import android.os.Bundle
import android.transition.Transition
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.viewholders.ClickActionDispatcher
import com.library.zomato.ordering.menucart.rv.viewholders.ClickDispatchListener
import com.library.zomato.ordering.menucart.views.MenuCartClickDispatcher
import com.zomato.ui.android.baseClasses.BaseActivity
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.runAfterLayout
import com.zomato.ui.lib.atom.ZScratchViewV2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardDetailData

class ReferralScratchCardDetailActivity : BaseActivity() {
    lateinit var animatedImage: ZLottieAnimationView
    lateinit var iconCross: ZIconFontTextView
    lateinit var offerDetail: ZTextView
    lateinit var scratchCardLayout: FrameLayout
    lateinit var scratchCardView: CardView
    lateinit var scratchImageView: ZRoundedImageView
    lateinit var share: ZButton
    lateinit var shareContent: ZTextView
    /**
     * Read from the "key_data" extra; null when the extra is missing or of another type.
     */
    var snippetData: V2ImageTextSnippetDataType20? = null
    /**
     * Never null after onCreate, because it falls back to an empty ScratchCardDetailData.
     */
    var scratchCardData: ScratchCardDetailData? = null
    /**
     * Cleared only by the listener, and only when isScratchAllowed is true at that point; while it
     * stays true, each transition end runs the inflation again.
     */
    var pendingReveal = true
    var currencyImage: ZImageView? = null
    var revealedTitle: ZTextView? = null
    var revealedSubtitle: ZTextView? = null
    var bottomContainerLayout: LinearLayout? = null
    var subtitle2View: ZTextView? = null
    var copyIcon: ZIconFontTextView? = null
    var scratchView: ZScratchViewV2? = null
    /**
     * Decoded once in onCreate; used both as the static preview and as the scratchable layer.
     */
    var overlayBitmap: Bitmap? = null

    /**
     * True only when the snippet's click action carries action data and that data has revealed
     * data; the empty fallback object therefore always yields false.
     */
    val isScratchAllowed: Boolean
        get() =
            snippetData?.clickAction?.actionData != null && scratchCardData?.revealedData != null


    /**
     * Removes the inflated detailed layout, fades out the bottom texts and button, and brings back
     * the static overlay image when one exists, so the card shows its preview again before the
     * activity finishes.
     */
    override fun onBackPressed() {
        scratchCardLayout.removeAllViewsInLayout()
        setViewsVisible(false, true, animatedImage, offerDetail, shareContent, share)
        if (scratchCardData?.overlayContainer != null) {
            setViewsVisible(true, false, scratchImageView)
        }
        super.onBackPressed()
    }

    companion object {
        const val DEFAULT_STATE = 0
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Holds the enter transition until the card has its final size; it is resumed in
        // runAfterLayout below.
        supportPostponeEnterTransition()
        setContentView(R.layout.scratch_card_detail_activity)
        animatedImage = findViewById(R.id.animatedImage)
        iconCross = findViewById(R.id.iconCross)
        offerDetail = findViewById(R.id.offer_detail)
        scratchCardLayout = findViewById(R.id.scratch_card_layout)
        scratchCardView = findViewById(R.id.scratchcardview)
        scratchImageView = findViewById(R.id.scratchimageview)
        share = findViewById(R.id.share)
        shareContent = findViewById(R.id.share_content)
        snippetData = intent.extras?.getSerializable("key_data") as? V2ImageTextSnippetDataType20
        // Action data of another type, or none, gives an empty card data object instead of null.
        scratchCardData = snippetData?.clickAction?.actionData as? ScratchCardDetailData
            ?: ScratchCardDetailData()
        // Overlay and copy containers always come from the snippet and overwrite whatever the
        // action data held.
        scratchCardData?.overlayContainer = snippetData?.overlayContainer
        scratchCardData?.copyContainer =
            snippetData?.copyContainer
        // Must equal the transition name of the source view for the shared element to match; a
        // null id produces the suffix "null".
        scratchCardView.transitionName = "overlay_card_${snippetData?.id}"
        // Square card of 0.8 × screen width on both sides, e.g. a 1080 px wide screen gives 864 ×
        // 864 px.
        val layoutParams = LinearLayout.LayoutParams(scratchCardView.layoutParams)
        layoutParams.width = (ViewUtils.getScreenWidth() * 0.8f).toInt()
        layoutParams.height = (ViewUtils.getScreenWidth() * 0.8f).toInt()
        scratchCardView.layoutParams = layoutParams

        if (scratchCardData?.overlayContainer != null) {
            // The preview arrives as bytes and is decoded for the same square size as the card.
            val bitmapArray = intent.getByteArrayExtra("key_overlay_bitmap")
            if (bitmapArray != null) {
                val previewImageWidth = (ViewUtils.getScreenWidth() * 0.8f).toInt()
                val previewImageHeight = (ViewUtils.getScreenWidth() * 0.8f).toInt()
                overlayBitmap = ViewUtils.decodeSampledBitmap(
                    previewImageWidth,
                    previewImageHeight,
                    bitmapArray
                )
                scratchImageView.setImageBitmap(overlayBitmap)
            }
            // The preview view is shown even when no bytes arrived, in which case it holds no
            // bitmap.
            setViewsVisible(true, false, scratchImageView)
        }

        // Texts and button are bound now but left invisible at alpha 0; the listener shows them
        // only when there is no overlay container.
        scratchCardData?.bottomContainer?.let {
            offerDetail.bindTextDataWithDefaults(
                ZTextData.create(
                    13, textData = it.titleData,
                    colorRes = R.color.sushi_white
                )
            )
            share.setButtonData(
                it.button
            )
            // The share button gets a listener only when its data has a click action.
            it.button?.clickAction?.let { clickAction ->
                share.setOnClickListener(
                    MenuCartClickDispatcher(
                        clickAction,
                        6,
                        this
                    )
                )
            }
            shareContent.bindTextDataWithDefaults(
                ZTextData.create(
                    11, textData = it.subtitle1Data,
                    colorRes = R.color.sushi_white
                )
            )
            setViewsVisible(false, false, offerDetail, shareContent, share)
        }

        iconCross.setOnClickListener(ClickDispatchListener(this, 9))
        // Registered before the postponed transition starts, so the end callback is not missed.
        window.sharedElementEnterTransition.addListener(transitionListener)
        scratchCardView.runAfterLayout {
            supportStartPostponedEnterTransition()
        }
    }

    // Inflates the detailed scratch card once the shared element transition has finished
    val transitionListener = object : Transition.TransitionListener {
        // Unused callback.
        override fun onTransitionStart(transition: Transition) {}

        // All reveal work waits for the end of the transition, so the detailed views never take
        // part in the shared element animation.
        override fun onTransitionEnd(transition: Transition) {
            if (pendingReveal) {
                // With attachToRoot set to true, inflate returns scratchCardLayout itself, so the
                // lookups below search the whole frame.
                val view =
                    layoutInflater.inflate(
                        R.layout.scratch_layout_detailed,
                        scratchCardLayout, true
                    )

                currencyImage = view.findViewById(R.id.currency_revealed)
                revealedTitle = view.findViewById(R.id.revealed_title)
                revealedSubtitle = view.findViewById(R.id.subtitle1)
                bottomContainerLayout = view.findViewById(R.id.bottomContainerLL)
                subtitle2View = view.findViewById(R.id.subtitle2)
                copyIcon = view.findViewById(com.appsflyer.R.id.icon)
                scratchView = view.findViewById(R.id.scratchview)

                // The scratch view is set up only when a preview bitmap was decoded; it takes the
                // card's pixel size so the overlay covers the full card.
                overlayBitmap?.let {
                    scratchView?.let {
                        it.setOverlayHeight(scratchCardView.layoutParams.height)
                        it.setOverlayWidth(scratchCardView.layoutParams.width)
                        it.setScratchBitmap(overlayBitmap)
                        setViewsVisible(true, false, it)
                        it.setRevealListener(ScratchCardScratchListener(this@ReferralScratchCardDetailActivity))
                        // When isScratchAllowed is false, the overlay is drawn but cannot be
                        // scratched away.
                        it.setScratchAllowed(isScratchAllowed)
                    }
                }

                currencyImage.loadImageWithDefaults(
                    scratchCardData?.revealedData?.imageData
                )
                revealedTitle.bindTextDataWithDefaults(
                    ZTextData.create(
                        49, textData = scratchCardData?.revealedData?.titleData
                    )
                )
                // Overrides, in pixels, the size applied by the binding above.
                revealedTitle?.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.dimen_10)
                )
                revealedSubtitle.bindTextDataWithDefaults(
                    ZTextData.create(
                        27, textData = scratchCardData?.revealedData?.subtitleData,
                        colorRes = R.color.sushi_black
                    )
                )
                revealedSubtitle?.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.size_8)
                )

                // Without a copy container, the subtitle and copy icon stay unbound and their
                // container stays hidden.
                scratchCardData?.copyContainer?.let {
                    subtitle2View.setMarkdownTextDataWithDefaults(
                        ZTextData.create(
                            13, textData = it.titleData,
                            colorAttr = android.R.attr.textColorSecondary
                        )
                    )
                    copyIcon.setIconDataWithFallback(it.copyIcon)
                    copyIcon?.setOnClickListener(
                        ClickActionDispatcher(
                            this@ReferralScratchCardDetailActivity,
                            12,
                            it
                        )
                    )
                }

                // These three fade in regardless of whether the overlay still covers them.
                setViewsVisible(
                    true, true, currencyImage, revealedTitle, revealedSubtitle
                )
                if (scratchCardData?.copyContainer != null) {
                    setViewsVisible(true, true, bottomContainerLayout)
                }
                // Without an overlay there is nothing to scratch, so the bottom texts and share
                // button fade in at once.
                if (scratchCardData?.overlayContainer == null) {
                    setViewsVisible(true, true, offerDetail, shareContent, share)
                }
                // The scratch view now draws the overlay, so the static preview underneath is
                // removed.
                if (pendingReveal && isScratchAllowed) {
                    scratchImageView.visibility = View.GONE
                    scratchImageView.alpha = 0.0f
                    pendingReveal = false
                }
            }
        }

        // Unused callbacks.
        override fun onTransitionCancel(transition: Transition) {}
        override fun onTransitionPause(transition: Transition) {}
        override fun onTransitionResume(transition: Transition) {}
    }

    /**
     * Visibility changes at once, while alpha either jumps or animates via ViewPropertyAnimator.
     * Hidden views become INVISIBLE, not GONE, so they keep their layout space. Null entries are
     * skipped, e.g. (true, true, currencyImage, null) shows only currencyImage.
     */
    fun setViewsVisible(
        visible: Boolean,
        animate: Boolean,
        vararg views: View?
    ) {
        for (view in views) {
            if (visible) {
                view?.visibility = View.VISIBLE
                if (animate)
                    view?.animate()?.alpha(1.0f)
                else
                    view?.alpha = 1.0f
            } else {
                view?.visibility = View.INVISIBLE
                if (animate)
                    view?.animate()?.alpha(0.0f)
                else
                    view?.alpha = 0.0f
            }
        }
    }
}
