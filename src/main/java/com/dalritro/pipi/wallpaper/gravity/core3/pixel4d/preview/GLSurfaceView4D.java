package com.dalritro.pipi.wallpaper.gravity.core3.pixel4d.preview;

import android.content.Context;
import android.hardware.SensorManager;
import android.opengl.GLSurfaceView;
import android.view.SurfaceHolder;

import com.dalritro.pipi.wallpaper.gravity.core3.pixel4d.objects.ThemesListObject;
import com.dalritro.pipi.wallpaper.gravity.core3.pixel4d.sensors.MySensorEventListener;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.FallbackSensorListener;
import unnamed.Pixel4DRenderer;
import unnamed.PreferredSensorListener;
import unnamed.RenderEvents;
import unnamed.RenderSettings;
import unnamed.SensorAvailability;
import unnamed.StringDecoder;

public class GLSurfaceView4D extends GLSurfaceView implements Pixel4DRenderer.Callback {

    private final Pixel4DRenderer renderer;
    private MySensorEventListener sensorListener = null;
    private SurfaceHolder surfaceHolder;
    private Timer renderTimer;

    public GLSurfaceView4D(final Context context,
                           final ThemesListObject themeObject,
                           final RenderEvents.Listener renderListener) {
        super(context);
        setEGLContextClientVersion(2);
        renderer = new Pixel4DRenderer(context, renderListener);
        renderer.setCallback(this);

        setRenderer(renderer);
        setRenderMode(0);
        resetSensors();
    }


    private void resetSensors() {
        if (sensorListener != null) {
            try {
                sensorListener.unregister();
                sensorListener = null;
            } catch (Exception e) {
            }
        }

        try {
            if (renderer != null)
                renderer.setSensorListener(null);
        } catch (Exception e) {
        }

        SensorAvailability sensorChecker = new SensorAvailability((SensorManager) getContext().getSystemService(StringDecoder.decode("")));
        if (sensorChecker.hasPreferredSensor()) {
            sensorListener = new PreferredSensorListener((SensorManager) getContext().getSystemService(StringDecoder.decode("")), getContext());
            if ((sensorListener != null) && (renderer != null)) {
                try {
                    sensorListener.register();
                    renderer.setSensorListener(sensorListener);

                } catch (Exception e) {
                    e.getMessage();
                }
            }
        } else if (sensorChecker.hasFallbackSensor()) {
            sensorListener = new FallbackSensorListener((SensorManager) getContext().getSystemService(StringDecoder.decode("")), getContext());
            if ((sensorListener != null) && (renderer != null)) {
                try {
                    sensorListener.register();
                    renderer.setSensorListener(sensorListener);
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        }
    }

    private void stopSensors() {
        if (sensorListener != null) {
            try {
                sensorListener.unregister();
            } catch (Exception e) {
            }
            sensorListener = null;
        }
    }

    // mode 1 only stops the timer; any other mode restarts continuous rendering
    private void updateRenderTimer(final int mode) {
        if (renderTimer != null) {
            renderTimer.cancel();
            renderTimer = null;
        }
        if (mode == 1) {
            return;
        }
        renderTimer = new Timer();
        renderTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public final void run() {
                requestRender();
            }
        }, 0L, RenderSettings.INSTANCE.getFrameCost());
    }

    @Override
    public void onDetachedFromWindow() {
        updateRenderTimer(1);
        stopSensors();
        super.onDetachedFromWindow();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    public void onPause() {
        updateRenderTimer(1);
        stopSensors();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        resetSensors();
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        if ((visibility == 4) || (visibility == 8)) {
            updateRenderTimer(1);
        }
        super.onWindowVisibilityChanged(visibility);
    }


    @Override
    public void surfaceChanged(
            SurfaceHolder holder,
            int format,
            int width,
            int height
    ) {
        updateRenderTimer(1);
        super.surfaceChanged(holder, format, width, height);
        String s = StringDecoder.decode("") + width
                + StringDecoder.decode("") + height;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        super.surfaceCreated(holder);
        surfaceHolder = holder;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        updateRenderTimer(1);
        if (renderer != null) {
            renderer.pause();
        }
        super.surfaceDestroyed(holder);
    }

    @Override
    public void startRendering() {
        updateRenderTimer(0);
    }

    public void release() {
        stopSensors();
        surfaceDestroyed(surfaceHolder);
    }

}
