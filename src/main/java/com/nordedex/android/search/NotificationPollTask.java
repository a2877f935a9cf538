/*
 * One polling round for NotificationService. It fetches the new-item count, and when credentials
 * exist and the count is above zero it posts a notification with id 1, which replaces any earlier
 * one with that id. The notification reuses the template notification's icon, sound and flags. The
 * task then waits one minute and calls the service's startWorker.
 */
package com.nordedex.android.search;

import android.app.Notification;

final class NotificationPollTask implements Runnable {

  /**
   * {@link NotificationService}
   */
  final NotificationService service;

  NotificationPollTask(NotificationService service) {
    this.service = service;
  }

  @Override
  public final void run() {
    try {
      // Do not care the results from server if there is no credentials.
      int result = service.countNewItems();
      if (!service.hasCredentials()) {
        // This run returns without calling startWorker.
        return;
      }

      // Send notification.
      if (result > 0) {
        String message = service.context.getString(R.string.searchapp_push_notification_tip, String.valueOf(result));
        service.notification.tickerText = message;
        Notification shown = new Notification.Builder(service.context).setSmallIcon(service.notification.icon)
            .setTicker(message).setSound(service.notification.sound)
            .setContentTitle(service.context.getString(R.string.searchapp_push_notification_title))
            .setContentText(message).setContentIntent(service.pendingIntent).build();
        shown.flags = service.notification.flags;
        NotificationService.notificationManager.notify(1, shown);
      }

      // Suspend thread for 1 minutes.
      Thread.sleep(1 * 60 * 1000);
      service.startWorker();
    } catch (InterruptedException e) {
      // An interrupted sleep also ends the run without calling startWorker.
      e.printStackTrace();
    }
  }
}
