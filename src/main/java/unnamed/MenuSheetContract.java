/*
 * Adds no members; implementers take on only the ZeroArgFunction contract.
 */
package unnamed;

public interface MenuSheetContract extends ZeroArgFunction {
}
