/*
 * Contract for operations that can be invoked, bound, chained and turned into elements.
 */
package unnamed;

public interface Operation {

    Object invoke(Object value, Invoker2 invoker);

    Operation bind(OperationKey key);

    Operation chain(Operation next);

    OperationElement create(OperationKey key);
}
