package com.drabelio.android.callback.event;

import com.ralririo.goles.rackservices.to.fixtures.ClassificationResultTO;

/**
 * 
 * Event Data Classification Services
 *
 */
public class GotClassificationEvent {

	/**
	 * Classification retrieved after calling the service
	 */
	private ClassificationResultTO classificationResult;
	
	
	/**
	 * Initializes a new instance of the GotClassificationEvent class.
	 * 
	 * @param classificationResult - Result of the classification request.
	 */
	public GotClassificationEvent(ClassificationResultTO classificationResult){
		// Stored as received; a null result from the service is kept as null.
		setClassificationResult(classificationResult);
	}
	
	/**
	 * Returns the classification.
	 * 
	 * @return classificationResult - classification result.
	 */
	public ClassificationResultTO getClassificationResult() {
		// Returns the same object that was given to the constructor or the setter.
		return classificationResult;
	}

	/**
	 * Sets classification result.
	 * 
	 * @param classificationResult - classification result.
	 */
	public void setClassificationResult(ClassificationResultTO classificationResult) {
		this.classificationResult = classificationResult;
	}
}
