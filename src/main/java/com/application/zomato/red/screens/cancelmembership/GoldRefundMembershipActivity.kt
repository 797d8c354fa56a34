/*
 * Hosts ProMembershipRefundFragment under a toolbar. onCreate copies the "init_model" extra into
 * the fragment's arguments under the same key, and through RefundFragmentListener the fragment
 * later sends a disclaimer that becomes the toolbar title.
 */
package com.application.zomato.red.screens.cancelmembership

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.application.zomato.red.screens.refundMembership.model.ProMembershipRefundInitModel
import com.application.zomato.red.screens.refundMembership.view.ProMembershipRefundFragment
import com.zomato.ui.android.utils.FragmentUtils
import com.zomato.ui.android.baseClasses.ToolbarActivity
import com.zomato.ui.atomiclib.data.text.ZTextData

class GoldRefundMembershipActivity : ToolbarActivity(), ProMembershipRefundFragment.RefundFragmentListener {

    companion object {
        private const val FRAGMENT_TAG = "ProMembershipRefundFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_holder)
        // The title starts empty and is filled only once onDisclaimerChanged sends non-blank text.
        showTitleToolbarWithIcon("", true, 0, null)
        // A missing or wrongly typed extra is passed on to the fragment as null.
        val initModel = intent?.getSerializableExtra("init_model") as? ProMembershipRefundInitModel
        val fragment: Fragment = ProMembershipRefundFragment()
        fragment.arguments = Bundle().apply {
            putSerializable("init_model", initModel)
        }
        FragmentUtils.addFragment(fragment, R.id.fragment_holder_container, supportFragmentManager, FRAGMENT_TAG)
    }

    override fun onDisclaimerChanged(data: ZTextData) {
        // Null or blank text leaves the current title unchanged.
        data.text?.takeIf { it.isNotBlank() }?.let {
            currentToolbar?.setTitleString(it.toString())
        }
    }

}
