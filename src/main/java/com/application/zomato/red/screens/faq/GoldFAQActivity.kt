/*
 * Hosts GoldFaqFragment under the toolbar. onCreate reads an optional GoldFaqInitModel from the
 * launch intent under "init_model" and copies it into the fragment's arguments under the same key.
 * The activity also implements the fragment's Callbacks to show the title and the header button.
 * createIntent writes that extra, so the launch and the read must keep the same key.
 */
package com.application.zomato.red.screens.faq

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.application.zomato.R
import com.application.zomato.newRestaurant.viewmodel.SwitchingClickListener
import com.application.zomato.red.screens.faq.data.GoldFaqInitModel
import com.zomato.ui.android.utils.FragmentUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.baseClasses.ToolbarActivity
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData

class GoldFAQActivity : ToolbarActivity(), GoldFaqFragment.Callbacks {

    private var headerButton: ZButton? = null

    override fun setTitle(title: String?) {
        currentToolbar?.setTitleString(title)
    }

    override fun setHeaderButton(buttonData: ButtonData) {
        // headerButton is set in onCreate, so a call made before then does nothing.
        headerButton?.setButtonData(buttonData, R.dimen.sushi_spacing_micro)
        headerButton?.setOnClickListener(SwitchingClickListener(buttonData, 3, this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gold_plan)
        // The lookup must come after setContentView, or the button would not be found.
        headerButton = findViewById(R.id.header_button)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setupToolbar(toolbar, ResourceHelper.getString(R.string.faq_short), false)

        // The safe cast yields null when the extra is missing or of another type, and the fragment
        // then receives a null model.
        val initModel =
            intent?.getSerializableExtra("init_model") as? GoldFaqInitModel
        val fragment = GoldFaqFragment().apply {
            val args = Bundle()
            args.putSerializable("init_model", initModel)
            arguments = args
        }
        FragmentUtils.addFragment(fragment, R.id.container, supportFragmentManager, "GoldFaqFragment")
    }

    companion object Launcher {
        fun createIntent(context: Context, initModel: GoldFaqInitModel?): Intent {
            return Intent(context, GoldFAQActivity::class.java).apply {
                putExtra("init_model", initModel)
            }
        }
    }
}
