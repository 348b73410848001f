/*
 * Social link listener for the sn_twitter_url string resource.
 */
package ru.quarodex.andgalaxy.activities;

import ru.quarodex.andgalaxy.R;

final class TwitterClickListener extends SocialLinkClickListener {
    TwitterClickListener(AcGalaxyMain activity) {
        super(activity, R.string.sn_twitter_url);
    }
}
