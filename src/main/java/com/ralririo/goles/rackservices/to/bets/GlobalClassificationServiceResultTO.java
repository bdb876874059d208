/*
 * Deprecated result that pairs a list of global classification rows with a list of previous
 * winners. Both lists are stored and returned by reference, with no copy or null check. toString
 * prints each list's own toString, so it lists every row.
 */
package com.ralririo.goles.rackservices.to.bets;

import com.ralririo.goles.rackservices.to.ResultBaseTO;

import java.util.List;

/**
 * Marked deprecated, yet it still extends the result base type that the other result objects here
 * also use.
 */
@Deprecated
public class GlobalClassificationServiceResultTO extends ResultBaseTO {

    /** Serial Version UID. */
    private static final long serialVersionUID = -906476686152389304L;
    
    private List<GlobalClassificationResultTO> globalClassificationList;
    private List<PreviousWinnerResultTO> previousWinnerList;
    
    public List<GlobalClassificationResultTO> getGlobalClassificationList() {
        return globalClassificationList;
    }
    
    public List<PreviousWinnerResultTO> getPreviousWinnerList() {
        return previousWinnerList;
    }
    
    public void setGlobalClassificationList(List<GlobalClassificationResultTO> globalClassificationList) {
        this.globalClassificationList = globalClassificationList;
    }
    
    public void setPreviousWinnerList(List<PreviousWinnerResultTO> previousWinnerList) {
        this.previousWinnerList = previousWinnerList;
    }

    @Override
    public String toString() {
        return "GlobalClassificationServiceResultTO [globalClassificationList="
                + globalClassificationList + ", previousWinnerList="
                + previousWinnerList + "]";
    }

}
