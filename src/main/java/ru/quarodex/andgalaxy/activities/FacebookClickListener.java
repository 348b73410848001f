/*
 * Social link listener for the sn_fb_url string resource.
 */
package ru.quarodex.andgalaxy.activities;

import ru.quarodex.andgalaxy.R;

final class FacebookClickListener extends SocialLinkClickListener {
    FacebookClickListener(AcGalaxyMain activity) {
        super(activity, R.string.sn_fb_url);
    }
}
