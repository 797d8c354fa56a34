/*
 * Binds a HeaderSnippetType1Data into the collapsing header views and supplies the app bar offset
 * listener that reports collapse and expand. setupHeaderData looks up views by id under the root
 * view and fills in the title, buttons, bottom items and images. It also registers inset listeners
 * for title sizing and impression tracking. The forceStateUpdate and currentOffsetRatio fields are
 * shared with AppBarOffsetListener, which writes both on every offset change, and
 * getCurrentOffsetRatio reads the ratio back.
 */
package com.application.zomato.genericHeaderFragmentComponents

import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.LinearLayout
import androidx.core.view.isGone
import com.application.zomato.R
import com.application.zomato.bookmarks.views.snippets.viewholders.ClickActionListener
import com.application.zomato.genericHeaderFragmentComponents.interfaces.CollapsibleHeaderCallbacks
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.home.SnippetClickHandler
import com.zomato.loginkit.common.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.lottie.ZLottieImageTextView
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.setupBlurWithRootView
import com.zomato.ui.atomiclib.utils.setWindowInsetsListener
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType1Data
import eightbitlab.com.blurview.BlurView

class GenericHeaderHelper : CollapsibleHeaderCallbacks {


    private val blurRadius = 7f
    /**
     * Starts true so that the first offset change fires whichever state lambda matches the ratio,
     * even without a state change. AppBarOffsetListener then sets it to false.
     */
    internal var forceStateUpdate = true
    /**
     * Holds -1 until an offset change is seen. After that it holds 0 to 1, where 1 means fully
     * collapsed or a zero scroll range.
     */
    internal var currentOffsetRatio = -1f

    /**
     * The collapsed title, collapsing root, collapsed layout and bottom items container are used
     * without null checks, so these ids must exist under rootView. The other views are optional.
     */
    override fun setupHeaderData(clickInterface: SnippetClickHandler?, rootView: View, data: HeaderSnippetType1Data, listener: View.OnClickListener) {
        val headerBgImageView = rootView.findViewById<ZRoundedImageView>(R.id.header_bg_image_view)
        val collapsedTitle: ZTextView = rootView.findViewById(R.id.collapsed_title)
        val collapsingRoot: ViewGroup = rootView.findViewById(R.id.collapsing_root)
        val collapsedTitleContainer: View = rootView.findViewById(R.id.collapsed_state_layout)

        collapsedTitle.bindTextDataWithDefaults(
            ZTextData.create(
                25,
                data.collapsedTitle
            )
        )

        // The collapsed title is bound here but left invisible, so nothing in this method shows
        // it.
        collapsedTitle.visibility = View.INVISIBLE

        collapsedTitle.setWindowInsetsListener(
            collapsedTitleListener(collapsingRoot, collapsedTitleContainer)
        )

        rootView.setWindowInsetsListener(
            handleImpressionTrackingListener(data)
        )

        val donationButton = rootView.findViewById<ZButton>(R.id.corporate_donation_button)
        // Only the first entry of rightButtons feeds the donation button.
        donationButton?.setButtonData(getItemAt(0, data.rightButtons), R.dimen.dimen_0)
        donationButton?.setTextColor(ResourceUtils.context.resources.getColor(R.color.sushi_black))
        donationButton?.setButtonType(2)

        // The blur background follows the donation button's visibility
        val buttonBg = rootView.findViewById<BlurView>(R.id.button_blur_bg)
        buttonBg?.visibility = donationButton.visibility

        val bottomButton = rootView.findViewById<ZButton>(R.id.bottom_button)
        // Unset style fields are filled in place on the data object, so any later bind of the same
        // data sees these defaults.
        data.bottomButton?.apply {
            type = type ?: "solid"
            size = size ?: "large"
            bgColor = bgColor ?: ColorData("red", "500")
            color = color ?: ColorData("white", "100")
        }
        bottomButton?.setButtonData(data.bottomButton, R.dimen.dimen_0)
        // A click listener is attached only when a click handler was passed in.
        bottomButton?.takeIf { clickInterface != null }?.setOnClickListener(ClickActionListener(clickInterface, 2, data))

        val blurView = rootView.findViewById<BlurView>(R.id.button_blur_bg)
        val viewGroup = rootView.findViewById<ViewGroup>(R.id.collapsing_root)

        // Blur is set up only when both the blur view and the collapsing root exist. The rounded
        // background together with clipToOutline clips the blurred content to rounded corners.
        if (viewGroup != null) blurView?.apply {
            setupBlurWithRootView(viewGroup).setBlurRadius(blurRadius)
            setOnClickListener(listener)
            background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius =
                    ResourceUtils.context.resources.getDimension(R.dimen.sushi_spacing_extra)
            }
            outlineProvider = ViewOutlineProvider.BACKGROUND
            clipToOutline = true
        }

        val bottomItemsContainer = rootView.findViewById<LinearLayout>(R.id.bottom_items_container)
        // The container is cleared first, so binding again does not add to the items left from an
        // earlier call.
        bottomItemsContainer.removeAllViews()
        // Hidden when bottomItems is null or empty. A list that holds only nulls stays visible but
        // gets no child views.
        bottomItemsContainer.isGone = (data.bottomItems?.size ?: 0) <= 0

        data.bottomItems?.filterNotNull()?.map { HeaderImageTextItem(it) }?.forEachIndexed { _, item ->
            ZLottieImageTextView(bottomItemsContainer.context).apply {
                setData(item)
                // Icon dimensions are applied only to items whose image url is not blank.
                if (!item.zImageData?.url.isNullOrBlank()) {
                    setImageDimensions(
                        ResourceUtils.getDimensionOffset(R.dimen.size16),
                        ResourceUtils.getDimensionOffset(R.dimen.size16),
                        R.dimen.sushi_spacing_nano,
                        R.dimen.sushi_spacing_macro,
                        false
                    )
                }
                bottomItemsContainer.addView(this)
                setMarginsFromDimensWithDefaults(end = R.dimen.sushi_spacing_macro)
            }
        }


        val headerFrontImage = rootView.findViewById<ZRoundedImageView>(R.id.header_front_image_view)
        val zImageData = ZImageData.create(data.topImage)
        headerFrontImage?.loadZImageAndToggleVisibility(zImageData)
        // The aspect ratio falls back to 1 when there is no top image.
        headerFrontImage?.aspectRatio = zImageData?.aspectRatio ?: 1f

        headerFrontImage?.apply {
            val size = ResourceUtils.getDimensionOffset(R.dimen.size50)
            // The height is fixed at size50 and the width follows the aspect ratio. For example,
            // if size50 resolves to 100px, a ratio of 1.5 gives a width of 150 (truncated by
            // toInt).
            val newWidth =
                (size * (zImageData?.aspectRatio ?: 1f))

            layoutParams?.apply {
                width = newWidth.toInt()
                height = size
                // Assigning the params back makes the view pick up the changed width and height.
                layoutParams = this
            }

            requestLayout()
        }


        if (headerBgImageView != null) {
            // This local shadows the data parameter, so inside this block data means the
            // background image.
            val data = ZImageData.create(data.bgImage)
            headerBgImageView.loadZImageAndToggleVisibility(data)
            headerBgImageView.aspectRatio = data?.aspectRatio ?: 1f
        }


        // The bottom container title is bound with a white text colour.
        val titleView = rootView.findViewById<ZTextView>(R.id.bottom_container_title)
        titleView?.bindTextDataWithDefaults(
            ZTextData.create(
                13,
                data.titleData,
                colorResId = R.color.sushi_white
            )
        )

        // Nothing is drawn over the background image, so drop its foreground
        if (
            data.topImage == null &&
            data.bottomItems == null &&
            data.titleData == null &&
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
        ) headerBgImageView.foreground = null
    }

    /**
     * Returns a new listener bound to this helper, so the offsets it sees update this helper's
     * forceStateUpdate and currentOffsetRatio.
     */
    override fun getAppBarLayoutOffsetListener(
        collapsedStateLambda: () -> Unit,
        expandedStateLambda: () -> Unit,
        isCollapsed: () -> Boolean
    ): AppBarLayout.OnOffsetChangedListener {
        return AppBarOffsetListener(isCollapsed, this, collapsedStateLambda, expandedStateLambda)
    }

    /**
     * Returns -1 until an attached listener has handled an offset change.
     */
    override fun getCurrentOffsetRatio(): Float {
        return currentOffsetRatio
    }

    /** Keeps the collapsing root at least as tall as the collapsed title layout. */
    private fun collapsedTitleListener(collapsingRoot: ViewGroup, collapsedLayout: View): () -> Unit =
        CollapsedTitleAction(collapsingRoot, collapsedLayout)

    /** Tracks the header's impressions (bottom button, first right button, header). */
    private fun handleImpressionTrackingListener(data: HeaderSnippetType1Data): () -> Unit =
        ImpressionTrackingAction(data)
}
