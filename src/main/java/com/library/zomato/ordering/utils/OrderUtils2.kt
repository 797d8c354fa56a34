/*
 * Works with RSA public keys and binds menu item images. fetchPublicKeyById downloads a JSON key
 * set on the SDK's executor, waits up to five seconds and returns the entry named by kid.
 * parsePublicKey turns a PEM string into an RSA PublicKey, and verifySignature checks a base64url
 * SHA256withRSA signature over UTF-8 data with it, so callers chain them in that order.
 * setItemImages stands apart: it shows either a main image with a dietary tag beside it or the tag
 * alone, and hides the views that get nothing.
 */
package com.library.zomato.ordering.utils

import android.util.Base64
import android.view.View
import com.application.zomato.R
import com.facebook.FacebookSdk
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.views.DualImageCheckableStrip
import com.zomato.commons.events.KeyedEvent
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.setLayoutGravity
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.zimageloader.ZImageLoader
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref

class OrderUtils2 : KeyedEvent {

    /** Posts and registers under the same key as the instances (e.g. the gift card balance refresh). */
    companion object : com.zomato.commons.events.EventType {

        override fun getKey(): String? = OrderUtils2::class.java.canonicalName

        /**
         * Static and mutable: every caller shares, and may replace, the same bitmap, canvas and
         * draw scope.
         */
        @JvmField
        var cachedImage: androidx.compose.ui.graphics.ImageBitmap? = null

        @JvmField
        var cachedCanvas: androidx.compose.ui.graphics.Canvas? = null

        @JvmField
        var cachedDrawScope: androidx.compose.ui.graphics.drawscope.CanvasDrawScope? = null

        @JvmField
        val eventInstance = OrderUtils2()

        @JvmField
        val measurementInstance = OrderUtils2()

        @JvmField
        val upiNoContentStateAttrs = intArrayOf(R.attr.upiNoContentState)

        @JvmStatic
        @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
        fun parsePublicKey(pubKeyString: String): PublicKey {
            // Strips newlines and the PEM header and footer, leaving bare base64 of an X.509 key;
            // input that is not valid base64 makes Base64.decode throw IllegalArgumentException,
            // and a damaged or non-RSA key makes generatePublic throw InvalidKeySpecException.
            val publicKeyPEM = pubKeyString
                .replace("\n", "")
                .replace("-----BEGIN PUBLIC KEY-----", "")
                .replace("-----END PUBLIC KEY-----", "")

            val decoded = Base64.decode(publicKeyPEM, Base64.DEFAULT)

            val keySpec = X509EncodedKeySpec(decoded)
            val keyFactory = KeyFactory.getInstance("RSA")
            return keyFactory.generatePublic(keySpec)
        }

        @JvmStatic
        @Throws(InterruptedException::class, MalformedURLException::class)
        fun fetchPublicKeyById(kid: String): String? {
            val url = URL("https", "www." + FacebookSdk.getFacebookDomain(), "/.well-known/oauth/openid/keys/")

            // create a local reentrant lock and condition for latch mechanism
            val lock = ReentrantLock()
            val condition = lock.newCondition()

            val publicKey = Ref.ObjectRef<String?>()
            // Set under the lock once the background task has finished.
            val done = Ref.BooleanRef()
            // fetch the key set in the background and signal the waiting caller when done
            FacebookSdk.getExecutor().execute {
                try {
                    val connection = url.openConnection() as HttpURLConnection
                    try {
                        val response = connection.inputStream.bufferedReader().use { it.readText() }
                        // optString does not return null, so a null result comes only from a
                        // failed request or the timeout.
                        publicKey.element = JSONObject(response).optString(kid)
                    } finally {
                        connection.disconnect()
                    }
                } catch (e: Exception) {
                    // the key stays unset and the caller receives null
                } finally {
                    // Setting done and signalling under the caller's lock means a task that
                    // finishes before the caller starts waiting is still seen: the caller finds
                    // done already true and skips the wait.
                    lock.withLock {
                        done.element = true
                        condition.signal()
                    }
                }
            }

            lock.withLock {
                // block here till the condition is released or timeout
                if (!done.element) {
                    // Waits at most 5000 ms; on timeout the method returns whatever publicKey
                    // holds, null if nothing was stored yet. An InterruptedException from the wait
                    // reaches the caller, as declared.
                    condition.await(5000, TimeUnit.MILLISECONDS)
                }
            }
            return publicKey.element
        }

        @JvmStatic
        fun setItemImages(item: ZMenuItem, view: DualImageCheckableStrip) {
            // Main-image path: when imageUrl is non-blank and primaryImageView exists, loads it as
            // a size_48 square and sets margins, then shows the tag in secondaryImageView or hides
            // that view; a non-null imageResult means this path ran, so the method returns.
            val marginDimen = R.dimen.sushi_spacing_macro
            // with a main image, the dietary tag (if any) is shown beside it
            val imageResult = item.imageUrl?.takeIf { it.isNotBlank() }?.let { imageUrl ->
                ZImageLoader.loadUrlInto(
                    OrderUtils.appendImageParams(
                        ResourceHelper.getDimensionPixelSize(R.dimen.size_48),
                        ResourceHelper.getDimensionPixelSize(R.dimen.size_48),
                        imageUrl
                    ), view.primaryImageView ?: return@let null
                )
                view.primaryImageView.setMarginsFromDimensWithDefaults(
                    top = R.dimen.sushi_spacing_between,
                    end = marginDimen,
                    bottom = R.dimen.sushi_spacing_between
                )
                item.resultantDietaryTagUrl?.takeIf { it.isNotBlank() }?.let { tagUrl ->
                    ZImageLoader.loadUrlInto(
                        OrderUtils.appendImageParams(
                            ResourceHelper.getDimensionPixelSize(R.dimen.veg_non_veg_icon_dimen_add_ons),
                            ResourceHelper.getDimensionPixelSize(R.dimen.veg_non_veg_icon_dimen_add_ons),
                            tagUrl
                        ), view.secondaryImageView ?: return@let null
                    )
                    view.secondaryImageView.setMarginsFromDimensWithDefaults(
                        start = R.dimen.sushi_spacing_micro,
                        top = marginDimen
                    )
                    Unit
                } ?: view.secondaryImageView?.apply { visibility = View.GONE }
            }
            if (imageResult != null) {
                return
            }

            // without a main image, only the dietary tag is shown
            val tagResult = item.resultantDietaryTagUrl?.takeIf { it.isNotBlank() }?.let { tagUrl ->
                view.primaryImageView?.visibility = View.GONE
                // primaryImageView is hidden before secondaryImageView is checked, so with a tag
                // but no secondary view neither image shows and the frame is hidden below.
                ZImageLoader.loadUrlInto(
                    OrderUtils.appendImageParams(
                        ResourceHelper.getDimensionPixelSize(R.dimen.veg_non_veg_icon_dimen_add_ons),
                        ResourceHelper.getDimensionPixelSize(R.dimen.veg_non_veg_icon_dimen_add_ons),
                        tagUrl
                    ), view.secondaryImageView ?: return@let null
                )
                // The frame's gravity is changed only in this tag-only path.
                view.frameLayout?.let { setLayoutGravity(16, it) }
                view.secondaryImageView.setMarginsFromDimensWithDefaults(
                    start = R.dimen.sushi_spacing_nano,
                    end = marginDimen
                )
                Unit
            }
            // No non-blank tag, or no secondary view to hold it, hides the whole frame.
            if (tagResult == null) {
                view.frameLayout?.visibility = View.GONE
            }
        }

        /**
         * Any exception, such as bad base64 or a key the algorithm rejects, yields false, so false
         * does not tell a wrong signature from unusable input.
         */
        @JvmStatic
        fun verifySignature(key: PublicKey?, data: String, signature: String): Boolean {
            try {
                val sig = Signature.getInstance("SHA256withRSA")
                sig.initVerify(key)
                sig.update(data.toByteArray(Charsets.UTF_8))
                val signatureBytes = Base64.decode(signature, Base64.URL_SAFE)
                return sig.verify(signatureBytes)
            } catch (e: Exception) {
                return false
            }
        }
    }

    /**
     * Same key as the companion.
     */
    override fun getKey(): String = OrderUtils2::class.java.canonicalName
}
