/*
 * The ringtone is read from the service only when the task runs, so the one held at that moment
 * plays.
 */
package unnamed;

import android.media.Ringtone;

import ru.quarodex.andgalaxy.services.SvGalaxy;

/** Plays the service's chat ringtone (kind 0) or its event ringtone (kind 1). */
public final class RingtoneTask implements Runnable {
    public final SvGalaxy service;
    public final int kind;

    public RingtoneTask(SvGalaxy service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Any kind other than 0, not only 1, picks the event ringtone; a null ringtone is skipped.
        Ringtone ringtone = this.kind == 0 ? this.service.chatRingtone : this.service.eventRingtone;
        if (ringtone != null) {
            ringtone.play();
        }
    }
}
