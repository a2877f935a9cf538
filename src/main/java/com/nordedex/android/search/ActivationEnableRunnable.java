package com.nordedex.android.search;

/**
 * Re-enables submit on the UI thread once the activation request has been answered or has failed.
 */
final class ActivationEnableRunnable implements Runnable {

  /**
   * {@link ActivationSubmitTask}
   */
  final ActivationSubmitTask submitTask;

  ActivationEnableRunnable(ActivationSubmitTask submitTask) {
    this.submitTask = submitTask;
  }

  @Override
  public final void run() {
    submitTask.owner.activity.submitButton.setEnabled(true);
  }
}
