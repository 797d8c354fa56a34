package payments.zomato.paymentkit.retry

import android.os.Bundle
import com.zomato.android.zcommons.baseinterface.KeyboardAwareActivity

/**
 * Hosts the RetryFragment sheet. The fragment's arguments are the page_data bundle that
 * RetryIntentHelper.createRetryIntent puts in the intent.
 */
class RetryActivity : KeyboardAwareActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportFragmentManager.findFragmentByTag(TAG) as? RetryFragment
            ?: RetryFragment().apply {
                arguments = intent.getBundleExtra("page_data")
                show(supportFragmentManager, TAG)
            }
    }

    companion object {
        const val TAG = "RetryFragment"
    }
}
