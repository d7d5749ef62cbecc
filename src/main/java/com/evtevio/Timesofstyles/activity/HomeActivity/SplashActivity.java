package com.evtevio.Timesofstyles.activity.HomeActivity;

import android.content.Intent;

import com.evtevio.Timesofstyles.R;
import com.daimajia.androidanimations.library.Techniques;
import com.viksaa.sssplash.lib.activity.AwesomeSplash;
import com.viksaa.sssplash.lib.model.ConfigSplash;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Splash screen that runs the configured reveal, logo and title animations, then opens
 * MainActivity_Home.
 */
public class SplashActivity extends AwesomeSplash {
	@Override
	public void initSplash(ConfigSplash configSplash) {
		//Set all values in one method
		getAndSetSplashValues(configSplash);
	}
	@Override
	public void animationsFinished() {
		Timer t = new Timer();
		t.schedule(new TimerTask() {
			@Override
			public void run() {
				// Cancelling from inside the task ends the Timer's background thread once this
				// one-shot run is done; without it that thread would stay alive.
				t.cancel();
				Intent i = new Intent(getApplicationContext(), MainActivity_Home.class);
				startActivity(i);
				finish();
			}
		}, 1000);





	}
	/**
	 * The colour, logo and title arguments are resource ids or asset paths, not raw values.
	 */
	public void getAndSetSplashValues(ConfigSplash configSplash)
	{
		//Customize Circular Reveal
		configSplash.setBackgroundColor(R.color.gray_btn_bg_color); //any color you want form colors.xml
		configSplash.setAnimCircularRevealDuration(2000); //int ms
		configSplash.setRevealFlagX(4);
		configSplash.setRevealFlagY(2);

		//Customize Logo
		configSplash.setLogoSplash(R.drawable.stp); //or any other drawable
		configSplash.setAnimLogoSplashDuration(1500); //int ms
		configSplash.setAnimLogoSplashTechnique(Techniques.FadeIn); //choose one form Techniques

		//Customize Title
		configSplash.setTitleSplash("SELLOSHIP");
		configSplash.setTitleTextColor(R.color.colorAccent);
		configSplash.setTitleTextSize(30f); //float value
		configSplash.setAnimTitleDuration(3000);
		configSplash.setAnimTitleTechnique(Techniques.FlipInX);
		configSplash.setTitleFont("fonts/Roboto-Bold.ttf"); //provide string to your font located in assets/fonts/
	}



	public void onBackPressed(){
		super.onBackPressed();
	}
}
