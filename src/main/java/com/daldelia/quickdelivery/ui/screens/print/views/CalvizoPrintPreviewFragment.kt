/*
 * Shows a print preview as a recycler list of snippets driven by CalvizoPrintPreviewPageViewModel,
 * with a footer that shows the copy count and price. onCreateView posts the image_url argument
 * into the view model before the view is inflated. onFragmentVisible then checks print_id and sets
 * up the list, the toolbar and three observers. cartRefreshEventLD switches between the footer and
 * cartLayout, and errorEventLD shows a toast. The shared cart item list closes the activity after
 * an add from this screen.
 */
package com.daldelia.quickdelivery.ui.screens.print.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.rv.BaseRecyclerViewInitializerImpl
import com.calvizo.calvizoCommonsKit.base.rv.SnippetRendererFactory
import com.calvizo.calvizoCommonsKit.base.ui.fragment.ViewBindingFragment
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.daldelia.blinkitanalytics.WidgetTracker
import com.daldelia.blinkitanalytics.screen.ScreenEventName
import com.daldelia.blinkitanalytics.screen.ScreenType
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.base.ViewModelProviderFactory
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.common.ClickActionsListener
import com.daldelia.quickdelivery.common.bindClickListeners
import com.daldelia.quickdelivery.common.bindTitle
import com.daldelia.quickdelivery.databinding.QdFragmentPrintPreviewPageBinding
import com.daldelia.quickdelivery.ui.screens.print.CalvizoPrintActivity
import com.daldelia.quickdelivery.ui.screens.print.viewmodels.CalvizoPrintPreviewPageViewModel
import com.daldelia.quickdelivery.ui.screens.print.repositories.PrintPreviewRepository
import com.library.zomato.ordering.utils.SnackBarHelper
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.commons.helpers.ResourceHelper

class CalvizoPrintPreviewFragment :
    ViewBindingFragment<QdFragmentPrintPreviewPageBinding>() {

    /**
     * Lazy, so binding and the view model are first read in onFragmentVisible, after the view
     * exists, and not at construction.
     */
    private val baseRvView by lazy {
        BaseRecyclerViewInitializerImpl(
            recyclerView = binding.printPreviewPageRv,
            lifecycleOwner = this,
            viewModel =  printPreviewPageViewModel,
            verticalRenders = SnippetRendererFactory.buildDefaultRenderers(
                viewModel = printPreviewPageViewModel
            ),
            activity = requireActivity(),
            loadingErrorOverlay = binding.loadingErrorOverlay
        )
    }

    /**
     * A missing argument, or one stored under a type other than Int, gives null, and
     * onFragmentVisible treats that as an error.
     */
    val printId: Int? by lazy {
        arguments?.get("print_id") as? Int
    }

    val secretKey: String? by lazy {
        arguments?.get("secret_key") as? String
    }

    /**
     * ViewModelProvider scoped to this fragment returns the same instance on later lookups. It
     * builds the instance through PrintPreviewViewModelFactory(this) only the first time.
     */
    val printPreviewPageViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelProviderFactory(
                CalvizoPrintPreviewPageViewModel::class.java,
                PrintPreviewViewModelFactory(this)
            )
        )[CalvizoPrintPreviewPageViewModel::class.java]
    }

    val calvizoPrintPreviewPageRepository by lazy {
        PrintPreviewRepository()
    }

    /**
     * The primary toolbar click hides the help text and cart layout, then asks
     * CalvizoPrintActivity to swap in a new landing fragment. If the host is a different activity,
     * the click does nothing.
     */
    private val toolbarListener = object : ClickActionsListener {
        override fun onPrimaryClick() {
            binding.tvHelp.visibility = View.INVISIBLE
            binding.cartLayout.visibility = View.GONE
            (activity as? CalvizoPrintActivity)?.replaceFragment(
                CalvizoPrintLandingPageFragment(),
                null,
                false
            )
        }

        override fun onSecondaryClick() {
        }
    }

    override fun getVisitTrackMode(): ScreenVisitTrackMode {
        return ScreenVisitTrackMode.AUTO
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> QdFragmentPrintPreviewPageBinding =
         QdFragmentPrintPreviewPageBinding::inflate

    override fun getPageName(): String {
        return ScreenEventName.PrintPreviewScreen.event
    }

    /**
     * The preview view model is held in printPreviewPageViewModel, not handed to the base class
     * through this hook.
     */
    override fun getViewModel(): BaseViewModel? = null

    override fun onFragmentVisible() {
        // Without a print id the fragment shows an error toast and pops the back stack, returning
        // before baseRvView or any observer is set up.
        if(printId == null) {
            Toast.makeText(context, ResourceHelper.getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
            activity?.supportFragmentManager?.popBackStack()
            return
        }
        baseRvView.init()
        binding.includeToolbarSearch.bindTitle(
            ResourceHelper.getString(R.string.print_preview_toolbar_title)
        )
        binding.includeToolbarSearch.bindClickListeners(toolbarListener)
        updateCartFooter()
        // true rebuilds the footer and hides cartLayout. false or null shows cartLayout and hides
        // the footer. clCartContainer is set INVISIBLE, so it still takes up its layout space.
        printPreviewPageViewModel.cartRefreshEventLD.observe(
            this, Observer {
                if (it == true) {
                    updateCartFooter()
                    binding.cartLayout.visibility = View.GONE
                } else {
                    binding.cartLayout.visibility = View.VISIBLE
                    binding.cartFooterLayout.visibility = View.GONE
                    binding.clCartContainer.visibility = View.INVISIBLE
                }
            }
        )
        printPreviewPageViewModel.errorEventLD.observe(this, Observer {
            if (it == true) {
                Toast.makeText(context, ResourceHelper.getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
                // Resetting to false stops LiveData from sending the old true again to a later
                // observer, which would repeat the toast.
                printPreviewPageViewModel.errorEventLD.postValue(false)
            }
        })
        // The addedToCart check means a cart that already holds items does not, by itself, open
        // the cart and finish the activity. Navigation also needs an add from this view model.
        QuickDeliveryLib.cartDBManager.cartItems.observe(
            this,
            Observer {
                if(it.isNotEmpty() and printPreviewPageViewModel.addedToCart) {
                    context?.let { context ->
                        SnackBarHelper.openDeeplink(context, "shopapp://cart", null)
                        activity?.finish()
                    }
                }
            }
        )
        binding.clCartContainer.setOnClickListener { onCartClick() }
    }

    private fun onCartClick() {

    }

    override fun getAttributes(): HashMap<String, Any>? {
        return null
    }

    override fun getScreenType(): ScreenType? {
        return ScreenType.PrintPreview
    }

    /**
     * Shows the footer and fills in its text. For example, copies 1 gives "1" followed by the copy
     * string, and copies 3 gives "3" followed by the copies string. A null currentPrice leaves the
     * price text as it was.
     */
    fun updateCartFooter(){
        binding.cartFooterLayout.visibility = View.VISIBLE
        binding.clCartContainer.visibility = View.VISIBLE
        binding.copiesTv.bindTextDataWithDefaults(
            ZTextData.create(
                22,
                TextData(
                    text = "${printPreviewPageViewModel.copies}${
                        if (printPreviewPageViewModel.copies > 1) ResourceHelper.getString(
                            R.string.copies
                        ) else ResourceHelper.getString(R.string.copy)
                    }",
                    color = ColorData("grey", "700")
                )
            )
        )
        printPreviewPageViewModel.currentPrice?.toInt()?.let {
            binding.priceTv.bindTextDataWithDefaults(
                ZTextData.create(
                    44,
                    TextData(
                        text = "${ResourceHelper.getString(R.string.rupee)}${it}",
                        color = ColorData("grey", "900")
                    )
                )
            )
        }
        // The footer-shown event fires on each call, including each refresh from
        // cartRefreshEventLD.
        WidgetTracker.trackEvent(
            hashMapOf("event_name" to AnalyticsEvent.CartFooterStripShown.event)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reading printPreviewPageViewModel here creates the view model before inflation.
        // postValue delivers the URL later, on the main thread.
        printPreviewPageViewModel.previewImageUrlLiveData.postValue(arguments?.get("image_url").toString())
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // The button label is set again on every resume, so any text set while the fragment was
        // paused is replaced.
        binding.clCartContainer.text = ResourceHelper.getString(R.string.add_to_cart)
    }
}
