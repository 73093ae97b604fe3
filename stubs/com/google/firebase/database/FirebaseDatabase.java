// Stand-in for Firebase Realtime Database (not served): a small in-memory tree with listeners, shared by the whole process.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();
    static final Gson GSON = new Gson();

    /** Nested LinkedHashMaps; leaves are String, Long, Double or Boolean. */
    private final Map<String, Object> root = new LinkedHashMap<>();
    final List<Query.Registration> registrations = new ArrayList<>();

    public static FirebaseDatabase getInstance() { return INSTANCE; }

    public DatabaseReference getReference() { return new DatabaseReference(this, new ArrayList<String>()); }

    public DatabaseReference getReference(String path) { return getReference().child(path); }

    synchronized Object read(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    /** Sets (or with null removes) the value at path, then tells the listeners whose data changed. */
    @SuppressWarnings("unchecked")
    void write(List<String> path, Object value) {
        List<Runnable> deliveries = new ArrayList<>();
        synchronized (this) {
            Object plain = toPlain(value);
            if (path.isEmpty()) {
                root.clear();
                // A leaf written at the root is dropped here and leaves the tree empty, while
                // Firebase stores it.
                if (plain instanceof Map) root.putAll((Map<String, Object>) plain);
            } else {
                Map<String, Object> node = root;
                for (String key : path.subList(0, path.size() - 1)) {
                    Object next = node.get(key);
                    if (!(next instanceof Map)) {
                        if (plain == null) { node = null; break; }
                        next = new LinkedHashMap<String, Object>();
                        node.put(key, next);
                    }
                    node = (Map<String, Object>) next;
                }
                if (node != null) {
                    String last = path.get(path.size() - 1);
                    if (plain == null) node.remove(last); else node.put(last, plain);
                }
                prune(root, path, 0);
            }
            for (Query.Registration registration : new ArrayList<>(registrations)) {
                if (overlaps(registration.query.path, path)) registration.refresh(deliveries);
            }
        }
        for (Runnable delivery : deliveries) Query.post(delivery);
    }

    /** Drops maps left empty along path, as the real database keeps no empty nodes. */
    @SuppressWarnings("unchecked")
    private static boolean prune(Map<String, Object> node, List<String> path, int depth) {
        if (depth < path.size()) {
            Object child = node.get(path.get(depth));
            if (child instanceof Map && prune((Map<String, Object>) child, path, depth + 1)) node.remove(path.get(depth));
        }
        return node.isEmpty();
    }

    private static boolean overlaps(List<String> a, List<String> b) {
        int n = Math.min(a.size(), b.size());
        return a.subList(0, n).equals(b.subList(0, n));
    }

    /** Turns a POJO, map or list into the tree's plain form (maps, strings, numbers, booleans). */
    static Object toPlain(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Number) {
            double d = ((Number) value).doubleValue();
            return d == Math.rint(d) && !Double.isInfinite(d) ? (Object) (long) d : (Object) d;
        }
        // Gson writes every non-transient field, private ones too, and skips getters and @Exclude,
        // where Firebase's mapper uses public fields and getters.
        return fromJson(GSON.toJsonTree(value));
    }

    private static Object fromJson(JsonElement element) {
        if (element == null || element.isJsonNull()) return null;
        if (element.isJsonPrimitive()) {
            if (element.getAsJsonPrimitive().isBoolean()) return element.getAsBoolean();
            if (element.getAsJsonPrimitive().isNumber()) return toPlain(element.getAsDouble());
            return element.getAsString();
        }
        Map<String, Object> map = new LinkedHashMap<>();
        if (element.isJsonArray()) {
            for (int i = 0; i < element.getAsJsonArray().size(); i++) putIfSet(map, String.valueOf(i), fromJson(element.getAsJsonArray().get(i)));
        } else {
            JsonObject object = element.getAsJsonObject();
            for (String key : object.keySet()) putIfSet(map, key, fromJson(object.get(key)));
        }
        return map.isEmpty() ? null : map;
    }

    private static void putIfSet(Map<String, Object> map, String key, Object value) {
        if (value != null) map.put(key, value);
    }

    static List<String> split(List<String> base, String path) {
        List<String> result = new ArrayList<>(base);
        // Path parts with '.', '#', '$', '[' or ']' are accepted here, while Firebase throws a
        // DatabaseException for them.
        for (String part : path.split("/")) if (!part.isEmpty()) result.add(part);
        return result;
    }
}
