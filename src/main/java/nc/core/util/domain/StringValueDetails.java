/*
 * Immutable locale and text pair, the transfer form of the StringValue embeddable;
 * StringValueUtils maps between the two.
 */
package nc.core.util.domain;

import nc.core.systemutil.enums.LocaleEnum;

public class StringValueDetails {

    private final LocaleEnum locale;
    private final String text;

    public StringValueDetails(final LocaleEnum locale, final String text) {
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
