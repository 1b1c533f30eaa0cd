/*
 * Listening side of a device connection: the constructor at once starts a thread that runs run().
 * run waits for an IP, binds port 32988 on it and accepts connections in a loop, storing each
 * accepted socket on the shared DeviceConnection. The first accept while no client thread exists
 * hands the peer to host.connect. tearDown stops this by setting the flag, interrupting the thread
 * and closing the socket.
 */
package app.connect;

import android.os.Handler;
import android.util.Log;

import com.app.share.util.Utils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;

/**
 * Server class to handle server operations.
 */
public class ShareServer implements Runnable {

    public static final String TAG = "f.d.a.c." + "f";
    public ServerSocket serverSocket = null;
    public Thread serverThread = null;
    public boolean stopRequested = false;
    public DeviceConnection host;


    public ShareServer(DeviceConnection host, Handler handler) {
        this.host = host;
        stopRequested = false;
        serverThread = new Thread(this);
        serverThread.start();

    }


    @Override
    public void run() {
        try {

            String serverIp;

            // Spins without sleeping until an IP is known, preferring host.hostIp over the hotspot
            // IP. Only tearDown's stopRequested flag ends the wait early; a still-null IP then
            // makes InetSocketAddress throw, and run ends in the catch.
            do {
                serverIp = host.hostIp != null ? host.hostIp : Utils.getHotSpotIp();
            } while (serverIp == null && !stopRequested);

            Log.d("ShareServer","Hello run serverIp = "+serverIp);

            serverSocket = new ServerSocket();
            // Reuse address lets a restarted server bind port 32988 again while an earlier
            // connection on it is still in TIME_WAIT.
            serverSocket.setReuseAddress(true);
            serverSocket.bind(new InetSocketAddress(serverIp, 32988));

            // accept() blocks and does not react to interrupt, so tearDown also closes the socket;
            // the blocked accept then throws and run exits through the catch.
            while (!Thread.currentThread().isInterrupted()) {

                Log.d(TAG, "ServerSocket Created, awaiting connection");
                if(!serverSocket.isClosed()) {
                    host.setSocket(serverSocket.accept());
                    Log.d(TAG, "Connected.");
                }

                // Only while host.clientThread is null is the accepted peer's address and source
                // port passed to host.connect; later accepts just replace host.socket.
                if (!(host.clientThread!=null)) {

                    int port=host.socket.getPort();
                    InetAddress address=host.socket.getInetAddress();
                    host.connect(address,port);

                }
            }
        }catch (Exception e) {
            Log.e(TAG, "Error creating ServerSocket: BindException ", e);
            e.printStackTrace();
        }

    }

    public void tearDown() {
        Log.d("ShareServer","Hello tearDown");
        stopRequested = true;
        serverThread.interrupt();
        try {
            if(serverSocket!=null)
                serverSocket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        serverSocket = null;
    }
}
