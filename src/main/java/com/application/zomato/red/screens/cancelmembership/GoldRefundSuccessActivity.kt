/*
 * Hosts ProMembershipRefundSuccessFragment under a toolbar and lets that fragment decide what
 * happens when the screen closes. onCreate passes the "init_model" extra to the fragment. Through
 * SuccessFragmentListener the fragment can retitle the toolbar and hand over an ActionItemData.
 * That action is kept and run through the ordering host when the user presses back, or presses the
 * toolbar's left icon once an action has arrived, and then the activity finishes.
 */
package com.application.zomato.red.screens.cancelmembership

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.application.zomato.red.screens.cancelmembership.data.RefundMembershipInitModel
import com.application.zomato.red.screens.refundMembership.view.ProMembershipRefundSuccessFragment
import com.zomato.ui.android.utils.FragmentUtils
import com.library.zomato.ordering.utils.OrderingUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.android.baseClasses.ToolbarActivity

class GoldRefundSuccessActivity : ToolbarActivity(), ProMembershipRefundSuccessFragment.SuccessFragmentListener {

    /**
     * Null until onActionSelected is called; until then, back just finishes the activity.
     */
    private var pendingActionItem: ActionItemData? = null

    companion object {
        private const val FRAGMENT_TAG = "ProMembershipRefundSuccessFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_holder)
        showTitleToolbarWithIcon(ResourceHelper.getString(R.string.refund_success_page_title), true, 1, null)
        val initModel = intent?.getSerializableExtra("init_model") as? RefundMembershipInitModel
        val fragment: Fragment = ProMembershipRefundSuccessFragment()
        fragment.arguments = Bundle().apply {
            putSerializable("init_model", initModel)
        }
        FragmentUtils.addFragment(fragment, R.id.fragment_holder_container, supportFragmentManager, FRAGMENT_TAG)
    }

    override fun onTitleChanged(newTitle: String) {
        currentToolbar?.setTitleString(newTitle)
    }

    override fun onActionSelected(actionItemData: ActionItemData) {
        pendingActionItem = actionItemData
        // Each call replaces both the stored action and the icon listener, so the last action
        // received is the one that runs.
        currentToolbar?.setOnLeftIconClickListener {
            finishWithAction(actionItemData)
        }
    }

    override fun onBackPressed() {
        // super is not called; finishWithAction runs the pending action and then finishes the
        // activity itself.
        finishWithAction(pendingActionItem)
    }

    fun finishWithAction(action: ActionItemData?) {
        (this.takeIf { !isFinishing and !isDestroyed } as? Activity)?.apply {
            action?.let {
                // The action runs before finish(); if orderingHost is null the action is skipped,
                // but the activity still finishes.
                OrderingUtils.orderingHost?.handleItemAction(this, it, null)
            }
            finish()
        }
    }

}
