/*
 * A bottom sheet that lists languages, lets the user pick one and reports each close to tracking.
 * Its creation arguments, or a saved state that holds the model, supply a title and an optional
 * language list. With a list, a view model is built on that list; without one, the view model
 * starts empty and is asked to fetch languages. The view model's content, title and loading
 * streams then drive the rows, the title text and which views are shown. Selections come back
 * through onLanguageSelected, and the close paths end in trackAndDismiss.
 */
package com.application.zomato.language

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.app.ZomatoApp
import com.application.zomato.app.ZomatoFeatures
import com.application.zomato.brandreferral.view.ClickDispatcher
import com.application.zomato.infinity.misc.viewrenderers.SpaceRenderer
import com.application.zomato.language.vernacstrings.VernacStringsRepo
import com.application.zomato.tracking.TrackingHelper
import com.application.zomato.utils.LanguageUtils
import com.library.zomato.ordering.data.LanguageData
import com.library.zomato.ordering.utils.BottomSheetUtils
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.chatsdk.chatuikit.helpers.showFragmentToast
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import dagger.hilt.android.EntryPointAccessors
import java.io.Serializable
import java.util.Locale

class LanguageBottomSheet : BaseBottomSheetProviderFragment(), LanguageSelectionListener {
    private var crossButton: ZIconFontTextView? = null
    private var loader: ZProgressView? = null
    private var initModel: LanguageBottomSheetData? = null
    var crossButtonContainer: FrameLayout? = null
    private var dataContainer: LinearLayout? = null
    var selectButton: ZButton? = null
    var languageList: ZTouchInterceptRecyclerView? = null
    private var separator: ZSeparator? = null
    var titleView: ZTextView? = null
    private var viewModel: LanguageBottomSheetVM? = null
    private var adapter: UniversalAdapter? = null
    var listener: SheetCallback? = null
    /**
     * The current pick starts as the default locale's language, so choosing the already active
     * language again changes nothing.
     */
    var selectedLanguage: String = Locale.getDefault().language
    private var isAutomatic: Boolean? = null
    /**
     * Callbacks queued on this main-thread handler are cleared in onDestroyView.
     */
    private val handler = Handler(android.os.Looper.getMainLooper())
    /**
     * Read once when the fragment is constructed, so later locale changes don't move it; it is
     * used to scroll to the starting row and is sent to tracking.
     */
    val initialLanguage = Locale.getDefault().language
    /**
     * Resolved from the application's Hilt component when the fragment is constructed, not
     * injected into fields.
     */
    val dependencies: LanguageBottomSheetDependencies =
        EntryPointAccessors.fromApplication(ZomatoApp.instance.applicationContext, LanguageBottomSheetDependencies::class.java)

    companion object {
        // Packs the keys that onViewCreated reads back; a null delay is stored as 0.
        fun newInstance(
            data: LanguageBottomSheetData?,
            isAutomatic: Boolean,
            delay: Long?,
        ): LanguageBottomSheet {
            val updateSheetFragment = LanguageBottomSheet()
            val args = Bundle()
            args.putBoolean("isAutomatic", isAutomatic)
            args.putSerializable("init_model", data)
            args.putLong("delay", delay ?: 0L)
            updateSheetFragment.arguments = args
            return updateSheetFragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment that implements SheetCallback wins over the host context; if neither
        // implements it, listener stays null.
        listener = (parentFragment as? SheetCallback
            ?: context as? SheetCallback)
    }

    /**
     * The activity is wrapped in AppTheme, so the layout inflates with that theme whatever theme
     * the host uses.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = View.inflate(
        ContextThemeWrapper(
            activity,
            R.style.AppTheme
        ),
        R.layout.bottom_sheet_change_language,
        container
    )

    override fun onDestroyView() {
        super.onDestroyView()
        handler.removeCallbacksAndMessages(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        crossButton = view.findViewById(R.id.crossButton)
        crossButtonContainer = view.findViewById(R.id.crossButtonContainer)
        dataContainer = view.findViewById(R.id.dataContainer)
        selectButton = view.findViewById(R.id.langSelectBtn)
        languageList = view.findViewById(R.id.languageList)
        loader = view.findViewById(R.id.loader)
        separator = view.findViewById(R.id.nitro_seperator_seperator)
        titleView = view.findViewById(R.id.title)

        // The language renderer gets this sheet as its LanguageSelectionListener, which is how
        // picks reach onLanguageSelected.
        adapter = UniversalAdapter(listOf(LanguageViewRenderer(this), SpaceRenderer()))

        languageList?.apply {
            // The list gets a fixed height from a dimension instead of wrapping its content.
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                ResourceHelper.getDimensionPixelOffset(R.dimen.size_400)
            )
            setMarginsFromDimensWithDefaults(
                start = R.dimen.sushi_spacing_extra,
                end = R.dimen.sushi_spacing_extra
            )
        }

        separator?.apply {
            visibility = View.GONE
        }

        selectButton?.apply {
            visibility = View.VISIBLE
            setOnClickListener(ClickDispatcher(this@LanguageBottomSheet, 4))
        }

        // The peek height work is posted only while attached to a live activity; a null activity
        // also returns early, because null != false is true.
        fun setupPeekHeight(view: View) {
            if (!isAdded || activity?.isFinishing != false || activity?.isDestroyed != false) return

            try {
                view.post(
                    PeekHeightUpdater(
                        sheet = this@LanguageBottomSheet,
                        view = view
                    )
                )
            } catch (e: Exception) {
                CrashReporter.logException(e)
            }
        }

        setupPeekHeight(view)

        languageList?.adapter = adapter

        // The close callback given to the setup helper tracks with isSelectAction true, but only
        // while the activity is still alive.
        BottomSheetUtils.setupBottomSheet(
            dialog,
            dataContainer,
            crossButtonContainer,
            crossButton
        ) {
            if (isAdded && activity?.isFinishing == false && activity?.isDestroyed == false) {
                trackAndDismiss(true)
            }
        }

        // A saved-state bundle takes priority over the creation arguments only when it holds the model.
        val data = savedInstanceState?.takeIf { it.containsKey("init_model") } ?: arguments
        // Missing keys fall back to null for the model and to false for isAutomatic; with no
        // bundle at all, isAutomatic stays null.
        initModel = data?.getSerializable("init_model") as? LanguageBottomSheetData
        isAutomatic = data?.getBoolean("isAutomatic", false)
        data?.getLong("delay", 0L)
        titleView?.text = initModel?.title
        // Each supplied item is flagged selected exactly when its code matches the default locale,
        // before the view model takes the list.
        initModel?.languageData?.let {
            it.forEach { item ->
                item?.isSelected = Locale.getDefault().language == item?.displayCode
            }
            viewModel = ViewModelProvider(
                this,
                LanguageBottomSheetVMImpl.ViewModelFactory(it)
            ).get(LanguageBottomSheetVMImpl::class.java)
        } ?: kotlin.run {
            viewModel = ViewModelProvider(
                this,
                LanguageBottomSheetVMImpl.ViewModelFactory(null)
            ).get(LanguageBottomSheetVMImpl::class.java)
            viewModel?.fetchLanguages()
        }
        viewModel?.apply {

            // Every emission replaces all rows; the loop does not stop at the first match, so if
            // several rows share initialLanguage the list ends on the last one.
            getContent().observe(viewLifecycleOwner) {
                adapter?.replaceItems(it)
                // Scroll to the language that was active when the sheet opened
                for ((index, item) in it.withIndex()) {
                    if ((item as? LanguageData)?.displayCode == initialLanguage) {
                        languageList?.scrollToPosition(index)
                    }
                }
            }

            getTitle().observe(viewLifecycleOwner) {
                // The title stream also carries failure: the literal "failed" shows a generic
                // error toast and closes the sheet with isSelectAction false instead of becoming
                // the title.
                if (it == "failed") {
                    showFragmentToast(
                        ResourceHelper.getString(R.string.something_went_wrong_generic)
                    )
                    trackAndDismiss(false)
                } else
                    titleView?.text = it
            }

            isLoading().observe(viewLifecycleOwner) {
                // INVISIBLE rather than GONE keeps the title, button and list taking space while
                // the loader shows, so the sheet doesn't collapse.
                if (it) {
                    titleView?.visibility = View.INVISIBLE
                    selectButton?.visibility = View.INVISIBLE
                    loader?.visibility = View.VISIBLE
                    languageList?.visibility = View.INVISIBLE
                } else {
                    loader?.visibility = View.GONE
                    titleView?.visibility = View.VISIBLE
                    selectButton?.visibility = View.VISIBLE
                    languageList?.visibility = View.VISIBLE
                }
            }
        }

        // The load is triggered only after all three observers are attached, so its first
        // emissions reach the views.
        viewModel?.loadBottomSheetContent()
        KeyboardPaddingHelper.hideKeyboardForActivity(activity)
    }

    fun trackAndDismiss(isSelectAction: Boolean) {
        // Nothing is tracked or dismissed once the activity is null, finishing or destroyed.
        if (activity == null || activity?.isFinishing != false || activity?.isDestroyed != false) {
            return
        }
        val systemLanguage = LanguageUtils.getSystemLanguage()
        val inputLanguage = LanguageUtils.getInputMethodLanguage(requireContext())
        // Safe calls make this the text "null" when the activity or its configuration is missing.
        val layoutDirection = activity?.resources?.configuration?.layoutDirection.toString()
        val localeLanguage = Locale.getDefault().toLanguageTag()
        val activityName = activity.toString()
        TrackingHelper.trackLanguageChange(
            systemLanguage,
            inputLanguage,
            layoutDirection,
            localeLanguage,
            activityName,
            isSelectAction.toString(),
            isAutomatic.toString(),
            initialLanguage
        )
        // Allowing state loss lets the dismiss go through even after the host has saved its state.
        dismissAllowingStateLoss()
    }

    /**
     * The sheet is added in its own transaction that allows state loss, so showing it after the
     * host's state is saved doesn't throw.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        manager.beginTransaction().apply {
            add(this@LanguageBottomSheet, tag)
            commitAllowingStateLoss()
        }
    }

    override fun onLanguageSelected(data: LanguageData?) {
        // Example: with selectedLanguage "en", picking "hi" flags hi as selected and sets the
        // button and title texts. The en row is then cleared and redrawn, rows still flagged
        // selected are redrawn, and selectedLanguage becomes "hi". Picking "hi" again does
        // nothing.
        if (selectedLanguage != data?.displayCode) {
            data?.isSelected = true
            selectButton?.text = data?.selectButtonTitle
            titleView?.text = data?.bottomSheetTitle
            // The old code is copied before the loop so the row to clear is found even though
            // selectedLanguage is only updated afterwards.
            val tempSelectedLanguage = selectedLanguage
            // Deselect the previously chosen language and refresh the selected rows
            adapter?.items?.let {
                it.forEachIndexed { index, iItemData ->
                    if (iItemData is LanguageData) {
                        if (iItemData.displayCode == tempSelectedLanguage) {
                            iItemData.isSelected = false
                            adapter?.notifyItemChanged(index)
                        } else if (iItemData.isSelected == true) {
                            adapter?.notifyItemChanged(index)
                        }
                    }
                }
            }
            // A pick with no code leaves selectedLanguage as it was.
            data?.displayCode?.let {
                selectedLanguage = it
            }
        }
    }

    /**
     * Looked up in onAttach from the parent fragment or the host context.
     */
    interface SheetCallback {
        fun onSheetDismissed()
    }

    /**
     * A Hilt entry point read through EntryPointAccessors from the application context.
     */
    interface LanguageBottomSheetDependencies {
        fun getVernacStringsRepo(): VernacStringsRepo
        fun getAppSettings(): ZomatoFeatures
    }
}
