/*
 * Subclass of SpeSearchEntApt with no changes, passing the context and data straight through.
 */
package com.dravadex.yunduoketang.special.apt;

import android.content.Context;

import java.util.List;
import java.util.Map;

public class SpeHotEntApt extends SpeSearchEntApt {
    public SpeHotEntApt(Context context, List<Map<String, Object>> data) {
        super(context, data);
    }
}
