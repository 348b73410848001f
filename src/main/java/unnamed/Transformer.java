/*
 * Single-method contract that maps one Event to a transformed Event.
 */
package unnamed;

public interface Transformer {
    Event transform(Event transformable);

}
