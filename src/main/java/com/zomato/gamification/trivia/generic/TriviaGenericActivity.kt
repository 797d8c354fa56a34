/*
 * Hosts a generic trivia screen: onCreate sets up the window and the shared trivia toolbar, then
 * hands over to the subclass through initContent. As the TriviaNavigationListener for its
 * fragments, it shows, hides and fills the toolbar from the data it receives, and raises or
 * flattens it as the content scrolls.
 */
package com.zomato.gamification.trivia.generic

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.application.zomato.R
import com.zomato.gamification.trivia.models.TriviaNavigationListener
import com.zomato.gamification.trivia.models.TriviaToolbarData
import com.zomato.gamification.trivia.views.TriviaBaseActivity
import com.zomato.gamification.trivia.views.TriviaToolbar
import com.zomato.ui.android.utils.ViewUtils

abstract class TriviaGenericActivity : TriviaBaseActivity(),
    TriviaNavigationListener {
    private var toolbar: TriviaToolbar? = null
    /**
     * Lazy, so the dimension is read from resources on first use rather than while the activity is
     * being constructed.
     */
    private val zeroElevation by lazy {
        resources
            .getDimensionPixelSize(R.dimen.dimen_0)
            .toFloat()
    }
    private val elevation by lazy {
        resources
            .getDimensionPixelSize(R.dimen.elevation_medium)
            .toFloat()
    }

    /*
       Animates the toolbar between the flat and the raised elevation
    */
    final override fun setToolbarElevated(elevated: Boolean) {
        val targetElevation = if (!elevated) zeroElevation else elevation
        // Animates only when translationZ differs from the target, so repeated scroll callbacks in
        // an unchanged state don't restart it; leaving the top targets elevation_medium, returning
        // to it targets dimen_0.
        if (toolbar?.translationZ != targetElevation) {
            toolbar
                ?.animate()
                ?.translationZ(targetElevation)
                ?.setDuration(EXPAND_COLLAPSE_ANIMATION_DURATION)
                ?.start()
        }
    }

    override fun showToolbar(data: TriviaToolbarData?) {
        if (data != null) {
            toolbar?.visibility = View.VISIBLE
            toolbar?.setData(data)
        } else {
            toolbar?.visibility = View.GONE
        }
    }

    /*
        Inflate the layout, set StatusBar,
        Init Toolbar and Init Content
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trivia_generic)
        ViewUtils.setStatusBarColorSafe(this, R.color.sushi_red_600)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        toolbar = findViewById(R.id.toolbar_trivia)
        toolbar?.setInteraction(ToolbarInteractionListener(this))
        // Runs last, so subclasses can rely on the toolbar and its listener already being in
        // place.
        initContent()
    }

    /*
        Called at the end of onCreate,
        subclasses set up their content here
     */
    abstract fun initContent()

    companion object {
        const val EXPAND_COLLAPSE_ANIMATION_DURATION: Long = 150
    }
}
