/*
 * Routes callbacks from the dynamic chat form to the ticket activity and its view model. Most
 * handlers look up an input by id in the view model and update its state, such as the touched
 * flag, the text value or the file list, so they do nothing when the view model is null.
 * Attachment clicks record the id as the activity's active input before handing off. The date
 * picker passes its confirmed range to a DateRangePickerResultHandler bound to the same input.
 * Media clicks open an image screen, a video fragment or a system chooser, depending on the media
 * type.
 */
package com.zomato.chatsdk.activities

import android.content.Intent
import android.net.Uri
import com.application.zomato.R
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.library.zomato.ordering.utils.ChatEventTracker
import com.zomato.android.zmediakit.utils.FileUtils
import com.zomato.chatsdk.activities.fragments.VideoPreviewFragment
import com.zomato.chatsdk.chatcorekit.network.response.AttachmentActionContent
import com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction
import com.zomato.chatsdk.chatcorekit.network.response.ChatInputDateRangePickerData
import com.zomato.chatsdk.chatcorekit.network.response.ChatInputTextData
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkUtils
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData
import com.zomato.chatsdk.chatuikit.data.LocalMediaType
import com.zomato.chatsdk.chatuikit.helpers.ChatDateUtils
import com.zomato.chatsdk.chatuikit.helpers.showToast
import com.zomato.chatsdk.chatuikit.snippets.ChatDynamicFormView
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.chatsdk.utils.helpers.DateRangeValidator
import java.util.Calendar

class ChatFormListener(private val activity: NewTicketActivity) :
    ChatDynamicFormView.FormInteractionListener {

    /**
     * Records the active input and forwards attachment action content to the
     * activity.
     */
    override fun onAttachmentMethodClicked(value: Any?, id: String) {
        // This is recorded even when the value is not an action or its content is not attachment
        // content.
        activity.activeInputId = id
        // With this safe cast, a value that is not an action becomes null, so the event is tracked
        // with a null type and nothing is opened.
        val action = value as? ChatBaseAction
        ChatEventTracker.trackEvent(
            "PERFORM_ACTIONS_RECEIVED",
            action?.type
        )
        // Exceptions thrown by the activity's attachment handling are logged here instead of
        // reaching the form view.
        try {
            val content = action?.content
            if (content is AttachmentActionContent) {
                activity.onAttachmentClicked(content)
            }
        } catch (e: Exception) {
            ChatEventTracker.TRACKER.logException(e, true)
        }
    }

    /**
     * Passes the selected file matching the item's file id to the view model.
     */
    override fun onMediaItemRetry(id: String, item: LocalMediaItemData) {
        // Only the one file whose fileId matches the clicked item is uploaded again. If the view
        // model, the attachment data or a matching file is missing, no upload starts.
        val vm = activity.viewModel ?: return
        val targetId = item.fileId
        val attachmentData = vm.getAttachmentData(id)
        val targetFile = attachmentData?.selectedFiles?.firstOrNull { it.fileId == targetId }
        targetFile?.let { vm.uploadFiles(id, listOf(it)) }

    }

    /**
     * Opens the date range picker for the given input field.
     */
    override fun onPickerAction(id: String) {
        val vm = activity.viewModel
        val item = vm?.findInputField(id)
        val content = item?.content as? ChatInputDateRangePickerData
        val selectedPair = content?.selectedPair
        // The bounds come from the content's date strings when present. Otherwise they default to
        // five days before and after now: opened on the 10th, the window runs from the 5th to the
        // 15th.
        var maxStartDate =
            content?.maxStartDate?.run { ChatDateUtils.parseDateToMillis(this) }
                ?: Calendar.getInstance().apply {
                    add(Calendar.DATE, -5)
                }.timeInMillis
        val maxEndDate = content?.maxEndDate?.run { ChatDateUtils.parseDateToMillis(this) }
            ?: Calendar.getInstance().apply {
                add(Calendar.DATE, +5)
            }.timeInMillis

        val dialogBuilder = MaterialDatePicker.Builder.dateRangePicker()
        val constraintsBuilder = CalendarConstraints.Builder()
        // The same bounds set both the calendar's range and the validator that decides which days
        // can be picked.
        constraintsBuilder.setStart(maxStartDate)
        constraintsBuilder.setEnd(maxEndDate)
        constraintsBuilder.setValidator(
            DateRangeValidator(
                maxStartDate,
                maxEndDate
            )
        )
        val constraints = constraintsBuilder.build()
        dialogBuilder.apply {
            setSelection(selectedPair)
            setCalendarConstraints(constraints)
            setTheme(R.style.UnifiedChatSDKCalendarTheme)
        }

        val datePicker = dialogBuilder.build()
        ChatEventTracker.trackEvent("DATE_RANGE_PICKER_OPENED")
        // The picker's own toString() serves as its fragment tag.
        datePicker.show(activity.supportFragmentManager, datePicker.toString())
        // The field is marked touched as soon as the picker opens, whether or not a range is later
        // confirmed.
        item?.touched = true

        // The handler keeps the content as it was when the picker opened, plus this input id. On
        // confirm, the picker's selection is cast to a Pair of start and end millis and passed to
        // the handler.
        val listener =
            DateRangePickerResultHandler(content, activity, id)
        datePicker.addOnPositiveButtonClickListener(DatePickerCallbackAdapter { listener(it as androidx.core.util.Pair<Long, Long>) })
        datePicker.addOnDismissListener(DateRangePickerDismissListener())

    }

    override fun onMediaItemRemoved(id: String, fileId: String) {
        val vm = activity.viewModel
        // Removal is keyed by both the input id and the file id.
        vm?.removeInputFile(id, fileId)
    }

    override fun onInputFocused(id: String) {
        val vm = activity.viewModel
        // Focusing a field marks it touched in the view model.
        vm?.touchInput(id)
    }

    /**
     * Stores the edited text and marks the field touched when the text exceeds
     * its max length.
     */
    override fun onInputChanged(id: String, value: String) {
        val vm = activity.viewModel
        val item = vm?.findInputField(id)
        val textData = item?.content as? ChatInputTextData
        // The value is stored even when it is past the limit.
        textData?.apply {
            this.editTextValue = value
        }
        textData?.apply {
            // Going over maxTextLength only marks the field touched. With a max of 100, 101
            // characters set touched, but exactly 100 do not.
            val max = maxTextLength
            if (max != null) {
                if (value.length > max.toInt()) {
                    item?.touched = true
                }
            }
        }
        // Setting updatedInputId tells its observers which input changed. This runs even when no
        // matching field or text content was found.
        vm?.updatedInputId?.value = id
    }

    /**
     * Opens a media item in the image viewer, the video preview or an
     * external app.
     */
    override fun onMediaItemClicked(id: String, item: LocalMediaItemData) {
        when (item.mediaType) {
            LocalMediaType.IMAGE -> {
                // The image viewer starts only while the activity is neither finishing nor
                // destroyed.
                activity
                    .takeIf { !it.isFinishing && !it.isDestroyed }
                    ?.let {
                        val intent = Intent(it, ExpandedImageActivity::class.java).apply {
                            putExtra("image_path", item.uri)
                        }
                        it.startActivity(intent)
                    }
            }

            LocalMediaType.VIDEO -> {
                val videoPath = item.uri
                // The duration is truncated to an Int before it reaches the preview fragment.
                val duration = item.duration.toInt()
                val videoFragment =
                    VideoPreviewFragment.newInstance(duration, videoPath, null)

                val transaction = activity.supportFragmentManager.beginTransaction()
                // The preview is added over the current content in fragment_container and put on
                // the back stack, so Back removes it.
                transaction.add(R.id.fragment_container, videoFragment)
                transaction.addToBackStack(null)
                transaction.commit()
            }

            else -> {
                // Any other media type goes to an external app through a chooser. The MIME type is
                // looked up from the uri, and read permission on the uri is granted to the
                // receiving app.
                val uri = Uri.parse(item.uri)
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(
                        uri, FileUtils.getMimeType(
                            ChatSdkUtils.getAppContext(),
                            uri
                        )
                    )
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                val chooser =
                    Intent.createChooser(
                        intent,
                        ChatSdk.requireApplication().resources.getString(R.string.chat_sdk_open_file)
                    )

                // If starting the chooser throws, the failure is tracked and a retry toast is
                // shown instead.
                try {
                    activity.startActivity(chooser)
                } catch (e: Exception) {
                    ChatEventTracker.trackEvent(
                        "EVENT_UNABLE_TO_OPEN_FILE",
                        e.toString()
                    )
                    activity.showToast(
                        ChatSdk.requireApplication().resources.getString(R.string.chat_sdk_retry_toast)
                    )
                }

            }

        }
    }
}
