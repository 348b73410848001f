/*
 * Single-method contract that hands out a loader handle.
 */
package unnamed;

public interface ConfigProvider {
    LoaderHandle getLoader();
}
