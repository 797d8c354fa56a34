/*
 * Shows the address screen as a list driven by EditionAddressViewModel. onCreateView stores the
 * address type and attaches the adapter. onViewCreated subscribes to the view model's LiveData and
 * starts the first fetch, and each result goes to the overlay, the list, the host's toolbar or a
 * toast. Snippet actions go to EditionAddressActionHandler, which shares this fragment's view
 * model and adapter. A verification result returned to onActivityResult is posted as an address,
 * and a false post state then triggers a refetch.
 */
package com.zomato.edition.address.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.edition.address.models.EditionAddressPostRequest
import com.zomato.edition.address.viewmodels.EditionAddressViewModel
import com.zomato.library.editiontsp.EditionDialogHelper
import com.zomato.library.editiontsp.misc.error.EditionErrorCodes
import com.zomato.library.editiontsp.misc.helpers.EditionSnippetInteractionDelegate
import com.zomato.library.editiontsp.misc.interfaces.EditionToolbarView
import com.zomato.library.editiontsp.misc.viewholders.ZEditionImageTextSnippetType2
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import java.lang.ref.WeakReference

class EditionAddressFragment : BaseFragment() {

    companion object {
        const val ADDRESS_TYPE_KEY = "address_type"
        const val ADDRESS_TYPE_HOME = "home"

        /**
         * The stored type is never null, because a null argument is saved as home.
         */
        fun getInstance(addressType: String?): EditionAddressFragment =
            EditionAddressFragment().apply {
                val arguments = Bundle()
                val type = addressType ?: ADDRESS_TYPE_HOME
                arguments.putString(ADDRESS_TYPE_KEY, type)
                this.arguments = arguments
            }

    }

    private var recyclerView: RecyclerView? = null
    internal var overlay: NitroOverlay<NitroOverlayData>? = null
    internal var imageTextBanner: ZEditionImageTextSnippetType2? = null
    /**
     * Set only when the host activity implements EditionToolbarView and cleared on detach. Toolbar
     * updates are dropped while it is null.
     */
    private var listener: EditionToolbarView? = null
    val viewModel: EditionAddressViewModel by lazy {
        ViewModelProvider(this).get(EditionAddressViewModel::class.java)
    }

    /**
     * Built on first use in onCreateView and also read by SpacingProvider. The action handler
     * holds the activity only through a weak reference.
     */
    val adapter: UniversalAdapter by lazy {
        val interactionDelegate = EditionSnippetInteractionDelegate(
            EditionAddressActionHandler(
                WeakReference(activity),
                AdapterProvider(this),
                viewModel,
                this
            )
        )
        val rendererList = interactionDelegate.createAllRenderers()
        UniversalAdapter(rendererList)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 12099 that comes back with result data is handled. Without data, nothing
        // happens.
        if (requestCode == 12099 && data != null) {
            val resultCodeFromHoney = EditionDialogHelper.verificationListener?.parseResultCode(data)

            val addressType = viewModel.addressType
            // addressType is set in onCreateView. If it is still null, an error code is shown in a
            // toast and nothing is posted.
            if (addressType == null) {
                Toast.makeText(activity, EditionErrorCodes.logErrorCode(EditionErrorCodes.HONEY), Toast.LENGTH_SHORT).show()
                return
            }
            // A null or -1 result code is ignored, and no message is shown.
            if (resultCodeFromHoney != null && resultCodeFromHoney != -1) {
                viewModel.postAddress(EditionAddressPostRequest(resultCodeFromHoney, addressType, true))
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is EditionToolbarView) {
            listener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_edition_address, container, false)

        // getString with a default covers a missing or null value, and the elvis covers absent
        // arguments, so the type is never null here.
        viewModel.addressType = arguments?.getString(ADDRESS_TYPE_KEY, ADDRESS_TYPE_HOME) ?: ADDRESS_TYPE_HOME

        recyclerView = view.findViewById(R.id.rv_edition_address)
        overlay = view.findViewById(R.id.overlay_edition_address)
        imageTextBanner = view.findViewById(R.id.itv_address_banner)

        recyclerView?.adapter = adapter
        // The spacing for each row comes from the item itself, through SpacingProvider.
        recyclerView?.addItemDecoration(SpacingItemDecoration(SpacingProvider(this)))

        return view
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner removes the observers when the view is destroyed, so a
        // recreated view does not get duplicate observers.
        viewModel.overlayData.observe(viewLifecycleOwner, Observer { overlay?.setItem(it) })
        viewModel.addressSummary.observe(viewLifecycleOwner, Observer { listener?.setToolbarModel(it)})
        viewModel.addressState.observe(viewLifecycleOwner, Observer { listener?.setStatus(it) })
        // A false post state refetches the address data, and true does nothing.
        viewModel.postState.observe(viewLifecycleOwner, Observer {
            if (it.not())
                viewModel.fetchAddressData() })
        // A null list leaves the current items in place.
        viewModel.addressDetails.observe(viewLifecycleOwner, Observer { if (it != null) adapter.setItems(it, false)})
        viewModel.errorMessage.observe(viewLifecycleOwner, Observer { if(it != null)  Toast.makeText(activity, it, Toast.LENGTH_SHORT).show() })

        // Tapping the overlay retries the fetch.
        overlay?.setOverlayClickInterface {
            viewModel.fetchAddressData()
        }

        // Runs on every view creation, including when the view is recreated from the back stack.
        viewModel.fetchAddressData()
    }
}
