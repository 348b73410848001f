package unnamed;

/** A provider of one dependency (javax.inject's Provider under the name the code uses). */
public interface ContextProvider extends javax.inject.Provider {
}
