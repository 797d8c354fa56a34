/*
 * Runs each emitted ActionExecutor with the fragment's context, and skips it when the fragment
 * currently has no context.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import com.calvizo.calvizoCommonsKit.base.ActionExecutor

internal class ActionExecutorObserver (
    private val fragment: CrystalFragmentV2
) : Function1<ActionExecutor, Unit> {

    override fun invoke(action: ActionExecutor) {
        fragment.context?.let { context -> action.execute(context)}
    }
}
