/*
 * Glide request builder whose option and load methods are overridden to narrow their return type,
 * so a chain begun with ImageManager stays an ImageRequestBuilder to the end. Each override
 * forwards to RequestBuilder and casts the result. The cast holds because the superclass returns
 * either this builder or a clone of it, and Object cloning keeps the runtime class. Two methods
 * differ: skipMemoryCache ignores its argument, and crossFade sets the memory-cache skip flag.
 */
package app.imageload;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

import java.io.File;

public final class ImageRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType>
{
    /**
     * target is the manager that owns and tracks the request; keyObject is the resource class the
     * loaded data is transcoded into, such as Drawable or Bitmap.
     */
    public ImageRequestBuilder(Glide imageLoader, RequestManager target, Class<TranscodeType> keyObject, Context context)
    {
        super(imageLoader, target, keyObject, context);
    }


    public final ImageRequestBuilder<TranscodeType> transform(Transformation<Bitmap> item)
    {
        return (ImageRequestBuilder<TranscodeType>)super.transform(item);
    }

    /**
     * Every copy goes through the superclass clone.
     */
    public final ImageRequestBuilder<TranscodeType> clone()
    {
        return (ImageRequestBuilder<TranscodeType>)super.clone();
    }

    public final ImageRequestBuilder<TranscodeType> load(Bitmap bmp)
    {
        return (ImageRequestBuilder<TranscodeType>)super.load(bmp);
    }

    /**
     * The load-source setters store the model and mark it as set.
     */
    public final ImageRequestBuilder<TranscodeType> load(Uri item)
    {
        return (ImageRequestBuilder<TranscodeType>)super.load(item);
    }

    public final ImageRequestBuilder<TranscodeType> load(File file)
    {
        return (ImageRequestBuilder<TranscodeType>)super.load(file);
    }

    public final ImageRequestBuilder<TranscodeType> load(Integer num)
    {
        return (ImageRequestBuilder<TranscodeType>)super.load(num);
    }

    public final ImageRequestBuilder<TranscodeType> load(String item)
    {
        return (ImageRequestBuilder<TranscodeType>)super.load(item);
    }

    /**
     * Catch-all model overload for types without a dedicated load method; the superclass picks a
     * loader from the model's runtime class.
     */
    public final ImageRequestBuilder<TranscodeType> load(Object item)
    {
        return (ImageRequestBuilder<TranscodeType>)super.load(item);
    }

    public final ImageRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> carrier)
    {
        return (ImageRequestBuilder<TranscodeType>)super.apply(carrier);
    }

    public final ImageRequestBuilder<TranscodeType> decode(Class<?> carrier)
    {
        return (ImageRequestBuilder<TranscodeType>)super.decode(carrier);
    }

    public final ImageRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy item)
    {
        return (ImageRequestBuilder<TranscodeType>)super.diskCacheStrategy(item);
    }

    public final ImageRequestBuilder<TranscodeType> downsample(DownsampleStrategy strategy)
    {
        return (ImageRequestBuilder<TranscodeType>)super.downsample(strategy);
    }

    /**
     * error and placeholder take drawable resource ids, shown on failure and while loading
     * respectively.
     */
    public final ImageRequestBuilder<TranscodeType> error(int item)
    {
        return (ImageRequestBuilder<TranscodeType>)super.error(item);
    }

    public final ImageRequestBuilder<TranscodeType> centerCrop()
    {
        return (ImageRequestBuilder<TranscodeType>)super.centerCrop();
    }

    public final ImageRequestBuilder<TranscodeType> centerInside()
    {
        return (ImageRequestBuilder<TranscodeType>)super.centerInside();
    }

    public final ImageRequestBuilder<TranscodeType> circleCrop()
    {
        return (ImageRequestBuilder<TranscodeType>)super.circleCrop();
    }

    /**
     * override fixes the target size in pixels instead of using the measured size of the view.
     */
    public final ImageRequestBuilder<TranscodeType> override(int width, int height)
    {
        return (ImageRequestBuilder<TranscodeType>)super.override(width, height);
    }

    public final ImageRequestBuilder<TranscodeType> placeholder(int item)
    {
        return (ImageRequestBuilder<TranscodeType>)super.placeholder(item);
    }

    public final ImageRequestBuilder<TranscodeType> priority(Priority item)
    {
        return (ImageRequestBuilder<TranscodeType>)super.priority(item);
    }

    public final <Y> ImageRequestBuilder<TranscodeType> set(Option<Y> carrier, Y arg)
    {
        return (ImageRequestBuilder<TranscodeType>)super.set(carrier, arg);
    }

    /**
     * The signature becomes part of the cache key, so changing it makes cached results for the
     * same model miss.
     */
    public final ImageRequestBuilder<TranscodeType> signature(Key item)
    {
        return (ImageRequestBuilder<TranscodeType>)super.signature(item);
    }


    public final ImageRequestBuilder<TranscodeType> skipMemoryCache(boolean state)
    {
        // The state argument is ignored: the call goes through crossFade(true), so the memory
        // cache is skipped even for skipMemoryCache(false).
        return crossFade(true);
    }

    /**
     * Passes the given flag through to the superclass, unlike skipMemoryCache().
     */
    public final ImageRequestBuilder<TranscodeType> crossFade(boolean state)
    {
        // No transition is configured here; the only effect is the memory-cache flag, so
        // crossFade(true) skips the memory cache.
        return (ImageRequestBuilder<TranscodeType>)super.skipMemoryCache(state);
    }

    public final ImageRequestBuilder<TranscodeType> dontAnimate()
    {
        // Turns off any transition animation when the resource is displayed.
        return (ImageRequestBuilder<TranscodeType>)super.dontAnimate();
    }
}
