package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.library.zomato.jumbo2.tables.CustomEventMetric;
import com.library.zomato.ordering.location.model.ZomatoLocation;
import com.zomato.android.zcommons.overlay.NitroOverlayData;

import java.util.List;

/**
 * Small shared helpers called in static form: string building, view inflation, fragment
 * transactions, tracking events that are sent after one more slot is set, and LiveData mapped by
 * the numbered mappers of androidx.camera.core.l0.
 */
public final class ViewBuilderUtils {

    private ViewBuilderUtils() {
    }

    /** A null value is written as "null". */
    public static String concatObject(String text, Object value) {
        return text + value;
    }

    /** A null value is written as "null". */
    public static String concat(String text, Object value) {
        return text + value;
    }

    public static StringBuilder newBuilder(String initial) {
        return new StringBuilder().append(initial);
    }

    public static StringBuilder newBuilder(String first, Object second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    public static StringBuilder newStringBuilder(String initial) {
        return new StringBuilder().append(initial);
    }

    public static StringBuilder stringBuilderOf(String initial) {
        return new StringBuilder().append(initial);
    }

    public static StringBuilder createStringBuilder(String initial) {
        return new StringBuilder().append(initial);
    }

    public static StringBuilder concatThree(String first, Object second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    /** Appends both values to the builder and returns everything it holds. */
    public static String appendTwoAndBuild(StringBuilder builder, Object first, Object second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String appendAndBuild(StringBuilder builder, Object first, Object second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String appendIntAndBuild(StringBuilder builder, Object value, Object suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendThreeAndBuild(StringBuilder builder, Object first, Object second, Object third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    /** Inflates with the parent's context into root. */
    public static View inflateView(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return inflateView(parent, layoutId, root, attachToRoot);
    }

    /** The manager is passed twice by the callers; the transaction is begun on the first. */
    public static FragmentTransaction beginTransaction(FragmentManager manager, FragmentManager sameManager) {
        return manager.beginTransaction();
    }

    public static FragmentTransaction createTransaction(FragmentManager manager, FragmentManager sameManager) {
        return manager.beginTransaction();
    }

    /** offsetFromEnd is negative: -1 is the last element, -2 the one before it. */
    public static <T> T getFromEnd(List<T> list, int offsetFromEnd) {
        return list.get(list.size() + offsetFromEnd);
    }

    public static NitroOverlayData createOverlayData(int overlayType) {
        NitroOverlayData overlayData = new NitroOverlayData();
        overlayData.setOverlayType(overlayType);
        return overlayData;
    }

    /** The city id of the location as text; no location gives "". */
    public static String describeLocation(ZomatoLocation location) {
        return location == null ? "" : String.valueOf(location.getCityId());
    }

    /** Sets one more slot on the event, then sends it. */
    public static void updateTableItem(CustomEventMetric.TrackingEvent event, int slot, String value) {
        event.setVar(slot, value);
        event.send();
    }

    public static void setVarAndSend(CustomEventMetric.TrackingEvent event, int slot, String value) {
        updateTableItem(event, slot, value);
    }

    public static void setValueAndSend(CustomEventMetric.TrackingEvent event, int slot, String value) {
        updateTableItem(event, slot, value);
    }

    public static void logWithField(CustomEventMetric.TrackingEvent event, int slot, String value) {
        updateTableItem(event, slot, value);
    }

    public static void applyParam(CustomEventMetric.TrackingEvent event, int slot, String value) {
        updateTableItem(event, slot, value);
    }

    /** Follows source, each value mapped by mapper number mapperId of androidx.camera.core.l0. */
    @SuppressWarnings("unchecked")
    public static <Y> MediatorLiveData<Y> createMappedLiveData(int mapperId, LiveData<?> source) {
        final androidx.camera.core.l0 mapper = new androidx.camera.core.l0(mapperId);
        final MediatorLiveData<Y> result = new MediatorLiveData<>();
        result.addSource((LiveData<Object>) source, value -> result.setValue((Y) mapper.apply(value)));
        return result;
    }

    public static <Y> LiveData<Y> mapLiveData(int mapperId, LiveData<?> source) {
        return createMappedLiveData(mapperId, source);
    }

    public static <Y> LiveData<Y> mapState(int mapperId, LiveData<?> source) {
        return createMappedLiveData(mapperId, source);
    }
}
