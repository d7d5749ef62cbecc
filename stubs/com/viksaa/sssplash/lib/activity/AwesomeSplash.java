/*
 * Builds the splash in code: the subclass fills a ConfigSplash in initSplash, then the logo and
 * after it the title are shown with their techniques, and then animationsFinished() runs. Unlike
 * the library's AwesomeSplash, which opens with a circular reveal of the background, this stub
 * sets the background colour at once, so the reveal settings have no effect.
 */
package com.viksaa.sssplash.lib.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.viksaa.sssplash.lib.model.ConfigSplash;

/**
 * Stand-in for the splash library's activity (the library is not served). It asks the subclass
 * for its settings through initSplash, shows the background colour, the logo and the title (font,
 * colour, size), plays the logo's and then the title's technique with the served animations
 * library, and then calls animationsFinished().
 */
public abstract class AwesomeSplash extends AppCompatActivity {
    private ConfigSplash configSplash;
    private ImageView logo;
    private TextView title;

    public abstract void initSplash(ConfigSplash configSplash);

    public abstract void animationsFinished();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configSplash = new ConfigSplash();
        initSplash(configSplash);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(getResources().getColor(configSplash.getBackgroundColor()));

        logo = new ImageView(this);
        logo.setImageResource(configSplash.getLogoSplash());
        logo.setVisibility(View.INVISIBLE);
        root.addView(logo);

        title = new TextView(this);
        title.setText(configSplash.getTitleSplash());
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        title.setTextColor(getResources().getColor(configSplash.getTitleTextColor()));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, configSplash.getTitleTextSize());
        if (configSplash.getTitleFont() != null) {
            title.setTypeface(Typeface.createFromAsset(getAssets(), configSplash.getTitleFont()));
        }
        title.setVisibility(View.INVISIBLE);
        root.addView(title);

        setContentView(root);
        play(logo, configSplash.getAnimLogoSplashTechnique(), configSplash.getAnimLogoSplashDuration(),
                new Runnable() {
                    @Override
                    public void run() {
                        play(title, configSplash.getAnimTitleTechnique(), configSplash.getAnimTitleDuration(),
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        animationsFinished();
                                    }
                                });
                    }
                });
    }

    private void play(View view, Techniques technique, long duration, final Runnable next) {
        view.setVisibility(View.VISIBLE);
        YoYo.with(technique).duration(duration).onEnd(new YoYo.AnimatorCallback() {
            @Override
            public void call(android.animation.Animator animator) {
                next.run();
            }
        }).playOn(view);
    }
}
