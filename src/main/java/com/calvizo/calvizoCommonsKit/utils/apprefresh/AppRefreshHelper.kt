/*
 * Broadcasts refresh events: triggerAppRefresh builds a payload from a trigger and optional data
 * and emits it on a shared flow inside a new coroutine, returning at once.
 */
package com.calvizo.calvizoCommonsKit.utils.apprefresh

import com.calvizo.calvizoCommonsKit.utils.apprefresh.constants.AppRefreshTrigger
import com.calvizo.calvizoCommonsKit.utils.apprefresh.models.AppRefreshModel
import com.calvizo.calvizoCommonsKit.utils.apprefresh.models.AppRefreshPayload
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

object AppRefreshHelper {

    /**
     * No replay or buffer: payloads emitted while nothing collects are lost.
     */
    val refreshFlow = MutableSharedFlow<AppRefreshPayload>()

    fun triggerAppRefresh(
        trigger: AppRefreshTrigger,
        data: AppRefreshModel?
    ) {
        GlobalScope.launch {
            val payload = AppRefreshPayload(trigger, data)
            refreshFlow.emit(payload)
        }
    }
}
