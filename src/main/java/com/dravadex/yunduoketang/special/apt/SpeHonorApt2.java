/*
 * Subclass of SpeHonorApt with no changes, passing the context and data straight through.
 */
package com.dravadex.yunduoketang.special.apt;

import android.content.Context;

import java.util.List;
import java.util.Map;

public class SpeHonorApt2 extends SpeHonorApt {
    public SpeHonorApt2(Context context, List<Map<String, Object>> data) {
        super(context, data);
    }
}
