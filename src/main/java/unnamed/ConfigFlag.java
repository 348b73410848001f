/*
 * Maps thirty fixed flag constants to typed configuration values that are looked up on demand.
 * Each constant carries an index, and getValue switches on it to build a flag from either
 * MeasurementFlags.FACTORY or, for indices 19 to 21, TestFlags.FACTORY, passing a key and a
 * default. It then returns that flag's current value; this class keeps no copy between calls. Long
 * flags that callers use as int are narrowed before boxing, so the returned Object is an Integer,
 * Long or String depending on the index. Every branch reads FlagRegistry.ENTRIES and calls the
 * matching supplier's INSTANCE.get() before the factory call.
 */
package unnamed;

import java.util.List;

public final class ConfigFlag implements FlagValueSupplier {
    /**
     * Each constant's index is its declaration position, 0 to 29. getValue matches 0 to 28 by
     * explicit case and reaches 29 only through default, so a new constant needs a new case placed
     * before default.
     */
    public static final ConfigFlag maxStoredEventsPerApp = new ConfigFlag(0);
    public static final ConfigFlag sgtmGoogleSignalUrl = new ConfigFlag(1);
    public static final ConfigFlag sgtmUploadBackoffHttpCodes = new ConfigFlag(2);
    public static final ConfigFlag monitoringSamplePeriod = new ConfigFlag(3);
    public static final ConfigFlag sgtmBatchRetryInterval = new ConfigFlag(4);
    public static final ConfigFlag sgtmBatchRetryMaxCount = new ConfigFlag(5);
    public static final ConfigFlag sgtmBatchesRetrievalLimit = new ConfigFlag(6);
    public static final ConfigFlag sgtmMinDelayAfterBroadcast = new ConfigFlag(7);
    public static final ConfigFlag sgtmBatchLongQueuingThreshold = new ConfigFlag(8);
    public static final ConfigFlag uploadBackoffPeriod = new ConfigFlag(9);
    public static final ConfigFlag uploadInterval = new ConfigFlag(10);
    public static final ConfigFlag debugUploadInterval = new ConfigFlag(11);
    public static final ConfigFlag alarmManagerMinimumInterval = new ConfigFlag(12);
    public static final ConfigFlag refreshBlacklistedConfigInterval = new ConfigFlag(13);
    public static final ConfigFlag configUrlScheme = new ConfigFlag(14);
    public static final ConfigFlag uploadRetryCount = new ConfigFlag(15);
    public static final ConfigFlag googleSignalMaxQueueTime = new ConfigFlag(16);
    public static final ConfigFlag audienceFilterResultMaxCount = new ConfigFlag(17);
    public static final ConfigFlag serviceClientReconnectMillis = new ConfigFlag(18);
    public static final ConfigFlag testStringFlag = new ConfigFlag(19);
    public static final ConfigFlag testLongFlag = new ConfigFlag(20);
    public static final ConfigFlag testIntFlag = new ConfigFlag(21);
    public static final ConfigFlag experimentMaxIds = new ConfigFlag(22);
    public static final ConfigFlag maxEventParameterValueLength = new ConfigFlag(23);
    public static final ConfigFlag sdkAttributionCacheTtl = new ConfigFlag(24);
    public static final ConfigFlag uploadMaxBundles = new ConfigFlag(25);
    public static final ConfigFlag dmaConsentMaxDailyDcuRealtimeEvents = new ConfigFlag(26);
    public static final ConfigFlag rbAttributionUriAuthority = new ConfigFlag(27);
    public static final ConfigFlag sessionEngagementInterval = new ConfigFlag(28);
    public static final ConfigFlag rbAttributionUserProperties = new ConfigFlag(29);
    /**
     * Only values 0 to 28 have their own branch. Index 29, any larger value and any negative value
     * all get the rb.attribution.user_properties string.
     */
    public final int index;

    /**
     * The constructor is public, so instances beyond the listed constants can exist; such an
     * instance answers with whatever branch its index selects.
     */
    public ConfigFlag(int i) {
        this.index = i;
    }

    @Override
    public final Object getValue() {
        // The boxed result type depends on the index: Integer for 0, 5, 6, 15, 17, 21, 22, 23, 25
        // and 26; String for 1, 2, 14, 19, 27 and default; Long for all others. A caller that
        // casts to the wrong box gets ClassCastException.
        switch (this.index) {
            case 0:
                {
                    // Reading this non-constant static field initializes FlagRegistry if that has
                    // not happened yet. Every branch does this before building its flag, so new
                    // cases should keep the same order.
                    List entries = FlagRegistry.ENTRIES;
                    // Called for its effect only; the returned value is dropped before
                    // MeasurementFlags.FACTORY is used.
                    MeasurementFlagsSupplier.INSTANCE.get();
                    // The Long is narrowed with (int) and then autoboxed. The default 100000 fits,
                    // but a value above Integer.MAX_VALUE keeps only its low 32 bits, so
                    // 4294967297 becomes 1.
                    return (int) ((Long) MeasurementFlags.FACTORY.longFlag(20, 100000L, "measurement.store.max_stored_events_per_app").get())
                            .longValue();
                }
            case 1:
                {
                    List entries = FlagRegistry.ENTRIES;
                    MeasurementFlagsSupplier.INSTANCE.get();
                    // stringFlag takes the key before the default, the reverse of longFlag, which
                    // takes the default before the key.
                    return (String) MeasurementFlags.FACTORY.stringFlag(16, "measurement.sgtm.google_signal.url", "https://app-measurement.com/s/d")
                            .get();
                }
            case 2:
                {
                    List entries = FlagRegistry.ENTRIES;
                    MeasurementFlagsSupplier.INSTANCE.get();
                    // Returned as one comma-separated String; nothing here splits it into separate
                    // codes.
                    return (String) MeasurementFlags.FACTORY.stringFlag(45, "measurement.sgtm.upload.backoff_http_codes", "404,429,503,504").get();
                }
            case 3:
                {
                    List entries = FlagRegistry.ENTRIES;
                    MeasurementFlagsSupplier.INSTANCE.get();
                    // The key says millis, so the default 86400000 is 24 hours.
                    return (Long) MeasurementFlags.FACTORY.longFlag(29, 86400000L, "measurement.monitoring.sample_period_millis").get();
                }
            case 4:
                {
                    List entries = FlagRegistry.ENTRIES;
                    MeasurementFlagsSupplier.INSTANCE.get();
                    return (Long) MeasurementFlags.FACTORY.longFlag(41, 1800000L, "measurement.sgtm.batch.retry_interval").get();
                }
            case 5:
                {
                    List entries = FlagRegistry.ENTRIES;
                    MeasurementFlagsSupplier.INSTANCE.get();
                    // Narrowed to int as in case 0; the default 10 is unchanged by the cast.
                    return (int) ((Long) MeasurementFlags.FACTORY.longFlag(42, 10L, "measurement.sgtm.batch.retry_max_count").get()).longValue();
                }
            case 6:
                {
                    List entries = FlagRegistry.ENTRIES;
                    MeasurementFlagsSupplier.INSTANCE.get();
                    return (int) ((Long) MeasurementFlags.FACTORY.longFlag(46, 5L, "measurement.sgtm.upload.batches_retrieval_limit").get())
                            .longValue();
                }
            case 7:
                {
                    List entries = FlagRegistry.ENTRIES;
                    MeasurementFlagsSupplier.INSTANCE.get();
                    return (Long) MeasurementFlags.FACTORY.longFlag(49, 1000L, "measurement.sgtm.upload.min_delay_after_broadcast").get();
                }
            case 8:
                {
                    List entries = FlagRegistry.ENTRIES;
                    MeasurementFlagsSupplier.INSTANCE.get();
                    return (Long) MeasurementFlags.FACTORY.longFlag(40, 240000L, "measurement.sgtm.batch.long_queuing_threshold").get();
                }
            case 9:
                {
                    List entries = FlagRegistry.ENTRIES;
                    MeasurementFlagsSupplier.INSTANCE.get();
                    return (Long) MeasurementFlags.FACTORY.longFlag(63, 43200000L, "measurement.upload.backoff_period").get();
                }
            case 10:
                {
                    List entries = FlagRegistry.ENTRIES;
                    MeasurementFlagsSupplier.INSTANCE.get();
                    return (Long) MeasurementFlags.FACTORY.longFlag(65, 3600000L, "measurement.upload.interval").get();
                }
            case 11:
                {
                    List entries = FlagRegistry.ENTRIES;
                    MeasurementFlagsSupplier.INSTANCE.get();
                    return (Long) MeasurementFlags.FACTORY.longFlag(9, 1000L, "measurement.upload.debug_upload_interval").get();
                }
            case 12:
                {
                    List entries = FlagRegistry.ENTRIES;
                    MeasurementFlagsSupplier.INSTANCE.get();
                    return (Long) MeasurementFlags.FACTORY.longFlag(27, 60000L, "measurement.alarm_manager.minimum_interval").get();
                }
            case 13:
                {
                    List entries = FlagRegistry.ENTRIES;
                    MeasurementFlagsSupplier.INSTANCE.get();
                    return (Long) MeasurementFlags.FACTORY.longFlag(34, 604800000L, "measurement.upload.refresh_blacklisted_config_interval")
                            .get();
                }
            case 14:
                {
                    List entries = FlagRegistry.ENTRIES;
                    MeasurementFlagsSupplier.INSTANCE.get();
                    return (String) MeasurementFlags.FACTORY.stringFlag(8, "measurement.config.url_scheme", "https").get();
                }
            case 15:
                {
                    List entries = FlagRegistry.ENTRIES;
                    MeasurementFlagsSupplier.INSTANCE.get();
                    return (int) ((Long) MeasurementFlags.FACTORY.longFlag(76, 6L, "measurement.upload.retry_count").get()).longValue();
                }
            case 16:
                {
                    List entries = FlagRegistry.ENTRIES;
                    MeasurementFlagsSupplier.INSTANCE.get();
                    return (Long) MeasurementFlags.FACTORY.longFlag(15, 605000L, "measurement.upload.google_signal_max_queue_time").get();
                }
            case 17:
                {
                    List entries = FlagRegistry.ENTRIES;
                    MeasurementFlagsSupplier.INSTANCE.get();
                    return (int) ((Long) MeasurementFlags.FACTORY.longFlag(22, 200L, "measurement.audience.filter_result_max_count").get())
                            .longValue();
                }
            case 18:
                {
                    List entries = FlagRegistry.ENTRIES;
                    MeasurementFlagsSupplier.INSTANCE.get();
                    // The key says millis, so the default 1000 is one second.
                    return (Long) MeasurementFlags.FACTORY.longFlag(38, 1000L, "measurement.service_client.reconnect_millis").get();
                }
            case 19:
                {
                    List entries = FlagRegistry.ENTRIES;
                    // Indices 19 to 21 are the only ones that use TestFlagsSupplier and
                    // TestFlags.FACTORY instead of the measurement pair.
                    TestFlagsSupplier.INSTANCE.get();
                    return (String) TestFlags.FACTORY.stringFlag(5, "measurement.test.string_flag", "---").get();
                }
            case 20:
                {
                    List entries = FlagRegistry.ENTRIES;
                    TestFlagsSupplier.INSTANCE.get();
                    // The negative default -1 comes back boxed as a Long.
                    return (Long) TestFlags.FACTORY.longFlag(4, -1L, "measurement.test.long_flag").get();
                }
            case 21:
                {
                    List entries = FlagRegistry.ENTRIES;
                    TestFlagsSupplier.INSTANCE.get();
                    // Narrowing -2L to int keeps -2, because the value fits in int range.
                    return (int) ((Long) TestFlags.FACTORY.longFlag(3, -2L, "measurement.test.int_flag").get()).longValue();
                }
            case 22:
                {
                    List entries = FlagRegistry.ENTRIES;
                    MeasurementFlagsSupplier.INSTANCE.get();
                    return (int) ((Long) MeasurementFlags.FACTORY.longFlag(21, 50L, "measurement.experiment.max_ids").get()).longValue();
                }
            case 23:
                {
                    List entries = FlagRegistry.ENTRIES;
                    MeasurementFlagsSupplier.INSTANCE.get();
                    return (int) ((Long) MeasurementFlags.FACTORY.longFlag(19, 500L, "measurement.upload.max_event_parameter_value_length").get())
                            .longValue();
                }
            case 24:
                {
                    List entries = FlagRegistry.ENTRIES;
                    MeasurementFlagsSupplier.INSTANCE.get();
                    return (Long) MeasurementFlags.FACTORY.longFlag(61, 604800000L, "measurement.sdk.attribution.cache.ttl").get();
                }
            case 25:
                {
                    List entries = FlagRegistry.ENTRIES;
                    MeasurementFlagsSupplier.INSTANCE.get();
                    return (int) ((Long) MeasurementFlags.FACTORY.longFlag(67, 100L, "measurement.upload.max_bundles").get()).longValue();
                }
            case 26:
                {
                    List entries = FlagRegistry.ENTRIES;
                    MeasurementFlagsSupplier.INSTANCE.get();
                    // The default 1 is narrowed and returned as Integer 1.
                    return (int) ((Long) MeasurementFlags.FACTORY.longFlag(18, 1L, "measurement.dma_consent.max_daily_dcu_realtime_events").get())
                            .longValue();
                }
            case 27:
                {
                    List entries = FlagRegistry.ENTRIES;
                    MeasurementFlagsSupplier.INSTANCE.get();
                    return (String) MeasurementFlags.FACTORY.stringFlag(56, "measurement.rb.attribution.uri_authority", "google-analytics.com")
                            .get();
                }
            case 28:
                {
                    List entries = FlagRegistry.ENTRIES;
                    MeasurementFlagsSupplier.INSTANCE.get();
                    return (Long) MeasurementFlags.FACTORY.longFlag(12, 3600000L, "measurement.session.engagement_interval").get();
                }
            // Reached by index 29, the rbAttributionUserProperties constant, and by any index
            // without its own case.
            default:
                {
                    List entries = FlagRegistry.ENTRIES;
                    MeasurementFlagsSupplier.INSTANCE.get();
                    return (String) MeasurementFlags.FACTORY.stringFlag(80, "measurement.rb.attribution.user_properties", "_npa,npa|_fot,fot").get();
                }
        }
    }
}
