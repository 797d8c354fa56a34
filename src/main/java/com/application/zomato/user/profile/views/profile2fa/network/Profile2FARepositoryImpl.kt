/*
 * Implements the repository by forwarding each request unchanged to the Retrofit service, together
 * with a full URL taken from Profile2FAService.Endpoints. No method adds logic, retries or error
 * handling; each returns the service's Call without starting it, so timing and threading are left
 * to the caller.
 */
package com.application.zomato.user.profile.views.profile2fa.network

import com.application.zomato.user.profile.views.profile2fa.model.request.Initiate2FARequest
import com.application.zomato.user.profile.views.profile2fa.model.request.Verify2FARequest
import com.application.zomato.user.profile.views.profile2fa.model.response.Initiate2FAResponse
import com.application.zomato.user.profile.views.profile2fa.model.response.Verify2FAResponse
import retrofit2.Call

/**
 * service is a public property, so code holding this object can also call the Retrofit interface
 * directly with any URL.
 */
class Profile2FARepositoryImpl(val service: Profile2FAService) : Profile2FARepository {

    override fun verifyEmailUpdate(request: Verify2FARequest): Call<Verify2FAResponse> {
        return service.postVerifyEmailUpdate(
            url = Profile2FAService.Endpoints.verifyEmailUpdateUrl,
            request = request
        )
    }

    /**
     * The body type is Verify2FARequest even though the reply is an Initiate2FAResponse, matching
     * postInitMobileUpdate's signature.
     */
    override fun initMobileUpdate(request: Verify2FARequest): Call<Initiate2FAResponse> {

        return service.postInitMobileUpdate(
            url = Profile2FAService.Endpoints.initMobileUpdateUrl,
            request = request
        )
    }

    override fun initEmailUpdate(request: Verify2FARequest): Call<Initiate2FAResponse> {
        return service.postInitEmailUpdate(
            url = Profile2FAService.Endpoints.initEmailUpdateUrl,
            request = request
        )
    }

    /**
     * Goes to the generic verification/verify path, not to an email or mobile update path.
     */
    override fun verify2FA(request: Verify2FARequest): Call<Verify2FAResponse> {
        return service.postVerifyVerification(
            url = Profile2FAService.Endpoints.verifyVerificationUrl,
            request = request
        )
    }

    /**
     * The only call whose body is an Initiate2FARequest, so its JSON shape differs from the other
     * five.
     */
    override fun init2FA(request: Initiate2FARequest): Call<Initiate2FAResponse> {
        return service.postInitVerification(
            url = Profile2FAService.Endpoints.initVerificationUrl,
            request = request
        )
    }

    override fun verifyMobileUpdate(request: Verify2FARequest): Call<Verify2FAResponse> {
        return service.postVerifyMobileUpdate(
            url = Profile2FAService.Endpoints.verifyMobileUpdateUrl,
            request = request
        )
    }
}
