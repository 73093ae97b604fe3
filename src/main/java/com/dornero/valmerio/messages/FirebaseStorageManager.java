/*
 * Wraps Firebase Storage: the constructor fetches the default bucket's root reference once into a
 * final field, and StorageCallback is an empty type that ImageUploadSuccessListener takes and
 * casts.
 */
package com.dornero.valmerio.messages;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

public final class FirebaseStorageManager {
    public static FirebaseStorageManager instance;

    public final StorageReference storage;

    /**
     * Reference to the root of the default storage bucket.
     */
    public FirebaseStorageManager() {
        storage = FirebaseStorage.getInstance().getReference();
    }

    public interface StorageCallback {
    }

}
