package app.imageload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import i2.f_2;
import i2.k_2;

import l2.e_2;

import p1.g_2;
import p1.h_2;

/**
 * Request manager that hands out ImageRequestBuilder instances and stores ImageRequestOptions.
 */
public final class ImageManager extends h_2
{
    /**
     * Options of any other class are first copied into an ImageRequestOptions so the stored field
     * always holds this subclass.
     */
    public void u(e_2 option)
    {
        if (!(option instanceof ImageRequestOptions)) {
            option = new ImageRequestOptions().a(option);
        }

        synchronized (this)
        {
            // Stores a c_5() copy, so later changes to the caller's options object do not reach
            // the field; the write is synchronized on this manager.
            k = option.c_5().b();
        }
    }

    public ImageManager(p1.e_2 imageLoader, f_2 lifecycle, k_2 requestManagerTreeNode, Context context)
    {
        super(imageLoader, lifecycle, requestManagerTreeNode, context);
    }

    /**
     * Every builder this manager creates goes through here, so all returned builders are
     * ImageRequestBuilder.
     */
    public final g_2 l(Class cls)
    {
        return new ImageRequestBuilder(a, this, cls, b);
    }

    public final g_2 n()
    {
        return (ImageRequestBuilder<Bitmap>)super.n();
    }

    public final g_2 p(Uri uri)
    {
        return (ImageRequestBuilder<Drawable>)super.p(uri);
    }

    public final ImageRequestBuilder<Bitmap> m()
    {
        return (ImageRequestBuilder<Bitmap>)super.m();
    }

    public final ImageRequestBuilder<Drawable> q(Integer num) {
        return (ImageRequestBuilder<Drawable>) super.q(num);
    }

    public final ImageRequestBuilder<Drawable> r(String str)
    {
        return (ImageRequestBuilder<Drawable>)super.r(str);
    }
}
