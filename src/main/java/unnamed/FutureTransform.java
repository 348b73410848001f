package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

/** Turns an input into a future of the next result. */
public interface FutureTransform {
    ListenableFuture apply(Object input) throws IOException, ExecutionException;
}
