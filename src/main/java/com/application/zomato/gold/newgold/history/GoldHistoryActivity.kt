/*
 * Hosts the gold history screen: it inflates the layout, binds toolbar views and an overlay, and
 * builds a GoldHistoryViewModel whose repository gets the launch params. The params travel as a
 * serializable HashMap under the "params" extra, which createIntent writes and onCreate reads
 * back. The activity implements GoldHistoryFragment.CoreFeaturesInteractionListener, which the
 * fragment requires of its host when attached. An event listener is subscribed to EventBus for
 * CrystalEventKey in onCreate and unsubscribed in onDestroy, so the two calls stay paired over the
 * activity's lifetime.
 */
package com.application.zomato.gold.newgold.history

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.application.zomato.R
import com.application.zomato.activities.ActivityCallback
import com.application.zomato.activities.ViewClickDispatcher
import com.application.zomato.brandreferral.view.ObserverDispatcher
import com.application.zomato.brandreferral.view.OverlayClickListener
import com.zomato.crystal.data.CrystalEventKey
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.events.EventBus
import com.zomato.sushilib.organisms.navigation.SushiTabLayout
import com.zomato.ui.android.baseClasses.BaseActivity
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView

class GoldHistoryActivity : BaseActivity(), GoldHistoryFragment.CoreFeaturesInteractionListener {
    /**
     * View references are nullable and stay null until onCreate binds them, so each use goes
     * through a safe call.
     */
    var viewPager: ViewPager? = null
    lateinit var viewModel: GoldHistoryViewModel
    var tabLayout: SushiTabLayout? = null
    var overlay: NitroOverlay<NitroOverlayData>? = null
    var backButton: ZIconFontTextView? = null
    var pageTitle: ZTextView? = null
    var rightButton: ZButton? = null

    private val eventListener = ObserverDispatcher(this@GoldHistoryActivity, 3)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_gold_history)
        overlay = findViewById(R.id.history_overlay)
        viewPager = findViewById(R.id.history_view_pager)
        tabLayout = findViewById(R.id.tab_layout)
        backButton = findViewById(R.id.backButton)
        pageTitle = findViewById(R.id.pageTitle)
        rightButton = findViewById(R.id.toolbarRightButton)
        overlay?.setOverlayClickInterface(OverlayClickListener(this, 1))
        overlay?.setItem(
            NitroOverlayData().apply {
                overlayType = 2
                sizeType = 1
            }
        )
        // Missing extras, or a value that is not a HashMap, yield an empty map rather than a
        // crash.
        val params = (intent.extras?.getSerializable("params")) as? HashMap<String, Any> ?: HashMap()
        backButton?.setOnClickListener(ActivityCallback(this, 3))
        rightButton?.setOnClickListener(ViewClickDispatcher(this, 2))
        // Every value is turned into a string with toString, so an Int 5 reaches HistoryRepository
        // as "5". The result is copied into a new HashMap.
        val factory = GoldHistoryViewModel.HistoryViewModelFactory(HistoryRepository(HashMap(params.mapValues { it.value.toString() })))
        viewModel = ViewModelProvider(this, factory).get(GoldHistoryViewModel::class.java)
        viewModel.tabsLiveData.observe(this, androidx.camera.view.g(this, 3))
        eventListener.let { EventBus.subscribe(CrystalEventKey, it) }
        viewModel.refresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        eventListener.let { EventBus.unsubscribe(CrystalEventKey, it) }
    }

    companion object {
        fun createIntent(context: Context, params: HashMap<String, Any>): Intent {
            val intent = Intent(context, GoldHistoryActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("params", params)
            intent.putExtras(bundle)
            return intent
        }
    }

}
