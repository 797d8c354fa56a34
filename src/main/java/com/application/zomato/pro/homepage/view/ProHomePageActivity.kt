/*
 * Runs the Pro home page. On creation it reads a serialized init model from the intent, shows a
 * loading overlay and fetches page data on an IO coroutine. Back on the main thread, the
 * response's view type decides between a membership fragment and a plan-page fragment, and the
 * back button and status bar are styled to match. Failures go to a coroutine exception handler,
 * which logs them and offers a retry overlay that runs the load again. Fragments call back through
 * host interfaces to request login, dismiss the plan page, read the cached data or switch to the
 * membership view, and onDestroy cancels the activity's coroutine scope.
 */
package com.application.zomato.pro.homepage.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.application.zomato.R
import com.application.zomato.app.AppNavigator
import com.application.zomato.genericHeaderFragmentComponents.MultiTargetClickListener
import com.application.zomato.pro.common.ProApi
import com.application.zomato.pro.common.utils.createLoadingOverlayData
import com.application.zomato.pro.common.utils.createNitroOverlayData
import com.application.zomato.pro.common.utils.createRetryOverlayData
import com.application.zomato.pro.homepage.domain.ProHomeRepository
import com.application.zomato.pro.membership.view.ProMembershipFragment
import com.application.zomato.pro.planPage.v1.data.ProHomePageData
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.utils.CoroutineUtils
import com.library.zomato.ordering.utils.StringResultListener
import com.zomato.android.zcommons.baseClasses.ComponentProvider
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.android.baseClasses.BaseActivity
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.utils.StatusBarUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The activity is its own CoroutineScope, and every launch defaults to Dispatchers.IO. It acts as
 * the host for both fragments and exposes itself only as a StringResultListener through
 * ComponentProvider.
 */
class ProHomePageActivity : BaseActivity(), StringResultListener, ComponentProvider, CoroutineScope,
    ProPlanPageV2Fragment.PlanPageHost, ProMembershipFragment.HomePageDataProvider {

    private var backButton: ZIconFontTextView? = null
    private var topGradient: View? = null

    private var overlay: NitroOverlay<NitroOverlayData>? = null

    /**
     * Set by requestLogin and run at most once by dismissPlanPage, which then clears it. It is
     * also cleared on a non-OK activity result, in setInitModel and in onDestroy.
     */
    private var contextCallback: ((Context) -> Unit)? = null

    /**
     * Stays null until a fetch finishes. It is written on the IO coroutine and read on the main
     * thread and through getHomePageData.
     */
    private var homePageData: ProHomePageData? = null

    // coroutines stuff
    override val coroutineContext: CoroutineContext = CoroutineUtils.createCoroutineJob() + Dispatchers.IO

    // api stuff
    private val apiService = RetrofitHelper.createRetrofitService(ProApi::class.java, "Zomato")
    private val repository: ProHomeRepository = ProHomeRepository(apiService)

    companion object {
        // initModel may be null, but onCreate then finishes the activity at once, so callers must
        // pass a model for anything to show.
        fun createIntent(context: Context, initModel: ProHomePageInitModel?) =
            Intent(context, ProHomePageActivity::class.java).apply {
                val bundle = Bundle()
                bundle.putSerializable("init_model", initModel)
                putExtras(bundle)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pro_plan_page)

        // fetch the data from intent
        val initModel = intent.getSerializableExtra("init_model") as? ProHomePageInitModel

        // Without an init model there is nothing to request, so the activity closes before any
        // view lookup or network call.
        if (initModel == null) {
            finish()
            return
        }

        backButton = findViewById(R.id.backButton)
        topGradient = findViewById(R.id.topGradient)
        overlay = findViewById(R.id.overlay)

        backButton?.setOnClickListener(
            MultiTargetClickListener(
                this,
                16
            )
        )

        // The gradient stays hidden unless a membership fragment is added, in the member branch or
        // in setInitModel.
        topGradient?.visibility = View.GONE

        overlay?.setItem(createLoadingOverlayData())

        loadHomePageData(initModel)
    }

    /**
     * Public so the retry overlays and the error handler can call it again. Each call shows the
     * loading overlay and launches a fresh coroutine with a new handler bound to the same init
     * model.
     */
    fun loadHomePageData(initModel: ProHomePageInitModel) {
        val coroutineErrorHandler = CoroutineErrorHandler(this@ProHomePageActivity, initModel)
        overlay?.setItem(createLoadingOverlayData())
        launch(coroutineErrorHandler) {
            val deeplinkParams = HashMap<String, String>()

            // Order matters because later puts overwrite earlier ones. Deeplink params go in
            // first, then locale params, then lat, lon and city_id. A deeplink value of "city_id"
            // is therefore always replaced by the LocationController value.
            initModel.deeplinkParams?.let { deeplinkParams.putAll(it) }
            deeplinkParams.putAll(NetworkUtils.getLocaleParams())

            // When getLocation() returns null, the safe call yields null and toString() sends the
            // text "null" as the value.
            deeplinkParams["lat"] = LocationController.getLocation()?.entityLatitude.toString()
            deeplinkParams["lon"] = LocationController.getLocation()?.entityLongitude.toString()
            deeplinkParams["city_id"] = LocationController.getCityId().toString()

            // make the API call to get the pro home page data
            homePageData = apiService.fetchHomePage(deeplinkParams)
            // Views and fragment transactions must be touched on the main thread, so the result is
            // handled after switching to Main.
            withContext(Dispatchers.Main) {
                val pageData = homePageData

                // check if the page to be shown is plan page or membership page
                // and style the back button and status bar accordingly
                backButton?.visibility = View.VISIBLE

                // The plan view gets a black back button on a light status bar, and this needs the
                // name comparison to hold as well. In every other case, including "member", a null
                // response or an unknown type, the button is white on a black status bar.
                if (pageData?.viewType == "plan" && "ProPlanPageV2Fragment" == ProPlanPageV2Fragment::class.java.simpleName
                ) {
                    backButton?.setTextColor(resources.getColor(R.color.sushi_black))
                    StatusBarUtils.setLightStatusBar(this@ProHomePageActivity)
                } else {
                    backButton?.setTextColor(resources.getColor(R.color.sushi_white))
                    StatusBarUtils.clearLightStatusBar(this@ProHomePageActivity)
                    StatusBarUtils.setStatusBarColorCompat(
                        this@ProHomePageActivity,
                        R.color.sushi_black
                    )
                }

                // A null pageData or an unrecognised viewType falls to the else branch. That
                // branch leaves no fragment in place and shows a retry overlay that reloads with
                // the same init model.
                when (pageData?.viewType) {
                    "member" -> {
                        topGradient?.visibility = View.VISIBLE
                        supportFragmentManager.beginTransaction().apply {
                            add(
                                R.id.fragment_container,
                                ProMembershipFragment().apply {
                                    arguments = Bundle().apply {
                                        // The fragment reads the model under the key "initModel",
                                        // which is not the intent key "init_model".
                                        putSerializable("initModel", initModel)
                                    }
                                },
                                "GoldPlanPageV15Fragment"
                            )
                        }.commit()
                    }
                    "plan" -> {
                        // changing the layout params of the back button if plan page is to be shown
                        backButton?.let {
                            // Set margin for backButton based on the dimension values
                            val layoutParams = FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            // setMargins takes left, top, right and bottom in that order, so only
                            // the top margin uses size24.
                            layoutParams.setMargins(
                                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                                ResourceHelper.getDimensionPixelOffset(R.dimen.size24),
                                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                            )
                            // This replaces the button's earlier layout params entirely, so any
                            // gravity they set in the layout is lost.
                            it.layoutParams = layoutParams
                        }

                        supportFragmentManager.beginTransaction().apply {
                            // Tagged with the class's simple name so onActivityResult can find
                            // this fragment later.
                            add(
                                R.id.fragment_container,
                                ProPlanPageV2Fragment.newInstance(initModel),
                                ProPlanPageV2Fragment::class.java.simpleName
                            )
                        }.commit()
                    }
                    else -> overlay?.setItem(
                        createNitroOverlayData(isRetry = true) {
                            loadHomePageData(initModel)
                        }
                    )
                }
                // Only after a fragment was added is the loading overlay swapped for the default
                // overlay data. In the else branch the retry overlay set above stays visible.
                if (pageData?.viewType == "member" || pageData?.viewType == "plan") {
                    overlay?.setItem(createNitroOverlayData())
                }
            }
        }
    }

    /**
     * Catches any exception thrown inside the load coroutine, including a failed fetchHomePage. It
     * launches its UI work through the activity's own scope, so once onDestroy has cancelled that
     * scope the retry overlay is not shown.
     */
    class CoroutineErrorHandler(private val activity: ProHomePageActivity, private val initModel: ProHomePageInitModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            CrashReporter.logException(exception)
            activity.launch(Dispatchers.Main) {
                activity.overlay?.setItem(
                    createRetryOverlayData {
                        activity.loadHomePageData(initModel)
                    }
                )
            }
        }
    }

    /**
     * Closes the activity whatever the result string is.
     */
    override fun onResult(result: String) {
        finish()
    }

    /**
     * isAssignableFrom is true when clazz is StringResultListener or one of its supertypes, and
     * the activity is returned only then. Every other class gets null.
     */
    override fun <T : Any?> get(clazz: Class<T>): T? = when {
        clazz.isAssignableFrom(StringResultListener::class.java) -> this as? T
        else -> null
    }

    /**
     * Any earlier pending callback is overwritten. Only the most recent request's callback can
     * run.
     */
    override fun requestLogin(callback: ((Context) -> Unit)?, showLogin: Boolean?) {
        contextCallback = callback

        AppNavigator.openLogin(
            true, this, "GoldPlanPage", null
        )
    }

    override fun dismissPlanPage() {
        // The callback runs only while the activity is alive. If it is finishing or destroyed, the
        // callback is neither run nor cleared here.
        val context = if (isFinishing || isDestroyed) null else this
        context?.let {
            contextCallback?.invoke(it)
            contextCallback = null
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On a successful result, reload the plan page
        if (requestCode == 19993) {
            if (resultCode == Activity.RESULT_OK) {
                val planPageFragment = if ("ProPlanPageV2Fragment" == ProPlanPageV2Fragment::class.java.simpleName) {
                    supportFragmentManager.findFragmentByTag(ProPlanPageV2Fragment::class.java.simpleName) as? ProPlanPageV2Fragment
                } else {
                    null
                }
                // If no plan fragment is attached, or the name check fails, nothing reloads.
                planPageFragment?.viewModel?.onErrorRetry()
            } else {
                contextCallback = null
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the callback stops it from outliving the activity it captured.
        contextCallback = null
        // The page's coroutines stop with it.
        cancel()
    }

    /**
     * Returns null until a fetch succeeds.
     */
    override fun getHomePageData() = homePageData

    override fun setInitModel(initModel: ProHomePageInitModel) {
        // The guard stops a fragment from being committed onto an activity that is closing.
        if (!isFinishing && !isDestroyed) {
            contextCallback = null
            topGradient?.visibility = View.VISIBLE
            // This adds the membership fragment on top of whatever the container already holds,
            // using the same tag as the member branch.
            supportFragmentManager.beginTransaction().apply {
                add(
                    R.id.fragment_container,
                    ProMembershipFragment().apply {
                        arguments = Bundle().apply {
                            putSerializable("initModel", initModel)
                        }
                    },
                    "GoldPlanPageV15Fragment"
                )
            }.commit()
        }
    }
}
