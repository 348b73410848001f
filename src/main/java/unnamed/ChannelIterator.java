package unnamed;

/**
 * Iterator over a channel; dispatch forwards to the continuation of a receive suspended in a cell.
 */
public final class ChannelIterator implements Dispatchable {
    public final Channel channel;
    /**
     * Element received by {@link #awaitReceive}.
     * {@link ChannelSymbols#CLOSED} means the channel is closed and there is no next element.
     * {@link ChannelSymbols#EMPTY} means nothing has been received yet.
     */
    public Object state;
    /**
     * Stores reference to currently suspended continuation.
     */
    public Messenger2 continuation;

    public ChannelIterator(Channel channel) {
        this.channel = channel;
        this.state = ChannelSymbols.EMPTY;
    }

    @Override
    public final void dispatch(Frame frame, int index) {
        // Read the field once, so a concurrent clear between the null check and the call cannot
        // throw.
        Messenger2 continuation = this.continuation;
        if (continuation != null) continuation.dispatch(frame, index);
    }

    public final Object awaitReceive(Suspend block) {
        // fast path: an element has already been received
        Object state = this.state;
        if (state != ChannelSymbols.EMPTY && state != ChannelSymbols.CLOSED) {
            // A pending element is kept in state and is not consumed here; repeated calls keep
            // returning true.
            return true;
        }
        return awaitSuspend(block);
    }

    private Object awaitSuspend(Suspend block) {
        // Start from the channel's current receive segment; it advances as cells are claimed.
        Segment segment = (Segment) Channel.receiveSegmentUpdater.get(channel);
        while (true) {
            // check if this channel is closed for receiving
            if (channel.isClosedForReceive(true, Channel.receiversUpdater.get(channel))) {
                state = ChannelSymbols.CLOSED;
                Throwable x = channel.closeCause();

                if (x != null) {
                    int level = CoroutineDebug.level;
                    // A close with a cause surfaces as that exception rather than as false.
                    throw sneakyThrow(x);
                }
                return false;
            }
            // claim the next receive index
            long r = Channel.receiversCounter.getAndIncrement(channel);
            // Each claimed index maps to one cell, e.g. r = 2 * SEGMENT_SIZE + 3 gives segment 2,
            // cell 3.
            int cellIndex = (int) (r % ChannelSymbols.SEGMENT_SIZE);
            long segmentId = r / ChannelSymbols.SEGMENT_SIZE;
            Segment s;
            if (segment.id != segmentId) {
                // Null means the segment is no longer reachable; the claimed index is dropped and
                // a fresh one is claimed.
                s = channel.findSegmentReceive(segmentId, segment);
                if (s == null) {
                    continue; // segment not found, retry
                }
            } else {
                s = segment; // otherwise, use current one
            }
            // try to update the cell
            Object result = channel.updateCellReceive(s, cellIndex, r, null);

            if (result == ChannelSymbols.SUSPENDED) {
                Log2.log("unreachable");
                return null;
            }
            if (result == ChannelSymbols.RESUMED) {
                // too late, has to restart
                if (r < channel.getSendersCount()) s.release();
                segment = s;
                continue;
            }
            if (result != ChannelSymbols.WAITING) {
                // received an element without suspending
                s.release();
                state = result;
                return true;
            }

            // suspend: register this iterator in the cell and wait for the continuation
            Messenger2 curContinuation = TaskLogger.create(PurchaseErrorFactory.create(block));
            suspend:
            {
                try {
                    ChannelIterator selfIterator = this;
                    // Store the continuation before registering this iterator in the cell, so a
                    // sender resuming it can find it.
                    continuation = curContinuation; // store the continuation to resume
                    Object result2 = channel.updateCellReceive(s, cellIndex, r, selfIterator);

                    if (result2 == ChannelSymbols.SUSPENDED) {
                        dispatch(s, cellIndex);
                        break suspend;
                    } else if (result2 == ChannelSymbols.RESUMED) {
                        // too late, has to restart
                        if (r < channel.getSendersCount()) s.release();
                        Segment segmentSendersAlt = (Segment) Channel.receiveSegmentUpdater.get(channel);
                        while (true) {
                            // check if this channel is closed for receiving
                            if (channel.isClosedForReceive(true, Channel.receiversUpdater.get(channel))) {
                                // no more elements: resume the continuation with false or the close cause
                                Messenger2 c = continuation;
                                // Fails with NullPointerException if the continuation was already
                                // cleared.
                                c.getClass();
                                continuation = null;
                                state = ChannelSymbols.CLOSED;
                                Throwable x2 = channel.closeCause();

                                if (x2 == null) {
                                    // Resume with false on a plain close, otherwise with the
                                    // wrapped cause.
                                    c.send(false);
                                } else {
                                    c.send(new ErrorWrapper(x2));
                                }
                                break suspend;
                            }
                            // claim the next receive index
                            long r2 = Channel.receiversCounter.getAndIncrement(channel);
                            int cellIndex2 = (int) (r2 % ChannelSymbols.SEGMENT_SIZE);
                            long segmentId2 = r2 / ChannelSymbols.SEGMENT_SIZE;
                            Segment s2;
                            if (segmentSendersAlt.id != segmentId2) {
                                s2 = channel.findSegmentReceive(segmentId2, segmentSendersAlt);
                                if (s2 == null) {
                                    continue; // segment not found, retry
                                }
                            } else {
                                s2 = segmentSendersAlt; // otherwise, use current one
                            }
                            // try to update the cell
                            Object result3 = channel.updateCellReceive(s2, cellIndex2, r2, this);

                            if (result3 == ChannelSymbols.SUSPENDED) {
                                dispatch(s2, cellIndex2);
                                break suspend;
                            } else if (result3 == ChannelSymbols.RESUMED) {
                                // too late, has to restart
                                if (r2 < channel.getSendersCount()) s2.release();
                                segmentSendersAlt = s2;
                                // and continue
                            } else if (result3 == ChannelSymbols.WAITING) {
                                // After registering once, a retry must not report waiting again.
                                throw new IllegalStateException("unexpected");
                            } else {
                                // received an element without suspending
                                s2.release();
                                state = result3;
                                continuation = null;
                                break;
                            }
                        }
                    } else {
                        // received an element without suspending
                        s.release();
                        state = result2;
                        continuation = null;
                    }

                    // Reached only when an element was taken without suspending; resume with true.
                    curContinuation.resume(true, null);
                } catch (Throwable t) {
                    // Cancel the pending continuation on any failure so it is not left waiting,
                    // then rethrow.
                    curContinuation.cancel();
                    throw t;
                }
            }
            return curContinuation.getResult();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
