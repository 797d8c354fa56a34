/*
 * Holds a header image, header text and a list of instructions parsed by Gson. Instructions are
 * stored as ZInstruction.Container wrappers, and the accessors convert them to and from plain
 * ZInstruction lists. Fields start as empty strings and an empty list, so a freshly built object
 * needs no null checks.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ZFeatureInfo implements Serializable {

    @Expose
    @SerializedName("header_image")
    private String headerImage = "";

    @Expose
    @SerializedName("header_text")
    private String headerText = "";

    @Expose
    @SerializedName("instructions")
    private ArrayList<ZInstruction.Container> instructionSet = new ArrayList<>();

    public String getHeaderImage() {
        return headerImage;
    }

    public String getHeaderText() {
        return headerText;
    }

    /**
     * Returns an empty list when the wrapped list is null, as Gson can set it from a JSON null,
     * and builds a new list on every call.
     */
    public ArrayList<ZInstruction> getInstructionSet() {

        ArrayList<ZInstruction> instructions = new ArrayList<>();

        if(instructionSet!=null){
            for (ZInstruction.Container container : instructionSet) {
                instructions.add(container.getInstruction());
            }
        }
        return instructions;
    }

    public void setHeaderImage(String headerImage) {
        this.headerImage = headerImage;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    /**
     * Replaces the whole wrapped list instead of appending; a null argument throws
     * NullPointerException in the loop.
     */
    public void setInstructionSet(ArrayList<ZInstruction> instructions) {

        instructionSet = new ArrayList<>();
        for (ZInstruction instruction : instructions) {
            ZInstruction.Container container = new ZInstruction.Container();
            container.setInstruction(instruction);
            instructionSet.add(container);
        }
    }
}
