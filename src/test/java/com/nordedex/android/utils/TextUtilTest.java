/*
 * JUnit checks of TextUtil's validators, version comparison, em-tag and entity cleanup and comma
 * splitting, each feeding accepted, boundary and refused inputs; a local repeat helper builds the
 * long strings for the length limits.
 */
package com.nordedex.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/** TextUtil uses no Android API, so it runs as a plain JUnit test. */
public class TextUtilTest {

    @Test
    public void isEmailAcceptsAddressesWithDottedPartsAndRefusesOthers() {
        assertTrue(TextUtil.isEmail("li.ming-1@mail.example.com.cn"));
        assertFalse(TextUtil.isEmail("li.ming"));
        // A domain without a dot, a missing local part and an inner space are each refused.
        assertFalse(TextUtil.isEmail("li@example"));
        assertFalse(TextUtil.isEmail("@example.com"));
        assertFalse(TextUtil.isEmail("li ming@example.com"));
    }

    @Test
    public void isPhoneNumberAccepts13x15x18xPrefixesBeforeEightDigits() {
        assertTrue(TextUtil.isPhoneNumber("13012345678"));
        assertTrue(TextUtil.isPhoneNumber("15912345678"));
        assertTrue(TextUtil.isPhoneNumber("18612345678"));
        // Refused for its second digit; the next three fail on length or a letter, so exactly
        // eleven digits are needed.
        assertFalse(TextUtil.isPhoneNumber("12812345678"));
        assertFalse(TextUtil.isPhoneNumber("1381234567"));
        assertFalse(TextUtil.isPhoneNumber("138123456789"));
        assertFalse(TextUtil.isPhoneNumber("1381234567a"));
        assertFalse(TextUtil.isPhoneNumber("12345678"));
        assertFalse(TextUtil.isPhoneNumber("1313812345678"));
    }

    @Test
    public void isChineseNeedsAtLeastOneCharacterAndOnlyHanCharacters() {
        assertTrue(TextUtil.isChinese("医学文献"));
        assertTrue(TextUtil.isChinese("\uF900"));
        // The empty string fails, so at least one character is needed; a Latin letter or a space
        // anywhere fails too.
        assertFalse(TextUtil.isChinese(""));
        assertFalse(TextUtil.isChinese("医学a"));
        assertFalse(TextUtil.isChinese("医 学"));
    }

    @Test
    public void isLengthInRangeAcceptsSixToFortyCharactersWithoutLineBreaks() {
        assertTrue(TextUtil.isLengthInRange("abcdef"));
        assertTrue(TextUtil.isLengthInRange(repeat('x', 40)));
        // Bounds are inclusive: 6 and 40 pass, 5 and 41 fail; a line break fails even though the
        // string has seven characters.
        assertFalse(TextUtil.isLengthInRange("abcde"));
        assertFalse(TextUtil.isLengthInRange(repeat('x', 41)));
        assertFalse(TextUtil.isLengthInRange("abc\ndef"));
    }

    @Test
    public void isVersionLowerComparesPartsAsNumbersAndPadsTheShorterVersion() {
        // Parts compare as numbers: 9 is below 10, which a plain string comparison would get
        // backwards.
        assertTrue(TextUtil.isVersionLower("1.9", "1.10"));
        assertFalse(TextUtil.isVersionLower("1.10", "1.9"));
        assertFalse(TextUtil.isVersionLower("1.3.2", "1.3.2"));
        // Missing parts count as zero, so 1.2 equals 1.2.0 but is lower than 1.2.1.
        assertFalse(TextUtil.isVersionLower("1.2", "1.2.0"));
        assertTrue(TextUtil.isVersionLower("1.2", "1.2.1"));
        assertFalse(TextUtil.isVersionLower("1.2.1", "1.2"));
    }

    @Test
    public void unescapeHtmlDropsLowerCaseEmTagsAndDecodesEntitiesAnyCase() {
        assertEquals("heart <b> \"x\" & y", TextUtil.unescapeHtml("<em>heart</em> &LT;b&gt; &quot;x&quot; &amp; y"));
        // Decoding is a single pass: &amp;lt; becomes &lt; and is not decoded again into <.
        assertEquals("&lt;", TextUtil.unescapeHtml("&amp;lt;"));
        // Upper-case EM is kept here, unlike in removeEmTags; an ampersand starting no known
        // entity stays, and null gives null.
        assertEquals("<EM>a", TextUtil.unescapeHtml("<EM>a"));
        assertEquals("a &b", TextUtil.unescapeHtml("a &b"));
        assertNull(TextUtil.unescapeHtml(null));
    }

    @Test
    public void removeEmTagsDropsEmTagsInAnyCaseButKeepsEntities() {
        assertEquals("acute heart failure &amp; x",
                TextUtil.removeEmTags("acute <EM>heart</em> <em>failure</Em> &amp; x"));
        assertEquals("a <b>c</b>", TextUtil.removeEmTags("a <b>c</b>"));
        assertEquals("ab", TextUtil.removeEmTags("<em>a</em><em>b</em>"));
    }

    @Test
    public void splitToListSplitsOnCommasAndDropsTrailingEmptyParts() {
        // Empty middle parts and the leading space of " b" stay, trailing empty parts go, and
        // empty input gives one empty string, as String.split(",") does.
        assertEquals(Arrays.asList("a", " b", "", "c"), TextUtil.splitToList("a, b,,c,,"));
        assertEquals(Collections.singletonList(""), TextUtil.splitToList(""));
    }

    private static String repeat(char c, int n) {
        char[] chars = new char[n];
        Arrays.fill(chars, c);
        return new String(chars);
    }
}
