/*
 * Converts a list of strings to one comma-separated string and back.
 */
package cn.drasalor.efficiency;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StringListUtils {

    public static String join(List<String> value) {

        return String.join(",", value);
    }

    public static List<String> split(String value) {

        // String.split drops trailing empty pieces, so "a,b," gives [a, b], and an element
        // containing a comma comes back as two.
        List<String> parts = Arrays.asList(value.split(","));
        // Copied because Arrays.asList is fixed-size; callers may add to the result.
        return new ArrayList<>(parts);
    }

}
