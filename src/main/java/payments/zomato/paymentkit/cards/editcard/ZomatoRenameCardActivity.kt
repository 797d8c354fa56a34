/*
 * Edits a saved card's name. onCreate parses the card and prefills the field with its current
 * name. onSave sends the trimmed new name asynchronously and disables the save button while the
 * call runs. A success reply finishes with RESULT_OK; any other reply or a network failure leaves
 * the screen open and shows a toast.
 */
package payments.zomato.paymentkit.cards.editcard

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import com.application.zomato.R
import com.google.gson.Gson
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import payments.zomato.paymentkit.base.BaseActivity
import payments.zomato.paymentkit.cards.editcard.model.CardEditModel
import payments.zomato.paymentkit.cards.editcard.model.CardEditRequest
import payments.zomato.paymentkit.cards.request.GenericResponseContainer
import payments.zomato.paymentkit.common.PaymentSdkState
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Renames a saved card. The card comes as the JSON of a CardEditModel in the "edit_card_request"
 * extra; the new name is posted to edit_card as a CardEditRequest, and a "success" reply goes back
 * to the caller with RESULT_OK (request code 6 refreshes the payment options page).
 */
class ZomatoRenameCardActivity : BaseActivity() {

    private lateinit var nameInput: ZTextInputField
    private lateinit var progressBar: ProgressBar
    private lateinit var saveButton: ZButton
    /**
     * Stays null when the extra is missing or fails to parse, and then onSave does nothing.
     */
    private var card: CardEditModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payments_activity_rename_card)

        val headerText = findViewById<ZTextView>(R.id.rename_card_header)
        val subtitleText = findViewById<ZTextView>(R.id.rename_card_subtitle)
        nameInput = findViewById(R.id.rename_card_name_input)
        progressBar = findViewById(R.id.rename_card_progress)
        saveButton = findViewById(R.id.rename_card_button)

        card = intent.getStringExtra("edit_card_request")?.let {
            // Malformed JSON throws from fromJson; catching it leaves the card null instead of
            // crashing onCreate.
            try {
                Gson().fromJson(it, CardEditModel::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        headerText.text = getString(R.string.payments_rename_card_title)
        // With no last four digits the subtitle text is null; otherwise the digits fill the
        // string's format argument.
        subtitleText.text = card?.cardLastFourDigits?.let { getString(R.string.payments_rename_card_ending, it) }
        nameInput.editText.hint = getString(R.string.payments_add_card_name_hint)
        card?.cardName?.let { nameInput.editText.setText(it) }
        saveButton.text = getString(R.string.payments_rename_card_save)
        saveButton.setOnClickListener { onSave() }
    }

    private fun onSave() {
        // With no card or card id, the tap is ignored silently and no request is made.
        val cardId = card?.cardID ?: return
        val name = nameInput.getInputText().toString().trim()
        // A name of only spaces trims to "" and is dropped the same way.
        if (name.isEmpty()) return
        val body = Gson().toJson(CardEditRequest(cardId, name))
            .toRequestBody("application/json".toMediaTypeOrNull())
        // Disables save so another tap cannot send a second request before this one returns.
        setLoading(true)
        PaymentSdkState.paymentService.editCard(body).enqueue(object : Callback<GenericResponseContainer> {
            override fun onResponse(call: Call<GenericResponseContainer>, response: Response<GenericResponseContainer>) {
                // The reply can arrive after the screen has started closing; views are then left
                // untouched.
                if (isFinishing || isDestroyed) return
                setLoading(false)
                val reply = response.body()?.responseContainer
                // All three must hold: a successful HTTP status, a parsed reply container, and a
                // status of exactly "success". A 200 reply with any other status takes the else
                // branch and shows the server's message, or the default one when it has none.
                if (response.isSuccessful && reply != null && reply.status == "success") {
                    reply.message?.let { showMessage(it) }
                    // The result is set before finish so the caller receives RESULT_OK.
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    showMessage(reply?.message ?: getString(R.string.payments_failed_to_rename_card))
                }
            }

            override fun onFailure(call: Call<GenericResponseContainer>, t: Throwable) {
                if (isFinishing || isDestroyed) return
                setLoading(false)
                // A transport failure has no server message, so the default text is shown.
                showMessage(getString(R.string.payments_failed_to_rename_card))
            }
        })
    }

    private fun setLoading(loading: Boolean) {
        progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        saveButton.isEnabled = !loading
    }

    private fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
