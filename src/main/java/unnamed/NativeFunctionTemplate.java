/*
 * Interface that narrows ZeroArgFunction to a named type and adds no methods.
 */
package unnamed;

public interface NativeFunctionTemplate extends ZeroArgFunction {}
