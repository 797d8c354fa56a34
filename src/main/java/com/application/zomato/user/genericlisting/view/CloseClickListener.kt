/*
 * Closes the given activity on any click, whichever view was clicked.
 */
package com.application.zomato.user.genericlisting.view

import android.view.View

class CloseClickListener(val activity: GenericListingActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }

}
