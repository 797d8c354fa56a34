/*
 * Screen that shows a shared address, identified by a hash from the launching intent, so the user
 * can save it. onCreate inflates a data-bound layout, builds a RecyclerView whose renderers report
 * back to one SaveSharedAddressViewModel, passes the hash to that view model, wires the click
 * listeners and observes its LiveData. That view model wraps a SharedAddressViewModel kept in
 * SharedAddressHolder, so later launches reuse it for as long as the holder keeps it.
 */
package com.application.zomato.location.share

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.zomato.R
import com.application.zomato.activities.ActivityCallback
import com.application.zomato.activities.ViewClickDispatcher
import com.application.zomato.bookmarks.views.actionsheets.ObserverRouter
import com.application.zomato.brandreferral.view.ClickDispatcher
import com.application.zomato.brandreferral.view.LiveDataObserver
import com.application.zomato.brandreferral.view.ObserverDispatcher
import com.application.zomato.databinding.SaveAddressBindingBase
import com.application.zomato.gold.newgold.cart.views.ScreenObserver
import com.library.zomato.ordering.order.address.v2.rv.renderers.AddressTagRenderer
import com.library.zomato.ordering.order.address.v2.rv.renderers.LocationHeaderV3Renderer
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.baseClasses.ToolbarActivity
import com.zomato.ui.android.recyclerViews.universalRV.viewRenderer.SeparatorRenderer2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.setBottomRoundOutline
import com.zomato.ui.lib.utils.rv.viewrenderer.CheckBoxRenderer

class SaveSharedAddressActivity : ToolbarActivity() {

    /**
     * Null until onCreate sets the content view; all later access goes through ?. calls.
     */
    var binding: SaveAddressBindingBase? = null

    val viewModel: SaveSharedAddressViewModel by lazy {
        // The shared instance is created on first access and kept in SharedAddressHolder, so a
        // later activity receives the same SharedAddressViewModel.
        if (SharedAddressHolder.viewModelInstance == null) SharedAddressHolder.viewModelInstance = SharedAddressViewModel(SharedAddressApiProvider())

        val sharedAddressViewModel = SharedAddressHolder.viewModelInstance!!

        // ViewModelProvider scopes SaveSharedAddressViewModel to this activity so it outlives
        // configuration changes; the factory hands it the shared view model.
        ViewModelProvider(this, SaveSharedAddressViewModel.SaveSharedAddressViewModelFactory(sharedAddressViewModel)).get(SaveSharedAddressViewModel::class.java)
    }

    /**
     * Set in onCreate and held both here and on the RecyclerView.
     */
    var adapter: UniversalAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set after super.onCreate but before setContentView, so the layout inflates with this
        // theme.
        setTheme(R.style.AppTheme_BackgroundDim)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_save_share_address)
        // Rounds the bottom corners of containerLay by the base spacing dimension.
        setBottomRoundOutline(binding?.containerLay, ResourceHelper.getDimension(R.dimen.sushi_spacing_base))

        binding?.recyclerView?.run {
            layoutManager = LinearLayoutManager(this@SaveSharedAddressActivity)
            // Each renderer handles one item type, and three of the four take the view model so
            // item interactions reach it.
            val adapterList = listOf(
                SeparatorRenderer2(),
                LocationHeaderV3Renderer(viewModel),
                AddressTagRenderer(viewModel, this@SaveSharedAddressActivity),
                CheckBoxRenderer(viewModel)
            )
            this@SaveSharedAddressActivity.adapter = UniversalAdapter(adapterList)
            // Inside run, a bare adapter refers to the RecyclerView's property, so the activity
            // field needs the this@ qualifier.
            adapter = this@SaveSharedAddressActivity.adapter
        }
        binding?.recyclerView?.addItemDecoration(AddressTagItemDecoration())
        // Without this extra no hash is passed to the view model.
        intent.getStringExtra(EXTRA_ADDRESS_HASH)?.let {
            viewModel.onAddressHashReceived(it)
        }
        binding?.errorContainer?.setOnClickListener(ClickDispatcher(this, 6))
        binding?.btnSaveAddress?.setOnClickListener(ActivityCallback(this, 4))
        binding?.closeButton?.setOnClickListener(ViewClickDispatcher(this, 4))
        // These observers follow this activity's lifecycle and stop receiving updates once it is
        // destroyed.
        viewModel.fields.observe(this, ScreenObserver(this, 3))
        viewModel.event.observe(this, ObserverRouter(this, 5))
        viewModel.fieldsLoadingState.observe(this, LiveDataObserver(this, 7))
        viewModel.buttonText.observe(this, ObserverDispatcher(this, 7))
        viewModel.headerTitle.observe(this) { binding?.title?.text = it }
    }

    companion object {
        private const val EXTRA_ADDRESS_HASH = "address_hash"

        /**
         * Builds the launch intent; onCreate reads the hash back under the same EXTRA_ADDRESS_HASH
         * key.
         */
        fun newIntent(context: Context, hash: String) : Intent {
            val intent = Intent(context, SaveSharedAddressActivity::class.java)
            intent.putExtra(EXTRA_ADDRESS_HASH, hash)
            return intent
        }
    }
}
