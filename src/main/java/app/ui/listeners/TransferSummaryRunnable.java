/*
 * Runnable that fills the main screen's transfer summary from Utils.getTotalTransferSizeTxt as
 * "Send - X | Received - Y", then prints the sent figure to standard output.
 */
package app.ui.listeners;

import android.widget.TextView;

import com.app.share.util.Utils;
import com.drasator.shareall.R;
import com.drasator.shareall.activity.MainActivity;

import java.io.PrintStream;

public class TransferSummaryRunnable implements Runnable {
    public final MainActivity activity;

    public TransferSummaryRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Index 0 is the sent size and index 1 the received size, so the array needs two entries;
        // for example {"1.2 MB", "3 GB"} gives "Send - 1.2 MB | Received - 3 GB".
        String[] data = Utils.getTotalTransferSizeTxt(this.activity);
        TextView transferSummary = (TextView) this.activity.findViewById(R.id.tv_data_transfer);
        StringBuilder sb = new StringBuilder();
        sb.append("Send - ");
        sb.append(data[0]);
        sb.append(" | Received - ");
        sb.append(data[1]);
        transferSummary.setText(sb.toString());
        PrintStream printStream = System.out;
        StringBuilder sb2 = new StringBuilder();
        sb2.append("inside on resume 001 ");
        sb2.append(data[0]);
        printStream.println(sb2.toString());
    }
}
