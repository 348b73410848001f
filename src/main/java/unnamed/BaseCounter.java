/*
 * Abstract base that holds a single int count, fixed at construction.
 */
package unnamed;

public abstract class BaseCounter {
  public final int count;

  public BaseCounter(int count) {
    this.count = count;
  }
}
