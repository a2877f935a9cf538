package com.nordedex.android.search;

/**
 * Re-enables nextButton on the UI thread after a completed SMS request.
 */
final class MobileEnableRunnable implements Runnable {

  /**
   * {@link MobileSendTask}
   */
  final MobileSendTask mobileTask;

  MobileEnableRunnable(MobileSendTask mobileTask) {
    this.mobileTask = mobileTask;
  }

  @Override
  public final void run() {
    mobileTask.owner.nextButton.setEnabled(true);
  }
}
