/*
 * A bounded queue over a power-of-two ring buffer, where offer runs on one producer thread and
 * poll on one consumer thread. The two sides coordinate through two ever-increasing indexes and
 * through the slots themselves: a non-null slot holds an element, and a null slot is free. Neither
 * index is advanced with compare-and-set, so each side must stay on a single thread. The producer
 * records in producerLimit how far ahead slots are known to be free, which lets most offers skip
 * reading the buffer.
 */
package app.util.spsc;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SpscArrayQueue<E> extends BoundedQueueBase<E> {
    /**
     * Upper bound on the lookahead, read once from a system property; the default is 4096 when the
     * property is absent.
     */
    public static final Integer maxLookaheadStep = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);

    public final AtomicLong producerIndex = new AtomicLong();
    public final AtomicLong consumerIndex = new AtomicLong();
    public final int lookAhead;
    /**
     * Used only by the producer: offers below this index skip the fullness check, because the
     * lookahead slot was already seen empty.
     */
    public long producerLimit;

    public SpscArrayQueue(final int capacity) {
        super(capacity);
        // Derived from the requested capacity, not the rounded size: a capacity of 10 gives a
        // 16-slot buffer and a lookahead of 2. A capacity below 4 gives 0, so every offer checks
        // the slot it is about to write.
        lookAhead = Math.min(capacity / 4, maxLookaheadStep);
    }

    @Override
    public boolean isEmpty() {
        return producerIndex.get() == consumerIndex.get();
    }

    @Override
    public boolean offer(final E e) {
        if (null == e) {
            throw new NullPointerException("Null is not a valid element");
        }

        final AtomicReferenceArray<E> buffer = this.buffer;
        final AtomicLong producerIndex = this.producerIndex;
        final long currentProducerIndex = producerIndex.get();
        final int offset = (int) (currentProducerIndex & mask);

        // Example with mask 15 and lookahead 2: at index 0 the limit of 0 is reached and slot 2 is
        // empty, so the limit becomes 2 and indexes 0 and 1 are written without further checks.
        if (currentProducerIndex >= producerLimit) {
            final long lookAheadElementOffset = currentProducerIndex + lookAhead;

            if (null == buffer.get((int) (lookAheadElementOffset & mask))) {
                producerLimit = lookAheadElementOffset;
            } else if (null != buffer.get(offset)) {
                return false;
            }
        }

        // The element is stored before the index advances. poll finds elements through the slot,
        // while isEmpty and size rely on the index.
        buffer.lazySet(offset, e);
        producerIndex.lazySet(currentProducerIndex + 1L);

        return true;
    }

    @Override
    public E peek() {
        final long currentConsumerIndex = consumerIndex.get();
        final int offset = (int) currentConsumerIndex & mask;

        final AtomicReferenceArray<E> buffer = this.buffer;
        return buffer.get(offset);
    }

    @Override
    public E poll() {
        final AtomicLong consumerIndex = this.consumerIndex;
        final long currentConsumerIndex = consumerIndex.get();
        final int offset = (int) currentConsumerIndex & mask;
        final AtomicReferenceArray<E> buffer = this.buffer;
        final E e = buffer.get(offset);

        // A null slot means nothing has been published there yet, since offer rejects null
        // elements.
        if (null == e) {
            return null;
        }

        // The slot is cleared before the index advances; the cleared slot is what the producer's
        // checks treat as free.
        buffer.lazySet(offset, null);
        consumerIndex.lazySet(currentConsumerIndex + 1L);

        return e;
    }

    /**
     * Re-reads the consumer index until it is unchanged around the producer index read.
     */
    @Override
    public int size() {
        long after = consumerIndex.get();

        // The loop retries whenever the consumer moved between its two reads, so the result is
        // computed with a consumer index that is consistent with the producer read.
        while (true) {
            final long before = after;
            final long currentProducerIndex = producerIndex.get();
            after = consumerIndex.get();

            if (before == after) {
                return (int) (currentProducerIndex - after);
            }
        }
    }
}
