// Stand-in for Firebase Realtime Database (not served): one node of the JSON tree.
package com.google.firebase.database;

import org.json.JSONObject;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public DataSnapshot child(String path) {
        Object node = value instanceof JSONObject ? ((JSONObject) value).opt(path) : null;
        return new DataSnapshot(node == JSONObject.NULL ? null : node);
    }

    public Object getValue() {
        return value;
    }

    public <T> T getValue(Class<T> type) {
        return type.cast(value);
    }
}
