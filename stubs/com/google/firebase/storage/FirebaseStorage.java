// Stand-in for Firebase Storage (not served): an in-memory blob store shared by the whole process; the backend replacement serves its download addresses.
package com.google.firebase.storage;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();
    private final Map<String, byte[]> blobs = new LinkedHashMap<>();

    public static FirebaseStorage getInstance() { return INSTANCE; }

    public StorageReference getReference() { return new StorageReference(this, ""); }

    synchronized void put(String path, byte[] bytes) { blobs.put(path, bytes.clone()); }

    synchronized byte[] get(String path) { return blobs.containsKey(path) ? blobs.get(path).clone() : null; }
}
