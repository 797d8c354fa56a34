/*
 * Any accepted value, even null, just makes the activity show its location prompt.
 */
package com.application.zomato.tabbed.home

import com.zomato.zdatakit.interfaces.ValueConsumer

class HomeDataListener(val activity: HomeActivity) : ValueConsumer {
    override fun accept(response: Any?) {
        activity.showLocationPrompt()
    }
}
