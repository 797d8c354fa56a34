/*
 * Shows a payment snippet as a top row that can expand into a list of child rows, and reports
 * clicks to a PaymentSnippetType5Interaction. It follows the PaymentSnippetType4View flow. setData
 * stores the data, rebuilds the children with one PaymentSnippetType5ClickListener each and
 * applies styling without animation. A top-row click either reports a container click or toggles
 * isExpanded. The differences are that a top-row checkbox click recolours the checkbox and is
 * forwarded, and child rows report button and checkbox clicks separately. The child views are
 * internal, so other code in the module can reach them.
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

class PaymentSnippetType5View(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: PaymentSnippetType5Interaction? = null
) : FrameLayout(ctx, attrs, defStyleAttr), DataSetter<PaymentSnippetType5Data>, PaymentSnippetType1View.Interaction {
    /**
     * This is null until the first non-null setData, and while it is null top-row clicks are
     * reported as onPaymentSnippetType5ContainerClicked with null data.
     */
    var snippetData: PaymentSnippetType5Data? = null
    internal val topContainer: PaymentSnippetType1View
    internal val expandedContainer: LinearLayout
    internal val holderContainer: View
    internal val triangleView: PaymentTriangleView

    init {
        inflate(context, R.layout.payments_snippet_type_5, this)
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        topContainer = findViewById(R.id.top_container)
        expandedContainer = findViewById(R.id.expanded_container)
        holderContainer = findViewById(R.id.holder_container)
        triangleView = findViewById(R.id.triangle)

        // Because the view registers itself, every top-row click arrives at the overrides below.
        topContainer.setClickListeners(this)
    }
    
    /**
     * It is called with false from setData and with true from handleContainerClick.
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
        // With no expandedContainerData nothing can expand, so the click is passed up instead of
        // toggling.
        when {
            snippetData?.expandedContainerData == null -> interaction?.onPaymentSnippetType5ContainerClicked(
                data = snippetData
            )
            else -> {
                // The flip happens first because the icon rotation, setBackground and the callback
                // all read the new value.
                snippetData?.apply {
                    // A null isExpanded is treated as collapsed, so the first toggle expands the
                    // snippet.
                    isExpanded = !(isExpanded ?: false)
                }
                topContainer.rotateToggleIcon(snippetData?.isExpanded, true)
                setBackground(true)
                // The listener receives the same object that was just toggled.
                interaction?.onPaymentSnippetType5ContainerToggled(snippetData)
            }
        }
    }

    /**
     * A top-row button click toggles like a container click, and the ButtonData is not forwarded.
     */
    override fun onPaymentSnippetType1ButtonClicked(button: ButtonData?) {
        handleContainerClick()
    }

    /**
     * A top-row checkbox click skips handleContainerClick and never toggles. The colour is updated
     * before the listener is told, and it is updated even when item is null.
     */
    override fun onPaymentSnippetType1CheckBoxClicked(isChecked: Boolean?, item: ImageTextCheckBox3Data?) {
        this.updateCheckBoxColor(snippetData, topContainer)
        item?.let { interaction?.onPaymentSnippetType5CheckBoxClicked(isChecked, it) }
    }

    override fun onPaymentSnippetType1ContainerClicked(item: PaymentSnippetType1Data?) {
        handleContainerClick()
    }

    override fun onPaymentSnippetType1RadioButtonClicked(item: PaymentSnippetType1Data?) {
        handleContainerClick()
    }

    override fun onPaymentSnippetType1RightIconClicked(action: ActionItemData?) {
        handleContainerClick()
    }

    override fun setData(dataObject: PaymentSnippetType5Data?) {
        // A null argument returns at once and keeps the previous data, child rows and styling.
        snippetData = dataObject ?: return
        snippetData?.apply {
            // apply triangle state
            triangleView.applyTriangleStyle(snippetData)
            var itemIndex = INITIAL_INDEX
            // Old child rows are cleared first, because otherwise each rebind would append another
            // copy of the list.
            expandedContainer.removeAllViews()
            topContainer.setData(this)
            snippetData?.expandedContainerData?.itemsList?.forEach {

                // With four items, index 0 is flagged for top and index 3 for bottom; a single
                // item gets both flags.
                val shouldApplyTopPadding = itemIndex == INITIAL_INDEX
                val shouldApplyBottomPadding = itemIndex == (snippetData?.expandedContainerData?.itemsList?.size ?: 0 ) - 1
                expandedContainer.addView(
                    PaymentSnippetType1View(
                        context,
                        interaction = PaymentSnippetType5ClickListener(this@PaymentSnippetType5View, it)
                    ).apply {
                        // it still refers to the item data, so the flags are stored on that object
                        // before the row's setData reads it.
                        if (shouldApplyTopPadding) it.shouldNotApplyTopPadding = true
                        if (shouldApplyBottomPadding) it.shouldNotApplyBottomPadding = true
                        setData(it)
                    }
                )
                itemIndex++
            }
        }
        // This runs even when there are no child items, so a non-null bind always ends with state
        // and styling applied without animation.
        setBackground(false)
    }

    /**
     * The first three callbacks come from child rows, and the checkbox callback also comes from
     * the top row. The last two come from top-row clicks, chosen by whether expandedContainerData
     * exists.
     */
    interface PaymentSnippetType5Interaction {
        fun onPaymentSnippetType5ItemClicked(item: PaymentSnippetType1Data)
        fun onPaymentSnippetType5ContainerRightButtonClicked(button: ButtonData)
        fun onPaymentSnippetType5CheckBoxClicked(isChecked: Boolean?, item: ImageTextCheckBox3Data)
        fun onPaymentSnippetType5ContainerClicked(data: PaymentSnippetType5Data?)
        fun onPaymentSnippetType5ContainerToggled(data: PaymentSnippetType5Data?)
    }

    companion object {
        private const val INITIAL_INDEX = 0
        internal const val DEFAULT_ID = 1L
    }

}
