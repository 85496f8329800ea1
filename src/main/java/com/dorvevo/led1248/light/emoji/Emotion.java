package com.dorvevo.led1248.light.emoji;

/**
 * One entry of an emotions_*.xml list: its code, the drawable name and id, and the drawable's
 * resource id once looked up.
 */
public class Emotion {
    public String code;
    public String name;
    public int id;
    public int imageId;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    @Override
    public String toString() {
        return "Emotion{code='" + code + "', name='" + name + "', id=" + id + ", imageId=" + imageId + '}';
    }
}
