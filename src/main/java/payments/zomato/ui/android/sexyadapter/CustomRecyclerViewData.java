/*
 * Base list-row data carrying only a view type. It is Parcelable by writing and reading that one
 * int.
 */
package payments.zomato.ui.android.sexyadapter;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomRecyclerViewData implements Parcelable {

    /**
     * Read by SexyAdapter as the row's view type; it defaults to 0.
     */
    public int viewType;

    public CustomRecyclerViewData() {
    }

    public CustomRecyclerViewData(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int describeContents() {
        // 0: the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.viewType);
    }

    /**
     * Reads in the same order writeToParcel writes. A subclass that adds fields has to extend both
     * methods the same way.
     */
    public CustomRecyclerViewData(Parcel in) {
        this.viewType = in.readInt();
    }

    /**
     * This creator always builds the base class, so it turns a subclass back into plain
     * CustomRecyclerViewData.
     */
    public static final Parcelable.Creator<CustomRecyclerViewData> CREATOR =
        new Parcelable.Creator<CustomRecyclerViewData>() {
            @Override
            public CustomRecyclerViewData createFromParcel(Parcel source) {
                return new CustomRecyclerViewData(source);
            }

            @Override
            public CustomRecyclerViewData[] newArray(int size) {
                return new CustomRecyclerViewData[size];
            }
        };
}
