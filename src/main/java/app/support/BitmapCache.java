package app.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
     * Bitmap.compress ignores quality for PNG, which is lossless, so 70 has no effect with this
     * format.
     */
    public final int quality = 70;
    public ka.a_2 diskCache;

    public BitmapCache(@NonNull Context context)
    {
        try
        {
            // The second argument is 1024 * 1024 * 1024 = 1,073,741,824. On IOException diskCache
            // stays null, and the other methods assume it is set.
            diskCache = ka.a_2.s(getCacheDirectory(context), 1024 * 1024 * 1024);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Prefers the app's external cache directory and builds the path by hand when that is null.
     * Internal cache is used otherwise. For package p the fallback is <external
     * storage>/Android/data/p/cache/fintchcache.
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
        Bitmap bitmap = null;

        ka.a_2.e_2 snapshot = null;
        try
        {
            snapshot = diskCache.m(key);
            if (snapshot == null)
            {
                return null;
            }

            final InputStream in = snapshot.l[0];
            if (in != null)
            {
                final BufferedInputStream buffIn = new BufferedInputStream(in, 8192);
                bitmap = BitmapFactory.decodeStream(buffIn);
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            // Runs on every path, including the early return, so an opened snapshot is always
            // closed.
            if (null != snapshot)
            {
                snapshot.close();
            }
        }

        return bitmap;
    }

    public boolean contains(@NonNull String key)
    {
        boolean contains = false;
        ka.a_2.e_2 snapshot = null;
        try
        {
            snapshot = diskCache.m(key);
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


    /**
     * All IOExceptions are swallowed, so the caller gets no signal whether the bitmap was stored.
     */
    public void writeBitmap(@NonNull Bitmap bitmap, @NonNull String key)
    {
        ka.a_2.c_2 editor = null;

        try
        {
            editor = diskCache.j(key);
            if (editor == null)
            {
                // With a null editor, nothing is written.
                return;
            }

            OutputStream out = null;
            try
            {
                out = new BufferedOutputStream(editor.b(), 8192);
                final boolean compressed = bitmap.compress(compressFormat, quality, out);
                out.close();
                if (compressed)
                {
                    // flush the cache journal
                    synchronized (diskCache)
                    {
                        diskCache.d();
                        diskCache.I();
                        diskCache.t.flush();
                    }
                    // commit the edit; an edit with errors is dropped
                    if (editor.c)
                    {
                        ka.a_2.a(diskCache, editor, false);
                        diskCache.D(editor.a.a);
                    }
                    else
                    {
                        ka.a_2.a(diskCache, editor, true);
                    }
                }
                else
                {
                    // A failed compress skips the journal flush and the commit.
                    editor.a();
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
            if (null != editor)
            {
                try
                {
                    editor.a();
                }
                catch (IOException e1)
                {

                }
            }
        }
    }


}
