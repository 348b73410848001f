/*
 * Two line-oriented text trimmers built on splitting text into lines and joining them back into
 * one string. Both drop the first and last lines when blank and change only the leading part of
 * every other line. trimMargin strips a fixed "|" margin, while trimIndent removes the smallest
 * indentation found on non-blank lines.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class TextMargins extends StringFunctions {
    public static String trimMargin(String text) {
        if (!StringBlanks.isBlank("|")) {
            // Each line ends in one of three ways: dropped when blank at either end, cut after its
            // first "|" when only whitespace precedes it, or kept unchanged.
            List lines = StringBlanks.lines(text);
            int length = text.length();
            lines.size();
            int lastIndex = lines.size() - 1;
            ArrayList result = new ArrayList<>();
            int index = 0;
            for (Object item : lines) {
                int nextIndex = index + 1;
                // Guards against the int index wrapping negative on an extremely long list.
                if (index < 0) {
                    IndexChecks.throwIndexOverflow();
                    throw null;
                }
                String line = (String) item;
                // blank first and last lines are dropped
                if (index != 0 && index != lastIndex || !StringBlanks.isBlank(line)) {
                    int lineLength = line.length();
                    int firstNonWhitespace = 0;
                    while (true) {
                        if (firstNonWhitespace >= lineLength) {
                            firstNonWhitespace = -1;
                            break;
                        }
                        if (!CharTests.isWhitespace(line.charAt(firstNonWhitespace))) {
                            break;
                        }
                        firstNonWhitespace++;
                    }
                    String stripped;
                    // A line with no "|" right after its indent, or one that is all whitespace,
                    // stays unchanged; for example, "  |ab" becomes "ab" but "  ab|" is kept
                    // whole.
                    if (firstNonWhitespace == -1 || !StringPrefixes.startsWithAt(firstNonWhitespace, line, "|", false)) {
                        stripped = null;
                    } else {
                        stripped = line.substring("|".length() + firstNonWhitespace);
                    }
                    if (stripped != null) {
                        line = stripped;
                    }
                } else {
                    line = null;
                }
                if (line != null) {
                    result.add(line);
                }
                index = nextIndex;
            }
            // The original text length serves as the builder's starting capacity.
            StringBuilder builder = new StringBuilder(length);
            LineJoiner.joinLines(result, builder);
            return builder.toString();
        }
        ErrorHelper.requireFailed("marginPrefix must be non-blank string.");
        return null;
    }

    public static String trimIndent(String text) {
        // The first pass measures leading whitespace on non-blank lines only, so blank lines never
        // lower the common indent.
        List lines = StringBlanks.lines(text);
        ArrayList nonBlankLines = new ArrayList<>();
        for (Object line : lines) {
            if (!StringBlanks.isBlank((String) line)) {
                nonBlankLines.add(line);
            }
        }
        ArrayList indents = new ArrayList<>(CollectionSizes.sizeOrDefault(nonBlankLines, 10));
        int size = nonBlankLines.size();
        // index is declared here but only counts lines in the second loop, starting at 0.
        int index = 0;
        int position = 0;
        while (position < size) {
            Object item = nonBlankLines.get(position);
            position++;
            String line = (String) item;
            int lineLength = line.length();
            int indent = 0;
            while (true) {
                if (indent >= lineLength) {
                    indent = -1;
                    break;
                }
                if (!CharTests.isWhitespace(line.charAt(indent))) {
                    break;
                }
                indent++;
            }
            // An all-whitespace line would count its full length as its indent.
            if (indent == -1) {
                indent = line.length();
            }
            indents.add(Integer.valueOf(indent));
        }
        Iterator iterator = indents.iterator();
        Comparable smallest;
        if (!iterator.hasNext()) {
            smallest = null;
        } else {
            smallest = (Comparable) iterator.next();
            while (iterator.hasNext()) {
                Comparable candidate = (Comparable) iterator.next();
                if (smallest.compareTo(candidate) > 0) {
                    smallest = candidate;
                }
            }
        }
        // With no non-blank lines the minimum is null and the cut falls back to 0, leaving every
        // kept line untouched.
        Integer minIndent = (Integer) smallest;
        int minCommonIndent;
        if (minIndent != null) {
            minCommonIndent = minIndent;
        } else {
            minCommonIndent = 0;
        }
        int length = text.length();
        lines.size();
        int lastIndex = lines.size() - 1;
        ArrayList result = new ArrayList<>();
        for (Object item : lines) {
            int nextIndex = index + 1;
            if (index < 0) {
                IndexChecks.throwIndexOverflow();
                throw null;
            }
            String line = (String) item;
            String trimmed;
            // blank first and last lines are dropped
            if (index != 0 && index != lastIndex || !StringBlanks.isBlank(line)) {
                // The cut is the common indent capped at the line's length, so a short blank
                // middle line becomes empty; for example, lines "    a", "  " and "      b" give
                // indent 4 and results "a", "" and "  b".
                if (minCommonIndent >= 0) {
                    int cut = line.length();
                    if (minCommonIndent <= cut) {
                        cut = minCommonIndent;
                    }
                    trimmed = line.substring(cut);
                } else {
                    ErrorHelper.illegalArgument(TextFormat.numberMessage(minCommonIndent, "Requested character count ", " is less than zero."));
                    trimmed = null;
                }
            } else {
                trimmed = null;
            }
            if (trimmed != null) {
                result.add(trimmed);
            }
            index = nextIndex;
        }
        StringBuilder builder = new StringBuilder(length);
        LineJoiner.joinLines(result, builder);
        return builder.toString();
    }
}
