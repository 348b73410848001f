/*
 * Continuation step that resumes by requiring its result to be non-null and returning it
 * unchanged.
 */
package unnamed;

public final class NonNullCheckLambda extends RestrictedSuspensionContinuation {

   public NonNullCheckLambda(Continuation continuation) {
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Action.requireNonNull(result);
      return result;
   }

}
