package com.zomato.sushilib.atoms.views

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.ImageView
import androidx.core.view.ActionProvider

/**
 * Action view of a menu item showing the item's icon; a tap on it selects the item as a tap on
 * the plain menu item would.
 */
class SushiIconActionProvider(context: Context) : ActionProvider(context) {

    @Deprecated("Deprecated in ActionProvider")
    override fun onCreateActionView(): View = ImageView(context)

    override fun onCreateActionView(forItem: MenuItem): View = ImageView(context).apply {
        setImageDrawable(forItem.icon)
        contentDescription = forItem.title
        setOnClickListener { onActionViewClick(forItem, it) }
    }

    companion object {
        /**
         * Hands [menuItem] to the activity [v] lives in, as options-menu selection.
         */
        @JvmStatic
        fun onActionViewClick(menuItem: MenuItem, v: View) {
            var ctx: Context? = v.context
            while (ctx is ContextWrapper && ctx !is Activity) {
                ctx = ctx.baseContext
            }
            (ctx as? Activity)?.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menuItem)
        }
    }
}
