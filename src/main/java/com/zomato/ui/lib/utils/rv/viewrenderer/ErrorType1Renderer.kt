/*
 * Renders ErrorType1Data items in a RecyclerView. The data is wrapped in ErrorType1RVData so the
 * renderer can match items by class. Each holder it creates wraps a new ErrorType1View, which gets
 * the renderer's optional button listener.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.utils.rv.ErrorType1View
import com.zomato.ui.lib.utils.rv.data.ErrorType1Data

class ErrorType1Renderer(
    private val listener: ErrorButtonListener? = null
) : ViewWidthRenderer<ErrorType1Renderer.ErrorType1RVData>(
    ErrorType1RVData::class.java
) {

    data class ErrorType1RVData(val errorData: ErrorType1Data) : BaseSnippetData(), UniversalRvData

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ErrorType1Renderer.ErrorType1RVData> {
        // The same view is passed as both arguments to BaseDataViewHolder, and the listener handed
        // to it may be null.
        val internalView = ErrorType1View(parent.context, listener = listener)
        return BaseDataViewHolder(internalView, internalView)
    }
}
