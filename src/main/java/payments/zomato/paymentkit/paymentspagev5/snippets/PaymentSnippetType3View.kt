/*
 * Renders a payment option whose top row is a PaymentSnippetType1View and whose optional expanded
 * area holds left and right buttons, and reports taps to a PaymentSnippetType3Interaction. setData
 * stores the data and passes it to the triangle, top row and buttons, then syncs the toggle icon
 * and background without animation. The top row calls back into this view, and its container,
 * right-icon and button taps all go to handleContainerClick. That method flips isExpanded on the
 * stored data, the same object given to the top row, and redraws with animation.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setOnClickWithTracking
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data

/**
 * interaction is a constructor property, so a view built by the XML-inflation constructors has
 * none and every callback is dropped by the safe calls.
 */
class PaymentSnippetType3View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: PaymentSnippetType3Interaction? = null
) : FrameLayout(ctx, attrs, defStyleAttr), DataSetter<PaymentSnippetType3Data>, PaymentSnippetType1View.Interaction {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val holderContainer: View
    private val topContainer: PaymentSnippetType1View
    private val leftButton: ZButton
    private val rightButton: ZButton
    private val expandedContainer: View
    private val triangle: PaymentTriangleView

    /**
     * Holds the last bound data, including null; the click lambdas and handleContainerClick read
     * it at tap time, so they act on the latest binding.
     */
    internal var data: PaymentSnippetType3Data? = null

    init {
        inflate(ctx, R.layout.payments_snippet_type_3, this)
        // Replaces any layout params already set with full width and content height.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        holderContainer = findViewById(R.id.holder_container)
        topContainer = findViewById(R.id.top_container)
        leftButton = findViewById(R.id.container_left_button)
        rightButton = findViewById(R.id.container_right_button)
        expandedContainer = findViewById(R.id.expanded_container)
        triangle = findViewById(R.id.triangle)

        // Makes this view the top row's listener, so its taps arrive in the
        // PaymentSnippetType1View.Interaction overrides below.
        topContainer.setClickListeners(this)

        // The first lambda supplies the button data for tracking and the second forwards the tap;
        // both read data lazily, so a later rebind changes what they send.
        leftButton.setOnClickWithTracking(
            { data?.expandedContainerData?.leftButtonData },
            { interaction?.onPaymentSnippetType3ExpandedLeftButtonClicked(data?.expandedContainerData?.leftButtonData) }
        )

        rightButton.setOnClickWithTracking(
            { data?.expandedContainerData?.rightButtonData },
            { interaction?.onPaymentSnippetType3ExpandedRightButtonClicked(data?.expandedContainerData?.rightButtonData) }
        )
    }

    // Toggles the expanded container when there is one, otherwise reports a plain container click.
    fun handleContainerClick() {
        // With no data the tap is still reported, with null; with data but no expanded container
        // it is reported as a plain click with that data.
        data?.let {
            data?.expandedContainerData?.let {
                data?.let {
                    // A null isExpanded is treated as collapsed, so the first toggle expands the
                    // snippet.
                    it.isExpanded = !(it.isExpanded ?: false)
                }

                // Reads the state back from data just after the flip, so the icon animates to the
                // new state.
                topContainer.rotateToggleIcon(data?.isExpanded, true)
                setBackground(true)
                // Sent after the visuals update: collapsed data becomes expanded, the icon rotates
                // and the background animates, and only then does the listener hear of it.
                interaction?.onPaymentSnippetType3ContainerToggled(data)
            }?: interaction?.onPaymentSnippetType3ContainerClicked(it)
        }?: interaction?.onPaymentSnippetType3ContainerClicked(data)
    }

    /**
     * animate is true only from handleContainerClick and false from setData, so a fresh binding
     * snaps into its state.
     */
    private fun setBackground(animate: Boolean) {
        handleExpandCollapse(
            data,
            animate,
            3L,
            topContainer,
            expandedContainer
        )
        // Looks the triangle up by id again instead of using the triangle field, which is bound to
        // the same id.
        applySnippetStyle(data = data, container = holderContainer, paymentSnippetType1View = topContainer, triangleView = findViewById<View>(R.id.triangle))
    }


    /**
     * With null data the field is cleared, but the child views keep their previous content because
     * the method returns before touching them.
     */
    override fun setData(data: PaymentSnippetType3Data?) {
        this.data = data
        if (data == null)
            return

        triangle.applyTriangleStyle(data)
        topContainer.setData(data)
        // Both buttons take their data from the expanded container, which may be absent, so null
        // can be passed here.
        leftButton.setButtonData(data?.expandedContainerData?.leftButtonData, R.dimen.sushi_spacing_micro)
        rightButton.setButtonData(data?.expandedContainerData?.rightButtonData, R.dimen.sushi_spacing_micro)

        // Syncs the icon to the bound state without animation, so binding plays no rotation.
        topContainer.rotateToggleIcon(this.data?.isExpanded, animate = false)
        setBackground(false)

    }

    /**
     * Toggle and plain click are separate callbacks because only snippets with an expanded
     * container toggle.
     */
    interface PaymentSnippetType3Interaction {
        fun onPaymentSnippetType3ContainerClicked(snippet: PaymentSnippetType3Data?)
        fun onPaymentSnippetType3ExpandedLeftButtonClicked(buttonData: ButtonData?)
        fun onPaymentSnippetType3ExpandedRightButtonClicked(buttonData: ButtonData?)
        fun onPaymentSnippetType3ContainerToggled(data: PaymentSnippetType3Data?)
    }

    override fun onPaymentSnippetType1ContainerClicked(data: PaymentSnippetType1Data?) {
        handleContainerClick()
    }

    /**
     * Radio-button taps from the top row are ignored, unlike container, icon and button taps.
     */
    override fun onPaymentSnippetType1RadioButtonClicked(data: PaymentSnippetType1Data?) {}

    /**
     * A right-icon tap behaves like a container tap, whatever ActionItemData it carries.
     */
    override fun onPaymentSnippetType1RightIconClicked(data: ActionItemData?) {
        handleContainerClick()
    }

    override fun onPaymentSnippetType1ButtonClicked(data: ButtonData?) {
        handleContainerClick()
    }

    /**
     * Checkbox taps from the top row are ignored as well.
     */
    override fun onPaymentSnippetType1CheckBoxClicked(
        isChecked: Boolean?,
        data: ImageTextCheckBox3Data?
    ) {}
}
