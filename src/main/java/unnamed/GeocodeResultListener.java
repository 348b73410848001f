package unnamed;

import android.location.Geocoder;

/** Receives the addresses of BundleExtras.requestAddress. */
public interface GeocodeResultListener extends Geocoder.GeocodeListener {
}
