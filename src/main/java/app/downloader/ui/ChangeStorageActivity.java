/*
 * Activity for picking a storage folder. It hosts a FolderFragment in fragment_container, seeded
 * with the directory passed as DashboardActivity.EXTRA_DIRECTORY under the "directory" argument.
 * Its set-path button hands the path field back to the caller through PathResultListener.
 */
package app.downloader.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.filebrowser.list.FontManager;

import com.telnevia.DashboardActivity;
import com.drasator.shareall.R;
import app.filebrowser.fragment.FolderFragment;

public class ChangeStorageActivity extends AppCompatActivity{
    /**
     * PathResultListener returns this value when the button is pressed. This class never assigns
     * it.
     */
    public String path;

    @Override
    public void onCreate(Bundle savedInstance)
	{
		super.onCreate(savedInstance);
		setContentView(R.layout.activity_storage);
		// This runs after setContentView, so the inflated layout is already inside the decor view
		// that the font is applied to.
		new FontManager(getApplicationContext(), "Roboto_Light.ttf").applyFont(getWindow().getDecorView());

		Fragment filesFragment = new FolderFragment();
		Bundle args = new Bundle();
		args.putString("directory", getIntent().getStringExtra(DashboardActivity.EXTRA_DIRECTORY));
		filesFragment.setArguments(args);

		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.add(R.id.fragment_container, filesFragment);
		transaction.commit();

		findViewById(R.id.btn_setpath).setOnClickListener(new PathResultListener(ChangeStorageActivity.this));

	}
}
