package app.update.server;

import app.crypto.Decryptor;
import app.payload.NotificationPayload;
import app.report.packages.PackageRecord;
import app.report.packages.UpdateResponse;

import com.google.gson.Gson;

import java.util.ArrayList;

public class ServerDataHandler{
	public Gson gson = new Gson();
	public Decryptor cryptor = new Decryptor();

	/**
	 * The response JSON carries an encrypted data field. It is decrypted and then parsed as the
	 * update list. Failures inside the try are printed, and the listener is not called.
	 */
	public void parseCheckUpdateResponse(String response,UpdateListener updateListener)
	{
		if(response !=null) {
			try {
				NotificationPayload payload = gson.fromJson(response, NotificationPayload.class);
				String temp = "parsing check update data " + payload.data;
				System.out.println(temp);

				// new String(byte[]) decodes with the platform default charset.
				response = new String(cryptor.decrypt(payload.data));
				temp = "parsing check update data decrypt value " + response;
				System.out.println(temp);
				parseUpdateList(response,updateListener);

			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
	}

	public final void parseUpdateList(String totalNotifications,UpdateListener updateListener) {
		if(totalNotifications !=null){

			UpdateResponse notifications = gson.fromJson(totalNotifications, UpdateResponse.class);
			// The listener is called only for status "0" with at least one package. Any other
			// status or an empty list produces no callback.
			if(notifications.status.equals("0")) {
				if (notifications.packages.size() > 0) {

					// The listener gets a new ArrayList, not the parsed object's own list.
					ArrayList<PackageRecord> updateList = new ArrayList<>(notifications.packages);
					String temp = "ServerDataHandler.parseDecryptUpdateData " + updateList.size();
					System.out.println(temp);

					updateListener.onUpdatesParsed(updateList);
				}
			}
		}
	}

	public interface UpdateListener {
		void onUpdatesParsed(ArrayList<PackageRecord> updateList);
	}
}
