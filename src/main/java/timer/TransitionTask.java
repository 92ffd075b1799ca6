/*
 * Runnable that sends TimerService a start command addressed to the service itself.
 */
package timer;

import android.content.Intent;

import com.rendalin.zone.services.TimerService;

/**
 * Auto run: starts the phase TimerService has just set up, 0 the break and 1 the next focus
 * session.
 */
public final class TransitionTask implements Runnable {
    public final TimerService service;
    public final int code;

    public TransitionTask(TimerService service, int code) {
        this.service = service;
        this.code = code;
    }

    @Override
    public void run() {
        // The intent carries no extras, so the service decides what to start from its own state.
        service.startService(new Intent(service, TimerService.class));
    }
}
