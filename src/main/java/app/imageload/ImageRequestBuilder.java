package app.imageload;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import c2.e_2;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import java.io.File;

import p1.g_2;
import p1.h_2;

import v1.f_2;

/**
 * Request builder subclass whose overrides mostly narrow the return type for chaining.
 */
public final class ImageRequestBuilder<TranscodeType> extends g_2
{
    public ImageRequestBuilder(p1.e_2 imageLoader, h_2 target, Class keyObject, Context context)
    {
        super(imageLoader, target, keyObject, context);
    }


    public final l2.a_2 v(e_2 item)
    {
        return (ImageRequestBuilder<TranscodeType>)y(item, true);
    }

    public void A(l2.d carrier)
    {
        super.A(carrier);
    }

    public final g_2 C_2()
    {
        return (ImageRequestBuilder<TranscodeType>)super.C_2();
    }

    /**
     * Both c_5() and clone() go through C_2(), so all three copy the same way.
     */
    public final l2.a_2 c_5()
    {
        return (ImageRequestBuilder<TranscodeType>)super.C_2();
    }

    public final Object clone() throws CloneNotSupportedException
    {
        return (ImageRequestBuilder<TranscodeType>)super.C_2();
    }

    public final g_2 G(Bitmap bmp)
    {
        return (ImageRequestBuilder<TranscodeType>)super.G(bmp);
    }

    /**
     * The load-source setters store the model in Q and set S directly, returning this instead of
     * calling the superclass.
     */
    public final g_2 H(Uri item)
    {
        Q = item;
        S = true;

        return this;
    }

    public final g_2 I(File file)
    {
        Q = file;
        S = true;

        return this;
    }

    public final g_2 J(Integer num)
    {
        return (ImageRequestBuilder<TranscodeType>)super.J(num);
    }

    public final g_2 K(String item)
    {
        Q = item;
        S = true;

        return this;
    }

    public final g_2 L(r1.a_2 item)
    {
        Q = item;
        S = true;

        return this;
    }

    public final ImageRequestBuilder<TranscodeType> a(l2.a_2<?> carrier)
    {
        return (ImageRequestBuilder<TranscodeType>)super.a(carrier);
    }

    public final l2.a_2 d(Class carrier)
    {
        return (ImageRequestBuilder<TranscodeType>)super.d(carrier);
    }

    public final ImageRequestBuilder<TranscodeType> f(f_2 item)
    {
        return (ImageRequestBuilder<TranscodeType>)super.f(item);
    }

    public final l2.a_2 g(DownsampleStrategy strategy)
    {
        return (ImageRequestBuilder<TranscodeType>)super.g(strategy);
    }

    public final ImageRequestBuilder<TranscodeType> h(int item)
    {
        return (ImageRequestBuilder<TranscodeType>)super.h(item);
    }

    public final l2.a_2 k()
    {
        return (ImageRequestBuilder<TranscodeType>)super.k();
    }

    public final l2.a_2 l()
    {
        return (ImageRequestBuilder<TranscodeType>)super.l();
    }

    public final l2.a_2 m()
    {
        return (ImageRequestBuilder<TranscodeType>)super.m();
    }

    public final ImageRequestBuilder<TranscodeType> o(int width, int height)
    {
        return (ImageRequestBuilder<TranscodeType>)super.o(width, height);
    }

    public final ImageRequestBuilder<TranscodeType> p(int item)
    {
        return (ImageRequestBuilder<TranscodeType>)super.p(item);
    }

    public final l2.a_2 q(Priority item)
    {
        return (ImageRequestBuilder<TranscodeType>)super.q(item);
    }

    public final l2.a_2 s(s1.d carrier, Object arg)
    {
        return (ImageRequestBuilder<TranscodeType>)super.s(carrier, arg);
    }

    public final l2.a_2 t(s1.b_2 item)
    {
        return (ImageRequestBuilder<TranscodeType>)super.t(item);
    }


    /**
     * The argument is ignored; crossFade always receives true.
     */
    public final l2.a_2 u(boolean state)
    {
        return crossFade(true);
    }

    /**
     * Passes the given flag through to the superclass, unlike u().
     */
    public final ImageRequestBuilder<TranscodeType> crossFade(boolean state)
    {
        return (ImageRequestBuilder<TranscodeType>)super.u(state);
    }

    public final l2.a_2 z()
    {
        return (ImageRequestBuilder<TranscodeType>)super.z();
    }
}
