/*
 * Contract of three no-argument calls: start, stop and destroy.
 */
package unnamed;

public interface Lifecycle {
    void destroy();

    void start();

    void stop();
}
