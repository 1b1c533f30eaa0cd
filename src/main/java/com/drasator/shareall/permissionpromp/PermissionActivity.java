/*
 * Full-screen prompt screen that shows a title from the launching intent beside a switch the user
 * cannot toggle and a hand image with a shake animation. onResume builds a new Timer and Handler
 * and schedules a PermissionTimerTask that is given this activity. onPause and onDestroy cancel
 * that timer, so the task runs only while the screen is in the foreground. The static getters
 * return a given instance's shake animation, hand image and handler, and any touch that reaches
 * the activity closes it.
 */
package com.drasator.shareall.permissionpromp;

import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import androidx.appcompat.app.AppCompatActivity;

import com.drasator.shareall.R;

import app.permission.ui.PermissionTimerTask;

import java.util.Timer;
import java.util.TimerTask;

public class PermissionActivity extends AppCompatActivity
{
    public String title = "";
    public Timer timer; 
    public SwitchCompat sb;
    public TextView tv;
    public Animation shake;
    public ImageView img; 
    public Handler handler;
   
    @Override
    public void onCreate(Bundle savedInstanceStatee)
    {
        super.onCreate(savedInstanceStatee);
        setContentView(R.layout.permission_activity);
        this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        sb = (SwitchCompat) findViewById(R.id.permission_switch);
        tv = (TextView)findViewById(R.id.permission_title);
        img=(ImageView) findViewById(R.id.handImage);
        shake = AnimationUtils.loadAnimation(PermissionActivity.this, R.anim.shake_anim);

        // The switch is for display only, so taps on it do not toggle it.
        sb.setClickable(false);

        // If the intent has no extras, getString is called on null and throws; the catch leaves
        // title as "", which clears the text view.
        try
        {
            Bundle bundle = getIntent().getExtras();
            title = bundle.getString("_permission_title");
        }
        catch(Exception e)
        {
        }
        // The null check covers a bundle that lacks the key, and keeps the layout's own text.
        if(title!=null)
        {
            tv.setText(title);

        }
        
    }

    

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // timer is null if onResume never ran; the catch swallows that, and cancelling an already
        // cancelled Timer is harmless.
        try
        {
            timer.cancel();
        }
        catch(Exception e)
        {}

    }

    @Override
    public void onPause()
    {
        super.onPause();
        try
        {
            timer.cancel();
        }
        catch(Exception e)
        {}
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // A cancelled Timer cannot schedule again, so each resume needs a fresh one.
        timer = new Timer();
        handler = new Handler();
        // Runs the prompt animation task once per second
       TimerTask tt=new PermissionTimerTask(PermissionActivity.this);
        // The first run is immediate, with no delay, and then it repeats every 1000 ms.
        timer.schedule(tt,0000,1000);
    }

    public static Animation getShakeAnimation(PermissionActivity activity)
    {
        return activity.shake;
    }

    public static ImageView getHandImage(PermissionActivity activity)
    {
        return activity.img;
    }

    public static Handler getHandler(PermissionActivity activity)
    {
        return activity.handler;
    }


    /**
     * Only touches that no view consumed reach here; returning true marks them handled after
     * closing the screen.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        finish();
        return true;
    }
    
    
}
