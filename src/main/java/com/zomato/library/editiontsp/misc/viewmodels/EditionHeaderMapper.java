/*
 * Maps a Resource holding a base edition response to header data, and the constructor's mode picks
 * which: mode 0 yields the page title, and any other mode yields stepper data converted to the UI
 * model. Each branch returns null unless the status is SUCCESS and the part it needs is present.
 */
package com.zomato.library.editiontsp.misc.viewmodels;

import androidx.arch.core.util.Function;

import com.zomato.commons.network.Resource;
import com.zomato.library.editiontsp.misc.interfaces.EditionBaseResponse;
import com.zomato.ui.atomiclib.data.timelineprogressstepper.TimelineProgressStepperData;
import com.zomato.ui.atomiclib.data.timelineprogressstepper.ZTimelineProgressStepperData;

public final class EditionHeaderMapper implements Function {
    public final int mode;

    public EditionHeaderMapper(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(Object input) {
        switch (this.mode) {
            case 0:
                Resource<EditionBaseResponse> resource = (Resource<EditionBaseResponse>)input;
                Object result = null;
                // Mode 0 returns null when the status is not SUCCESS or the data is absent.
                if (resource.status == Resource.Status.SUCCESS) {


                    final EditionBaseResponse data = resource.data;
                    if (data != null) {
                        return (Object)data.getPageTitle();
                    }

                }
                return result;
            default: {
                // The stepper data is read before the status is checked, so data carried by a
                // failed Resource is fetched but never used; the check below decides the result.
                final EditionBaseResponse editionBaseResponse = (EditionBaseResponse)((Resource)input).data;
                TimelineProgressStepperData timelineProgressStepperData;
                if (editionBaseResponse != null) {
                    timelineProgressStepperData = editionBaseResponse.getTimelineProgressStepperData();
                }
                else {
                    timelineProgressStepperData = null;
                }
                // Both conditions are needed: for example, a SUCCESS Resource whose response has
                // no stepper data still returns null rather than converting null.
                if (((Resource)input).status != Resource.Status.SUCCESS || timelineProgressStepperData == null) {
                    return null;
                }
                // Reached only with SUCCESS status and non-null stepper data, so the converter
                // never receives null.
                return ZTimelineProgressStepperData.Companion.from(timelineProgressStepperData);
            }
        }
    }
}
