/*
 * Round-trips a list of strings through one comma-joined string, and an empty string reads back as
 * an empty list rather than one empty item; items must not contain commas, since each would split
 * into several on reading.
 */
package util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Keeps a list of strings as one comma-joined string. */
public class ListStringUtil {
    public static String listToString(List<String> list) {
        return String.join(",", list);
    }

    public static List<String> stringToList(String text) {
        return text.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(text.split(",")));
    }
}
