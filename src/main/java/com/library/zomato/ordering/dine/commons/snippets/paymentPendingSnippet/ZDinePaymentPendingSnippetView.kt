/*
 * Vertical card for a payment-pending state, showing a title, a subtitle, a horizontal strip of
 * user items and a button. The constructor inflates the layout, looks up the child views and sets
 * up the strip's layout manager, spacing and adapter once. After that, setData rebinds everything
 * from ZDinePaymentPendingSnippetData each time the view is reused. Items go to a UniversalAdapter
 * that holds only a ZDineUserItemRenderer. The strip is centred or start-aligned depending on how
 * many items it has.
 */
package com.library.zomato.ordering.dine.commons.snippets.paymentPendingSnippet

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.SwitchingClickListener
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.commons.snippets.userItemView.ZDineUserItem
import com.library.zomato.ordering.dine.commons.snippets.userItemView.ZDineUserItemRenderer
import com.zomato.ui.android.helpers.LinearLayoutManager
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius

class ZDinePaymentPendingSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: ActionInteraction? = null
) : LinearLayout(context, attrs, defStyle), DataSetter<ZDinePaymentPendingSnippetData> {
    /**
     * Holds the last non-null data bound through setData, and a null bind does not clear it.
     */
    var snippetData: ZDinePaymentPendingSnippetData? = null

    // Lists shorter than this are centered instead of start-aligned
    private val centerThreshold = 4

    /**
     * The adapter is created once per view and kept across binds, and setupRv replaces or clears
     * its items.
     */
    private val adapter = UniversalAdapter(
        list = listOf(ZDineUserItemRenderer())
    )

    private val button: ZButton
    private val recyclerView: RecyclerView
    private val subtitle: ZTextView
    private val title: ZTextView
    private val cornerRadius: Float

    init {
        View.inflate(context, R.layout.layout_dine_payment_pending, this)

        button = findViewById(R.id.button)
        recyclerView = findViewById(R.id.rv)
        subtitle = findViewById(R.id.subtitle)
        title = findViewById(R.id.title)
        orientation = VERTICAL

        cornerRadius = resources.getDimensionPixelOffset(R.dimen.corner_radius_micro).toFloat()

        // This is the only place the button gets a click listener, built from this view and a
        // fixed value.
        button.setOnClickListener(SwitchingClickListener(this, 11))

        recyclerView.apply {
            val linearLayoutManager = LinearLayoutManager(this.context)
            linearLayoutManager.orientation = RecyclerView.HORIZONTAL
            layoutManager = linearLayoutManager
            setHasFixedSize(true)
            addItemDecoration(SpacingItemDecoration(PaymentPendingSpacingProvider()))
            setAdapter(adapter)
        }
    }

    override fun setData(data: ZDinePaymentPendingSnippetData?) {
        // A null bind returns early, so the previous title, items, button and background stay on
        // screen.
        if (data == null) return
        snippetData = data
        title.bindTextDataWithDefaults(data.title)
        subtitle.bindTextDataWithDefaults(data.subtitle)
        setupRv(data.items)
        ZButton.setButtonData(button, data.buttonData)
        // If there is no colour, the background is set to null so that a colour from an earlier
        // bind does not stay on a reused view.
        data.bgColor?.getColor(context)?.let {
            setSolidBackgroundWithRadius(cornerRadius, it, this)
        } ?: run { background = null }
    }

    private fun setupRv(list: List<ZDineUserItem>?) {
        // A null or empty list hides the strip and also clears the adapter, so items from a
        // previous bind are dropped.
        if (list.isNullOrEmpty()) {
            recyclerView.setVisibility( View.GONE)
            adapter.clearItems()
            return
        }

        recyclerView.setVisibility( View.VISIBLE)
        (recyclerView.layoutParams as? LinearLayout.LayoutParams)?.apply {
            // For example, 3 items are centred, while 4 or more are aligned to the start edge and
            // scroll.
            gravity = if(list.size < centerThreshold) {
                Gravity.CENTER
            } else
                Gravity.START

            // Assigning the params back makes the view request a new layout with the changed
            // gravity.
            recyclerView.layoutParams = this
        }
        adapter.replaceItems(list)
    }

    /**
     * The provider ignores position, view and parent, so every item gets the same page-side
     * spacing on the left and right.
     */
    class PaymentPendingSpacingProvider: SpacingItemDecoration.SpacingProvider {
        override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration {
            return DineUtils.getSpacingConfiguration(
                spacingLeft = R.dimen.sushi_spacing_page_side,
                spacingRight = R.dimen.sushi_spacing_page_side
            )

        }
    }

    interface ActionInteraction {
        fun onActionClicked(actionItemData: ActionItemData?)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
