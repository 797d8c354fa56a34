/*
 * Routes checkbox snippet interactions to the fragment's action handler and reports snippet errors
 * to the crash reporter. Checkbox animation is always allowed, and its completion is ignored.
 */
package com.application.zomato.genericcart

import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.snippets.ZCheckBoxType3Snippet

class GenericCartCheckBoxListener(val fragment: GenericCartFragment) : ZCheckBoxType3Snippet.CheckBoxInteraction {
    override fun onItemClick(action: ActionItemData?) {
        fragment.handleAction(action)
    }

    override fun onAnimationComplete(checkboxUniqueKey: String?) {
        // Not used here
    }

    override fun shouldAnimateCheckBox(checkboxUniqueKey: String?) = true

    override fun onSuffixClick(action: ActionItemData?) {
        //Handle button click action
        fragment.handleAction(action)
    }

    override fun onCheckedChanged(isChecked: Boolean, data: ImageTextCheckBox3Data?) {
        // The data's own clickAction takes precedence. Only when it is null is the inner
        // checkbox's clickActionData used, and null data gives a null action.
        val action = if (data?.clickAction != null) data.clickAction else data?.checkBoxData?.clickActionData
        fragment.handleAction(action, if (isChecked) "1" else "0")
        // Secondary actions are handled after the main one, each without the checked flag.
        data?.secondaryClickActions?.forEach {
            fragment.handleAction(it)
        }
    }

    override fun onError(exception: Exception) {
        CrashReporter.logException(exception)
    }
}
