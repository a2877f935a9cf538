package com.nordedex.android.search;

/**
 * Re-enables nextButton on the UI thread; it is posted even when the task failed.
 */
final class EmailEnableFinallyRunnable implements Runnable {

  /**
   * {@link EmailSendTask}
   */
  final EmailSendTask emailTask;

  EmailEnableFinallyRunnable(EmailSendTask emailTask) {
    this.emailTask = emailTask;
  }

  @Override
  public final void run() {
    emailTask.owner.nextButton.setEnabled(true);
  }
}
