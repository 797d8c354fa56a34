package com.library.zomato.ordering.menucart.views

import kotlin.jvm.internal.Lambda

/*
    Forwards a back press to the host activity.
 */
internal class BackPressHandler(
    private val fragment: BaseCartFragment
) : Lambda<Unit>(1), Function1<Boolean?, Unit> {
    override fun invoke(shouldHandle: Boolean?) {
        // The flag value is ignored; every emission forwards a back press.
        fragment.supportFragmentManager?.onBackPressed()
    }
}
