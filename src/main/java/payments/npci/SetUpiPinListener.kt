package payments.npci


interface SetUpiPinListener {
    fun onCredsResult(newKeyResult: CredsResult?, oldKeyResult: CredsResult?, headerResult: CredsResult?, resultResult: CredsResult?)
    fun onCredsError(errorCode: String?, errorMsg: String?)
}
