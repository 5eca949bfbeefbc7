/*
 * Holds four string settings for a login step and reads them from JSON text. newInstance parses
 * the text, and toString writes the fields back as a single-quoted, object-like string.
 */
package com.renlenor.mybuilder.features.webview;

import org.json.JSONException;
import org.json.JSONObject;

public class BusinessPostLogin {
    public String account_param;
    public String loginUrl;
    public String secret_param;
    public String targetUrl;

    public BusinessPostLogin() {
    }

    public BusinessPostLogin(String account_param, String loginUrl, String secret_param, String targetUrl) {
        this.account_param = account_param;
        this.loginUrl = loginUrl;
        this.secret_param = secret_param;
        this.targetUrl = targetUrl;
    }


    /**
     * All four keys are required: getString throws when one is missing, which sends control to the
     * catch block.
     */
    public static BusinessPostLogin newInstance(String string) {
        BusinessPostLogin postLogin = new BusinessPostLogin();
        try {
            JSONObject jsonObject = new JSONObject(string);
            postLogin.account_param = jsonObject.getString("account_param");
            postLogin.loginUrl = jsonObject.getString("loginUrl");
            postLogin.secret_param = jsonObject.getString("secret_param");
            postLogin.targetUrl = jsonObject.getString("targetUrl");
        } catch (JSONException e) {
            e.printStackTrace();
            // On any parse failure the whole input becomes targetUrl, so a plain string such as a
            // URL is accepted as is; fields read before the failure keep their values and the rest
            // stay null.
            postLogin.targetUrl = string;
        }

        return postLogin;
    }

    @Override
    public String toString() {
        // Values are inserted without escaping, and a null field appears as 'null'.
        return "{" +
                "'account_param':'" + account_param + '\'' +
                ",'loginUrl':'" + loginUrl + '\'' +
                ",'secret_param':'" + secret_param + '\'' +
                ",'targetUrl':'" + targetUrl + '\'' +
                '}';
    }
}
