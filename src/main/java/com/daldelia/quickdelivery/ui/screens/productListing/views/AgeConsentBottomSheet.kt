/*
 * Reads an AgeConsentDialogActionData from the fragment arguments, where newInstance puts it, and
 * holds it in lazily built LiveData. Each answer button first logs an analytics action event, then
 * passes the trigger actions stored under that answer's key to ActionManager. The terms link sends
 * a deeplink action through the same ActionManager. The view model is built lazily through a
 * provider factory and handed to the base class, and the remaining overrides give the sheet a
 * fixed screen identity with automatic visit tracking.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.camera.core.n0
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.AgeConsentDialogActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData
import com.calvizo.calvizoCommonsKit.base.ui.bottomsheet.ViewBindingBottomSheetFragment
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.events.core.ActionEvent
import com.daldelia.blinkitanalytics.screen.ScreenEventName
import com.daldelia.blinkitanalytics.screen.ScreenType
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.daldelia.quickdelivery.base.ViewModelProviderFactory
import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.databinding.QdAgeConsentBottomSheetBinding
import com.daldelia.quickdelivery.ui.screens.productListing.viewmodels.AgeConsentViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Asks the user to confirm their age. The two buttons run the "positive" / "negative" trigger
 * actions of the [AgeConsentDialogActionData] the sheet was opened with; the terms link opens the
 * terms page.
 */
class AgeConsentBottomSheet : ViewBindingBottomSheetFragment<QdAgeConsentBottomSheetBinding>() {

    /** The action data this sheet was opened with (null when the argument is missing). */
    val initialActionData: LiveData<AgeConsentDialogActionData?> by lazy {
        // The arguments are read once, on first access. The as? cast yields null instead of
        // throwing when the stored value has another type.
        MutableLiveData(arguments?.getSerializable(KEY_ACTION_DATA) as? AgeConsentDialogActionData)
    }

    /**
     * The ViewModelProvider lookup runs on first use rather than at construction, and it returns
     * the same instance for this fragment's scope across later lookups.
     */
    private val viewModel by lazy {
        @Suppress("UNCHECKED_CAST")
        ViewModelProvider(
            this,
            ViewModelProviderFactory(AgeConsentViewModel::class.java, n0(0) as androidx.core.util.Supplier<AgeConsentViewModel>)
        ).get(AgeConsentViewModel::class.java)
    }

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun getBindingInflater(): (layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) -> QdAgeConsentBottomSheetBinding {
        return QdAgeConsentBottomSheetBinding::inflate
    }

    override fun initViews() {
        binding.ageConsentPositiveButton.setOnClickListener { onConsentClicked(KEY_POSITIVE) }
        binding.ageConsentNegativeButton.setOnClickListener { onConsentClicked(KEY_NEGATIVE) }
        binding.ageConsentTerms.setOnClickListener {
            // The context is null while the fragment is detached, and then the tap is ignored.
            context?.let { context ->
                ActionManager.performAction(
                    context,
                    ActionItemData(actionData = CalvizoDeeplinkActionData(TERMS_DEEPLINK))
                )
            }
        }
    }

    /** Tracks the answer and runs the trigger actions stored under the same key. */
    private fun onConsentClicked(key: String) {
        // Detachment guard: a tap without a context is neither tracked nor acted on.
        val context = context ?: return
        trackAgeConsentClick(key)
        // Tracking runs before the actions. The lookup gives null when the argument is missing,
        // has no trigger actions, or has no entry for the key.
        ActionManager.performActions(context, initialActionData.value?.triggerActions?.get(key))
    }

    override fun getVisitTrackMode(): ScreenVisitTrackMode {
        return ScreenVisitTrackMode.AUTO
    }

    override fun getPageName(): String {
        return ScreenEventName.AgeConsentBottomSheet.event
    }

    override fun getScreenType(): ScreenType {
        return ScreenType.AgeConsentBottomSheet
    }

    override fun getAttributes(): HashMap<String, Any>? {
        return null
    }

    companion object {
        private const val KEY_ACTION_DATA = "age_consent_action_data"
        private const val KEY_POSITIVE = "positive"
        private const val KEY_NEGATIVE = "negative"
        private const val TERMS_DEEPLINK = "daldelia://web-browser?url=https%3A%2F%2Fstore.example%2Fterms%3Fmobile%3D1"

        /**
         * A sheet built with the bare constructor has no arguments, so its action data is null.
         */
        fun newInstance(data: AgeConsentDialogActionData): AgeConsentBottomSheet {
            return AgeConsentBottomSheet().apply {
                arguments = Bundle().apply { putSerializable(KEY_ACTION_DATA, data) }
            }
        }

        /** [action] is the button tapped: "positive" or "negative". */
        fun trackAgeConsentClick(action: String) {
            // Each tap sends one "Age Consent Click" event whose "action" attribute is the key,
            // for example "negative".
            AnalyticsManager.track(
                ActionEvent("Age Consent Click", hashMapOf("action" to action))
            )
        }
    }
}
