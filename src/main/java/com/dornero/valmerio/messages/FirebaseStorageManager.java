package com.dornero.valmerio.messages;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import b8.g_2;

import c8.f_2;

import g4.o;

import java.io.UnsupportedEncodingException;

import n6.e_2;

public final class FirebaseStorageManager {
    public static FirebaseStorageManager instance;

    public final g_2 storage;

    /**
     * Resolves storage from the default app's configured bucket; it throws if the bucket can't be
     * parsed or ends up empty.
     */
    public FirebaseStorageManager() {
        n6.d app = n6.d.e();
        app.b();
        e_2 options = app.c;
        String bucket = options.f;
        b8.b_2 firebaseStorage;
        if (bucket == null) {
            firebaseStorage = b8.b_2.a(app, null);
        } else {
            try {
                app.b();
                firebaseStorage = b8.b_2.a(app, f_2.c("gs://" + options.f));
            } catch (UnsupportedEncodingException e) {
                Log.e("FirebaseStorage", "Unable to parse bucket:".concat(bucket), e);
                throw new IllegalArgumentException("The storage Uri could not be parsed.");
            }
        }
        String bucketName = firebaseStorage.d;
        if (TextUtils.isEmpty(bucketName)) {
            throw new IllegalStateException("FirebaseApp was not initialized with a bucket name.");
        }
        // Reference to the root of the storage bucket
        Uri uri = new Uri.Builder().scheme("gs").authority(bucketName).path("/").build();
        o.i(uri, "uri must not be null");
        // The authority is built from bucketName, so this match always holds here.
        o.b(TextUtils.isEmpty(bucketName) || uri.getAuthority().equalsIgnoreCase(bucketName),
                "The supplied bucketname does not match the storage bucket of the current instance.");
        storage = new g_2(uri, firebaseStorage);
    }

    public interface StorageCallback {
    }

}
