package app.inapp.listeners;

public class InAppUpdateStateListener implements f.k.b.f.a.d.c_2 {

    public final InAppUpdateManager updateManager;

    public InAppUpdateStateListener(InAppUpdateManager updateManager) {
        this.updateManager = updateManager;
    }

    @Override
    public void X(Object _arg) {
        // The cast is unchecked, so an argument of any other type throws ClassCastException.
        f.k.b.f.a.d.d_2 arg = (f.k.b.f.a.d.d_2) _arg;
        System.out.println(new StringBuilder("InAppUpdateManager.onStateUpdate ")
                .append(arg.a).toString());
        // 11: update downloaded
        if (arg.a == 11) {
            // Only status 11 unregisters; every other status is just logged.
            updateManager.unregisterListener();
        }
        System.out.println("InAppUpdateManager.onStateUpdate InstallStatus.DOWNLOADED");
    }
}
