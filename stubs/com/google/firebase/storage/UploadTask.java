// Stand-in for Firebase Storage's UploadTask: stores the bytes in the in-memory blob store and completes at once.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;

public class UploadTask extends Task<UploadTask.TaskSnapshot> {
    UploadTask(StorageReference reference, byte[] bytes) {
        reference.storage.put(reference.path, bytes);
        finish(new TaskSnapshot(reference.toUri()), null);
    }

    public static class TaskSnapshot {
        private final Uri uri;

        TaskSnapshot(Uri uri) { this.uri = uri; }

        /** The stored object's location, gs://bucket/path. */
        public Uri getUploadSessionUri() { return uri; }
    }
}
