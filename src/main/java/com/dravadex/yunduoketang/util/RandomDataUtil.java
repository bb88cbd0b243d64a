/*
 * Random selection helpers sharing one Random instance.
 */
package com.dravadex.yunduoketang.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * 随机抽取工具
 */
public class RandomDataUtil {
    private static final Random RANDOM = new Random();

    /**
     * 从列表中不重复地随机取count个,count不小于列表长度时返回全部(打乱顺序)
     */
    public static List<Integer> generateRandomDataNoRepeat(List<Integer> list, int count) {
        // Shuffles a copy, so the caller's list keeps its order.
        List<Integer> copy = new ArrayList<>(list);
        Collections.shuffle(copy, RANDOM);
        // A list of 5 with count 3 gives the first 3 shuffled items; count 10 gives all 5, count
        // -1 gives an empty list. The new ArrayList detaches the result from the subList view.
        return new ArrayList<>(copy.subList(0, Math.max(0, Math.min(count, copy.size()))));
    }

    /**
     * 0到max-1之间的随机数
     */
    public static int generateRandomNumber(int max) {
        // max must be positive, otherwise nextInt throws IllegalArgumentException.
        return RANDOM.nextInt(max);
    }
}
