/*
 * Embeddable pair of a locale and a text, used for per-locale names such as Report.nameList.
 */
package nc.core.baseDb.entity;

import jakarta.persistence.Embeddable;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;

import nc.core.systemutil.enums.LocaleEnum;

@Embeddable
public class StringValue {

    /**
     * Stored by constant name, so renaming a LocaleEnum constant stops existing rows from matching
     * it.
     */
    @Enumerated(EnumType.STRING)
    private LocaleEnum locale;
    private String text;

    protected StringValue() {
    }

    public StringValue(final LocaleEnum locale, final String text) {
        this.locale = locale;
        this.text = text;
    }

    public LocaleEnum getLocale() {
        return locale;
    }

    public String getText() {
        return text;
    }
}
