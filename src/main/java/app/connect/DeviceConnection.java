/*
 * Holds one peer link's socket, its client and server threads and a running byte count. It sends
 * every event to the UI as a Bundle whose "TYPE" key names the event, posted through the given
 * Handler. connect starts a ShareClient for outgoing bundles, and setSocket installs the live
 * socket and derives remoteIp from it. ReceivingThread and SendingThread read socket and
 * progressBytes from here. progressBytes grows across files, so progress can be shown as a running
 * total.
 */
package app.connect;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

public class DeviceConnection {

    public Socket socket;

    public ShareClient clientThread;
    public ShareServer serverThread;

    public String deviceName;
    public String remoteIp;
    /**
     * The address the server binds; null takes the hotspot interface's address.
     */
    public String hostIp;
    public Bitmap avatar;
    public Handler handler;
    /**
     * Bytes of the files finished so far; progress totals add the current file's count to it.
     */
    public long progressBytes = 0;


    public void notifyDisconnected(String ip) {
        Log.d("DeviceConnection", "Hello connectionDisconnected ");
        Bundle msgBundle = new Bundle();
        msgBundle.putString("TYPE", "DEVICE_DISCONNECTED");
        msgBundle.putString("ip", ip);
        sendToHandler(msgBundle);
    }
    public void notifyLowMemory(String ip) {
        Bundle msgBundle = new Bundle();
        msgBundle.putString("TYPE", "DEVICE_LOW_MEMORY");
        msgBundle.putString("ip", ip);
        sendToHandler(msgBundle);
        // Posted to the local handler first, then sent through the client thread, so the peer also
        // learns this device is out of space.
        sendBundle(msgBundle);
    }

    public void connect(InetAddress addr, int port) {
        clientThread = new ShareClient(this, addr, port);
        clientThread.startClient();
    }

    public DeviceConnection(Handler h) {
        handler = h;
        progressBytes = 0;
    }

    public Socket getSocket() {
        return socket;
    }

    public synchronized void sendBundle(Bundle profileBundle) {
        // Without a client thread there is nothing to write through, so the bundle is dropped.
        if (clientThread != null)
            clientThread.sendBundle(profileBundle);
    }

    public void onError(String toString) {
        Log.e("DeviceConnection", "Hello Error in onError " + toString);
        Bundle msgBundle = new Bundle();
        msgBundle.putString("TYPE", "ERROR");
        msgBundle.putString("message", toString);
        sendToHandler(msgBundle);
    }

    public synchronized void sendToHandler(Bundle msgBundle) {
        Message msg = new Message();
        msg.setData(msgBundle);
        // A fresh Message is made for each call; the handler processes it on its own looper's
        // thread, not the caller's.
        handler.sendMessage(msg);
    }

    public void setProgressBytes(long progressBytes) {
        this.progressBytes = progressBytes;
    }

    public void initServer() {
        serverThread = new ShareServer(this, handler);
    }

    public String getRemoteIp() {
        return remoteIp;
    }

    public long getProgressBytes() {
        return progressBytes;
    }

    public boolean isDisconnected() {
        // Counts as disconnected until both a client thread and an open, connected socket exist.
        if (clientThread == null || socket == null || socket.isClosed() || !socket.isConnected()) {
            return true;
        } else
            return false;
    }

    public synchronized void setSocket(Socket s) {
        Log.d("DeviceConnection", "setSocket being called.");
        if (s == null) {
            Log.d("DeviceConnection", "Setting a null socket.");
        }
        // A previous socket that is still connected is closed before it is replaced, so the
        // connection holds one live socket.
        if (socket != null) {
            if (socket.isConnected()) {
                try {
                    socket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        socket = s;
        remoteIp = ((InetSocketAddress) socket.getRemoteSocketAddress()).getAddress().getHostAddress();
    }


}
