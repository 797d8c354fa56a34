/*
 * A stateless singleton callback that returns true each time it is invoked.
 */
package com.library.zomato.ordering.nitro.locationselection

internal object LeftActionClickListener : Function0<Boolean> {
    override fun invoke(): Boolean = true
}
