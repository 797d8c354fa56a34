/*
 * Hosts the notification preferences screen. It loads data through an activity-scoped view model,
 * lists the categories in a recycler view and asks for confirmation before leaving with unsaved
 * changes. The lifecycle order matters: onCreate reads the trigger page, onCreateView sets up the
 * overlay and onViewCreated binds the views. onActivityCreated relies on all of these: it builds
 * the view model and adapter, wires the observers and listeners, then starts the first fetch. List
 * items, title, save state, overlay state and messages all flow from the view model's LiveData
 * into the views.
 */
package com.application.zomato.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog
import com.zomato.ui.atomiclib.utils.finishActivitySafely
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.action.DialogActionItem
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetType2ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.SeparatorRenderer2

class NotificationPrefsFragment : BaseFragment(), BackPressListener {

    companion object {
        @JvmStatic
        fun handleDialogAction(fragment: NotificationPrefsFragment, item: DialogActionItem?, dialog: CustomDialog?) {
            val actionItemData = item?.clickActionItemData
            when (actionItemData?.actionType) {
                "dismiss_page" -> fragment.activity?.finish()
            }
            dialog?.dismiss()
        }
    }

    private var triggerPage: String? = null
    private lateinit var notificationRecyclerView: ZTouchInterceptRecyclerView
    private var adapter: UniversalAdapter? = null

    internal var overlay: NitroOverlay<NitroOverlayData>? = null
    private var progressBar: ProgressBar? = null
    var viewModel: NotificationPrefsViewModel? = null
    private lateinit var toolbarArrowBack: ZIconFontTextView
    var titleView: ZTextView? = null

    lateinit var button: ZButton

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.run {
            val repo = NotificationPrefsRepositoryImpl()
            // The provider is scoped to the activity, so fragments in that activity share one view
            // model and it survives configuration changes. The factory, with the new repository
            // and the trigger page, is used only when no instance exists yet. With no activity
            // attached, viewModel stays null and the category rows get a null callback.
            viewModel = ViewModelProvider(this, NotificationPrefVMImpl.Factory(repo, triggerPage)).get(NotificationPrefVMImpl::class.java)
        }
        // The view model is the category rows' callback, so switch changes go straight to it.
        adapter = UniversalAdapter(listOf(SeparatorRenderer2(), NotificationCategoryRenderer(viewModel), FooterSnippetType2ViewRenderer())).apply {
            setFooterListener(NotificationHomeFragment())
        }
        notificationRecyclerView.layoutManager = LinearLayoutManager(notificationRecyclerView.context, RecyclerView.VERTICAL, false)
        notificationRecyclerView.adapter = adapter

        viewModel?.apply {
            categoryItems?.observe(viewLifecycleOwner) { data ->
                adapter?.setItems(data)
            }
            titleData.observe(viewLifecycleOwner) {
                titleView?.text = it?.titleData?.text
            }
            hasUnsavedChanges.observe(viewLifecycleOwner) { hasChanges ->
                button.isEnabled = hasChanges ?: false
            }
            // The view model posts the overlay type here: loading, load error or content.
            errorData.observe(viewLifecycleOwner) { overlayType ->
                overlayType?.let { overlay?.setOverlayType(it) }
            }
            // True while a save runs: the progress view shows and the button text is cleared
            // until the save ends.
            toastData.observe(viewLifecycleOwner) { inProgress ->
                progressBar?.visibility = if (inProgress == true) View.VISIBLE else View.GONE
                button.text = if (inProgress == true) "" else ResourceHelper.getString(R.string.book_save_changes)
            }
            actionMessage.observe(viewLifecycleOwner) { message ->
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
        }

        // Tapping the overlay starts a fresh fetch.
        overlay?.setOverlayClickInterface { viewModel?.fetchData() }

        button.setOnClickListener { viewModel?.clearState() }

        toolbarArrowBack.setOnClickListener { handleBackPress() }

        // Starts the first load once every observer and listener is attached.
        viewModel?.fetchData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read here so the value is ready before onActivityCreated passes it to the view model
        // factory. It is null when the argument is missing.
        triggerPage = arguments?.getString("trigger_page")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view =  inflater.inflate(R.layout.fragment_notification_prefs, container, false)

        overlay = view.findViewById(R.id.overlay_view)
        overlay?.run {
            // Initial overlay setup, with the cart shimmer layout as the placeholder.
            setItem(NitroOverlayData().apply {
                overlayType = 0
                sizeType = 1
                shimmerLayoutID = R.layout.cart_shimmer_layout
            })
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These lookups fill the lateinit fields that onActivityCreated reads. Reading those
        // fields before this point throws UninitializedPropertyAccessException.
        button = view.findViewById(R.id.button)
        notificationRecyclerView = view.findViewById(R.id.notification_recycler_view)
        progressBar = view.findViewById(R.id.zprogressview)
        toolbarArrowBack = view.findViewById(R.id.toolbar_arrow_back)
        titleView = view.findViewById(R.id.toolbar_title)
    }

    override fun handleBackPress() {
        // Only a true value asks for confirmation; false or null finishes the activity at once.
        if (viewModel?.hasUnsavedChanges?.value == true) {
            // Only the yes item carries the dismiss_page action, which handleDialogAction turns
            // into finishing the page.
            val okData = DialogActionItem(null, null, ResourceHelper.getString(R.string.yes_button_text), ActionItemData("dismiss_page"))
            val cancelData = DialogActionItem(null, null, ResourceHelper.getString(R.string.no_button_text))

            CustomDialog.CustomDialogBuilder(requireContext()).apply {
                setMessage(R.string.unsaved_changes_message)
                setTitle(R.string.unsaved_changes_title)
                // The no text goes to positiveText and the yes text to negativeText. The listener
                // receives the two items in that same order.
                positiveText = cancelData.text.orEmpty()
                negativeText = okData.text.orEmpty()
                actionListener = NotificationDialogListener(this@NotificationPrefsFragment, cancelData, okData)
            }.show()
        } else {
            activity?.finishActivitySafely()
        }
    }
}
