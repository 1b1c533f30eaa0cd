/*
 * Client side of a device connection, run on its own thread by startClient. run opens a socket to
 * the given address and port, or reuses the socket already stored on the shared DeviceConnection.
 * It then starts a ReceivingThread and sends a DEVICE_INFO bundle as the first message. Every
 * outgoing bundle goes through sendBundle, and tearDown closes the shared socket.
 */
package app.connect;

import android.os.Bundle;
import android.util.Log;

import app.util.AppUtils;

import com.app.share.util.Utils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

/**
 * Client class to handle client operations.
 */
public class ShareClient implements Runnable {

    public final DeviceConnection host;
    public final InetAddress serverAddress;
    public final int PORT;


    public ShareClient(DeviceConnection host, InetAddress address, int port) {
        this.host = host;
        Log.d("ShareClient", "Hello Creating ShareClient");
        serverAddress = address;
        PORT = port;
    }

    public void sendBundle(Bundle obj) {

        // Each bundle gets its own SendingThread, so sends leave the caller's thread at once and
        // the order of two quick sends is not fixed.
        new SendingThread(host, obj).start();

    }

    @Override
    public void run() {
        try {
            // The socket lives on DeviceConnection, so a socket already set there, for example by
            // ShareServer on accept, is reused instead of dialing again.
            if (host.socket == null) {
                host.setSocket(new Socket(serverAddress, PORT));
                Log.d("ShareClient", "Hello Client-side socket initialized.");
            } else {
                Log.d("ShareClient", "Hello Socket already initialized. skipping!");
            }

            // The receiver gets this client, and the first bundle queued afterwards is always the
            // DEVICE_INFO handshake.
            new ReceivingThread(this).start();
            sendDeviceInfo();

        } catch (Exception e) {
            Log.e("ShareClient", "Hello Initializing socket failed, UHE");
            e.printStackTrace();
            // Any failure, including a refused connect, is reported to the host as a disconnect of
            // the server's address.
            host.notifyDisconnected(serverAddress.getHostAddress());
        }
    }


    public void tearDown() {
        try {
            if(host.socket != null)
                host.socket.close();
        } catch (IOException ioe) {
            Log.e("ShareClient", "Hello Error when closing server socket.");
        }
    }

    public final void sendDeviceInfo(){
        Bundle bundle = AppUtils.bundleOf("TYPE","DEVICE_INFO");
        bundle.putString("name", host.deviceName);
        // The avatar goes through Utils.saveProfilePic, and whatever that returns is sent under
        // FILE_PATH.
        bundle.putSerializable("FILE_PATH", Utils.saveProfilePic(host.avatar));
        sendBundle(bundle);
    }

    public void startClient() {
        new Thread(this).start();
    }
}
