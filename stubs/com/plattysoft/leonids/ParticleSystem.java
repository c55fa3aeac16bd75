// Stand-in for the Leonids particle library (com.plattysoft.leonids), which no registry here
// serves: a small working particle system with only the members FullScreenActivity calls.
package com.plattysoft.leonids;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Shoots images of one drawable from the centre of a view. Each particle gets a speed (pixels a
 * millisecond) and an angle (degrees, clockwise from the right) drawn from the given ranges, turns
 * at the rotation speed (degrees a second), is pushed by the acceleration (pixels a millisecond
 * squared, at its angle), and lives timeToLive milliseconds on a layer over the activity's content.
 */
public class ParticleSystem {

    private static final long FRAME_MILLIS = 16;

    private final Activity activity;
    private final int maxParticles;
    private final Drawable drawable;
    private final long timeToLive;
    private final Random random = new Random();
    private float speedMin, speedMax;
    private int angleMin, angleMax;
    private float rotationSpeed;
    private float acceleration;
    private int accelerationAngle;

    public ParticleSystem(Activity activity, int maxParticles, int drawableResId, long timeToLive) {
        this.activity = activity;
        this.maxParticles = maxParticles;
        this.drawable = activity.getDrawable(drawableResId);
        this.timeToLive = timeToLive;
    }

    public ParticleSystem setSpeedModuleAndAngleRange(float speedMin, float speedMax, int minAngle, int maxAngle) {
        this.speedMin = speedMin;
        this.speedMax = speedMax;
        this.angleMin = minAngle;
        this.angleMax = maxAngle;
        return this;
    }

    public ParticleSystem setRotationSpeed(float rotationSpeed) {
        this.rotationSpeed = rotationSpeed;
        return this;
    }

    public ParticleSystem setAcceleration(float acceleration, int angle) {
        this.acceleration = acceleration;
        this.accelerationAngle = angle;
        return this;
    }

    /** Puts up to maxParticles particles at the emitter's centre and moves them for their time to live. */
    public void oneShot(View emitter, int numParticles) {
        final ViewGroup content = activity.findViewById(android.R.id.content);
        final FrameLayout layer = new FrameLayout(activity);
        content.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        int[] emitterAt = new int[2];
        int[] contentAt = new int[2];
        emitter.getLocationInWindow(emitterAt);
        content.getLocationInWindow(contentAt);
        final float startX = emitterAt[0] - contentAt[0] + emitter.getWidth() / 2f;
        final float startY = emitterAt[1] - contentAt[1] + emitter.getHeight() / 2f;
        final double accelerationX = acceleration * Math.cos(Math.toRadians(accelerationAngle));
        final double accelerationY = acceleration * Math.sin(Math.toRadians(accelerationAngle));

        final List<ImageView> particles = new ArrayList<>();
        final List<double[]> velocities = new ArrayList<>();
        for (int i = 0; i < Math.min(numParticles, maxParticles); i++) {
            ImageView particle = new ImageView(activity);
            particle.setImageDrawable(drawable);
            layer.addView(particle, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            double speed = speedMin + random.nextFloat() * (speedMax - speedMin);
            double angle = Math.toRadians(angleMin + random.nextFloat() * (angleMax - angleMin));
            particles.add(particle);
            velocities.add(new double[]{speed * Math.cos(angle), speed * Math.sin(angle)});
        }

        final long startTime = SystemClock.uptimeMillis();
        layer.post(new Runnable() {
            @Override
            public void run() {
                long t = SystemClock.uptimeMillis() - startTime;
                if (t >= timeToLive) {
                    content.removeView(layer);
                    return;
                }
                for (int i = 0; i < particles.size(); i++) {
                    ImageView particle = particles.get(i);
                    double[] velocity = velocities.get(i);
                    particle.setX((float) (startX + velocity[0] * t + accelerationX * t * t / 2) - particle.getWidth() / 2f);
                    particle.setY((float) (startY + velocity[1] * t + accelerationY * t * t / 2) - particle.getHeight() / 2f);
                    particle.setRotation(rotationSpeed * t / 1000);
                }
                layer.postDelayed(this, FRAME_MILLIS);
            }
        });
    }
}
