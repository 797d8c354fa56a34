/*
 * Disables the snippet's right icon when its API call starts, and enables it again on success or
 * on failure. The icon stays disabled for the length of each call.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet

import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import okhttp3.Request

class TextSnippetType3ApiListener(private val snippet: TextSnippetType3View):ApiCallActionListener{
    override fun onStarted() {
        snippet.rightIcon.isEnabled = false
    }

    override fun onSuccess(response: ApiCallActionResponse?) {
        snippet.rightIcon.isEnabled = true
    }

    override fun onFailure(response: ApiCallActionResponse?, errorResponse: Request?) {
        snippet.rightIcon.isEnabled = true
    }

}
