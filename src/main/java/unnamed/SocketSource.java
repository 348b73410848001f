/*
 * Reads bytes from a socket's input stream straight into a ByteWriter sink's segments. Each
 * blocking call is bracketed by SocketTimeout enter and exit, so a passed deadline becomes a
 * timeout exception. close sets the input bit in the holder's shared AtomicInteger state, then
 * shuts down input or closes the whole socket. Checked exceptions leave through sneakyThrow
 * unchanged.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;

public final class SocketSource implements SegmentSource {
   public final InputStream input;
   public final SocketHolder socket;
   public final SocketTimeout timeout;

   public SocketSource(SocketHolder socket) throws IOException {
      this.socket = socket;
      Socket raw = (Socket)socket.socket;
      this.input = raw.getInputStream();
      this.timeout = new SocketTimeout(raw);
   }

   @Override
   public final long read(long byteCount, ByteWriter sink) {
      try {
         // getClass() null-checks the sink. A byteCount of 0 returns 0 before the timeout is
         // checked or a segment is requested.
         sink.getClass();
         if (byteCount == 0L) {
            return 0L;
         }
         SocketTimeout timeout = this.timeout;
         timeout.throwIfReached();
         ByteSegment segment = sink.writableSegment(1);
         // Fills at most byteCount bytes and the free room of one segment. With the limit at 3000 and
         // byteCount at 8192, up to 5192 bytes are read.
         long toRead = Math.min(byteCount, 8192 - segment.limit);

         int bytesRead;
         try {
            int count = (int)toRead;
            timeout.enter();

            try {
               try {
                  bytesRead = this.input.read(segment.data, segment.limit, count);
               } catch (IOException e) {
                  // exit() returning true means the deadline passed during the read, so the
                  // IOException is wrapped as a timeout; otherwise it is rethrown as is.
                  throw timeout.exit() ? timeout.wrapTimeout(e) : e;
               }
            } catch (Throwable e) {
               timeout.exit();
               throw e;
            }

            // A read that returned but outlasted the deadline still fails with a timeout.
            if (timeout.exit()) {
               throw timeout.wrapTimeout(null);
            }
         } catch (AssertionError e) {
            // An AssertionError accepted by ErrorUtils.isSocketError is rethrown as IOException;
            // any other one propagates.
            if (ErrorUtils.isSocketError(e)) {
               throw new IOException(e);
            }

            throw e;
         }

         if (bytesRead == -1) {
            // At end of stream a segment holding no bytes is popped from the sink and recycled
            // before -1 is returned.
            if (segment.pos == segment.limit) {
               sink.head = segment.pop();
               SegmentRecycler.recycle(segment);
            }

            return -1L;
         }

         // Success advances the segment limit and the sink size by the count: a limit of 3000 plus
         // 512 bytes read gives 3512.
         segment.limit += bytesRead;
         long size = sink.size;
         long read = bytesRead;
         sink.size = size + read;
         return read;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final void close() {
      try {
         SocketHolder holder = this.socket;
         SocketTimeout timeout = this.timeout;
         timeout.enter();
         alreadyClosed: {
            inputAlreadyShut: {
               try {
                  try {
                     AtomicInteger state = (AtomicInteger)holder.state;
                     Socket raw = (Socket)holder.socket;
                     state.getClass();
                     // Bit 2 marks the input side as closed; once both sides are closed (3) the socket itself is closed.
                     while (true) {
                        int current = state.get();
                        int updated;
                        // State 0 becomes 2 and only input is shut down; state 1 becomes 3 and the
                        // socket is closed. If the input bit is already set, close only exits the
                        // timeout. A failed compareAndSet retries with a fresh value.
                        if ((current & 2) != 0) {
                           updated = 0;
                        } else {
                           updated = current | 2;
                           if (!state.compareAndSet(current, updated)) {
                              continue;
                           }
                        }

                        if (updated != 0) {
                           if (updated != 3) {
                              if (!raw.isClosed() && !raw.isInputShutdown()) {
                                 try {
                                    raw.shutdownInput();
                                    break;
                                 } catch (UnsupportedOperationException e) {
                                    this.input.close();
                                    break;
                                 }
                              }

                              // If the socket is closed or input is already shut, nothing is done
                              // and exit()'s result is not checked.
                              break inputAlreadyShut;
                           }

                           raw.close();
                           break;
                        }

                        break alreadyClosed;
                     }
                  } catch (IOException e) {
                     throw timeout.exit() ? timeout.wrapTimeout(e) : e;
                  }
               } catch (Throwable e) {
                  timeout.exit();
                  throw e;
               }

               if (timeout.exit()) {
                  throw timeout.wrapTimeout(null);
               }

               return;
            }

            timeout.exit();
            return;
         }

         timeout.exit();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final TimeoutPolicy timeout() {
      return this.timeout;
   }

   @Override
   public final String toString() {
      return "source(" + (Socket)this.socket.socket + ')';
   }

   /**
    * Throws any Throwable, checked or not, without declaring it, through an unchecked cast to T.
    * The return type only lets callers write throw.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
