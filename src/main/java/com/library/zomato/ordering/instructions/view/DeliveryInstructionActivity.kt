/*
 * Hosts the instructions screen as a full-screen activity: it sets a layout with a fragment
 * container, lets content draw behind the system bars with a transparent status bar, and hands the
 * launching intent's extras to an InstructionsFragment as its arguments.
 */
package com.library.zomato.ordering.instructions.view

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.android.baseClasses.BaseActivity

class DeliveryInstructionActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.layout_generic_instruction_bottom_sheet)

        // Make the application draw full screen by extending it behind the status bar and navigation bar.
        try {
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        } catch (e: Exception) {
            // Window styling failures are reported and swallowed so the screen still opens.
            CrashReporter.logException(e)
        }

        // Make the status bar background transparent
        try {
            window.statusBarColor = ResourceHelper.getColor(R.color.color_transparent)
        } catch (e: Exception) {
            CrashReporter.logException(e)
        }

        val bundle = intent?.extras

        // A fragment is added only when the container is empty; after recreation the fragment
        // manager restores the earlier one, so adding again would stack a duplicate.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            // The arguments are null when the intent carries no extras.
            val instructionsFragment: Fragment = InstructionsFragment().apply { arguments = bundle }

            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, instructionsFragment)
                .commit()
        }
    }

    companion object
}
