package com.library.zomato.ordering.menucart.viewmodels

import android.view.View
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.utils.SCREEN_FAILURE_TYPE
import com.zomato.ui.atomiclib.data.interfaces.RefreshClickListener
import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener

/**
 * onClick in this class uses the ViewClickListener interface present in AtomicLib
 * */
class RetryClickListener(val viewModel: MenuFragmentViewModelImpl) : ViewClickListener, RefreshClickListener {
    override fun onClick(v: View?) {
        // Always ORP_SCREEN_FAILURE, whichever view was clicked; v is unused.
        val screenFailureType = SCREEN_FAILURE_TYPE.ORP_SCREEN_FAILURE
        // Track the retry click on the no-content view before reloading the page
        val builder = CustomEventMetric.Builder()
        builder.eventName = "NO_CONTENT_VIEW_RETRY_CLICKED"
        builder.eventValue = screenFailureType.name
        // The retry is logged before refreshPage runs, so it is counted even if the reload fails.
        JumboLogger.logEvent(builder.build())
        viewModel.refreshPage(null)
    }
}
