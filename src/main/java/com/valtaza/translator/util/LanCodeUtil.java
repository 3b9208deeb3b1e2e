package com.valtaza.translator.util;

import java.util.ArrayList;
import java.util.List;

import stark.common.other.LanCode;

/**
 * The languages a text can be translated into.
 */
public class LanCodeUtil {

    /** Every language but AUTO, which only detects a source. */
    public static List<LanCode> getLanCodes() {
        // Builds a new list on each call, in LanCode's declaration order.
        List<LanCode> list = new ArrayList<>();
        for (LanCode code : LanCode.values()) {
            if (code != LanCode.AUTO) {
                list.add(code);
            }
        }
        return list;
    }
}
