/*
 * A plain base class with no state; the five-argument constructor accepts its dependencies and
 * drops them, so both constructors build the same empty object.
 */
package unnamed;

// The part of the component graph that hands out the session repository.
public class SessionComponent {
    public SessionComponent() {
    }

    /** Built by HttpRequest2's provider (type 5) from its dependencies, which it does not keep. */
    public SessionComponent(TimestampProvider timestamps, com.google.firebase.installations.FirebaseInstallationsApi installations, DataCollectionHelper dataCollectionHelper, SessionConfig sessionConfig, SessionDataEncoder dataEncoder) {
    }
}
