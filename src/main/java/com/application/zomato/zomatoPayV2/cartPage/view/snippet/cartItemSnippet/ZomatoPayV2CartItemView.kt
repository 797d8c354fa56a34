/*
 * Draws one cart item row as a horizontal layout inflated from layout_cart_item_snippet: an image,
 * an icon and three texts, plus a right side with a button that a shimmer placeholder can stand in
 * for. setData stores the data, binds every widget, sets the button margin and the right-side
 * gravity, then calls refreshShimmer. The view holder calls refreshShimmer again each time the row
 * is shown.
 */
package com.application.zomato.zomatoPayV2.cartPage.view.snippet.cartItemSnippet

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.zomato.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setIconDataSimple
import com.zomato.ui.atomiclib.utils.setMargins

class ZomatoPayV2CartItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null,
    val shimmerData: com.facebook.shimmer.Shimmer? = null
) : LinearLayout(
    context,
    attributeSet,
    defStyleAttr
), DataSetter<ZomatoPayV2CartItemData> {
    private val button: ZButton
    private val icon: ZIconFontTextView
    private val image: ZImageView
    private val rightContainer: LinearLayout
    val rightContainerShimmer: ShimmerFrameLayout
    private val rightContainerWrapper: FrameLayout
    private val subtitle: ZTextView
    private val subtitle2: ZTextView
    private val title: ZTextView
    val dimen0: Int
    val spacingBetween: Int
    /**
     * Holds the last bound data, which the click listener and refreshShimmer both read. It is null
     * until setData runs, and setData(null) resets it.
     */
    private var data: ZomatoPayV2CartItemData? = null

    init {
        inflate(context, R.layout.layout_cart_item_snippet, this)

        button = findViewById(R.id.button)
        icon = findViewById(R.id.icon)
        image = findViewById(R.id.image)
        rightContainer = findViewById(R.id.rightContainer)
        rightContainerShimmer = findViewById(R.id.rightContainerShimmer)
        rightContainerWrapper = findViewById(R.id.rightContainerWrapper)
        subtitle = findViewById(R.id.subtitle)
        subtitle2 = findViewById(R.id.subtitle2)
        title = findViewById(R.id.title)
        dimen0 = resources.getDimensionPixelOffset(R.dimen.dimen_0)
        spacingBetween = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_between)
        orientation = HORIZONTAL
        button.setOnClickListener {
            // The tap is ignored before any data is bound or when the data has no successAction.
            // Data is read at tap time, so a recycled row needs no new listener.
            val itemData = data ?: return@setOnClickListener
            val action = itemData.successAction ?: return@setOnClickListener
            interaction?.onAction(action, itemData)
        }

        rightContainerShimmer.setShimmer(shimmerData)
        // Rounds and clips the placeholder to the same corner radius as the content it replaces.
        rightContainerShimmer.outlineProvider = CornerOutlineProvider(rightContainerShimmer)
    }
    /**
     * Shows exactly one of rightContainer and its shimmer. When the bound data has showShimmer set
     * to true, the placeholder is shown and animated. In every other case, including when no data
     * is bound, the real container is shown and the animation is stopped.
     */
    fun refreshShimmer(){
        if(data?.showShimmer == true){
            rightContainer.visibility = View.GONE
            rightContainerShimmer.visibility = View.VISIBLE
            rightContainerShimmer.startShimmer()
        } else {
            rightContainer.visibility = View.VISIBLE
            rightContainerShimmer.visibility = View.GONE
            rightContainerShimmer.stopShimmer()
        }

    }
    override fun setData(data: ZomatoPayV2CartItemData?) {
        this.data=data
        loadZImageAndToggleVisibility(
            image,
            data?.imageData,
            null)
        setIconDataSimple(icon, data?.iconData)
        bindTextDataWithDefaults(title, data?.titleData)
        bindTextDataWithDefaults(subtitle, data?.subtitleData)
        bindTextDataWithDefaults(subtitle2, data?.subtitle2Data)
        ZButton.setButtonData(button,data?.buttonData)

        // subtitle2 counts as absent when it is null, empty or whitespace only. When it has text,
        // for example "Paid", the button gets a top margin of sushi_spacing_between.
        if (data?.subtitle2Data?.text.isNullOrBlank()) {
            // No top margin on the button when there is no second subtitle
            button.setMargins(dimen0, dimen0, dimen0, dimen0)
        } else {
            button.setMargins(dimen0, spacingBetween, dimen0, dimen0)
        }

        // Centre the right container vertically unless a subtitle is shown
        (rightContainerWrapper.layoutParams as? LayoutParams)?.apply {
            // A shimmering row is centred whatever its subtitle. The subtitle check uses
            // isNullOrEmpty, so a subtitle of only spaces still gives TOP. If the wrapper's params
            // are not LinearLayout params, the gravity is left unchanged.
            gravity = if(data?.showShimmer == true) {
                Gravity.CENTER_VERTICAL
            } else if(data?.subtitleData?.text.isNullOrEmpty()) {
                Gravity.CENTER_VERTICAL
            } else {
                Gravity.TOP
            }
        }
        // This runs last so the visibility swap uses the data stored at the top of this method.
        refreshShimmer()
    }

    /**
     * Receives button taps. It is called only when both the bound data and its successAction are
     * non-null.
     */
    interface Interaction{
        fun onAction(actionItemData: ActionItemData, itemData: ZomatoPayV2CartItemData)
    }

    companion object{
        const val DEFAULT_VALUE=0
    }


}
