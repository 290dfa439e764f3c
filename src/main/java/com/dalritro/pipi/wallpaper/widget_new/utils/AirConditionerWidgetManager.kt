/*
 * Keeps a single air-conditioner widget state in SharedPreferences as JSON and broadcasts each
 * change over EventBus. Every public action loads the stored state, passes it through a transform
 * that returns a modified copy, and hands the result to saveState, which writes and then posts.
 * All transforms except the power toggle return null when the unit is off, and the temperature
 * ones also return null at their limits. The action then returns early, so nothing is written or
 * posted. Callers reach the class only through the lazily created singleton instance.
 */
package com.dalritro.pipi.wallpaper.widget_new.utils

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.widget_new.bean.AirConditionerWidgetState
import org.greenrobot.eventbus.EventBus
import unnamed.StringDecoder

/**
 * 空调小组件状态管理
 */
class AirConditionerWidgetManager private constructor() {
    /**
     * Subscribers receive the same object that saveState has just stored.
     */
    private fun postState(state: AirConditionerWidgetState) {
        EventBus.getDefault().post(state)
    }

    /**
     * Writes before posting, so the stored state already matches what subscribers are told.
     */
    private fun saveState(state: AirConditionerWidgetState) {
        val json = GsonUtils.toJson(state)
        SPUtils.getInstance().put(STATE_KEY, json)
        postState(state)
    }

    /**
     * The elvis `?: return` leaves before saveState when the transform yields null, for example at
     * 16 degrees or with power off.
     */
    fun decreaseTemperature() {
        saveState(
            lowerTemperature(loadState())
                ?: return
        )
    }

    fun changeMode() {
        saveState(
            toggleModeState(loadState())
                ?: return
        )
    }

    /**
     * 17 becomes 16. A call at 16, the floor, returns null, and so does any call while off.
     */
    fun lowerTemperature(state: AirConditionerWidgetState): AirConditionerWidgetState? {
        if (!state.state) return null

        return if (state.temperature <= 16) {
            null
        } else {
            state.copy(temperature = state.temperature - 1)
        }
    }

    /**
     * Cycles 1→2→3→1. Any value other than WIND_SPEED_MAX is simply incremented, so 0 becomes 1.
     */
    fun nextWindSpeed(state: AirConditionerWidgetState): AirConditionerWidgetState? {
        if (!state.state) return null

        val newWindSpeed = if (state.windSpeed == WIND_SPEED_MAX) {
            WIND_SPEED_MIN
        } else {
            state.windSpeed + 1
        }
        return state.copy(windSpeed = newWindSpeed)
    }

    fun changeWindSpeed() {
        saveState(
            nextWindSpeed(loadState())
                ?: return
        )
    }

    /**
     * This is the only transform without the power guard, so power can always be flipped, and
     * turning it on re-enables the other actions.
     */
    fun togglePowerState(state: AirConditionerWidgetState): AirConditionerWidgetState {
        return state.copy(state = !state.state)
    }

    /**
     * An absent or empty key yields a default-constructed state. Otherwise Gson parses the stored
     * JSON.
     */
    fun loadState(): AirConditionerWidgetState {
        val json = SPUtils.getInstance().getString(STATE_KEY, "")
        return if (json.isEmpty()) {
            AirConditionerWidgetState()
        } else {
            GsonUtils.fromJson(json, AirConditionerWidgetState::class.java)
        }
    }

    fun changeWindDirection() {
        saveState(
            toggleWindDirectionState(loadState())
                ?: return
        )
    }

    fun increaseTemperature() {
        saveState(
            raiseTemperatureState(loadState())
                ?: return
        )
    }

    /**
     * 1 becomes 0, and any other value, including 0, becomes 1.
     */
    fun toggleWindDirectionState(state: AirConditionerWidgetState): AirConditionerWidgetState? {
        if (!state.state) return null

        val newWindDirection = if (state.windDirection == 1) {
            0
        } else {
            1
        }
        return state.copy(windDirection = newWindDirection)
    }

    /**
     * MODE_HEAT becomes MODE_COOL, and any other mode becomes MODE_HEAT.
     */
    fun toggleModeState(state: AirConditionerWidgetState): AirConditionerWidgetState? {
        if (!state.state) return null

        val newMode = if (state.mode == MODE_HEAT) {
            MODE_COOL
        } else {
            MODE_HEAT
        }
        return state.copy(mode = newMode)
    }

    fun togglePower() {
        saveState(togglePowerState(loadState()))
    }

    /**
     * The ceiling is 30: 29 becomes 30, and at 30 it returns null, so increaseTemperature stores
     * nothing.
     */
    fun raiseTemperatureState(prev: AirConditionerWidgetState): AirConditionerWidgetState? {
        if (!prev.state) return null

        return if (prev.temperature >= 30) {
            null
        } else {
            prev.copy(temperature = prev.temperature + 1)
        }
    }

    companion object {

        /**
         * SYNCHRONIZED lazy initialization means concurrent first accesses still create only one
         * instance.
         */
        val instance: AirConditionerWidgetManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AirConditionerWidgetManager()
        }

        const val WIND_SPEED_MIN = 1
        const val MODE_HEAT = 1
        const val WIND_SPEED_MAX = 3
        const val MODE_COOL = 2
        const val MODE_DRY = 2

        /**
         * The preferences key is decoded once when the companion initializes, and every load and
         * save uses it.
         */
        private val STATE_KEY = StringDecoder.decode("ZnRsaHB9Zm5yeH9peGF+fnpxY25geGl2cGNuZ2BwZXI=")
    }
}
