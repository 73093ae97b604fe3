// Stand-in for Firebase Storage's StorageReference: a path in the in-memory blob store.
package com.google.firebase.storage;

import android.net.Uri;

import backend.ValmerioBackend;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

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

    /** The object's download address: served by the backend replacement under storage/ (fails when nothing is stored there). */
    public Task<Uri> getDownloadUrl() {
        TaskCompletionSource<Uri> source = new TaskCompletionSource<>();
        if (storage.get(path) == null) source.setException(new IllegalStateException("Object does not exist at location."));
        else source.setResult(Uri.parse(ValmerioBackend.baseUrl()).buildUpon().appendEncodedPath("storage").appendPath(path).build());
        return source.getTask();
    }

    /** The stored bytes, failing when there are none or more than maxDownloadSizeBytes. */
    public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
        TaskCompletionSource<byte[]> source = new TaskCompletionSource<>();
        byte[] bytes = storage.get(path);
        // A missing object and one over maxDownloadSizeBytes both fail with the same
        // IllegalStateException here, while Firebase gives a StorageException.
        if (bytes == null || bytes.length > maxDownloadSizeBytes) source.setException(new IllegalStateException("Object does not exist at location."));
        else source.setResult(bytes);
        return source.getTask();
    }
}
