// Stand-in for Firebase Realtime Database's DataSnapshot: an immutable copy of the data at a location, read as a map, a leaf or a bean.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    public String getKey() { return ref.getKey(); }

    public DatabaseReference getRef() { return ref; }

    /** A LinkedHashMap for a node with children, the leaf value, or null when nothing is there. */
    public Object getValue() { return Query.copy(value); }

    /** Maps the data onto the bean's fields by name. */
    public <T> T getValue(Class<T> valueType) {
        // Gson fills fields directly and skips setters and @PropertyName, unlike Firebase's
        // mapper.
        return value == null ? null : FirebaseDatabase.GSON.fromJson(FirebaseDatabase.GSON.toJsonTree(value), valueType);
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot(ref.child((String) entry.getKey()), entry.getValue()));
            }
        }
        return children;
    }
}
