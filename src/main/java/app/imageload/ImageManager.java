/*
 * Glide request manager that hands out ImageRequestBuilder instances, so chains started from it
 * keep the subclass type and its covariant option methods. as() is the single place the subclass
 * builder is created. The asDrawable, asBitmap and load overloads call the superclass and cast,
 * which holds because the superclass builds its requests through as(). setRequestOptions keeps the
 * stored default options typed as ImageRequestOptions.
 */
package app.imageload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public final class ImageManager extends RequestManager
{
    /**
     * Options of any other class are first copied into an ImageRequestOptions so the stored
     * options always hold this subclass.
     */
    @Override
    protected void setRequestOptions(RequestOptions option)
    {
        if (!(option instanceof ImageRequestOptions)) {
            // apply copies the settings of the given options onto the fresh instance, so nothing
            // is lost in the conversion.
            option = new ImageRequestOptions().apply(option);
        }
        super.setRequestOptions(option);
    }

    public ImageManager(Glide imageLoader, Lifecycle lifecycle, RequestManagerTreeNode requestManagerTreeNode, Context context)
    {
        super(imageLoader, lifecycle, requestManagerTreeNode, context);
    }

    @Override
    public final <ResourceType> ImageRequestBuilder<ResourceType> as(Class<ResourceType> cls)
    {
        // Uses the superclass's glide and context fields; cls fixes the resource type the request
        // is transcoded to.
        return new ImageRequestBuilder<>(glide, this, cls, context);
    }

    @Override
    public final ImageRequestBuilder<Drawable> asDrawable()
    {
        return (ImageRequestBuilder<Drawable>)super.asDrawable();
    }

    @Override
    public final ImageRequestBuilder<Drawable> load(Uri uri)
    {
        return (ImageRequestBuilder<Drawable>)super.load(uri);
    }

    @Override
    public final ImageRequestBuilder<Bitmap> asBitmap()
    {
        return (ImageRequestBuilder<Bitmap>)super.asBitmap();
    }

    @Override
    public final ImageRequestBuilder<Drawable> load(Integer num) {
        return (ImageRequestBuilder<Drawable>) super.load(num);
    }

    @Override
    public final ImageRequestBuilder<Drawable> load(String str)
    {
        return (ImageRequestBuilder<Drawable>)super.load(str);
    }
}
