// Stand-in for the host application's class: orders names with their numbers compared as numbers.
package star.base.neo;

import java.math.BigInteger;
import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NumericNameComparator implements Comparator<Object> {
    private static final Pattern PIECE = Pattern.compile("\\d+|\\D+");

    public int compare(Object o1, Object o2) {
        Matcher a = PIECE.matcher(String.valueOf(o1));
        Matcher b = PIECE.matcher(String.valueOf(o2));
        while (a.find() && b.find()) {
            String x = a.group();
            String y = b.group();
            boolean numbers = Character.isDigit(x.charAt(0)) && Character.isDigit(y.charAt(0));
            int c = numbers ? new BigInteger(x).compareTo(new BigInteger(y)) : x.compareTo(y);
            if (c != 0) {
                return c;
            }
        }
        return String.valueOf(o1).compareTo(String.valueOf(o2));
    }
}
