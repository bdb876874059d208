package com.ralririo.goles.commons.constants;

public interface Fixture {

    /**
     * Fav24 Bet
     */
    interface Porra {

        /**
         * CALCULATION_DONE is 0 here, which is the opposite of MonthPoints.
         */
        interface Status {
            /**
             * The calculation for the fixture has been correctly processed.
             */
            Integer CALCULATION_DONE = 0;
            /**
             * The fixture is waiting to be processed. 
             * This means that the match of the fixture is over (match status ended) and could
             * not be directly processed at that moment due to an error
             */
            Integer CALCULATION_PENDING = 1;
        }

        /**
         * The encoding is inverted compared with Status: here DONE is 1 and PENDING is 0. Do not
         * reuse one interface's values for the other.
         */
        interface MonthPoints {
            /**
             * The calculation for the hall of fame for or the month has been correctly processed.
             */
            Integer CALCULATION_DONE = 1;
            /**
             * The hall of fame for the month is waiting to be processed. 
             */
            Integer CALCULATION_PENDING = 0;
        }
    }
}
