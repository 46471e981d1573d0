/*
 * Checks user names and passwords for emptiness and transforms a credential string keyed by the
 * other one.
 */
package com.peldefen.hisushi;

import com.peldefen.utilities.StringUtils;

/**
 *帳號驗證工具類別
 */
public class UserUtils {

    public static final int USERNAME_OK = 100;
    public static final int USERNAME_HAD_USED = 101;
    public static final int USERNAME_NOT_EMAIL = 102;
    public static final int USERNAME_EMPTY = 103;

    public static final int PASSWORD_OK = 200;
    public static final int PASSWORD_TOO_SHORT = 201;
    public static final int PASSWORD_TOO_LONG = 202;
    public static final int PASSWORD_EMPTY = 203;

    public static final int USERNAME_OR_PASSWORD_ERROR = 301;


    /**
     * Surrounding spaces are trimmed before the length check, so "   " counts as empty. Of the
     * user name codes, only EMPTY and OK are returned here.
     */
    public static int checkUserName(String name){
        int len = name.trim().length();
        if(len == 0)return USERNAME_EMPTY;
        return USERNAME_OK;
    }

    public static int checkPassword(String psw){

        // The password is not trimmed, so a single space passes as PASSWORD_OK.
        int len = psw.length();
        if(len == 0)return PASSWORD_EMPTY;
        return PASSWORD_OK;
    }

    public static String getUserName(String userName,String password){
        // The user name is the string being shifted and the password length is the key.
        return lie(userName, password);
    }

    public static String getPassword(String password,String userName){
        return lie(password, userName);
    }

    // Shifts each character by its index plus or minus the key length, then escapes the result
    private static String lie(String target,String key){
        int klen = key.length();
        char[] arr = target.toCharArray();
        int len =arr.length;
        for(int i=0;i<len;i++){
            // Even indexes shift by i minus the key length and odd indexes by i plus it. Target
            // "ab" with key "xyz" gives 'a'-3 and 'b'+4, which is "^f". The char assignment wraps
            // around, so a shift below zero lands near 65535.
            arr[i] += (i%2==1?1:-1)*klen+i;
        }
        return StringUtils.escape(String.valueOf(arr));
    }
}
