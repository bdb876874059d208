package com.ralririo.goles.commons.constants;

/**
 * Data provider definition constant. 
 */
public interface Provider {

    /**
     * Unique key to identify the data provider in the batch or admin components 
     * of the application
     *
     */
    public interface UniqueKey {
        /**
         * Provider keys are three-character codes.
         */
        public static final String BWIN  = "BWI";      
        public static final String FAV24 = "FAV";
    }
    
    /**
     * Constant to define if an entity is equivalent or not.
     */
    public interface Equivalence {
    	/**
    	 * Equivalence is stored as an int flag where 0 means no and 1 means yes.
    	 */
    	public static final int NO = 0;
    	public static final int YES = 1;
    }
    
    /**
     * Dictionary for the providers betType. Protected entities
     *
     */
    public interface BetType {

        public interface UniqueKey {
            /**
             * Bet type keys are three-character codes. _1X2 begins with an underscore because a
             * Java identifier cannot start with a digit.
             */
            public static final String RESULT = "RES";
            public static final String DOBLE_1X2 = "DOB";
            public static final String _1X2 = "1X2";
            public static final String QUALIFIED = "CLA";
            public static final String OTHER = "OTR";
        }
        
        
        public interface Dictionary {
            public interface ReplaceType {
                /**
                 * Says whether a dictionary entry is matched as a literal string (0) or as a
                 * regular expression (1).
                 */
                public int PLAIN_STRING = 0;
                public int REGEX_PATTERN = 1;
            }
        }        
        
        /*
         * Constant to mark that matches have other bets available.
         * Only useful to calculate the visualization screen for 'other bet'.
         * Only other bets already on the data base will appear on the screen. 
         * Its purpose is only that we can "know" that other bets are available 
         * for a match and this way show a message on the screen
         */
        public static final String OTHER_BET = "Más apuestas de este partido";
    }
    
    /**
     * Team equivalences between providers.
     *
     */
    public interface ProviderEquivalentTeam {
    	
    	public interface EquivalenceType {
    		
    		/**
    		 * IGNORE is -1, the only negative equivalence type. The other types run from 0 to 3,
    		 * in order from NOT_FOUND to MANUAL.
    		 */
    		public static final int IGNORE = -1;
    		
    		/**
    		 * General Team equivalence, no equivalence type set. Its a default value just
    		 * informing that the equivalence has not a type associated.
    		 */
    		public static final int NOT_FOUND = 0;
    		
    		/**
    		 * Direct Team equivalence, this equivalence is done cause a previous match of the same team with the same id in diferente providers. Team provider synchronized or automatic synchronized with previous equivalence
    		 */
    		public static final int DIRECT = 1;
    		
    		/**
    		 * Automatic Team equivalence, this equivalence has identify automatically by algorithm. 
    		 */
    		public static final int AUTOMATIC = 2;
    		
    		/**
    		 * Manual Team equivalence,  Manual equivalence is done by admins and system users
    		 */
    		public static final int MANUAL = 3;
    }

    }
    
    /**
     * Tournament equivalences between providers.
     *
     */
    public interface ProviderEquivalentTournament {
        
        /**
         * error code for the providerEquivalentTournament.
         */
        public interface ErrorCode {
            
            /**
             * you are trying to create a providerEquivalent where there is none tournament.
             */
            public static final String BAD_REQUEST = "providerEquivalentTournament.errorkey.bad_request";
            

    }

    }

}
