/*
 * Keeps the update list stored in AppPrefs in step with package broadcasts. The package name comes
 * from the intent's data URI. When the extras mark the package as being replaced, or the action is
 * a package removal, the first entry equal to that name is dropped and the list is written back.
 * Any other broadcast reads the list and saves nothing.
 */
package com.drasator.shareall.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.update.AppPrefs;

import java.util.ArrayList;

public class AppBroadcastReceiver extends BroadcastReceiver
{
	public AppPrefs appStore;
	public ArrayList<String> installedPackages;
	public String packageName;
	@Override
	public void onReceive(Context cntx, Intent intent)
	{
		String action=intent.getAction();
		// For data "package:com.example.app", the split gives ["package", "com.example.app"], so
		// parts[1] is the package name.
		String parts[]=intent.getDataString().toString().split(":");
		System.out.println("here is my intent data ding  "+intent.getExtras());
		appStore = new AppPrefs(cntx);
		installedPackages = appStore.getUpdateList();

		packageName = parts[1];
			// EXTRA_REPLACING true means an existing package is being updated rather than simply
			// added or removed.
			Bundle b = intent.getExtras();
			if(b.containsKey(Intent.EXTRA_REPLACING) && b.getBoolean(Intent.EXTRA_REPLACING))
			{
				

		System.out.println("BootReceiver.onReceive " + packageName);
		System.out.println("11298 checking size " + installedPackages.size());
		// The loop only finds whether the name is present; remove(Object) then deletes the first
		// equal entry and break stops the scan.
		for (int i=0;i<installedPackages.size(); i++)
		{
			if (installedPackages.get(i).equals(packageName))
			{
				installedPackages.remove(packageName);
				System.out.println("DownLoadAppDetails.onActivityResult 0");
				break;
			}
			else
			{
				System.out.println("DownLoadAppDetails.onActivityResult 1");
			}
		}

		System.out.println("11298 checking size again " + installedPackages.size());
		// The list is saved back even when no entry matched.
		appStore.setUpdateList(installedPackages);
		
	}
		else if (action.equals(Intent.ACTION_PACKAGE_REMOVED))
		{
			
			System.out.println("11298 checking size " + installedPackages.size());
			for (int i=0;i<installedPackages.size(); i++)
			{
				if (installedPackages.get(i).equals(packageName))
				{
					installedPackages.remove(packageName);
					System.out.println("DownLoadAppDetails.onActivityResult 0");
					break;
				}
				else
				{
					System.out.println("DownLoadAppDetails.onActivityResult 1");
				}
			}

			System.out.println("11298 checking size again " + installedPackages.size());
			appStore.setUpdateList(installedPackages);
		}
	}
		
}
