/*
 * Hosts LegendsCalendarFragment in a full-screen layout with a transparent status bar, and sends
 * the top window inset to its fragments through InsetsListener type 0.
 */
package com.application.zomato.legendsCalendar.view

import android.os.Bundle
import android.view.View
import com.application.zomato.R
import com.application.zomato.legendsCalendar.repo.LegendsCalendarInitModel
import com.zomato.ui.android.baseClasses.ToolbarActivity
import com.zomato.ui.android.utils.StatusBarUtils
import com.zomato.ui.android.utils.ViewUtils

class LegendsCalendarActivity : ToolbarActivity() {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_legends_calendar)
        StatusBarUtils.setTransparentStatusBar(this)
        ViewUtils.setStatusBarColorSafe(this, R.color.color_transparent)
        // The root view may be absent, so the listener is installed only when it is found.
        findViewById<View?>(R.id.root)?.setOnApplyWindowInsetsListener(
            InsetsListener(
                this,
                0,
            ),
        )
        val fragment = supportFragmentManager.findFragmentByTag("LegendsCalendarFragment")
        // After recreation the FragmentManager restores the tagged fragment, so a new one is
        // created only when none is found.
        if (fragment !is LegendsCalendarFragment) {
            // The init model is null when the extra is missing or of another type, and that null
            // is still passed on to the fragment.
            val legendsCalendarInitModel = (
                intent.extras?.getSerializable("init_model") as? LegendsCalendarInitModel
                )
            val newFragment = LegendsCalendarFragment()
            newFragment.arguments = Bundle().apply {
                putSerializable("init_model", legendsCalendarInitModel)
            }
            // Adds the fragment under its tag so it is reused after recreation
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.fragment_container, newFragment, "LegendsCalendarFragment")
            transaction.commit()
        }
    }
}
