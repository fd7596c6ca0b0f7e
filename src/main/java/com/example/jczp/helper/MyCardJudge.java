/*
 * Checks ID card numbers in two forms. The 15-character form needs only a valid 19xx birth date.
 * The 18-character form needs a valid birth date and a check character taken from the weighted sum
 * of its first 17 digits.
 */
package com.example.jczp.helper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 身份证号校验（15 位、18 位，含出生日期和 18 位校验码）
 */
public class MyCardJudge {
    private static final int[] WEIGHT = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean IDCard(String card) {
        if (card == null) return false;
        card = card.trim().toUpperCase();
        // For the 15-digit form, the yyMMdd at positions 6-11 is read as 19yyMMdd, and no check
        // character is tested.
        if (card.matches("^[1-9]\\d{14}$")) {
            return isDate("19" + card.substring(6, 12));
        }
        if (!card.matches("^[1-9]\\d{16}[0-9X]$") || !isDate(card.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (card.charAt(i) - '0') * WEIGHT[i];
        }
        // Example: a weighted sum of 189 gives 189 % 11 = 2, so the last character must be 'X'.
        // The toUpperCase call above lets a lowercase x pass.
        return CHECK[sum % 11] == card.charAt(17);
    }

    //出生日期必须真实存在且不晚于今天
    private static boolean isDate(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Non-lenient parsing rejects a day such as 0230 instead of rolling it into March.
        format.setLenient(false);
        try {
            Date birth = format.parse(date);
            return !birth.after(new Date()) && Integer.parseInt(date.substring(0, 4)) >= 1900;
        } catch (ParseException e) {
            return false;
        }
    }
}
