/*
 * Builds and launches a share chooser, either from ShareActionData or from raw text, an image URL
 * and a platform key. share merges the data into one text and one image URL and passes them to
 * shareWithPlatform. That method fills an ACTION_SEND intent and pins it to a known app when that
 * app is installed. When an image URL is present, it downloads the bitmap with Glide into a PNG
 * under files/images and attaches it through a FileProvider URI. Every branch ends by launching
 * the chooser, whether the image step succeeds, fails or is skipped.
 */
package com.calvizo.calvizoCommonsKit.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ShareActionData
import com.calvizo.calvizoCommonsKit.utils.extensions.nullIfEmpty
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.crystal.data.ChatDataMapper
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.File
import java.io.FileFilter
import java.io.FileOutputStream

object ShareUtils {
    /**
     * Read once, when ShareUtils is first initialized, and reused as the chooser title.
     */
    private val shareDialogTitle: String =
        ResourceHelper.getString(com.application.zomato.R.string.share_dialog_title)

    fun share(
        context: Context,
        shareActionData: ShareActionData
    ) {
        // Text and link are appended with no separator, so text "Look" and link "xyz" give
        // "Lookxyz"; a null or empty part is skipped.
        var shareText = ""
        val text: String? = shareActionData.text
        if (text != null && !text.isEmpty()) {
            shareText += text
        }

        val link: String? = shareActionData.link
        if (link != null && !link.isEmpty()) {
            shareText += link
        }

        var img: String? = shareActionData.imageUrl

        // A non-empty image.url takes precedence; otherwise imageUrl is used as given, even when
        // it is null or empty.
        val image: ImageData? = shareActionData.image
        if (image != null && image.url?.isNotEmpty() == true) {
            img = image.url
        }

        shareWithPlatform(
            context,
            shareText,
            img,
            shareActionData.platform
        )
    }

    fun shareWithPlatform(
        context: Context,
        shareContent: String?,
        contentImageUrl: String?,
        shareApp: String?
    ) {
        val sendIntent =
            Intent().apply {
                action = Intent.ACTION_SEND

                shareContent?.nullIfEmpty()?.let {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, it)
                }

                // Only these five keys map to a package name; any other value, null or empty gives
                // null, and the intent then stays unpinned.
                val shareAppPkg =
                    when (shareApp?.nullIfEmpty()) {
                        "whatsapp" -> ResourceHelper.getString(com.application.zomato.R.string.package_name_whatsapp)
                        "slack" -> ResourceHelper.getString(com.application.zomato.R.string.package_name_slack)
                        "instagram" -> ResourceHelper.getString(com.application.zomato.R.string.package_name_instagram)
                        "facebook" -> ResourceHelper.getString(com.application.zomato.R.string.package_name_facebook_app)
                        "twitter" -> ResourceHelper.getString(com.application.zomato.R.string.package_name_twitter)
                        else -> null
                    }

                // The package is pinned only when getPackageInfo finds it and reports a non-null
                // activities array; otherwise the chooser may list any app that accepts the
                // intent.
                if (!shareAppPkg.isNullOrEmpty()) {
                    val pm = context.packageManager
                    val isInstalled =
                        try {
                            val info =
                                pm.getPackageInfo(
                                    shareAppPkg,
                                    PackageManager.GET_ACTIVITIES
                                )
                            info.activities != null
                        } catch (e: PackageManager.NameNotFoundException) {
                            false
                        }

                    if (isInstalled) {
                        setPackage(shareAppPkg)
                    }
                }
            }

        // Wraps sendIntent at call time, so the stream, flag and type added in the image callback
        // are included.
        fun startChooser() {
            context.startActivity(
                Intent.createChooser(
                    sendIntent,
                    shareDialogTitle
                )
            )
        }

        // A null or empty image URL skips the download and opens the chooser at once through the
        // elvis branch.
        contentImageUrl?.nullIfEmpty()?.let {
            try {
                val imagesDirPath =
                    context.filesDir.toString() + File.separator + "images"
                val imagesDir = File(imagesDirPath)
                // Files left in the directory by earlier shares are deleted before the new image
                // is written.
                if (imagesDir.exists() || imagesDir.mkdirs()) {
                    ShareHelper.deleteImagesIn(imagesDir)
                    // submit() starts the load without blocking, and the chooser opens from the
                    // listener once the bitmap arrives or fails.
                    Glide.with(context)
                        .asBitmap()
                        .load(it)
                        .listener(
                            object : RequestListener<Bitmap> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Bitmap>,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    // On load failure the intent is shared without an image;
                                    // returning false keeps Glide's own failure handling.
                                    startChooser()
                                    return false
                                }

                                override fun onResourceReady(
                                    resource: Bitmap,
                                    model: Any,
                                    target: Target<Bitmap>?,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    // If writing the file or building the URI throws, the error is
                                    // logged and the chooser still opens with whatever was set
                                    // before the failure.
                                    try {
                                        val tempFile =
                                            File.createTempFile("images", ".png", imagesDir)
                                        val out = FileOutputStream(tempFile)
                                        resource.compress(Bitmap.CompressFormat.PNG, 100, out)
                                        out.flush()
                                        out.close()
                                        // The authority is the package name plus .fileprovider,
                                        // and the read grant lets the receiving app open the URI.
                                        val uri =
                                            FileProvider.getUriForFile(
                                                context,
                                                context.packageName + ".fileprovider",
                                                tempFile,
                                                "Image"
                                            )
                                        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                        sendIntent.putExtra(Intent.EXTRA_STREAM, uri)
                                        sendIntent.type = "image/*"
                                    } catch (e: Exception) {
                                        ChatDataMapper.calvizoCommonsKitCallback.logAndPrintException(e)
                                    }
                                    startChooser()
                                    return false
                                }
                            }
                        ).submit()
                } else {
                    // A failed mkdirs is logged as an exception, and sharing falls back to the
                    // intent without an image.
                    ChatDataMapper.calvizoCommonsKitCallback.logAndPrintException(IllegalStateException("Mkdirs() returned false"))
                    startChooser()
                }
            } catch (e: Exception) {
                ChatDataMapper.calvizoCommonsKitCallback.logAndPrintException(e)
                startChooser()
            }
        } ?: startChooser()
    }

    private object ShareHelper {
        /**
         * Deletes only regular files directly inside imagesDir, because subdirectories are
         * filtered out; any exception is logged rather than thrown.
         */
        fun deleteImagesIn(imagesDir: File) {
            try {
                imagesDir.listFiles(FileFilter { it.isFile })?.forEach {
                    if (it != null && it.isFile) {
                        File(it.toString()).delete()
                    }
                }
            } catch (e: Exception) {
                ChatDataMapper.calvizoCommonsKitCallback.logAndPrintException(e)
            }
        }
    }
}
