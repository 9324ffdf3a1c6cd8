/*
 * Describes a navigation action to the chart settings dialog that carries two boolean arguments,
 * is_fullscreen_chart and is_symbol_tab. Values live in a public key-value map. The getters and
 * getArguments fall back to true for the fullscreen flag and false for the symbol tab flag when a
 * key is absent. equals, hashCode and toString are built from those getters.
 */
package com.dalneza.brokstock;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.dalneza.bcstrade.R;

import java.util.HashMap;

/**
 * Implementing NavDirections lets a NavController navigate with the id from getActionId and the
 * Bundle from getArguments.
 */
public class NavGraphChartFullscreenDirections$ActionGlobalToChartSettingsDialogFragment implements NavDirections {
    /**
     * Keyed by the same strings that getArguments writes to the Bundle. The shown constructors
     * leave it empty, so each value comes from its default unless other code puts entries into
     * this public map.
     */
    public final HashMap arguments;

    public NavGraphChartFullscreenDirections$ActionGlobalToChartSettingsDialogFragment() {
        this.arguments = new HashMap();
    }

    /**
     * Delegates to the no-argument constructor; the parameter is never read and may be null.
     */
    public NavGraphChartFullscreenDirections$ActionGlobalToChartSettingsDialogFragment(NavGraphChartFullscreenDirections$1 ignored) {
        this();
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (NavGraphChartFullscreenDirections$ActionGlobalToChartSettingsDialogFragment.class != object.getClass()) {
            return false;
        }
        NavGraphChartFullscreenDirections$ActionGlobalToChartSettingsDialogFragment other = (NavGraphChartFullscreenDirections$ActionGlobalToChartSettingsDialogFragment)object;
        // Key presence is compared before values. An instance holding an explicit true is
        // therefore not equal to one that only defaults to true, although both getters return
        // true.
        if (this.arguments.containsKey("is_fullscreen_chart") != other.arguments.containsKey("is_fullscreen_chart")) {
            return false;
        }
        if (this.getIsFullscreenChart() != other.getIsFullscreenChart()) {
            return false;
        }
        if (this.arguments.containsKey("is_symbol_tab") != other.arguments.containsKey("is_symbol_tab")) {
            return false;
        }
        return this.getIsSymbolTab() == other.getIsSymbolTab();
    }

    public int getActionId() {
        return R.id.action_global_to_chartSettingsDialogFragment;
    }

    @Override
    public Bundle getArguments() {
        // Both keys are written on every call, with defaults filling absent entries, so the
        // receiving screen never finds either key missing.
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("is_fullscreen_chart")) {
            bundle.putBoolean("is_fullscreen_chart", ((Boolean)this.arguments.get("is_fullscreen_chart")).booleanValue());
        } else {
            bundle.putBoolean("is_fullscreen_chart", true);
        }
        if (this.arguments.containsKey("is_symbol_tab")) {
            bundle.putBoolean("is_symbol_tab", ((Boolean)this.arguments.get("is_symbol_tab")).booleanValue());
        } else {
            bundle.putBoolean("is_symbol_tab", false);
        }
        return bundle;
    }

    public boolean getIsFullscreenChart() {
        return this.arguments.containsKey("is_fullscreen_chart") ? (Boolean)this.arguments.get("is_fullscreen_chart") : true;
    }

    public boolean getIsSymbolTab() {
        return this.arguments.containsKey("is_symbol_tab") ? (Boolean)this.arguments.get("is_symbol_tab") : false;
    }

    public int hashCode() {
        // With both defaults this is ((31 + 1) * 31 + 0) * 31 = 30752, plus the action id.
        return ((31 + (this.getIsFullscreenChart() ? 1 : 0)) * 31 + (this.getIsSymbolTab() ? 1 : 0)) * 31 + R.id.action_global_to_chartSettingsDialogFragment;
    }

    public String toString() {
        return "ActionGlobalToChartSettingsDialogFragment(actionId=" + R.id.action_global_to_chartSettingsDialogFragment + "){isFullscreenChart=" + this.getIsFullscreenChart() + ", isSymbolTab=" + this.getIsSymbolTab() + "}";
    }
}
