package com.drabelio.android.callback.event;

/**
 * 
 * Event to let know to the UI that a Friend is Removed.
 *
 */
public class DbFriendRemovedEvent {
	
	/**
	 * Requested status constants
	 */
	public static final int FRIEND_DELETED_SUCCESSFULLY = 0;
	/**
	 * Any requestOK other than FRIEND_DELETED_SUCCESSFULLY counts as a failed deletion, not only
	 * -1.
	 */
	public static final int FRIEND_NON_DELETED = -1;
	
	/**
	 * Request status.
	 */
	private int requestOK = 0;

	/**
	 * Initializes a new instance of the DbFriendRemovedEvent 
	 * 
	 * @param requestOK - Request status.
	 */
	public DbFriendRemovedEvent(int requestOK){
		this.requestOK = requestOK;
	}
	
	/**
	 * True only when requestOK equals FRIEND_DELETED_SUCCESSFULLY (0).
	 */
	public boolean isFriendDeletedSuccessfully(){
		if (requestOK == FRIEND_DELETED_SUCCESSFULLY){
			return true;
		}
		
		return false;
	}
}
