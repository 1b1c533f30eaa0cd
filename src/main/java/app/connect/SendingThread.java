/*
 * Writes one Bundle to the connection's socket in the framing ReceivingThread reads: a writeUTF
 * header "name;folder;type;extra", then, for file-carrying types, a long length and the raw bytes.
 * Control types such as cancel, low memory and completion send only a header padded with NA
 * fields. Each instance sends the bundle given to its constructor once, in run, while holding a
 * lock on the shared socket. Sending progress goes to the UI handler as FILE_TRANSFER_PROGRESS
 * bundles.
 */
package app.connect;

import android.os.Bundle;
import android.util.Log;

import com.app.share.util.Utils;

import java.io.BufferedInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;

import app.filebrowser.util.FileUtils;

public class SendingThread extends Thread {

    public final String TAG = SendingThread.class.getName();
    public Bundle bundle;
    public DeviceConnection connection;

    public SendingThread(DeviceConnection connection, Bundle bundle) {
        this.connection = connection;
        this.bundle = bundle;
    }


    public final void createAndSendMsg(Bundle bundle, DataOutputStream dataOutputStream) throws IOException {

        // A null bundle or a null type is dropped before anything is written, so the stream stays
        // aligned.
        if (bundle == null)
            return;
        String type = bundle.getString("TYPE");
        System.out.println("SendingThread.createAndSendMsg " + type);

        if (type == null) {
            Log.e("SendingThread", "Hello ShareClient.createAndSendMsg Null type");
            return;
        }
        if (type.equals("FILE_TRANSFER_CANCELED")) {

            // A local cancel closes the stream, which closes the socket, so the peer's read ends;
            // otherwise the cancel is forwarded as a header.
            if (bundle.getBoolean("SENDER_CANCEL")) {
                dataOutputStream.close();
                return;
            }
            // Five fields, so the receiver finds the type in parts[2]; it ignores the NA fields.
            String data = "NA;NA;" + type + ";NA;NA";
            dataOutputStream.writeUTF(data);
            dataOutputStream.flush();
            return;

        }
        if (type.equals("DEVICE_LOW_MEMORY")) {
            String data = "NA;NA;" + type + ";NA;NA";
            dataOutputStream.writeUTF(data);
            dataOutputStream.flush();
            return;

        }
        if (type.equals("FILE_TRANSFER_COMPLETE")) {
            // Position defaults to -1 when it is absent; the receiver stores the total as its
            // running count.
            String data = "NA;NA;" + type + ";" + String.valueOf(bundle.getInt("POSITION", -1)) + ";" + String.valueOf(bundle.getLong("FILE_PROGRESS_TOTAL"));
            dataOutputStream.writeUTF(data);
            dataOutputStream.flush();

            return;
        }
        // A bundle without a control type must carry a File under FILE_PATH.
        File file = (File) bundle.getSerializable("FILE_PATH");
        if (file == null) {
            Log.e("SendingThread", "Hello ShareClient.createAndSendMsg null file");
            return;
        }
        String name;

        // Installed apps come as "/app:label:path"; "/app:Notes:/data/app/n.apk" sends
        // /data/app/n.apk under the name "Notes.apk".
        if (file.toString().startsWith("/app:")) {
            String[] s = file.toString().split(":");

            name = s[1] + ".apk";

            file = new File(s[2]);

        } else {
            name = file.getName();
        }

        if (!file.exists()) {
            Log.e("SendingThread", "Hello ShareClient.createAndSendMsg file not exists " + file);
            return;
        }


        Log.d("SendingThread", "Hello ShareClient.createAndSendMsg " + name);
        // The length is taken before reading and written ahead of the body; the receiver reads
        // exactly this many bytes.
        long lenght = file.length();
        if (lenght == 0) {
            Log.e("SenderService", "Hello SenderService.onHandleIntent file size 0");
        }
        String folderName;
        // Profile images go to .Profiles, and other files go to the folder Utils picks for them.
        if (type.equals("LIST_TRANSFER") || type.equals("DEVICE_INFO")) {
            folderName = ".Profiles";
        } else {
            folderName = Utils.getFolderName(file);
        }
        FileInputStream fileInputStream = new FileInputStream(file);
        BufferedInputStream inputStream = new BufferedInputStream(fileInputStream);

        if (type.equals("DEVICE_INFO") || type.equals("LIST_TRANSFER")) {
            String profileName = bundle.getString("name");
            // The file name gets the profile name as a prefix, and the profile name repeated as
            // the fourth field becomes the receiver's device name.
            String data = profileName + "_" + name + ";" + folderName + ";" + type + ";" + profileName;
            dataOutputStream.writeUTF(data);
        } else {

            // Every other type goes out as FILE_TRANSFER, so the receiver treats it as a file at
            // this position.
            String data = name + ";" + folderName + ";" + "FILE_TRANSFER" + ";" + String.valueOf(bundle.getInt("POSITION"));
            dataOutputStream.writeUTF(data);

        }

        dataOutputStream.writeLong(lenght);
        byte[] buffer = new byte[4096];
        // Progress is posted only for FILE_TRANSFER bundles, not for profile images.
        boolean isFileTransfer = type.equals("FILE_TRANSFER");

        long alreadyCopied = 0;
        int bytes = 0;
        int position = bundle.getInt("POSITION", 0);
        // Reads to end of file, so an unchanged file sends exactly the length written above.
        while (true) {

            bytes = inputStream.read(buffer, 0, buffer.length);
            Log.e(TAG, "Hello SendingThread.createAndSendMsg " + "bytes " + bytes + " " + alreadyCopied + " " + buffer.length);

            if (bytes == -1) {
                Log.e(TAG, "Hello SendingThread.createAndSendMsg " + "code break");

                // An empty file posts one zero-progress update before stopping.
                if (alreadyCopied == 0) {
                    long progressCurrent = (long) alreadyCopied;
                    long progressTotal = (long) (connection.progressBytes + alreadyCopied);

                    String prgTxt = FileUtils.formatSize(progressTotal) + "\n" + "Sent";
                    String current = FileUtils.formatSize(progressCurrent);
                    Bundle fileCompletBundle = new Bundle();
                    fileCompletBundle.putString("TYPE", "FILE_TRANSFER_PROGRESS");
                    fileCompletBundle.putInt("POSITION", position);
                    fileCompletBundle.putLong("FILE_PROGRESS", progressCurrent * 100);
                    fileCompletBundle.putLong("FILE_PROGRESS_TOTAL", progressTotal * 100);
                    fileCompletBundle.putString("FILE_PROGRESS_TOTAL_TXT", prgTxt);
                    fileCompletBundle.putString("FILE_PROGRESS_TXT", current);
                    connection.sendToHandler(fileCompletBundle);
                }

                break;
            }
            dataOutputStream.write(buffer, 0, bytes);
            alreadyCopied = alreadyCopied + bytes;
            dataOutputStream.flush();
            if (isFileTransfer) {
                System.out.println("SendingThread.createAndSendMsg " + "message update ");
                long progressCurrent = (long) alreadyCopied;
                // progressBytes is updated by ReceivingThread, not here, so this adds this file's
                // bytes to the confirmed count: 4096 sent after 20000 confirmed gives 24096,
                // scaled by 100 in the bundle.
                long progressTotal = (long) (connection.progressBytes + alreadyCopied);


                String prgTxt = FileUtils.formatSize(progressTotal) + "\n" + "Sent";
                String current = FileUtils.formatSize(progressCurrent);
                Bundle fileCompletBundle = new Bundle();
                fileCompletBundle.putString("TYPE", "FILE_TRANSFER_PROGRESS");
                fileCompletBundle.putInt("POSITION", position);
                fileCompletBundle.putLong("FILE_PROGRESS", progressCurrent * 100);
                fileCompletBundle.putLong("FILE_PROGRESS_TOTAL", progressTotal * 100);
                fileCompletBundle.putString("FILE_PROGRESS_TOTAL_TXT", prgTxt);
                fileCompletBundle.putString("FILE_PROGRESS_TXT", current);

                connection.sendToHandler(fileCompletBundle);
            }

        }
        Log.d("SendingThread", "Hello ShareClient.createAndSendMsg " + "sent successful " + name);
        // Only the file stream is closed; the socket stream stays open for later messages.
        inputStream.close();
    }


    @Override
    public void run() {

        DataOutputStream dataOutputStream;
        Socket socket;
        try {
            socket = connection.socket;
            if (socket == null) {
                Log.e(TAG, "Socket is null, wtf?");
                return;
            } else if (socket.getOutputStream() == null) {
                Log.e(TAG, "Socket output stream is null, wtf?");
                return;
            }
            // Every SendingThread wraps the same socket stream, so one message is written at a
            // time: the lock keeps two threads' bytes from interleaving.
            synchronized (socket) {
                // Not closed after writing, because closing it would close the shared socket.
                dataOutputStream = new DataOutputStream(socket.getOutputStream());
                createAndSendMsg(this.bundle, dataOutputStream);
            }

        } catch (UnknownHostException e) {
            Log.d(TAG, "Unknown Host", e);
        } catch (IOException e) {
            // Write failures are only logged; no bundle is posted to the handler.
            Log.d(TAG, "I/O Exception", e);
        } catch (Exception e) {
            Log.d(TAG, "Error3", e);
        }
    }

}
