package app.support;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * keyStore and keyGenerator must be assigned before either method runs. Both methods use the alias
 * "valmerio_fingerprint_key", and changing it in one breaks the other.
 */
public final class FingerprintKeyHelper
{
    public KeyStore keyStore;
    public KeyGenerator keyGenerator;
    public FingerprintManagerCompat auth;
    public CancellationSignal cancellation;

    /**
     Creates a symmetric key in the Android Key Store which can only be used after the user has
     authenticated with fingerprint.
     */
    public final void createKey()
    {
        // KeyGenParameterSpec requires API 23, so callers must be on API 23 or later.
        String KEY_NAME = "valmerio_fingerprint_key";
        try
        {
            // A KeyStore must be loaded before use. load(null) does that without an input stream.
            keyStore.load(null);
            // Set the alias of the entry in Android KeyStore where the key will appear
            // and the constrains (purposes) in the constructor of the Builder

            KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(KEY_NAME,
                    KeyProperties.PURPOSE_ENCRYPT |
                            KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(
                            KeyProperties.ENCRYPTION_PADDING_PKCS7);


            // extra builder option on API 24 and above
            if (Build.VERSION.SDK_INT >= 24)
            {
                builder.setInvalidatedByBiometricEnrollment(true);
            }


            keyGenerator.init(builder.build());
            keyGenerator.generateKey();
        }
        catch (NoSuchAlgorithmException |
                InvalidAlgorithmParameterException
                | CertificateException | IOException exc)
        {
            throw new RuntimeException(exc);
        }
    }

    public final void initCipher(Cipher cipher)
    {
        String KEY_NAME = "valmerio_fingerprint_key";
        try
        {
            keyStore.load(null);
            // getKey returns null when nothing is stored under the alias, so createKey must have
            // run first.
            SecretKey key = (SecretKey) keyStore.getKey(KEY_NAME,
                    null);
            // Only ENCRYPT_MODE is used here. The cipher passed in must use CBC with PKCS7 padding
            // to match the key's spec.
            cipher.init(Cipher.ENCRYPT_MODE, key);
        }
        catch (KeyStoreException | CertificateException | UnrecoverableKeyException | IOException | NoSuchAlgorithmException | InvalidKeyException exc)
        {
            throw new RuntimeException("Failed to init Cipher", exc);
        }
    }
}
