/*
 * Social link listener for the sn_tube_url string resource.
 */
package ru.quarodex.andgalaxy.activities;

import ru.quarodex.andgalaxy.R;

final class YoutubeClickListener extends SocialLinkClickListener {
    YoutubeClickListener(AcGalaxyMain activity) {
        super(activity, R.string.sn_tube_url);
    }
}
