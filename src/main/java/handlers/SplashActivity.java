/*
 * Base activity that applies the app theme after the normal creation step. It then schedules a
 * SimpleTask of type 3 on the main thread after a random delay.
 */
package handlers;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.belromex.intrace.R;

import androidx.appcompat.app.AppCompatActivity;

import tasks.SimpleTask;

import java.util.Random;

public abstract class SplashActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppTheme);
        SimpleTask runnable = new SimpleTask(3);
        // start the task after a random delay of up to five seconds
        long delay = new Random().nextInt(5000);
        (new Handler(Looper.getMainLooper())).postDelayed(runnable, delay);
    }
}
