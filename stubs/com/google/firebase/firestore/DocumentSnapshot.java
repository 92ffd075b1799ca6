// Stand-in for Cloud Firestore DocumentSnapshot: the fields of one document as read.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DocumentSnapshot {
    private final Map<String, Object> data;

    /** data is null when no document is stored. */
    public DocumentSnapshot(Map<String, Object> data) {
        this.data = data == null ? null : copy(data);
    }

    /** The field's value, or null when the document or the field is missing. Arrays come back as ArrayList. */
    public Object get(String field) {
        // Only a top-level key is looked up; Firestore's get takes a dot-separated path into
        // nested maps, which this stub does not follow.
        return data == null ? null : data.get(field);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> copy(Map<String, Object> source) {
        Map<String, Object> copy = new HashMap<>();
        for (Map.Entry<String, Object> entry : source.entrySet()) {
            copy.put(entry.getKey(), copyValue(entry.getValue()));
        }
        return copy;
    }

    @SuppressWarnings("unchecked")
    private static Object copyValue(Object value) {
        if (value instanceof List) {
            ArrayList<Object> list = new ArrayList<>();
            for (Object item : (List<Object>) value) {
                list.add(copyValue(item));
            }
            return list;
        }
        if (value instanceof Map) {
            return copy((Map<String, Object>) value);
        }
        return value;
    }
}
