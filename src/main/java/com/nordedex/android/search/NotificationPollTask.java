package com.nordedex.android.search;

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
      // The count is fetched first and discarded if credentials are missing. Returning here also
      // ends polling, because startWorker is skipped.
      if (!service.hasCredentials()) {
        return;
      }

      // Send notification.
      if (result > 0) {
        String message = service.context.getString(R.string.searchapp_push_notification_tip, String.valueOf(result));
        service.notification.tickerText = message;
        service.notification.setLatestEventInfo(service.context,
            service.context.getString(R.string.searchapp_push_notification_title),
            message, service.pendingIntent);
        // The fixed id 1 makes each new count replace the previous notification.
        NotificationService.notificationManager.notify(1, service.notification);
      }

      // Suspend thread for 1 minutes.
      Thread.sleep(1 * 60 * 1000);
      // Re-arms polling after a one-minute sleep; an interrupt ends the cycle.
      service.startWorker();
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
  }
}
