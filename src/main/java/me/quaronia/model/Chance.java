/*
 * Gson-mapped record filled from the JSON keys named in the SerializedName annotations, with
 * create_time read into the long createTime. id and createTime have only setters, so nothing
 * outside this class reads them through it; name, kind, value and position have both getters and
 * setters.
 */
package me.quaronia.model;

import com.google.gson.annotations.SerializedName;

/**
 * One wheel slot or a won prize. position is the 0-based slot the wheel stops at.
 */
public class Chance {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("kind")
    private String kind;

    @SerializedName("value")
    private int value;

    @SerializedName("position")
    private int position;

    @SerializedName("create_time")
    private long createTime;

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
