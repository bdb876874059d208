/*
 * Converts between a subscription's event mask, in which event id n is the bit with value 2 to the
 * power n, and a set of event ids. getEventsByIdAllEvents decodes a mask and getIdAllEvents
 * encodes one. getAndSetEvent decodes, toggles one event or a linked group, then re-encodes. Small
 * helpers choose a language id from a locale string, search an int array and split a string on one
 * character.
 */
package com.drabelio.android.utils;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class SubscriptionUtils {

    /**
     * Event id handled by the case 99 branch of getAndSetEvent; unlike the fields below, it is not
     * a bit mask.
     */
    public static final int INTENSE_MODE = 99;
    /**
     * Each mask below is 2 to the power of the event id it decodes to, for example GOAL 4 = 2^2
     * for id 2. getIdAllEvents relies on that to rebuild the same mask, and bit value 1 has no
     * event.
     */
    public static int START = 2;
    public static int GOAL = 4;
    public static int RED_CARD = 8;
    public static int END = 16;
    public static int HALF_TIME_START = 32;
    public static int HALF_TIME_END = 64;
    public static int END_90_MIN = 128;
    public static int END_EXTRA_TIME = 256;
    public static int START_EXTRA_TIME = 4096;
    public static int START_PENALTIES = 8192;
    public static int ONE_HOUR_START_MATCH = 16384;
    public static int PENALTY = 512;
    public static int PENALTY_RED_CARD = 1024;
    public static int PENALTY_FAILED = 2048;
    public static int SUSPENDED = 32768;
    public static int YELLOW_CARD = 65536;
    public static int TEAMS_LINEUP = 131072;
    public static int PLAYER_CHANGE = 262144;
    public static int MATCH_OFFER = 524288;
    public static int PENALTY_YELLOW_CARD = 1048576;

    private SubscriptionUtils() {

    }

    /**
     * Gives 0 only for the exact strings es_ES, ca_ES, gl_ES and eu_ES; anything else, including
     * null or plain es, gives 1.
     */
    public static Long getSMLLanguage(String localeLanguage) {
        Long idLanguage = 1L; // English
        if ("es_ES".equals(localeLanguage)
                || "ca_ES".equals(localeLanguage)
                || "gl_ES".equals(localeLanguage)
                || "eu_ES".equals(localeLanguage)) {
            idLanguage = 0L; // Spanish
        }
        return idLanguage;
    }

    /**
     * Tests each mask on its own, so every set bit among those listed yields its id: 20 = 16 + 4
     * gives {2, 4}, and 0 gives an empty set. A null argument throws NullPointerException on
     * unboxing.
     */
    public static Set<Integer> getEventsByIdAllEvents(Long allEvents) {
        Set<Integer> events = new HashSet<>();
        if ((allEvents & START) == START) {
            events.add(1);
        }
        if ((allEvents & GOAL) == GOAL) {
            events.add(2);
        }
        if ((allEvents & RED_CARD) == RED_CARD) {
            events.add(3);
        }
        if ((allEvents & END) == END) {
            events.add(4);
        }
        if ((allEvents & HALF_TIME_START) == HALF_TIME_START) {
            events.add(5);
        }
        if ((allEvents & HALF_TIME_END) == HALF_TIME_END) {
            events.add(6);
        }
        if ((allEvents & END_90_MIN) == END_90_MIN) {
            events.add(7);
        }
        if ((allEvents & END_EXTRA_TIME) == END_EXTRA_TIME) {
            events.add(8);
        }
        if ((allEvents & PENALTY) == PENALTY) {
            events.add(9);
        }
        if ((allEvents & PENALTY_RED_CARD) == PENALTY_RED_CARD) {
            events.add(10);
        }
        if ((allEvents & PENALTY_FAILED) == PENALTY_FAILED) {
            events.add(11);
        }
        if ((allEvents & START_EXTRA_TIME) == START_EXTRA_TIME) {
            events.add(12);
        }
        if ((allEvents & START_PENALTIES) == START_PENALTIES) {
            events.add(13);
        }
        if ((allEvents & ONE_HOUR_START_MATCH) == ONE_HOUR_START_MATCH) {
            events.add(14);
        }
        if ((allEvents & SUSPENDED) == SUSPENDED) {
            events.add(15);
        }
        if ((allEvents & YELLOW_CARD) == YELLOW_CARD) {
            events.add(16);
        }
        if ((allEvents & TEAMS_LINEUP) == TEAMS_LINEUP) {
            events.add(17);
        }
        if ((allEvents & PLAYER_CHANGE) == PLAYER_CHANGE) {
            events.add(18);
        }
        if ((allEvents & MATCH_OFFER) == MATCH_OFFER) {
            events.add(19);
        }
        if ((allEvents & PENALTY_YELLOW_CARD) == PENALTY_YELLOW_CARD) {
            events.add(20);
        }
        return events;
    }

    /**
     * Sums 2 to the power of each id, the inverse of getEventsByIdAllEvents for ids 1 to 20: {1,
     * 2} gives 2 + 4 = 6, and an empty set gives 0. The double from Math.pow is narrowed back to
     * int by the compound assignment.
     */
    public static Long getIdAllEvents(Set<Integer> events) {
        int idAllEvents = 0;
        for (Integer id : events) {
            idAllEvents += Math.pow(2, id);
        }
        return (long) idAllEvents;
    }

    /**
     * Linear scan that stops at the first match; an empty array gives false.
     */
    public static boolean contains(int[] intArray, int numberToFind) {
        for (int element : intArray) {
            if (element == numberToFind) {
                return true;
            }
        }
        return false;
    }

    /**
     * Consecutive or leading separators give empty strings, but a trailing one adds no empty item
     * because of the i > 0 check: "a,,b," gives [a, , b], and an empty input gives an empty list.
     */
    public static AbstractList<String> getSplitted(String toSplit, char splitChar) {
        AbstractList<String> items = new ArrayList<>();
        char[] chars = toSplit.toCharArray();
        // Buffer for the current item, reset for each item and sized to the whole input so an item
        // never overflows it.
        char[] chars2 = new char[chars.length];
        int i = 0;
        for (char c : chars) {
            if (c == splitChar) {
                // The String constructor copies the buffer, so later writes to chars2 do not touch
                // items already added.
                items.add(new String(chars2, 0, i));
                i = 0;
            } else {
                chars2[i] = c;
                ++i;
            }
        }
        if (i > 0) {
            items.add(new String(chars2, 0, i));
        }
        return items;
    }

    /**
     * Ids with no case, such as 4 or 19, leave the decoded set as is, yet re-encoding still drops
     * any bit outside 2^1 to 2^20. Example: eventID 5 on mask 2 ({1}) adds 5 and 6, giving 2 + 32
     * + 64 = 98.
     */
    public static Long getAndSetEvent(int eventID, Long idAllEvents) {
        Set<Integer> events = getEventsByIdAllEvents(idAllEvents);
        switch (eventID) {
            // Only id 1 decides the direction, so 4, 15, 7, 12, 8 and 13 follow it whatever their
            // own state.
            case 1:
                if (events.contains(1)) {
                    events.remove(1);
                    events.remove(4);
                    events.remove(15);
                    events.remove(7);
                    events.remove(12);
                    events.remove(8);
                    events.remove(13);
                } else {
                    events.add(1);
                    events.add(4);
                    events.add(15);
                    events.add(7);
                    events.add(12);
                    events.add(8);
                    events.add(13);
                }
                break;
            case 2:
                if (events.contains(2)) {
                    events.remove(2);
                } else {
                    events.add(2);
                }
                break;
            case 3:
                if (events.contains(3)) {
                    events.remove(3);
                } else {
                    events.add(3);
                }
                break;
            case 5:
                if (events.contains(5)) {
                    events.remove(5);
                    events.remove(6);
                } else {
                    events.add(5);
                    events.add(6);
                }
                break;
            case 9:
                if (events.contains(9)) {
                    events.remove(9);
                    events.remove(10);
                    events.remove(20);
                    events.remove(11);
                } else {
                    events.add(9);
                    events.add(10);
                    events.add(20);
                    events.add(11);
                }
                break;
            case 14:
                if (events.contains(14)) {
                    events.remove(14);
                } else {
                    events.add(14);
                }
                break;
            case 16:
                if (events.contains(16)) {
                    events.remove(16);
                } else {
                    events.add(16);
                }
                break;
            case 17:
                if (events.contains(17)) {
                    events.remove(17);
                } else {
                    events.add(17);
                }
                break;
            case 18:
                if (events.contains(18)) {
                    events.remove(18);
                } else {
                    events.add(18);
                }
                break;
            // INTENSE_MODE removes the group only when all six of 14, 5, 17, 9, 16 and 18 are
            // present. If any is missing, the whole group, including 6, 10, 20 and 11, is added.
            case 99:
                if (events.contains(14) && events.contains(5) && events.contains(17) && events.contains(9) && events.contains(16) && events.contains(18)) {
                    events.remove(14);
                    events.remove(5);
                    events.remove(6);
                    events.remove(17);
                    events.remove(9);
                    events.remove(10);
                    events.remove(20);
                    events.remove(11);
                    events.remove(16);
                    events.remove(18);
                } else {
                    events.add(14);
                    events.add(5);
                    events.add(6);
                    events.add(17);
                    events.add(9);
                    events.add(10);
                    events.add(20);
                    events.add(11);
                    events.add(16);
                    events.add(18);
                }
                break;
        }
        return getIdAllEvents(events);
    }

    /**
     * Returns the mask unchanged, as unMergeSubscriptionEvents does too.
     */
    public static Long mergeSubscriptionEvents(Long idAllEvents) {
        return idAllEvents;
    }

    public static Long unMergeSubscriptionEvents(Long idAllEvents) {
        return idAllEvents;
    }
}
