/*
 * Shows a dynamic form as a vertical list of text items, text inputs, media attachment fields and
 * date-range pickers, and forwards every input event to one host listener. setData replaces the
 * adapter's items with the form's view list. The renderers report events to anonymous listeners
 * built into the adapter, and these relay them to the interaction set by setInteraction. The host
 * can find an input row and its position by id through findInputWithIndex. The view sizes itself
 * to the parent's width and adds a small top padding.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.chatsdk.chatuikit.atoms.ChatDateRangePickerView
import com.zomato.chatsdk.chatuikit.atoms.data.ChatDateRangePickerViewData
import com.zomato.chatsdk.chatuikit.data.ChatDynamicFormViewData
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.chatuikit.molecules.ChatMediaInputField
import com.zomato.chatsdk.chatuikit.molecules.data.ChatMediaInputFieldData
import com.zomato.chatsdk.chatuikit.rv.data.ChatBaseInput
import com.zomato.chatsdk.chatuikit.rv.data.ChatInputTextViewData
import com.zomato.chatsdk.chatuikit.rv.renderers.ChatDateRangePickerRenderer
import com.zomato.chatsdk.chatuikit.rv.renderers.ChatInputTextRenderer
import com.zomato.chatsdk.chatuikit.rv.renderers.MediaInputFieldRenderer
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatInputTextViewHolder
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTextViewItemRenderer

class ChatDynamicFormView @JvmOverloads constructor(
        ctx: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0,
        defStyleRes: Int = 0
) : LinearLayout(ctx, attrs, defStyle, defStyleRes), DataSetter<ChatDynamicFormViewData> {

    /**
     * Host callbacks; each one carries the inputId of the input that raised it.
     */
    interface FormInteractionListener {
        fun onAttachmentMethodClicked(data: Any?, inputId: String)

        fun onMediaItemClicked(inputId: String, data: LocalMediaItemData)

        fun onPickerAction(inputId: String)

        fun onMediaItemRemoved(inputId: String, fileId: String)

        fun onInputFocused(inputId: String)

        fun onInputChanged(inputId: String, valueId: String)

        fun onMediaItemRetry(inputId: String, data: LocalMediaItemData)
    }

    /**
     * The adapter's listeners read this field when an event fires, so setting it after the adapter
     * is built still works; while it is null, events are dropped.
     */
    private var interaction: FormInteractionListener? = null

    /**
     * Four renderers, one per row type; each renderer's anonymous listener only forwards to
     * interaction with the same arguments.
     */
    val adapter = UniversalAdapter(
        listOf(
            ZTextViewItemRenderer(),
            ChatInputTextRenderer(object : ChatInputTextViewHolder.ChatInputInteraction {
                override fun onInputChanged(inputId: String, valueId: String) {
                    interaction?.onInputChanged(inputId,valueId)
                }

                override fun onInputFocused(inputId: String) {
                    interaction?.onInputFocused(inputId)
                }
            }),
            MediaInputFieldRenderer(object : ChatMediaInputField.Listener{
                override fun onAttachmentMethodClicked(data: Any?,inputId : String) {
                    interaction?.onAttachmentMethodClicked(data,inputId)
                }

                override fun onMediaItemClicked(inputId: String, data: LocalMediaItemData) {
                    interaction?.onMediaItemClicked(inputId,data)
                }

                override fun onMediaItemRemoved(inputId: String, fileId: String) {
                    interaction?.onMediaItemRemoved(inputId,fileId)
                }

                override fun onMediaItemRetry(inputId: String, data: LocalMediaItemData) {
                    interaction?.onMediaItemRetry(inputId, data)
                }
            }),
            ChatDateRangePickerRenderer(object : ChatDateRangePickerView.DateRangePickerListener{
                override fun onPickerAction(inputId: String) {
                    interaction?.onPickerAction(inputId)
                }
            })
        )
    )

    val recyclerView: RecyclerView

    init {
        // Inflation must come first, because findViewById below looks in the inflated layout.
        inflate(ctx, R.layout.chat_sdk_dynamic_form_view, this)
        orientation = VERTICAL

        recyclerView = findViewById(R.id.recycler_view)
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ChatDynamicFormView.adapter
        }

        val layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Only top padding is added; the other sides stay at zero.
        setPadding(0, ChatUiKit.getPixelSize(R.dimen.sushi_spacing_base),0,0)
        this.layoutParams = layoutParams
    }

    // The index is the item's position in the whole adapter list
    fun findInputWithIndex(inputId: String?): Pair<Int, ChatBaseInput>? {
        // Linear scan that returns the first match and skips rows that aren't inputs. For items
        // [text, inputA, inputB], looking up inputB's id gives (2, inputB). A null inputId matches
        // an input whose id is null.
        adapter.items.forEachIndexed { index, item ->
            val input = item as? ChatBaseInput
            if (input != null && input.id == inputId) {
                return Pair(index, input)
            }
        }
        return null
    }

    // The collected entries are not returned
    fun getTrackingData() {
        // Each form item in the adapter maps its inputs to a question_id and question_type pair.
        // Other view kinds, and forms with a null view list, are skipped, and the results are
        // flattened into one list. For a text input q1 and a media field q2 this gives the entries
        // q1/text and q2/attachment. A null id becomes the string "null".
        adapter.items.mapNotNull { it as? ChatDynamicFormViewData }
            .mapNotNull { formViewData ->
                formViewData.viewList?.mapNotNull { viewData ->
                    when (viewData) {
                        is ChatInputTextViewData -> mapOf<String, String>(
                            "question_id" to "${viewData.id}",
                            "question_type" to "text"
                        )
                        is ChatDateRangePickerViewData -> mapOf<String, String>(
                            "question_id" to "${viewData.id}",
                            "question_type" to "date-range"
                        )
                        is ChatMediaInputFieldData -> mapOf<String, String>(
                            "question_id" to "${viewData.id}",
                            "question_type" to "attachment"
                        )
                        else -> null
                    }
                }
            }.flatten()
    }

    /**
     * Passing null detaches the current listener.
     */
    fun setInteraction(interaction: FormInteractionListener?) {
        this.interaction = interaction
    }

    /**
     * With null input, the current rows stay; otherwise every adapter item is replaced by the
     * form's view list.
     */
    override fun setData(data: ChatDynamicFormViewData?) {
        if (data == null) {
            return
        }
        adapter.replaceItems(data.viewList)
    }
}
