/*
 * Hosts the wallet user details form. It inflates the screen, looks up its views, wires each view
 * model LiveData to a view, sets up the list with document, input and banner renderers, and then
 * starts loading. The view model serves as the renderers' callback, and it is the activity's
 * keyboard listener from onStart onward. Observers are registered before the adapter exists, which
 * works because LiveData delivers only once the view lifecycle is started, and by then
 * onViewCreated has assigned the adapter.
 */
package payments.zomato.wallet.userdetails.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.CartFragmentTouchListener
import com.zomato.android.zcommons.baseinterface.KeyboardAwareActivity
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import payments.zomato.wallet.userdetails.data.ZWalletUserDetailsBannerData
import payments.zomato.wallet.userdetails.domainComponents.WalletUserDetailsScreen
import payments.zomato.wallet.userdetails.domainComponents.ZWalletUserDetailsVMImpl
import payments.zomato.wallet.userdetails.view.SpacingProvider as ZWalletUserDetailsSpacingProvider

class ZWalletUserDetailsFragment : Fragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Created on first use and scoped to this fragment, so it survives configuration changes. The
     * provider builds a ZWalletUserDetailsVMImpl, which the fragment sees only through the
     * WalletUserDetailsScreen interface.
     */
    internal val viewModel: WalletUserDetailsScreen by lazy {
        ViewModelProvider(
            owner = this,
            factory = ZWalletUserDetailsVmFactory()
        )[ZWalletUserDetailsVMImpl::class.java]
    }

    /**
     * The adapter and the view fields below stay null until onViewCreated runs, which is why every
     * observer uses safe calls.
     */
    internal var adapter: UniversalAdapter? = null

    internal var overlay: BaseNitroOverlay<NitroOverlayData>? = null
    internal var bottomButton: ZButton? = null
    internal var refreshProgressContainer: LinearLayout? = null
    internal var bottomFrame: FrameLayout? = null
    internal var footerImage: ZRoundedImageView? = null
    private var recyclerView: ZTouchInterceptRecyclerView? = null
    internal var footerText: ZTextView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_zwallet_user_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        overlay = view.findViewById(R.id.overlay)
        bottomButton = view.findViewById(R.id.bottom_button)
        refreshProgressContainer = view.findViewById(R.id.refreshProgressContainer)
        bottomFrame = view.findViewById(R.id.bottom_fm)
        footerImage = view.findViewById(R.id.footer_iv)
        recyclerView = view.findViewById(R.id.recycler_view)
        footerText = view.findViewById(R.id.footer_tv)

        viewModel.overlayLD.observe(viewLifecycleOwner) { overlay?.setItem(it) }
        viewModel.rvItemsLD.observe(viewLifecycleOwner) { adapter?.setItems(it) }
        // The footer (FooterData) binds through FooterObserver kind 0, and the header title goes
        // to the toolbar through ActionObserver kind 0.
        viewModel.dataLD.observe(viewLifecycleOwner, FooterObserver(this, 0))
        viewModel.headerLD.observe(viewLifecycleOwner, ActionObserver(this, 0))
        // pageLD carries the form check: true while a field is invalid.
        viewModel.pageLD.observe(viewLifecycleOwner) {
            // A null value counts as valid, so the button is enabled until a check reports a
            // problem.
            bottomButton?.isEnabled = it != true
        }
        // Any emission, whatever its value, closes the screen through the activity's back
        // handling.
        viewModel.dismissLD.observe(viewLifecycleOwner) { activity?.onBackPressed() }
        // A null value still shows the progress container; only false hides it.
        viewModel.loadingLD.observe(viewLifecycleOwner) { isVisible ->
            refreshProgressContainer?.isVisible = isVisible != false
        }
        // A form check rebinds the document and input rows in place (UniversalRvObserver kind 1).
        viewModel.retryLD.observe(viewLifecycleOwner, UniversalRvObserver(this, 1))
        viewModel.showToastLD.observe(viewLifecycleOwner) {
            // Null messages are ignored.
            it?.let { Toast.makeText(view.context, it, Toast.LENGTH_SHORT).show() }
        }
        // refreshLD and loadingLD drive the same container, so the latest emission from either one
        // decides whether it shows.
        viewModel.refreshLD.observe(viewLifecycleOwner) { refreshProgressContainer?.isVisible = it != false }

        // The view model is passed as the document row callback and as the input renderer's
        // argument. Banner rows take no callback.
        adapter = UniversalAdapter(
            listOf(
                ZWalletUserDetailsDocumentRenderer(viewModel),
                WalletInputTextRenderer(viewModel),
                ZWalletUserDetailsBannerRenderer()
            )
        )

        recyclerView?.apply {
            // Items are not SpanLayoutHolders, so every row takes the full width.
            val linearLayoutManager = SpanLayoutConfigGridLayoutManager(
                context = context,
                itemLookup = ItemLookupProvider(this@ZWalletUserDetailsFragment)
            )
            // Rows go back to the shared pool when the list is detached from the window.
            linearLayoutManager.recycleChildrenOnDetach = true
            layoutManager = linearLayoutManager
        }
        recyclerView?.addItemDecoration(
            SpacingItemDecoration(
                spacingProvider = ZWalletUserDetailsSpacingProvider(this)
            )
        )
        recyclerView?.adapter = adapter

        refreshProgressContainer?.setOnTouchListener(CartFragmentTouchListener(2))

        // Called last so that every observer and the adapter are in place before any load result
        // is posted.
        viewModel.loadData()
    }

    /**
     * Clears the keyboard listener that onStart set. Only activities implementing
     * KeyboardAwareActivity take part.
     */
    override fun onDestroy() {
        super.onDestroy()
        (activity as? KeyboardAwareActivity)?.setKeyboardListener(null)
    }

    override fun onStart() {
        super.onStart()
        (activity as? KeyboardAwareActivity)?.setKeyboardListener(viewModel)
    }
}
