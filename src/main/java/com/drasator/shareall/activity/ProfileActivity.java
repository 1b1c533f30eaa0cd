/*
 * Lets the user pick a display name and a profile picture, either one of eight built-in avatars or
 * a photo from the camera or gallery, and stores the choice when the screen closes. onCreate
 * builds the form only after the account permission check passes, then loadProfile fills it from
 * BackupPreferences and, for a custom picture, from the ProfileDbHelper database. Avatar taps,
 * camera captures and gallery picks all update imagePath and userImage, and the two photo routes
 * also leave a 180x180 bitmap in profileBitmap. The back, home, cancel and save routes each need a
 * non-empty name and then call saveProfileAndFinish, which writes preferences, stores the bitmap
 * as a PNG blob when imagePath is "database", and finishes with a result for the caller of start.
 */
package com.drasator.shareall.activity;

import android.animation.Animator;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;

import app.ads.AdManager;
import app.promo2.AppSettings;

import de.hdodenhof.circleimageview.CircleImageView;
import com.drasator.shareall.R;

import app.share.handlers.BaseActivity;
import app.util.AppUtils;
import analytics.util.AnalyticsHelper;
import com.app.share.util.Utils;
import app.ui.listeners.ProfileSaveListener;
import app.ui.listeners.ProfileDelayRunnable;
import app.ui.listeners.ProfileViewShowAnimatorListener;
import app.backup.BackupPreferences;
import app.filebrowser.util.ProfileDbHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public class ProfileActivity extends BaseActivity implements View.OnClickListener {
	public CircleImageView userImage;
	public EditText userNameInput;
	public Button cancelButton, albumButton, cameraButton;
	public TextView saveButton;
	public ImageView imageOne, imageTwo, imageThree, imageFour, imageFive, imageSix, imageSeven, imageEight, backArrow;
	/**
	 * "1" to "8" name a built-in avatar, and "database" marks a custom photo held in
	 * profileBitmap; saveProfileAndFinish and loadProfile both branch on these values.
	 */
	public String imagePath = "1";
	/**
	 * Holds the 180x180 photo from the camera or gallery until saveProfileAndFinish writes it out;
	 * it stays null while only avatars are chosen.
	 */
	public Bitmap profileBitmap = null;
	public ProfileDbHelper dbHelper;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_profile_v2);
		backArrow=(ImageView)findViewById(R.id.back_arrow);
		backArrow.setOnClickListener(new ProfileSaveListener(this));

		TextView textView=(TextView)findViewById(R.id.btn_save);
		Intent intent = getIntent();
		String btnTxt = intent.getStringExtra("_btn_txt");
		// The caller of start decides whether this label reads Save or Proceed; the same view is
		// looked up again in initViews as saveButton.
		textView.setText(btnTxt);
		if (AppSettings.bannerType.equalsIgnoreCase("1")) {
			LinearLayout linearLayout = (LinearLayout) findViewById(R.id.adsLayout);
			linearLayout.addView(AdManager.getInstance().getBannerView(this));

		} else {
			LinearLayout linearLayout = (LinearLayout) findViewById(R.id.adsLayout);
			linearLayout.addView(AdManager.getInstance().getFallbackBannerAd(this));
		}


		// Created before the permission check because loadProfile reads the stored picture through
		// it.
		dbHelper = new ProfileDbHelper(this);
		// Without the permission the form views stay null until onRequestPermissionsResult gets
		// code 200 granted and runs the same two calls.
		if (hasRequiredPermissions()) {
			initViews();
			loadProfile();
		} else {
			requestAccountsPermission();
		}
	}

	@Override
	public void onPostResume() {
		super.onPostResume();
		try {
			if (hasRequiredPermissions()) {
				// An invisible first avatar marks the avatar row as not yet shown, so the delayed
				// runnable is started on a separate thread; the catch swallows any failure here.
				if (imageOne.getVisibility() == View.INVISIBLE) {
					new Thread(new ProfileDelayRunnable(this)).start();
				}
			}
		} catch (Exception e) {

		}
	}


	@Override
	public void onBackPressed() {
		// With the account permission refused the form was never set up, so Back just leaves.
		if (userNameInput == null) {
			super.onBackPressed();
		} else if (!TextUtils.isEmpty(userNameInput.getText())) {
			saveProfileAndFinish(1);
		} else {
			userNameInput.setError("Required");
		}
	}

	/**
	 * Each avatar tap plays the grow animation, records the avatar number in imagePath and drops
	 * the white border, which only custom photos get. The cancel and save buttons take the same
	 * save path, so both store the profile.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.image_one:
				scaleIn(userImage);
				imagePath = "1";
				userImage.setImageResource(R.drawable.share_user_icon_1);
				hideImageBorder();
				break;
			case R.id.image_two:
				scaleIn(userImage);
				imagePath = "2";
				userImage.setImageResource(R.drawable.share_user_icon_2);
				hideImageBorder();
				break;
			case R.id.image_three:
				scaleIn(userImage);
				imagePath = "3";
				userImage.setImageResource(R.drawable.share_user_icon_3);
				hideImageBorder();
				break;
			case R.id.image_four:
				scaleIn(userImage);
				imagePath = "4";
				userImage.setImageResource(R.drawable.share_user_icon_4);
				hideImageBorder();
				break;
			case R.id.image_five:
				scaleIn(userImage);
				imagePath = "5";
				userImage.setImageResource(R.drawable.share_user_icon_5);
				hideImageBorder();
				break;
			case R.id.image_six:
				scaleIn(userImage);
				imagePath = "6";
				userImage.setImageResource(R.drawable.share_user_icon_6);
				hideImageBorder();
				break;
			case R.id.image_seven:
				scaleIn(userImage);
				imagePath = "7";
				userImage.setImageResource(R.drawable.share_user_icon_7);
				hideImageBorder();
				break;
			case R.id.image_eight:
				scaleIn(userImage);
				imagePath = "8";
				userImage.setImageResource(R.drawable.share_user_icon_8);
				hideImageBorder();
				break;

			case R.id.btn_camera:
				AnalyticsHelper.logEvent(this, "AN_Profile_Camera");
				if (hasCameraPermission()) {
					// From Android O on, the camera writes a full-size file that request code 1
					// reads back; older versions get the small thumbnail returned in the result
					// intent under request code 101.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					capturePhotoToFile();
					}
					else {
						try {
							startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 101);
						} catch (Exception e) {
						}
					}
				} else {
					requestCameraPermission();
				}
				break;
			case R.id.btn_album:
				AnalyticsHelper.logEvent(this, "AN_Profile_Gallery");
				try {
					startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 102);
				} catch (Exception e) {
				}
				break;
			case R.id.btn_cancel:
				if (!TextUtils.isEmpty(userNameInput.getText())) {
					saveProfileAndFinish(1);
				} else {
					userNameInput.setError("Required");
				}
				break;
			case R.id.btn_save:
				AnalyticsHelper.logEvent(this, "AN_Profile_Proceed");
				if (!TextUtils.isEmpty(userNameInput.getText())) {
					saveProfileAndFinish(1);
				} else {
					userNameInput.setError("Required");
				}
				break;
		}

	}

	@Override
	public void onActivityResult(int original_request_code, int result_status, Intent capture_intent) {
		super.onActivityResult(original_request_code, result_status, capture_intent);
		// -1 is Activity.RESULT_OK, so a cancelled camera or gallery screen leaves the current
		// picture untouched.
		if (result_status == -1) {
			if (original_request_code == 101) {
				try {
					// Code 101 is the camera without an output file; the camera app puts a small
					// bitmap under the "data" extra, which is cropped to 180x180 from its centre.
					profileBitmap = (Bitmap) capture_intent.getExtras().get("data");
					if (profileBitmap != null) {
						profileBitmap = ThumbnailUtils.extractThumbnail(profileBitmap, 180, 180);
						userImage.setImageBitmap(profileBitmap);
						showImageBorder();
						imagePath = "database";
						reveal(userImage);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (original_request_code == 1) {
				File imageFile = getProfileImageFile(this);
				Uri.fromFile(imageFile);
				try {
					String absPath = imageFile.getAbsolutePath();
					ExifInterface exif = new ExifInterface(absPath);
					int orientation = ExifInterface.ORIENTATION_NORMAL;
					// Only the three pure rotations are mapped; any other EXIF value, mirrored
					// ones included, leaves angle at 0 and the matrix as identity. For example
					// ORIENTATION_ROTATE_90 gives a 90 degree turn, so a 4000x3000 file becomes a
					// 3000x4000 bitmap before it is cropped to 180x180.
					int exifOrientation = exif.getAttributeInt("Orientation", orientation);
					int angle = 0;
					if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
						angle = 90;
					} else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
						angle = 180;
					} else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
						angle = 270;
					}
					System.out.println("0440 angle is post:  " + angle);
					Matrix rotation = new Matrix();
					rotation.postRotate(angle);
					Bitmap bpm = BitmapFactory.decodeFile(imageFile.getPath(), null);
					if (bpm != null) {

						profileBitmap = Bitmap.createBitmap(bpm, 0, 0, bpm.getWidth(), bpm.getHeight(), rotation, true);
						if (profileBitmap != null) {
							profileBitmap = ThumbnailUtils.extractThumbnail(profileBitmap, 180, 180);
							userImage.setImageBitmap(profileBitmap);
							showImageBorder();
							imagePath = "database";
							reveal(userImage);
						}

					}
				} catch (IOException e) {
					System.out.println("AsyncTaskRunner.onPostExecute Error in setting image " + e);
				} catch (OutOfMemoryError oom) {
					System.out.println("AsyncTaskRunner.onPostExecute OOM Error in setting imag");
				}
			} else if (original_request_code == 102) {

				Bitmap pickedBitmap = null;
				// Code 102 is the gallery pick; the DATA column of the returned content URI gives
				// a file path, which is decoded with 128 passed to Utils.decodeFile.
				Uri originalUri = capture_intent.getData();
				String[] filePathColumn = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
				Cursor cursor = getContentResolver().query(originalUri, filePathColumn, null, null, null);
				if (cursor != null) {
					cursor.moveToFirst();
					int columnIndex = cursor.getColumnIndex(filePathColumn[1]);
					String pickedPath = cursor.getString(columnIndex);
					cursor.close();
					try {
						pickedBitmap = Utils.decodeFile(new File(pickedPath), 128);
					} catch (Exception e) {
						pickedBitmap = null;
					}
				}

				profileBitmap = pickedBitmap;

				if (profileBitmap != null) {
					profileBitmap = ThumbnailUtils.extractThumbnail(profileBitmap, 180, 180);

					ExifInterface exif = null;
					try {
						Uri selectedImage = capture_intent.getData();
						String[] exifColumns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
						// The same URI is queried again to get the file path for reading EXIF
						// orientation.
						Cursor exifCursor = getContentResolver().query(selectedImage, exifColumns, null, null, null);
						String exifPath = null;
						if (exifCursor != null) {
							exifCursor.moveToFirst();
							int columnIndex = exifCursor.getColumnIndex(exifColumns[1]);
							exifPath = exifCursor.getString(columnIndex);
							exifCursor.close();
						}
						exif = new ExifInterface(exifPath);
					} catch (IOException e) {
						e.printStackTrace();
					}

					int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);

					Matrix matrix = new Matrix();
					// only non-normal orientations need a transformed copy
					boolean transform = true;
					// The numbers are the EXIF orientation values: 2 mirrors, 3 turns 180, 4 turns
					// and mirrors, 5 and 7 pair a quarter turn with a mirror, 6 turns 90 and 8
					// turns -90. So a phone photo tagged 6 is turned 90 degrees clockwise to stand
					// upright.
					switch (orientation) {
						case 2:
							matrix.setScale(-1, 1);
							break;
						case 3:
							matrix.setRotate(180);
							break;
						case 4:
							matrix.setRotate(180);
							matrix.postScale(-1, 1);
							break;
						case 5:
							matrix.setRotate(90);
							matrix.postScale(-1, 1);
							break;
						case 6:
							matrix.setRotate(90);
							break;
						case 7:
							matrix.setRotate(-90);
							matrix.postScale(-1, 1);
							break;
						case 8:
							matrix.setRotate(-90);
							break;
						default:
							transform = false;
							break;
					}

					if (transform) {
						try {
							// The transformed copy replaces the thumbnail and the source is
							// recycled; if memory runs out, profileBitmap becomes null and the
							// image view is cleared.
							Bitmap source = profileBitmap;
							profileBitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
							source.recycle();
						} catch (OutOfMemoryError e) {
							e.printStackTrace();
							profileBitmap = null;
						}
					}
					userImage.setImageBitmap(profileBitmap);
					showImageBorder();
					imagePath = "database";
					reveal(userImage);

				}

			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int permReqCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(permReqCode, permissions, grantResults);
		// Code 200 answers the account request from onCreate; code 202 answers the camera request
		// and, once granted, repeats the same camera choice as onClick.
		if (permReqCode == 200) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				initViews();
				loadProfile();
			} else {
				showPermissionRationale("Application requires USER ACCOUNT permission to work properly", 2);
			}
		} else if (permReqCode == 202) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					capturePhotoToFile();
				}
				else {
					try {
						startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 101);
					} catch (Exception e) {
					}
				}
			} else {
				showPermissionRationale("SHAREgo needs to access your camera to take a picture of you. Please grant permission!", 4);
			}
		}
	}

	/**
	 * The camera app saves its full-size photo at the file URI from getProfileImageFile, and
	 * onActivityResult reads that path again under request code 1.
	 */
	public final void capturePhotoToFile() {
		Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		try {
			cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(getProfileImageFile(this)));
			startActivityForResult(cameraIntent,1);
		} catch (Exception e) {

		}
	}


	public final void initViews() {
		userImage = (CircleImageView) findViewById(R.id.user_image);
		userNameInput = (EditText) findViewById(R.id.ed_username);
		// The 9 is joined as text after the random number, so a draw of 42 on a device whose model
		// is "Pixel" gives "Pixel_429". loadProfile may then replace this name with a saved one.
		userNameInput.setText(Build.MODEL+"_" + (int) Math.floor(Math.random() * 9991) + 9);

		imageOne= (ImageView) findViewById(R.id.image_one);
		imageTwo= (ImageView) findViewById(R.id.image_two);
		imageThree= (ImageView) findViewById(R.id.image_three);
		imageFour= (ImageView) findViewById(R.id.image_four);
		imageFive = (ImageView) findViewById(R.id.image_five);
		imageSix= (ImageView) findViewById(R.id.image_six);
		imageSeven= (ImageView) findViewById(R.id.image_seven);
		imageEight = (ImageView) findViewById(R.id.image_eight);
		cancelButton= (Button) findViewById(R.id.btn_cancel);
		saveButton = (TextView) findViewById(R.id.btn_save);
		cameraButton= (Button) findViewById(R.id.btn_camera);
		albumButton = (Button) findViewById(R.id.btn_album);

		// Before the profile is first saved, the cancel button reads "Cancel"; after that it keeps
		// the layout's text.
		if (!BackupPreferences.getInstance(this).isProfileSetup())
		    cancelButton.setText("Cancel");

		imageOne.setOnClickListener(this);
		imageTwo.setOnClickListener(this);
		imageThree.setOnClickListener(this);
		imageFour.setOnClickListener(this);
		imageFive.setOnClickListener(this);
		imageSix.setOnClickListener(this);
		imageSeven.setOnClickListener(this);
		imageEight.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		cameraButton.setOnClickListener(this);
		albumButton.setOnClickListener(this);
	}


	public final void showImageBorder() {
		userImage.setBorderColor(ContextCompat.getColor(this, android.R.color.white));
		userImage.setBorderWidth(3);
	}

	public final void hideImageBorder() {
		userImage.setBorderColor(ContextCompat.getColor(this, android.R.color.transparent));
		userImage.setBorderWidth(0);
	}

	/**
	 * The setup flag is written for any code; every call in this class passes 1. On code 1 the
	 * profilepic table is emptied and one PNG row inserted, so it holds at most the latest photo.
	 * PNG is lossless, so the 0 quality value is ignored. RESULT_OK is set before finish so the
	 * caller that used start gets it.
	 */
	public final void saveProfileAndFinish(int original_request_code) {
		SharedPreferences.Editor setupEditor = BackupPreferences.getInstance(this).share.edit();
		setupEditor.putBoolean("is_profile_setup", true);
		setupEditor.commit();
		Intent resultIntent = new Intent();
		if (original_request_code == 1) {
			if ("database".equals(imagePath) && profileBitmap != null) {
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                db.execSQL("delete from profilepic");
                ByteArrayOutputStream byteOutput= new ByteArrayOutputStream();
                profileBitmap.compress(Bitmap.CompressFormat.PNG, 0, byteOutput);
                byte[] byteImage=byteOutput.toByteArray();
                ContentValues cv = new ContentValues();
                cv.put("pic", byteImage);
                db.insert("profilepic", null, cv);
            }

			setResult(RESULT_OK, resultIntent);
			SharedPreferences.Editor nameEditor = BackupPreferences.getInstance(this).share.edit();
			nameEditor.putString("user_name", userNameInput.getText().toString());
			nameEditor.commit();
			// Storing "database" here tells the next loadProfile to read the picture from the
			// database instead of using an avatar.
			BackupPreferences.getInstance(this).setUserImagePath(imagePath);

		} else {
			setResult(RESULT_CANCELED, resultIntent);
		}

		this.finish();
	}

	public static EditText getUserNameInput(ProfileActivity profileActivity) {
		return profileActivity.userNameInput;
	}

	/**
	 * Shows the first four avatars and removes the last four from layout with GONE, so they take
	 * no space.
	 */
	public static void showFirstAvatarRow(ProfileActivity profileActivity) {
		profileActivity.imageOne.setVisibility(View.VISIBLE);
		profileActivity.imageTwo.setVisibility(View.VISIBLE);
		profileActivity.imageThree.setVisibility(View.VISIBLE);
		profileActivity.imageFour.setVisibility(View.VISIBLE);
		profileActivity.imageFive.setVisibility(View.GONE);
		profileActivity.imageSix.setVisibility(View.GONE);
		profileActivity.imageSeven.setVisibility(View.GONE);
		profileActivity.imageEight.setVisibility(View.GONE);
	}

	public final void loadProfile() {
		imagePath = BackupPreferences.getInstance(this).getUserImagePath();
		// An empty path or "NA" counts as no choice; the first avatar is shown and "1" is written
		// under the "user.imagepath" key.
		if (!imagePath.equals("") && !imagePath.equals("NA")) {
			switch(imagePath){
				case "1":
					userImage.setImageResource(R.drawable.share_user_icon_1);
					break;
				case "2":
					userImage.setImageResource(R.drawable.share_user_icon_2);
					break;
				case "3":
					userImage.setImageResource(R.drawable.share_user_icon_3);
					break;
				case "4":
					userImage.setImageResource(R.drawable.share_user_icon_4);
					break;
				case "5":
					userImage.setImageResource(R.drawable.share_user_icon_5);
					break;
				case "6":
					userImage.setImageResource(R.drawable.share_user_icon_6);
					break;
				case "7":
					userImage.setImageResource(R.drawable.share_user_icon_7);
					break;
				case "8":
					userImage.setImageResource(R.drawable.share_user_icon_8);
					break;
				// Any other value, such as "database", loads the stored blob; if the table is
				// empty it falls back to avatar 1 as above.
				default:
					new File(SendActivity.PATH, "user_profile.jpg");
					if(dbHelper.getProfileImage()!=null) {
						userImage.setImageBitmap(dbHelper.getProfileImage());
						showImageBorder();
					}
					else {
						userImage.setImageResource(R.drawable.share_user_icon_1);
						SharedPreferences.Editor editor1 = BackupPreferences.getInstance(ProfileActivity.this).share.edit();
						editor1.putString("user.imagepath", "1");
						editor1.commit();
					}
					break;
			}
		} else {
			userImage.setImageResource(R.drawable.share_user_icon_1);
			SharedPreferences.Editor editor = BackupPreferences.getInstance(ProfileActivity.this).share.edit();
			editor.putString("user.imagepath", "1");
			editor.commit();
		}

		// Checking saved username and set into Edittext
		String savedUser = BackupPreferences.getInstance(this).getUserName();
		// imagePath still holds the value read above, so when it was "NA" the generated name from
		// initViews stays in the field.
		if (!savedUser.equals("") && !imagePath.equals("NA")) {
			userNameInput.setText(savedUser);
			// Puts the cursor after the last character so typing continues the saved name.
			userNameInput.setSelection(userNameInput.length());
		}
	}

	public final void reveal(View view) {
		// isAttachedToWindow needs API 19, so older devices return early; the circular reveal
		// needs API 21, and API 19 and 20 only make the view visible.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT || !view.isAttachedToWindow()) {
			return;
		}

		if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)) {
			int cx = (view.getWidth()) / 2;
			int cy = (view.getHeight()) / 2;
			// The radius reaches the corners from the centre: a 180x180 view gives cx = cy = 90
			// and a final radius of about 127.3.
			float finalRadius = (float) Math.hypot(cx, cy);
			if (view.getParent() != null && ViewCompat.isAttachedToWindow(view)) {
				Animator anim = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0, finalRadius);
				anim.setStartDelay(0);
				anim.addListener(new ProfileViewShowAnimatorListener(this, view));
				anim.start();
			}
		} else {
			view.setVisibility(View.VISIBLE);
		}
	}

	public final void scaleIn(View view) {
		// The 1s are Animation.RELATIVE_TO_SELF, so the picture grows from zero to full size
		// around its own centre in 500 ms, overshooting a little before it settles.
		ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 0.5f, 1, 0.5f);
		anim.setDuration(500);
		anim.setInterpolator(new OvershootInterpolator());
		view.startAnimation(anim);
	}

	public final File getProfileImageFile(Context context) {
		// mkdir creates one level, so the app folder is created before its "Profile Images"
		// subfolder; both the camera output and the code 1 read use the returned myImage.png.
		File mediaStorageDir = new File(Environment.getExternalStorageDirectory(), "/Tech_ShareGO/");
		if (!mediaStorageDir.exists()) {
			mediaStorageDir.mkdir();
		}

		File file = new File(mediaStorageDir.getAbsolutePath(), "Profile Images/");
		if (!file.exists()) {
			file.mkdir();
		}
		return new File(file, "myImage" + ".png");
	}


	/**
	 * Both routes use request code 101, so the caller gets this screen's result under 101. Only
	 * the Save route (proceed false) plays the shared-element transition; the Proceed route opens
	 * without it.
	 */
	public static void start(Activity activity, boolean proceed, Pair<View, String>... sharedElements) {
		if (!proceed) {
			Intent edit_intent = new Intent(activity, ProfileActivity.class);
			edit_intent.putExtra("_btn_txt", activity.getResources().getString(R.string.save));
			activity.startActivityForResult(edit_intent, 101, ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedElements).toBundle());
		} else {
			Intent edit_intent = new Intent(activity, ProfileActivity.class);
			edit_intent.putExtra("_btn_txt", activity.getResources().getString(R.string.proceed));
			activity.startActivityForResult(edit_intent, 101);
		}
	}

  @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The home arrow saves the same way the save button does, and it still needs a non-empty
		// name.
		if (item.getItemId() == android.R.id.home) {
			if (!TextUtils.isEmpty(userNameInput.getText())) {
				saveProfileAndFinish(1);
			} else {
				userNameInput.setError("Required");
			}
		}

		return super.onOptionsItemSelected(item);
	}

  @Override
  public void onDestroy() {

				// userImage is null when initViews never ran, which happens when the account
				// permission was refused; then there are no views to clear.
				if (userImage != null) {
				userImage.setImageResource(0);
				imageOne.setImageResource(0);
				imageTwo.setImageResource(0);
				imageThree.setImageResource(0);
				imageFour.setImageResource(0);
				imageFive.setImageResource(0);
				imageSix.setImageResource(0);
				imageSeven.setImageResource(0);
				imageEight.setImageResource(0);
				}
   super.onDestroy();
  }
}
