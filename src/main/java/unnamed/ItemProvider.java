/*
 * Single-method interface that supplies an ActivityCallbacks object through getConfig.
 */
package unnamed;

public interface ItemProvider {
    ActivityCallbacks getConfig();
}
