/*
 * Base for lambda continuations that fixes an arity at construction; toString renders through
 * LambdaRenderer only when no completion is set, and otherwise uses the inherited text.
 */
package unnamed;

public abstract class AbstractLambda extends ContinuationBase implements HasArity {
   public final int arity;

   public AbstractLambda(int arity, qw completion) {
      super(completion);
      this.arity = arity;
   }

   @Override
   public final int getArity() {
      return this.arity;
   }

   @Override
   public final String toString() {
      if (this.completion == null) {
         TypeUtil.factory.getClass();
         return LambdaRenderer.render(this);
      }
      return super.toString();
   }
}
