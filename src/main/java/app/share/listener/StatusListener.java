/*
 * Callback interface with two methods, onStart2 and onFinish.
 */
package app.share.listener;

public interface StatusListener {

    public void onStart2();

    public void onFinish();
}
