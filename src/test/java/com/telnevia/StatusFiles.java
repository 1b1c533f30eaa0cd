package com.telnevia;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.app.share.activity.TwoDevices;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.whatsappstatus.StatusUtils;

/**
 * Test input: the WhatsApp status folder as WhatsApp leaves it on the device, with the content
 * provider that gives Picasso its context.
 */
public final class StatusFiles {

    public static File statusFolder() {
        TwoDevices.picasso();
        File folder = new File(StatusUtils.statusDir);
        folder.mkdirs();
        for (File old : folder.listFiles()) {
            old.delete();
        }
        return folder;
    }

    /**
     * A small JPEG image (or, for other names, a few bytes of video) last changed at the given time.
     */
    public static File add(File folder, String name, long lastModified) throws IOException {
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (name.endsWith(".jpg")) {
                Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.RED);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } else {
                out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
            }
        }
        file.setLastModified(lastModified);
        return file;
    }

    private StatusFiles() {
    }
}
