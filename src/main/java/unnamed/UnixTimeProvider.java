package unnamed;

public final class UnixTimeProvider implements TimeProvider {
  /**
   * Calculates unix by getting local time in milliseconds then dividing by 1000
   * to get to seconds. This drops the milliseconds.
   */
  public final long now() {
    // Integer division rounds down, e.g. 1999 ms gives 1 s.
    return System.currentTimeMillis() / 1000;
  }
}
