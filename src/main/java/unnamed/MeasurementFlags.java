/*
 * Declares one boolean flag, default false, built through SchedulerConstants.flagBuilder under a
 * fixed key.
 */
package unnamed;

public final class MeasurementFlags {
    public static final MeasurementFlag lastDeepLinkReferrerCampaignFlag = SchedulerConstants.flagBuilder.booleanFlag("measurement.sdk.collection.last_deep_link_referrer_campaign2", false);
}
