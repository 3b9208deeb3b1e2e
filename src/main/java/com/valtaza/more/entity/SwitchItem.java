package com.valtaza.more.entity;

import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.SPUtils;
import com.valtaza.more.R$drawable;

/**
 * A row with an on/off switch in place of its right icon; a tap on the switch turns it over. The
 * state is kept in the app's preferences under the item's key (on until first turned off).
 */
public class SwitchItem extends MoreItem {
    private final String key;

    public SwitchItem(int imgId, String name, String key) {
        super(imgId, name, R$drawable.ic_more_switch_on);
        this.key = key;
    }

    public boolean isOn() {
        // A key never written counts as on.
        return SPUtils.getInstance().getBoolean(key, true);
    }

    /** Shows the state on the row's switch view and lets a tap turn it over. */
    public void setViewSwitch(ImageView viewSwitch) {
        // A row without a switch view is left alone.
        if (viewSwitch == null) {
            return;
        }
        viewSwitch.setImageResource(isOn() ? R$drawable.ic_more_switch_on : R$drawable.ic_more_switch_off);
        viewSwitch.setOnClickListener((View v) -> {
            // Stores the opposite of the current state, then redraws by calling itself again.
            SPUtils.getInstance().put(key, !isOn());
            setViewSwitch(viewSwitch);
        });
    }
}
