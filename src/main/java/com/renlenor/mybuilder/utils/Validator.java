package com.renlenor.mybuilder.utils;

import org.apache.commons.validator.routines.EmailValidator;

/**
 * Checks of what the user typed before it is sent.
 */
public class Validator {

    /** Both the username and the password are given. */
    public static boolean loginRequirements(String username, String password) {
        return isFilled(username) && isFilled(password);
    }

    /** A valid e-mail address or an associate id is given. */
    public static boolean reminderRequirements(String email, String associate) {
        return isFilled(associate) || (email != null && EmailValidator.getInstance().isValid(email.trim()));
    }

    /** The password and its repetition are the same. */
    public static boolean checkPasswords(String password, String password2) {
        return password != null && password.equals(password2);
    }

    private static boolean isFilled(String value) {
        return value != null && !value.trim().isEmpty();
    }
}
