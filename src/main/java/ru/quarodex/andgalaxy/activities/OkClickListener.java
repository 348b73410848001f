/*
 * Social link listener for the sn_ok_url string resource.
 */
package ru.quarodex.andgalaxy.activities;

import ru.quarodex.andgalaxy.R;

final class OkClickListener extends SocialLinkClickListener {
    OkClickListener(AcGalaxyMain activity) {
        super(activity, R.string.sn_ok_url);
    }
}
