/*
 * Reacts to plan page events by type: 0 reloads the page with loadPage(false), 1 binds the header
 * and header background images, and any other type dismisses the plan page through the fragment's
 * host.
 */
package com.application.zomato.pro.planPage.v2.view

import androidx.lifecycle.Observer
import com.application.zomato.pro.planPage.v1.data.ProPlanPageHeaderData
import com.zomato.commons.events.EventMessage
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault

class ProPlanPageV2Observer (private val fragment: ProPlanPageV2Fragment, private val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                // The cast requires a non-null EventMessage, though only its arrival is used.
                val eventMessage = value as EventMessage

                fragment.viewModel?.loadPage(false)
            }

            1 -> {
                // A null header passes null images to the loader.
                val data = value as ProPlanPageHeaderData?

                fragment.headerImage.loadImageAndToggleVisibilityDefault(
                    data?.topContainer?.image1, null)
                fragment.headerBgImage.loadImageAndToggleVisibilityDefault(
                    data?.topContainer?.bgImage, null)
            }

            else -> {
                val v = value as Void?

                fragment.host?.dismissPlanPage()
            }
        }

    }
}
