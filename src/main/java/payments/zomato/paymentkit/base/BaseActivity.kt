package payments.zomato.paymentkit.base

import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import payments.zomato.paymentkit.cards.response.cvvscreen.SubmitButton

/**
 * Base of the payment screens: sets up the action bar as a back-navigable toolbar with a title.
 */
open class BaseActivity : AppCompatActivity() {

    /** Shows the action bar's up arrow and the given title; the arrow acts as back. */
    fun setUpToolbar(title: String?) {
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            this.title = title
        }
    }

    fun setToolbarTitle(title: String?) {
        supportActionBar?.title = title
    }

    /**
     * Called by hosted fragments when their submit button data changes. The base screen has no
     * submit button of its own, so nothing is shown here; screens that own one override this.
     */
    open fun updateSubmitButton(submitButton: SubmitButton?) {
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
