/*
 * Pairs a seating area name with its time slots. JSON stores each slot wrapped in a
 * TimeSlot.Container under "timeslots". getTimeSlots unwraps that list and setTimeSlots wraps a
 * plain list back, so callers handle bare TimeSlot objects.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SeatingArea implements Serializable {

    @Expose
    @SerializedName("seating_area")
    private String seatingArea;

    @Expose
    @SerializedName("timeslots")
    private ArrayList<TimeSlot.Container> timeslotsContainer = new ArrayList<>();

    /**
     * Not annotated for JSON; rebuilt from timeslotsContainer on every getTimeSlots call, so
     * changes to a returned list do not reach the containers.
     */
    private ArrayList<TimeSlot> listTimeSlots;

    public String getSeatingArea() {
        return seatingArea;
    }

    /**
     * Returns null both when the container list is null and when it is empty. Otherwise it skips
     * null containers and containers without a slot: for [A, null, empty, B] the result is [A, B].
     */
    public ArrayList<TimeSlot> getTimeSlots() {
        if (timeslotsContainer == null || timeslotsContainer.size() == 0)
            return null;
        else {
            listTimeSlots = new ArrayList<>(timeslotsContainer.size());
            for (int index = 0; index < timeslotsContainer.size(); ++index) {
                if ((timeslotsContainer.get(index) != null) && (timeslotsContainer.get(index).getTimeSlot() != null))
                    listTimeSlots.add(timeslotsContainer.get(index).getTimeSlot());
            }
            return listTimeSlots;
        }
    }

    public void setSeatingArea(String seatingArea) {
        this.seatingArea = seatingArea;
    }

    /**
     * A null argument sets the containers to null, and an empty list gives an empty container
     * list; in both cases getTimeSlots then returns null. Null elements are still wrapped here and
     * are dropped on read.
     */
    public void setTimeSlots(ArrayList<TimeSlot> timeSlots) {
        if (timeSlots == null)
            timeslotsContainer = null;
        else {
            ArrayList<TimeSlot.Container> listTimeslotContainer = new ArrayList<>(timeSlots.size());
            for (int index = 0; index < timeSlots.size(); ++index) {
                TimeSlot.Container container = new TimeSlot.Container();
                container.setTimeSlot(timeSlots.get(index));
                listTimeslotContainer.add(container);
            }
            timeslotsContainer = listTimeslotContainer;
        }
    }
}
