/*
 * Screen where the user picks an app language from a fetched list. On create it asks the view
 * model's fetcher service for language options for the device locale, and the view model's
 * LiveData drives the shimmer, list items, toolbar title and select button. Tapping a row goes
 * through languageListener, which moves the selection mark and updates the toolbar and button
 * text. The select button passes 0 to LanguageOptionClickListener and the toolbar icon passes 1. A
 * handled configuration change is tracked, and then the app restarts from Splash.
 */
package com.application.zomato.language.sideProfile

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.activities.Splash
import com.application.zomato.app.ZomatoFeatures
import com.application.zomato.infinity.misc.viewrenderers.SpaceRenderer
import com.application.zomato.language.LanguageSelectionListener
import com.application.zomato.language.LanguageViewRenderer
import com.application.zomato.language.vernacstrings.VernacStringsRepo
import com.application.zomato.tracking.TrackingHelper
import com.application.zomato.utils.LanguageUtils
import com.library.zomato.ordering.data.LanguageData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.android.helpers.LinearLayoutManager
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import java.util.Locale

class ChooseLanguageActivity : ChooseLanguageActivityBase() {

    lateinit var appSession: ZomatoFeatures
    lateinit var vernacRepo: VernacStringsRepo
    lateinit var langRv: ZTouchInterceptRecyclerView
    lateinit var langSelectBtn: ZButton
    /**
     * Code of the row currently marked as selected; it starts as the device language and is
     * compared with each row's displayCode.
     */
    var selectedLanguageCode: String? = Locale.getDefault().language
    /**
     * Device language captured at creation and never changed; it is used to scroll to the matching
     * row and is sent in the tracking event.
     */
    val currentLanguageCode = Locale.getDefault().language
    lateinit var langShimmer: ShimmerView
    
    companion object {
        
        fun createIntent(context: Context): Intent {
            return Intent(context, ChooseLanguageActivity::class.java)
        }

        /**
         * Only View.VISIBLE shows the shimmer. Any other value, including null, shows the
         * list and button.
         */
        fun setLoadingState(activity: ChooseLanguageActivity, state: Int?) {
            if(state == View.VISIBLE) {
                activity.langShimmer.visibility = View.VISIBLE
                activity.langRv.visibility = View.GONE
                activity.langSelectBtn.visibility = View.GONE
            } else {
                activity.langShimmer.visibility = View.GONE
                activity.langRv.visibility = View.VISIBLE
                activity.langSelectBtn.visibility = View.VISIBLE
            }
        }
    }
    
    /**
     * Lazy, so it is not built during construction, while languageListener, declared below, is
     * still null; it is first used in onCreate.
     */
    private val adapter: UniversalAdapter by lazy {
        UniversalAdapter(
            listOf(
                LanguageViewRenderer(languageListener),
                SpaceRenderer()
            )
        )
    }
    val languageListener = object : LanguageSelectionListener {
        override fun onLanguageSelected(languageData: LanguageData?) {
            // Tapping the language that is already selected does nothing.
            if (selectedLanguageCode != languageData?.displayCode) {
                languageData?.isSelected = true
                showTitleToolbarWithIcon(
                    languageData?.bottomSheetTitle,
                    true,
                    0,
                    LanguageOptionClickListener(this@ChooseLanguageActivity, 1)
                )

                langSelectBtn.text = languageData?.selectButtonTitle

                // Runs before selectedLanguageCode is updated, so the row matching the old code is
                // unflagged and redrawn, and the newly tapped row, already flagged, is redrawn
                // through the second branch. Example: moving from en to hi unsets en and refreshes
                // both rows.
                adapter.items?.forEachIndexed { index, data ->
                    if (data is LanguageData && data.displayCode == selectedLanguageCode) {
                        data.isSelected = false
                        adapter.notifyItemChanged(index)
                    } else if (data is LanguageData && data.isSelected == true) {
                        adapter.notifyItemChanged(index)
                    }
                }

                selectedLanguageCode = languageData?.displayCode
            }
        }

    }

    /**
     * Obtained from a ViewModelProvider scoped to this activity and built by
     * SideProfileViewModelFactory on first access.
     */
    private val viewModel by lazy {

        ViewModelProvider(
            this,
            SideProfileViewModel.SideProfileViewModelFactory()
        ).get(SideProfileViewModel::class.java)
    }


    /**
     * Called only for configuration changes that the activity declares it handles. It records
     * system, keyboard and layout-direction language data, then restarts the app instead of
     * refreshing in place.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        TrackingHelper.trackLanguageChange(
            LanguageUtils.getSystemLanguage(),
            LanguageUtils.getInputMethodLanguage(this),
            resources.configuration.layoutDirection.toString(),
            Locale.getDefault().toLanguageTag(),
            this.toString(),
            "false",
            "false",
            currentLanguageCode
        )
        // Splash is started before finishAffinity, which finishes this activity and those below it
        // in the task.
        startActivity(Intent(this, Splash::class.java))
        try {
            // Any exception is reported rather than allowed to crash the callback.
            this.finishAffinity()
        } catch (e: Exception) {
            CrashReporter.logException(e)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_language)

        langRv = findViewById(R.id.langRv)
        langShimmer = findViewById(R.id.langShimmer)
        langSelectBtn = findViewById(R.id.langSelectBtn)
        langRv = findViewById(R.id.langRv)
        // Shows the toolbar with an empty title and no click listener until the view model's title
        // arrives.
        showTitleToolbarWithIcon(
            "",
            true,
            0,
            null
        )
        // The request is queued before the observers below are registered; LiveData still delivers
        // the latest value once they attach.
        viewModel?.let { sideProfileViewModel ->
            val language = Locale.getDefault().language
            val repository = sideProfileViewModel.fetcher
            val responseListener = LanguageResponseCallback(sideProfileViewModel)
            // Fetch the language options and hand the result back to the view model
            repository.service.getLanguages(language)?.enqueue(ChooseLanguageCallback(responseListener))
        }
        with(langRv) {
            // Inside with, this refers to langRv, so the layout manager receives the recycler view
            // itself as its argument.
            val linearLayoutManager = LinearLayoutManager(this)
            layoutManager = linearLayoutManager
            adapter = this@ChooseLanguageActivity.adapter

        }
        langSelectBtn.setOnClickListener(LanguageOptionClickListener(this, 0))
        // True shows only the shimmer; false shows the list and button through setLoadingState.
        viewModel?.loading?.observe(this,
            Observer { isLoading -> if (isLoading) setLoadingState(this@ChooseLanguageActivity, View.VISIBLE) else setLoadingState(this@ChooseLanguageActivity, View.GONE) })
        viewModel?.items?.observe(this, Observer {
            adapter.replaceItems(it)
            // Scrolls to the row whose displayCode equals the device language; if several rows
            // match, the last one wins because each scroll replaces the previous one.
            it.forEachIndexed { index, data ->
                if (data is LanguageData && data.displayCode == currentLanguageCode) {
                    langRv.scrollToPosition(index)
                }
            }
        })
        viewModel?.title?.observe(this,
            Observer { title -> showTitleToolbarWithIcon(title, true, 0, null) })
        viewModel?.selectButtonData?.observe(this,
            Observer { buttonData -> langSelectBtn.setButtonData(buttonData) })
        // True closes the screen and shows a generic error toast; false does nothing.
        viewModel?.showError?.observe(this, Observer {
            if (it) {
                finish()
                Toast.makeText(this, ResourceHelper.getString(R.string.something_went_wrong),
                    Toast.LENGTH_LONG).show()
            }
        })
    }
}
