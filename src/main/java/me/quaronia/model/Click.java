/*
 * Describes a click action read from JSON: an event name, an event option and a free-form option
 * map.
 */
package me.quaronia.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

public class Click implements Serializable {

    @SerializedName("event")
    String event;

    @SerializedName("event_option")
    String eventOption;

    /**
     * options is filled from the json key. Gson stores untyped nested values as Object entries,
     * and JSON numbers arrive as Double.
     */
    @SerializedName("json")
    HashMap<String, Object> options;

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getEventOption() {
        return eventOption;
    }

    public void setEventOption(String eventOption) {
        this.eventOption = eventOption;
    }

    public HashMap<String, Object> getOptions() {
        return options;
    }

    public void setOptions(HashMap<String, Object> options) {
        this.options = options;
    }
}
