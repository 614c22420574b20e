package it.isplus.isplus.validator;

import java.util.regex.Pattern;

/**
 * Checks the form of an e-mail address (local part, "@", domain with a dot).
 */
public class EmailValidator {

    private static final Pattern EMAIL_PATTERN =
            Pattern.compile("^[A-Za-z0-9._%+\\-]+@[A-Za-z0-9.\\-]+\\.[A-Za-z]{2,}$");

    public boolean validate(String email) {
        return email != null && EMAIL_PATTERN.matcher(email.trim()).matches();
    }
}
