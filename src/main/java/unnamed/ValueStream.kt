package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** A cold stream of values (a kotlinx Flow): collectInto hands each value to the collector. */
interface ValueStream {
    suspend fun collectInto(collector: FlowCollector<Any?>)
}
