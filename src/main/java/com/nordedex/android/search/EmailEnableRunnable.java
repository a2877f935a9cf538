package com.nordedex.android.search;

/**
 * Re-enables nextButton on the UI thread after a completed email request.
 */
final class EmailEnableRunnable implements Runnable {

  /**
   * {@link EmailSendTask}
   */
  final EmailSendTask emailTask;

  EmailEnableRunnable(EmailSendTask emailTask) {
    this.emailTask = emailTask;
  }

  @Override
  public final void run() {
    emailTask.owner.nextButton.setEnabled(true);
  }
}
