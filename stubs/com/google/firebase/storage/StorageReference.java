// Stand-in for Firebase Storage's StorageReference: a path in the in-memory blob store.
package com.google.firebase.storage;

import android.net.Uri;

public class StorageReference {
    final FirebaseStorage storage;
    final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        if (pathString == null || pathString.trim().isEmpty()) throw new IllegalArgumentException("childName cannot be null or empty");
        String joined = (path + "/" + pathString).replaceAll("/+", "/");
        return new StorageReference(storage, joined.replaceAll("^/|/$", ""));
    }

    public UploadTask putBytes(byte[] bytes) {
        if (bytes == null) throw new IllegalArgumentException("bytes cannot be null");
        return new UploadTask(this, bytes);
    }

    Uri toUri() {
        return new Uri.Builder().scheme("gs").authority(FirebaseStorage.BUCKET).appendEncodedPath(path).build();
    }
}
