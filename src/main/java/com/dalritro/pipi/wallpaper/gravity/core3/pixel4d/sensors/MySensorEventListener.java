package com.dalritro.pipi.wallpaper.gravity.core3.pixel4d.sensors;

import android.hardware.SensorEventListener;

/**
 * 4D 重力壁纸的传感器监听：预览显示时注册，隐藏时注销
 */
public abstract class MySensorEventListener implements SensorEventListener {

    /**
     * Subclasses still implement onSensorChanged and onAccuracyChanged from SensorEventListener.
     */
    public abstract void register();

    public abstract void unregister();
}
