/*
 * Maps animation time to a decaying cosine bounce. Output starts at 0 and swings around 1 with
 * shrinking swings; amplitude sets the decay rate and frequency sets the oscillation speed.
 */
package com.galrevia.myfamily.widgets;

import android.view.animation.Interpolator;

public class MyBounceInterpolator implements Interpolator {
    /**
     * The only constructor overwrites both fields, so these initial values never take effect.
     */
    double mAmplitude = 1;
    double mFrequency = 10;

    public MyBounceInterpolator(double amplitude, double frequency) {
        mAmplitude = amplitude;
        mFrequency = frequency;
    }

    public float getInterpolation(float time) {
        // Computes 1 − e^(−t/amplitude)·cos(frequency·t). For example, with amplitude 0.2 and
        // frequency 20: t=0 gives 1−1·1=0, and t=1 gives about 1−0.0067·0.408≈0.997.
        return (float) (-1 * Math.pow(Math.E, -time / mAmplitude) *
                Math.cos(mFrequency * time) + 1);
    }
}
