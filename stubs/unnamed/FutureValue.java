// Stands for a shrunk value type of the bundled Google libraries, passed as a future's result.
package unnamed;

public final class FutureValue {
}
