package it.isplus.isplus.validator;

/**
 * Checks a password: at least 4 characters, no spaces.
 */
public class PasswordValidator {

    private static final int MIN_LENGTH = 4;

    public boolean validate(String password) {
        return password != null && password.length() >= MIN_LENGTH && !password.contains(" ");
    }
}
