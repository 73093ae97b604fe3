// Stand-in for Firebase Realtime Database's Query: ordering, range and limit over the in-memory tree, with value, single-value and child listeners called on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {
    final FirebaseDatabase db;
    final List<String> path;
    private final String orderBy;
    private final Double start;
    private final Double end;
    private final int limitLast;

    Query(FirebaseDatabase db, List<String> path, String orderBy, Double start, Double end, int limitLast) {
        this.db = db;
        this.path = path;
        this.orderBy = orderBy;
        this.start = start;
        this.end = end;
        this.limitLast = limitLast;
    }

    /**
     * A second orderBy call is accepted here and replaces the first, while Firebase throws.
     */
    public Query orderByChild(String child) { return new Query(db, path, child, start, end, limitLast); }
    public Query startAt(double value) { return new Query(db, path, orderBy, value, end, limitLast); }
    public Query endAt(double value) { return new Query(db, path, orderBy, start, value, limitLast); }
    /**
     * Any limit is taken here, even zero, a negative one or a second call, while Firebase throws
     * for a limit that is not positive or is set twice.
     */
    public Query limitToLast(int limit) { return new Query(db, path, orderBy, start, end, limit); }

    public DatabaseReference getRef() { return new DatabaseReference(db, path); }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        add(new Registration(this, listener, null, false));
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        add(new Registration(this, listener, null, true));
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        add(new Registration(this, null, listener, false));
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) { remove(listener); }

    public void removeEventListener(ChildEventListener listener) { remove(listener); }

    private void add(Registration registration) {
        List<Runnable> deliveries = new ArrayList<>();
        synchronized (db) {
            db.registrations.add(registration);
            registration.refresh(deliveries);
        }
        for (Runnable delivery : deliveries) post(delivery);
    }

    private void remove(Object listener) {
        synchronized (db) {
            for (Registration r : new ArrayList<>(db.registrations)) {
                if ((r.value == listener || r.child == listener) && r.query.path.equals(path)) {
                    r.active = false;
                    db.registrations.remove(r);
                }
            }
        }
    }

    static void post(Runnable delivery) { new Handler(Looper.getMainLooper()).post(delivery); }

    /** A copy of what the query sees now: the ordered, filtered children, a leaf value, or null. */
    @SuppressWarnings("unchecked")
    Object current() {
        Object node = db.read(path);
        if (!(node instanceof Map)) return node;
        List<Map.Entry<String, Object>> entries = new ArrayList<>(((Map<String, Object>) node).entrySet());
        Collections.sort(entries, (a, b) -> {
            int c = compare(orderValue(a), orderValue(b));
            return c != 0 ? c : a.getKey().compareTo(b.getKey());
        });
        List<Map.Entry<String, Object>> kept = new ArrayList<>();
        for (Map.Entry<String, Object> entry : entries) {
            Object value = orderValue(entry);
            if (start != null && compare(value, start) < 0) continue;
            if (end != null && compare(value, end) > 0) continue;
            kept.add(entry);
        }
        if (limitLast >= 0 && kept.size() > limitLast) kept = kept.subList(kept.size() - limitLast, kept.size());
        LinkedHashMap<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : kept) result.put(entry.getKey(), copy(entry.getValue()));
        return result.isEmpty() ? null : result;
    }

    private Object orderValue(Map.Entry<String, Object> entry) {
        // With no orderByChild, children sort by key as plain strings here, so "10" comes before
        // "9", while Firebase's key order puts integer-like keys first, sorted by number.
        if (orderBy == null) return entry.getKey();
        Object value = entry.getValue();
        for (String key : orderBy.split("/")) value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        return value;
    }

    /** Database order: missing, booleans, numbers, strings, then objects. */
    private static int compare(Object a, Object b) {
        int c = Integer.compare(rank(a), rank(b));
        if (c != 0) return c;
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof String) return ((String) a).compareTo((String) b);
        if (a instanceof Boolean) return Boolean.compare((Boolean) a, (Boolean) b);
        return 0;
    }

    private static int rank(Object value) {
        if (value == null) return 0;
        if (value instanceof Boolean) return 1;
        if (value instanceof Number) return 2;
        if (value instanceof String) return 3;
        return 4;
    }

    @SuppressWarnings("unchecked")
    static Object copy(Object value) {
        if (!(value instanceof Map)) return value;
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) map.put(entry.getKey(), copy(entry.getValue()));
        return map;
    }

    /** One listener on one query; refresh compares what the query sees with what it last reported. */
    static final class Registration {
        final Query query;
        final ValueEventListener value;
        final ChildEventListener child;
        final boolean once;
        boolean active = true;
        private boolean reported;
        private Object last;

        Registration(Query query, ValueEventListener value, ChildEventListener child, boolean once) {
            this.query = query;
            this.value = value;
            this.child = child;
            this.once = once;
        }

        @SuppressWarnings("unchecked")
        void refresh(List<Runnable> deliveries) {
            Object now = query.current();
            DatabaseReference ref = query.getRef();
            if (value != null) {
                if (reported && Objects.equals(now, last)) return;
                reported = true;
                last = now;
                final DataSnapshot snapshot = new DataSnapshot(ref, now);
                if (once) query.db.registrations.remove(this);
                deliveries.add(() -> { if (active) value.onDataChange(snapshot); });
                return;
            }
            Map<String, Object> before = last instanceof Map ? (Map<String, Object>) last : new LinkedHashMap<String, Object>();
            Map<String, Object> after = now instanceof Map ? (Map<String, Object>) now : new LinkedHashMap<String, Object>();
            last = now;
            for (Map.Entry<String, Object> entry : before.entrySet()) {
                if (!after.containsKey(entry.getKey())) {
                    final DataSnapshot snapshot = new DataSnapshot(ref.child(entry.getKey()), entry.getValue());
                    deliveries.add(() -> { if (active) child.onChildRemoved(snapshot); });
                }
            }
            String previous = null;
            // onChildMoved is never called here, while Firebase calls it when a child's sort
            // position changes.
            for (Map.Entry<String, Object> entry : after.entrySet()) {
                final DataSnapshot snapshot = new DataSnapshot(ref.child(entry.getKey()), entry.getValue());
                final String previousKey = previous;
                if (!before.containsKey(entry.getKey())) {
                    deliveries.add(() -> { if (active) child.onChildAdded(snapshot, previousKey); });
                } else if (!Objects.equals(before.get(entry.getKey()), entry.getValue())) {
                    deliveries.add(() -> { if (active) child.onChildChanged(snapshot, previousKey); });
                }
                previous = entry.getKey();
            }
        }
    }
}
