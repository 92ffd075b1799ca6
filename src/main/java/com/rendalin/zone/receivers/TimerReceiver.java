/*
 * Maps the "timer_action" extra sent by the timer notification's buttons to TimerService commands.
 * 0 sends PAUSE and 2 sends RESUME. Any other value, including the -2 default when the extra is
 * missing, stops the service.
 */
package com.rendalin.zone.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.rendalin.zone.services.TimerService;

public class TimerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        int action = intent.getIntExtra("timer_action", -2);

        if (action == 0) {
            Intent i = new Intent(context, TimerService.class);
            i.setAction("PAUSE");
            // startService hands the action to the running service's onStartCommand rather than
            // creating a second service.
            context.startService(i);
        } else if (action == 2) {
            Intent i = new Intent(context, TimerService.class);
            i.setAction("RESUME");
            context.startService(i);
        } else {
            // Stop
            Intent i = new Intent(context, TimerService.class);
            context.stopService(i);
        }

    }
}
