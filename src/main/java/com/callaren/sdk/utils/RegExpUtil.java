/*
 * Validates input formats with whole-string regular expressions; null always fails.
 */
package com.callaren.sdk.utils;

public class RegExpUtil {

    /**
     * 6-20 位字母或数字
     */
    public static boolean matchPwd(String pwd) {
        return pwd != null && pwd.matches("^[A-Za-z0-9]{6,20}$");
    }

    public static boolean matchPhonenumber(String phone) {
        // Eleven digits: 1, then 3 to 9, then nine more.
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 字母开头，6-20 位字母、数字或下划线
     */
    public static boolean matchAccount(String account) {
        return account != null && account.matches("^[A-Za-z][A-Za-z0-9_]{5,19}$");
    }

    public static boolean matchIdCard(String idCard) {
        // Eighteen characters: 17 digits, then a digit or X in either case.
        return idCard != null && idCard.matches("^\\d{17}[\\dXx]$");
    }
}
