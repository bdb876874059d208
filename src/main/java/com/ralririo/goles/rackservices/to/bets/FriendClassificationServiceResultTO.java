/*
 * Wraps a result, via ResultBaseTO, holding a list of FriendClassificationResultTO rows and a list
 * of PreviousWinnerResultTO entries. It is marked @Deprecated, so compilers flag new uses. No
 * equals or hashCode is declared here. toString prints both lists through their elements' own
 * toString, so each row appears with its player id, points and position.
 */
package com.ralririo.goles.rackservices.to.bets;

import com.ralririo.goles.rackservices.to.ResultBaseTO;

import java.util.List;

@Deprecated
public class FriendClassificationServiceResultTO extends ResultBaseTO{

	private static final long serialVersionUID = 1849288347589653693L;
	
	private List<FriendClassificationResultTO> friendClassificationList;
	private List<PreviousWinnerResultTO> previousWinnerList;
	
	public List<FriendClassificationResultTO> getFriendClassificationList() {
		return friendClassificationList;
	}
	public List<PreviousWinnerResultTO> getPreviousWinnerList() {
		return previousWinnerList;
	}
	public void setFriendClassificationList(List<FriendClassificationResultTO> friendClassificationList) {
		this.friendClassificationList = friendClassificationList;
	}
	public void setPreviousWinnerList(List<PreviousWinnerResultTO> previousWinnerList) {
		this.previousWinnerList = previousWinnerList;
	}
	@Override
	public String toString() {
		return "FriendClassificationServiceResultTO [friendClassificationList=" + friendClassificationList
				+ ", previousWinnerList=" + previousWinnerList + "]";
	}
	
	
	
}
