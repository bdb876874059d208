package com.drabelio.android.callback.event;

/**
 * 
 * Event to let know to the UI that data base has been updated.
 *
 */
public class DBUpdatedEvent {
	
	/**
	 * Updated Object Types.
	 */
	public static final int UPDATED_OBJECT_TYPE_PLAYERS = 0;
	/**
	 * Values for updatedObjectType; a subscriber compares the event's type against these to tell
	 * what was refreshed.
	 */
	public static final int UPDATED_OBJECT_TYPE_PLAYER_DETAIL = 1;
	
	/**
	 * Updated Object Type.
	 */
	private int updatedObjectType = 0;
	
	/**
	 * Position of Profile in a list of profiles
	 */
	private int positionOfProfile = 0;

	/**
	 * Initializes a new instance of the DBUpdatedEvent 
	 * 
	 * @param updatedObjectType - Updated object type.
	 */
	public DBUpdatedEvent(int updatedObjectType){
		this.updatedObjectType = updatedObjectType;
		// The one-argument form always leaves the position at 0, which matches the first entry of
		// the list.
		setPositionOfProfile(0);
	}
	
	/**
	 * Initializes a new instance of the DBUpdatedEvent 
	 * 
	 * @param updatedObjectType - Updated object type.
	 * @param positionOfProfile - Position of the profile in the list.
	 */
	public DBUpdatedEvent(int updatedObjectType, int positionOfProfile){
		this.updatedObjectType = updatedObjectType;
		// The position is stored as given, with no check against the size of the list.
		setPositionOfProfile(positionOfProfile);
	}
	
	
	public int getUpdatedObjectType() {
		return updatedObjectType;
	}

	public void setUpdatedObjectType(int updatedObjectType) {
		this.updatedObjectType = updatedObjectType;
	}

	public int getPositionOfProfile() {
		return positionOfProfile;
	}

	public void setPositionOfProfile(int positionOfProfile) {
		this.positionOfProfile = positionOfProfile;
	}
}
