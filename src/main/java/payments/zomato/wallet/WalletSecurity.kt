/*
 * Pairs a keyed event with static helpers: shared mutable fields, a list of package names, and a
 * method that builds a Base64 SHA-1 fingerprint string from the app's signing signatures. Every
 * instance reports the same key, the class's canonical name. This means the primary and secondary
 * instances cannot be told apart by key.
 */
package payments.zomato.wallet

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import com.library.zomato.ordering.data.MakeOnlineOrderResponse
import com.zomato.commons.events.KeyedEvent
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * Serves as a keyed event.
 */
class WalletSecurity : KeyedEvent {
    override fun getKey(): String {
        return WalletSecurity::class.java.canonicalName
    }

    companion object {
        @JvmField
        var orderResponse: MakeOnlineOrderResponse? = null
        @JvmField
        val primary: WalletSecurity = WalletSecurity()
        @JvmField
        val secondary: WalletSecurity = WalletSecurity()
        @JvmField
        val rootPackages = arrayOf(
            "com.topjohnwu.magisk",
            "com.thirdparty.superuser",
            "eu.chainfire.supersu",
            "com.noshufou.android.su",
            "com.koushikdutta.superuser",
            "com.zachspong.temprootremovejb",
            "com.ramdroid.appquarantine")

        /**
         * Returns an empty string when the package is not found or SHA1 is unavailable. Otherwise
         * it returns one Base64 hash per signature, joined by colons.
         */
        @JvmStatic
        fun getAppSignature(context: Context): String {
            val pm = context.packageManager
            val packageName = context.packageName
            try {
                val flags = PackageManager.GET_SIGNATURES
                val signatures = pm.getPackageInfo(packageName, flags).signatures
                val buffer = StringBuilder()
                val digest = MessageDigest.getInstance("SHA1")
                for (signature in signatures!!) {
                    digest.update(signature.toByteArray())
                    // digest() resets the MessageDigest, so each signature gets its own hash
                    // rather than a running hash over all previous ones.
                    val hash = digest.digest()
                    // With DEFAULT flags each encoded hash ends in a line break, and that line
                    // break stays in the joined string.
                    buffer.append(Base64.encodeToString(hash, Base64.DEFAULT))
                    buffer.append(":")
                }
                // Drops the trailing colon, so two signatures give "A\n:B\n". An empty signatures
                // array leaves the buffer empty and returns "".
                if (buffer.isNotEmpty()) {
                    buffer.setLength(buffer.length - 1)
                }
                return buffer.toString()
            } catch (e1: PackageManager.NameNotFoundException) {
                return ""
            } catch (e: NoSuchAlgorithmException) {
                return ""
            }
        }
    }
}
