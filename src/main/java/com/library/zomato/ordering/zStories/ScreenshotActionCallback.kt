/*
 * Reacts to an API call's lifecycle only when the action carries ScreenshotActionData, switching
 * the story listener's auto-dismiss on while the call runs and off once it succeeds or fails. On
 * failure it also hands the screenshot data's failure action to the ordering host.
 */
package com.library.zomato.ordering.zStories

import com.library.zomato.ordering.utils.OrderingUtils
import com.zomato.ui.atomiclib.data.ScreenshotActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse

class ScreenshotActionCallback(
  private val actionItemData: ActionItemData?,
  private val storyFragment: ZStoryFragmentType2?
) : ApiCallActionListener {
  override fun onFailure(response: ApiCallActionResponse?, networkResponse: okhttp3.Request?) {
    (actionItemData?.actionData as? ScreenshotActionData)?.let {
      storyFragment?.let activity@{ fragment ->
        fragment.takeIf { f -> f.isAdded }?.let { activity ->
          activity.activity?.let { contextAct ->
            if (!contextAct.isFinishing && !contextAct.isDestroyed) {
              activity.listener?.setAutoDismiss(false)
              it.failureActionItemData?.let { data ->
                OrderingUtils.orderingHost
                  ?.handleItemAction(contextAct, data, null)
              }
            }
          }
        }
      }
    }
  }

  override fun onStarted() {
    (actionItemData?.actionData as? ScreenshotActionData)?.let {
      storyFragment?.listener?.setAutoDismiss(true)
    }
  }

  override fun onSuccess(response: ApiCallActionResponse?) {
    (actionItemData?.actionData as? ScreenshotActionData)?.let {
      storyFragment?.listener?.setAutoDismiss(false)
    }
  }

}
