package app.imageload;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import l2.e_2;

import v1.f_2;

/**
 * Options subclass whose overrides only narrow each return to this type so chained calls keep it.
 */
public final class ImageRequestOptions extends e_2
{
    public l2.a_2 v(c2.e_2 item)
    {
        return (ImageRequestOptions)y(item, true);
    }

    public ImageRequestOptions a(l2.a_2<?> carrier)
    {
        return (ImageRequestOptions) super.a(carrier);
    }

    public l2.a_2 b()
    {
        return (ImageRequestOptions) super.b();
    }

    public l2.a_2 c_5()
    {
        return (ImageRequestOptions) super.c_5();
    }

    public l2.a_2 d(Class carrier)
    {
        return (ImageRequestOptions) super.d(carrier);
    }

    public l2.a_2 f(f_2 item)
    {
        return (ImageRequestOptions)super.f(item);
    }

    public l2.a_2 g(DownsampleStrategy strategy)
    {
        return (ImageRequestOptions) super.g(strategy);
    }

    public l2.a_2 h(int item)
    {
        return (ImageRequestOptions) super.h(item);
    }

    /**
     * Sets the flag directly and returns this instead of delegating.
     */
    public l2.a_2 j()
    {
        this.E = true;
        return this;
    }

    public l2.a_2 k()
    {
        return (ImageRequestOptions)super.k();
    }

    public l2.a_2 l()
    {
        return (ImageRequestOptions)super.l();
    }

    public l2.a_2 m()
    {
        return (ImageRequestOptions) super.m();
    }


    public l2.a_2 o(int width, int height)
    {
        return (ImageRequestOptions) super.o(width, height);
    }

    public l2.a_2 p(int item)
    {
        return (ImageRequestOptions)super.p(item);
    }

    public l2.a_2 q(Priority item)
    {
        return (ImageRequestOptions)super.q(item);
    }

    public l2.a_2 s(s1.d carrier, Object value)
    {
        return (ImageRequestOptions) super.s(carrier, value);
    }

    public l2.a_2 t(s1.b_2 option)
    {
        return (ImageRequestOptions) super.t(option);
    }

    /**
     * The argument is ignored; true is always passed to the superclass.
     */
    public final l2.a_2 u(boolean item)
    {
        return (ImageRequestOptions) super.u(true);
    }

    public l2.a_2 z()
    {
        return (ImageRequestOptions) super.z();
    }

    /**
     * Clones through c_5(), so cloning behaves the same as that call.
     */
    public Object clone() throws CloneNotSupportedException
    {
        return ((ImageRequestOptions) super.c_5());
    }
}
