package ui.discrete;

/**
 * Runs after the first layout pass and tells the listeners which item is current.
 */
public class FirstLayoutRunnable implements Runnable {
  public final DiscreteScrollView view;

  public FirstLayoutRunnable(DiscreteScrollView view) {
    this.view = view;
  }

  @Override
  public void run() {
    view.notifyCurrentItemChanged();
  }
}
