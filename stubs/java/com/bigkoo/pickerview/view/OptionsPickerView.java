// Stand-in for Android-PickerView (com.bigkoo.pickerview), written from the project's calls.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Collections;
import java.util.List;

/**
 * Uses up to three NumberPicker wheels rather than the library's wheel views. The number of wheels
 * comes from which lists are non-null when show() first builds them. Moving a wheel resets the
 * deeper selections to 0 and refreshes the linked lists; for example, picking the third
 * first-level item gives selected {2,0,0}.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private final int[] selected = new int[3];
    private final NumberPicker[] wheels = new NumberPicker[3];

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        refresh();
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        selected[0] = option1;
        selected[1] = option2;
        selected[2] = option3;
        refresh();
    }

    @Override
    protected View createContent(Context context) {
        LinearLayout row = new LinearLayout(context);
        int levels = items3 != null ? 3 : items2 != null ? 2 : 1;
        for (int i = 0; i < levels; i++) {
            final int level = i;
            wheels[i] = addWheel(row);
            wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                selected[level] = newVal;
                for (int j = level + 1; j < 3; j++) selected[j] = 0;
                refresh();
            });
        }
        refresh();
        return row;
    }

    @Override
    protected void onSubmit(View v) {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(selected[0], selected[1], selected[2], v);
        }
    }

    private List<?> level(int i) {
        if (i == 0) return items1;
        if (i == 1) return items2 == null || selected[0] >= items2.size() ? null : items2.get(selected[0]);
        if (items3 == null || selected[0] >= items3.size()) return null;
        List<List<T>> sub = items3.get(selected[0]);
        return sub == null || selected[1] >= sub.size() ? null : sub.get(selected[1]);
    }

    private void refresh() {
        for (int i = 0; i < 3; i++) {
            List<?> items = level(i);
            if (items == null) items = Collections.emptyList();
            selected[i] = Math.max(0, Math.min(selected[i], items.size() - 1));
            NumberPicker np = wheels[i];
            if (np == null) continue;
            String[] names = new String[Math.max(1, items.size())];
            names[0] = "";
            for (int k = 0; k < items.size(); k++) names[k] = String.valueOf(items.get(k));
            np.setDisplayedValues(null);
            np.setMinValue(0);
            np.setMaxValue(names.length - 1);
            np.setDisplayedValues(names);
            np.setValue(selected[i]);
        }
    }
}
