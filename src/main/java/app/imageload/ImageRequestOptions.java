/*
 * Glide RequestOptions subclass whose overrides only narrow return types, so chained option calls
 * keep the ImageRequestOptions type; ImageManager converts stored default options into this class.
 * Each method forwards to RequestOptions and casts, which holds because the superclass returns
 * this instance or a clone of it. skipMemoryCache is the one override that changes the value
 * passed on.
 */
package app.imageload;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import android.graphics.Bitmap;

public final class ImageRequestOptions extends RequestOptions
{
    public ImageRequestOptions transform(Transformation<Bitmap> item)
    {
        return (ImageRequestOptions) super.transform(item);
    }

    public ImageRequestOptions apply(BaseRequestOptions<?> carrier)
    {
        // Copies over the settings that the other options have set, leaving the rest of this
        // instance as it was.
        return (ImageRequestOptions) super.apply(carrier);
    }

    /**
     * After autoClone, a modifying call works on a copy instead of changing these locked options.
     */
    public ImageRequestOptions autoClone()
    {
        return (ImageRequestOptions) super.autoClone();
    }

    public ImageRequestOptions decode(Class<?> carrier)
    {
        return (ImageRequestOptions) super.decode(carrier);
    }

    public ImageRequestOptions diskCacheStrategy(DiskCacheStrategy item)
    {
        return (ImageRequestOptions)super.diskCacheStrategy(item);
    }

    public ImageRequestOptions downsample(DownsampleStrategy strategy)
    {
        return (ImageRequestOptions) super.downsample(strategy);
    }

    public ImageRequestOptions error(int item)
    {
        return (ImageRequestOptions) super.error(item);
    }

    /**
     * Once locked, later modifying calls throw unless autoClone was enabled.
     */
    public ImageRequestOptions lock()
    {
        return (ImageRequestOptions) super.lock();
    }

    public ImageRequestOptions centerCrop()
    {
        return (ImageRequestOptions)super.centerCrop();
    }

    public ImageRequestOptions centerInside()
    {
        return (ImageRequestOptions)super.centerInside();
    }

    public ImageRequestOptions circleCrop()
    {
        return (ImageRequestOptions) super.circleCrop();
    }

    public ImageRequestOptions override(int width, int height)
    {
        // Width and height are in pixels.
        return (ImageRequestOptions) super.override(width, height);
    }

    public ImageRequestOptions placeholder(int item)
    {
        return (ImageRequestOptions)super.placeholder(item);
    }

    public ImageRequestOptions priority(Priority item)
    {
        return (ImageRequestOptions)super.priority(item);
    }

    public <Y> ImageRequestOptions set(Option<Y> carrier, Y value)
    {
        return (ImageRequestOptions) super.set(carrier, value);
    }

    public ImageRequestOptions signature(Key option)
    {
        return (ImageRequestOptions) super.signature(option);
    }

    public final ImageRequestOptions skipMemoryCache(boolean item)
    {
        // The item argument is ignored and true is always passed, so the memory cache is skipped
        // whichever value is given.
        return (ImageRequestOptions) super.skipMemoryCache(true);
    }

    public ImageRequestOptions dontAnimate()
    {
        return (ImageRequestOptions) super.dontAnimate();
    }

    /**
     * Copies through the superclass clone, so all copies behave the same.
     */
    public ImageRequestOptions clone()
    {
        return (ImageRequestOptions) super.clone();
    }
}
