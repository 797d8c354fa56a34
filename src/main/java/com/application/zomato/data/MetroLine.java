/*
 * Names a metro line and its colour string, read by Gson. The reply nests it twice:
 * ResponseContainer maps the "line" key to a Container whose "response" key holds the MetroLine,
 * and the accessors of ResponseContainer reach through that Container.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MetroLine implements Serializable {
   
    @Expose
    @SerializedName("color") public String color;
    @Expose
    @SerializedName("name") public String name;
    
    /**
     * The only constructor, so other code must give both values, name first and colour second, the
     * reverse of the field order.
     */
    public MetroLine(String name, String color) {
        this.name = name;
        this.color = color;
    }
    
    public String getColor() {
        return color;
    }
    
    public String getName() {
        return name;
    }
    
    public void setColor(String color) {
        this.color = color;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public static class ResponseContainer implements Serializable {
        
        @SerializedName("line")
        @Expose
        public Container metroLineContainer;
        
        /**
         * Delegates to the inner Container, so metroLineContainer must be set before either this
         * getter or setMetroLine is used.
         */
        public MetroLine getMetroLine() {
            return metroLineContainer.getMetroLine();
        }

        public void setMetroLine(MetroLine metroLine) {
            metroLineContainer.setMetroLine(metroLine);
        }
    }
    
    public static class Container implements Serializable {

        @SerializedName("response")
        @Expose
        public MetroLine metroLine;

        public MetroLine getMetroLine() {
            return metroLine;
        }

        public void setMetroLine(MetroLine metroLine) {
            this.metroLine = metroLine;
        }
    }
}
