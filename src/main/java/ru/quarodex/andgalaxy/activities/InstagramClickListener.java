/*
 * Social link listener for the sn_instgrm_url string resource.
 */
package ru.quarodex.andgalaxy.activities;

import ru.quarodex.andgalaxy.R;

final class InstagramClickListener extends SocialLinkClickListener {
    InstagramClickListener(AcGalaxyMain activity) {
        super(activity, R.string.sn_instgrm_url);
    }
}
