/*
 * A full-screen dialog that lets the sender join the receiver's hotspot in one of two ways: by
 * typing its password, or by scanning a QR code whose text has the form "ssid:password". Both
 * paths end in SenderDeviceActivity.sendToDevice. The TextWatcher enables Connect only from eight
 * characters on, and connectToDevice checks that state, so the keyboard action and the button
 * share the same rule. Helper listener classes reach the fragment's fields through the static
 * methods, and dismiss also closes any connect or error dialog still referenced.
 */
package app.history;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.app.share.activity.SenderDeviceActivity;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.drasator.shareall.R;

import java.util.Arrays;

public class ScanOreoHotSpotFragment extends DialogFragment implements View.OnClickListener, TextWatcher {

    public String deviceName;
    public TextView deviceInfoView;
    public EditText passwordField;
    public Button scanButton, connectButton;

    public SenderDeviceActivity senderActivity;

    /**
     * These are assigned only through setConnectDialog and setErrorDialog; dismiss closes
     * whichever of them is non-null.
     */
    public AlertDialog connectDialog, errorDialog;

    /**
     * These static entry points are used by the separate listener classes, such as
     * PasswordEditorActionListener and the dialog callbacks.
     */
    public static void submitPassword(ScanOreoHotSpotFragment fragment) {
        fragment.connectToDevice();
    }

    public static AlertDialog setConnectDialog(ScanOreoHotSpotFragment fragment, AlertDialog connectDialog) {
        fragment.connectDialog = connectDialog;
        return connectDialog;
    }

    public static AlertDialog setErrorDialog(ScanOreoHotSpotFragment fragment, AlertDialog errorDialog) {
        fragment.errorDialog = errorDialog;
        return errorDialog;
    }

    public static SenderDeviceActivity getSenderActivity(ScanOreoHotSpotFragment fragment) {
        return fragment.senderActivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses a full-screen style; onStart also stretches the window to match the parent.
        this.setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
        if (getArguments() != null) {
            // The name from "param1" serves as the toolbar title and as the SSID sent by
            // connectToDevice.
            deviceName = getArguments().getString("param1");
        }
        // Assumes the host is a SenderDeviceActivity; every send, toast and keyboard call goes
        // through this reference.
        senderActivity = ((SenderDeviceActivity)getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_scan_oreo_hot_spot, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        Toolbar myToolbar = (Toolbar) view.findViewById(R.id.toolbar);
        myToolbar.setNavigationOnClickListener(new ScanDialogCloseListener(this));
        myToolbar.setTitle("Connect to " + deviceName);

        deviceInfoView = (TextView) view.findViewById(R.id.tv_device_info);
        passwordField = (EditText) view.findViewById(R.id.et_password);
        scanButton = (Button) view.findViewById(R.id.btn_scan);
        connectButton = (Button) view.findViewById(R.id.btn_connect);

        // The fragment itself watches the password text, so afterTextChanged controls the Connect
        // button.
        passwordField.addTextChangedListener(this);
        scanButton.setOnClickListener(this);
        connectButton.setOnClickListener(this);
        passwordField.setOnEditorActionListener(new PasswordEditorActionListener(this));

        deviceInfoView.setText(getString(R.string.oreo_scan_msg, deviceName));
    }

    public void handleScanResult(int requestCode, int resultCode, Intent data) {
        Log.e("ScanOreoHotSpotFragment", "Error in onActivityResult");
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        // parseActivityResult returns null for request codes that are not a scan, and such results
        // are ignored.
        if (result != null) {
            // process received data: "<ssid>:<password>"
            String dataRec = result.getContents();
            if (dataRec == null) {
                senderActivity.showToast("Cancelled");
            } else {
                // The text is split on every colon and only the first two parts are used. For
                // example, "Net:pass:word" sends SSID "Net" and password "pass"; text without a
                // colon shows the error toast.
                String[] arr = dataRec.split(":");
                if (arr.length > 1) {
                    String hotSpotSsid = arr[0];
                    String hotSpotPassword = arr[1];
                    senderActivity.sendToDevice(hotSpotSsid, hotSpotPassword);
                }else{
                    senderActivity.showToast("Error in hotspot");
                }

            }
        }
    }

    public final void connectToDevice() {
        // Enter on the keyboard also reaches this method, so a password shorter than eight
        // characters is refused here as well.
        if (!this.connectButton.isEnabled()) {
            return;
        }
        senderActivity.hideKeyboard();
        String deviceName = this.deviceName;
        String hotSpotPassword = passwordField.getText().toString();

        // The device name from the arguments is used as the SSID, together with the typed
        // password.
        senderActivity.sendToDevice(deviceName, hotSpotPassword);
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            // Sizes the window to fill the screen after the dialog is created; without a dialog
            // this step is skipped.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Clicks from views other than the scan and connect buttons are ignored.
        if (id != R.id.btn_connect) {
            if (id == R.id.btn_scan) {

                analytics.util.AnalyticsHelper.logEvent(getContext(),"AN_Send_ScanQRCodeTap");

                IntentIntegrator intentIntegrator = new IntentIntegrator(senderActivity);
                // Restricts scanning to QR codes.
                intentIntegrator.setDesiredBarcodeFormats(Arrays.asList("QR_CODE"));
                String msgDefault = getString(R.string.zxing_msg_default_status);
                if (msgDefault != null) {
                    intentIntegrator.setPrompt(msgDefault);
                }
                // Camera id 0 selects the first camera; the beep is turned off and the zxing
                // CaptureActivity does the scanning.
                intentIntegrator.setCameraId(0);
                intentIntegrator.setBeepEnabled(false);
                intentIntegrator.setCaptureActivity(CaptureActivity.class);
                // Started from the activity, so the result returns to its onActivityResult,
                // which hands it to handleScanResult.
                intentIntegrator.initiateScan();
            }
        } else {
            analytics.util.AnalyticsHelper.logEvent(getContext(), "AN_Send_EnterPasswordConnect");
            connectToDevice();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean z = true;
        // Connect is enabled only when the field has at least eight characters: seven keep it
        // disabled, and eight enable it.
        int length = this.passwordField.length();
        Button button = this.connectButton;
        if (length < 8) {
            z = false;
        }
        button.setEnabled(z);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // After the fragment's own dialog closes, any error or connect dialog still referenced is
        // closed too; the references themselves are left set.
        AlertDialog errorDialog = this.errorDialog;
        if (errorDialog != null) {
            errorDialog.dismiss();
        }
        AlertDialog connectDialog = this.connectDialog;
        if (connectDialog != null) {
            connectDialog.dismiss();
        }
    }
}
