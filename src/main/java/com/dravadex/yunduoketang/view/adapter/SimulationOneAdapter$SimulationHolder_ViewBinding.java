/*
 * Binds the eight views of one simulation-list row into a SimulationOneAdapter.SimulationHolder
 * and clears them again on unbind; the holder's constructor creates it through ButterKnife.bind.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class SimulationOneAdapter$SimulationHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind; null afterwards marks the bindings as cleared.
     */
    private SimulationOneAdapter.SimulationHolder target;

    @UiThread
    public SimulationOneAdapter$SimulationHolder_ViewBinding(SimulationOneAdapter.SimulationHolder target, View source) {
        this.target = target;

        // Each lookup uses findRequiredViewAsType, which throws if the id is missing from source
        // or the view has another type; the quoted field name appears in that error.
        target.title = Utils.findRequiredViewAsType(source, R.id.simulation_item_name, "field 'title'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.simulation_item_time, "field 'time'", TextView.class);
        target.cost = Utils.findRequiredViewAsType(source, R.id.simulation_item_cost, "field 'cost'", TextView.class);
        target.total = Utils.findRequiredViewAsType(source, R.id.simulation_item_total, "field 'total'", TextView.class);
        target.result = Utils.findRequiredViewAsType(source, R.id.simulation_item_result, "field 'result'", TextView.class);
        target.continueButon = Utils.findRequiredViewAsType(source, R.id.simulation_item_continue, "field 'continueButon'", Button.class);
        // The root is looked up without a type cast because the field is a plain View.
        target.simulation_item_root = Utils.findRequiredView(source, R.id.simulation_item_root, "field 'simulation_item_root'");
        target.yd_img_pijuan = Utils.findRequiredViewAsType(source, R.id.yd_img_pijuan, "field 'yd_img_pijuan'", ImageView.class);
    }

    @Override
    public void unbind() {
        SimulationOneAdapter.SimulationHolder target = this.target;
        // A second unbind fails here instead of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.time = null;
        target.cost = null;
        target.total = null;
        target.result = null;
        target.continueButon = null;
        target.simulation_item_root = null;
        target.yd_img_pijuan = null;
    }
}
