package com.jw.smartcloud.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * Carries a map through a Bundle. The map itself is stored, not a copy, so it must be
 * serializable too (HashMap is).
 */
public class SerializableMap<T> implements Serializable {

    public Map<String, T> map;

    public Map<String, T> getMap() {
        return map;
    }

    public void setMap(Map<String, T> map) {
        this.map = map;
    }
}
