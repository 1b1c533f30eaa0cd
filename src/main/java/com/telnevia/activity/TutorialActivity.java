/*
 * Shows the tutorial screen. ButterKnife.bind creates TutorialActivity_ViewBinding, which attaches
 * click listeners to the back view and the supported-sites view.
 */
package com.telnevia.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.drasator.shareall.R;

public class TutorialActivity extends AppCompatActivity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tutorial);
        ButterKnife.bind(this);
    }

    public void setBack(){
        finish();
    }

    public void setmSupoortedSites(){
        // Each call builds and shows a new dialog. The layout is inflated with no parent, so its
        // root layout parameters are not applied.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        View dilogLayout = getLayoutInflater().inflate(R.layout.custom_tutorial_alert, null);
        alertDialogBuilder.setView(dilogLayout);
        AlertDialog alertDialog =  alertDialogBuilder.create();
        alertDialog.show();
    }
}
