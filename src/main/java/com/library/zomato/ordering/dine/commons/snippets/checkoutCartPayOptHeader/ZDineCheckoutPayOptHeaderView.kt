/*
 * Shows a pay-option header in checkout: a title, a subtitle, a checkbox and a wrapping row of
 * user item views, all filled from one ZDineCheckoutPayOptHeaderData. setData keeps the latest
 * data in a property before binding. The checkbox listener and each user item callback read that
 * property when clicked, so the interaction always gets the current header data, not a copy from
 * bind time. User item child views are reused by position and surplus ones are dropped, which
 * avoids rebuilding the row on every bind.
 */
package com.library.zomato.ordering.dine.commons.snippets.checkoutCartPayOptHeader

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.library.zomato.ordering.dine.commons.snippets.userItemView.ZDineUserItem
import com.library.zomato.ordering.dine.commons.snippets.userItemView.ZDineUserItemView
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.molecules.FlowLayout
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class ZDineCheckoutPayOptHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ZDineCheckoutPayOptHeaderInteraction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<ZDineCheckoutPayOptHeaderData> {

    /**
     * The property's setter would compile to setData(ZDineCheckoutPayOptHeaderData?), the same JVM
     * signature as the DataSetter override below, so it is renamed to keep both.
     */
    @set:JvmName("assignData")
    var data: ZDineCheckoutPayOptHeaderData? = null
    private val checkBox: ZCheckBox
    private val subtitleView: ZTextView
    private val titleView: ZTextView
    private val userItemsView: FlowLayout

    interface ZDineCheckoutPayOptHeaderInteraction {
        fun onUserItemAction(
            action: ActionItemData?,
            data: ZDineUserItem?,
            headerData: ZDineCheckoutPayOptHeaderData?
        )

        fun onHeaderAction(
            action: ActionItemData?,
            headerData: ZDineCheckoutPayOptHeaderData?
        )
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    init {
        // The layout must be inflated into this view before the findViewById calls below, or they
        // would return null.
        View.inflate(context, R.layout.layout_dine_checkout_pay_opt_header, this)
        checkBox = findViewById(R.id.checkbox)
        subtitleView = findViewById(R.id.subtitle)
        titleView = findViewById(R.id.title)
        userItemsView = findViewById(R.id.userItems)

        orientation = LinearLayout.VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        // Sends the checkbox's clickActionData and the whole header to onHeaderAction; before any
        // setData both are null.
        checkBox.setOnClickListener {
            if (it !is ZCheckBox) return@setOnClickListener
            interaction?.onHeaderAction(
                data?.checkBoxData?.clickActionData,
                data
            )
        }
    }

    /**
     * A null or empty list clears and hides the row; otherwise child i is rebound to item i or
     * created when missing.
     */
    private fun setUserItems(data: List<ZDineUserItem>?) {
        if (data.isNullOrEmpty()) {
            userItemsView.removeAllViews()
            userItemsView.visibility = View.GONE
        } else {
            userItemsView.visibility = View.VISIBLE
            val size = userItemsView.childCount
            val count = data.size
            data.forEachIndexed { index, userItem ->
                val childAt = userItemsView.getChildAt(index)
                if (childAt !is ZDineUserItemView) {
                    // No reusable view at this index, so a new one is created and appended, which
                    // places it at the current index.
                    val view = ZDineUserItemView(
                        userItemsView.context,
                        interaction = object : ZDineUserItemView.Interaction {
                            override fun onItemAction(actionData: ActionItemData?, item: ZDineUserItem?) {
                                interaction?.onUserItemAction(actionData, item, this@ZDineCheckoutPayOptHeaderView.data)
                            }
                        }
                    )
                    view.setData(userItem)
                    userItemsView.addView(view)
                } else {
                    childAt.setData(userItem)
                    // The reused child gets a fresh callback that routes to this header's
                    // interaction.
                    childAt.interaction = object : ZDineUserItemView.Interaction {
                        override fun onItemAction(actionData: ActionItemData?, item: ZDineUserItem?) {
                            interaction?.onUserItemAction(actionData, item, this@ZDineCheckoutPayOptHeaderView.data)
                        }
                    }
                }
                // This runs on every item but only trims when the row held more children than
                // there are items. With 5 children and 3 items it visits indices 5, 4, 3:
                // getChildAt(5) is null and skipped, and 4 and 3 are removed.
                if (size > count) {
                    // Surplus children are removed from the end so the remaining indices stay valid
                    (size downTo count).forEach {
                        val view = userItemsView.getChildAt(it)
                        view?.let {
                            userItemsView.removeView(view)
                        }
                    }
                }
            }
        }
    }

    override fun setData(data: ZDineCheckoutPayOptHeaderData?) {
        // Null data is ignored, so the view keeps whatever it showed before.
        data ?: return
        this.data = data
        titleView.bindTextDataWithDefaults(data.title)
        subtitleView.bindTextDataWithDefaults(data.subtitle)
        checkBox.setCheckBoxData(data.checkBoxData)
        setUserItems(data.userItems)
    }

}
