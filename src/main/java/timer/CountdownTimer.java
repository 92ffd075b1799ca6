/*
 * onTick finds focused-minute crossings from the service's totalDuration and remainingTime, taken
 * before and after the update. It then publishes the new time by broadcast and as notification 1.
 * onFinish writes the closing record, lets TimerService.handleSessionComplete set up the next
 * phase, and shows its notification under the same id.
 */
package timer;

import android.app.Notification;
import android.os.CountDownTimer;

import com.rendalin.zone.services.TimerService;

import app.model.FocusSession;
import app.util.DateUtils;

/**
 * TimerService's countdown. Each tick broadcasts the remaining time and updates the ongoing
 * notification; during focus every completed minute is added to Zone.db. At the end the session is
 * recorded and the next phase set up. Code 0 resumes, 1 starts; both count the same way.
 */
public final class CountdownTimer extends CountDownTimer {
    public final TimerService service;
    public final int code;

    public CountdownTimer(TimerService service, long millisInFuture, long interval, int code) {
        super(millisInFuture, interval);
        this.service = service;
        this.code = code;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        TimerService svc = service;
        // Elapsed time is taken before remainingTime is overwritten; without it, the minute
        // crossing below could not be detected.
        int before = svc.totalDuration - svc.remainingTime;
        // Cast to int, which holds any duration under about 24 days in milliseconds.
        svc.remainingTime = (int) millisUntilFinished;
        int elapsed = svc.totalDuration - svc.remainingTime;

        // The same intent is reused, so every extra is set on each tick and no stale value
        // survives from the previous phase.
        svc.broadcastIntent.putExtra("countdown", svc.remainingTime);
        svc.broadcastIntent.putExtra("countdownTimerRunning", true);
        svc.broadcastIntent.putExtra("countdownTimerFinished", false);
        svc.broadcastIntent.putExtra("countdownPaused", false);
        svc.broadcastIntent.putExtra("countdownBreak", svc.onBreak);
        svc.sendBroadcast(svc.broadcastIntent);

        // Posting again under id 1 replaces the ongoing notification instead of adding another.
        svc.notificationManager.notify(1, svc.buildTimerNotification(DateUtils.formatTime(svc.remainingTime), false));

        // A focused minute has passed since the last tick
        if (!svc.onBreak && elapsed / 60000 > before / 60000) {
            // E.g. totalDuration 1,500,000 with remaining dropping from 1,440,500 to 1,439,500:
            // before is 59,500 (minute 0) and elapsed is 60,500 (minute 1), so one record is
            // saved. A tick that skipped two boundaries would still save only one.
            FocusSession rec = svc.sessionRecord;
            svc.musicLibrary.saveFocusSession(new FocusSession(0, 2, rec.epoch, rec.date, rec.category));
        }
    }

    @Override
    public void onFinish() {
        TimerService svc = service;
        if (!svc.onBreak) {
            // The last focused minute ends with the session, which counts as completed.
            FocusSession rec = svc.sessionRecord;
            svc.musicLibrary.saveFocusSession(new FocusSession(2, 2, rec.epoch, rec.date, rec.category));
        }
        // The notification returned here replaces the countdown under id 1.
        Notification notification = TimerService.handleSessionComplete(svc);
        svc.notificationManager.notify(1, notification);
        // The sound stops for the break; the next focus session starts it again.
        if (svc.onBreak) {
            svc.restartMusic();
        }
    }
}
