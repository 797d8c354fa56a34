/*
 * Marks the fragment's first V2ImageTextSnippetDataType71 row as busy while an API-call action
 * runs. onStarted sends a BooleanEvent(true) payload to that row, and onSuccess and onFailure send
 * BooleanEvent(false), so the row's button state follows the request.
 */
package com.application.zomato.zpl

import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.lib.data.button.ButtonEvent
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type71.V2ImageTextSnippetDataType71
import okhttp3.Request

class ZPLActionCallback(private val fragment: ZPLFragment) : ApiCallActionListener {
    override fun onSuccess(response: ApiCallActionResponse?) {
        // The row is searched again on each callback rather than cached, so it is found even if
        // the items changed after the action started.
        val index = (fragment.adapter?.items?.indexOfFirst { model ->
            model is V2ImageTextSnippetDataType71
        })
        if (index != null ){
            fragment.adapter?.notifyItemChanged(index, ButtonEvent.BooleanEvent(false))
        }
    }
    override fun onFailure(response: ApiCallActionResponse?, failure: Request?) {
        val index = (fragment.adapter?.items?.indexOfFirst { model ->
            model is V2ImageTextSnippetDataType71
        })
        if (index != null ){
            fragment.adapter?.notifyItemChanged(index, ButtonEvent.BooleanEvent(false))
        }
    }
    override fun onStarted() {
        val index = (fragment.adapter?.items?.indexOfFirst { model ->
            model is V2ImageTextSnippetDataType71
        })
        if (index != null ){
            fragment.adapter?.notifyItemChanged(index, ButtonEvent.BooleanEvent(true))
        }
    }
}
