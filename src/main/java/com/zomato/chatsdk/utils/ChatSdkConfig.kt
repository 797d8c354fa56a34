/*
 * Holds the chat SDK's process-wide settings in one mutable singleton: built-in defaults first,
 * then a server AppConfigs object that can overwrite them. The first access to the object runs the
 * property initializers and then the init block. The init block builds default attachment configs
 * and loads permission strings from resources. applyAppConfigs copies each server value that is
 * non-null and keeps the current value otherwise, except previewIconConfigs and colorConfig, which
 * are replaced outright. Other code reads the vars directly, so a value read before
 * applyAppConfigs runs is the default.
 */
package com.zomato.chatsdk.utils

import com.application.zomato.R
import com.library.zomato.ordering.utils.ChatSdkUtils
import com.zomato.chatsdk.chatcorekit.network.response.AppConfigs
import com.zomato.chatsdk.chatcorekit.network.response.AttachmentIconConfig
import com.zomato.chatsdk.chatcorekit.network.response.AudioAttachmentConfig
import com.zomato.chatsdk.chatcorekit.network.response.ColorConfig
import com.zomato.chatsdk.chatcorekit.network.response.LocationAttachmentConfig
import com.zomato.chatsdk.chatcorekit.network.response.PdfAttachmentConfig
import com.zomato.chatsdk.chatcorekit.network.response.PreviewIconConfig
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIcon
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Kotlin runs an object's initializers in declaration order, so every property initializer above
 * the init block, inputBoxHint included, runs before the attachment and permission fields are
 * assigned.
 */
object ChatSdkConfig {
    /**
     * Polling starts off, with a retry count of 0, until messageConfig supplies
     * enableGetMessageApiPolling and defaultPollingRetryCount.
     */
    var getMessageApiPollingEnabled: Boolean = false
    var pollingRetryCount: Int = 0

    var messageInfoEnabled = false
    var messageReplyEnabled = true
    var imageAutoDownloadEnabled = true
    var audioAutoDownloadEnabled = false
    var pdfAutoDownloadEnabled = false
    var imageCompressionRatio = 50
    /**
     * A read receipt buffer size of 5 and a reset time of 2000 are kept unless readReceiptConfig
     * supplies its own values.
     */
    var readReceiptMaxEventBufferSize = 5
    var readReceiptMaxEventBufferResetTime = 2000L
    var imageVideoMaxSelectable = 5
    var retryScreenRetriesCount = 3
    var mqttRetriesCount = 3
    /**
     * This is an Int while the neighbouring timing values are Long, so applyAppConfigs narrows the
     * server value with toInt().
     */
    var defaultFixedDelayPollingInitiationTime = 48
    var mqttDisconnectedBannerTimeout = 10_000L
    var mqttConnectedBannerTimeout = 3_000L
    /**
     * 5 * 1024 * 1024 = 5,242,880; this Int is replaced by attachmentConfig.fileUploadChunkSize
     * when present.
     */
    var fileUploadChunkSize = 5 * 1024 * 1024 // 5 MB in bytes
    var imageMaxDimen = 1500
    /**
     * Int.MAX_VALUE places no practical cap until messageInputSnippetConfig provides
     * sendMessageCharLimit.
     */
    var sendMessageCharLimit = Int.MAX_VALUE
    /**
     * Resolved from resources when the object is first touched, so ResourceHelper must already be
     * usable at that point; placeholderText.text from the server replaces it later.
     */
    var inputBoxHint = ResourceHelper.getString(R.string.chat_sdk_input_box_hint)
    var mqttConnectionWaitingTime = 5_000L
    var typingFeatureEnabled = false
    var typingFeatureSubscriptionThrottle = 2_000L
    var typingFeaturePublishingThrottle = 1_200L
    /**
     * The server value goes through toLong() before it is stored here.
     */
    var messageKeepTime = 30000L
    var randomDelayInPollingInitiationTime = 15000L
    var pollingTimeInterval = 30000L
    var videoMaxDuration = 30000L
    var videoMinDuration = 1000L
    var videoCompressionMaxWidth = 640
    /**
     * The L suffix makes the product Long: 10 * 1024 * 1024 = 10,485,760. applyAppConfigs never
     * touches this field, so only direct assignment changes it.
     */
    var maxFileSizeBytes = 10 * 1024 * 1024L
    var initialSendMessageDelay = 400L

    /**
     * Stays null until applyAppConfigs, which assigns it with no fallback.
     */
    var previewIconConfigs: List<PreviewIconConfig>? = null

    /**
     * Every lateinit string here is assigned in the init block, so reads after the object has
     * loaded do not hit an uninitialized property. permissionDialogTitle and
     * permissionDeniedDialogTitle come only from resources, because applyAppConfigs has no server
     * field for them.
     */
    lateinit var mediaNotGivenMessage: String
    lateinit var cameraNotGivenMessage: String
    lateinit var locationNotGivenMessage: String
    lateinit var audioNotGivenMessage: String
    lateinit var audioForVideoNotGivenMessage: String
    lateinit var cameraAudioNotGivenMessage: String
    lateinit var mediaDeniedMessage: String
    lateinit var cameraDeniedMessage: String
    lateinit var locationDeniedMessage: String
    lateinit var audioDeniedMessage: String
    lateinit var cameraPermissionMessage: String
    lateinit var storagePermissionMessage: String
    lateinit var cameraRationale: String
    lateinit var storageRationale: String
    lateinit var neverAgainMessage: String
    lateinit var permissionDialogTitle: String
    lateinit var permissionDeniedDialogTitle: String

    /**
     * Replaced wholesale by applyAppConfigs, so a later config without colorConfig resets this to
     * null.
     */
    var colorConfig: ColorConfig? = null

    /**
     * These are also filled in init, and applyAppConfigs swaps whole objects rather than merging
     * fields into them.
     */
    lateinit var cameraConfig: AttachmentIconConfig
    lateinit var libraryConfig: AttachmentIconConfig
    lateinit var audioConfig: AudioAttachmentConfig
    lateinit var locationConfig: LocationAttachmentConfig
    lateinit var contactConfig: AttachmentIconConfig
    lateinit var pdfAttachmentConfig: PdfAttachmentConfig

    init {
        val cameraIcon = AttachmentIcon.CAMERA
        // Camera and library are built with true as the second argument and contact with false.
        // Each default takes its icon code from the matching AttachmentIcon constant and its label
        // from ChatSdkUtils.getChatString.
        cameraConfig = AttachmentIconConfig(
            emptyList(),
            true,
            IconData(code = cameraIcon.iconCode),
            TextData(ChatSdkUtils.getChatString(R.string.chat_sdk_camera))
        )

        val galleryIcon = AttachmentIcon.LIBRARY
        libraryConfig = AttachmentIconConfig(
            emptyList(),
            true,
            IconData(code = galleryIcon.iconCode),
            TextData(ChatSdkUtils.getChatString(R.string.chat_sdk_library))
        )

        val audioIcon = AttachmentIcon.AUDIO
        // The audio default passes false first, nulls for three later arguments, and true last,
        // alongside the icon and label.
        audioConfig = AudioAttachmentConfig(
            false,
            IconData(code = audioIcon.iconCode),
            TextData(ChatSdkUtils.getChatString(R.string.chat_sdk_audio)),
            null,
            null,
            null,
            true
        )

        val locationIcon = AttachmentIcon.LOCATION
        // The location default passes false, the icon, the label and null.
        locationConfig = LocationAttachmentConfig(
            false,
            IconData(code = locationIcon.iconCode),
            TextData(ChatSdkUtils.getChatString(R.string.chat_sdk_location)),
            null
        )

        val contactIcon = AttachmentIcon.CONTACT
        contactConfig = AttachmentIconConfig(
            emptyList(),
            false,
            IconData(code = contactIcon.iconCode),
            TextData(ChatSdkUtils.getChatString(R.string.chat_sdk_contact))
        )

        // Unlike the other attachment defaults, the PDF config carries no icon or label, only
        // false and null arguments.
        pdfAttachmentConfig = PdfAttachmentConfig(false, null, null, false, null)

        // Permission texts come through ResourceHelper.getString, while attachment labels use
        // ChatSdkUtils.getChatString.
        mediaNotGivenMessage = ResourceHelper.getString(R.string.chat_sdk_permission_media_not_given_message)
        cameraNotGivenMessage = ResourceHelper.getString(R.string.chat_sdk_permission_camera_not_given_message)
        locationNotGivenMessage = ResourceHelper.getString(R.string.chat_sdk_permission_location_not_given_message)
        audioNotGivenMessage = ResourceHelper.getString(R.string.chat_sdk_permission_audio_not_given_message)
        audioForVideoNotGivenMessage = ResourceHelper.getString(R.string.chat_sdk_permission_audio_for_video_not_given_message)
        cameraAudioNotGivenMessage = ResourceHelper.getString(R.string.chat_sdk_permission_camera_audio_not_given_message)
        mediaDeniedMessage = ResourceHelper.getString(R.string.chat_sdk_permission_media_not_given_message_is_denied)
        cameraDeniedMessage = ResourceHelper.getString(R.string.chat_sdk_permission_camera_not_given_message_is_denied)
        locationDeniedMessage = ResourceHelper.getString(R.string.chat_sdk_permission_location_not_given_message_is_denied)
        audioDeniedMessage = ResourceHelper.getString(R.string.chat_sdk_permission_audio_not_given_message_is_denied)
        cameraPermissionMessage = ResourceHelper.getString(R.string.chat_sdk_permission_camera_message)
        storagePermissionMessage = ResourceHelper.getString(R.string.chat_sdk_permission_storage_message)
        cameraRationale = ResourceHelper.getString(R.string.chat_sdk_permission_camera_rationale)
        storageRationale = ResourceHelper.getString(R.string.chat_sdk_permission_storage_rationale)
        neverAgainMessage = ResourceHelper.getString(R.string.chat_sdk_permission_dialog_neveragain_message)
        permissionDialogTitle = ResourceHelper.getString(R.string.chat_sdk_permission_dialog_title)
        permissionDeniedDialogTitle = ResourceHelper.getString(R.string.chat_sdk_permission_denied_dialog_title)
    }

    /**
     * Returns the stored instance itself, so the result reflects the last pdfAttachmentConfig
     * applied from the server, or the init default.
     */
    fun generatePdfAttachmentConfigFromUserInput(): PdfAttachmentConfig {
        return pdfAttachmentConfig
    }

    /**
     * Reads the flag that applyAppConfigs may overwrite from
     * imageFlowAttachmentConfig.autoDownloadEnabled.
     */
    fun isImageAutoDownloadEnabled(): Boolean = imageAutoDownloadEnabled

    // Overrides each setting with the server value when present, keeping the current value otherwise
    fun applyAppConfigs(configs: AppConfigs?) {
        // A null config leaves every setting exactly as it was.
        if (configs == null) {
            return
        }

        // Each assignment uses ?: on a safe-call chain, so a missing parent object keeps the whole
        // group. For example, if attachmentConfig is null, the auto-download flags, chunk size,
        // image, video and attachment configs all keep their current values.
        messageInfoEnabled = configs.messageInfoConfig?.isEnabled ?: messageInfoEnabled
        messageReplyEnabled = configs.messageReplyConfig?.isEnabled ?: messageReplyEnabled
        imageAutoDownloadEnabled = configs.attachmentConfig?.imageFlowAttachmentConfig?.autoDownloadEnabled ?: imageAutoDownloadEnabled
        audioAutoDownloadEnabled = configs.attachmentConfig?.audioConfig?.autoDownloadEnabled ?: audioAutoDownloadEnabled
        // The PDF flag is read from the same attachmentConfig.pdfAttachmentConfig object that
        // replaces pdfAttachmentConfig further down.
        pdfAutoDownloadEnabled = configs.attachmentConfig?.pdfAttachmentConfig?.autoDownloadEnabled ?: pdfAutoDownloadEnabled

        readReceiptMaxEventBufferSize = configs.readReceiptConfig?.maxEventBufferSize ?: readReceiptMaxEventBufferSize
        readReceiptMaxEventBufferResetTime = configs.readReceiptConfig?.maxEventBufferResetTime ?: readReceiptMaxEventBufferResetTime
        imageVideoMaxSelectable = configs.attachmentConfig?.imageVideoMaxSelectable ?: imageVideoMaxSelectable // Max number which could be selected for images and videos
        retryScreenRetriesCount = configs.chatWindowConfig?.retryScreenRetriesCount ?: retryScreenRetriesCount
        mqttRetriesCount = configs.mqttAppConfig?.mqttRetriesCount ?: mqttRetriesCount // Max retry count for mqtt connectivity
        // toInt() adapts the server number to this Int field.
        defaultFixedDelayPollingInitiationTime = configs.messageConfig?.defaultFixedDelayPollingInitiationTime?.toInt() ?: defaultFixedDelayPollingInitiationTime // Fixed delay time for initiation time calculation of polling
        mqttDisconnectedBannerTimeout = configs.mqttAppConfig?.mqttDisconnectedBannerTimeout ?: mqttDisconnectedBannerTimeout
        mqttConnectedBannerTimeout = configs.mqttAppConfig?.mqttConnectedBannerTimeout ?: mqttConnectedBannerTimeout
        fileUploadChunkSize = configs.attachmentConfig?.fileUploadChunkSize ?: fileUploadChunkSize
        imageMaxDimen = configs.attachmentConfig?.imageFlowAttachmentConfig?.maxDimen ?: imageMaxDimen // Max image resolution allowed
        mqttConnectionWaitingTime = configs.mqttAppConfig?.mqttConnectionWaitingTime ?: mqttConnectionWaitingTime

        typingFeatureEnabled = configs.typingIndicatorConfig?.typingFeatureEnabled ?: typingFeatureEnabled // Bool to enable typing indicator feature
        typingFeatureSubscriptionThrottle = configs.typingIndicatorConfig?.typingFeatureSubscriptionThrottle ?: typingFeatureSubscriptionThrottle // Throttle time to subscribe for typing indicator
        typingFeaturePublishingThrottle = configs.typingIndicatorConfig?.typingFeaturePublishingThrottle ?: typingFeaturePublishingThrottle // Throttle time to publish typing indicator

        // A server cameraConfig replaces the default icon, label and flags together. The code
        // copies no default pieces into it.
        cameraConfig = configs.attachmentConfig?.cameraConfig ?: cameraConfig
        libraryConfig = configs.attachmentConfig?.libraryConfig ?: libraryConfig
        // The audio object that supplies audioAutoDownloadEnabled above also becomes the
        // audioConfig.
        audioConfig = configs.attachmentConfig?.audioConfig ?: audioConfig
        locationConfig = configs.attachmentConfig?.locationConfig ?: locationConfig
        contactConfig = configs.attachmentConfig?.contactConfig ?: contactConfig
        pdfAttachmentConfig = configs.attachmentConfig?.pdfAttachmentConfig ?: pdfAttachmentConfig

        // There is no ?: here: a config lacking messageInputSnippetConfig or previewIconConfigs
        // sets this back to null.
        previewIconConfigs = configs.messageInputSnippetConfig?.previewIconConfigs
        imageCompressionRatio = configs.attachmentConfig?.imageFlowAttachmentConfig?.compressionRatio ?: imageCompressionRatio // Image compression ratio
        sendMessageCharLimit = configs.messageInputSnippetConfig?.sendMessageCharLimit ?: sendMessageCharLimit
        // The hint takes the text inside placeholderText, so a placeholder whose text is null
        // keeps the current hint.
        inputBoxHint = configs.messageInputSnippetConfig?.placeholderText?.text ?: inputBoxHint

        // Permission strings follow the same keep-on-null rule; the two dialog title strings are
        // not listed among them.
        mediaNotGivenMessage = configs.permissionStrings?.mediaNotGiven ?: mediaNotGivenMessage
        cameraNotGivenMessage = configs.permissionStrings?.cameraNotGiven ?: cameraNotGivenMessage
        locationNotGivenMessage = configs.permissionStrings?.locationNotGiven ?: locationNotGivenMessage
        audioNotGivenMessage = configs.permissionStrings?.audioNotGiven ?: audioNotGivenMessage
        audioForVideoNotGivenMessage = configs.permissionStrings?.audioForVideoNotGiven ?: audioForVideoNotGivenMessage
        cameraAudioNotGivenMessage = configs.permissionStrings?.cameraAudioNotGiven ?: cameraAudioNotGivenMessage
        mediaDeniedMessage = configs.permissionStrings?.mediaDenied ?: mediaDeniedMessage
        cameraDeniedMessage = configs.permissionStrings?.cameraDenied ?: cameraDeniedMessage
        locationDeniedMessage = configs.permissionStrings?.locationDenied ?: locationDeniedMessage
        audioDeniedMessage = configs.permissionStrings?.audioDenied ?: audioDeniedMessage
        cameraPermissionMessage = configs.permissionStrings?.cameraMessage ?: cameraPermissionMessage
        storagePermissionMessage = configs.permissionStrings?.storageMessage ?: storagePermissionMessage
        cameraRationale = configs.permissionStrings?.cameraRationale ?: cameraRationale
        storageRationale = configs.permissionStrings?.storageRationale ?: storageRationale
        neverAgainMessage = configs.permissionStrings?.neverAgainMessage ?: neverAgainMessage

        // Like previewIconConfigs, this has no fallback and can be cleared by a config without
        // colors.
        colorConfig = configs.colorConfig

        // The polling switch and retry count both come from messageConfig, and so do the keep
        // time, random delay and interval below.
        getMessageApiPollingEnabled = configs.messageConfig?.enableGetMessageApiPolling ?: getMessageApiPollingEnabled
        pollingRetryCount = configs.messageConfig?.defaultPollingRetryCount ?: pollingRetryCount

        // toLong() converts messageKeepTime from the server before it is stored.
        messageKeepTime = configs.messageConfig?.messageKeepTime?.toLong() ?: messageKeepTime
        randomDelayInPollingInitiationTime = configs.messageConfig?.defaultRandomDelayInPollingInitiationTime ?: randomDelayInPollingInitiationTime // Random delay time for initiation time calculation of polling

        pollingTimeInterval = configs.messageConfig?.defaultPollingTimeInterval ?: pollingTimeInterval

        // The video limits come from videoFlowAttachmentConfig and fall back independently of each
        // other.
        videoMaxDuration = configs.attachmentConfig?.videoFlowAttachmentConfig?.maxDuration ?: videoMaxDuration // Max duration of video
        videoMinDuration = configs.attachmentConfig?.videoFlowAttachmentConfig?.minDuration ?: videoMinDuration // Min duration of video
        videoCompressionMaxWidth = configs.attachmentConfig?.videoFlowAttachmentConfig?.compressionMaxWidth ?: videoCompressionMaxWidth // Max width of compressed video

        // The last override; maxFileSizeBytes and the dialog titles remain untouched by this
        // method.
        initialSendMessageDelay = configs.messageConfig?.initialSendMessageDelay ?: initialSendMessageDelay
    }
}
