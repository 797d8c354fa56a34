package com.zomato.ui.android.aerobar;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.polling.SubscriberChannel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Body of the aerobar API (aerobar.json): the aerobar groups to show, the server time they are
 * stamped with, the MQTT channel for live updates, locally kept bars (saved carts) and the config.
 */
public class AerobarApiResponse implements Serializable {
    @Expose
    @SerializedName("aerobars")
    private List<AeroBarApiDataV2> aeroBarList;
    @Expose
    @SerializedName("server_timestamp")
    private long serverTimestamp;
    @Expose
    @SerializedName("subscriber_channel")
    private SubscriberChannel subscriberChannel;
    @Expose
    @SerializedName("local_aerobars")
    private List<LocalAerobarData> localAerobarDataList;
    @Expose
    @SerializedName("config")
    private ConfigData configData;
    @Expose
    @SerializedName("multi_cart_aerobar_enabled")
    private boolean multiCartAeroBarEnabled;

    /**
     * Never null: an absent key gives an empty list.
     */
    public List<AeroBarApiDataV2> getAeroBarList() {
        return aeroBarList != null ? aeroBarList : new ArrayList<AeroBarApiDataV2>();
    }

    public long getServerTimestamp() {
        return serverTimestamp;
    }

    public SubscriberChannel getSubscriberChannel() {
        return subscriberChannel;
    }

    public List<LocalAerobarData> getLocalAerobarDataList() {
        return localAerobarDataList;
    }

    public ConfigData getConfigData() {
        return configData;
    }

    public boolean isMultiCartAeroBarEnabled() {
        return multiCartAeroBarEnabled;
    }
}
