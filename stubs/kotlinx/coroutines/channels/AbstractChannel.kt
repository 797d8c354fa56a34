// Stand-in for the channel classes kotlinx-coroutines had before 1.7.0 (AbstractChannel, ArrayChannel,
// ConflatedChannel, LinkedListChannel, RendezvousChannel); 1.8.1 is used here. Each one hands all work to the
// channel that Channel(capacity, onBufferOverflow, onUndeliveredElement) builds for the same policy.
package kotlinx.coroutines.channels

abstract class AbstractChannel<E>(channel: Channel<E>) : Channel<E> by channel

/** A buffer of [capacity] elements; when it is full [onBufferOverflow] decides. */
class ArrayChannel<E>(
    capacity: Int,
    onBufferOverflow: BufferOverflow,
    onUndeliveredElement: ((E) -> Unit)?
) : AbstractChannel<E>(Channel(capacity, onBufferOverflow, onUndeliveredElement))

/** Keeps only the latest element. */
class ConflatedChannel<E>(onUndeliveredElement: ((E) -> Unit)?) :
    AbstractChannel<E>(Channel(Channel.CONFLATED, BufferOverflow.SUSPEND, onUndeliveredElement))

/** A buffer with no limit. */
class LinkedListChannel<E>(onUndeliveredElement: ((E) -> Unit)?) :
    AbstractChannel<E>(Channel(Channel.UNLIMITED, BufferOverflow.SUSPEND, onUndeliveredElement))

/** No buffer: each send waits for a receive. */
class RendezvousChannel<E>(onUndeliveredElement: ((E) -> Unit)?) :
    AbstractChannel<E>(Channel(Channel.RENDEZVOUS, BufferOverflow.SUSPEND, onUndeliveredElement))
