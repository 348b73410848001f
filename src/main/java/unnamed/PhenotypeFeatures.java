/*
 * One shared empty Feature array. Having no elements, it has nothing that could be changed.
 */
package unnamed;

import com.google.android.gms.common.Feature;

/** The API features the phenotype client asks of the services APK: none beyond its minimum version. */
public final class PhenotypeFeatures {
    public static final Feature[] FEATURES = new Feature[0];
}
