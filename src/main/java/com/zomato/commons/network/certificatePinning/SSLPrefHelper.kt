/*
 * Opens an encrypted preferences file and saves the pinning response into it as a string. Opening
 * builds a Keystore-backed master key and then the encrypted file. On failure it reports the error
 * in the background, deletes the master key alias and wipes the file, then tries again, giving up
 * with null after three attempts. Saving reopens the file first when the earlier open produced
 * null.
 */
package com.zomato.commons.network.certificatePinning

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.util.Log
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.google.gson.Gson
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.AppErrorMetric
import com.zomato.commons.helpers.StackTrace
import com.zomato.commons.network.GsonHelper
import com.zomato.commons.network.NetworkKitInitializer
import com.zomato.commons.network.NetworkRegistry
import com.zomato.commons.network.utils.NetworkUtils
import java.io.File
import java.io.IOException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The tag selects which Gson instance and network config are used, including for the background
 * error report.
 */
class SSLPrefHelper(private val context: Context, private var tag: String) {
    companion object {
        /**
         * Key under which the raw response string is stored.
         */
        private const val PREFS_VERSION_KEY_V2 = "ssl_response_data_v2"
    }

    /**
     * Opened at construction, so a failing keystore can cost up to three attempts here. It is null
     * when all of them fail, and saveSslResponse then tries again.
     */
    internal var sharedPreferences: SharedPreferences? = createEncryptedPrefs(1, context)
    internal val gson: Gson = GsonHelper.getGson(tag)

    @SuppressLint("ApplySharedPref")
    private fun createEncryptedPrefs(initTry: Int, context: Context): SharedPreferences? {
        val applicationContext = context.applicationContext
        // The package name is joined with no separator, e.g. package a.b gives a.bSSL_Preferences.
        // The cleanup below uses the same name.
        val PREFS_FILENAME = applicationContext.packageName + "SSL_Preferences"
        var key: MasterKey? = null
        var sharedPref: SharedPreferences? = null
        return try {
            // No alias is set, so the builder uses MasterKey.DEFAULT_MASTER_KEY_ALIAS, the same
            // alias deleted during cleanup.
            key = MasterKey.Builder(applicationContext)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()
            EncryptedSharedPreferences.create(
                context,
                PREFS_FILENAME,
                key,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        } catch (e: Exception) {
            // Reporting runs in the background after five seconds and the retry below does not
            // wait for it. Errors inside, such as a null NetworkKitInitializer.appContext, go to
            // SslExceptionHandler and are dropped.
            GlobalScope.launch(SslExceptionHandler(CoroutineExceptionHandler.Key)) {
                delay(5000L)
                val builder = AppErrorMetric.Builder()
                builder.eventName = "ANDROID_KEY_STORE_EXCEPTION"
                builder.appType = NetworkRegistry.communicator?.getAppType()
                builder.appVersion = NetworkRegistry.getConfig(tag).appVersion
                builder.deviceName = String.format(
                    "%s %s",
                    Build.MANUFACTURER,
                    Build.MODEL
                )
                builder.osVersion = Build.VERSION.SDK_INT.toString()
                builder.networkType = NetworkUtils.getNetworkTypeName()
                builder.networkOperator = NetworkUtils.getCarrierName()
                builder.errorMessage = e.message
                builder.errorContext = GsonHelper.toJson(
                    StackTrace(
                        Log.getStackTraceString(e),
                        "",
                        0
                    ), tag
                )
                builder.isConnected = NetworkUtils.isNetworkConnected(NetworkKitInitializer.appContext!!)
                JumboLogger.logAppError(builder.build(), null)
            }
            // Tries are numbered from 1. Tries 1 and 2 log the raw exception, clean up and
            // recurse. Try 3 logs a wrapped exception and returns null with no cleanup.
            if (initTry == 3) {
                NetworkRegistry.communicator?.logAndPrintException(SslPrefsRetryExceededException(e))
                return sharedPref
            } else NetworkRegistry.communicator?.logAndPrintException(e)

            // Clearing the KeystoreAlias

            if (key != null) {
                var containsAlias = false
                try {
                    // Below API 23 containsAlias stays false and no keystore entry is deleted.
                    // Keystore loading errors also leave it false.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        try {
                            val keyStore = KeyStore.getInstance("AndroidKeyStore")
                            keyStore.load(null)
                            containsAlias = keyStore.containsAlias(MasterKey.DEFAULT_MASTER_KEY_ALIAS)
                        } catch (ae: KeyStoreException) {
                            // do nothing
                        } catch (ae: CertificateException) {
                        } catch (ae: NoSuchAlgorithmException) {
                        } catch (ae: IOException) {
                        }
                    }
                } catch (ae: Exception) {
                    NetworkRegistry.communicator?.logAndPrintException(ae)
                }
                // Deleting the alias makes the next try generate a fresh master key. The old file
                // contents, encrypted under the lost key, must then be wiped too.
                if (containsAlias) {
                    try {
                        val keyStore = KeyStore.getInstance("AndroidKeyStore")
                        keyStore.load(null)
                        val alias = MasterKey.DEFAULT_MASTER_KEY_ALIAS
                        keyStore.deleteEntry(alias)
                    } catch (de: Exception) {
                        NetworkRegistry.communicator?.logAndPrintException(de)
                    }
                }
            }

            // Clearing the preference
            applicationContext.getSharedPreferences(PREFS_FILENAME, Context.MODE_PRIVATE)
                .edit().clear().commit()
            // The file is first emptied with a synchronous commit, so the retry cannot read
            // entries from the old key. deleteSharedPreferences needs API 24. Below that, or if it
            // returns false, the .xml file and its .bak backup are removed by hand from the
            // shared_prefs folder beside filesDir.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N ||
                !applicationContext.deleteSharedPreferences(PREFS_FILENAME)
            ) {
                val dir = applicationContext.filesDir.parent
                if (dir != null) {
                    val xmlFilePath =
                        dir + File.separator + "shared_prefs" + File.separator + PREFS_FILENAME
                    val xmlFile = File("$xmlFilePath.xml")
                    // create a File object of bak file
                    val bakPath =
                        dir + File.separator + "shared_prefs" + File.separator + PREFS_FILENAME
                    val bakFile = File("$bakPath.bak")
                    if (xmlFile.exists()) {
                        xmlFile.delete()
                    }
                    if (bakFile.exists()) {
                        bakFile.delete()
                    }
                }
            }
            // The initTry check bounds the recursion, so at most three attempts run per chain.
            return createEncryptedPrefs(initTry + 1, context)
        }
    }

    @SuppressLint("ApplySharedPref")
    fun saveSslResponse(data: String?) {
        if (sharedPreferences == null) {
            sharedPreferences = createEncryptedPrefs(1, context)
        }
        sharedPreferences?.edit()?.putString(PREFS_VERSION_KEY_V2, data)?.commit()
    }
}
