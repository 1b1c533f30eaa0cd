/*
 * Reads framed messages off a connection's socket until one fails, and turns each message into
 * Bundles for the UI handler. Every message starts with a writeUTF header
 * "name;folder;type;extra". Control types carry no body; other types are followed by a long length
 * and that many file bytes, which are written under Utils.getDirectory(folder). run loops over
 * readMsg and reports a disconnect when it returns false. readMsg updates the shared
 * DeviceConnection progress count and, after a full file, echoes FILE_TRANSFER_COMPLETE back
 * through the ShareClient so the sender can update its own count.
 */
package app.connect;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.app.share.util.Utils;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;

import app.filebrowser.util.FileUtils;

public class ReceivingThread extends Thread {

    /**
     * Static, so the last received LIST_TRANSFER bundle can be reached without a thread instance;
     * each new thread clears it.
     */
    public static Bundle lastListBundle;

    public final String TAG = ReceivingThread.class.getName();

    /**
     * Set on the first file chunk and not reset by readMsg, so elapsed time spans every file this
     * thread reads.
     */
    public long startTimeMillis = 0;

    public ShareClient client;

    public DeviceConnection connection;

    public ReceivingThread(ShareClient client) {
        startTimeMillis = 0;
        this.client = client;
        this.connection = client.host;
        lastListBundle = null;
    }

    /**
     * Returns true to keep reading and false to end the loop in run. It ends on an empty header, a
     * cancel, a low-memory notice from the peer, end of stream or most read errors. It keeps going
     * after a local "No space left on device" error.
     */
    public final boolean readMsg(DataInputStream dataInputStream) {

        try {
            String data = dataInputStream.readUTF();
            System.out.println("ReceivingThread.readMsg " + data);
            if (TextUtils.isEmpty(data))
                return false;

            Log.d("ReceivingThread", "Hello ReceivingThread.readMsg " + data);
            // Fields are name, folder, type, then extras for that type;
            // "NA;NA;FILE_TRANSFER_COMPLETE;3;20480" gives type in parts[2], position 3 and total
            // 20480.
            String[] parts = data.split(";");
            String name = parts[0];
            String folderName = parts[1];
            String type = parts[2];
            Log.d("ReceivingThread", "Hello readMsg type = " + type);
            if (type.equals("FILE_TRANSFER_COMPLETE")) {
                Bundle fileCompleteBundle = new Bundle();
                fileCompleteBundle.putString("TYPE", "FILE_TRANSFER_COMPLETE");
                System.out.println("ReceivingThread.readMsg1 " + Integer.parseInt(parts[3]));
                fileCompleteBundle.putInt("POSITION", Integer.parseInt(parts[3]));

                // A completion from the peer carries its cumulative total, which replaces this
                // side's count so both sides agree.
                connection.setProgressBytes(Long.parseLong(parts[4]));
                fileCompleteBundle.putLong("FILE_PROGRESS_TOTAL", connection.getProgressBytes());
                connection.sendToHandler(fileCompleteBundle);
                return true;

            }

            if (type.equals("FILE_TRANSFER_CANCELED")) {
                Bundle fileCompleteBundle = new Bundle();
                fileCompleteBundle.putString("TYPE", "FILE_TRANSFER_CANCELED");

                connection.sendToHandler(fileCompleteBundle);
                // Returning false makes run report a disconnect after the cancel.
                return false;

            }
            
            if (type.equals("DEVICE_LOW_MEMORY")) {
                Bundle fileCompleteBundle = new Bundle();
                fileCompleteBundle.putString("TYPE", "DEVICE_LOW_MEMORY");

                connection.sendToHandler(fileCompleteBundle);
                return false;

            }

            // Rejects any ".." segment, splitting on either slash, before the directory is built.
            if (hasParentSegment(folderName)) {
                throw new IOException("Invalid folder name: " + folderName);
            }
            File dir = Utils.getDirectory(folderName);
            // The length is read only for body-carrying types, so every control type has to be
            // handled above this point.
            long fileLenght = dataInputStream.readLong();

            Log.d("ReceivingThread", "Hello ReceivingThread.readMsg size = " + fileLenght);

            File file = new File(dir, name);
            // Compares canonical paths, so a name such as "../x", or a link that resolves outside
            // dir, throws before any file is opened.
            if (!isInsideDirectory(dir, file)) {
                throw new IOException("Invalid file name: " + name);
            }
            // Overwrites an existing file of the same name instead of appending to it.
            FileOutputStream fileOutputStream = new FileOutputStream(file, false);
            BufferedOutputStream outputStream = new BufferedOutputStream(fileOutputStream);

            int bytes = 0;
            byte[] buffer = new byte[4096];

            long alreadyCopied = 0L;
            boolean isFileTransfer = false;
            if (type.equals("FILE_TRANSFER")) {
                isFileTransfer = true;

            }
            // Reads no further than the declared length, so the next message's header stays in the
            // stream. A 0-byte file reads nothing.
            do {
                // A 10000-byte file reads 4096, then 4096, then min(4096, 1808) = 1808, which
                // leaves the stream at the next header.
                bytes = dataInputStream.read(buffer, 0, (int) Math.min(buffer.length, fileLenght - alreadyCopied));
                System.out.println("ReceivingThread.createAndSendMsg " + "bytes " + bytes + " " + alreadyCopied + " " + buffer.length);
                // -1 means the stream ended before the declared length; the loop stops, and
                // because alreadyCopied stays short the completion block below is skipped.
                if (bytes == -1) {
                    System.out.println("ReceivingThread.createAndSendMsg " + "code break");
                    // Only a file transfer that received nothing posts its single zero-progress
                    // update here.
                    if (alreadyCopied == 0 && isFileTransfer) {
                        System.out.println("ReceivingThread.createAndSendMsg " + "message update ");
                        if (startTimeMillis == 0) {
                            startTimeMillis = System.currentTimeMillis();
                        }
                        long progressCurrent = (long) alreadyCopied;
                        long progressTotal = (long) (connection.getProgressBytes() + alreadyCopied);

                        int position = Integer.parseInt(parts[3]);

                        String prgTxt = FileUtils.formatSize(progressTotal) + "\n" + "Received";
                        String current = FileUtils.formatSize(progressCurrent);
                        String time = Utils.convertSecondsToHMmSs(System.currentTimeMillis() - startTimeMillis);
                        Bundle fileProgressBundle = new Bundle();
                        fileProgressBundle.putString("TYPE", "FILE_TRANSFER_PROGRESS");
                        fileProgressBundle.putInt("POSITION", position);
                        fileProgressBundle.putLong("FILE_PROGRESS", progressCurrent * 100);
                        fileProgressBundle.putLong("FILE_PROGRESS_TOTAL", progressTotal * 100);
                        fileProgressBundle.putString("FILE_PROGRESS_TOTAL_TXT", prgTxt);
                        fileProgressBundle.putString("FILE_PROGRESS_TXT", current);
                        fileProgressBundle.putString("FILE_TIME_TXT", time);
                        connection.sendToHandler(fileProgressBundle);
                    }

                    break;
                }
                outputStream.write(buffer, 0, bytes);
                alreadyCopied = alreadyCopied + bytes;
                // Flushed per chunk, so the bytes reach the file as soon as they are counted.
                outputStream.flush();
                if (isFileTransfer) {
                    if (startTimeMillis == 0) {
                        startTimeMillis = System.currentTimeMillis();
                    }
                    long progressCurrent = (long) alreadyCopied;
                    // Running total is earlier files plus this one: with 20000 earlier and 4096
                    // here, FILE_PROGRESS is 409600 and FILE_PROGRESS_TOTAL is 2409600, both
                    // scaled by 100.
                    long progressTotal = (long) (connection.getProgressBytes() + alreadyCopied);

                    // Position is the fourth header field; a non-numeric value there throws
                    // NumberFormatException, which the generic catch below reports as an error.
                    int position = Integer.parseInt(parts[3]);

                    String prgTxt = FileUtils.formatSize(progressTotal) + "\n" + "Received";
                    String current = FileUtils.formatSize(progressCurrent);
                    // Passes the elapsed milliseconds since the first chunk to the formatter.
                    String time = Utils.convertSecondsToHMmSs(System.currentTimeMillis() - startTimeMillis);
                    Bundle fileProgressBundle = new Bundle();
                    fileProgressBundle.putString("TYPE", "FILE_TRANSFER_PROGRESS");
                    fileProgressBundle.putInt("POSITION", position);
                    fileProgressBundle.putLong("FILE_PROGRESS", progressCurrent * 100);
                    fileProgressBundle.putLong("FILE_PROGRESS_TOTAL", progressTotal * 100);
                    fileProgressBundle.putString("FILE_PROGRESS_TOTAL_TXT", prgTxt);
                    fileProgressBundle.putString("FILE_PROGRESS_TXT", current);
                    fileProgressBundle.putString("FILE_TIME_TXT", time);
                    connection.sendToHandler(fileProgressBundle);

                }

                System.out.println("ReceivingThread.readMsg " + "alreadyCopied= " + alreadyCopied + " " + fileLenght);
            } while (alreadyCopied < fileLenght);

            Log.d("ReceivingThread", "Hello ReceivingThread.readMsg " + "file recieved sucessfully" + name);
            // Profile pictures arrive as files; the header's fourth field is the sender's name,
            // reported together with the saved path and the peer address.
            if (type.equals("DEVICE_INFO")) {
                Bundle deviceDetailBundle = new Bundle();
                deviceDetailBundle.putString("TYPE", type);
                // The peer address comes from the live socket, not from remoteIp.
                deviceDetailBundle.putString("ip", ((InetSocketAddress) connection.getSocket().getRemoteSocketAddress()).getAddress().getHostAddress());
                if (parts.length > 2) {

                    deviceDetailBundle.putString("name", parts[3]);

                } else {

                    deviceDetailBundle.putString("name", parts[parts.length]);
                }
                deviceDetailBundle.putString("pic", file.getAbsolutePath());
                deviceDetailBundle.putString("mac", "NA");
                connection.sendToHandler(deviceDetailBundle);

            } else if (type.equals("LIST_TRANSFER")) {
                Bundle profileBundle = new Bundle();
                profileBundle.putString("TYPE", type);
                profileBundle.putString("pic", file.getAbsolutePath());
                profileBundle.putString("ip", connection.getRemoteIp());

                // Kept in the static field as well as posted to the handler.
                lastListBundle = profileBundle;

                connection.sendToHandler(profileBundle);
            }
            outputStream.close();

            // Only a fully received file or list is confirmed; a short read sends nothing.
            if (alreadyCopied >= fileLenght && (type.equals("LIST_TRANSFER") || isFileTransfer)) {

                Bundle fileCompleteBundle = new Bundle();
                fileCompleteBundle.putString("TYPE", "FILE_TRANSFER_COMPLETE");
                if (isFileTransfer) {
                    // The count grows only here, after the whole file, so the totals for later
                    // files start from it.
                    connection.setProgressBytes(connection.getProgressBytes() + alreadyCopied);

                    fileCompleteBundle.putInt("POSITION", Integer.parseInt(parts[3]));
                    fileCompleteBundle.putString("FILE_PATH", file.getAbsolutePath());
                    fileCompleteBundle.putLong("FILE_PROGRESS_TOTAL", connection.getProgressBytes());
                }

                // Echoed to the peer first, whose ReceivingThread stores FILE_PROGRESS_TOTAL as
                // its own count, then posted locally. For a list no position or total is set, so
                // the peer receives -1 and 0.
                client.sendBundle(fileCompleteBundle);
                connection.sendToHandler(fileCompleteBundle);
            }
            return true;

        } catch (EOFException e) {
            e.printStackTrace();
            Bundle fileCompleteBundle = new Bundle();
            fileCompleteBundle.putString("TYPE", "FILE_TRANSFER_CANCELED");
            connection.sendToHandler(fileCompleteBundle);
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("ReceivingThread", "Hello readMsg IOException");
            if (e.getMessage() != null) {
                // Local disk is full: both the handler and the peer are told, and reading goes on.
                if (e.getMessage().contains("No space left on device")) {
                    Log.d("ReceivingThread", "Hello ReceivingThread.readMsg ");
                    connection.notifyLowMemory(connection.getRemoteIp());
                    return true;
                }
                // Runs only when the exception has a message; an IOException without one just ends
                // the loop.
                connection.notifyDisconnected(connection.getRemoteIp());

            }
        } catch (Exception e) {
            // Any other failure, such as a bad number in the header, reaches the handler as ERROR
            // and ends the loop.
            connection.onError(e.getMessage());

        }

        return false;

    }

    private static boolean hasParentSegment(String path) {
        // Splits on both / and \, so "a/../b" and "a\..\b" both match.
        for (String segment : path.split("[/\\\\]")) {
            if (segment.equals("..")) {
                return true;
            }
        }
        return false;
    }

    private static boolean isInsideDirectory(File dir, File file) throws IOException {
        String dirPath = dir.getCanonicalPath();
        // The trailing separator keeps a sibling such as /data/Foo2 from passing as inside
        // /data/Foo.
        if (!dirPath.endsWith(File.separator)) {
            dirPath = dirPath + File.separator;
        }
        return file.getCanonicalPath().startsWith(dirPath);
    }

    @Override
    public void run() {

        try {
            // One stream serves the thread's whole life, so data already buffered is not lost
            // between messages.
            DataInputStream dataInputStream = new DataInputStream(connection.socket.getInputStream());

            while (!Thread.currentThread().isInterrupted()) {

                // Checked before each read; a socket closed elsewhere ends the loop with a
                // disconnect notice.
                if (!connection.socket.isConnected() || connection.socket.isClosed()) {
                    connection.notifyDisconnected(connection.remoteIp);
                    break;
                }


                if (!readMsg(dataInputStream)) {
                    // Sent after every false result, so a cancel or an error is followed by a
                    // disconnect event too.
                    connection.notifyDisconnected(connection.remoteIp);
                    break;
                }
            }

            // Closing the socket's input stream also closes the socket.
            dataInputStream.close();
        } catch (IOException e) {
            Log.e(TAG, "Hello Server loop error: ", e);
        }
    }
}
