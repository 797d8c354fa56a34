/*
 * Drives credential capture through the UPI security library. fetchCredentials builds an encrypted
 * hash of the transaction details and passes it to CLServices.getCredential along with the
 * server's credential request fields. It then turns the library's result Bundle into
 * SetUpiPinListener calls. buildEncryptedPayload reads the request's salt JSON plus the device id,
 * app id and mobile number from the init model. initSecureService starts the library service only
 * when ClServicesHolder reports it is not connected. loadTokenData reads stored token fields from
 * shared preferences.
 */
package payments.npci

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.util.Base64
import com.library.zomato.ordering.feed.model.action.ClServicesHolder
import com.library.zomato.ordering.utils.OrderingUtils
import com.zomato.crystal.data.ResourceHelper
import org.json.JSONException
import org.json.JSONObject
import org.npci.upi.security.services.CLRemoteResultReceiver
import org.npci.upi.security.services.CLServices
import payments.npci.data.response.CredsResult
import payments.npci.data.response.GetCredentialDataResponse
import payments.npci.data.response.TokenResponseData
import payments.zomato.upibind.network.UpiJson
import payments.zomato.upibind.utils.ExceptionTracker
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class NPCILocalLibraryHelperImpl(val initModel: NPCIInitModel) {

    /**
     * Any failure before the library call reaches the listener as onCredsError with an empty code
     * and message. Later outcomes come from the library's result Bundle.
     */
    fun fetchCredentials(
        getCredentialDataResponse: GetCredentialDataResponse,
        base64Key: String?,
        setUpiPinListener: SetUpiPinListener
    ) {
        ResourceHelper.logger?.getTrackingProvider()?.trackEvent(getCredentialDataResponse, "success")

        var encryptedString: String? = null
        try {
            encryptedString = buildEncryptedPayload(getCredentialDataResponse, base64Key)
        } catch (e: Exception) {
            ExceptionTracker.reportException(e, null)
        }
        // A thrown exception also leaves encryptedString null, so build failures of both kinds end
        // here.
        if (encryptedString == null) {
            setUpiPinListener.onCredsError("", "")
            return
        }

        // Handler() binds to the calling thread's Looper, so results arrive on that thread, and
        // this method must be called from a thread that has one.
        val resultListener = object : ResultReceiver(Handler()) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
                super.onReceiveResult(resultCode, resultData)
                val error = resultData.getString("error")
                // A non-empty error is first parsed as JSON with errorCode and errorText. If the
                // parse or either key fails, the raw string is sent as both code and message. For
                // example, "USER_ABORTED" arrives as ("USER_ABORTED", "USER_ABORTED") and is not
                // sent to the tracker.
                if (!error.isNullOrEmpty()) {
                    try {
                        val json = JSONObject(error)
                        val errorCode = json.getString("errorCode")
                        val errorText = json.getString("errorText")
                        setUpiPinListener.onCredsError(errorCode, errorText)
                    } catch (e: JSONException) {
                        if (error != "USER_ABORTED") {
                            ExceptionTracker.reportException(e, null)
                        }
                        setUpiPinListener.onCredsError(error, error)
                    }
                } else {
                    // Each cred block is parsed and sorted by its subtype. If two blocks share a
                    // subtype, the later one in key iteration order wins. Null entries and unknown
                    // subtypes are ignored, a block whose parse throws JSONException is reported
                    // and skipped, and any unfilled slot stays null.
                    val credBlocks = resultData.getSerializable("credBlocks") as HashMap<String, String>
                    var smsResult: CredsResult? = null
                    var mPinCredsResult: CredsResult? = null
                    var newPinCredsResult: CredsResult? = null
                    var atmPin: CredsResult? = null
                    for (key in credBlocks.keys) {
                        try {
                            val credBlock = credBlocks[key]
                            val credsResult: CredsResult? = if (credBlock != null)
                                UpiJson.fromJson(CredsResult::class.java, credBlock)
                            else null
                            when {
                                credsResult?.subtype == "SMS" -> smsResult = credsResult
                                credsResult?.subtype == "MPIN" -> mPinCredsResult = credsResult
                                credsResult?.subtype == "NMPIN" -> newPinCredsResult = credsResult
                                credsResult?.subtype == "ATMPIN" -> atmPin = credsResult
                            }
                        } catch (e: JSONException) {
                            ExceptionTracker.reportException(e, null)
                        }

                    }
                    // The argument order is SMS, MPIN, NMPIN, ATMPIN, which the listener receives
                    // as newKeyResult, oldKeyResult, headerResult and resultResult.
                    setUpiPinListener.onCredsResult(smsResult, mPinCredsResult, newPinCredsResult, atmPin)
                }
            }
        }
        val clRemoteResultReceiver = CLRemoteResultReceiver(resultListener)
        try {
            // Null request fields other than configuration and languagePref are sent as empty
            // strings. If clServices is null, the call is skipped and the listener gets no
            // callback.
            ClServicesHolder.clServices?.getCredential(
                getCredentialDataResponse.keyCode ?: "",
                getCredentialDataResponse.xmlPayload ?: "",
                getCredentialDataResponse.controls ?: "",
                getCredentialDataResponse.configuration,
                getCredentialDataResponse.salt ?: "",
                getCredentialDataResponse.payInfo ?: "",
                getCredentialDataResponse.languagePref,
                encryptedString,
                clRemoteResultReceiver
            )

        } catch (e: Exception) {
            ExceptionTracker.reportException(e, null)
            setUpiPinListener.onCredsError("", "")
        }

    }

    /**
     * Each field is read from the same preferences file in private mode (0). A missing token or
     * expiry comes back as null, and a missing buffer time comes back as 0.
     */
    fun loadTokenData(context: Context): TokenResponseData {
        return TokenResponseData(
            null,
            context.getSharedPreferences("SSS", 0).getString("token", null),
            context.getSharedPreferences("SSS", 0).getString("KEY_TOKEN_EXPIRY_TIME", null),
            context.getSharedPreferences("SSS", 0).getInt("KEY_TOKEN_BUFFER_TIME", 0)
        )
    }

    // Joins the transaction details with "|", hashes them with SHA-256 and
    // encrypts the hash with the given Base64 AES key
    @Throws(JSONException::class)
    fun buildEncryptedPayload(credentialDataReq: GetCredentialDataResponse, base64Key: String?): String? {
        // A malformed salt or a missing txnId throws JSONException before the inner try, so it
        // propagates to the caller.
        val salt = JSONObject(credentialDataReq.salt)
        val transactionId = salt["txnId"].toString()
        // An optional field is used only if present, and when present it must be a JSON string for
        // the cast to succeed.
        val payeeVpa = if (salt.has("payeeAddr")) salt["payeeAddr"] as String else null
        val transactionAmount = if (salt.has("txnAmount")) salt["txnAmount"] as String else null
        val payerVpa = if (salt.has("payerAddr")) salt["payerAddr"] as String else null

        // A mobileNumber in the salt overrides the one held by initModel.
        val mobileNumber =
            if (salt.has("mobileNumber")) salt["mobileNumber"] as String else initModel.mobileNumber
        val deviceId = initModel.deviceId
        val appId = initModel.appId

        try {
            val metaData = StringBuilder(100)

            // The parts are joined in the order amount, txnId, payer, payee, appId, mobile,
            // deviceId, and each null or empty part is skipped. For example, amount "10.00", txnId
            // "T1", appId "A" and deviceId "D", with the rest absent, give "10.00|T1|A|D".
            if (!transactionAmount.isNullOrEmpty()) {
                metaData.append(transactionAmount)
                metaData.append("|")
            }
            if (!transactionId.isNullOrEmpty()) {
                metaData.append(transactionId)
                metaData.append("|")
            }
            if (!payerVpa.isNullOrEmpty()) {
                metaData.append(payerVpa)
                metaData.append("|")
            }
            if (!payeeVpa.isNullOrEmpty()) {
                metaData.append(payeeVpa)
                metaData.append("|")
            }
            if (!appId.isNullOrEmpty()) {
                metaData.append(appId)
                metaData.append("|")
            }
            if (!mobileNumber.isNullOrEmpty()) {
                metaData.append(mobileNumber)
                metaData.append("|")
            }
            if (!deviceId.isNullOrEmpty()) {
                metaData.append(deviceId)
            }
            // This drops a trailing separator, which is left only when deviceId is empty. For
            // example, "10.00|T1|A|" becomes "10.00|T1|A".
            val position = metaData.lastIndexOf("|")
            if (position != -1 && position.toInt() == metaData.length - 1) {
                metaData.deleteCharAt(position)
            }

            // What gets encrypted is the 32-byte SHA-256 digest of the UTF-8 text, not the text
            // itself.
            val digest = try {
                val md = MessageDigest.getInstance("SHA-256")
                md.digest(metaData.toString().toByteArray(charset("UTF-8")))
            } catch (e: Exception) {
                ExceptionTracker.reportException(e, null)
                null
            }

            try {
                // The key is decoded from Base64 without line wrapping and must decode to a valid
                // AES key length. PKCS5 padding grows the 32-byte digest to 48 bytes of
                // ciphertext, which is returned as 64 unwrapped Base64 characters.
                val raw = Base64.decode(base64Key, Base64.NO_WRAP)
                val skeySpec = SecretKeySpec(raw, "AES")
                val ivParams = IvParameterSpec(ByteArray(16))
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivParams)

                val data = cipher.doFinal(digest)
                return Base64.encodeToString(data, Base64.NO_WRAP)
            } catch (e: Exception) {
                ExceptionTracker.reportException(e, null)
                // The rethrown exception is logged again by the outer catch, which then lets the
                // method return null.
                throw e
            }

        } catch (e: Exception) {
            ExceptionTracker.reportException(e, null)
        }

        return null
    }

    /**
     * The service is started only when ClServicesHolder reports it is not connected, so repeated
     * calls while connected do nothing.
     */
    fun initSecureService(context: Context) {
        if (!ClServicesHolder.isServiceConnected) {
            CLServices.initService(context, OrderingUtils)
        }
    }

}
