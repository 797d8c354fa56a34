/*
 * Helpers for the chat SDK's media and messaging flow. processImageForUpload scales a picture,
 * applies its EXIF rotation, gathers metadata through createMediaMetaData or
 * queryMediaMetaDataWithMime, and writes a JPEG into the app files directory through
 * createFileInFilesDir. getMediaMetaDataForUri gathers the same kind of metadata for videos, with
 * getVideoDimensions as a fallback. In both, a path inside filesDir (isInFilesDir) is tagged
 * "Camera" and anything else "Gallery". Other helpers build ids and file names, map allowed media
 * types to a picker mode, publish MQTT typing events, stream a file in chunks and build picker
 * items, and many of them log exceptions through ChatEventTracker instead of throwing.
 */
package com.zomato.chatsdk.utils

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.Fragment
import com.library.zomato.ordering.utils.ChatEventTracker
import androidx.core.net.toFile
import com.zomato.android.zmediakit.utils.FileUtils
import com.zomato.chatsdk.activities.fragments.base.ChatMediaChooseType
import com.zomato.chatsdk.chatcorekit.mqtt.MqttClientManager
import com.zomato.chatsdk.chatcorekit.network.response.MqttMessageData
import com.zomato.chatsdk.chatcorekit.network.response.MqttSuperPayload
import com.zomato.chatsdk.chatcorekit.network.response.MqttTypingEvent
import com.zomato.chatsdk.chatcorekit.utils.ChatJsonUtils
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkUtils
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData
import com.zomato.chatsdk.chatuikit.data.LocalMediaType
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.chatuikit.snippets.MessageInputSnippet
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.chatsdk.utils.image.ImageLoader
import com.zomato.chatsdk.viewmodels.helpers.LocalMediaFile
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.getItemAt
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.UUID

object ChatUtils {

    /**
     * Builds the id by hashing the current millis joined with a random UUID and hex-encoding the
     * digest bytes. If NoSuchAlgorithmException is thrown, the id falls back to a plain random
     * UUID string.
     */
    fun generateUniqueId(): String {
        lateinit var id: String
        try {
            val time = System.currentTimeMillis()
            val uniqid = UUID.randomUUID()
            val temp = time.toString() + "" + uniqid
            val digest = MessageDigest.getInstance("")
            digest.update(temp.toByteArray())
            val messageDigest = digest.digest()
            val hexString = StringBuffer()
            messageDigest.forEach {
                // Masking turns the signed byte into 0..255, so byte -1 becomes 255 and appends
                // "ff". A value below 16 appends a single digit, so 0x0A adds "a" and the id
                // length can vary.
                val hex = it.toInt() and 0xFF
                hexString.append(Integer.toHexString(hex))
            }
            id = hexString.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            id = UUID.randomUUID().toString()
        }
        return id
    }

    fun getAllowedMediaChooseType(): ChatMediaChooseType {
        val allowedMedia = ChatSdkConfig.libraryConfig.allowedMediaTypes
        return getMediaChooseType(allowedMedia)
    }

    /**
     * Branch order matters: the pair check runs before the single checks, and the first entry
     * picks the order. ["video","image"] gives VIDEOS_AND_PHOTOS, ["image","video"] gives
     * PHOTOS_AND_VIDEOS, ["video"] gives VIDEOS, and null or ["gif"] keeps the PHOTOS default.
     */
    fun getMediaChooseType(mediaTypes: List<String?>?): ChatMediaChooseType {
        var mediaChoose = ChatMediaChooseType.PHOTOS
        if (mediaTypes != null) {
            when {
                mediaTypes.containsAll(listOf("image", "video")) -> {
                    mediaChoose = if (mediaTypes.getItemAt(0) == "video") ChatMediaChooseType.VIDEOS_AND_PHOTOS
                    else ChatMediaChooseType.PHOTOS_AND_VIDEOS
                }
                mediaTypes.containsAll(listOf("image")) -> mediaChoose = ChatMediaChooseType.PHOTOS
                mediaTypes.containsAll(listOf("video")) -> mediaChoose = ChatMediaChooseType.VIDEOS
            }
        }
        return mediaChoose
    }

    /**
     * Returns null when any step throws (the exception is logged) or when no output file can be
     * created. Otherwise it returns metadata that points at a newly written JPEG in filesDir.
     */
    fun processImageForUpload(uriString: String): MediaMetaData? {
        val compressionRatio = ChatSdkConfig.imageCompressionRatio
        val context = ChatSdk.getApplicationContext()
        var result: MediaMetaData? = null
        try {
            val isInStorage = isInFilesDir(uriString)
            // Removes the scheme so the remainder can be used as a plain File path when the image
            // is already in storage.
            val cleanUriString = if (uriString.startsWith("file://")) uriString.replace("file://", "") else uriString
            //Fetch Image
            val uri = Uri.parse(cleanUriString)
            // file is non-null only for paths inside filesDir. Content URIs are read through the
            // ContentResolver instead.
            val file = if (isInStorage) File(uri.toString()) else null
            val inputStream = if (isInStorage) file?.let { FileInputStream(it) } else {
                context.contentResolver?.openInputStream(uri)
            }
            var bitmap: Bitmap
            val mediaMetaData: MediaMetaData
            if (file != null) {
                bitmap = ImageLoader.getScaledBitmap(Uri.fromFile(file), ChatSdk.requireApplication(), ChatSdkConfig.imageMaxDimen)!!
                mediaMetaData = createMediaMetaData("jpeg")
                // The source file is deleted as soon as its scaled bitmap exists, and the metadata
                // carries a fresh timestamped ".jpeg" name rather than the original one.
                file.delete()
            } else {
                bitmap = ImageLoader.getScaledBitmap(uri, ChatSdk.requireApplication(), ChatSdkConfig.imageMaxDimen)!!
                // For a content URI the resolver row can overwrite the timestamped fallback name,
                // the dates, the size and the dimensions. The dimensions are replaced later by
                // those of the written JPEG.
                mediaMetaData = queryMediaMetaDataWithMime(context.contentResolver, uri, "jpeg")
            }
            // The stream is only closed when the exif data could be read
            val orientation: Int = try {
                val exifInterface = inputStream?.let { ExifInterface(it) }
                // The -1 default covers a missing tag: it falls into the else branch and means no
                // rotation.
                val rotation = when (exifInterface?.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1)) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270
                    else -> 0
                }
                try {
                    inputStream?.close()
                } catch (e: IOException) {
                }
                rotation
            } catch (e: IOException) {
                0
            }
            // Example: ORIENTATION_ROTATE_90 on a 4000x3000 bitmap produces a filtered 3000x4000
            // copy.
            if (orientation != 0) {
                val matrix = Matrix()
                matrix.postRotate(orientation.toFloat())
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            }
            inputStream?.let {
                val latLong = ExifInterface(it).latLong
                if (latLong != null) {
                    mediaMetaData.latitude = latLong[0]
                    mediaMetaData.longitude = latLong[1]
                }
            }
            // A null display name becomes an empty name. If the resolved path leaves filesDir,
            // createFileInFilesDir returns null, nothing is written and result stays null.
            val outputFile = createFileInFilesDir(mediaMetaData.display_name ?: "")
            outputFile?.let {
                val outStream = FileOutputStream(it)
                bitmap.compress(Bitmap.CompressFormat.JPEG, compressionRatio, outStream)
                // Only the bounds of the written image are decoded
                val options = BitmapFactory.Options()
                options.inJustDecodeBounds = true
                BitmapFactory.decodeFile(outputFile.path, options)
                // Width and height are read back from the written JPEG, so they reflect both the
                // scaling and the rotation.
                val dimensions = Pair(options.outWidth, options.outHeight)
                mediaMetaData.width = dimensions.first
                mediaMetaData.height = dimensions.second
                mediaMetaData.size = it.length()
                // Stored as a file: URI string, which is not the bare path form used for the
                // input.
                mediaMetaData.output_image_path = it.toURI().toString()
                mediaMetaData.source = if (isInStorage) "Camera" else "Gallery"
                result = mediaMetaData
            }
        } catch (ex: Exception) {
            ChatEventTracker.TRACKER.logException(ex, true)
        }
        return result
    }

    /**
     * Reads only the first row. Each column is optional, and an index of -1 leaves that field
     * unset. If the query throws, the exception is logged and whatever was filled so far is
     * returned.
     */
    fun queryMediaMetaData(cr: ContentResolver, uri: Uri): MediaMetaData {
        val metadata = MediaMetaData()
        try {
            cr.query(uri, null, null, null, null)?.apply {
                if (moveToFirst()) {
                    var columnIndex = getColumnIndex(MediaStore.Video.VideoColumns.DISPLAY_NAME)
                    if (columnIndex != -1)
                        metadata.display_name = getString(columnIndex)
                    columnIndex = getColumnIndex(MediaStore.Video.VideoColumns.DATE_ADDED)
                    if (columnIndex != -1)
                        // MediaStore dates are in seconds and are converted to millis here, so 12
                        // becomes 12000.
                        metadata.created_at = getLong(columnIndex) * 1000
                    columnIndex = getColumnIndex(MediaStore.Video.VideoColumns.DATE_MODIFIED)
                    if (columnIndex != -1)
                        metadata.modified_at = getLong(columnIndex) * 1000
                    columnIndex = getColumnIndex(MediaStore.Images.ImageColumns.SIZE)
                    if (columnIndex != -1)
                        metadata.size = getLong(columnIndex)
                    columnIndex = getColumnIndex(MediaStore.Images.ImageColumns.WIDTH)
                    if (columnIndex != -1)
                        metadata.width = getInt(columnIndex)
                    columnIndex = getColumnIndex(MediaStore.Images.ImageColumns.HEIGHT)
                    if (columnIndex != -1)
                        metadata.height = getInt(columnIndex)
                    metadata.image_path = uri.toString()
                    // The cursor is closed only inside the moveToFirst branch. An empty cursor is
                    // left open.
                    close()
                }
            }
        } catch (ex: Exception) {
            ChatEventTracker.TRACKER.logException(ex, true)
        }
        return metadata
    }

    /**
     * Produces a name such as "<millis>.jpeg" and sets the created and modified times to the same
     * moment.
     */
    fun createMediaMetaData(mediaType: String?): MediaMetaData {
        return MediaMetaData().apply {
            display_name = createTimestampedName(mediaType)
            created_at = System.currentTimeMillis()
            modified_at = created_at
        }
    }

    /**
     * Differs from queryMediaMetaData in two ways: it starts from a timestamped fallback name
     * built from mimeType, and it tries a "last_modified" column when DATE_MODIFIED is absent.
     */
    fun queryMediaMetaDataWithMime(resolver: ContentResolver, uri: Uri, mimeType: String): MediaMetaData {
        val metadata = MediaMetaData().apply {
            display_name = createTimestampedName(mimeType)
        }
        try {
            resolver.query(uri, null, null, null, null)?.apply {
                if (moveToFirst()) {
                    var columnIndex = getColumnIndex(MediaStore.Images.ImageColumns.DISPLAY_NAME)
                    if (columnIndex != -1)
                        metadata.display_name = getString(columnIndex)
                    columnIndex = getColumnIndex(MediaStore.Video.VideoColumns.DATE_ADDED)
                    if (columnIndex != -1)
                        metadata.created_at = getLong(columnIndex) * 1000
                    columnIndex = getColumnIndex(MediaStore.Video.VideoColumns.DATE_MODIFIED)
                    if (columnIndex != -1)
                        metadata.modified_at = getLong(columnIndex) * 1000
                    else {
                        columnIndex = getColumnIndex("last_modified")
                        if (columnIndex != -1)
                            metadata.modified_at = getLong(columnIndex) * 1000
                    }
                    columnIndex = getColumnIndex(MediaStore.Images.ImageColumns.SIZE)
                    if (columnIndex != -1)
                        metadata.size = getLong(columnIndex)
                    columnIndex = getColumnIndex(MediaStore.Images.ImageColumns.WIDTH)
                    if (columnIndex != -1)
                        metadata.width = getInt(columnIndex)
                    columnIndex = getColumnIndex(MediaStore.Images.ImageColumns.HEIGHT)
                    if (columnIndex != -1)
                        metadata.height = getInt(columnIndex)
                    metadata.image_path = uri.toString()
                    close()
                }
            }
        } catch (ex: Exception) {
            ChatEventTracker.TRACKER.logException(ex, true)
        }
        return metadata
    }

    /**
     * Any scheme other than content is treated as a file URI. toFile throws for a scheme other
     * than "file", and that exception is caught and returns null. The return inside use exits
     * getDisplayName directly, and use closes the cursor. The result is null when there is no row,
     * no column or no cursor.
     */
    fun getDisplayName(uri: Uri): String? {
        return try {
            if (uri.scheme != "content") {
                val file = uri.toFile()
                file.name
            } else {
                ChatSdk.getApplicationContext().contentResolver?.query(uri, null, null, null, null)?.run {
                    use { cursor ->
                        if (cursor.moveToFirst()) {
                            val columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                            if (columnIndex != -1) // Sanity check
                                return cursor.getString(columnIndex)
                        }
                        null
                    }
                }
            }
        } catch (e: Exception) {
            ChatEventTracker.TRACKER.logException(e, true)
            null
        }
    }

    /**
     * "jpeg" gives "<millis>.jpeg". A null type gives "<millis>.null".
     */
    fun createTimestampedName(imageType: String?): String {
        return System.currentTimeMillis().toString() + "." + imageType
    }

    /**
     * The canonical paths are compared so that a name such as "../x", which resolves outside
     * filesDir, is rejected with null. An empty name resolves to filesDir itself and passes the
     * check.
     */
    fun createFileInFilesDir(filename: String): File? {
        val filesDir = ChatSdk.getApplicationContext().filesDir ?: return null
        val file = File(filesDir.path + File.separator + filename)
        val basePath = filesDir.canonicalFile.path
        val targetPath = file.canonicalFile.path
        if (targetPath != basePath && !targetPath.startsWith(basePath + File.separator)) return null
        return file
    }

    /**
     * Examples: "photo.jpg" gives "<id>jpg" and "a.b.c" gives "<id>b.c". With no dot, indexOf
     * returns -1, so the substring starts at 0 and "photo" gives "<id>photo".
     */
    fun generateFileName(filename: String): String {
        // Keep only the part after the first "." and prefix a unique id
        val fileName = filename.substring(filename.indexOf(".") + 1, filename.length)
        return "${generateUniqueId()}$fileName"
    }

    /**
     * Publishes only while MQTT is connected and channelId is non-empty. Otherwise the call does
     * nothing.
     */
    fun sendTypingStatus(status: MessageInputSnippet.TypingStatus, channelId: String) {
        val typingEvent = when (status) {
            MessageInputSnippet.TypingStatus.TYPING -> "start"
            MessageInputSnippet.TypingStatus.NOT_TYPING -> "end"
        }

        if (ChatSdkUtils.isMqttConnected() && channelId.isNotEmpty()) {
            val currentTimestamp = System.currentTimeMillis()
            val timestamp = currentTimestamp.toString()
            val extraInfo = MqttTypingEvent(
                type = typingEvent,
                userId = ChatSdkUtils.getChatSdk().getUserId(),
                clientId = ChatSdkUtils.getChatSdk().getErrorCode(),
                name = ChatSdkUtils.getChatSdk().getUserName()
            )

            // The payload is encoded twice. The typing event is serialized to a JSON string, and
            // that string becomes the data field of a second, timestamped envelope.
            val jsonPayload = ChatJsonUtils.toJson(
                MqttMessageData(
                    data = extraInfo,
                    type = "typingEvents"
                )
            )

            val payload = ChatJsonUtils.toJson(
                MqttSuperPayload(
                    data = jsonPayload,
                    timestamp = timestamp
                )
            )

            // Nothing is sent if serialization returned null or no MQTT client exists.
            payload?.let {
                MqttClientManager.client?.publish(it, listOf(channelId))
            }
        }
    }

    fun isInFilesDir(uri: String) = uri.startsWith(ChatSdk.getApplicationContext().filesDir.path)

    /**
     * Both checks must hold: the user id must match and the sender must equal getErrorCode(). A
     * null senderId never matches a non-null code.
     */
    fun isOwnMessage(senderId: Int?, userId: String?): Boolean {
        return userId == ChatSdkUtils.getChatSdk().getUserId()
                && (senderId == ChatSdkUtils.getChatSdk().getErrorCode())
    }

    /**
     * A missing key becomes "" and throws NumberFormatException, which is logged. If the width
     * parses but the height fails, the width is kept and the height stays 0.
     */
    fun getVideoDimensions(uri: Uri): Pair<Int, Int> {
        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(ChatSdk.getApplicationContext(), uri)
        var width = 0
        var height = 0

        try {
            width =
                Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH) ?: "")
            height =
                Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT) ?: "")
        } catch (e: NumberFormatException) {
            ChatEventTracker.TRACKER.logException(e, true)
        }
        retriever.release()
        return Pair(width, height)
    }

    /**
     * Same extraction as getVideoDimensions, but it reads from a file path instead of a content
     * URI.
     */
    fun getVideoDimensionsFromPath(filepath: String?): Pair<Int, Int> {
        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(filepath)
        var width = 0
        var height = 0

        try {
            width =
                Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH) ?: "")
            height =
                Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT) ?: "")
        } catch (e: NumberFormatException) {
            ChatEventTracker.TRACKER.logException(e, true)
        }
        retriever.release()
        return Pair(width, height)
    }

    /**
     * Returns null if any step throws. For files in storage the width, height and byte size come
     * from the file itself. Otherwise they come from the resolver row.
     */
    fun getMediaMetaDataForUri(
        uriString: String,
        duration: Long
    ): MediaMetaData? {
        val context = ChatSdk.getApplicationContext()
        try {
            val fileInfo: MediaMetaData

            //Fetch Video Info
            val isInStorage = isInFilesDir(uriString)
            val uri = Uri.parse(uriString)
            fileInfo = if (isInStorage) createMediaMetaData("") else queryMediaMetaDataWithMime(
                context.contentResolver,
                uri,
                ""
            )
            if (isInStorage) {
                val dimensions = getVideoDimensionsFromPath(uri.path)
                fileInfo.width = dimensions.first
                fileInfo.height = dimensions.second
                fileInfo.size = uri.toFile().length()
            }

            // The retriever fallback runs only when both values are missing or 0. If the resolver
            // gave width 1920 and height 0, no fallback happens.
            if (fileInfo.height == null || fileInfo.height == 0) {
                if (fileInfo.width == null || fileInfo.width == 0) {
                    val dimensions = getVideoDimensions(uri)
                    fileInfo.width = dimensions.first
                    fileInfo.height = dimensions.second
                }
            }

            // The Long duration is narrowed to Int, so values above Int.MAX_VALUE wrap around.
            fileInfo.duration = duration.toInt()
            fileInfo.output_image_path = uriString
            fileInfo.source = if (isInStorage) "Camera" else "Gallery"
            return fileInfo
        } catch (ex: Exception) {
            ChatEventTracker.TRACKER.logException(ex, true)
        }
        return null
    }

    /**
     * A URI with no scheme is opened as a bare file path, and any other URI through the resolver.
     * The result is null only when the resolver gives no stream. The sequence is lazy and
     * single-pass, since generateSequence with a function can be iterated once.
     */
    fun readChunks(length: Int, uriString: String): Pair<Sequence<ByteArray>, Int>? {
        val uri = Uri.parse(uriString)
        val inputStream =
            if (uri.scheme == null) FileInputStream(uriString) else ChatSdk.getApplicationContext().contentResolver.openInputStream(
                uri
            )
                ?: return null

        val chunk = ByteArray(length)
        // Each element is a copy of the bytes read; the stream is closed once the end is reached
        val chunkStream = generateSequence {
            val numOfBytesRead = inputStream.read(chunk)
            if (numOfBytesRead >= 0) {
                // The shared buffer is reused on each read, so it is trimmed and copied. With
                // length 4096 and a 10000-byte file, the chunks are 4096, 4096 and 1808 bytes.
                chunk.copyOf(numOfBytesRead)
            } else {
                inputStream.close()
                null
            }
        }
        // Taken before any chunk is read. available() is only an estimate of the readable bytes,
        // not a guaranteed total size.
        val available = inputStream.available()
        return Pair(chunkStream, available)
    }

    /**
     * Pops synchronously, and only while the host activity exists and is neither finishing nor
     * destroyed. Otherwise it does nothing.
     */
    fun popFragmentBackStack(fragment: Fragment) {
        fragment.activity?.run {
            takeIf { !isFinishing && !isDestroyed }?.run {
                supportFragmentManager.popBackStackImmediate()
            }
        }
    }

    /**
     * Builds "<folder>/<messageId>.jpeg". A null folder is rendered as "null".
     */
    fun buildImagePath(messageId: String, imageFolder: String?) =
        "${"$imageFolder/$messageId"}.jpeg"

    /**
     * Builds "<directory>/<messageId>", with a null directory rendered as "null".
     */
    fun buildMessageDirPath(messageId: String, directory: String?) = "$directory/$messageId"

    /**
     * Returns an empty list for a null context. An entry whose item construction throws is logged
     * and skipped, so indexes in the result can drift from fileList. Only the entry at
     * initPosition is marked selected, and an out-of-range initPosition selects nothing.
     */
    fun buildLocalMediaItems(
        context: Context?,
        initPosition: Int,
        fileList: List<LocalMediaFile>
    ): ArrayList<LocalMediaItemData> {
        val arrData = arrayListOf<LocalMediaItemData>()
        if (context == null)
            return arrData
        fileList.forEachIndexed { index, file ->
            val isInitPosition = index == initPosition
            val uri = Uri.parse(file.uriString)
            val mimeType = FileUtils.getMimeType(context, uri)
            // Classified by MIME prefix, and an unknown or null MIME type becomes FILE. Example:
            // "video/mp4" gives VIDEO and "application/pdf" gives PDF.
            val localMediaType = when {
                mimeType?.startsWith("image") == true -> LocalMediaType.IMAGE
                mimeType?.startsWith("video") == true -> LocalMediaType.VIDEO
                mimeType?.startsWith("application/pdf") == true -> LocalMediaType.PDF
                else -> LocalMediaType.FILE
            }

            var mediaItemData: LocalMediaItemData? = null
            try {
                mediaItemData = LocalMediaItemData(
                    fileId = file.fileId,
                    uri = file.uriString,
                    isSelected = isInitPosition,
                    selectedImageBorderColor = ChatSdkConfig.colorConfig?.photoPicker?.selectionColor,
                    mediaType = localMediaType,
                    duration = if (localMediaType == LocalMediaType.VIDEO)
                        FileUtils.getMediaDuration(context, uri)
                    else
                        0L,
                    fileName = TextData((ChatUtils.getDisplayName(uri))),
                    uploadStatus = file.uploadStatus
                )
            } catch (ex: Exception) {
                ChatEventTracker.TRACKER.logException(ex, true)
            }
            mediaItemData?.run {
                arrData.add(this)
            }
        }
        return arrData
    }

}
