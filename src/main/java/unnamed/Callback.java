package unnamed;

/**
 * Single-method callback that receives a ResultObserver through onResult.
 */
public interface Callback {
   void onResult(ResultObserver result);
}
