/*
 * Subscription constants shared by the batch and the server: cache key characters and sync date
 * windows, the catalog of event ids, and default SML ids. Event ids 1 to 25 line up three ways:
 * NAMES[id] gives the event's name, POW2 holds the bit 1 << id, and the ALL_EVENTS masks are ORs
 * of those bits with bit 0 left empty. The event group arrays hold plain ids, not bits, so putting
 * one into a mask means shifting each id as 1 << id.
 */
package com.ralririo.goles.commons.constants;

public interface Subscription {
	
	/**
	 * The scope is a String, so comparisons need equals rather than ==.
	 */
	public interface AppScope {
		public static final String MATCH = "100";
	}

	// --------------------------------------------------------------
	// Valores compartidos con Batch & Servidor para formar las keys
	// del CACHE
	// --------------------------------------------------------------
	public interface Cache {
		
		/**
		 * These are chars, so adding two of them with + gives their int code sum, not text;
		 * building a key has to start from a String.
		 */
		public static final char PREFIX = 'S';
		public static final char EVENT_PREFIX = 'E';
		public static final char MATCH_PREFIX = 'M';
		public static final char TEAM_PREFIX = 'T';
		public static final char ALL_WILDCARD = '*';
		public static final char KEY_SEPARATOR = ':';
		
		/**
		 * Engine id 99 is outside the PushEngine ids 1 to 6, so it cannot be mistaken for a real
		 * engine.
		 */
		public static final int FAKE_ENGINE_CREATE_EMPTY_KEYS_PUSH_ENGINE = 99;
		public static final String FAKE_ENGINE_CREATE_EMPTY_KEYS_VALUE = "FAKE_EMPTY_KEY";
		
		/*
		 * Estas constantes se utilizan para delimitar que se
		 * seleccionan por fecha a sintetizar al caché al hacer
		 * un dropAndSync por cambio de matches, estados u otros
		 * parámetros relacionados con el servicio de suscripciones
		 */
		public static final int PAST_WINDOW_DAYS = 1;
		/**
		 * With PAST_WINDOW_DAYS this gives a sync range from 1 day back to 4 days ahead, five days
		 * in all.
		 */
		public static final int FUTURE_WINDOW_DAYS = 4;
		
		/**
		 * The delete bounds are 12 and 1 days, which leaves an 11-day span between them.
		 */
		public static final int DELETE_FROM_WINDOW_DAYS = 12;
		public static final int DELETE_TO_WINDOW_DAYS = 1;
		
	}
	
	// ---------------------------------------------------------------
	// Definición de los tipos de eventos disponibles totales de f24
	// ---------------------------------------------------------------
	public interface Event {
		
		/**
		 * Indexed by event id, so NAMES[2] is GOAL; index 0 holds FAIL, and the negative
		 * rectification ids have no entry here.
		 */
		static final String[] NAMES = 
			{ "FAIL", 
				"START",
				"GOAL",
				"RED_CARD",
				"END",
				"HALF_TIME_START",
				"HALF_TIME_END",
				"END_90_MIN",
				"END_EXTRA_TIME",
				"PENALTY", 
				"PENALTY_RED_CARD",
				"PENALTY_FAILED",
				"START_EXTRA_TIME",
				"START_PENALTIES",
				"ONE_HOUR_START_MATCH", 
				"SUSPENDED",
				"YELLOW_CARD", 
				"TEAMS_LINEUP",
				"PLAYER_CHANGE",
				"MATCH_OFFER",
				"PENALTY_YELLOW_CARD",
				"ODDS",
				"START_WITH_ODDS",
				"START_ONLY_ODDS",
				"HALF_TIME_END_WITH_ODDS",
                "HALF_TIME_END_ONLY_ODDS"
			};
		
		/**
		 * Each constant is 1 << its event id, so GOAL (id 2) is 4 and a START plus GOAL
		 * subscription is 2 | 4 = 6. Bit 0 stays unused, and an int holds shifts only up to 30
		 * before the sign bit.
		 */
		public interface POW2 {
			public static final int START                           = 1 << 1;
			public static final int GOAL                            = 1 << 2;
			public static final int RED_CARD                        = 1 << 3;
			public static final int END                             = 1 << 4;
			public static final int HALF_TIME_START                 = 1 << 5;
			public static final int HALF_TIME_END                   = 1 << 6;
			public static final int END_90_MIN                      = 1 << 7;
			public static final int END_EXTRA_TIME                  = 1 << 8;
			public static final int PENALTY                         = 1 << 9;
			public static final int PENALTY_RED_CARD                = 1 << 10;
			public static final int PENALTY_FAILED                  = 1 << 11;
			public static final int START_EXTRA_TIME                = 1 << 12;
			public static final int START_PENALTIES                 = 1 << 13;
			public static final int ONE_HOUR_START_MATCH            = 1 << 14;
			public static final int SUSPENDED                       = 1 << 15;
			public static final int YELLOW_CARD                     = 1 << 16;
			public static final int TEAMS_LINEUP                    = 1 << 17;
			public static final int PLAYER_CHANGE                   = 1 << 18;
			public static final int MATCH_OFFER                     = 1 << 19;
			public static final int PENALTY_YELLOW_CARD             = 1 << 20;
			public static final int ODDS                            = 1 << 21;
			public static final int START_WITH_ODDS                 = 1 << 22;
			public static final int START_ONLY_ODDS                 = 1 << 23;
			public static final int HALF_TIME_END_WITH_ODDS         = 1 << 24;
			/**
			 * The highest bit is 25, so the OR of all these bits is (1 << 26) - 2 = 67108862,
			 * which is ALL_EVENTS_ID_ALL_EVENTS.
			 */
			public static final int HALF_TIME_END_ONLY_ODDS         = 1 << 25;
		}
		
		/**
		 * Nota: Utilizar únicamente cuando el EVENT_ID viene de 
		 * f24-match sin posibilidad de realizar rectificaciones 
		 * o cruces de IDs numéricos
		 */
		public static final int RECTIFICATION 					= -1;
        /**
         * Rectification ids are negative, so they never clash with event ids 1 to 25 and have no
         * POW2 bit or NAMES index.
         */
        public static final int RECTIFICATION_GOAL              = -2;
        public static final int RECTIFICATION_GOAL_SCORER       = -3;
		public static final int RECTIFICATION_SENT              = -4;
                
		/**
		 * A new event id needs a matching NAMES entry, POW2 bit, ALL_EVENTS entry and mask update
		 * to keep all of them aligned.
		 */
		public static final int START                           = 1;
		public static final int GOAL                            = 2;
		public static final int RED_CARD                        = 3;
		public static final int END                             = 4;
		public static final int HALF_TIME_START                 = 5;
		public static final int HALF_TIME_END                   = 6;
		public static final int END_90_MIN                      = 7;
		public static final int END_EXTRA_TIME                  = 8;
		public static final int PENALTY                         = 9;
		public static final int PENALTY_RED_CARD                = 10;
		public static final int PENALTY_FAILED                  = 11;
		public static final int START_EXTRA_TIME                = 12;
		public static final int START_PENALTIES                 = 13;
		public static final int ONE_HOUR_START_MATCH            = 14;
		public static final int SUSPENDED                       = 15;
		public static final int YELLOW_CARD                     = 16;
		public static final int TEAMS_LINEUP                    = 17;
		public static final int PLAYER_CHANGE                   = 18;
		public static final int MATCH_OFFER                     = 19;
		public static final int PENALTY_YELLOW_CARD             = 20;
		public static final int ODDS                            = 21;
        public static final int START_WITH_ODDS                 = 22;
		public static final int START_ONLY_ODDS                 = 23;
		public static final int HALF_TIME_END_WITH_ODDS         = 24;
        public static final int HALF_TIME_END_ONLY_ODDS         = 25;
		
        /**
         * TODO: Documentar correctamente!
         */
        public static final Long ALL_EVENTS_ID_ALL_EVENTS =                 67108862L;     //AND EVENTS (00000011111111111111111111111110)
        /**
         * 2097150 is (1 << 21) - 2, so bits 1 to 20 are set: every event from START through
         * PENALTY_YELLOW_CARD, without ODDS or any later odds event.
         */
        public static final Long ALL_EVENTS_APP_ID_ALL_EVENTS_WITHOUT_ODDS = 2097150L;
        /**
         * 4194302 is (1 << 22) - 2, which adds bit 21 (ODDS) to the mask above but leaves out bits
         * 22 to 25.
         */
        public static final Long ALL_EVENTS_APP_ID_ALL_EVENTS_WITH_ODDS =    4194302L; //AND EVENTS (00000000001111111111111111111110)
        
		/**
		 * Lists ids 1 to 25 in order. TEAM_GENERATED_EVENTS (9 ids) and MATCH_GENERATED_EVENTS (16
		 * ids) split this list with no overlap, so each event has exactly one origin.
		 * BASIC_MODE_EVENTS is a 9-id subset.
		 */
		public static final int[] ALL_EVENTS = new int[] { START,
			GOAL,
			RED_CARD,
			END,
			HALF_TIME_START,
			HALF_TIME_END,
			END_90_MIN,
			END_EXTRA_TIME,
			PENALTY,
			PENALTY_RED_CARD,
			PENALTY_FAILED,
			START_EXTRA_TIME,
			START_PENALTIES,
			ONE_HOUR_START_MATCH,
			SUSPENDED,
			YELLOW_CARD,
			TEAMS_LINEUP,
			PLAYER_CHANGE,
			MATCH_OFFER,
			PENALTY_YELLOW_CARD,
			ODDS,
            START_WITH_ODDS,
			START_ONLY_ODDS,
			HALF_TIME_END_WITH_ODDS,
            HALF_TIME_END_ONLY_ODDS
			};
			
		/**
		 * Origen del evento label primario y secundario. Tambien se
		 * utiliza para construir objetos compartidos con C
		 */
		public static final int[] TEAM_GENERATED_EVENTS = new int[] {
			GOAL, 
			RED_CARD,
			PENALTY,
			PENALTY_RED_CARD,
			PENALTY_FAILED,
			YELLOW_CARD,
			TEAMS_LINEUP, 
			PLAYER_CHANGE,
			PENALTY_YELLOW_CARD
			};
		
		/**
		 * Dice que eventos corresponden a partido
		 */
		public static final int[] MATCH_GENERATED_EVENTS = new int[] {
			START, 
			END,
			HALF_TIME_START,
			HALF_TIME_END,
			END_90_MIN,
			END_EXTRA_TIME,
			START_EXTRA_TIME,
            START_PENALTIES,
			ONE_HOUR_START_MATCH, 
			SUSPENDED,
			MATCH_OFFER,
			ODDS,
            START_WITH_ODDS,
            START_ONLY_ODDS,
            HALF_TIME_END_WITH_ODDS,
            HALF_TIME_END_ONLY_ODDS
			};
						
		/**
		 * Eventos considerados en la cola de Batch cuando se arranca en modo básico. 
		 * Se usa para definir DEFAULT de nuevo de SCOPE de subscripciones.
		 */
		public static final int[] BASIC_MODE_EVENTS = new int[] {
			START,
			GOAL, 
			RED_CARD,
			END,
			SUSPENDED,
			END_90_MIN,
			START_EXTRA_TIME,
			END_EXTRA_TIME,
			START_PENALTIES
		};
	}
        
    public interface SML {
        
        public static final Long DEFAULT_MESSAGE    = 0L;
        public static final Long DEFAULT_SOUND      = 1L;
        public static final Long DEFAULT_IDSML       = 2L;
        /**
         * Reuses DEFAULT_MESSAGE, so it is 0L, the same number as LANGUAGE_SPANISH. Comparing that
         * Long with the int using == unboxes it, but Long.equals on an Integer returns false.
         */
        public static final Long DEFAULT_LANGUAGE   = DEFAULT_MESSAGE;
        public static final int LANGUAGE_SPANISH    = 0;
        public static final int LANGUAGE_ENGLISH    = 1;
        
    }
}
