/*
 * Converts between a set of subscription type numbers and a long bit mask in which bit n marks
 * type n. It also folds bit 21 into the paired bits 22 to 25 and back. Small helpers give a locale
 * language code, test array membership and split strings. unMergeSubscriptionEvents undoes
 * mergeSubscriptionEvents when bits 22 to 25 are clear in the original mask.
 */
package com.ralririo.goles.commons.utils;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class SubscriptionUtils {
    private SubscriptionUtils(){};
    
    public static Long getSMLLanguage (String locale){
        // Four Spanish-region locales map to 0; any other value, including null, maps to 1.
        if ( "es_ES".equals(locale) || "ca_ES".equals(locale) || "gl_ES".equals(locale) || "eu_ES".equals(locale)){
            return new Long(0L);
        }else{
            return new Long(1L);
        }
    }

    // Bit n of idAllEvents stands for subscription type n
    public static Set<Integer> getEventsByIdAllEvents(Long idAllEvents) {
        // Bit 0 and bits above 25 are ignored; a null idAllEvents throws on unboxing.
        Set <Integer> subscriptionLevels = new HashSet <Integer> ();
        if ((idAllEvents & 0x2L) == 0x2L){
            subscriptionLevels.add(1);
        }
        if ((idAllEvents & 0x4L) == 0x4L){
            subscriptionLevels.add(2);
        }
        if ((idAllEvents & 0x8L) == 0x8L){
            subscriptionLevels.add(3);
        }
        if ((idAllEvents & 0x10L) == 0x10L){
            subscriptionLevels.add(4);
        }
        if ((idAllEvents & 0x20L) == 0x20L){
            subscriptionLevels.add(5);
        }
        if ((idAllEvents & 0x40L) == 0x40L){
        	subscriptionLevels.add(6);
        }
        if ((idAllEvents & 0x80L) == 0x80L){
            subscriptionLevels.add(7);
        }
        if ((idAllEvents & 0x100L) == 0x100L){
            subscriptionLevels.add(8);
        }
        if ((idAllEvents & 0x200L) == 0x200L){
            subscriptionLevels.add(9);
        }
        if ((idAllEvents & 0x400L) == 0x400L){
            subscriptionLevels.add(10);
        }
        if ((idAllEvents & 0x800L) == 0x800L){
            subscriptionLevels.add(11);
        }
        if ((idAllEvents & 0x1000L) == 0x1000L){
            subscriptionLevels.add(12);
        }
        if ((idAllEvents & 0x2000L) == 0x2000L){
            subscriptionLevels.add(13);
        }
        if ((idAllEvents & 0x4000L) == 0x4000L){
            subscriptionLevels.add(14);
        }
        if ((idAllEvents & 0x8000L) == 0x8000L){
            subscriptionLevels.add(15);
        }
        if ((idAllEvents & 0x10000L) == 0x10000L){
            subscriptionLevels.add(16);
        }
        if ((idAllEvents & 0x20000L) == 0x20000L){
            subscriptionLevels.add(17);
        }
        if ((idAllEvents & 0x40000L) == 0x40000L){
            subscriptionLevels.add(18);
        }
        if ((idAllEvents & 0x80000L) == 0x80000L){
            subscriptionLevels.add(19);
        }
        if ((idAllEvents & 0x100000L) == 0x100000L){
            subscriptionLevels.add(20);
        }
        if ((idAllEvents & 0x200000L) == 0x200000L){
            subscriptionLevels.add(21);
        }
        if ((idAllEvents & 0x400000L) == 0x400000L){
            subscriptionLevels.add(22);        
        }
        if ((idAllEvents & 0x800000L) == 0x800000L){
            subscriptionLevels.add(23);
        }
        if ((idAllEvents & 0x1000000L) == 0x1000000L){
        	 subscriptionLevels.add(24);        
         }
        if ((idAllEvents & 0x2000000L) == 0x2000000L){
            subscriptionLevels.add(25);
        }
        return subscriptionLevels;
    }

    public static Long getIdAllEvents(Set<Integer> subscriptionsTypes) {
        int idAllEvents = 0;
        for (Iterator iterator = subscriptionsTypes.iterator(); iterator.hasNext();) {
            Integer next = (Integer) iterator.next();
            // Each type n adds 2^n, so {1, 3} gives 2 + 8 = 10, the inverse of
            // getEventsByIdAllEvents for types 1 to 25.
            idAllEvents = (int) (idAllEvents + Math.pow(2, next));
        }
        return new Long(idAllEvents);
    }
    
    public static boolean contains(int [] array, int element){
        for (int i : array) {
            if (i == element) return true;
        }
        return false;
    }
    public static AbstractList<String> getSplitted(String text, char splitterChar){
        AbstractList<String> splitted = new ArrayList<String>();
        char[] chars = text.toCharArray();
        // The buffer is as long as the whole text, so a chunk can never outgrow it; pos resets at
        // each splitter.
        char[] chunks = new char[chars.length];
        int pos = 0;
        for (char carac : chars) {
            if (carac == splitterChar){
                // Consecutive splitters yield empty strings, e.g. "a,,b" split on ',' gives ["a",
                // "", "b"].
                splitted.add(new String(chunks, 0, pos));
                pos = 0;
            }else{
                chunks[pos] = carac;
                pos++;
            }
        }
        // A trailing splitter adds no empty last chunk, so "a," gives ["a"]; empty text gives an
        // empty list.
        if (pos > 0){
            splitted.add(new String(chunks, 0, pos));
        }
        return splitted;
    }
    public static AbstractList<String> getLastSplitted(String text, char splitterChar){
        AbstractList<String> splitted = new ArrayList<String>();
        // Splits only at the last splitter, so "a.b.c" on '.' gives ["a.b", "c"]; with no splitter
        // the list stays empty.
        int index = text.lastIndexOf(splitterChar);
        if (index >= 0){
            splitted.add(text.substring(0, index));
            splitted.add(text.substring(index+1));
        }
        return splitted;
    }
    
    // Replaces bit 21 with bit 22 or 23 (from bit 1) and bit 24 or 25 (from bit 6)
    public static Long mergeSubscriptionEvents(Long idAllEvents){
    	// Bit 21 is cleared before the others are tested. Example: 0x200002 becomes 0x2, then bit
    	// 1 moves to bit 22 giving 0x400000, and with bit 6 clear bit 25 is added for 0x2400000.
    	if ((idAllEvents & 0x200000L) == 0x200000L){
    		idAllEvents -= 0x200000L;
    		if ((idAllEvents & 0x2L) == 0x2L){
    			idAllEvents = idAllEvents - 0x2L + 0x400000L;
    		}else{
    			idAllEvents += 0x800000L;
    		}
    		if ((idAllEvents & 0x40L) == 0x40L){
    			idAllEvents = idAllEvents - 0x40L + 0x1000000L;
    		}else{
    			idAllEvents += 0x2000000L;
    		}
    	}
    	// Masks without bit 21 come back unchanged.
    	return idAllEvents;
    }
    public static Long unMergeSubscriptionEvents(Long idAllEvents){
    	// Set when any of bits 22 to 25 is found, so bit 21 is restored once, however many of them
    	// were set.
    	boolean addALLODDS = false;
    	if ((idAllEvents & 0x400000L) == 0x400000L){
    		// Bit 22 turns back into bit 1 and bit 23 is simply dropped; 0x2400000 gives
    		// 0x2000002, then bit 25 is dropped to leave 0x2, and adding bit 21 gives 0x200002.
    		idAllEvents = idAllEvents + 0x2L - 0x400000L;
    		addALLODDS = true;
    	}
    	if ((idAllEvents & 0x800000L) == 0x800000L){
    		idAllEvents = idAllEvents - 0x800000L ;
    		addALLODDS = true;
    	}
    	if ((idAllEvents & 0x1000000L) == 0x1000000L){
    		idAllEvents = idAllEvents + 0x40L - 0x1000000L;
    		addALLODDS = true;
    	}
    	if ((idAllEvents & 0x2000000L) == 0x2000000L){
    		idAllEvents = idAllEvents - 0x2000000L ;
    		addALLODDS = true;
    	}
    	if (addALLODDS){
    		idAllEvents += 0x200000L;
    	}
		return idAllEvents;
    }
}
