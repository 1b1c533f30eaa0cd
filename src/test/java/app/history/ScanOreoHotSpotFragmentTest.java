package app.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.NetworkRequest;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Environment;
import android.widget.EditText;
import android.widget.TextView;

import com.app.share.activity.SenderDeviceActivity;
import com.app.share.activity.TwoDevices;
import com.drasator.shareall.R;
import com.google.zxing.integration.android.IntentIntegrator;
import com.journeyapps.barcodescanner.CaptureActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

/**
 * Job 4: a receiver on an Oreo hotspot shows up as a flagged bubble; tapping it opens the join
 * dialog, which joins that hotspot with the typed password or with the receiver's QR code.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanOreoHotSpotFragmentTest {

    private final TwoDevices devices = new TwoDevices();

    @After
    public void close() {
        devices.closeAll();
    }

    /** The sender's scan sees the receiver's Oreo hotspot; the user taps its bubble. */
    private ScanOreoHotSpotFragment openJoinDialog(SenderDeviceActivity sender) {
        devices.scanFinds(sender, "AndroidShare_1234");
        devices.tapReceiverBubble(sender);
        TwoDevices.waitUntil(() -> sender.connectDialogFragment != null && sender.connectDialogFragment.getView() != null);
        return sender.connectDialogFragment;
    }

    private SenderDeviceActivity sender() throws Exception {
        File photo = TwoDevices.file(new File(Environment.getExternalStorageDirectory(), "DCIM"), "dog.jpg", 100);
        return devices.start(SenderDeviceActivity.class, new Intent(devices.app, SenderDeviceActivity.class)
                .putExtra("files_list", new ArrayList<>(Collections.singletonList(photo))));
    }

    private static String status(SenderDeviceActivity sender) {
        return ((TextView) sender.findViewById(R.id.tv_text)).getText().toString();
    }

    /** The password of the Wi-Fi network the sender asked the system to join, or null. */
    private static String requestedPassword() {
        Map<?, ?> callbacks = ReflectionHelpers.getStaticField(ShadowConnectivityManager.class, "networkCallbacks");
        for (Object registration : callbacks.values()) {
            NetworkRequest request = ReflectionHelpers.getField(registration, "request");
            if (request != null && request.getNetworkSpecifier() instanceof WifiNetworkSpecifier) {
                return ((WifiNetworkSpecifier) request.getNetworkSpecifier()).wifiConfiguration.preSharedKey;
            }
        }
        return null;
    }

    @Test
    public void joinsWithTheTypedPassword() throws Exception {
        SenderDeviceActivity sender = sender();
        ScanOreoHotSpotFragment dialog = openJoinDialog(sender);
        assertEquals(sender.getString(R.string.oreo_scan_msg, "AndroidShare_1234"),
                ((TextView) dialog.getView().findViewById(R.id.tv_device_info)).getText().toString());

        EditText password = dialog.getView().findViewById(R.id.et_password);
        password.setText("secret1");
        assertFalse(dialog.getView().findViewById(R.id.btn_connect).isEnabled());
        password.setText("secret12");
        dialog.getView().findViewById(R.id.btn_connect).performClick();
        TwoDevices.waitUntil(() -> "\"secret12\"".equals(requestedPassword()));
        assertTrue(status(sender).startsWith("Connecting to HotSpot(AndroidShare_1234)"));
    }

    @Test
    public void joinsWithTheScannedQrCode() throws Exception {
        SenderDeviceActivity sender = sender();
        ScanOreoHotSpotFragment dialog = openJoinDialog(sender);
        dialog.getView().findViewById(R.id.btn_scan).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(sender).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals("QR_CODE", scan.intent.getStringExtra("SCAN_FORMATS"));

        shadowOf(sender).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "AndroidShare_1234:qrsecret99"));
        TwoDevices.waitUntil(() -> "\"qrsecret99\"".equals(requestedPassword()));
        assertTrue(status(sender).startsWith("Connecting to HotSpot(AndroidShare_1234)"));
        assertTrue(scan.requestCode == IntentIntegrator.REQUEST_CODE);
    }
}
