package it.isplus.isplus.login.model;

/**
 * A language the instance offers for registration. Two languages are equal when their codes are;
 * the name is what the spinner shows.
 */
public class Language {

    private final String mCode;
    private final String mName;

    public Language(String code, String name) {
        mCode = code;
        mName = name;
    }

    public String getCode() {
        return mCode;
    }

    public String getName() {
        return mName;
    }

    @Override
    public String toString() {
        return mName;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Language)) return false;
        return mCode == null ? ((Language) o).mCode == null : mCode.equals(((Language) o).mCode);
    }

    @Override
    public int hashCode() {
        return mCode == null ? 0 : mCode.hashCode();
    }
}
