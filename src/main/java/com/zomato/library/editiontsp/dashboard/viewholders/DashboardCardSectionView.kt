/*
 * Shows a dashboard card section in two halves, a card snippet and an info box, and pairs each
 * half with a shimmer loader that also serves as its error view. setData checks which of the two
 * models are present and sends each present one through setCardSnippetState or
 * setCardInfoBoxState. Each of those either reveals the real view with its data, or shows the
 * loader with shimmer stopped and the error model bound. A half whose model is absent is shown as
 * a shimmering loader until a later setData supplies it. One DashboardCardInteraction listener is
 * fanned out to all four child views through the interaction setter.
 */
package com.zomato.library.editiontsp.dashboard.viewholders

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.library.editiontsp.dashboard.models.EditionDashboardCardBoxModel
import com.zomato.library.editiontsp.dashboard.models.EditionDashboardCardSnippetModel
import com.zomato.library.editiontsp.misc.models.EditionCreditLimitData
import com.zomato.library.editiontsp.misc.models.EditionDashboardErrorModel
import com.zomato.library.editiontsp.misc.views.EditionCardSnippet2LoaderView
import com.zomato.library.editiontsp.misc.views.EditionCardSnippetType2View
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.rv.helper.ViewAnimations

class DashboardCardSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<EditionDashboardCardSnippetModel> {
    /**
     * Public, unlike the other three children; its spacing and elevation values also drive the
     * sizing and margins worked out in init.
     */
    val cardSnippet: EditionCardSnippetType2View
    private val cardSnippetLoader: EditionCardSnippet2LoaderView
    private val cardInfoBox: EditionDashboardCardInfoBox
    private val cardInfoBoxLoader: EditionDashboardCardInfoBoxLoader

    /**
     * The setter passes the new listener to the snippet loader, the snippet and the info box
     * before storing it. The info box loader is given it here as well.
     */
    var interaction: DashboardCardInteraction? = null
        set(value) {
            cardSnippetLoader.interaction = value
            cardSnippet.interaction = value
            cardInfoBox.interaction = value
            cardInfoBoxLoader.interaction = value
            field = value
        }

    /**
     * Holds whatever setData last received, null included.
     */
    var mData: EditionDashboardCardSnippetModel? = null

    init {
        // The layout is inflated into this view, so the four lookups below must run before the
        // sizing code, which reads spacing values from cardSnippet.
        val view = inflate(context, R.layout.list_item_dashboard_card_section, this)
        cardSnippet = view.findViewById(R.id.card_snippet_dashboard)
        cardSnippetLoader = view.findViewById(R.id.card_snippet_dashboard_loader)
        cardInfoBox = view.findViewById(R.id.card_dashboard_info_box)
        cardInfoBoxLoader = view.findViewById(R.id.card_dashboard_info_box_loader)

        // Width is 60% of the screen minus the snippet's base and micro spacing; on a 1080px
        // screen with spacings of 16 and 4 this gives 648 - 20 = 628.
        val imageWidth: Double = ViewUtils.getScreenWidth() * 0.6 -
                (cardSnippet.spacingBase + cardSnippet.spacingMicro)
        // The height keeps a fixed 1.581 ratio to the width, so 628 becomes about 992.9, and toInt
        // truncates it to 992 below.
        val imageHeight: Double = 1.581f * imageWidth

        // set container margin details
        cardSnippet.setPadding(
            cardSnippet.elevationDefault,
            cardSnippet.elevationDefault,
            cardSnippet.elevationDefault,
            cardSnippet.elevationDefault
        )
        // Safe cast: if the container's params are not LinearLayout params, the margins and
        // gravity are skipped and no error is raised.
        val params = cardSnippet.cardContainer.layoutParams as? LinearLayout.LayoutParams
        params?.apply {
            topMargin = cardSnippet.elevationDefault
            bottomMargin = cardSnippet.spacingMicro
            leftMargin = cardSnippet.spacingBase
            rightMargin = cardSnippet.spacingMicro
            gravity = Gravity.START
        }

        // set container height and width
        cardSnippet.ivCard.layoutParams = FrameLayout.LayoutParams(
            imageWidth.toInt(),
            imageHeight.toInt()
        )
    }

    /**
     * true hides the info box behind its loader; false hides the loader and fades the box in,
     * whereas toggleCardSnippet reveals its view without animation.
     */
    fun toggleCardInfoBox(showShimmer: Boolean) {
        if (showShimmer) {
            cardInfoBox.visibility = View.GONE
            cardInfoBoxLoader.visibility = View.VISIBLE
        } else {
            cardInfoBoxLoader.visibility = View.GONE
            ViewAnimations.fadeIn(cardInfoBox).start()
        }
    }

    fun toggleCardSnippet(showShimmer: Boolean) {
        if (showShimmer) {
            cardSnippet.visibility = View.GONE
            cardSnippetLoader.visibility = View.VISIBLE
        } else {
            cardSnippetLoader.visibility = View.GONE
            cardSnippet.visibility = View.VISIBLE
        }
    }

    /**
     * The error reuses the loader view: it is made visible first, then its shimmer is stopped and
     * the error model is bound into it.
     */
    fun setCardInfoBoxErrorState(errorModel: EditionDashboardErrorModel) {
        toggleCardInfoBox(true)
        cardInfoBoxLoader.setLoading(false)
        cardInfoBoxLoader.setData(errorModel)
    }

    /**
     * An error model wins over the rest of the box data; the box itself is only shown and bound
     * when there is no error.
     */
    fun setCardInfoBoxState(cardInfoBoxData: EditionDashboardCardBoxModel) {
        if (cardInfoBoxData.errorModel != null) {
            setCardInfoBoxErrorState(cardInfoBoxData.errorModel)
        } else {
            toggleCardInfoBox(false)
            cardInfoBox.setData(cardInfoBoxData)
        }
    }

    fun setCardSnippetErrorState(errorModel: EditionDashboardErrorModel) {
        toggleCardSnippet(true)
        cardSnippetLoader.setLoading(false)
        cardSnippetLoader.setData(errorModel)
    }

    /**
     * Same routing as setCardInfoBoxState: an error model sends the snippet to the loader's error
     * state, otherwise the snippet is shown and bound.
     */
    fun setCardSnippetState(cardSnippetData: EditionCreditLimitData) {
        if (cardSnippetData.errorModel != null) {
            setCardSnippetErrorState(cardSnippetData.errorModel)
        } else {
            toggleCardSnippet(false)
            cardSnippet.setData(cardSnippetData)
        }
    }

    /**
     * Null data only clears mData, and every child keeps its current state. When both models are
     * null, none of the branches below match, so nothing changes either.
     */
    override fun setData(data: EditionDashboardCardSnippetModel?) {
        mData = data
        data?.let {
            val cardSnippetData: EditionCreditLimitData? = data.cardImageModel
            val cardInfoBoxData: EditionDashboardCardBoxModel? = data.cardSectionModel
            if (cardSnippetData != null && cardInfoBoxData != null) {
                setCardSnippetState(cardSnippetData)
                setCardInfoBoxState(cardInfoBoxData)
            } else if (cardSnippetData != null && cardInfoBoxData == null) {
                setCardSnippetState(cardSnippetData)
                if (mData?.cardSectionModel == null) {
                    // The missing info box half is shown as a running shimmer; the info box view
                    // itself is not touched here.
                    cardInfoBoxLoader.visibility = View.VISIBLE
                    cardInfoBoxLoader.setLoading(true)
                }
            } else if (cardSnippetData == null && cardInfoBoxData != null) {
                setCardInfoBoxState(cardInfoBoxData)
                if (mData?.cardImageModel == null) {
                    // The missing snippet half gets a running shimmer, mirroring the info box case
                    // above.
                    cardSnippetLoader.visibility = View.VISIBLE
                    cardSnippetLoader.setLoading(true)
                }
            }
        }
    }

    /**
     * Combines the four child listener contracts so that one object can be handed to every child
     * through the interaction setter.
     */
    interface DashboardCardInteraction :
        EditionCardSnippet2LoaderView.Interaction,
        EditionDashboardCardInfoBoxLoader.Interaction,
        EditionDashboardCardInfoBox.Interaction,
        EditionCardSnippetType2View.CardInteraction
}
