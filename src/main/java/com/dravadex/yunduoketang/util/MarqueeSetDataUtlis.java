/*
 * Copies a MarqueeBean's settings onto a MarqueeView in this order: size, colour, alpha, position
 * or blink mode, repeat behaviour, speed and text. It returns early with nothing applied when
 * either argument is null or the bean's status is 0.
 */
package com.dravadex.yunduoketang.util;

import com.dravadex.yunduoketang.database.bean.MarqueeBean;

import marquee.MarqueeView;

public class MarqueeSetDataUtlis {

    public static void setMarqueeData(MarqueeBean marqueeBean, MarqueeView marqueeView) {
        if (marqueeBean == null) return;
        if (marqueeView == null) return;
        //跑马灯 为0时禁用
        if (marqueeBean.getStauts() == 0) return;
        marqueeView.setTextSize(marqueeBean.getFontSize());
        String fontColor = marqueeBean.getFontColor();
        // Drops the first two characters and prefixes '#', so "AAFF0000" becomes "#FF0000". A
        // value shorter than two characters makes substring throw.
        fontColor = "#" + fontColor.substring(2, fontColor.length());
        marqueeView.setTextColorByString(fontColor);
        // Multiplies by 2.55 and truncates the result, so 100 gives 255 and 50 gives 127 (127.5
        // cut down).
        int translent = (int) (marqueeBean.getTransparency() * 2.55);
        marqueeView.setTextAlpha(translent);
        // Type 1 is set before the switch, so every line id except 9 keeps it. An id matching no
        // case leaves the position unset.
        marqueeView.setCurrentType(1);
        switch (marqueeBean.getMarqueeLineId()) {
            case 1:
                marqueeView.setPosByTag(1008);
                break;
            case 2:
                marqueeView.setPosByTag(1007);
                break;
            case 3:
                marqueeView.setPosByTag(1009);
                break;
            case 4:
                marqueeView.setPosByTag(1006);
                break;
            case 5:
                marqueeView.setPosByTag(1004);
                break;
            case 6:
                marqueeView.setPosByTag(1005);
                break;
            case 7:
                marqueeView.setPosByTag(1001);
                break;
            case 8:
                marqueeView.setPosByTag(1002);
                break;
            case 9:
                marqueeView.setCurrentType(0);
                //默认1s，毫秒转换成秒
                if (marqueeBean.getIntervalTime() <= 0) {
                    marqueeView.setmBLINKStay(1L);
                } else {
                    marqueeView.setmBLINKStay(marqueeBean.getIntervalTime() / 1000);
                }
                break;
            default:
                break;
        }
        // -1 selects repeat type 1 with no count. Any other value selects type 0 and is passed on
        // as the repeat count.
        if (marqueeBean.getCycleTime() == -1) {
            marqueeView.setRepetType(1);
        } else {
            marqueeView.setRepetType(0);
            marqueeView.setRepetCounts(marqueeBean.getCycleTime());
        }

        // A non-positive single-pass time falls back to 3. Otherwise the milliseconds are divided
        // by 1000.
        if (marqueeBean.getSingleCostTime() <= 0) {
            marqueeView.setTextTimeSpeed(3);
        } else {
            marqueeView.setTextTimeSpeed(marqueeBean.getSingleCostTime() / 1000);
        }

        marqueeView.setContent(marqueeBean.getContent());

    }
}
