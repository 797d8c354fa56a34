/*
 * Closes the given form activity whenever the view is clicked.
 */
package com.application.zomato.language.sideProfile

import android.view.View

class FinishActivityClickListener(
    private val activity: GenericFormActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
