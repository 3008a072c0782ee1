/*
 * Maps lists of localized text between the StringValue embeddable and StringValueDetails in both
 * directions.
 */
package nc.core.baseDb.utils.entity;

import java.util.List;
import java.util.stream.Collectors;

import nc.core.baseDb.entity.StringValue;
import nc.core.util.domain.StringValueDetails;

public class StringValueUtils {

    /**
     * Each entry maps one to one and order is kept. A null list throws a NullPointerException; an
     * empty list gives an empty list.
     */
    public static List<StringValueDetails> newStringValueDetailsList(final List<StringValue> stringValues) {
        return stringValues.stream().map(v -> new StringValueDetails(v.getLocale(), v.getText())).collect(Collectors.toList());
    }

    public static List<StringValue> newStringValueList(final List<StringValueDetails> stringValueDetails) {
        return stringValueDetails.stream().map(v -> new StringValue(v.getLocale(), v.getText())).collect(Collectors.toList());
    }
}
