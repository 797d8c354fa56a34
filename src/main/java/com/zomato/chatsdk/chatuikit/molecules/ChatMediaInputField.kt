/*
 * Shows a form field for attaching media: a title, a column of attachment-method buttons, a
 * horizontal list of picked files and an error line, all from an inflated layout. setData stores
 * the ChatMediaInputFieldData and refreshes every part, while updateMediaFiles and updateErrorText
 * re-read the stored data so callers can refresh just those parts. Button taps and media item,
 * remove and retry taps reach the Listener together with the stored data's id.
 * MediaItemDiffCallback decides how the adapter matches old and new media items.
 */
package com.zomato.chatsdk.chatuikit.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.chatsdk.chatuikit.atoms.ChatFormButton
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.chatuikit.molecules.data.ChatMediaInputFieldData
import com.zomato.chatsdk.chatuikit.molecules.data.FormButtonWrapper
import com.zomato.chatsdk.chatuikit.rv.renderers.LocalMediaItemRenderer
import com.zomato.chatsdk.chatuikit.rv.viewholders.LocalMediaViewHolder
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.rv.helper.UniversalDiffCallback
import com.zomato.ui.lib.utils.animateHeightCollapse
import com.zomato.ui.lib.utils.animateHeightExpand

/**
 * Listener is only a constructor parameter, so an instance inflated from XML forwards no events.
 */
class ChatMediaInputField @JvmOverloads constructor(ctx: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0, private val listener: Listener? = null) :
    LinearLayout(ctx, attributeSet, defStyleAttr, defStyleRes), DataSetter<ChatMediaInputFieldData> {

    private val titleView: ZTextView
    private val attachmentMethodsContainer: LinearLayout
    val mediaRecyclerView: RecyclerView
    private val errorView: ZTextView

    /**
     * These callbacks read data when they fire, so they use the id from the latest setData. Item,
     * remove and retry events are dropped while data or its id is null.
     */
    private var mediaAdapter =
        UniversalAdapter(
            listOf(
                LocalMediaItemRenderer(
                    object : LocalMediaViewHolder.LocalMediaInteraction {
                        override fun onItemClicked(item: LocalMediaItemData) {
                            data?.id?.let { listener?.onMediaItemClicked(it, item) }
                        }

                        override fun onRemoveClicked(item: LocalMediaItemData) {
                            data?.id?.let { listener?.onMediaItemRemoved(it, item.fileId) }
                        }

                        override fun onRetryClicked(item: LocalMediaItemData) {
                            data?.id?.let { listener?.onMediaItemRetry(it, item) }
                        }
                    }
                )
            )
        )

    private var data: ChatMediaInputFieldData? = null

    init {
        inflate(ctx, R.layout.chat_media_input_field, this)
        orientation = VERTICAL
        // The view sets its own layout params: full width, wrap height, with a loose bottom margin
        // below the field.
        LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            setMargins(0, 0, 0, ChatUiKit.getPixelSize(R.dimen.sushi_spacing_loose))
            layoutParams = this
        }
        titleView = findViewById(R.id.input_title)
        attachmentMethodsContainer = findViewById(R.id.attachment_methods)
        mediaRecyclerView = findViewById(R.id.media_files_rv)
        errorView = findViewById(R.id.error_text)

        mediaRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mediaAdapter.diffHelper = MediaItemDiffCallback()
        mediaRecyclerView.adapter = mediaAdapter
    }

    /**
     * Rebuilds the button column from scratch, so null or empty input leaves it empty. It uses
     * attachmentListener, which is initialized after init, so it must only run once construction
     * is done, as it does through setData.
     */
    private fun setAttachmentMethodView(attachmentMethods: List<FormButtonWrapper>?) {
        attachmentMethodsContainer.removeAllViews()
        attachmentMethods?.forEachIndexed { index, button ->
            ChatFormButton(context).apply formButtonView@{
                setData(button.formButton)
                setInteraction(attachmentListener)

                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                    // Only the last button drops its bottom gap: with three methods, indices 0 and
                    // 1 get the base spacing and index 2 gets 0.
                    setMargins(0, 0, 0, if (index == attachmentMethods.size - 1) 0 else ChatUiKit.getPixelSize(R.dimen.sushi_spacing_base))
                    attachmentMethodsContainer.addView(this@formButtonView, this)
                }
            }
        }
    }

    /**
     * Shows the media row when the stored data has at least one file and hides it otherwise; null
     * data counts as no files.
     */
    fun updateMediaFiles() {
        data?.mediaFiles?.takeIf { it.isNotEmpty() }?.let { mediaFiles ->
            mediaAdapter.setItems(mediaFiles, true)
            // Scrolling to itemCount - 1 keeps the newest entry in view, for example position 3
            // for four files.
            mediaRecyclerView.scrollToPosition(mediaAdapter.itemCount - 1)

            // Animations run only on a real visibility change, so repeated calls in the same state
            // do not replay the expand or collapse.
            if (mediaRecyclerView.visibility != View.VISIBLE) {
                mediaRecyclerView.animateHeightExpand { mediaRecyclerView.visibility = View.VISIBLE }
            }
        } ?: run {
            if (mediaRecyclerView.visibility != View.GONE) {
                mediaRecyclerView.animateHeightCollapse { mediaRecyclerView.visibility = View.GONE }
            }
        }
    }

    fun updateErrorText() {
        errorView.bindTextDataWithDefaults(ZTextData.create(21, data?.errorText, colorRes = R.color.sushi_red_500))
    }

    override fun setData(data: ChatMediaInputFieldData?) {
        // Null returns before any binding, leaving the last data and views unchanged; otherwise
        // data is stored first because the helpers below and the callbacks read this.data.
        this.data = data ?: return
        titleView.bindTextDataWithDefaults(
            data.inputTitle?.let {
                ZTextData.create(24, it, colorRes = R.color.sushi_grey_500)
            }
        )
        setAttachmentMethodView(data.attachmentMethods)
        updateMediaFiles()
        updateErrorText()
    }

    /**
     * Primary and secondary taps report the same event with the button's item and the current data
     * id, and are dropped while data or its id is null.
     */
    private val attachmentListener = object : ChatFormButton.Interaction {
        override fun onPrimaryAction(item: Any?) {
            data?.id?.let { listener?.onAttachmentMethodClicked(item, it) }
        }

        override fun onSecondaryAction(item: Any?) {
            data?.id?.let { listener?.onAttachmentMethodClicked(item, it) }
        }
    }

    interface Listener {
        fun onAttachmentMethodClicked(item: Any?, id: String)
        fun onMediaItemClicked(id: String, data: LocalMediaItemData)
        fun onMediaItemRemoved(id: String, mediaId: String)
        fun onMediaItemRetry(id: String, data: LocalMediaItemData)
    }

    /**
     * Matches media items by uri and upload status, and their content by fileId, so a file whose
     * upload status changes no longer counts as the same item.
     */
    class MediaItemDiffCallback : UniversalDiffCallback<UniversalRvData>() {
        override fun isSameItem(oldItem: UniversalRvData, newItem: UniversalRvData): Boolean {
            if (oldItem is LocalMediaItemData && newItem is LocalMediaItemData) {
                return oldItem.uri == newItem.uri && oldItem.uploadStatus == newItem.uploadStatus
            }
            // A pair that is not two LocalMediaItemData counts as the same item, but isSameContent
            // always reports its content as changed.
            return true
        }

        override fun isSameContent(oldItem: UniversalRvData, newItem: UniversalRvData): Boolean {
            if (oldItem is LocalMediaItemData && newItem is LocalMediaItemData) {
                return oldItem.fileId == newItem.fileId
            }
            return false
        }
    }
}
