/*
 * Inflates a vertical layout holding a title, a picker button and an error text, and fills them
 * from ChatDateRangePickerViewData. setData keeps the data, binds the title in grey, passes
 * buttonData to the button and redraws the error text. refreshErrorText can also be called alone
 * to redraw the error after errorText changes on the kept data. A tap on the button sends the kept
 * data's id to the listener given at construction, so no tap is reported before setData has run
 * with an id.
 */
package com.zomato.chatsdk.chatuikit.atoms

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.chatsdk.chatuikit.atoms.data.ChatDateRangePickerViewData
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class ChatDateRangePickerView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    listener: DateRangePickerListener? = null
) : LinearLayout(ctx, attrs, defStyleAttr, defStyleRes), DataSetter<ChatDateRangePickerViewData> {

    val titleView: ZTextView
    val pickerButton: ChatFormButton
    val errorTextView: ZTextView
    /**
     * The click listener and refreshErrorText both read from this field. It stays null until
     * setData receives non-null data.
     */
    var viewData: ChatDateRangePickerViewData? = null

    init {
        inflate(ctx, R.layout.chat_date_range_picker_view, this)
        titleView = findViewById(R.id.input_title)
        pickerButton = findViewById(R.id.picker_button)
        errorTextView = findViewById(R.id.error_text)
        orientation = VERTICAL

        // The view takes full width and wraps its height, with a bottom margin of the loose
        // spacing dimension that leaves a gap below it.
        val layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(0,
            0,
            0,
            ChatUiKit.getPixelSize(R.dimen.sushi_spacing_loose))

        layoutParams.let {
            setLayoutParams(it)
        }

        // The listener is captured from the constructor. If the listener is null or viewData has
        // no id, a tap does nothing.
        pickerButton.setOnClickListener {
            viewData?.id?.let { listener?.onPickerAction(it) }
        }

    }

    /**
     * The error text is read from viewData on every call. Changing errorText on the kept data and
     * then calling this updates only the error line, without rebinding the title or the button.
     */
    fun refreshErrorText() {
        bindTextDataWithDefaults(
            errorTextView,
            ZTextData.Companion.create(21, viewData?.errorText, colorRes = R.color.sushi_red_500)
        )
    }

    override fun setData(data: ChatDateRangePickerViewData?) {
        // Null data is ignored, so the previous binding and viewData stay as they were.
        data ?: return
        viewData = data
        bindTextDataWithDefaults(
            titleView,
            ZTextData.Companion.create(24, data.title, colorRes = R.color.sushi_grey_500)
        )

        pickerButton.setData(viewData?.buttonData)
        refreshErrorText()
    }

    interface DateRangePickerListener {
        fun onPickerAction(action: String)
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
