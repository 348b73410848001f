// Stands for an internal registration target of the RuStore SDK: takes one value to register.
package unnamed;

public interface RegistrationSink {
    void register(Object value);
}
