/*
 * Collects a card number, expiry and name, and asks AddCardPresenter to tokenize them. onCreate
 * binds the views and builds the presenter from the intent extras. It then adds a watcher that
 * keeps presenter.cardType in step with the typed digits and starts the card networks request,
 * with submit disabled. The presenter drives the header, subtitle, button, checkbox and messages
 * through the AddCardView overrides. onSubmit checks the number and then the expiry locally; only
 * when both pass is tokenizeCard called, and a tokenised card ends the screen through
 * finishWithResult.
 */
package payments.zomato.paymentkit.cards.addcard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.Toast
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import payments.zomato.paymentkit.base.BaseActivity
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.cards.request.ZomatoCard
import payments.zomato.paymentkit.cards.response.AddCardButtonData
import payments.zomato.paymentkit.cards.response.CardValidationModel

/**
 * Card entry screen. AddCardPresenter fetches the accepted card networks, then tokenizes the
 * entered card; the handlers report back through AddCardView, and the result goes back to the
 * caller with RESULT_OK.
 */
class ZomatoAddCardActivity : BaseActivity(), AddCardView {

    /** Card number field; CardImageApplier puts the network icon at its end. */
    lateinit var inputLayout: ZTextInputField
    private lateinit var expiryInput: ZTextInputField
    private lateinit var nameInput: ZTextInputField
    private lateinit var saveCardCheckBox: CheckBox
    private lateinit var headerText: ZTextView
    private lateinit var subtitleText: ZTextView
    private lateinit var warningText: ZTextView
    private lateinit var progressBar: ProgressBar
    private lateinit var submitButton: ZButton
    private lateinit var buttonBottomText: ZTextView
    /**
     * Built in onCreate before the text watcher and the first request, both of which read it;
     * touching this lateinit earlier would throw.
     */
    private lateinit var presenter: AddCardPresenter
    private var responseData: CardValidationModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payments_activity_add_card)

        inputLayout = findViewById(R.id.add_card_number_input)
        expiryInput = findViewById(R.id.add_card_expiry_input)
        nameInput = findViewById(R.id.add_card_name_input)
        saveCardCheckBox = findViewById(R.id.add_card_save_checkbox)
        headerText = findViewById(R.id.add_card_header)
        subtitleText = findViewById(R.id.add_card_subtitle)
        warningText = findViewById(R.id.add_card_warning)
        progressBar = findViewById(R.id.add_card_progress)
        submitButton = findViewById(R.id.add_card_button)
        buttonBottomText = findViewById(R.id.add_card_button_bottom_text)

        inputLayout.editText.hint = getString(R.string.payments_add_card_number_hint)
        // The typed number is still stripped of non-digits before matching and before it is stored
        // on the card.
        inputLayout.setInputType(InputType.TYPE_CLASS_NUMBER)
        expiryInput.editText.hint = getString(R.string.payments_add_card_expiry_hint)
        // A date and time keyboard, so the slash that onSubmit splits the expiry on can be typed.
        expiryInput.setInputType(InputType.TYPE_CLASS_DATETIME)
        nameInput.editText.hint = getString(R.string.payments_add_card_name_hint)
        saveCardCheckBox.text = getString(R.string.payments_add_card_save)

        // intent.extras is null when the caller passed no extras; an empty Bundle keeps the
        // presenter's argument non-null.
        presenter = AddCardPresenter(this, intent.extras ?: Bundle())

        // The network is picked from the presenter's list as the number is typed; the presenter
        // validates against it.
        inputLayout.setTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Strips everything but digits, so "4111 1111" becomes "41111111"; a null Editable
                // gives "".
                val digits = s?.toString()?.replace("[\\D]".toRegex(), "") ?: ""
                // String.matches needs the whole digit string to fit the network's regex, and the
                // first network in list order that fits wins. A network with no regex never
                // matches, and when nothing matches or the list has not arrived yet, cardType
                // becomes null.
                presenter.cardType = presenter.cardTypes?.firstOrNull { network ->
                    network.regex?.let { digits.matches(it.toRegex()) } ?: false
                }
            }
        })

        submitButton.setOnClickListener { onSubmit() }

        // The first argument is the number of attempts for the card networks request.
        setLoading(true)
        presenter.addPaymentMethod(3, presenter.subtype?.type)
    }

    /**
     * Checks run in order, number first and then expiry; the first failure shows its warning and
     * returns, leaving the fields as typed and sending nothing.
     */
    private fun onSubmit() {
        val number = inputLayout.getInputText().toString()
        // The number goes to the presenter as typed, spaces included; stripping to digits happens
        // only when the card is built.
        if (!presenter.isValidCardNumber(number, presenter.subtype?.type)) {
            showWarning(getString(R.string.payments_add_card_invalid_number))
            return
        }
        // MM/YY or MM/YYYY; a two digit year is read as 20YY.
        val expiryParts = expiryInput.getInputText().toString().split("/").map { it.trim() }
        val month = expiryParts.getOrNull(0)?.toIntOrNull()
        // Example: "08/27" splits to ["08", "27"], giving month 8 and year 2027 because 27 < 100,
        // while "8/2027" keeps 2027. "12" alone gives a null year and "13/30" a month outside
        // 1..12, and both show the expiry warning.
        val year = expiryParts.getOrNull(1)?.toIntOrNull()?.let { if (it < 100) 2000 + it else it }
        if (month == null || month !in 1..12 || year == null) {
            showWarning(getString(R.string.payments_add_card_invalid_expiry))
            return
        }
        // Clears a warning left by an earlier failed attempt once both checks pass.
        warningText.visibility = View.GONE
        val name = nameInput.getInputText().toString().trim()
        val card = ZomatoCard()
        // The same trimmed name fills both firstName and cardName.
        card.firstName = name
        card.cardName = name
        card.allDigits = number.replace("[\\D]".toRegex(), "")
        card.cardExpiryMonth = month
        card.cardExpiryYear = year
        presenter.tokenizeCard(card, 3)
    }

    /** Shows or hides the save-card option, as the card networks response asks. */
    override fun setVisibility(visibility: Int) {
        saveCardCheckBox.visibility = visibility
    }

    /**
     * Empties only the three text fields; the checkbox, warning and loading state are left as they
     * are.
     */
    override fun clearInputs() {
        inputLayout.editText.setText("")
        expiryInput.editText.setText("")
        nameInput.editText.setText("")
    }

    override fun setLoading(loading: Boolean) {
        progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        submitButton.isEnabled = !loading
    }

    /**
     * Reads the checkbox even while it is hidden by setVisibility, so a hidden box still reports
     * the last state set through setSaveCardChecked.
     */
    override fun isTokenisationAllowed(): Boolean = saveCardCheckBox.isChecked

    override fun setHeaderText(headerText: String?) {
        this.headerText.text = headerText
    }

    override fun showWarning(message: String?) {
        warningText.text = message
        // A null or empty message hides the warning, so showWarning(null) clears it.
        warningText.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun setSaveCardChecked(saveCardChecked: Boolean) {
        saveCardCheckBox.isChecked = saveCardChecked
    }

    override fun setSubtitle(securityMessage: String?) {
        subtitleText.text = securityMessage
    }

    override fun setButtonData(addCardButtonData: AddCardButtonData?) {
        submitButton.text = addCardButtonData?.buttonTitle
        buttonBottomText.text = addCardButtonData?.bottomTitle
        // With null button data the button text becomes null and the bottom text is hidden, just
        // as for an empty bottomTitle.
        buttonBottomText.visibility = if (addCardButtonData?.bottomTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** The tokenised card goes back to the caller, which starts its verification. */
    override fun onCardTokenised(tokenisationCardObject: ZCard?) {
        val bundle = Bundle()
        // The caller reads these two extras from the result Intent.
        bundle.putSerializable("tokenisation_card_object", tokenisationCardObject)
        bundle.putBoolean("is_tokenisation_flow", true)
        finishWithResult(bundle)
    }

    override fun showError(message: String?) {
        // Loading ends before the message is shown, so submit is enabled again for another
        // attempt.
        setLoading(false)
        showWarning(message)
    }

    override fun resetForm() {
        clearInputs()
        setLoading(false)
        warningText.visibility = View.GONE
    }

    override fun finishWithResult(bundle: Bundle?) {
        val intent = Intent()
        // A null bundle still finishes with RESULT_OK, with an Intent that carries no extras.
        bundle?.let { intent.putExtras(it) }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun setResponseData(cardValidationModel: CardValidationModel?) {
        responseData = cardValidationModel
    }

    override fun showMessage(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /** Holds the screen whose card number field shows the network icon (see CardImageApplier). */
    class CardTypeIconLoader(@JvmField val activity: ZomatoAddCardActivity)

    companion object {
        /** "1" in payment_settings_page means the screen was opened from the accounts page. */
        @JvmStatic
        fun toTrackingKey(paymentSettingsPage: String?): String =
            if (paymentSettingsPage == "1") "manage" else "select"

        @JvmStatic
        fun getTrackingSource(paymentSettingsPage: String?): String = toTrackingKey(paymentSettingsPage)
    }
}
