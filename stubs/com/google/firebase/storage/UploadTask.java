// Stand-in for Firebase Storage's UploadTask: stores the bytes in the in-memory blob store and completes at once.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;

public class UploadTask extends Task<UploadTask.TaskSnapshot> {
    UploadTask(StorageReference reference, byte[] bytes) {
        reference.storage.put(reference.path, bytes);
        // Finished before putBytes returns, while Firebase uploads in the background.
        finish(new TaskSnapshot(reference), null);
    }

    public static class TaskSnapshot {
        private final StorageReference reference;

        TaskSnapshot(StorageReference reference) { this.reference = reference; }

        /** The reference of the uploaded object. */
        public StorageReference getStorage() { return reference; }
    }
}
