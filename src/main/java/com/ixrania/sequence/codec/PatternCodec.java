/*
 * Packs a sequencer track into a short URL-safe text code and back. encode writes fixed-width
 * header fields, one 7-bit note per column and the on/off grid row by row through a
 * most-significant-bit-first BitWriter, then Base64-encodes the bytes. parse reverses each step in
 * the same order with BitReader. decode wraps parse and returns null for malformed text, too
 * little data, or a header outside the accepted shape.
 */
package com.ixrania.sequence.codec;

import com.badlogic.gdx.utils.Base64Coder;
import com.ixrania.sequence.b.Track;
import com.ixrania.sequence.midi.Instrument;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;

public class PatternCodec {

	private class BitReader extends ByteArrayInputStream {
		private int current;
		private int bitIndex;

		public BitReader(byte[] aBuf) {
			super(aBuf);
		}
		
		public boolean readBit() throws EOFException {
			if(current == -1) throw new EOFException();
			// A new byte is fetched only when bitIndex has wrapped to 0, and its bits are read
			// from bit 7 down.
			if(bitIndex == 0) {
				current = read();
				if(current == -1) throw new EOFException();
			}
			boolean nonZero = (current & (1 << (7 - bitIndex))) != 0; 
			bitIndex++;
			if(bitIndex == 8) bitIndex = 0;
			return nonZero;
		}
		
		public int readBits(int aCount) throws EOFException {
			int result = 0;
			for(int bit = 0; bit < aCount; bit++) {
				// Bits are shifted in most significant first, so reading 1, 0, 1 gives 5.
				result = result << 1;
				if(readBit()) result++;
			}
			return result;
		}
	}
	
	private class BitWriter extends ByteArrayOutputStream {
		
		private int buffer;
		private int bitCount;
		
		public void writeBit(boolean aBit) {
			// The first bit of each byte lands in bit 7, matching the reader's order.
			if(aBit) buffer |= (1 << (7 - bitCount));
			bitCount++;
			if(bitCount == 8) {
				write(buffer);
				buffer = 0;
				bitCount = 0;
			};
		}

		public void writeBits(int aWord, int aBitCount) {
			for(int idx = 0; idx < aBitCount; ++idx) {
				// Only the low aBitCount bits of aWord are written, high bit first; higher bits
				// are dropped, so 33 written in 5 bits stores 1.
				writeBit(((1 << (aBitCount - 1 - idx)) & aWord) != 0);
			}
		}
		
		// Writes out a partially filled last byte
		public void flushBits() {
			if(bitCount != 0) {
				write(buffer);
				buffer = 0;
				bitCount = 0;
			}
		}
	}

	public String encode(Track aPattern) {
		BitWriter writer = new BitWriter();
		
		// 5 bits for number of white notes
		int whiteNotes = aPattern.matrix.length;
		// Sizes and the instrument are stored minus one: 5 bits cover 1 to 32 rows, 6 bits 1 to 64
		// columns, and 7 bits instruments 1 to 128.
		int whiteNotesCode = whiteNotes - 1;
		writer.writeBits(whiteNotesCode, 5);
		// 6 bits for number of columns
		int columns = aPattern.notes.length;
		int columnsCode = columns - 1;
		writer.writeBits(columnsCode, 6);
		// 7 bits for instrument id
		int instrument = aPattern.instrument.number;
		int instrumentCode = instrument - 1; 
		writer.writeBits(instrumentCode, 7);
		// 1 bit for percussions mode
		writer.writeBit(aPattern.percussionsMode);
		// 10 bits for tempo
		writer.writeBits(aPattern.tempo, 10);
		// note codes
		for(int columnIndex = 0; columnIndex < columns; columnIndex++) {
			// 7 bits for note number
			writer.writeBits(aPattern.notes[columnIndex], 7);
		}
		// data columns
		for(int whiteNoteIndex = 0; whiteNoteIndex < whiteNotes; whiteNoteIndex++) {
			for(int col = 0; col < columns; col++) {
				// 1 bit for note value
				writer.writeBit(aPattern.matrix[whiteNoteIndex][col]);
			}
		}
		// For the 16 by 27 grid that parse accepts, the fields total 29 + 189 + 432 = 650 bits.
		// That makes 82 bytes and 112 Base64 characters, and the unused bits of the last byte are
		// zero.
		writer.flushBits();
		char[] code = Base64Coder.encode(writer.toByteArray());
		// URL-safe Base64 alphabet
		for(int idx = 0; idx < code.length; idx++) {
			if(code[idx] == '+') code[idx] = '-';
			if(code[idx] == '/') code[idx] = '_';
		}
		return new String(code);
	}
	
	public Track decode(String aPattern) {
		try {
			return parse(aPattern);
		} catch(IllegalArgumentException aEx) {
			
		} catch(EOFException aEx) {
			
		}
		return null;
	}
	
	private Track parse(String aPattern) throws EOFException {
		Track patternTrack = new Track();

		// Restores '=' padding the code may lack; for example, a 110-character code gets two.
		while(aPattern.length() % 4 != 0) {
			aPattern += "=";
		}
		char[] code = aPattern.toCharArray();
		for(int idx = 0; idx < code.length; idx++) {
			if(code[idx] == '-') code[idx] = '+';
			if(code[idx] == '_') code[idx] = '/';
		}
		byte[] data = Base64Coder.decode(code);
		BitReader reader = new BitReader(data);
		// 5 bits for number of white notes
		int whiteNotes = reader.readBits(5) + 1;
		// Only a 16-row, 27-column grid is accepted, although the header could describe other
		// sizes.
		if(whiteNotes != 16) return null;
		// 6 bits for number of columns
		int columns = reader.readBits(6) + 1;
		if(columns != 27) return null;
		// 7 bits for instrument id
		int instrument = reader.readBits(7);
		instrument += 1;
		patternTrack.instrument = Instrument.findByNumber(instrument);
		// 1 bit for percussions mode
		patternTrack.percussionsMode = reader.readBit();
		// 10 bits for tempo
		patternTrack.tempo = reader.readBits(10);
		// Tempo is accepted only from 120 to 480, out of the 0 to 1023 the 10-bit field can hold.
		if(patternTrack.tempo < 120 || patternTrack.tempo > 480) return null;
		// note codes
		patternTrack.notes = new int[columns];
		for(int columnIndex = 0; columnIndex < columns; columnIndex++) {
			// 7 bits for note number
			patternTrack.notes[columnIndex] = reader.readBits(7);
		}
		// data columns
		patternTrack.matrix = new boolean[whiteNotes][columns];
		for(int whiteNoteIndex = 0; whiteNoteIndex < whiteNotes; whiteNoteIndex++) {
			for(int col = 0; col < columns; col++) {
				// 1 bit for note value
				patternTrack.matrix[whiteNoteIndex][col] = reader.readBit();
			}
		}
		return patternTrack;
	}
}
