/*
 * Hosts the rewards fragment and shows the button it reports through ActionListener as the history
 * button. The button starts hidden in onCreate and becomes visible only when onActionButtonClicked
 * runs, which keeps its data in buttonData and applies it to the ZButton. The fragment is added
 * only on a fresh start; a recreated activity keeps the one the system restored.
 */
package com.zomato.library.editiontsp.reward

import android.os.Bundle
import android.view.View
import com.application.zomato.R
import com.zomato.chatsdk.activities.MultiTargetClickListener
import com.zomato.library.editiontsp.misc.helpers.EditionBaseActivity
import com.zomato.library.editiontsp.misc.views.EditionClickDispatcher
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * Hosts EditionRewardFragment under a back icon and the page's history button, which stays
 * hidden until the page sends one.
 */
class EditionRewardActivity : EditionBaseActivity(), EditionRewardFragment.ActionListener {

    /**
     * The last button data the fragment reported; null until onActionButtonClicked runs.
     */
    var buttonData: ButtonData? = null
    private var historyButton: ZButton? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_edition_reward)
        findViewById<View>(R.id.iftv_edition_reward_back)?.setOnClickListener(EditionClickDispatcher(this, 2))
        historyButton = findViewById(R.id.btn_edition_reward_history)
        historyButton?.visibility = View.GONE
        historyButton?.setOnClickListener(MultiTargetClickListener(this, 11))
        // A recreated activity keeps the fragment the system restored.
        if (bundle == null) {
            // The intent extras become the fragment's arguments, where it reads its "url"; an
            // empty Bundle keeps the arguments non-null when there are no extras.
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_edition_reward, EditionRewardFragment().apply { arguments = intent.extras ?: Bundle() })
                .commit()
        }
    }

    override fun onActionButtonClicked(data: ButtonData) {
        buttonData = data
        historyButton?.setButtonData(data, R.dimen.dimen_0)
        historyButton?.visibility = View.VISIBLE
    }
}
