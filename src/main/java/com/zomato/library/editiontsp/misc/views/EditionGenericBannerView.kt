/*
 * Builds a banner entirely in code: a full-width background image underneath, with a horizontal
 * row on top holding a leading image, a weighted text column (title, subtitle, button) and a
 * trailing icon. setData binds an EditionGenericBannerData into these views and stores it in
 * mData. The click listeners set up in init read mData and mPosition when a click happens, not
 * when they are created. They report the chosen action through the Interaction callback, so clicks
 * reach the host only after it sets interaction.
 */
package com.zomato.library.editiontsp.misc.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.library.editiontsp.misc.models.EditionActionItemData
import com.zomato.library.editiontsp.misc.models.EditionGenericBannerData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.lib.utils.ViewStyleUtils

class EditionGenericBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr), DataSetter<EditionGenericBannerData> {

    private val backgroundImage: ImageView = ImageView(context)
    private val image: ImageView = ImageView(context)
    private val titleView: ZTextView = ZTextView(context)
    private val subtitleView: ZTextView = ZTextView(context)
    private val actionButton: ZButton = ZButton(context)
    private val iconView: ZIconFontTextView = ZIconFontTextView(context)
    /**
     * Default image height, used both for the initial layout and when the bound image gives no
     * height.
     */
    private val imageHeight = context.resources.getDimensionPixelSize(R.dimen.size_70)

    var interaction: Interaction? = null
    var mData: EditionGenericBannerData? = null
    /**
     * Position reported with every click; it stays null unless the caller sets it.
     */
    var mPosition: Int? = null

    init {
        val sushiSpacingBase = context.resources.getDimensionPixelSize(
            R.dimen.sushi_spacing_base
        )
        val sushiSpacingNano = context.resources.getDimensionPixelSize(
            R.dimen.sushi_spacing_nano
        )
        val sushiSpacingMacro = context.resources.getDimensionPixelSize(
            R.dimen.sushi_spacing_macro
        )

        val rootView: LinearLayout = LinearLayout(context)
        val contentView: LinearLayout = LinearLayout(context)

        // Added before rootView, so it is drawn beneath the row and serves as the backdrop.
        addView(backgroundImage)
        backgroundImage.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        backgroundImage.scaleType = ImageView.ScaleType.CENTER_CROP
        // With a wrap-content height, adjustViewBounds lets the height follow the image's aspect
        // ratio.
        backgroundImage.adjustViewBounds = true

        addView(rootView)
        rootView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        rootView.orientation = LinearLayout.HORIZONTAL

        rootView.addView(image)
        val imageParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            imageHeight
        )
        imageParams.leftMargin = sushiSpacingBase
        imageParams.topMargin = sushiSpacingBase
        imageParams.bottomMargin = sushiSpacingBase
        imageParams.gravity = Gravity.CENTER_VERTICAL
        image.layoutParams = imageParams
        image.adjustViewBounds = true

        rootView.addView(contentView)
        contentView.orientation = LinearLayout.VERTICAL
        // Zero width with weight 1 gives the text column all horizontal space left after the image
        // and the icon.
        val contentParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
        contentParams.leftMargin = sushiSpacingBase
        contentParams.rightMargin = sushiSpacingBase
        contentParams.topMargin = sushiSpacingBase
        contentParams.bottomMargin = sushiSpacingBase
        contentParams.gravity = Gravity.CENTER_VERTICAL
        contentView.layoutParams = contentParams

        contentView.addView(titleView)
        titleView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        titleView.compoundDrawablePadding = sushiSpacingMacro

        contentView.addView(subtitleView)
        val subtitleParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        subtitleParams.topMargin = sushiSpacingNano
        subtitleView.layoutParams = subtitleParams
        subtitleView.compoundDrawablePadding = sushiSpacingMacro

        contentView.addView(actionButton)
        val actionParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        actionParams.topMargin = sushiSpacingNano
        actionButton.layoutParams = actionParams
        actionButton.visibility = View.GONE
        actionButton.setOnClickListener {
            // editionButtonData takes precedence over buttonData, the same choice setData makes
            // when binding the button. The reported action therefore belongs to the button data
            // that was bound.
            interaction?.onItemClick(this, (mData?.editionButtonData ?: mData?.buttonData)?.clickAction, mPosition)
        }

        rootView.addView(iconView)
        val iconParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        iconParams.gravity = Gravity.CENTER_VERTICAL or Gravity.END
        iconView.layoutParams = iconParams
        iconView.setPadding(sushiSpacingBase, sushiSpacingBase, sushiSpacingBase, sushiSpacingBase)
        iconView.setOnClickListener {
            interaction?.onItemClick(this, mData?.iconData?.clickAction, mPosition)
        }

        // A tap on the banner body prefers the banner's own clickAction and otherwise falls back
        // to buttonData's action, ignoring editionButtonData. If both are null the tap is
        // swallowed. If buttonData exists but has no action, null is still reported.
        setOnClickListener {
            when {
                mData?.clickAction != null -> {
                    interaction?.onItemClick(this, mData?.clickAction, mPosition)
                }
                mData?.buttonData != null -> {
                    interaction?.onItemClick(this, mData?.buttonData?.clickAction, mPosition)
                }
            }
        }
    }

    /**
     * Host callback; within this view only onItemClick is invoked, from the banner body, the
     * button and the icon.
     */
    interface Interaction {
        fun onItemClick(view: EditionGenericBannerView, data: ActionItemData?, position: Int?)
        fun onItemSelected(action: ActionItemData?, selectedValue: EditionActionItemData)
        fun onItemDismissed(action: ActionItemData?, selectedValue: EditionActionItemData)
    }

    override fun setData(data: EditionGenericBannerData?) {
        mData = data
        // mData is assigned before the null check. Binding null therefore clears what the click
        // listeners see, while the views keep showing the previous content.
        data ?: return
        ViewStyleUtils.applyBackgroundConfig(
            this,
            data
        )
        backgroundImage.loadImageAndToggleVisibilityDefault(data.bgImage, null)
        // Sizes from the data go through toPixels. A missing width falls back to wrap-content and
        // a missing height to imageHeight, so an image without a size keeps the height it had from
        // init.
        image.layoutParams.width = data.image?.width?.toPixels() ?: LayoutParams.WRAP_CONTENT
        image.layoutParams.height = data.image?.height?.toPixels() ?: imageHeight
        image.loadImageAndToggleVisibilityDefault(data.image, null)
        titleView.bindTextDataWithDefaults(ZTextData.Companion.create(34, data.titleData))
        subtitleView.bindTextDataWithDefaults(ZTextData.Companion.create(13, data.subtitleData))
        // The button gets the same editionButtonData-or-buttonData choice that its click listener
        // uses.
        actionButton.setButtonData((data.editionButtonData ?: data.buttonData), R.dimen.sushi_spacing_micro)

        iconView.setIconDataWithFallback(data.iconData)
    }

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }
}
