/*
 * Function object that writes each index it receives into a shared IntRef, so whoever holds that
 * ref can read the latest value.
 */
package com.application.zomato.trBookingFlowV2.view

import kotlin.jvm.internal.Ref

internal class SnippetIndexCallback(private val additionalSnippetIndex: Ref.IntRef) : (Int) -> Unit {
    override operator fun invoke(index: Int) {
        additionalSnippetIndex.element = index
    }
}
