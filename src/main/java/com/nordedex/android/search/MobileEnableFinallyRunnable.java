package com.nordedex.android.search;

/**
 * Re-enables nextButton on the UI thread; it is posted even when the task failed.
 */
final class MobileEnableFinallyRunnable implements Runnable {

  /**
   * {@link MobileSendTask}
   */
  final MobileSendTask mobileTask;

  MobileEnableFinallyRunnable(MobileSendTask mobileTask) {
    this.mobileTask = mobileTask;
  }

  @Override
  public final void run() {
    mobileTask.owner.nextButton.setEnabled(true);
  }
}
