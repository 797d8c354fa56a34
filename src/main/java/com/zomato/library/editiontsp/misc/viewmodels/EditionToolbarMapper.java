/*
 * Maps Resources to toolbar values, and the constructor's mode picks the branch: mode 0 returns
 * the successful form post response itself, and any other mode converts the base response's
 * toolbar model to the UI model. Each branch returns null when the status is not SUCCESS or the
 * data it needs is missing.
 */
package com.zomato.library.editiontsp.misc.viewmodels;

import androidx.arch.core.util.Function;

import com.zomato.commons.network.Resource;
import com.zomato.library.editiontsp.misc.interfaces.EditionBaseResponse;
import com.zomato.library.editiontsp.misc.models.EditionGenericFormPostResponse;
import com.zomato.library.editiontsp.misc.models.EditionToolbarModel;
import com.zomato.library.editiontsp.misc.models.ZEditionToolbarModel;

public final class EditionToolbarMapper implements Function {
    public final int mode;

    public EditionToolbarMapper(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(Object input) {
        switch (this.mode) {
            case 0:
                Resource<EditionGenericFormPostResponse> resource = (Resource<EditionGenericFormPostResponse>)input;
                Object result = null;
                if (resource.status == Resource.Status.SUCCESS) {


                    // Unlike the other branch, the whole response object is returned, not a part
                    // of it.
                    EditionGenericFormPostResponse data = resource.data;
                    if (data != null)
                        result = data;

                }
                return result;
            default:
                Resource<EditionBaseResponse> resource2 = (Resource<EditionBaseResponse>)input;
                boolean hasToolbarModel;
                // A status other than SUCCESS counts as having no toolbar model, whatever the data
                // holds.
                if (resource2.status == Resource.Status.SUCCESS) {
                    EditionBaseResponse baseResponse = resource2.data;
                    hasToolbarModel = (baseResponse != null && baseResponse.getToolbarModel() != null);
                }
                else {
                    hasToolbarModel = false;
                }
                // Past this check the data and its toolbar model are both known to be non-null.
                if (!hasToolbarModel) {
                    return null;
                }
                EditionToolbarModel editionToolbarModel = null;
                // The data is read again from the Resource; the null check only guards this second
                // read, and hasToolbarModel has already ruled out null.
                final EditionBaseResponse baseResponse2 = resource2.data;
                if (baseResponse2 != null) {
                    editionToolbarModel = baseResponse2.getToolbarModel();
                }
                return ZEditionToolbarModel.Companion.fromEditionToolbarModel(editionToolbarModel);
        }
    }
}
