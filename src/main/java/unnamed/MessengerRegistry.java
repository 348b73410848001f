/*
 * Pairs a client registry with one binding, so the binding's messenger can later be removed from
 * the registry's map. Both nested holders keep their object by reference in a final field.
 */
package unnamed;

import java.util.Map;

/** A bound client's messenger and the registry of clients it is dropped from (DispatchRunnable kind 14). */
public final class MessengerRegistry {
    public final Clients clients;
    public final Binding binding;

    public MessengerRegistry(Clients clients, Binding binding) {
        this.clients = clients;
        this.binding = binding;
    }

    /** The clients by their messenger's binder. */
    public static final class Clients {
        public final Map map;

        public Clients(Map map) {
            this.map = map;
        }
    }

    /** One client's binding; messenger is an android.os.Messenger. */
    public static final class Binding {
        public final Object messenger;

        public Binding(Object messenger) {
            this.messenger = messenger;
        }
    }
}
