/*
 * Binds one ExpandablePaymentOption to a recycled row and switches the row between a collapsed
 * summary and an expanded input form. bind pushes the model's fields into the views, wires the
 * submit and toggle clicks, and calls updateExpandedState, which alone decides which views show
 * for the current state and how the card is styled. Expansion, typed text and error visibility are
 * stored on the model rather than the holder, so a recycled holder restores them on the next bind.
 * The text watcher must be detached before the text is set and attached only afterwards. The
 * description image arrives later through ImageLoadCallback.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments

import android.view.ViewGroup
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.forEach
import androidx.recyclerview.widget.RecyclerView

import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.setIconDataSimple
import com.zomato.ui.atomiclib.utils.setMarginsFromData
import com.zomato.zimageloader.ZImageLoader

import payments.zomato.atoms.PaymentsTextInputEditText
import payments.zomato.bindImage
import payments.zomato.bindTextAndColor
import payments.zomato.upibind.utils.bindView
import payments.zomato.ui.android.utils.applyCardOffsets

class ExpandablePaymentViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    val inputEditText by bindView<PaymentsTextInputEditText>(R.id.input_et, view)

    val descriptionView by bindView<ZTextView>(R.id.description, view)
    val expandableDescriptionView by bindView<ZTextView>(R.id.image_description, view)
    val subtitleView by bindView<ZTextView>(R.id.subtitle, view)
    val submitButton by bindView<ZButton>(R.id.submit_btn, view)

    val iconView by bindView<ZRoundedImageView>(R.id.icon, view)
    val errorContainer by bindView<View>(R.id.error_container, view)
    val detailsContainer by bindView<View>(R.id.details_container, view)
    val countryFlagView by bindView<ZRoundedImageView>(R.id.countryFlag, view)
    val countryCodeView by bindView<ZTextView>(R.id.countryCode, view)
    val errorTextView by bindView<ZTextView>(R.id.error_text, view)
    val optionLogoView by bindView<ZRoundedImageView>(R.id.option_logo, view)
    val rightIconView by bindView<ZIconFontTextView>(R.id.right_icon, view)
    val titleView by bindView<ZTextView>(R.id.title, view)
    val expandableContainer by bindView<ConstraintLayout>(R.id.expandable_container, view)
    val optionContainer by bindView<ConstraintLayout>(R.id.payment_option_container, view)

    val countryContainer by bindView<View>(R.id.countryContainer, view)

    val expandedContainer by bindView<LinearLayout>(R.id.exp_container, view)
    val subtitle2View by bindView<ZTextView>(R.id.subtitle2, view)
    val refreshLoader by bindView<View>(R.id.refresh_loader, view)

    val dividerView by bindView<View>(R.id.divider, view)

    val divider1View by bindView<View>(R.id.divider1, view)

    /**
     * Fallback corner size for the card when the option gives no cornerRadius.
     */
    val cornerRadiusDefault: Float = view.context.resources.getDimension(R.dimen.sushi_spacing_femto)

    /** keeps the current watcher so it can be removed before a new one is added **/
    var textWatcher: InputTextWatcher? = null

    /**
     * Runs on every rebind and overwrites each field and listener from the given option. If
     * listener is null, submit taps do nothing.
     */
    fun bind(
        expandedPaymentOptionItem: ExpandablePaymentOption,
        listener: OptionActionListener?
    ) {
        dividerView.visibility = View.INVISIBLE
        // The row is interactive only when status is true and an action exists. For example,
        // status true with a null action leaves the container disabled and hides the chevron, and
        // Android does not deliver clicks to a disabled view, so the expand toggle set below
        // cannot fire.
        optionContainer.setEnabled(
            expandedPaymentOptionItem.status && (expandedPaymentOptionItem.action != null)
        )
        rightIconView.setEnabled(expandedPaymentOptionItem.status && (expandedPaymentOptionItem.action != null))
        rightIconView.visibility =
            if (expandedPaymentOptionItem.status && (expandedPaymentOptionItem.action != null)) View.VISIBLE else View.GONE
        // Only the children are dimmed to half alpha and disabled when status is false; the
        // container itself keeps its own enabled state.
        expandableContainer.forEach {
            it.setAlpha(if(expandedPaymentOptionItem.status) 1f else 0.5f)
            it.setEnabled(expandedPaymentOptionItem.status)
        }

        /** binding the description if we have any **/
        expandableDescriptionView.bindTextAndColor(expandedPaymentOptionItem.expandableDescription, null)
        /** this is to check if we have description image present or not **/
        val descriptionImage = expandedPaymentOptionItem.descriptionImage
        // The image loads asynchronously, so the details container shows at once while the icon's
        // visibility is decided later by the callback, on success or on error.
        if (descriptionImage != null) {
            detailsContainer.visibility = View.VISIBLE
            ZImageLoader.loadBitmapWithCallback(
                itemView.context,
                descriptionImage,
                ImageLoadCallback(this)
            )
        } else {
            detailsContainer.visibility = View.GONE
            iconView.visibility = View.GONE
        }

        // A null submitText keeps whatever label the button already has, which may come from an
        // earlier bound item.
        expandedPaymentOptionItem.submitText?.let { submitButton.text = it }
        val inputDigits = expandedPaymentOptionItem.inputDigits
        if (inputDigits != null) {
            // set input digits
            inputEditText.keyListener = DigitsKeyListener.getInstance(inputDigits)
        } else {
            // reset to default key listener
            inputEditText.keyListener = EditText(itemView.context).keyListener
        }

        // When the flag is off, the flag and code views are not rebound, but updateExpandedState
        // hides them anyway.
        if (expandedPaymentOptionItem.showCountryFlag) {
            countryFlagView.bindImage(expandedPaymentOptionItem.countryFlag)
            countryCodeView.bindTextAndColor(expandedPaymentOptionItem.countryCode, null)
        }

        expandedPaymentOptionItem.inputHint?.let { inputEditText.hint = it }
        // the previous watcher belongs to the previously bound item, so detach it before setting the text
        textWatcher?.let { inputEditText?.removeTextChangedListener(it) }
        // No watcher is attached here, so setting the text neither writes back into any option nor
        // clears the error that is about to be bound.
        inputEditText.setText(expandedPaymentOptionItem.inputText ?: "")

        val inputText = inputEditText.text
        // Puts the cursor after the restored text; for example, "98765" gives selection 5. Empty
        // text is skipped.
        if (!inputText.isNullOrEmpty()) {
            inputEditText.setSelection(inputText.length)
        }

        val imageUrl =  expandedPaymentOptionItem.imageUrl
        if (imageUrl != null) {
            optionLogoView.loadZImageAndToggleVisibility(ZImageData.create(ImageData(imageUrl)), null)
        } else {
            optionLogoView.visibility = View.GONE
        }

        titleView.bindTextAndColor(expandedPaymentOptionItem.title, null)

        // A null showRefreshLoader leaves the loader's visibility as the last bind set it.
        expandedPaymentOptionItem.showRefreshLoader?.let {
            refreshLoader.visibility = if (it) View.VISIBLE else View.GONE
        }

        // The message text is always set, but the container shows only when showErrorMessage is
        // true; the watcher clears that flag once the user types.
        errorTextView.text = expandedPaymentOptionItem.errorMessage
        if (expandedPaymentOptionItem.showErrorMessage) {
            expandedPaymentOptionItem.showErrorMessage = true
            errorContainer.visibility = View.VISIBLE
        } else {
            expandedPaymentOptionItem.showErrorMessage = false
            errorContainer.visibility = View.GONE
        }

        // Applies the stored expansion so a recycled row matches its model before any tap.
        updateExpandedState(expandedPaymentOptionItem.showExpanded, expandedPaymentOptionItem)
        // binding listeners
        submitButton.setOnClickListener {
            listener?.onAction(expandedPaymentOptionItem)
        }

        optionContainer.setOnClickListener {
            // Flips the flag on the model, not on the holder, so the state survives scrolling and
            // rebinding.
            expandedPaymentOptionItem.showExpanded = !expandedPaymentOptionItem.showExpanded
            updateExpandedState(expandedPaymentOptionItem.showExpanded, expandedPaymentOptionItem)
        }


        // Attached last so the setText above cannot trigger it; the field keeps it so the next
        // bind can remove it.
        textWatcher = InputTextWatcher(expandedPaymentOptionItem, this)
        inputEditText.addTextChangedListener(textWatcher)
    }

    /**
     * Sets every view whose visibility or styling depends on expansion. It runs from bind and from
     * each toggle tap, so on its own it must leave the row consistent for either state.
     */
    fun updateExpandedState(isExpanded: Boolean, data: ExpandablePaymentOption) {
        countryContainer.visibility = if (isExpanded) View.VISIBLE else View.GONE
        // The flag and code show only when showCountryFlag is true and the row is expanded.
        countryFlagView.visibility = if (data.showCountryFlag && isExpanded) View.VISIBLE else View.GONE
        countryCodeView.visibility = if (data.showCountryFlag && isExpanded) View.VISIBLE else View.GONE
        inputEditText.visibility = if (isExpanded) View.VISIBLE else View.GONE
        expandedContainer.visibility = if (isExpanded) View.VISIBLE else View.GONE
        subtitle2View.visibility = View.GONE
        // Teal when expanded and white when collapsed; the same resource colors the container
        // background and the card offsets below.
        val rr  = if(isExpanded) R.color.sushi_teal_050 else R.color.sushi_white
        if (isExpanded) {
            rightIconView.setIconDataSimple(ZIconData.create(defaultIcon = itemView.context.resources.getString(R.string.icon_font_chevron_up_large),
                colorRes = R.color.sushi_grey_900))
            expandableContainer.setBackgroundColor(ContextCompat.getColor(itemView.context, rr))
            // Expanded rows hide the parent description and show the expandable subtitle, while
            // collapsed rows rebind the parent description and subtitle with their colors.
            descriptionView.visibility = View.GONE
            subtitleView.bindTextAndColor(data.expandableSubtitle, null)
        } else {
            rightIconView.setIconDataSimple(ZIconData.create(defaultIcon = itemView.context.resources.getString(R.string.icon_font_chevron_down_large),
                colorRes = R.color.sushi_grey_900))
            expandableContainer.setBackgroundColor(ContextCompat.getColor(itemView.context, rr))
            descriptionView.bindTextAndColor(data.parentDescription, data.parentDescriptionColor)
            subtitleView.bindTextAndColor(data.parentSubtitle, data.parentSubtitleColor)
        }
        // INVISIBLE, unlike GONE, keeps the divider's space, so the row height does not change.
        if (data.shouldShowDivider) {
            divider1View.visibility = View.VISIBLE
        } else {
            divider1View.visibility = View.INVISIBLE
        }

        // Both containers get the same clipping flags, corner size, stroke and background, so the
        // header and the expanded body look like one card.
        listOf(expandableContainer, expandedContainer).forEach {
            it.applyCardOffsets(
                bottom = data.shouldClipBottom,
                top = data.shouldClipTop,
                topAndBottom = data.shouldClipTopBottom,
                whole = data.noClip,
                cornerSize = data.cornerRadius ?: cornerRadiusDefault,
                strokeWidth = data.strokeWidth,
                backgroundColorRes = rr
            )
        }

        // Margins come from the option's layout config and are applied after the card offsets.
        expandableContainer.setMarginsFromData(data.marginConfigLayoutData)
    }

    /**
     * Receives the bound option when the submit button is tapped.
     */
    interface OptionActionListener {
        fun onAction(option: ExpandablePaymentOption)
    }

    companion object ViewHolderFactory {
        fun create(parent: ViewGroup): ExpandablePaymentViewHolder {
            // attachToRoot is false because RecyclerView attaches the row itself.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.payments_expandable_payment_option_item, parent, false)
            return ExpandablePaymentViewHolder(view)
        }
    }

}
