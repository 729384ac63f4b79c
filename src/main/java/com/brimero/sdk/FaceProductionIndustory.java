/*
 * Maps a type code to an implementation: 1 yields a new LivenessDetector, anything else null.
 */
package com.brimero.sdk;

public class FaceProductionIndustory {
	
	public static final int FACE_ANTI_SPOOFING = 1;
	
	public static FaceProduction createFaceProduction(int faceType){
		
		if(FACE_ANTI_SPOOFING == faceType){
			
			return new LivenessDetector();
			
		} else {
			
			return null;
			
		}
		
	}

}
