/*
 * Declares one no-argument release method for implementers to define.
 */
package unnamed;

public interface Releasable {
   void release();
}
