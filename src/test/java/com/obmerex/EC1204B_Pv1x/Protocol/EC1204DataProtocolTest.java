/*
 * Tests EC1204DataProtocol frames through Decode, which checks a 10-byte frame and unwraps its
 * payload. The activity tests also use Decode to read what the app sends.
 */
package com.obmerex.EC1204B_Pv1x.Protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class EC1204DataProtocolTest {
	/**
	 * Decode finds the index of a low nibble in this table; each value 0..15 appears once, so the
	 * search always ends.
	 */
	private static final byte[] ENCODE = {9,10,15,4,7,12,5,0,13,11,1,6,14,2,8,3};

	/**
	 * Checks a frame's header, outer sum and inner checksum, and returns its 6 payload bytes
	 * (unsigned): the inverse of EnCode, key and start from the second byte.
	 */
	public static int[] Decode(byte[] frame)
	{
		assertEquals(10, frame.length);
		assertEquals(0x26, frame[0] & 0xff);
		int sum = 0;
		// Byte 9 holds the sum of bytes 0 to 8, modulo 256.
		for (int i = 0; i < 9; i++) sum += frame[i] & 0xff;
		assertEquals("outer sum", sum & 0xff, frame[9] & 0xff);
		// Byte 1's high nibble seeds the XOR key, and its low nibble gives the starting position.
		int key = (frame[1] >> 4) & 0x0f, loc = frame[1] & 0x0f;
		int[] plain = new int[7];
		for (int i = 0; i < 7; i++)
		{
			int enc = frame[1 + loc] & 0xff;
			int p = enc ^ key;
			// Each encoded byte is the key for the next one, so the XOR is chained through the
			// frame.
			key = enc;
			int low = 0;
			while (ENCODE[low] != (p & 0x0f)) low++;
			plain[i] = (p & 0xf0) | low;
			// loc cycles 1 to 7 and wraps, so the seven encoded bytes at frame[2..8] are read in a
			// rotated order.
			loc = (loc == 7) ? 1 : loc + 1;
		}
		sum = 0;
		for (int i = 0; i < 6; i++) sum += plain[i];
		// The seventh plain byte must equal the sum of the six payload bytes, modulo 256.
		assertEquals("inner checksum", sum & 0xff, plain[6]);
		int[] payload = new int[6];
		System.arraycopy(plain, 0, payload, 0, 6);
		return payload;
	}

	@Test
	public void FeedbackTemperatureAsksForTheReading()
	{
		assertArrayEquals(new int[]{0x40, 2, 0, 0, 0, 0}, Decode(new EC1204DataProtocol().FeedbackTemperatureCommand_Protocol()));
	}

	@Test
	public void EnCodeRefusesLengthsOutsideOneToSeven()
	{
		List<Byte> eight = Collections.nCopies(8, (byte) 1);
		// Eight bytes is one more than the limit, so null is returned whatever the second argument
		// is.
		assertNull(EC1204DataProtocol.EnCode(eight, 0));
		assertNull(EC1204DataProtocol.EnCode(eight, 8));
	}
}
