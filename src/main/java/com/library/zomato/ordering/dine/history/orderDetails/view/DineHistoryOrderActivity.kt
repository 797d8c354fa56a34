/*
 * Hosts the order history screen. It reads the init model from its intent, puts a
 * DineHistoryOrderFragment carrying that model into the container, and draws the title bar when
 * the fragment calls bindHeader.
 */
package com.library.zomato.ordering.dine.history.orderDetails.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.application.zomato.gold.newgold.cart.views.ClickDispatcher
import com.daldelia.quickdelivery.ui.screens.cancelorder.DispatchingClickListener
import com.library.zomato.ordering.dine.history.orderDetails.data.DineHistoryInitModel
import com.zomato.android.zcommons.baseClasses.ComponentProvider
import com.zomato.ui.android.baseClasses.BaseActivity
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getItemAt
import kotlin.Pair

class DineHistoryOrderActivity :
    BaseActivity(),
    ComponentProvider,
    DineHistoryOrderFragment.HeaderListener {

    private var initModel: DineHistoryInitModel? = null

    /**
     * A lookup for a HeaderListener gets this activity, and any other class gets null, so the
     * unchecked cast only runs when it holds.
     */
    override fun <T> get(clazz: Class<T>): T? =
        when {
            clazz.isAssignableFrom(DineHistoryOrderFragment.HeaderListener::class.java) ->
                this as T
            else -> null
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dine_history_order)
        // This is null when the extra is absent or of another type, and the null still goes to the
        // fragment.
        initModel =
            intent.getSerializableExtra("HISTORY_INIT_MODEL") as? DineHistoryInitModel

        findViewById<View>(R.id.backButton).setOnClickListener(DispatchingClickListener(this, 6))

        // An existing fragment is looked up by its tag, so recreation reuses it rather than
        // building a new one with fresh arguments.
        val fragment =
            supportFragmentManager.findFragmentByTag("DineHistoryOrderFragment") as?
                DineHistoryOrderFragment ?: createFragment(initModel)

        supportFragmentManager.beginTransaction().replace(R.id.container, fragment, "DineHistoryOrderFragment").commit()
    }

    /**
     * The title is bound even for a null header. The right button is set up only when the header
     * has a button list whose first item is present, and that item becomes both its data and its
     * click payload.
     */
    override fun bindHeader(header: Pair<ZTextData, List<ButtonData>?>?) {
        val titleText = findViewById<ZTextView>(R.id.pageTitle)

        titleText.bindTextDataWithDefaults(header?.first)
        findViewById<ZButton>(R.id.rightButton)?.let { button ->
            header?.second?.let { getItemAt(0, it) }?.also {
                button.setButtonData(it, R.dimen.dimen_0)

                button.setOnClickListener(ClickDispatcher(this, it, 21))
            }
        }
    }

    /**
     * The key must match the one the fragment reads in onViewCreated.
     */
    private fun createFragment(initModel: DineHistoryInitModel?): Fragment {
        return DineHistoryOrderFragment().apply {
            arguments =
                Bundle().apply {
                    putSerializable(
                        "HISTORY_INIT_MODEL",
                        initModel
                    )
                }
        }
    }
}
