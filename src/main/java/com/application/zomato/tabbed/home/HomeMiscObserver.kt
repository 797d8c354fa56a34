/*
 * Handles values emitted to HomeActivity's observers, with caseId picking the branch: 0 refreshes
 * the Zomato Money tab tag, 1 opens a web view for a URL string, 2 shows or removes the aero bar
 * from a Triple of flags, and any other case shows a string as a toast. Each branch casts the
 * value to its case's type, so an observer must only watch a matching stream.
 */
package com.application.zomato.tabbed.home

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.widget.Toast
import androidx.lifecycle.Observer
import com.application.zomato.red.RedWebView
import com.application.zomato.red.webview.WebViewIntentModel
import com.library.zomato.ordering.data.TabEnum
import com.zomato.commons.events.EventMessage
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.ui.android.aerobar.AeroBarHelper
import com.zomato.ui.lib.data.tab.PageTypeEnum

class HomeMiscObserver(private val activity: HomeActivity, private val caseId: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (caseId) {
            0 -> {
                val event = value as EventMessage?
                if (activity.isTabSelected(TabEnum.TAB_TYPE_ZOMATO_MONEY)) {
                    val homeViewModel = activity.homeViewModel
                    val pageType: PageTypeEnum? = activity.pageType
                    // The current page type is passed only while the Zomato Money tab is selected;
                    // otherwise the refresh is called without one.
                    homeViewModel.refreshZomatoMoneyTabTag(pageType?.pageType)
                } else
                    activity.homeViewModel.refreshZomatoMoneyTabTag()
                Unit
            }
            1 -> {
                val context: Context = activity
                // A null string opens nothing, but an empty string still opens a web view.
                val data = value as String?
                Unit.takeIf { data != null }?.let {
                    context.startActivity(
                        RedWebView.createIntent(
                            context,
                            WebViewIntentModel(data ?: "")
                        )
                    )
                }
            }
            2 -> {
                val data = value as Triple<*, *, *>?
                data?.run {
                    when {
                        // The first element must be a non-null Boolean or the cast throws; a null
                        // second or third element counts as false, so Triple(true, null, true)
                        // shows the bar with false and true.
                        data.first as Boolean -> {
                            AeroBarHelper.showAeroBar(
                                activity,
                                (data.second as Boolean?) == true,
                                (data.third as Boolean?) == true
                            )
                        }
                        else -> {
                            AeroBarHelper.removeAeroBar(activity)
                        }
                    }
                }
                Unit
            }
            else -> {
                val screen: Activity = activity
                // The toast appears only for a non-empty string while the activity is not
                // finishing, and the keyboard is hidden first.
                val data = value as String?
                Unit.takeIf { data != null && !screen.isFinishing && !TextUtils.isEmpty(data) }?.let {
                    KeyboardPaddingHelper.hideKeyboardForActivity(screen)
                    Toast.makeText(screen, data, Toast.LENGTH_SHORT).show()
                }
                Unit
            }
        }
    }
}
