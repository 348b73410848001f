package unnamed;

/**
 * Flag definitions for the sGTM client.
 */
public final class SgtmFlags {

  /**
   * Defined under the given key with a default of false.
   */
  public static final BooleanFlag uploadOnBackgrounded =
      SchedulerConstants.flagFactory.defineBoolean("measurement.sgtm.client.upload_on_backgrounded.dev", false);
}
