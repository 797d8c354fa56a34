/*
 * Shows a refund feedback screen built from a serialized page model that the launching intent
 * passes under "init_model". onCreate binds the header and submit button, sets a default toolbar
 * title, then applies the model's title, cross action and first section. Back press, the toolbar
 * icon and the button all go through closePage. closePage dispatches an optional action to the
 * ordering host and then finishes. Without a model of the expected type, the activity finishes at
 * once.
 */
package com.application.zomato.red.screens.cancelmembership

import android.os.Bundle
import com.application.zomato.R
import com.application.zomato.red.screens.cancelmembership.data.GoldCancellationFeedbackPageData
import com.application.zomato.red.screens.cancelmembership.snippets.MemberRefundHeaderData
import com.application.zomato.red.screens.cancelmembership.snippets.MembershipRefundHeaderView
import com.library.zomato.ordering.utils.OrderingUtils
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.baseClasses.ToolbarActivity
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData

class RefundGoldFeedbackActivity : ToolbarActivity() {

    companion object

    var headerView: MembershipRefundHeaderView? = null
    var submitButton: ZButton? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_refund_feedback)

        submitButton = findViewById(R.id.button)
        headerView = findViewById(R.id.header)

        // This default title stays unless the model's pageTitle replaces it just below.
        showTitleToolbarWithIcon(ResourceHelper.getString(R.string.refund_feedback_page_title), true, 1, null)

        val initModel = intent?.getSerializableExtra("init_model")
        // A missing extra or one of another type becomes null and takes the finish() branch.
        val pageData = initModel as? GoldCancellationFeedbackPageData
        if (pageData != null) {
            pageData.pageTitle?.let {
                getCurrentToolbar()?.setTitleString(it)
            }

            // The left icon gets this handler only when the model has a cross click action.
            pageData.crossButtonClickAction?.let { clickAction ->
                getCurrentToolbar()?.setOnLeftIconClickListener {
                    closePage(clickAction)
                }
            }

            // Only the first section, if any, fills the header and button; with no sections both
            // keep their layout state.
            pageData.sectionItems?.let { CommonExtensions.getOrNull(0, it) }?.let { sectionData ->
                headerView?.setData(
                    MemberRefundHeaderData(
                        title = ZTextData.create(textSize = 25, textData = sectionData.title),
                        subTitle = ZTextData.create(textSize = 22, textData = sectionData.subtitle),
                        imageData = sectionData.image,
                        type = 2
                    )
                )
                submitButton?.setButtonData(sectionData.button)
                // The submit button gets a listener only when its button data carries a click
                // action.
                sectionData.button?.clickAction?.let { clickAction ->
                    submitButton?.setOnClickListener {
                        closePage(clickAction)
                    }
                }
            }
        } else {
            finish()
        }
    }
    /**
     * Back press skips super and closes without an action, so it just finishes.
     */
    override fun onBackPressed() {
        closePage()
    }
    fun closePage(actionItemData: ActionItemData? = null) {
        // Once finish() has run, isFinishing is true, so a second tap or back press does nothing
        // and the action is not dispatched twice.
        this.takeIf { !it.isFinishing and !it.isDestroyed }?.apply {
            actionItemData?.let {
                // The action is handled before finishing, with this activity as context. If
                // orderingHost is null, the action is skipped but the page still closes.
                OrderingUtils.orderingHost?.handleItemAction(this, it, null)
            }
            finish()
        }
    }
}
