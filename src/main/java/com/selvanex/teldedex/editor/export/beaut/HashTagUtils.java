/*
 * String helpers for description hashtags. normalizeHashTags rewrites tags closed by a second '#'
 * into an open form, extractHashTags finds open tags, and findHashTagRanges maps a list of tags
 * back to distinct positions in the text. VideoDescEditorView chains these three in that order to
 * colour tags, while DescInputDialog uses extractHashTags alone.
 */
package com.selvanex.teldedex.editor.export.beaut;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HashTagUtils {
    /**
     * Returns the first index of tag whose start is not already in usedIndices, or -1 if there is
     * none. For example, in "#a #a" with 0 already used, the search moves on and returns 3.
     */
    private static int indexOfUnused(String rawDesc, String tag, List<Integer> usedIndices) {
        int index = rawDesc.indexOf(tag);
        while (true) {
            if (index < 0) {
                break;
            } else if (!usedIndices.contains(Integer.valueOf(index))) {
                break;
            } else {
                index = rawDesc.indexOf(tag, index + 1);
            }
        }
        return index;
    }

    /**
     * Returns every match of pattern in order, an empty list when nothing matches, or null for
     * null input.
     */
    private static List<String> findMatches(String rawDesc, String pattern) {
        if (rawDesc != null) {
            Matcher matcher = Pattern.compile(pattern).matcher(rawDesc);
            boolean found = matcher.find();
            List<String> matches = new ArrayList<>();
            while (found) {
                matches.add(matcher.group());
                found = matcher.find();
            }
            return matches;
        }
        return null;
    }

    private static String hashTagPattern(boolean strict) {
        return strict ? "#[^#\\s\\n]*([^\\s#])+[^#\\s\\n]*#" : "#[^ @\\n]+";
    }

    /**
     * Each range is inclusive [start, end]; for example, "#a x #a" with tags {"#a","#a"} gives
     * [0,1] and [5,6]. Tags with no unused occurrence are skipped, so the list can be shorter than
     * tags. Empty text or null tags give an empty list.
     */
    public static ArrayList<int[]> findHashTagRanges(String rawDesc, String[] tags) {
        ArrayList<int[]> validRanges = new ArrayList<>();
        if (!TextUtils.isEmpty(rawDesc) && tags != null) {
            List<Integer> usedIndices = new ArrayList<>();
            for (String tag : tags) {
                int[] range = new int[2];
                range[0] = indexOfUnused(rawDesc, tag, usedIndices);
                int start = range[0];
                if (start >= 0) {
                    range[1] = (start + tag.length()) - 1;
                    validRanges.add(range);
                    usedIndices.add(Integer.valueOf(range[0]));
                }
            }
        }
        return validRanges;
    }

    /**
     * Turns each closed tag into '#', its inner text and a trailing space, so "see #cat#now"
     * becomes "see #cat now". quoteReplacement keeps any '$' or '\' in a tag literal. Empty or
     * null input is returned unchanged.
     */
    public static String normalizeHashTags(String rawDesc) {
        if (!TextUtils.isEmpty(rawDesc)) {
            Matcher matcher = Pattern.compile(hashTagPattern(true)).matcher(rawDesc);
            StringBuffer buffer = new StringBuffer();
            while (matcher.find()) {
                StringBuilder sb = new StringBuilder();
                sb.append("#");
                sb.append(matcher.group().replaceAll("#", ""));
                sb.append(" ");
                matcher.appendReplacement(buffer, Matcher.quoteReplacement(sb.toString()));
            }
            rawDesc = matcher.appendTail(buffer).toString();
        }
        return rawDesc;
    }

    /**
     * Adds a leading '#' and a trailing space only when the tag contains no '#' at all, e.g. "cat"
     * becomes "#cat ". Empty or null input gives "".
     */
    public static String ensureHashTagFormat(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return "";
        }
        if (!tag.contains("#")) {
            StringBuilder sb = new StringBuilder();
            sb.append("#");
            sb.append(tag);
            sb.append(" ");
            tag = sb.toString();
        }
        return tag;
    }

    /**
     * Uses the loose pattern and returns null for empty text. Loose matches never end in a space,
     * so with appendSpace every tag gains one, e.g. "#cat" becomes "#cat ".
     */
    public static List<String> extractHashTags(String rawDesc, boolean appendSpace) {
        if (!TextUtils.isEmpty(rawDesc)) {
            List<String> matches = findMatches(rawDesc, hashTagPattern(false));
            if (appendSpace) {
                List<String> formatted = new ArrayList<>();
                for (String tag : matches) {
                    if (!tag.endsWith(" ")) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(tag);
                        sb.append(" ");
                        tag = sb.toString();
                        formatted.add(tag);
                    }
                }
                return formatted;
            }
            return matches;
        }
        return null;
    }
}
