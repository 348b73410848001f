/*
 * Social link listener for the sn_vk_url string resource.
 */
package ru.quarodex.andgalaxy.activities;

import ru.quarodex.andgalaxy.R;

final class VkClickListener extends SocialLinkClickListener {
    VkClickListener(AcGalaxyMain activity) {
        super(activity, R.string.sn_vk_url);
    }
}
