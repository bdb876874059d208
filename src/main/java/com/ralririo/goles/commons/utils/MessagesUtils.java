/*
 * Static lookup tables keyed by event id hold goal message text, its trailing exclamation marks
 * and sound file names. Id-to-id maps give an "against" counterpart for messages, exclamations and
 * sounds. The static initializer fills the tables once, and the getters only read them. An unknown
 * id yields null because each getter is a plain HashMap lookup.
 */
package com.ralririo.goles.commons.utils;

import com.ralririo.goles.commons.constants.Subscription;

import java.util.HashMap;
import java.util.Map;

public class MessagesUtils {
    public static final long GOOL_MESSAGE_ID = Subscription.SML.DEFAULT_MESSAGE;
    public static final long GOAL_MESSAGE_ID = 3;
    /**
     * Filled in the static block below, which replaces this map with a fresh one before adding
     * entries.
     */
    protected static Map <Long,String> messages = new HashMap<Long, String>();
    protected static  Map <Long,String> admirations = new HashMap<Long, String>();
    protected static  Map <Long,String> sounds = new HashMap<Long, String>();
    protected static  Map <Long,Long> admirationsAgainst = new HashMap<Long,Long>();
    protected static  Map <Long,Long> messagesAgainst = new HashMap<Long,Long>();
    protected static  Map <Long,Long> soundsAgaisnt = new HashMap<Long,Long>();
    static {
        messages = new HashMap<Long, String>();
        messages.put(GOOL_MESSAGE_ID, "Goool");
        messages.put(1L, "Gooooool");
        messages.put(2L, "Gol");
        messages.put(3L, "Goool");
        messages.put(4L, "Gooooool");
        messages.put(5L, "Gol");
        
        admirations = new HashMap<Long, String>();
        // Entries line up with messages, so the text plus the admiration for id 1 reads
        // "Gooooool!!!"; ids 2 and 5 get no exclamation.
        admirations.put(GOOL_MESSAGE_ID, "!");
        admirations.put(1L, "!!!");
        admirations.put(2L, "");
        admirations.put(3L, "!");
        admirations.put(4L, "!!!");
        admirations.put(5L, "");
        
        sounds.put(Subscription.SML.DEFAULT_SOUND, "default");
        sounds.put(2L, "g.aiff");
        sounds.put(3L, "a.aiff");
        sounds.put(4L, "s.aiff");
        
        // The counterpart mapping is symmetric here: 2 and 4 swap, and 1 and 3 map to themselves.
        soundsAgaisnt.put(1L,1L);
        soundsAgaisnt.put(2L,4L);
        soundsAgaisnt.put(3L,3L);
        soundsAgaisnt.put(4L,2L);
        messagesAgainst.put(0L, 0L);
        // Ids 1 and 2 swap and 0 maps to itself; any other id has no counterpart.
        messagesAgainst.put(1L, 2L);
        messagesAgainst.put(2L, 1L);
        admirationsAgainst = new HashMap<Long, Long>();
        admirationsAgainst.put(0L, 0L);
        admirationsAgainst.put(1L, 2L);
        admirationsAgainst.put(2L, 1L);
        
    }
    public static String getAdmirations(Long event) {        
        return admirations.get(event);
    }
    public static Long getAdmirationsAgainst(Long event) {        
        return admirationsAgainst.get(event);
    }
    public static String getGoalMessage(Long event) {        
        return messages.get(event);
    }
    public static Long getMessageAgainst( Long event) {
        return messagesAgainst.get(event); 
      
    }
    public static String getSound(Long event) {        
        return sounds.get(event);
    }
    public static Long getSoundAgainst( Long event) {
        return soundsAgaisnt.get(event);       
    }
    public static String getSoundSystem() {        
        return sounds.get(Subscription.SML.DEFAULT_SOUND);
    }
}
