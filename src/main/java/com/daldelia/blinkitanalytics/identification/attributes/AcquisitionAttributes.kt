/*
 * Holds the acquisition identifiers, each starting as the "#-NA" placeholder. Assigning
 * acquisitionModel does not flush listeners on its own.
 */
package com.daldelia.blinkitanalytics.identification.attributes

import com.daldelia.blinkitanalytics.identification.model.AcquisitionModel

class AcquisitionAttributes : AttributesBase() {
    val title = "Acquisition Properties"
    var acquisitionModel: AcquisitionModel =
        AcquisitionModel(googleAdid = "#-NA", afGuid = "#-NA", gaGuid = "#-NA")
}
