/*
 * Shows a screen where the user fills a server-driven form to raise a support ticket. onCreate
 * checks the launch extras, builds the view model from a repo holding two Retrofit services, and
 * observes its LiveData streams. The form payload is flattened into RecyclerView items for text,
 * attachment and date range inputs. File, upload progress, submission and validation updates each
 * patch a single row or the shared dialog. Attachment picks are tied to an input through
 * activeInputId. The visibility flags of each section are kept so updateViews can replay them once
 * startup succeeds.
 */
package com.zomato.chatsdk.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.library.zomato.ordering.leaderboard.GlobalLayoutListener
import com.library.zomato.ordering.menucart.rv.viewholders.ClickDispatchListener
import com.library.zomato.ordering.utils.ChatEventTracker
import com.library.zomato.ordering.utils.ChatPathResolver
import com.zomato.chatsdk.activities.fragments.base.ChatSDKDialogFragment
import com.zomato.chatsdk.baseClasses.NoContentRetryListener
import com.zomato.chatsdk.baseClasses.BaseChatSDKActivity
import com.zomato.chatsdk.chatcorekit.network.response.AttachmentActionContent
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatInputAttachmentData
import com.zomato.chatsdk.chatcorekit.network.response.ChatInputDateRangePickerData
import com.zomato.chatsdk.chatcorekit.network.response.ChatInputFieldData
import com.zomato.chatsdk.chatcorekit.network.response.ChatInputTextData
import com.zomato.chatsdk.chatcorekit.network.response.MediaFileUploadData
import com.zomato.chatsdk.chatcorekit.network.response.NewTicketFormApiData
import com.zomato.chatsdk.chatcorekit.network.response.RaiseTicketResponse
import com.zomato.chatsdk.chatcorekit.network.response.SubmitPopupConfig
import com.zomato.chatsdk.chatcorekit.network.response.UploadStatus
import com.zomato.chatsdk.chatcorekit.network.service.RaiseTicketService
import com.zomato.chatsdk.chatcorekit.utils.ChatJsonUtils
import com.zomato.chatsdk.chatuikit.atoms.data.ChatDateRangePickerViewData
import com.zomato.chatsdk.chatuikit.atoms.data.ChatFormButtonData
import com.zomato.chatsdk.chatuikit.data.ChatDynamicFormViewData
import com.zomato.chatsdk.chatuikit.data.ChatSDKDialogViewData
import com.zomato.chatsdk.chatuikit.data.ExpandableBannerViewData
import com.zomato.chatsdk.chatuikit.helpers.hideKeyboard
import com.zomato.chatsdk.chatuikit.helpers.showToast
import com.zomato.chatsdk.chatuikit.molecules.data.ChatMediaInputFieldData
import com.zomato.chatsdk.chatuikit.molecules.data.FileUploadProgressViewData
import com.zomato.chatsdk.chatuikit.molecules.data.FormButtonWrapper
import com.zomato.chatsdk.chatuikit.rv.data.ChatBaseInput
import com.zomato.chatsdk.chatuikit.rv.data.ChatInputTextViewData
import com.zomato.chatsdk.chatuikit.rv.renderers.ChatDateRangePickerRenderer
import com.zomato.chatsdk.chatuikit.rv.renderers.ChatInputTextRenderer
import com.zomato.chatsdk.chatuikit.rv.renderers.MediaInputFieldRenderer
import com.zomato.chatsdk.chatuikit.snippets.ChatDynamicFormView
import com.zomato.chatsdk.chatuikit.snippets.ExpandableBanner
import com.zomato.chatsdk.curator.ChatUiDataMapper
import com.zomato.chatsdk.curator.RaiseTicketDialogFactory
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.chatsdk.repositories.NewTicketActivityRepo
import com.zomato.chatsdk.utils.ChatSdkConfig
import com.zomato.chatsdk.utils.ChatUtils
import com.zomato.chatsdk.utils.media.CameraMediaLauncher
import com.zomato.chatsdk.viewmodels.NewTicketActivityVM
import com.zomato.chatsdk.viewmodels.helpers.LocalMediaFile
import com.zomato.chatsdk.viewmodels.helpers.MediaUploadProgressData
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData

class NewTicketActivity : BaseChatSDKActivity() {

    // region Views
    var topExpandableBanner: ExpandableBanner? = null
    var footerLeftButton: ZButton? = null
    var footerRightButton: ZButton? = null
    var formView: ChatDynamicFormView? = null
    var rootView: LinearLayout? = null
    // endregion

    // region State
    var viewModel: NewTicketActivityVM? = null
    /**
     * These hold the last requested visibility of each section. Each setter passes the flag to
     * updateVisibility as the previous state before storing the new one, and updateViews replays
     * the flags.
     */
    var bannerVisible = false
    @set:JvmName("setLeftButtonVisibleValue")
    var leftButtonVisible = false
    @set:JvmName("setRightButtonVisibleValue")
    var rightButtonVisible = false
    @set:JvmName("setFormsVisibleValue")
    var formsVisible = false

    /**
     * This is the id of the form input whose attachments are being picked. onAttachmentClicked and
     * onFilesSelected look up attachment data by it, and while it is null, picked files are not
     * attached to any input.
     */
    var activeInputId: String? = null
    /**
     * This is taken from the last form payload. It supplies custom popups for upload progress,
     * upload errors and the raise-ticket dialog, and each part falls back to built-in defaults
     * when absent.
     */
    var submitPopupConfig: SubmitPopupConfig? = null
    // endregion

    private val layoutListener = GlobalLayoutListener(this, 1)

    /**
     * A permission denial is ignored here. Permission results are forwarded to this helper from
     * onRequestPermissionsResult together with the camera launcher.
     */
    private val mediaHelper: CameraMediaLauncher =
        CameraMediaLauncher(object : CameraMediaLauncher.MediaInteraction {
            override fun onPermissionDenied() {}
        })

    /**
     * All three launchers are registered as fields, which runs during construction, before the
     * activity is started; registerForActivityResult requires that. Every launcher routes its
     * result through the same parser.
     */
    val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        onMediaResult(result)
    }

    val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        onMediaResult(result)
    }

    val filePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        onMediaResult(result)
    }

    /**
     * Collects the picked media as URI strings. Cancelled results, and results that yield no URIs,
     * are ignored. The extras lists win over clipData, and clipData wins over the single data Uri.
     * So a multi-select picker that returns both clipData and data yields only the clipData
     * entries.
     */
    private fun onMediaResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val uris = mutableListOf<String>()
            result.data?.let { intent ->
                // The camera returns "image_paths", the chat gallery "selected_media_string_list";
                // the system file picker returns clipData or data.
                val paths = intent.getStringArrayListExtra("image_paths")
                    ?: intent.getStringArrayListExtra("selected_media_string_list")
                if (paths != null) {
                    uris.addAll(paths)
                } else if (intent.clipData != null) {
                    for (i in 0 until intent.clipData!!.itemCount) {
                        val uri = intent.clipData!!.getItemAt(i).uri
                        uris.add(uri.toString())
                    }
                } else {
                    intent.data?.let { uris.add(it.toString()) }
                }
            }
            if (uris.isNotEmpty()) {
                onFilesSelected(uris)
            }
        }
    }

    /**
     * The Intent is empty; only the result code carries meaning.
     */
    private fun finishWithResult(resultCode: Int) {
        setResult(resultCode, Intent())
        finish()
    }

    /**
     * Each section of the payload is either bound and shown, or hidden when its part is null. So a
     * later payload without a section hides what an earlier one showed.
     */
    private fun handleFormData(data: NewTicketFormApiData) {
        val ticketForm = data.form
        submitPopupConfig = ticketForm?.submitPopupConfig

        ticketForm?.headerData?.let {
            headerHolder.bindData(ChatUiDataMapper.toChatHeaderType1Data(it))
            setHeaderVisible(true)
        } ?: run {
            setHeaderVisible(false)
        }

        ticketForm?.topExpandableBanner?.let {
            topExpandableBanner?.setData(
                ExpandableBannerViewData(
                    headerTitle = it.headerData?.title,
                    headerSubtitle = it.headerData?.subtitle,
                    expandedContent = it.body,
                    isExpanded = it.isExpandable,
                    bgColor = it.bgColor,
                    borderColor = it.borderColor
                )
            )
            setExpandableBannerVisible(true)
        } ?: setExpandableBannerVisible(false)

        // A missing type defaults to outline for the left button and solid for the right one, and
        // a missing size to large. These defaults are written into the payload object itself.
        // Visibility is set to true even when the button view was not found.
        ticketForm?.footer?.leftButton?.let { leftBtn ->
            footerLeftButton?.let { view ->
                leftBtn.type = leftBtn.type ?: "outline"
                leftBtn.size = leftBtn.size ?: "large"
                view.setButtonData(leftBtn)
            }
            setLeftButtonVisible(true)
        } ?: setLeftButtonVisible(false)

        ticketForm?.footer?.rightButton?.let { rightBtn ->
            footerRightButton?.let { view ->
                rightBtn.type = rightBtn.type ?: "solid"
                rightBtn.size = rightBtn.size ?: "large"
                view.setButtonData(rightBtn)
            }
            setRightButtonVisible(true)
        } ?: setRightButtonVisible(false)

        // All forms are flattened into one list in their order. Each form adds an optional header
        // text row, followed by one row per input.
        ticketForm?.forms?.let { forms ->
            formView?.let { view ->
                val flatData = mutableListOf<UniversalRvData>()
                forms.forEach { formData ->
                    val inputs = formData.inputFields

                    val uiItems = mutableListOf<UniversalRvData>()

                    formData.headerText?.let { headerText ->
                        uiItems.add(
                            ZTextViewItemRendererData(
                                textViewItemData = ZTextViewItemData(
                                    ZTextData.create(
                                        25,
                                        headerText
                                    ),
                                    layoutConfigData = LayoutConfigData(
                                        marginTop = R.dimen.sushi_spacing_base,
                                        marginBottom = R.dimen.sushi_spacing_base
                                    )
                                )
                            )
                        )
                    }

                    // Input contents other than the three types below add no row.
                    inputs?.forEach { inputField ->
                        val content = inputField.content

                        when (content) {
                            is ChatInputTextData -> {
                                uiItems.add(
                                    ChatInputTextViewData(
                                        id = inputField.id,
                                        title = inputField.title,
                                        hint = content.hint,
                                        inputType = content.inputType,
                                        isDisabled = content.isDisabled,
                                        valueText = content.valueText,
                                        minLines = content.minLines,
                                        maxLines = content.maxLines,
                                        helpText = inputField.helpText
                                    )
                                )
                            }

                            is ChatInputAttachmentData -> {
                                // Attachment buttons with no button, or with null text, are
                                // dropped. The attachment's buttonAction is kept as the action of
                                // the button data.
                                uiItems.add(
                                    ChatMediaInputFieldData(
                                        id = inputField.id,
                                        inputTitle = inputField.title,
                                        attachmentMethods = content.attachmentButtons?.mapNotNull { attachmentBtn ->
                                            attachmentBtn.button?.takeIf { it.text != null }?.let { btn ->
                                                val buttonData = ChatFormButtonData(
                                                    prefixIcon = btn.prefixIcon,
                                                    text = btn.text,
                                                    color = btn.color,
                                                    font = btn.font,
                                                    suffixIcon = btn.suffixIcon,
                                                    bgColorData = btn.bgColor,
                                                    borderColorData = btn.borderColor,
                                                    action = attachmentBtn.buttonAction
                                                )
                                                FormButtonWrapper(buttonData)
                                            }
                                        } ?: emptyList()
                                    )
                                )
                            }

                            is ChatInputDateRangePickerData -> {
                                // The date range button copies the payload styling with no action.
                                // DateRangePickerResultHandler later replaces its text with the
                                // chosen range.
                                uiItems.add(
                                    ChatDateRangePickerViewData(
                                        id = inputField.id,
                                        title = inputField.title,
                                        buttonData = ChatFormButtonData(
                                            prefixIcon = content.buttonData?.prefixIcon,
                                            text = content.buttonData?.text,
                                            color = content.buttonData?.color,
                                            font = content.buttonData?.font,
                                            suffixIcon = content.buttonData?.suffixIcon,
                                            bgColorData = content.buttonData?.bgColor,
                                            borderColorData = content.buttonData?.borderColor,
                                            action = null
                                        ),
                                    )
                                )
                            }
                        }
                    }
                    flatData.addAll(uiItems)
                }
                // The whole flattened list is set in one call. setFormsVisible runs after it, so
                // its tracking data is read from the bound form.
                view.setData(ChatDynamicFormViewData(flatData))
            }
            setFormsVisible(true)
        } ?: setFormsVisible(false)
    }

    /**
     * pair.first is the input id and pair.second holds the local files. The row's mediaFiles list
     * is replaced wholesale, not appended to. Nothing happens when no media input row has that id.
     */
    private fun handleLocalFiles(pair: Pair<String, List<LocalMediaFile>>) {
        val mediaItems = ChatUtils.buildLocalMediaItems(
            this,
            -1,
            pair.second
        )
        formView?.let { view ->
            view.findInputWithIndex(pair.first)?.let { (index, target) ->
                (target as? ChatMediaInputFieldData)?.let { mediaInputData ->
                    mediaInputData.mediaFiles = mediaItems
                    view.adapter.notifyItemChanged(index, MediaInputFieldRenderer.MediaInputFieldEvent.ClearInputEvent)
                }
            }
        }
    }

    /**
     * Builds the upload popup from the progress counts. A failed upload uses the error popup
     * config with a red default palette; otherwise the progress config is used with green and grey
     * defaults. Each config field overrides only its own default, so a partial config mixes server
     * values and built-in ones.
     */
    private fun handleUploadProgress(data: MediaUploadProgressData) {
        val uploadSuccess = data.uploadedCount
        val uploadTotal = data.totalCount
        val isFailed = data.isFailed

        val customPopup =
            if (isFailed) submitPopupConfig?.uploadErrorPopupConfig else submitPopupConfig?.uploadProgressPopupConfig

        val icon = customPopup?.icon ?: if (isFailed) IconData(
            code = "E9BA",
            color = ColorData(
                type = "red",
                tint = "600"
            ),
            bgColor = ColorData(
                type = "red",
                tint = "100"
            )
        ) else IconData(
            code = "E9BA",
            color = ColorData(
                type = "green",
                tint = "500"
            ),
            bgColor = ColorData(
                type = "green",
                tint = "100"
            )
        )
        val trackColor =
            customPopup?.trackColor ?: if (isFailed) ColorData(
                type = "red",
                tint = "100"
            ) else ColorData(
                type = "grey",
                tint = "300"
            )
        val indicatorColor =
            customPopup?.indicatorColor ?: if (isFailed) ColorData(
                type = "red",
                tint = "600"
            ) else ColorData(
                type = "green",
                tint = "500"
            )
        // The success title is formatted with both counts. For example, 2 of 5 files done passes 2
        // and 5 to chat_uploaded_files.
        val title = customPopup?.title
            ?: if (isFailed) TextData(ChatSdk.requireApplication().resources.getString(R.string.chat_uploading_failed)) else
                TextData(ChatSdk.requireApplication().resources.getString(
                    R.string.chat_uploaded_files, uploadSuccess, uploadTotal))
        val subtitle = customPopup?.subTitle
            ?: if (isFailed) TextData(ChatSdk.requireApplication().resources.getString(R.string.chat_please_try_again)) else
                TextData(ChatSdk.requireApplication().resources.getString(R.string.chat_please_wait))
        // Only a failed upload offers a retry button
        val positiveButton: ButtonData? = if (isFailed) {
            customPopup?.positiveButton ?: ButtonData().apply {
                text = ChatSdk.requireApplication().resources.getString(R.string.chat_sdk_retry_small)
                type = "solid"
                size = "large"
                bgColor = ColorData(type = "green", tint = "500")
            }
        } else {
            null
        }
        // The neutral button appears in both states. It comes from the config's neutralButton, or
        // else a text-style cancel button.
        val negativeButton: ButtonData? = customPopup?.neutralButton
            ?: ButtonData().apply {
                text = ChatSdk.requireApplication().resources.getString(R.string.chat_cancel)
                type = "text"
                size = "large"
                color = ColorData(
                    type = "green",
                    tint = "500"
                )
            }
        val file = FileUploadProgressViewData(
            icon,
            title,
            subtitle,
            uploadSuccess,
            uploadTotal,
            trackColorData = trackColor,
            indicatorColorData = indicatorColor,
        )
        // The dialog is not blocking. While an upload wait is active, showChatDialog updates the
        // open dialog, so repeated progress updates refresh one popup instead of stacking new
        // ones.
        showChatDialog(
            ChatSDKDialogViewData(
                fileUploadProgressViewData = file,
                positiveAction = positiveButton,
                neutralAction = negativeButton,
                isBlocking = false
            )
        )
    }

    /**
     * LOADING and ERROR show the shared dialog through showChatDialog. SUCCESS tracks an event,
     * and the screen closes only when a conversation id is returned. LOGOUT_USER_ERROR finishes
     * with result code 1, and any other status is ignored.
     */
    private fun handleRaiseTicketResponse(response: ChatCoreBaseResponse<RaiseTicketResponse>) {
        when (response.status) {
            ChatCoreApiStatus.LOADING -> showChatDialog(RaiseTicketDialogFactory.createRaiseTicketDialogData(true, submitPopupConfig))
            ChatCoreApiStatus.SUCCESS -> {
                ChatEventTracker.trackEvent("TICKET_RAISED_SUCCESSFULLY")
                if (response.data?.conversationId != null) {
                    ChatSdk.getChatProvider()
                    finish()
                }
            }
            ChatCoreApiStatus.ERROR -> showChatDialog(RaiseTicketDialogFactory.createRaiseTicketDialogData(false, submitPopupConfig))
            ChatCoreApiStatus.LOGOUT_USER_ERROR -> finishWithResult(1)
            else -> {}
        }
    }

    /**
     * Turns picked URIs into PROCESSING upload entries for the active input and appends them to
     * its selectedFiles. It then refreshes the files in the UI, starts the uploads and touches the
     * input. The tracked event's source holds the file count as text. When activeInputId or
     * viewModel is null, the files are dropped after tracking.
     */
    fun onFilesSelected(uris: List<String>) {
        ChatEventTracker.trackEvent(
            "FORM_ATTACHMENT_FILES_SELECTED",
            source = uris.size.toString(),
        )
        val inputId = activeInputId
        if (inputId != null) {
            val vm = viewModel ?: return
            val attachmentData = vm.getAttachmentData(inputId)

            // A null list is replaced by an empty one first; this only happens when attachment
            // data exists for the input.
            if (attachmentData?.selectedFiles == null && attachmentData != null) {
                attachmentData.selectedFiles = arrayListOf()
            }

            val mediaItems = ArrayList<MediaFileUploadData>()
            for (uriString in uris) {
                mediaItems.add(
                    MediaFileUploadData(
                        fileId = ChatUtils.generateUniqueId(),
                        status = UploadStatus.PROCESSING,
                        uriString = uriString
                    )
                )
            }

            // New entries are appended, so files from earlier picks stay. Each entry got a new id
            // from generateUniqueId above.
            attachmentData?.let { it.selectedFiles = it.selectedFiles.orEmpty() + mediaItems }
            vm.refreshFilesStatusInUi(inputId)
            vm.uploadFiles(inputId, mediaItems)
            vm.touchInput(inputId)
        }
    }

    /**
     * Recomputes one field's error text and writes it to whichever row type holds that id. Fields
     * not marked touched are left unchanged. An error shows only when the content is a
     * ChatInputFieldData whose isValid() is false, and isOptional is exactly false; a null
     * isOptional counts as optional.
     */
    fun showFieldError(fieldId: String) {
        viewModel?.findInputField(fieldId)?.let { field ->
            if (field.touched == true) {
                val attachmentData = (field.content as? ChatInputFieldData)
                // This is true only when the content is a ChatInputFieldData and isValid() returns
                // false. Null content, or content of another type, gives !(true), which is false.
                val validAttachment = !(attachmentData?.isValid() ?: true)

                val showMandatoryInputMessage = validAttachment
                        && field.isOptional == false
                val mandatoryErrorText = field.mandatoryErrorText ?: TextData(
                    ChatSdk.requireApplication().resources.getString(R.string.chat_field_mandatory)
                )
                var resultErrorText = if (showMandatoryInputMessage) {
                    mandatoryErrorText
                } else {
                    null
                }

                // An invalid input that is not empty gets the field's own errorText when that is
                // set; an empty one keeps the mandatory message. For example, a required
                // attachment whose files fail validation shows errorText instead of
                // chat_field_mandatory.
                if (showMandatoryInputMessage && attachmentData?.isEmpty() != true) {
                    resultErrorText = field.errorText ?: resultErrorText
                }
                field.id?.let { inputId ->
                    formView?.let { view ->
                        view.findInputWithIndex(inputId)?.let { (index, data) ->
                            (data as? ChatInputTextViewData)?.let { inputTextData ->
                                inputTextData.errorText = resultErrorText
                                // RecyclerView throws an IllegalStateException when
                                // notifyItemChanged is called while it computes a layout. In that
                                // case the refresh is skipped, and the new errorText stays on the
                                // row data.
                                if (!view.recyclerView.isComputingLayout) {
                                    view.adapter.notifyItemChanged(
                                        index,
                                        ChatInputTextRenderer.ChatInputTextEvent.RefreshEvent
                                    )
                                }
                            }
                            (data as? ChatDateRangePickerViewData)?.let { dateInputData ->
                                dateInputData.errorText = resultErrorText
                                view.adapter.notifyItemChanged(
                                    index,
                                    ChatDateRangePickerRenderer.ChatDateRangePickerEvent.ClearSelectionEvent
                                )
                            }
                            (data as? ChatMediaInputFieldData)?.let { mediaInputData ->
                                mediaInputData.errorText = resultErrorText
                                view.adapter.notifyItemChanged(
                                    index,
                                    MediaInputFieldRenderer.MediaInputFieldEvent.UpdateInputEvent
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the picker for the chosen upload method while the active input still has room.
     * remaining comes from getRemainingSelectableCount and is 0 when there is no attachment data.
     * For example, with no active input, only the limit toast appears, formatted with
     * ChatSdkConfig.imageVideoMaxSelectable. Unknown upload methods do nothing.
     */
    fun onAttachmentClicked(content: AttachmentActionContent?) {
        ChatEventTracker.trackEvent("FORM_ATTACHMENT_CLICKED", source = content?.uploadMethod)

        val inputId = activeInputId
        val attachmentData = if (inputId != null) viewModel?.getAttachmentData(inputId) else null

        // Maximum number of files for this input
        val maxFiles = attachmentData?.maxUploadCount ?: ChatSdkConfig.imageVideoMaxSelectable
        val remaining = attachmentData?.getRemainingSelectableCount(maxFiles) ?: 0

        if (remaining == 0) {
            // maxUploadCountBreachedText is used as a format string that receives maxFiles. When
            // it is absent, the limit_exceeded resource is formatted with the same value.
            val message = attachmentData?.maxUploadCountBreachedText?.let {
                String.format(it, maxFiles)
            } ?: ChatSdk.requireApplication().resources.getString(R.string.limit_exceeded, maxFiles)
            showToast(message)
            return
        }

        // Dispatch based on content
        when (content?.uploadMethod) {
            "camera" -> mediaHelper.openCamera(
                this,
                cameraLauncher,
                maxFiles,
                remaining,
                ChatUtils.getMediaChooseType(content?.allowedMediaTypes),
                attachmentData?.videoConfig?.maxDuration ?: ChatSdkConfig.videoMaxDuration,
                attachmentData?.videoConfig?.minDuration ?: ChatSdkConfig.videoMinDuration
            )

            "gallery" -> mediaHelper.launchMediaPicker(
                galleryLauncher,
                1,
                remaining,
                ArrayList(),
                ChatUtils.getMediaChooseType(content?.allowedMediaTypes),
                attachmentData?.videoConfig?.maxDuration ?: ChatSdkConfig.videoMaxDuration,
                attachmentData?.videoConfig?.minDuration ?: ChatSdkConfig.videoMinDuration,
                false
            )

            "file" -> {
                val finalMimeTypes =
                    content?.allowedMediaTypes ?: listOf("image/*")
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                    addCategory(Intent.CATEGORY_OPENABLE)
                    type = "*/*"
                    putExtra(Intent.EXTRA_MIME_TYPES, finalMimeTypes.toTypedArray())
                    putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                }
                // launch throws when no app can handle the intent. Any exception here is logged
                // instead of crashing the screen.
                try {
                    filePickerLauncher.launch(intent)
                } catch (e: Exception) {
                    ChatEventTracker.TRACKER.logException(e, true)
                }
            }
        }
    }

    override fun getScreenName(): String = "new_ticket_screen"

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Results are forwarded only while the activity is not finishing or destroyed, because the
        // helper receives the activity and the camera launcher.
        val activity = if (isFinishing || isDestroyed) null else this
        activity?.let {
            mediaHelper.onRequestPermissionsResult(
                it, cameraLauncher, requestCode, grantResults
            )
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * The header is enabled only once startupSuccess holds true; null or false keeps it off.
     */
    override fun isHeaderEnabled(): Boolean {
        return viewModel?.startupSuccess?.value == true
    }

    override fun onBackPressed() {
        hideKeyboard(this)
        ChatEventTracker.trackEvent("NEW_TICKET_ON_BACK_PRESSED")
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_ticket)

        appBarLayout = findViewById(R.id.appBarLayout)
        toolbar = findViewById(R.id.appbar_layout_tool_bar)
        noContentView = findViewById(R.id.retry_layout)
        topExpandableBanner = findViewById(R.id.top_expandable_banner)
        footerLeftButton = findViewById(R.id.footer_left_button)
        footerRightButton = findViewById(R.id.footer_right_bottom)
        formView = findViewById(R.id.form_view)
        rootView = findViewById(R.id.root_view)

        // The API vars must form a map with at least one string entry after filterStringEntries;
        // otherwise the screen finishes with result code 4. finish() does not stop onCreate, but
        // the check below leaves viewModel null. Every later viewModel call then does nothing.
        val inputParams = intent.getSerializableExtra("EXTRA_PAYLOAD_API_VARS")
        ChatPathResolver.pathPrefix = "ticketing"
        @Suppress("UNCHECKED_CAST")
        val apiVarsValid =
            ChatJsonUtils.filterStringEntries(inputParams as? HashMap<String, Any?>).isNotEmpty()

        if (!apiVarsValid) {
            setResult(4, Intent())
            finish()
        } else {
            ChatEventTracker.trackEvent(
                "OPENED_NEW_TICKET_SOURCE",
                source = inputParams.toString(),
                message = intent.getStringExtra("EXTRA_OPENED_SOURCE")
            )
        }

        if (!isFinishing && !isDestroyed) {
            val s1 = RetrofitHelper.createRetrofitService(
                RaiseTicketService::class.java,
                "CHAT"
            )
            val s2 = RetrofitHelper.createChatClientService(RaiseTicketService::class.java)
            val repo = NewTicketActivityRepo(s1, s2)
            // Because the provider uses this activity's viewModelStore, the same view model is
            // returned across configuration changes. The factory is needed because the view model
            // takes the repo as a constructor argument.
            viewModel = ViewModelProvider(
                viewModelStore,
                NewTicketActivityVM.ViewModelFactory(repo)
            ).get(NewTicketActivityVM::class.java)
        }

        viewModel?.startupErrorCode?.observe(this, Observer { handleLoadError(it) })
        // On startup success the loader is hidden, and updateViews replays the stored visibility
        // flags.
        viewModel?.startupSuccess?.observe(this, Observer {
            setLoaderVisible(false)
            updateViews()
        })

        // Observe API status for result handling
        viewModel?.apiStatus?.observe(this, Observer { finishWithResult(it) })
        // Each observer sends one view model stream to its handler. updatedInputId feeds
        // showFieldError, so a field's error text is recomputed whenever that stream names it.
        viewModel?.ticketFormResult?.observe(this, Observer { handleFormData(it) })
        viewModel?.localFilesByInput?.observe(this, Observer { handleLocalFiles(it) })
        viewModel?.uploadProgress?.observe(this, Observer { handleUploadProgress(it) })
        viewModel?.raiseTicketResult?.observe(this, Observer { handleRaiseTicketResponse(it) })
        viewModel?.updatedInputId?.observe(this, Observer { showFieldError(it) })

        // The retry view is shown first. showNoContentView hides the banner, footer and form until
        // startup succeeds.
        noContentView?.setInteraction(NoContentRetryListener(this))
        showNoContentView()

        footerLeftButton?.setOnClickListener(ClickDispatcher(this, 1))
        footerRightButton?.setOnClickListener(ClickDispatchListener(this, 24))
        formView?.setInteraction(ChatFormListener(this))
        viewModel?.initialStartupFlow(inputParams, intent.getBundleExtra("EXTRA_PAYLOAD_BUNDLE"))
    }

    /**
     * The layout listener is attached only between onStart and onStop, so the view tree holds it
     * only while the screen is started.
     */
    override fun onStart() {
        super.onStart()
        rootView?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onStop() {
        super.onStop()
        rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
    }

    /**
     * A retry passes null for both the params and the bundle, unlike the first call in onCreate.
     */
    override fun onRetry() {
        viewModel?.initialStartupFlow(null, null)
    }

    /**
     * isUploadWaiting makes all popups share one dialog. The first call sets the flag and shows a
     * new dialog fragment. Later calls rebind the fragment tagged ChatSDKDialogFragment in place,
     * and if it is not found, the data is not shown. This class only ever sets the flag to true.
     */
    fun showChatDialog(data: ChatSDKDialogViewData) {
        if (viewModel?.isUploadWaiting == true) {
            val existingFragment = supportFragmentManager
                .findFragmentByTag("ChatSDKDialogFragment")
            val fragment = existingFragment as? ChatSDKDialogFragment
            if (fragment != null) {
                // Update the dialog that is already showing instead of opening a new one
                fragment.viewData = data
                fragment.bindViews()
            }
        } else {
            viewModel?.isUploadWaiting = true
            ChatEventTracker.trackEvent("TICKET_PAGE_SUBMIT_POPUP_SHOWN")
            ChatSDKDialogFragment.ChatSDKDialogBuilder(this).apply {
                viewData = data
                listener = TicketPopupListener(this@NewTicketActivity)
            }.show()
        }
    }

    // --- Public Methods with State Tracking ---

    fun setExpandableBannerVisible(visible: Boolean) {
        // Banner tracking always carries the screen name, plus the banner's own metadata when it
        // is shown.
        val trackingData = hashMapOf<String, String>("screen_name" to "new_ticket_screen")
        if (visible) {
            topExpandableBanner?.getTrackingMetaData()?.let { trackingData.putAll(it) }
        }
        updateVisibility(
            visible,
            bannerVisible,
            topExpandableBanner,
            "EXPANDABLE_BANNER_VISIBLE",
            "EXPANDABLE_BANNER_GONE",
            trackingData
        )
        bannerVisible = visible
    }

    fun setLeftButtonVisible(visible: Boolean) {
        updateVisibility(
            visible,
            leftButtonVisible,
            footerLeftButton,
            "NEW_TICKET_FOOTER_LEFT_BUTTON_VISIBLE",
            "NEW_TICKET_FOOTER_LEFT_BUTTON_GONE"
        )
        leftButtonVisible = visible
    }

    fun setRightButtonVisible(visible: Boolean) {
        updateVisibility(
            visible,
            rightButtonVisible,
            footerRightButton,
            "NEW_TICKET_FOOTER_RIGHT_BUTTON_VISIBLE",
            "NEW_TICKET_FOOTER_RIGHT_BUTTON_GONE"
        )
        rightButtonVisible = visible
    }

    fun setFormsVisible(visible: Boolean) {
        // var1 holds the form's tracking data as JSON. When the form view or its data is null,
        // calling toString() on null stores the text "null".
        val trackingData = hashMapOf<String, String>("screen_name" to "new_ticket_screen")
        if (visible) {
            trackingData["var1"] =
                formView?.getTrackingData()?.let { ChatJsonUtils.toJson(it) }.toString()
        }
        updateVisibility(
            visible,
            formsVisible,
            formView,
            "NEW_TICKET_FORMS_VISIBLE",
            "NEW_TICKET_FORMS_GONE",
            trackingData
        )
        formsVisible = visible
    }

    /**
     * Hides the retry view and replays every stored flag. headerVisible comes from the base class,
     * and each setter keeps its flag unchanged.
     */
    fun updateViews() {
        noContentView?.visibility = View.GONE
        setHeaderVisible(headerVisible)
        setExpandableBannerVisible(bannerVisible)
        setLeftButtonVisible(leftButtonVisible)
        setRightButtonVisible(rightButtonVisible)
        setFormsVisible(formsVisible)
    }

    /**
     * Hides this screen's own sections on top of the base retry view. The flags are not touched,
     * so updateViews can restore the sections later.
     */
    override fun showNoContentView() {
        super.showNoContentView()
        topExpandableBanner?.visibility = View.GONE
        footerLeftButton?.visibility = View.GONE
        footerRightButton?.visibility = View.GONE
        formView?.visibility = View.GONE
    }

    companion object
}
