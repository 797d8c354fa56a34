/*
 * Listens to an API call from a popup menu. On start and on success it posts an l1 runnable, built
 * from ref, adapter and a true or false flag, onto the RecyclerView.
 */
package com.library.zomato.ordering.home.repo

import androidx.camera.camera2.internal.l1
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import kotlin.jvm.internal.Ref
import okhttp3.Request

class PopupMenuClickHandler(
    val view: RecyclerView?,
    val ref: Ref.IntRef,
    val adapter: UniversalAdapter
) : ApiCallActionListener {
    override fun onStarted() {
        if (view != null) {
            view.post(l1(ref, 1, adapter, true))
        }
    }

    override fun onSuccess(response: ApiCallActionResponse?) {
        if (view != null) {
            view.post(l1(ref, 1, adapter, false))
        }
    }

    /**
     * Failures post nothing, and a null view turns every callback into a no-op.
     */
    override fun onFailure(response: ApiCallActionResponse?, error: Request?) {
    }

}
