/*
 * Abstract builder base that passes 0 to the DimensionBase constructor and adds nothing else.
 */
package unnamed;

public abstract class BaseBuilder extends DimensionBase {

   protected BaseBuilder() {
      super(0);
   }
}
