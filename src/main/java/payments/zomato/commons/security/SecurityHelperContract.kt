/*
 * Exposes the SecurityHelper singleton through SecurityHelperContract.SECURITY_HELPER.
 */
package payments.zomato.commons.security

interface SecurityHelperContract {
    companion object {
        val SECURITY_HELPER = SecurityHelper
    }
}
