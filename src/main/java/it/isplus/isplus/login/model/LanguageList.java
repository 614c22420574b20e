/*
 * Wraps a list of languages filled by Builder, which appends them in call order and keeps
 * duplicates.
 */
package it.isplus.isplus.login.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The languages of the instance, in server order.
 */
public class LanguageList {

    private final List<Language> mLanguageList;

    private LanguageList(List<Language> languageList) {
        mLanguageList = languageList;
    }

    public List<Language> getLanguageList() {
        return mLanguageList;
    }

    public static class Builder {
        private final List<Language> mLanguages = new ArrayList<>();

        public Builder addLanguage(Language language) {
            mLanguages.add(language);
            return this;
        }

        public LanguageList build() {
            // The builder's own list is handed over, not copied, so languages added after build
            // also appear in the built list.
            return new LanguageList(mLanguages);
        }
    }
}
