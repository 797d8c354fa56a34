/*
 * Hosts the trivia lobby screen. It places a lobby fragment built from the intent's config and
 * deeplink params, and lays a full-width Lottie view over the page content. Animation works in two
 * steps: hideAnimation starts loading a composition from a URL and keeps it when it arrives, then
 * showAnimation shows the view and plays that composition once. A back press runs the click action
 * of the toolbar's first left icon when there is one. onDestroy drops the pending request and the
 * cached composition.
 */
package com.zomato.gamification.trivia.lobby

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask
import com.application.zomato.R
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.zomato.android.zcommons.baseClasses.BackPressHandler
import com.zomato.commons.helpers.getOrNull
import com.zomato.commons.logging.CrashReporter
import com.zomato.gamification.GamificationUtils
import com.zomato.gamification.TriviaRouter
import com.zomato.gamification.trivia.TriviaGenericPageType
import com.zomato.gamification.trivia.generic.TriviaGenericActivity
import com.zomato.gamification.trivia.models.TriviaGenericPageConfig
import com.zomato.gamification.trivia.models.TriviaToolbarData
import com.zomato.ui.android.utils.StatusBarUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData

class TriviaLobbyActivity :
    TriviaGenericActivity(),
    TriviaLobbyAnimationView,
    BackPressHandler {

    companion object {
        /**
         * Generated once when the class loads, so onCreate and showAnimation both use the same id
         * for the Lottie view.
         */
        @JvmField
        val lottieViewId = View.generateViewId()
    }

    /**
     * Set after the first play that does not throw; while it is true, showAnimation only toggles
     * visibility. Nothing in this class resets it.
     */
    var lottiePlayed: Boolean = false
    private var lottieView: ZLottieAnimationView? = null
    private var clickAction: ActionItemData? = null

    /**
     * The pending URL load, kept so its listener can be removed when it finishes or in onDestroy.
     */
    private var compositionRequest: LottieTask<LottieComposition>? = null

    /**
     * On a result the listener detaches itself and caches the composition for showAnimation.
     * Failures are not listened for here, so a failed load leaves composition null.
     */
    private val compositionListener = object : LottieListener<LottieComposition> {
        override fun onResult(result: LottieComposition) {
            compositionRequest?.removeListener(this)
            composition = result
        }
    }

    /**
     * When this is null, showAnimation skips setComposition but still calls playAnimation.
     */
    private var composition: LottieComposition? = null

    /**
     * Returns true, consuming the press, only when a toolbar click action exists, after
     * dispatching it. Otherwise it returns false and the press is not handled here.
     */
    override fun handleBackPress(): Boolean {
        clickAction
            ?.let {
                GamificationUtils.dispatchActionItemClick(this, it, null)
                // This is a non-local return from handleBackPress itself, not just from the let
                // block.
                return true
            }
        return false
    }

    /**
     * The qualified super call picks the TriviaGenericActivity implementation. The first left
     * icon's click action is then stored for back presses.
     */
    override fun showToolbar(data: TriviaToolbarData?) {
        super<TriviaGenericActivity>.showToolbar(data)
        // Null data or a null icon list sets clickAction to null, which clears any earlier action.
        clickAction = data?.leftIconArray?.let { getOrNull(0, it) }?.clickActionData
        StatusBarUtils.clearLightStatusBar(this)
    }

    /**
     * Does nothing once the activity is finishing or destroyed. Null data hides the Lottie view.
     * Otherwise the view is shown and, on the first call only, given the cached composition and
     * played.
     */
    override fun showAnimation(data: AnimationData?) {
        if (!isFinishing && !isDestroyed) {
            if (data != null) {
                lottieView?.visibility = View.VISIBLE
                // The lookup by id finds the view added in onCreate, the same one held in
                // lottieView.
                findViewById<ZLottieAnimationView>(lottieViewId)?.let { view ->
                    try {
                        if (!lottiePlayed) {
                            composition?.let(view::setComposition)
                            view.playAnimation()
                            // The flag is set only after playAnimation returns, so an exception
                            // leaves it false and a later call tries again.
                            lottiePlayed = true
                        }
                    } catch (e: Exception) {
                        val lottieUrl = data.url
                        CustomEventMetric
                            .trackingEvent()
                            .apply {
                                // This event uses the source countdown_timer_lottie, which sets
                                // play failures apart from load failures logged as
                                // prepare_lottie_composition. Play failures also go to
                                // CrashReporter.
                                eventName = "trivia_lottie_play_failed"
                                source = "countdown_timer_lottie"
                                url = lottieUrl
                            }
                            .build()
                            .let { event ->
                                JumboLogger
                                    .logEvent(
                                        event
                                    )
                            }
                        CrashReporter
                            .logException(e)
                    }
                }
            } else {
                lottieView?.visibility = View.GONE
            }
        }
    }

    /**
     * Starts an asynchronous load of the composition at data.url and leaves visibility alone. It
     * must run before showAnimation for the downloaded composition to be used.
     */
    override fun hideAnimation(data: AnimationData) {
        try {
            compositionRequest = applicationContext
                .let {
                    LottieCompositionFactory
                        .fromUrl(it, data.url)
                        ?.also { request ->
                            request.addListener(compositionListener)
                        }
                }
        } catch (e: Exception) {
            // Only an exception thrown while starting the load lands here. A download that fails
            // later never reaches this block.
            val lottieUrl = data.url
            CustomEventMetric
                .trackingEvent()
                .apply {
                    eventName = "trivia_lottie_play_failed"
                    source = "prepare_lottie_composition"
                    url = lottieUrl
                }
                .build()
                .let { event ->
                    JumboLogger
                        .logEvent(event)
                }
        }
    }

    /**
     * Replaces fragmentHolder's content with the lobby fragment under the tag TriviaLobbyPage.
     */
    override fun initContent() {
        // let runs even when the extra is missing, and the fragment then gets null deeplink
        // params.
        intent.getStringExtra("deeplink_params").let { payload ->
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.fragmentHolder,
                    TriviaLobbyFragment
                        .newInstance(
                            config = intent
                                .let {
                                    // API 33 adds the typed lookup, and older versions use a cast.
                                    // A missing or mistyped config falls back to one built from
                                    // the trivia urls of TriviaRouter.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                        it.getSerializableExtra(
                                            "init_config",
                                            TriviaGenericPageConfig::class.java
                                        )
                                    } else {
                                        @Suppress("DEPRECATION") it.getSerializableExtra("init_config") as? TriviaGenericPageConfig
                                    }
                                }
                                ?: TriviaGenericPageConfig(
                                    TriviaGenericPageType.LOBBY,
                                    TriviaRouter.triviaLobbyUrl,
                                    TriviaRouter.triviaMetadataUrl,
                                    TriviaRouter.triviaMetadataGetUrl,
                                    TriviaRouter.triviaSubmitUrl,
                                    TriviaRouter.triviaServerStatusUrl,
                                    TriviaRouter.triviaGetResultUrl
                                ),
                            deeplinkParams = payload
                        ),
                    "TriviaLobbyPage"
                )
                .commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // fl_parent_container is looked up right after super.onCreate. The hard cast throws if
        // that view is missing or is not a FrameLayout.
        findViewById<View>(R.id.fl_parent_container)
            .let { it as FrameLayout }
            .let {
                // The Lottie view is built in code: full width, wrapped height, center-cropped,
                // with a sushi_red_600 background.
                lottieView = ZLottieAnimationView(it.context).apply {
                    id = lottieViewId
                }
                lottieView?.adjustViewBounds = true
                lottieView?.layoutParams =
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                lottieView?.scaleType = ImageView.ScaleType.CENTER_CROP
                lottieView
                    ?.setBackgroundColor(
                        ContextCompat
                            .getColor(
                                it.context,
                                R.color.sushi_red_600
                            )
                    )
                // Adding it at childCount makes it the last child, so the FrameLayout draws it
                // above the other children.
                lottieView?.let { view ->
                    it.addView(view, it.childCount)
                }
                lottieView?.addAnimatorListener(ActivityAnimatorListener(this))
            }
    }

    /**
     * Detaching the listener stops a load that finishes after destroy from storing a composition.
     * The references to the request and composition are also cleared.
     */
    override fun onDestroy() {
        super.onDestroy()
        compositionRequest?.removeListener(compositionListener)
        compositionRequest = null
        composition = null
    }
}
