package app.util.spsc;

import java.util.AbstractQueue;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Fixed amount allocation queue base.
 * 
 */
public abstract class BoundedQueueBase<E> extends AbstractQueue<E>
{
    public final int mask;

    public final AtomicReferenceArray<E> buffer;

    public BoundedQueueBase( final int capacity )
    {
        // Rounds up to a power of two so that index & mask wraps. Capacity 5 gives 8 (mask 7), and
        // capacity 0 or 1 gives 1.
        final int size = 1 << (32 - Integer.numberOfLeadingZeros( capacity - 1 ));
        mask = size - 1;
        buffer = new AtomicReferenceArray<E>( size );
    }

    @Override
    public final Iterator<E> iterator()
    {
        // Iterator-based methods such as contains and toString therefore throw too.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear()
    {
        // Also spins while the indices differ, so an element already counted is drained as well.
        while ( null != poll() || !isEmpty() )
        {
            // keep polling until nothing is left and the queue reports empty
        }
    }

}
