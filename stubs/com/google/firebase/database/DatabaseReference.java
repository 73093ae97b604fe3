// Stand-in for Firebase Realtime Database's DatabaseReference: a location in the in-memory tree that can be read, listened to and written.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;

public class DatabaseReference extends Query {
    private static long lastPushTime;

    DatabaseReference(FirebaseDatabase db, List<String> path) {
        super(db, path, null, null, null, -1);
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(db, FirebaseDatabase.split(path, pathString));
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /** A child with a new key; keys made later sort after earlier ones. */
    public DatabaseReference push() {
        long id;
        synchronized (DatabaseReference.class) {
            lastPushTime = Math.max(System.currentTimeMillis() * 1000, lastPushTime + 1);
            id = lastPushTime;
        }
        // Keys are a dash and 19 digits, not Firebase's 20-character push IDs.
        return child(String.format("-%019d", id));
    }

    public Task<Void> setValue(Object value) {
        db.write(path, value);
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        // Completes at once here, while Firebase waits for the server.
        source.setResult(null);
        return source.getTask();
    }
}
