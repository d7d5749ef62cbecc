/*
 * Only holds the values a screen sets, with no defaults of its own. The reveal duration and the
 * X/Y reveal flags have setters but no getters, so nothing reads them, whereas the library's
 * AwesomeSplash drives its circular background reveal with them.
 */
package com.viksaa.sssplash.lib.model;

import com.daimajia.androidanimations.library.Techniques;

/**
 * Stand-in for the splash library's settings (the library is not served): the values a splash
 * screen sets in initSplash, read back by the AwesomeSplash stand-in. Colours and the logo are
 * resource ids, the font an asset path.
 */
public class ConfigSplash {
    private int backgroundColor;
    private int animCircularRevealDuration;
    private int revealFlagX;
    private int revealFlagY;
    private int logoSplash;
    private int animLogoSplashDuration;
    private Techniques animLogoSplashTechnique;
    private String titleSplash;
    private int titleTextColor;
    private float titleTextSize;
    private int animTitleDuration;
    private Techniques animTitleTechnique;
    private String titleFont;

    public int getBackgroundColor() { return backgroundColor; }
    public void setBackgroundColor(int backgroundColor) { this.backgroundColor = backgroundColor; }
    public void setAnimCircularRevealDuration(int duration) { this.animCircularRevealDuration = duration; }
    public void setRevealFlagX(int revealFlagX) { this.revealFlagX = revealFlagX; }
    public void setRevealFlagY(int revealFlagY) { this.revealFlagY = revealFlagY; }
    public int getLogoSplash() { return logoSplash; }
    public void setLogoSplash(int logoSplash) { this.logoSplash = logoSplash; }
    public int getAnimLogoSplashDuration() { return animLogoSplashDuration; }
    public void setAnimLogoSplashDuration(int duration) { this.animLogoSplashDuration = duration; }
    public Techniques getAnimLogoSplashTechnique() { return animLogoSplashTechnique; }
    public void setAnimLogoSplashTechnique(Techniques technique) { this.animLogoSplashTechnique = technique; }
    public String getTitleSplash() { return titleSplash; }
    public void setTitleSplash(String titleSplash) { this.titleSplash = titleSplash; }
    public int getTitleTextColor() { return titleTextColor; }
    public void setTitleTextColor(int titleTextColor) { this.titleTextColor = titleTextColor; }
    public float getTitleTextSize() { return titleTextSize; }
    public void setTitleTextSize(float titleTextSize) { this.titleTextSize = titleTextSize; }
    public int getAnimTitleDuration() { return animTitleDuration; }
    public void setAnimTitleDuration(int duration) { this.animTitleDuration = duration; }
    public Techniques getAnimTitleTechnique() { return animTitleTechnique; }
    public void setAnimTitleTechnique(Techniques technique) { this.animTitleTechnique = technique; }
    public String getTitleFont() { return titleFont; }
    public void setTitleFont(String titleFont) { this.titleFont = titleFont; }
}
