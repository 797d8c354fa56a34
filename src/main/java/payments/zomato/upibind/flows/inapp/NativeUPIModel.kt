/*
 * Serializable holder of a native UPI flow's track id, bank account id, flow type, URI and package
 * name, each optional; toString prints all five.
 */
package payments.zomato.upibind.flows.inapp

import java.io.Serializable

data class NativeUPIModel(val trackId: String? = null,
                          val bankAccountId: String? = null,
                          val flowType: String? = null,
                          val uri: String? = null,
                          val packageName: String? = null) : Serializable {

    override fun toString(): String {
        return "NativeUPIModel(" +
                "trackId=$trackId, " +
                "bankAccountId=$bankAccountId, " +
                "flowType=$flowType, " +
                "uri=$uri, " +
                "packageName=$packageName)"
    }
}
