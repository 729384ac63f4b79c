/*
 * Plays short raw sound resources through one shared MediaPlayer held by a lazily created
 * singleton. Each doPlay resets the player, which cuts off any sound still playing, loads the
 * resource, and starts it once asynchronous preparation finishes. unregistPlayer releases the
 * player and drops the singleton, so the next getInstance builds a new one.
 */
package com.quatato.amlivenessmachine;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

public class MediaPlayerHandler {
	private MediaPlayer mMediaPlayer = null;
	/**
	 * Replaced by the context passed on every getInstance call and used by doPlay to open
	 * resources.
	 */
	private static Context cx;
	private static MediaPlayerHandler instance;
	
	private MediaPlayerHandler(){
		mMediaPlayer = new MediaPlayer();
	}
	public static MediaPlayerHandler getInstance(Context context){  
		cx = context;
        if (instance == null) {  
        	instance = new MediaPlayerHandler();  
        }  
        return instance;  
    }  
	
	public void doPlay(int rawid) {
		if(mMediaPlayer == null){
			return;
		}
		// A reset is required before a new setDataSource, and it also stops any earlier sound.
		mMediaPlayer.reset();
		AssetFileDescriptor localAssetFileDescriptor;
		try {
			localAssetFileDescriptor = cx.getResources().openRawResourceFd(rawid);
			System.out.println("localAssetFileDescriptor" + localAssetFileDescriptor);
			
			mMediaPlayer.setDataSource(localAssetFileDescriptor.getFileDescriptor(),
					localAssetFileDescriptor.getStartOffset(),
					localAssetFileDescriptor.getLength());
			localAssetFileDescriptor.close();
			mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener(){
				@Override
				public void onPrepared(MediaPlayer mp) {
					mMediaPlayer.start();
				}
				
			});
			// Returns at once; playback starts in the listener when preparation completes, and
			// errors there do not reach this catch.
			mMediaPlayer.prepareAsync();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	public void unregistPlayer(){
		if(mMediaPlayer != null){
        	mMediaPlayer.reset();
        	mMediaPlayer.release();
        	mMediaPlayer = null;
        	// Cleared so getInstance creates a fresh player rather than returning an instance
        	// whose player is null.
        	instance = null;
        }
		
	}
	
	public MediaPlayer getPlayer(){
		return mMediaPlayer;
	}

}
