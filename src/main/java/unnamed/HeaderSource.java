/*
 * Carries only its kind number, fixed at construction. With no methods, it serves as a marker
 * handed over alongside other objects.
 */
package unnamed;

/**
 * The hook the planet screen's pull-up sheet hands its browser settings slot (BrowserModule) next
 * to the settings holder (kind 5). UserDataStore's interface of the same given name is
 * HeartBeatHeaderSource.
 */
public final class HeaderSource {
    public final int kind;

    public HeaderSource(int kind) {
        this.kind = kind;
    }
}
