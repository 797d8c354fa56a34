package com.zomato.commons.polling;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * MQTT channel the server hands out with a response: the topic names to subscribe to, their qos
 * and last-seen time, and the client credentials to connect with.
 */
public class SubscriberChannel implements Serializable {
    @Expose
    @SerializedName("name")
    private List<String> name;
    @Expose
    @SerializedName("qos")
    private int qos;
    @Expose
    @SerializedName("time")
    private long time;
    @Expose
    @SerializedName("client")
    private Client client;

    public List<String> getName() {
        return name;
    }

    public int getQos() {
        return qos;
    }

    public long getTime() {
        return time;
    }

    public Client getClient() {
        return client;
    }

    /**
     * True when the channel carries a client with both a username and a password.
     */
    public boolean isClientValid() {
        return client != null && !TextUtils.isEmpty(client.getUsername()) && !TextUtils.isEmpty(client.getPassword());
    }
}
