/*
 * Holds only the playback-state enum, with the two values Playing and Paused.
 */
package com.mivorio.dev710696.app788261;

public class AudioPlayer {
	public enum PlaybackState { Playing, Paused }
}
