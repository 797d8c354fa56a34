/*
 * Shows a bottom sheet that lists snippets supplied by a view model and hands every user action on
 * them back to that view model. onViewCreated reads the init model from the arguments, adds API
 * headers to it, builds the view model through a factory that holds this fragment, and wires the
 * recycler view, its decorations and the snippet callbacks. It then subscribes to the view model's
 * LiveData streams through observer objects and finally asks for page data. Activity results are
 * passed to the view model, and dismissing the sheet finishes the host activity.
 */
package payments.zomato.paymentkit.retryv2.ui

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.util.UiActionRunnable
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.commons.helpers.ResourceHelper
import androidx.lifecycle.Observer
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.setBottomRoundOutline
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel
import com.zomato.ui.lib.organisms.snippets.helper.BorderDecoration
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.progress.type1.ProgressSnippetType1Data
import payments.zomato.molecules.PaymentsNoContentView
import payments.zomato.paymentkit.common.ApiHeaderProvider
import payments.zomato.paymentkit.common.PaymentsSnippetInteractionProviderImpl
import payments.zomato.paymentkit.common.PaymentsSpacingConfiguration
import payments.zomato.paymentkit.common.SnippetFactory
import payments.zomato.paymentkit.paymentmethodsv2.ObserverDispatcher
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentClickRouter
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType2Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType3Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType4Data
import payments.zomato.paymentkit.promoforward.views.ActionClickListener
import payments.zomato.paymentkit.retryv2.data.RetryV2InitModel
import payments.zomato.paymentkit.retryv2.viewmodel.RetryV2ViewModelContract
import payments.zomato.paymentkit.retryv2.viewmodel.RetryV2ViewModelImpl

class RetryV2BottomSheetFragment : BaseBottomSheetProviderFragment() {

    companion object {}

    /**
     * Created only when an activity is attached during onViewCreated; RetryV2Observer with type 0
     * replaces its items.
     */
    var adapter: UniversalAdapter? = null
    var recyclerView: ZTouchInterceptRecyclerView? = null
    var noContentView: PaymentsNoContentView? = null

    /**
     * Stays null until onViewCreated, so earlier calls made through the safe-call forwarders do
     * nothing.
     */
    var viewModel: RetryV2ViewModelContract? = null
    /**
     * Filled in from the arguments, and its headerMap is set, before the factory receives this
     * fragment.
     */
    var initModel: RetryV2InitModel? = null
    var crossButtonContainer: FrameLayout? = null
    val peekHeightRatio: Double = 0.7

    /**
     * Also receives the result of the select page started with request code 9901.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel?.handleActivityResult(requestCode, resultCode, data)
    }

    /**
     * The style has to be set here, before the dialog is built, for the sheet theme to apply.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.PaymentsAppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The wrapper applies PaymentsAppTheme to this view tree only, on top of the dialog theme
        // chosen in onCreate.
        val view: View? = View.inflate(
            ContextThemeWrapper(activity, R.style.PaymentsAppTheme),
            R.layout.payments_retry_v2_fragment,
            container
        )

        // Rounds the bottom corners of the data container with a radius equal to the base spacing;
        // a null view passes null through.
        setBottomRoundOutline(view?.findViewById<FrameLayout>(R.id.data_container),
            resources.getDimension(R.dimen.sushi_spacing_base))
        return view
    }

    /**
     * Any dismissal, whether by swipe, back or code, also finishes the host activity, so the sheet
     * never outlives its screen.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        activity?.finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lookups can return null, and every later use goes through a safe call.
        recyclerView = view.findViewById(R.id.recycler_view)
        noContentView = view.findViewById(R.id.payments_ncv)
        view.findViewById<LinearLayout>(R.id.container)
        crossButtonContainer = view.findViewById(R.id.cross_button_container)

        // The safe cast yields null for a missing or different argument type, and the header step
        // below is then skipped.
        initModel = arguments?.getSerializable("init_model") as? RetryV2InitModel
        context?.let { initModel?.headerMap = ApiHeaderProvider.getHeaders(it) }

        // ViewModelProvider keeps one instance per fragment scope, so the factory runs only when
        // no instance exists yet.
        val factory = RetryV2ViewModelFactory(this@RetryV2BottomSheetFragment)
        viewModel = ViewModelProvider(this, factory).get(RetryV2ViewModelImpl::class.java)

        // The cross button and the no-content retry button each get a listener that holds this
        // fragment and a numeric selector.
        crossButtonContainer?.setOnClickListener(
            PaymentClickRouter(this@RetryV2BottomSheetFragment, 1)
        )

        noContentView?.setRetryClickListener(ActionClickListener(this@RetryV2BottomSheetFragment, 2))

        // The provider and adapter are only built while an activity is attached, because the
        // provider needs it.
        activity?.let { act ->
            val interactionProvider = object : PaymentsSnippetInteractionProviderImpl(act) {
                // The progress snippet's right button goes to onSnippetAction, while the other
                // callbacks go to handleClickAction.
                override fun onProgressSnippetType1RightButtonClicked(data: ButtonData?) {

                    viewModel?.onSnippetAction(data?.clickAction)
                }

                // Only CheckBoxModel fields reach the view model; any other form field type is
                // ignored.
                override fun handleFormField(formField: FormFieldData) {
                    val value = formField

                    if (value is CheckBoxModel) {
                        viewModel?.onCheckBoxChanged(value)
                    }
                }

                override fun onPaymentSnippetType1RadioButtonClicked(data: PaymentSnippetType1Data?) {
                    viewModel?.handleClickAction(data?.clickAction)
                }

                override fun onPaymentSnippetType1ContainerClicked(data: PaymentSnippetType1Data?) {
                    viewModel?.handleClickAction(data?.clickAction)
                }

                override fun onPaymentSnippetType1ButtonClicked(data: ButtonData?) {
                    viewModel?.handleClickAction(data?.clickAction)
                }

                // Here the ActionItemData itself is the action, not a nested clickAction.
                override fun onPaymentSnippetType1RightIconClicked(data: ActionItemData?) {
                    viewModel?.handleClickAction(data)
                }

                override fun onPaymentSnippetType2ContainerClicked(data: PaymentSnippetType2Data?) {
                    viewModel?.handleClickAction(data?.clickAction)
                }

                // A type 4 item click carries PaymentSnippetType1Data, so its action is read like
                // a type 1 snippet's.
                override fun onPaymentSnippetType4ItemClicked(data: PaymentSnippetType1Data) {
                    viewModel?.handleClickAction(data?.clickAction)
                }

                override fun onPaymentSnippetType3ContainerClicked(data: PaymentSnippetType3Data?) {
                    viewModel?.handleClickAction(data?.clickAction)
                }

                override fun onPaymentSnippetType3ExpandedLeftButtonClicked(data: ButtonData?) {
                    viewModel?.handleClickAction(data?.clickAction)
                }

                override fun onPaymentSnippetType3ExpandedRightButtonClicked(data: ButtonData?) {
                    viewModel?.handleClickAction(data?.clickAction)
                }

                override fun onPaymentSnippetType4ContainerClicked(data: PaymentSnippetType4Data?) {
                    viewModel?.handleClickAction(data?.clickAction)
                }

                // The end of the progress animation fires the bar's completion action, so it acts
                // like a click with no user input.
                override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?) {
                    viewModel?.handleClickAction(data?.progressBarData?.completionAction)
                }

                override fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data?) {
                    viewModel?.handleClickAction(data?.clickAction)
                }

                override fun onTextButtonType3ButtonClicked(data: ActionItemData?) {
                    viewModel?.handleClickAction(data)
                }
            }

            // Every snippet the factory creates reports its interactions to the provider above.
            adapter = UniversalAdapter(
                SnippetFactory.createSnippets(interactionProvider)
            )
        }

        recyclerView?.layoutManager = SpanLayoutConfigGridLayoutManager(requireContext())
        recyclerView?.adapter = adapter

        // Decorations are drawn in the order they are added: spacing first, then the gradient
        // divider, then the border.
        recyclerView?.addItemDecoration(
            SpacingItemDecoration(
                PaymentsSpacingConfiguration(
                    betweenSpacing = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                    adapter = adapter!!
                ))
        )

        // The corner and border providers get this fragment so they can look up per-item styling.
        recyclerView?.addItemDecoration(
            GradientDividerDecoration(
                decorationProvider = RetryCornerStyleProvider(this@RetryV2BottomSheetFragment)
            )
        )

        recyclerView?.addItemDecoration(
            BorderDecoration(
                borderLookup = RetryBorderStyleProvider(this@RetryV2BottomSheetFragment)
            )
        )



        // Every observer is bound to viewLifecycleOwner, so it stops with the view and is not
        // added twice when the view is rebuilt.
        viewModel?.rvItemsLD?.observe(
            viewLifecycleOwner, RetryV2Observer(this@RetryV2BottomSheetFragment, 0)
        )

        // In each observer class, the second argument picks the behaviour; for RetryV2Observer, 0
        // replaces the list and any other value finishes with a result.
        viewModel?.navigateEvent?.observe(
            viewLifecycleOwner, RetryResultObserver(this@RetryV2BottomSheetFragment, 0)
        )

        viewModel?.loadingLD?.observe(
            viewLifecycleOwner, RetryViewStateObserver(this@RetryV2BottomSheetFragment, 0)
        )

        viewModel?.showProgressLD?.observe(
            viewLifecycleOwner, RetryNoContentObserver(this@RetryV2BottomSheetFragment, 0)
        )

        viewModel?.showToastLD?.observe(
            viewLifecycleOwner, ObserverDispatcher(this@RetryV2BottomSheetFragment, 3)
        )

        viewModel?.submitEvent?.observe(
            viewLifecycleOwner,
            // The bundle opens the select page; its result comes back to handleActivityResult
            // under request code 9901.
            Observer<Bundle> { bundle ->
                startActivityForResult(Intent(context, PaymentOptionsActivity::class.java).putExtras(bundle), 9901)
            }
        )

        // Finishes the activity with RESULT_OK and the emitted intent, but only if the fragment is
        // added and the activity is neither finishing nor destroyed.
        viewModel?.retryEvent?.observe(
            viewLifecycleOwner,
            RetryV2Observer(this@RetryV2BottomSheetFragment, 1)
        )

        viewModel?.dismissEventLD?.observe(
            viewLifecycleOwner,
            RetryResultObserver(this@RetryV2BottomSheetFragment, 1)
        )

        viewModel?.resolveClickAction?.observe(
            viewLifecycleOwner,
            RetryViewStateObserver(this@RetryV2BottomSheetFragment, 1)
        )

        viewModel?.finishEvent?.observe(
            viewLifecycleOwner,
            RetryNoContentObserver(this@RetryV2BottomSheetFragment, 1)
        )

        // Runs after all observers are registered, so the first list, loading and progress values
        // already have a subscriber.
        viewModel?.fetchPageData()
        viewModel?.onBackPressed()

        // Posted to the view's queue so that it runs on a later UI-thread pass, after this method
        // returns and the view is attached.
        view.post(UiActionRunnable(this@RetryV2BottomSheetFragment, 18, view))
    }

}
