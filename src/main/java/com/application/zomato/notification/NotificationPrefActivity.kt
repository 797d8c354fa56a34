/*
 * Hosts the notification preferences screen by placing one NotificationPrefsFragment in the
 * fragment container and handing it the "trigger_page" value read from the launching intent.
 * createIntent writes that extra under the same key that onCreate reads back. After the fragment
 * is placed, a permission prompt fragment is shown when notification permission is denied, and
 * back presses go to the preferences fragment.
 */
package com.application.zomato.notification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.application.zomato.R
import com.zomato.notifications.permission.NotificationPermissionFragment
import com.zomato.notifications.permission.NotificationPermissionUtils
import com.zomato.ui.android.baseClasses.BaseActivity
import com.zomato.ui.android.utils.FragmentUtils

class NotificationPrefActivity : BaseActivity() {

    /**
     * Kept so onBackPressed can reach the fragment; it stays null until onCreate assigns it.
     */
    private var prefsFragment: NotificationPrefsFragment? = null

    /**
     * super is not called, so back is handled only when the fragment implements BackPressListener;
     * otherwise the press does nothing here.
     */
    override fun onBackPressed() {
        (prefsFragment as? BackPressListener)?.handleBackPress()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_pref)

        // A missing extra or a null intent gives null, which is still passed on under the same
        // key.
        val trigger =
            intent?.extras?.getString("trigger_page")
        val fragmentBundle =
            bundleOf("trigger_page" to trigger)
        val fragment = NotificationPrefsFragment().apply {
            arguments = fragmentBundle
        }
        prefsFragment = fragment
        FragmentUtils.replaceFragment(
            fragment,
            R.id.fragment_container,
            supportFragmentManager,
            "NotificationPrefsFragment"
        )
        // The check runs after the preferences fragment is placed, so the prompt is added on top
        // of it.
        if (NotificationPermissionUtils.isNotificationPermissionDenied()) {
            NotificationPermissionFragment.showIfNotShown(
                supportFragmentManager,
                null
            )
        }
    }

    companion object {
        fun createIntent(context: Context, triggerPage: String?): Intent {
            val intent = Intent(context, NotificationPrefActivity::class.java)
            intent.putExtra("trigger_page", triggerPage)
            return intent
        }
    }
}
