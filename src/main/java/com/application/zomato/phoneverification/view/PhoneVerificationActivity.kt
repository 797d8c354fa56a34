/*
 * Hosts the phone verification screen. It copies the launch intent's extras into a new
 * PhoneVerificationFragment and adds that fragment under a fixed tag. Its companion turns a
 * verification type id into the repository, tracking source and default attempt limit that the
 * fragment's view model uses. The fragment starts the OTP screen on this activity with request
 * 9779, so the OTP result arrives in onActivityResult here. A successful result is then passed on
 * as this activity's own result and the activity finishes. Only a first creation adds the
 * fragment; after recreation the fragment manager restores it.
 */
package com.application.zomato.phoneverification.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.application.zomato.R
import com.application.zomato.phoneverification.network.EditionPhoneVerificationApi
import com.application.zomato.phoneverification.network.EditionVerificationApi
import com.application.zomato.phoneverification.network.UserLoginApi
import com.application.zomato.phoneverification.network.UserMobileApi
import com.application.zomato.phoneverification.repo.EditionCardActivationVerificationRepository
import com.application.zomato.phoneverification.repo.EditionCardFormVerificationRepository
import com.application.zomato.phoneverification.repo.EditionCardPhoneVerificationRepository
import com.application.zomato.phoneverification.repo.EditionCardSettingsVerificationRepository
import com.application.zomato.phoneverification.repo.EditionCardUpgradeVerificationRepository
import com.application.zomato.phoneverification.repo.LoginPhoneVerificationRepository
import com.application.zomato.phoneverification.repo.OauthPhoneVerificationRepository
import com.application.zomato.phoneverification.repo.PhoneVerificationRepository
import com.application.zomato.phoneverification.repo.VerificationRepository
import com.application.zomato.phoneverification.repo.ZWalletActivationRepository
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.android.baseClasses.ToolbarActivity

class PhoneVerificationActivity : ToolbarActivity() {

    /**
     * Holds the last fragment found by tag or created. It is reassigned in onCreate and on each
     * result for request 9779.
     */
    var fragment: PhoneVerificationFragment? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request 9779 comes from the OTP screen that the fragment starts on this activity. Any
        // other request code goes to the base class.
        if (requestCode == PHONE_VERIFICATION_CODE) {
            fragment = supportFragmentManager.findFragmentByTag(PhoneVerificationFragment.TAG) as? PhoneVerificationFragment
            // Only an OK result that carries data ends the flow. A cancelled result, or one
            // without data, leaves this screen open.
            if (fragment != null && resultCode == Activity.RESULT_OK && data != null) {
                // The fragment's activity is this activity, so its result is set to the OTP
                // screen's intent, unchanged, before it finishes.
                fragment?.activity?.apply {
                    setResult(Activity.RESULT_OK, data)
                    finish()
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_container_layout)
        showTitleToolbarWithIcon(ResourceHelper.getString(R.string.verify_phone_number), true, 0, null)
        // A saved state means the fragment manager has already restored the fragment. Adding it
        // again would put a second copy in the container.
        if (savedInstanceState == null) {
            fragment = supportFragmentManager.findFragmentByTag(PhoneVerificationFragment.TAG) as? PhoneVerificationFragment
            if (fragment == null) {
                // Missing extras fall back to an empty number and country code, country id 0 and
                // the login type (3). The values are forwarded as fragment arguments under the
                // same keys.
                val phoneNumber = intent?.getStringExtra(PhoneVerificationFragment.PHONE_NUMBER_BUNDLE_KEY) ?: ""
                val countryId = intent?.getIntExtra(PhoneVerificationFragment.COUNTRY_ID_BUNDLE_KEY, 0) ?: 0
                val countryCode = intent?.getStringExtra(PhoneVerificationFragment.COUNTRY_CODE_BUNDLE_KEY) ?: ""
                val verificationType = intent?.getIntExtra(VERIFICATION_TYPE_KEY,
                    PhoneVerificationFragment.VERIFICATION_TYPE_LOGIN) ?: PhoneVerificationFragment.VERIFICATION_TYPE_LOGIN
                val textData = intent?.getSerializableExtra(PhoneVerificationFragment.PHONE_VERIFICATION_INFO_TEXTDATA)
                val iconData = intent?.getSerializableExtra(PhoneVerificationFragment.PHONE_VERIFICATION_INFO_ICON)
                val phoneVerificationFragment = PhoneVerificationFragment()
                val phoneVerificationBundle = Bundle().apply {
                    putString(PhoneVerificationFragment.PHONE_NUMBER_BUNDLE_KEY, phoneNumber)
                    putInt(PhoneVerificationFragment.COUNTRY_ID_BUNDLE_KEY, countryId)
                    putString(PhoneVerificationFragment.COUNTRY_CODE_BUNDLE_KEY, countryCode)
                    putInt(VERIFICATION_TYPE_KEY, verificationType)
                    putSerializable(PhoneVerificationFragment.PHONE_VERIFICATION_INFO_TEXTDATA, textData)
                    putSerializable(PhoneVerificationFragment.PHONE_VERIFICATION_INFO_ICON, iconData)
                }
                phoneVerificationFragment.arguments = phoneVerificationBundle
                fragment = phoneVerificationFragment
            }
            val transaction = supportFragmentManager.beginTransaction()
            // The tag lets onActivityResult find this fragment later with findFragmentByTag.
            transaction.add(R.id.fragment, fragment!!, PhoneVerificationFragment.TAG)
            transaction.commit()
        }
    }

    companion object {

        const val VERIFICATION_TYPE_KEY = "VERIFICATION_TYPE_KEY"
        /**
         * Must match the literal request code that the fragment passes to startActivityForResult
         * for the OTP screen.
         */
        private const val PHONE_VERIFICATION_CODE = 9779

        /**
         * Creates the right [VerificationRepository] based
         * on the verification type
         */
        fun createRepository(verificationType: Int): VerificationRepository {
            // Each type gets its own repository, and types without a branch, such as
            // feeding-a-week (1), fall back to the login repository. Types 5, 6 and 10 build their
            // service with createNormalClientService and the "EditionTSP" name. The other
            // service-backed types use createRetrofitService with "Zomato". The sign-in type (4)
            // gets a repository built without any service.
            return when (verificationType) {
                PhoneVerificationFragment.VERIFICATION_TYPE_UPDATE_PHONE -> PhoneVerificationRepository(RetrofitHelper.createRetrofitService(UserMobileApi::class.java, "Zomato"))
                PhoneVerificationFragment.VERIFICATION_TYPE_LOGIN -> LoginPhoneVerificationRepository(RetrofitHelper.createRetrofitService(UserLoginApi::class.java, "Zomato"))
                PhoneVerificationFragment.VERIFICATION_TYPE_LET_SIGN_IN -> OauthPhoneVerificationRepository()
                PhoneVerificationFragment.VERIFICATION_TYPE_EDITION_ACTIVATE -> EditionCardActivationVerificationRepository(RetrofitHelper.createNormalClientService(EditionPhoneVerificationApi::class.java, "EditionTSP"))
                PhoneVerificationFragment.VERIFICATION_TYPE_EDITION_SETTINGS -> EditionCardSettingsVerificationRepository(RetrofitHelper.createNormalClientService(EditionPhoneVerificationApi::class.java, "EditionTSP"))
                PhoneVerificationFragment.VERIFICATION_TYPE_EDITION_PHONES -> EditionCardPhoneVerificationRepository(RetrofitHelper.createRetrofitService(EditionPhoneVerificationApi::class.java, "Zomato"))
                PhoneVerificationFragment.VERIFICATION_TYPE_EDITION_CARD_FORM -> EditionCardFormVerificationRepository(RetrofitHelper.createRetrofitService(EditionPhoneVerificationApi::class.java, "Zomato"))
                PhoneVerificationFragment.VERIFICATION_TYPE_ZWALLET_ACTIVATE -> ZWalletActivationRepository(RetrofitHelper.createRetrofitService(EditionVerificationApi::class.java, "Zomato"))
                PhoneVerificationFragment.VERIFICATION_TYPE_EDITION_CARD_UPGRADE -> EditionCardUpgradeVerificationRepository(RetrofitHelper.createNormalClientService(EditionPhoneVerificationApi::class.java, "EditionTSP"))
                else -> LoginPhoneVerificationRepository(RetrofitHelper.createRetrofitService(UserLoginApi::class.java, "Zomato"))
            }
        }

        /**
         * Returns the tracking source for the verification type
         */
        fun getTrackingSource(verificationType: Int): String {
            // Login (3) and sign-in (4) share one source, and every other listed type maps to its
            // own string. An id with no branch gets an empty string.
            return when (verificationType) {
                PhoneVerificationFragment.VERIFICATION_TYPE_UPDATE_PHONE -> "UpdatePhone"
                PhoneVerificationFragment.VERIFICATION_TYPE_EDITION_ACTIVATE -> "EditionActivation"
                PhoneVerificationFragment.VERIFICATION_TYPE_EDITION_CARD_UPGRADE -> "EditionCardUpgrade"
                PhoneVerificationFragment.VERIFICATION_TYPE_LOGIN,
                PhoneVerificationFragment.VERIFICATION_TYPE_LET_SIGN_IN -> "app_login"
                PhoneVerificationFragment.VERIFICATION_TYPE_ZWALLET_ACTIVATE -> "zwallet_onboarding"
                PhoneVerificationFragment.VERIFICATION_TYPE_EDITION_CARD_FORM -> "EditionForm"
                PhoneVerificationFragment.VERIFICATION_TYPE_EDITION_PHONES -> "EditionPhone"
                PhoneVerificationFragment.VERIFICATION_TYPE_EDITION_SETTINGS -> "EditionSettings"
                PhoneVerificationFragment.VERIFICATION_TYPE_FEEDING_A_WEEK -> "FAW"
                else -> ""
            }
        }

        /**
         * Returns the given attempt count if set, else a default for the verification type
         */
        fun resolveMaxAttempts(verificationType: Int, maxAttempts: Int?): Int {
            // A given non-zero count wins as is, so type 9 with 5 returns 5. Null and 0 both count
            // as unset and fall through to the type's default.
            maxAttempts?.let {
                if (it != 0) return it
            }
            // Seven types default to 6 attempts. Edition phones (7), ZWALLET_ACTIVATE (9),
            // feeding-a-week (1) and unknown ids get 4. For example, (3, null) gives 6 and (9, 0)
            // gives 4.
            return when (verificationType) {
                PhoneVerificationFragment.VERIFICATION_TYPE_UPDATE_PHONE,
                PhoneVerificationFragment.VERIFICATION_TYPE_LOGIN,
                PhoneVerificationFragment.VERIFICATION_TYPE_LET_SIGN_IN,
                PhoneVerificationFragment.VERIFICATION_TYPE_EDITION_ACTIVATE,
                PhoneVerificationFragment.VERIFICATION_TYPE_EDITION_SETTINGS,
                PhoneVerificationFragment.VERIFICATION_TYPE_EDITION_CARD_FORM,
                PhoneVerificationFragment.VERIFICATION_TYPE_EDITION_CARD_UPGRADE -> 6
                else -> 4
            }
        }
    }
}
