/*
 * Declares the five attribute groups an identity source exposes: user, session, backend,
 * acquisition and frontend. IdentificationManager implements it and registers on every group, so a
 * flush in any group ends up in one place.
 */
package com.daldelia.blinkitanalytics.identification

import com.daldelia.blinkitanalytics.identification.attributes.AcquisitionAttributes
import com.daldelia.blinkitanalytics.identification.attributes.CustomBackendAttributesImpl
import com.daldelia.blinkitanalytics.identification.attributes.FrontendAttributes
import com.daldelia.blinkitanalytics.identification.attributes.SessionAttributes
import com.daldelia.blinkitanalytics.identification.attributes.UserAttributes

interface Identification {
    // User Properties

    val userAttributes: UserAttributes

    // Session Properties

    val sessionAttributes: SessionAttributes

    // Backend Properties

    val customBackendAttributes: CustomBackendAttributesImpl

    // Acquisition Properties

    val acquisitionAttributes: AcquisitionAttributes

    // Frontend Properties

    val frontendAttributes: FrontendAttributes
}
