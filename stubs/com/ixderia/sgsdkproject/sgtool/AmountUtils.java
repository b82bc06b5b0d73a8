// Replacement of the maker's tools (com.ixderia.sgsdkproject.sgtool), which no registry serves: amounts.
package com.ixderia.sgsdkproject.sgtool;

import java.math.BigDecimal;

public class AmountUtils {

    /** Fen to yuan, with two decimals: "600" gives "6.00". */
    public static String changeF2Y(String fen) {
        return new BigDecimal(fen).movePointLeft(2).setScale(2).toPlainString();
    }
}
