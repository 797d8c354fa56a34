/*
 * Maps a Resource holding a form post response to one value, and the mode given at construction
 * picks which: mode 0 yields the next action of a successful response, and any other mode yields
 * the message of a failed one.
 */
package com.zomato.library.editiontsp.misc.viewmodels;

import androidx.arch.core.util.Function;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.network.Resource;
import com.zomato.library.editiontsp.misc.models.EditionGenericFormPostResponse;

public final class EditionActionMapper implements Function {
    public final int mode;

    public EditionActionMapper(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(Object input) {
        // Any mode other than 0 takes the error branch.
        switch (this.mode) {
            case 0:
                Resource<EditionGenericFormPostResponse> resource = (Resource)input;
                Object result = null;
                // A status other than SUCCESS, or missing data, gives null in mode 0.
                if (resource.status == Resource.Status.SUCCESS) {

                    final EditionGenericFormPostResponse data = resource.data;
                    if (data != null) {
                        return data.getNextAction();
                    }

                }
                return result;
            default:
                Object that2 = null;
                // Any status other than ERROR gives null here.
                if (((Resource<EditionGenericFormPostResponse>)input).status == Resource.Status.ERROR) {
                    final Object message = ((Resource<EditionGenericFormPostResponse>)input).message;
                    if (message != null) {
                        return message;
                    }
                    // An error with no message falls back to a generic localized string, so an
                    // ERROR status never maps to null.
                    return (Object)ResourceHelper.getString(R.string.something_went_wrong_generic);
                }
                return that2;
        }
    }
}
