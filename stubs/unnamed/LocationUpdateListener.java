// Stands for the SDK's listener that a LocationSource sends location updates to.
package unnamed;

public interface LocationUpdateListener {
}
