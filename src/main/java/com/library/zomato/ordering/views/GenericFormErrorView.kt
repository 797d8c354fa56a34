package com.library.zomato.ordering.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.utils.rv.ErrorType1View
import com.zomato.ui.lib.utils.rv.data.ErrorType1Data
import com.zomato.ui.lib.utils.rv.viewrenderer.ErrorButtonListener
import com.zomato.ui.lib.utils.rv.viewrenderer.ErrorType1Renderer

/**
 * Full-width error state of a form page: shows an ErrorType1View for the given data and hands the
 * click action of its button to the listener.
 */
class GenericFormErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Replaces the shown error with errorData. A button without a click action does nothing.
     */
    fun setErrorData(errorData: ErrorType1Data?, actionItemListener: ActionItemListener?) {
        removeAllViews()
        val errorView = ErrorType1View(context, listener = object : ErrorButtonListener {
            override fun onErrorButtonClicked(buttonData: ButtonData) {
                buttonData.clickAction?.let { actionItemListener?.onAction(it) }
            }
        })
        addView(errorView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        errorView.setData(errorData?.let { ErrorType1Renderer.ErrorType1RVData(it) })
    }
}
