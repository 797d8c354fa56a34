/*
 * Takes non-null deeplink action data and passes it straight to the fragment's deeplink handling,
 * with no activity state check before the call.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.ui.lib.data.action.DeeplinkActionData
import kotlin.jvm.internal.Lambda

/*
    Passes deeplink action data to the fragment.
 */
internal class DeeplinkHandler(
    private val fragment: BaseCartFragment
) : Lambda<Unit>(1), Function1<DeeplinkActionData, Unit> {
    override fun invoke(deeplinkActionData: DeeplinkActionData) {
        fragment.handleDeeplink(deeplinkActionData)
    }
}
