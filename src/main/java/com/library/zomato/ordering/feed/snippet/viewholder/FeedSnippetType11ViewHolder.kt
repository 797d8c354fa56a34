/*
 * Holds the views of a type 11 feed snippet and switches its first subtitle between read-only
 * markdown text and an inline edit field. data is assigned from outside and read only when the
 * click handlers set up in init fire, so it should be set before the user interacts. Editing ends
 * through FeedType11EditorActionListener on the done action or through FeedType11FocusListener
 * when focus is lost. Both clear isEditing and call updateEditMode. The callbacks interface
 * reports clicks, long presses and edited comments to the host.
 */
package com.library.zomato.ordering.feed.snippet.viewholder

import android.os.Build
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.feed.snippet.model.BaseSnippetData2
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType11Data
import com.makeramen.roundedimageview.RoundedImageView
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.nitro.editText.ZTextInputEditText
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setTextDataWithDefaults

class FeedSnippetType11ViewHolder(itemView: View, val callbacks: FeedSnippetType11Callbacks?) : RecyclerView.ViewHolder(itemView) {

    val subtitle1: ZTextView = itemView.findViewById(R.id.subtitle1)
    val button: ZButton = itemView.findViewById(R.id.button)
    val subtitle2: ZTextView = itemView.findViewById(R.id.subtitle2)
    val tag: ZTag = itemView.findViewById(R.id.tag1)
    val image: RoundedImageView = itemView.findViewById(com.appsflyer.R.id.image)
    val container: LinearLayout = itemView.findViewById(R.id.container)
    val editText: ZTextInputEditText = itemView.findViewById(R.id.editText)
    val title: ZTextView = itemView.findViewById(com.appsflyer.R.id.title)
    val topLeftImage: RoundedImageView = itemView.findViewById(R.id.top_left_image)
    /**
     * Current model for this row; the listeners read and mutate it (text, isEditing), so it must
     * be the object the adapter holds.
     */
    var data: FeedSnippetType11Data? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        image.cornerRadius = ResourceHelper.getDimension(R.dimen.corner_radius_circular_user_image)
        // Below API 23 only the context-taking overload of setTextAppearance exists; from M on,
        // the single-argument form is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            editText.setTextAppearance(editText.context, R.style.BodySubtextText)
        } else {
            editText.setTextAppearance(R.style.BodySubtextText)
        }
        // Type 0 makes both listeners treat their owner as this view holder.
        editText.onFocusChangeListener = FeedType11FocusListener(this, 0)
        editText.setOnEditorActionListener(
            FeedType11EditorActionListener(
                this,
                0
            )
        )

        // Passes whatever data is bound at click time, which is null before the first bind.
        container.setOnClickListener {
            callbacks?.onFeedType11LayoutClicked(data)
        }
    }

    /**
     * Does nothing while data is null. The button handler reads the clicked view's tag as an
     * ActionItemData, which gives null if the tag holds anything else.
     */
    fun bindFooter() {
        data?.let { data ->
            subtitle2.setTextDataWithDefaults(data.subtitle2Data)
            button.setButtonData(data.buttonData)
            button.setOnClickListener {
                callbacks?.onFeedType11Clicked(it.tag as? ActionItemData, data)
            }
        }

    }

    /**
     * Called after isEditing changes. Edit mode hides subtitle1 and pre-fills the field with the
     * subtitle text, or "" if none. requestFocus lets a later focus loss end editing through the
     * focus listener.
     */
    fun updateEditMode(data: FeedSnippetType11Data) {
        if (data.isEditing) {
            editText.visibility = View.VISIBLE
            subtitle1.visibility = View.GONE
            editText.setText(data.subtitle1Data?.text ?: "")
            editText.requestFocus()
        } else {
            // Read-only mode hides the field and re-renders subtitle1 from data.subtitle1Data,
            // which shows any text the done action wrote there.
            editText.visibility = View.GONE
            val subtitle1ZTextData = ZTextData.create(22, data.subtitle1Data)
            subtitle1.setMarkdownTextDataWithDefaults(subtitle1ZTextData)
        }
    }

    /**
     * Implemented by the host. Type 11 handlers route clicks, long presses on commented items and
     * finished comment edits through it.
     */
    interface FeedSnippetType11Callbacks {
        fun onFeedType11Clicked(actionItem: ActionItemData?, originalData: Any?)
        fun onFeedType11LayoutClicked(data: BaseSnippetData2?)
        fun onFeedType11LongPress(actionItem: ActionItemData, originalData: Any?)
        fun onCommentUpdated(comment: String, commentId: String, reviewId: String)
    }
}
