/*
 * Stores and reads bitmaps in a disk LRU cache kept in a subfolder of the app's external or
 * internal cache directory. The constructor opens the cache once. writeBitmap compresses a bitmap
 * to PNG into the entry for a key, readBitmap decodes it back, and contains only checks that the
 * entry exists. If opening fails, diskCache stays null and the three methods return null, return
 * false or do nothing.
 */
package app.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jakewharton.disklrucache.DiskLruCache;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class BitmapCache
{
    @NonNull
    public final Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
    /**
     * Passed to Bitmap.compress, but the lossless PNG format ignores the quality value.
     */
    public final int quality = 70;
    public DiskLruCache diskCache;

    public BitmapCache(@NonNull Context context)
    {
        try
        {
            // The second argument is 1024 * 1024 * 1024 = 1,073,741,824. On IOException diskCache
            // stays null, and the other methods then read or store nothing.
            diskCache = DiskLruCache.open(getCacheDirectory(context), 1, 1, 1024 * 1024 * 1024);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Uses external storage when it is mounted or not removable: the app's external cache
     * directory, or a path under the external storage root if that directory is null. Otherwise it
     * uses the internal cache directory. Example: with package p and no external cache directory,
     * the result is <root>/Android/data/p/cache/fintchcache.
     */
    public static File getCacheDirectory(@NonNull Context context)
    {
        File cacheDir;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                !Environment.isExternalStorageRemovable())
        {
            if (context.getExternalCacheDir() != null)
            {
                cacheDir = context.getExternalCacheDir();
            }
            else
            {
                String cacheDirPath = "/Android/data/" + context.getPackageName() + "/cache/";
                cacheDir = new File(Environment.getExternalStorageDirectory().getPath() + cacheDirPath);
            }
        }
        else
        {
            cacheDir = context.getCacheDir();
        }

        return new File(cacheDir.getPath() + File.separator + "fintchcache");

    }


    @Nullable
    public Bitmap readBitmap(@NonNull String key)
    {
        if (diskCache == null)
        {
            return null;
        }
        Bitmap bitmap = null;

        DiskLruCache.Snapshot snapshot = null;
        try
        {
            // get returns null when no entry exists for the key.
            snapshot = diskCache.get(key);
            if (snapshot == null)
            {
                return null;
            }

            final InputStream in = snapshot.getInputStream(0);
            if (in != null)
            {
                final BufferedInputStream buffIn = new BufferedInputStream(in, 8192);
                // decodeStream returns null if the stored bytes are not a decodable image, and
                // that null is what the method returns.
                bitmap = BitmapFactory.decodeStream(buffIn);
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            // The snapshot holds an open stream on the entry, so it is closed on every path,
            // including after a successful decode.
            if (null != snapshot)
            {
                snapshot.close();
            }
        }

        return bitmap;
    }

    public boolean contains(@NonNull String key)
    {
        if (diskCache == null)
        {
            return false;
        }
        boolean contains = false;
        DiskLruCache.Snapshot snapshot = null;
        try
        {
            snapshot = diskCache.get(key);
            contains = snapshot != null;
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (null != snapshot)
            {
                snapshot.close();
            }
        }

        return contains;
    }


    public void writeBitmap(@NonNull Bitmap bitmap, @NonNull String key)
    {
        if (diskCache == null)
        {
            return;
        }
        DiskLruCache.Editor editor = null;

        try
        {
            // edit returns null while another edit of the same key is still open, and then nothing
            // is written.
            editor = diskCache.edit(key);
            if (editor == null)
            {
                return;
            }

            OutputStream out = null;
            try
            {
                out = new BufferedOutputStream(editor.newOutputStream(0), 8192);
                final boolean compressed = bitmap.compress(compressFormat, quality, out);
                // The stream is closed before commit so that all buffered bytes reach the entry
                // file first.
                out.close();
                if (compressed)
                {
                    // flush the cache journal
                    diskCache.flush();
                    // commit the edit; an edit with errors is dropped
                    editor.commit();
                }
                else
                {
                    // A failed compress discards the partial entry instead of committing it.
                    editor.abort();
                }
            }
            finally
            {
                if (null != out)
                {
                    out.close();
                }
            }
        }
        catch (IOException e)
        {
            // On an I/O failure the edit is aborted, and any error from abort itself is ignored,
            // so no IOException leaves writeBitmap.
            if (null != editor)
            {
                try
                {
                    editor.abort();
                }
                catch (IOException e1)
                {

                }
            }
        }
    }


}
