package com.ixrania.sequence.midi;

/**
 * Gives access to a sequence player
 */
public interface SequenceProvider {

	/**
	 * Returns the player that drives the sequence.
	 */
	public SequencePlayer getPlayer();
}
