/*
 * Hosts the brand referral screen and decides how its content is obtained. onCreate reads the init
 * model from the intent extras, builds the repo and view model, and observes the view model's
 * overlay, toast and content LiveData. It then shows the fragment with no content, with content
 * passed in the intent, after a fetch, or after login. Login results come back through
 * onActivityResult, which triggers the fetch. showFragment adds the fragment at most once and
 * hides the overlay.
 */
package com.application.zomato.brandreferral.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.app.AppNavigator
import com.application.zomato.brandreferral.repo.BrandReferralApi
import com.application.zomato.brandreferral.repo.BrandReferralInitModel
import com.application.zomato.brandreferral.repo.BrandReferralRepoImpl
import com.application.zomato.brandreferral.repo.BrandReferralResponse
import com.application.zomato.brandreferral.viewmodel.BrandReferralViewModel
import com.application.zomato.brandreferral.viewmodel.BrandReferralViewModelImpl
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.utils.OrderUtils
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheet
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.baseClasses.BaseActivity
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.finishActivitySafely

class BrandReferralActivity : BaseActivity(), GenericBottomSheet.GenericBottomSheetListener {

    /**
     * Assigned in onCreate and null before that, so every use goes through a safe call.
     */
    var viewModel: BrandReferralViewModel? = null
    var nitroOverlay: NitroOverlay<NitroOverlayData>? = null
    /**
     * Falls back to "info" when the extras lack an init model or its pageType is null.
     */
    private var pageType: String = "info"

    companion object {}

    override fun onSheetStateChanged(statusCode: Int) {}

    override fun onSheetShown() {}

    /**
     * If the sheet closes before any BrandReferralFragment has been added under its tag, the
     * activity has nothing to show and finishes.
     */
    override fun onSheetDismissed() {
        val fragment = supportFragmentManager.findFragmentByTag("BrandReferralFragment")
        if (fragment !is BrandReferralFragment) {
            finishActivitySafely()
        }
    }

    override fun shouldFixSheetHeight() = false

    /**
     * The tag lookup makes repeat calls do nothing, so later content emissions never replace a
     * fragment that is already added. data is null for the info page.
     */
    fun showFragment(data: BrandReferralResponse?) {
        nitroOverlay?.visibility = View.GONE
        val fragment = supportFragmentManager.findFragmentByTag("BrandReferralFragment")
        if (fragment !is BrandReferralFragment) {
            // The same init model from the intent is passed on to the fragment along with the
            // content.
            val model = intent.extras?.getSerializable("init_model") as? BrandReferralInitModel
            val fragmentFrag = BrandReferralFragment()
            fragmentFrag.arguments = Bundle().apply {
                putSerializable("init_model", model)
                putSerializable("page_content", data)
            }
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.fragment_container, fragmentFrag, "BrandReferralFragment")
            transaction.commit()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returning from the login flow started in onCreate
        if (requestCode == 19993 && OrderUtils.isLoggedIn()) {
            viewModel?.fetchData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_brand_referral)
        nitroOverlay = findViewById(R.id.referral_nitro_overlay)
        ViewUtils.setStatusBarColorSafe(this, R.color.color_transparent)
        // Compared ignoring case below, so a pageType of "INFO" also takes the info branch.
        pageType = (intent.extras?.getSerializable("init_model") as? BrandReferralInitModel)?.pageType ?: "info"

        val brandReferralProvider = ZomatoNetworkHelper.createService(BrandReferralApi::class.java)
        val repo = BrandReferralRepoImpl(brandReferralProvider, intent.extras?.getSerializable("init_model") as? BrandReferralInitModel)
        viewModel = ViewModelProvider(this, BrandReferralViewModelImpl
            .Factory(repo, object : SnippetInteractionProvider(this@BrandReferralActivity,
                "key_interaction_source_brand_referral_flow") {})).get(BrandReferralViewModelImpl::class.java)
        viewModel?.nitroOverlayLD?.observe(this, Observer {
            nitroOverlay?.setItem(it)
        })
        viewModel?.toastMessageLD?.observe(this, Observer {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        })
        // Hides the overlay and hands fetched content to showFragment, which adds it only if no
        // fragment exists yet.
        viewModel?.brandRefContentLD?.observe(this, Observer {
            nitroOverlay?.visibility = View.GONE
            showFragment(it)
        })

        // Tapping the overlay, for example on an error state, retries the fetch.
        nitroOverlay?.setOverlayClickInterface {
            viewModel?.fetchData()
        }
        when {
            // Info pages show the fragment without content. Otherwise, content already in the
            // intent is used first; without it, logged-in users fetch and others are sent to
            // login.
            pageType.equals("info", true) -> showFragment(null)
            else -> {
                val serializable = intent.extras?.getSerializable("page_content") as? BrandReferralResponse
                when {
                    serializable?.pageContentData != null -> showFragment(serializable)
                    OrderUtils.isLoggedIn() -> viewModel?.fetchData()
                    else -> AppNavigator.openLogin(true, this, "BrandReferralFlow", null)
                }
            }
        }
    }
}
