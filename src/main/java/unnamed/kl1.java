/*
 * Buffering writer in front of a. Every write first goes into b, then a() passes on to a only the
 * part of b that is settled, holding back a partly filled tail. flush sends everything in b and
 * then flushes a. close sends everything, closes a and sets c. After close, every write method
 * logs "closed" and throws IllegalStateException, and isOpen reports false.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class kl1 implements jm {
    public final wl b;
    /**
     * Set once close has run; nothing here clears it.
     */
    public boolean c;
    public final ly1 a;

    public kl1(ly1 a) {
        a.getClass();
        this.a = a;
        this.b = new wl();
    }

    @Override
    public final wl q() {
        return this.b;
    }

    @Override
    public final boolean isOpen() {
        return !this.c;
    }

    /**
     * Takes b_2 and subtracts the tail's c minus b when the tail's c is below 8192 and its e flag
     * is set, so that tail stays in b for later appends. Example: b_2 of 10000 with a tail whose c
     * is 1808 and b is 0 sends 8192 to a.
     */
    public final jm a() {
        if (this.c) {
            Logger3.info("closed");
            throw new IllegalStateException("closed");
        }
        wl buffer = this.b;
        long size = buffer.b_2;
        // An empty b sends nothing, since only a positive size reaches a.s.
        if (size == 0L) {
            size = 0L;
        } else {
            os1 head = buffer.a;
            head.getClass();
            os1 tail = head.g;
            tail.getClass();
            int limit = tail.c;
            if (limit < 8192 && tail.e) {
                size -= (long) (limit - tail.b);
            }
        }
        if (size > 0L) {
            this.a.s(size, buffer);
        }
        return this;
    }

    /**
     * Reads up to 8192 per call into b and forwards after each read, returning the running total
     * once a read gives -1; reads of 8192, 8192 and 3616 return 20000.
     */
    @Override
    public final long u(dz1 source) {
        long total = 0L;
        while (true) {
            long read = ((lb) source).b(8192L, this.b);
            if (read == -1L) {
                return total;
            }
            total += read;
            a();
        }
    }

    /**
     * Moves byteCount from source into b, then forwards the settled part; a closed writer throws
     * before touching source.
     */
    @Override
    public final void s(long byteCount, wl source) {
        source.getClass();
        if (!this.c) {
            this.b.s(byteCount, source);
            a();
            return;
        }
        Logger3.info("closed");
        throw new IllegalStateException("closed");
    }

    @Override
    public final jm C(String str) {
        str.getClass();
        if (!this.c) {
            this.b.N(str);
            a();
            return this;
        }
        Logger3.info("closed");
        throw new IllegalStateException("closed");
    }

    @Override
    public final jm h(fn byteString) {
        byteString.getClass();
        if (!this.c) {
            this.b.G(byteString);
            a();
            return this;
        }
        Logger3.info("closed");
        throw new IllegalStateException("closed");
    }

    @Override
    public final jm write(byte[] bytes) {
        bytes.getClass();
        if (!this.c) {
            this.b.F(bytes.length, bytes);
            a();
            return this;
        }
        Logger3.info("closed");
        throw new IllegalStateException("closed");
    }

    @Override
    public final jm A(int count, byte[] bytes) {
        if (!this.c) {
            this.b.F(count, bytes);
            a();
            return this;
        }
        Logger3.info("closed");
        throw new IllegalStateException("closed");
    }

    /**
     * Returns the count reported by the write into b, after forwarding.
     */
    @Override
    public final int write(ByteBuffer byteBuffer) {
        byteBuffer.getClass();
        if (!this.c) {
            int written = this.b.write(byteBuffer);
            a();
            return written;
        }
        Logger3.info("closed");
        throw new IllegalStateException("closed");
    }

    @Override
    public final jm writeByte(int i) {
        if (!this.c) {
            this.b.H(i);
            a();
            return this;
        }
        Logger3.info("closed");
        throw new IllegalStateException("closed");
    }

    @Override
    public final jm writeShort(int i) {
        if (!this.c) {
            this.b.L(i);
            a();
            return this;
        }
        Logger3.info("closed");
        throw new IllegalStateException("closed");
    }

    @Override
    public final jm writeInt(int i) {
        if (!this.c) {
            this.b.K(i);
            a();
            return this;
        }
        Logger3.info("closed");
        throw new IllegalStateException("closed");
    }

    /**
     * Unlike a(), this sends every byte in b, including a partial tail, before flushing a.
     */
    @Override
    public final void flush() {
        if (!this.c) {
            wl buffer = this.b;
            long size = buffer.b_2;
            ly1 sink = this.a;
            if (size > 0L) {
                sink.s(size, buffer);
            }
            sink.flush();
            return;
        }
        Logger3.info("closed");
        throw new IllegalStateException("closed");
    }

    /**
     * Once c is set, further calls do nothing.
     */
    @Override
    public final void close() {
        try {
            ly1 sink = this.a;
            if (!this.c) {
                Throwable failure;
                try {
                    wl buffer = this.b;
                    long size = buffer.b_2;
                    if (size > 0L) {
                        sink.s(size, buffer);
                    }
                    failure = null;
                } catch (Throwable e) {
                    failure = e;
                }
                try {
                    sink.close();
                } catch (Throwable e) {
                    // The first failure wins; a close failure is kept only if the send succeeded.
                    if (failure == null) {
                        failure = e;
                    }
                }
                // Set before rethrowing, so a failed close still leaves this writer closed.
                this.c = true;
                if (failure != null) {
                    throw failure;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final f52 g() {
        return this.a.g();
    }

    @Override
    public final String toString() {
        return "buffer(" + this.a + ")";
    }

    /**
     * Rethrows any throwable unchecked through an erased cast; the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
