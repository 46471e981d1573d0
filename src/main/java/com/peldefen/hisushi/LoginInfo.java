/*
 * Holds the credentials that Gson turns into the JSON login request body.
 */
package com.peldefen.hisushi;

public class LoginInfo {
    public String ID;
    public String Password;
}
