/*
 * Shows a payment snippet as a top row that can expand into a list of child rows, and reports
 * clicks to a PaymentSnippetType4Interaction. setData stores the data, rebuilds the child rows
 * with one PaymentSnippetType4ClickListener each, then applies expand/collapse and styling without
 * animation. Every top-row click goes to handleContainerClick. Without expandedContainerData it is
 * reported as a plain container click. Otherwise it flips isExpanded, restyles with animation and
 * reports a toggle. Both paths read snippetData, and a toggle changes it in place.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data

class PaymentSnippetType4View(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: PaymentSnippetType4Interaction? = null
) : FrameLayout(ctx, attrs, defStyleAttr), DataSetter<PaymentSnippetType4Data>, PaymentSnippetType1View.Interaction {

    /**
     * This is null until the first non-null setData, and while it is null any top-row click is
     * reported as onPaymentSnippetType4ContainerClicked with null data.
     */
    var snippetData: PaymentSnippetType4Data? = null
    private val topContainer: PaymentSnippetType1View
    private val expandedContainer: LinearLayout
    private val holderContainer: View
    private val triangleView: PaymentTriangleView

    init {
        inflate(context, R.layout.payments_snippet_type_4, this)
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        topContainer = findViewById(R.id.top_container)
        expandedContainer = findViewById(R.id.expanded_container)
        holderContainer = findViewById(R.id.holder_container)
        triangleView = findViewById(R.id.triangle)
        // The view registers itself as the top row's listener, so top-row clicks arrive at the
        // overrides below.
        topContainer.setClickListeners(this)
    }

    /**
     * isUserInteracted is true only when called from handleContainerClick and false when called
     * from setData.
     */
    private fun setBackground(isUserInteracted: Boolean) {
        // The same expand/collapse and styling as PaymentSnippetType3View; it animates only when
        // the user toggled the row.
        handleExpandCollapse(snippetData, isUserInteracted, 3L, topContainer, expandedContainer)
        applySnippetStyle(data = snippetData, container = holderContainer, paymentSnippetType1View = topContainer, triangleView = triangleView)
    }

    /**
     * common container click handler
     */
    private fun handleContainerClick() {

        // With no expandedContainerData there is nothing to expand, so the click is passed up
        // instead of toggling.
        when {
            snippetData?.expandedContainerData == null -> interaction?.onPaymentSnippetType4ContainerClicked(
                     data = snippetData
                   )
            else -> {
                // isExpanded is flipped before the steps below because they all read the new
                // value; for example, true becomes false and the icon and container are then
                // updated for false.
                snippetData?.apply {
                    // A null isExpanded is treated as collapsed, so the first toggle expands the
                    // snippet.
                    isExpanded = !(isExpanded ?: false)
                }
                topContainer.rotateToggleIcon(snippetData?.isExpanded, true)
                setBackground(true)
                // The listener receives the same data object that was just changed.
                interaction?.onPaymentSnippetType4ContainerToggled(snippetData)
            }
        }
    }

    /**
     * Button, container, radio and right-icon clicks on the top row all take the same
     * toggle-or-report path, and their arguments are not used.
     */
    override fun onPaymentSnippetType1ButtonClicked(button: ButtonData?) = handleContainerClick()

    override fun onPaymentSnippetType1ContainerClicked(item: PaymentSnippetType1Data?) = handleContainerClick()

    override fun onPaymentSnippetType1RadioButtonClicked(item: PaymentSnippetType1Data?) = handleContainerClick()

    override fun onPaymentSnippetType1RightIconClicked(action: ActionItemData?) = handleContainerClick()

    override fun onPaymentSnippetType1CheckBoxClicked(isChecked: Boolean?, item: ImageTextCheckBox3Data?) {
        // do nothing
    }

    override fun setData(dataObject: PaymentSnippetType4Data?) {
        // A null argument returns at once and keeps the previous data, child rows and styling.
        snippetData = dataObject ?: return
        snippetData?.apply {
            // apply triangle state
            triangleView.applyTriangleStyle(snippetData)

            var itemIndex = INITIAL_INDEX
            // Old child rows are removed first, because otherwise each rebind would append another
            // copy of the list.
            expandedContainer.removeAllViews()
            topContainer.setData(this)
            snippetData?.expandedContainerData?.itemsList?.forEach {

                // With three items, index 0 is flagged for top and index 2 for bottom; a single
                // item gets both flags, and an empty list adds no rows.
                val shouldApplyTopPadding = itemIndex == INITIAL_INDEX
                val shouldApplyBottomPadding = itemIndex == (snippetData?.expandedContainerData?.itemsList?.size ?: 0 ) - 1
                expandedContainer.addView(
                    PaymentSnippetType1View(
                        context,
                        interaction = PaymentSnippetType4ClickListener(this@PaymentSnippetType4View, it)
                    ).apply {
                        // Inside apply, it is still the item data, so the flags are written onto
                        // that data object before its row's setData reads it.
                        if (shouldApplyTopPadding) it.shouldNotApplyTopPadding = true
                        if (shouldApplyBottomPadding) it.shouldNotApplyBottomPadding = true
                        setData(it)
                    }
                )
                itemIndex++
            }
        }
        // This runs even when the item list is empty or missing, so state and styling are always
        // applied after a non-null bind.
        setBackground(false)
    }

    /**
     * Item clicks come from child rows, and the top row sends either a click or a toggle depending
     * on whether expandedContainerData exists.
     */
    interface PaymentSnippetType4Interaction {
        fun onPaymentSnippetType4ItemClicked(item: PaymentSnippetType1Data)
        fun onPaymentSnippetType4ContainerClicked(data: PaymentSnippetType4Data?)
        fun onPaymentSnippetType4ContainerToggled(data: PaymentSnippetType4Data?)
    }

    companion object {
        private const val INITIAL_INDEX = 0
    }
}
