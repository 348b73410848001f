/*
 * Runnable that starts one of the service's ringtones, the chat one for type 0 and the event one
 * otherwise.
 */
package unnamed;

import android.media.Ringtone;

import ru.quarodex.andgalaxy.services.SvGalaxy;

public final class RingtoneStarter implements Runnable {
    public final int type;
    public final SvGalaxy service;

    public RingtoneStarter(SvGalaxy service, int type) {
        this.type = type;
        this.service = service;
    }

    @Override
    public final void run() {
        if (this.type != 0) {
            try {
                Ringtone ringtone = this.service.eventRingtone;
                // A missing ringtone is skipped, and one already playing is not restarted.
                if (ringtone != null && !ringtone.isPlaying()) {
                    // 5 is AudioManager.STREAM_NOTIFICATION, so the tone plays on the notification
                    // stream.
                    this.service.eventRingtone.setStreamType(5);
                    this.service.eventRingtone.play();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                Ringtone ringtone = this.service.chatRingtone;
                if (ringtone != null && !ringtone.isPlaying()) {
                    this.service.chatRingtone.setStreamType(5);
                    this.service.chatRingtone.play();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
