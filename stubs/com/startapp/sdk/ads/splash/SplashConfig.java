// Stand-in for the StartApp splash settings; the splash stand-in draws nothing, so they are only taken.
package com.startapp.sdk.ads.splash;

public class SplashConfig {
    public enum Theme { BLAZE }

    public enum Orientation { PORTRAIT }

    public SplashConfig setTheme(Theme theme) {
        return this;
    }

    public SplashConfig setAppName(String appName) {
        return this;
    }

    public SplashConfig setOrientation(Orientation orientation) {
        return this;
    }

    public SplashConfig setLogo(int logo) {
        return this;
    }
}
