// Stands for Kotlin's default random source as the tracer SDK calls it.
package unnamed;

import java.util.Random;

public final class RandomSource {
    public static final Random DEFAULT = new Random();

    private RandomSource() {
    }
}
