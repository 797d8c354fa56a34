/*
 * Shows a wallet transaction response as a bottom sheet dialog holding a recycler list. The
 * response is read from the fragment arguments and flattened by SnippetListBuilder with the bottom
 * sheet curator. The result is placed in a UniversalAdapter whose renderers cover text, composite
 * and image-text items. The public adapter field is read back by the item and spacing providers,
 * so it is set before the list is wired. After setup, the sheet's height is capped against the
 * screen height.
 */
package payments.zomato.wallet.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.DialogFragment
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.utils.getScreenHeight
import com.zomato.ui.atomiclib.utils.setBottomRoundOutline
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTextViewItemRenderer
import payments.zomato.wallet.commons.SnippetListBuilder
import payments.zomato.wallet.commons.view.WalletCompositeViewRenderer
import payments.zomato.wallet.commons.view.WalletImageTextViewRenderer
import payments.zomato.wallet.dashboard.data.ZWalletTransactionBottomSheetResponse

class ZWalletTransactionBottomSheetFragment : BottomSheetDialogFragment() {

    private var response: ZWalletTransactionBottomSheetResponse? = null

    private var recyclerView: ZTouchInterceptRecyclerView? = null
    var adapter: UniversalAdapter? = null
    private var crossButtonContainer: FrameLayout? = null
    private var crossButton: ZIconFontTextView? = null

    companion object {

        /**
         * Argument key for the serialized response; a value of any other type under it leaves
         * response null.
         */
        private const val KEY_RESPONSE: String = "init_model"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Applies the payments bottom sheet theme in onCreate, before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.PaymentsAppBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Views are inflated under AppTheme layered on the activity context, not through the
        // inflater passed in.
        val c: Context = ContextThemeWrapper(activity, R.style.AppTheme)
        val view = View.inflate(
                c,
                R.layout.fragment_zwallet_transaction_bottomsheet,
                container
        )

        // Gives the container a bottom-rounded outline sized by size_12.
        setBottomRoundOutline(view?.findViewById<FrameLayout>(R.id.container), resources.getDimension(R.dimen.size_12))

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // view lookups
        crossButtonContainer = view.findViewById(R.id.cross_button_container)
        crossButton = view.findViewById(R.id.cross_button)

        recyclerView = view.findViewById(R.id.recycler_view)

        // Missing arguments or a wrong-type value leave response null, and null results are then
        // passed to the list builder.
        arguments?.let { argsNonNull ->

            argsNonNull.getSerializable(KEY_RESPONSE).let {
                response = (it as? ZWalletTransactionBottomSheetResponse)
            }
        }

        adapter = UniversalAdapter(
            listOf(
                ZTextViewItemRenderer(),
                WalletCompositeViewRenderer(),
                WalletImageTextViewRenderer()
            )
        )

        // Both the container and the button dismiss the sheet.
        crossButtonContainer?.setOnClickListener {
            dismiss()
        }

        crossButton?.setOnClickListener {
            dismiss()
        }

        recyclerView?.apply {
            layoutManager = SpanLayoutConfigGridLayoutManager(
                this@ZWalletTransactionBottomSheetFragment.requireContext(),
                itemLookup = BottomSheetItemProvider(this@ZWalletTransactionBottomSheetFragment)
            ).apply {
                // Child views are recycled when the list is detached from its window.
                recycleChildrenOnDetach = true
            }
        }?.also {
            // The decoration and the adapter are attached only if recyclerView was found, since
            // both chained blocks follow the safe call.
            it.addItemDecoration(SpacingItemDecoration(BottomSheetSpacingProvider(this)))
        }?.also {
            it.adapter = adapter
        }

        // Items are supplied after the adapter is attached. The item and spacing providers read
        // this same adapter for placement and spacing.
        adapter?.replaceItems(
            SnippetListBuilder(
                ZWalletTransactionBottomSheetCurator()
            ).flattenResponses(
                response?.results
            )
        )

        this.view?.let { rootView ->
            val maxHeight = (getScreenHeight() * 0.9f).toInt()
            // Posting waits for layout, so height holds the measured value. For example, on a
            // 2000-pixel screen the cap is 1800, and a sheet measured at 1900 is set to 1800.
            rootView.post {
                // Keeps the sheet within 90% of the screen height
                if (rootView.height > maxHeight) {
                    rootView.layoutParams?.height = maxHeight
                    rootView.requestLayout()
                }
            }
        }
    }
}
