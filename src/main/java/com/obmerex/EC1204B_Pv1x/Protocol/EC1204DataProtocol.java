/*
 * Builds the byte frames for downlink commands. Each public builder lays out a command code and
 * five argument bytes, appends their byte-sum checksum, scrambles those seven bytes with EnCode,
 * then puts 0x26 in front and appends a second checksum over the scrambled frame. EnCode is static
 * and shares no state with the builders. Its random key and start position make the same command
 * give different bytes on each call. Every frame comes out 10 bytes long: header, key/position
 * byte, seven scrambled bytes and the trailing checksum.
 */
package com.obmerex.EC1204B_Pv1x.Protocol;

import java.util.ArrayList;
import java.util.List;

public class EC1204DataProtocol {
	private final static boolean D = false;
	private final static String TAG = "EC1204DataProtocol";

	/**
	 * Command codes sit in the first payload byte; calibrate ORs its month value into the low
	 * nibble of 0x10.
	 */
	private final static int DOWNLINK_COMMAND_SHOWDATE = 0x30;
	private final static int DOWNLINK_COMMAND_CALIBRATE = 0x10;
	private final static int DOWNLINK_COMMAND_TEMP = 0x40;
	private final static int DOWNLINK_COMMAND_SECONDMODE = 0x50;
	private final static int DOWNLINK_COMMAND_ALAM = 0x20;
	/**
	 * Alarm subcommands, sent as the second byte after the alarm code 0x20.
	 */
	private final static int DOWNLINK_COMMAND_SETALAM = 0x01;
	private final static int DOWNLINK_COMMAND_CLOSEALAM = 0x02;
	private final static int DOWNLINK_COMMAND_CLOSEALAMRING = 0x03;
	private final static int DOWNLINK_COMMAND_STRIKETIME = 0x60;

	/**
	 * Leading byte of every frame, added after scrambling so it is never encoded.
	 */
	private final static int DOWNLINK_PACKET_FH = 0x26;

	/**
	 * Every builder passes exactly 7 bytes (six fields plus checksum), the largest length EnCode
	 * accepts.
	 */
	private final static int DOWNLINK_ENCODE_DATA_MAX_SDL = 0x07;
	
	// Scrambles up to 7 bytes; the first output byte carries the key (high nibble)
	// and the start position (low nibble) of the rotated, chained-XOR payload.
	public static List<Byte> EnCode(List<Byte> uStr, int iLen)
	{
		int cEncyLoc0, cEncyLoc1, i, cEncyLoc, cEncyKey;
		byte iTmp;

		List<Byte> EnStr = new ArrayList<Byte>();
		byte[] ENCODE = new byte[]{9,10,15,4,7,12,5,0,13,11,1,6,14,2,8,3};

		// Outside 1..7 the method returns null, and nothing is built.
		if (iLen==0 || iLen>DOWNLINK_ENCODE_DATA_MAX_SDL) return null;
		cEncyLoc0 = (int)(Math.random()*256)&0x0f;
		while (cEncyLoc0 >= iLen) cEncyLoc0 -= iLen;
		if (cEncyLoc0 == 0) cEncyLoc0++;
		// Only four bits are kept so the key fits the high nibble of slot 0.
		cEncyKey = (int) (Math.random()*256) & 0x0f;
		cEncyLoc = cEncyLoc0;
		
		// Placeholders let set() write at any position; slot 0 and all slots 1..iLen are
		// overwritten below.
		for (i=0; i<(iLen+1); i++) EnStr.add((byte) i);

		EnStr.set(0, (byte) (((cEncyKey&0x0f)<<4) | (cEncyLoc0&0x0f)));

		for (i=0; i<iLen; i++)
		{
			// Keeps the high nibble and swaps the low nibble through the table; e.g. 0x30 has low
			// nibble 0, which maps to 9, giving 0x39.
			iTmp = (byte) ((uStr.get(i)&0xf0) | (ENCODE[uStr.get(i)&0x0f]));
			iTmp ^= cEncyKey;
			// Chains the bytes: each scrambled byte becomes the key for the next, so decoding must
			// walk the same order starting from the key in slot 0.
			cEncyKey = iTmp;
			EnStr.set(cEncyLoc, iTmp);
			cEncyLoc1 = cEncyLoc+1;
			// Wraps from the last slot back to 1, skipping slot 0; with start 6 and iLen 7 the
			// writes land at 6, 7, 1, 2, 3, 4, 5.
			cEncyLoc = (cEncyLoc1>=(iLen+1))?1:cEncyLoc1;
		}

		return EnStr;
	}
	
	public byte[] CalibrateCommand_Protocol(int m_Year, int m_Month, int m_Date, int m_Hour, int m_Minute, int m_Second)
	{
		List<Byte> strSend = new ArrayList<Byte>();
		List<Byte> strSend_encrypt;
		byte[] BackArray;
		int i, CS;
		
		CS=0;
		// Month+1 fills the low nibble under code 0x10; e.g. m_Month 11 gives 12, so the byte is
		// 0x1C.
		strSend.add((byte) ((m_Month+1) | DOWNLINK_COMMAND_CALIBRATE));
		// The cast keeps only the low 8 bits of each date and time value.
		strSend.add((byte) (m_Year));
		strSend.add((byte) (m_Date));
		strSend.add((byte) (m_Hour));
		strSend.add((byte) (m_Minute));
		strSend.add((byte) (m_Second));
		
		for(i=0;i<strSend.size();i++)
		{
			// The final &0xff keeps the sum modulo 256, so the checksum is the low byte of the sum
			// of the six fields.
			CS += strSend.get(i) & (byte)0xff;
		}
		strSend.add((byte)(CS&0xff));
		
		// Seven bytes go in, so EnCode returns eight: the key/position byte followed by the
		// scrambled bytes.
		strSend_encrypt = EnCode(strSend, strSend.size());
		
		// Inserting at index 0 moves the key/position byte to index 1.
		strSend_encrypt.add(0, (byte)(DOWNLINK_PACKET_FH));
		
		CS = 0;
		// The outer checksum covers the header and all eight encoded bytes, i.e. nine bytes.
		for(i=0;i<strSend_encrypt.size();i++)
		{
			CS += strSend_encrypt.get(i) & (byte)0xff;
		}
		strSend_encrypt.add((byte)(CS&0xff));
		
		BackArray = new byte[strSend_encrypt.size()];
		// Copies the list to a plain array for the caller; the frame is 10 bytes.
		for (i=0; i<strSend_encrypt.size(); i++) BackArray[i] = (byte) (strSend_encrypt.get(i) & 0xFF);
		
		return BackArray;
	}
	
	public byte[] SetAlarmCommand_Protocol(byte m_Hour, byte m_Minute)
	{
		List<Byte> strSend = new ArrayList<Byte>();
		List<Byte> strSend_encrypt;
		byte[] BackArray;
		int i,CS;
		
		CS=0;
		strSend.add((byte) (DOWNLINK_COMMAND_ALAM));
		strSend.add((byte) (DOWNLINK_COMMAND_SETALAM));
		strSend.add((byte) 0);
		// Hour and minute occupy bytes 3 and 4 as given; e.g. 7 and 30 give an inner checksum of
		// 0x20+0x01+7+30 = 0x46.
		strSend.add(m_Hour);
		strSend.add(m_Minute);
		strSend.add((byte) 0);
		
		for(i=0;i<strSend.size();i++)
		{
			CS += strSend.get(i) & (byte)0xff;
		}
		strSend.add((byte)(CS&0xff));
		
		strSend_encrypt = EnCode(strSend, strSend.size());
		strSend_encrypt.add(0, (byte)(DOWNLINK_PACKET_FH));
		
		CS = 0;
		for(i=0;i<strSend_encrypt.size();i++)
		{
			CS += strSend_encrypt.get(i) & (byte)0xff;
		}
		strSend_encrypt.add((byte)(CS&0xff));
		
		BackArray = new byte[strSend_encrypt.size()];
		for (i=0; i<strSend_encrypt.size(); i++) BackArray[i] = (byte) (strSend_encrypt.get(i) & 0xFF);
		
		return BackArray;
	}
	
	public byte[] CloseAlarmCommand_Protocol()
	{
		List<Byte> strSend = new ArrayList<Byte>();
		List<Byte> strSend_encrypt;
		byte[] BackArray;
		int i,CS;
		
		CS=0;
		strSend.add((byte) (DOWNLINK_COMMAND_ALAM));
		// With zero arguments the inner checksum is 0x20+0x02 = 0x22.
		strSend.add((byte) (DOWNLINK_COMMAND_CLOSEALAM));
		strSend.add((byte) 0);
		strSend.add((byte) 0);
		strSend.add((byte) 0);
		strSend.add((byte) 0);
		
		for(i=0;i<strSend.size();i++)
		{
			CS += strSend.get(i) & (byte)0xff;
		}
		strSend.add((byte)(CS&0xff));
		
		strSend_encrypt = EnCode(strSend, strSend.size());
		strSend_encrypt.add(0, (byte)(DOWNLINK_PACKET_FH));
		
		
		CS = 0;
		for(i=0;i<strSend_encrypt.size();i++)
		{
			CS += strSend_encrypt.get(i) & (byte)0xff;
		}
		strSend_encrypt.add((byte)(CS&0xff));
		
		BackArray = new byte[strSend_encrypt.size()];
		for (i=0; i<strSend_encrypt.size(); i++) BackArray[i] = (byte) (strSend_encrypt.get(i) & 0xFF);
		
		return BackArray;
	}
	
	public byte[] CloseAlarmRingCommand_Protocol()
	{
		List<Byte> strSend = new ArrayList<Byte>();
		List<Byte> strSend_encrypt;
		byte[] BackArray;
		int i,CS;
		
		CS=0;
		strSend.add((byte) (DOWNLINK_COMMAND_ALAM));
		// Same layout as closing the alarm, but subcommand 3 gives an inner checksum of 0x23.
		strSend.add((byte) (DOWNLINK_COMMAND_CLOSEALAMRING));
		strSend.add((byte) 0);
		strSend.add((byte) 0);
		strSend.add((byte) 0);
		strSend.add((byte) 0);
		
		for(i=0;i<strSend.size();i++)
		{
			CS += strSend.get(i) & (byte)0xff;
		}
		strSend.add((byte)(CS&0xff));
		
		strSend_encrypt = EnCode(strSend, strSend.size());
		strSend_encrypt.add(0, (byte)(DOWNLINK_PACKET_FH));
		
		CS = 0;
		for(i=0;i<strSend_encrypt.size();i++)
		{
			CS += strSend_encrypt.get(i) & (byte)0xff;
		}
		strSend_encrypt.add((byte)(CS&0xff));
		
		BackArray = new byte[strSend_encrypt.size()];
		for (i=0; i<strSend_encrypt.size(); i++) BackArray[i] = (byte) (strSend_encrypt.get(i) & 0xFF);
		
		return BackArray;
	}
	
	public byte[] ShowDateCommand_Protocol()
	{
		List<Byte> strSend = new ArrayList<Byte>();
		List<Byte> strSend_encrypt;
		byte[] BackArray;
		int i,CS;
		
		CS=0;
		// No arguments, so the inner checksum equals the command code 0x30.
		strSend.add((byte) (DOWNLINK_COMMAND_SHOWDATE));
		strSend.add((byte) 0);
		strSend.add((byte) 0);
		strSend.add((byte) 0);
		strSend.add((byte) 0);
		strSend.add((byte) 0);
		
		for(i=0;i<strSend.size();i++)
		{
			CS += strSend.get(i) & (byte)0xff;
		}
		strSend.add((byte)(CS&0xff));
		
		strSend_encrypt = EnCode(strSend, strSend.size());
		strSend_encrypt.add(0, (byte)(DOWNLINK_PACKET_FH));
		
		CS = 0;
		for(i=0;i<strSend_encrypt.size();i++)
		{
			CS += strSend_encrypt.get(i) & (byte)0xff;
		}
		strSend_encrypt.add((byte)(CS&0xff));
		
		BackArray = new byte[strSend_encrypt.size()];
		for (i=0; i<strSend_encrypt.size(); i++) BackArray[i] = (byte) (strSend_encrypt.get(i) & 0xFF);
		
		return BackArray;
	}
	
	public byte[] ShowTemperatureCommand_Protocol()
	{
		List<Byte> strSend = new ArrayList<Byte>();
		List<Byte> strSend_encrypt;
		byte[] BackArray;
		int i,CS;
		
		CS=0;
		strSend.add((byte) (DOWNLINK_COMMAND_TEMP));
		// Argument 1 selects this request; the inner checksum is 0x41.
		strSend.add((byte) 1);
		strSend.add((byte) 0);
		strSend.add((byte) 0);
		strSend.add((byte) 0);
		strSend.add((byte) 0);
		
		for(i=0;i<strSend.size();i++)
		{
			CS += strSend.get(i) & (byte)0xff;
		}
		strSend.add((byte)(CS&0xff));
		
		strSend_encrypt = EnCode(strSend, strSend.size());
		strSend_encrypt.add(0, (byte)(DOWNLINK_PACKET_FH));
		
		CS = 0;
		for(i=0;i<strSend_encrypt.size();i++)
		{
			CS += strSend_encrypt.get(i) & (byte)0xff;
		}
		strSend_encrypt.add((byte)(CS&0xff));
		
		BackArray = new byte[strSend_encrypt.size()];
		for (i=0; i<strSend_encrypt.size(); i++) BackArray[i] = (byte) (strSend_encrypt.get(i) & 0xFF);
		
		return BackArray;
	}
	
	public byte[] FeedbackTemperatureCommand_Protocol()
	{
		List<Byte> strSend = new ArrayList<Byte>();
		List<Byte> strSend_encrypt;
		byte[] BackArray;
		int i,CS;
		
		CS=0;
		strSend.add((byte) (DOWNLINK_COMMAND_TEMP));
		// Same command code as the temperature display, but argument 2 makes the inner checksum
		// 0x42.
		strSend.add((byte) 2);
		strSend.add((byte) 0);
		strSend.add((byte) 0);
		strSend.add((byte) 0);
		strSend.add((byte) 0);
		
		for(i=0;i<strSend.size();i++)
		{
			CS += strSend.get(i) & (byte)0xff;
		}
		strSend.add((byte)(CS&0xff));
		
		strSend_encrypt = EnCode(strSend, strSend.size());
		strSend_encrypt.add(0, (byte)(DOWNLINK_PACKET_FH));
		
		CS = 0;
		for(i=0;i<strSend_encrypt.size();i++)
		{
			CS += strSend_encrypt.get(i) & (byte)0xff;
		}
		strSend_encrypt.add((byte)(CS&0xff));
		
		BackArray = new byte[strSend_encrypt.size()];
		for (i=0; i<strSend_encrypt.size(); i++) BackArray[i] = (byte) (strSend_encrypt.get(i) & 0xFF);
		
		return BackArray;
	}	
	public byte[] SecondShowModeCommand_Protocol(int i_Select)
	{
		List<Byte> strSend = new ArrayList<Byte>();
		List<Byte> strSend_encrypt;
		byte[] BackArray;
		int i,CS;
		
		CS=0;
		strSend.add((byte) (DOWNLINK_COMMAND_SECONDMODE));
		// The cast sends only the low 8 bits of i_Select.
		strSend.add((byte) i_Select);
		strSend.add((byte) 0);
		strSend.add((byte) 0);
		strSend.add((byte) 0);
		strSend.add((byte) 0);
		
		for(i=0;i<strSend.size();i++)
		{
			CS += strSend.get(i) & (byte)0xff;
		}
		strSend.add((byte)(CS&0xff));
		
		strSend_encrypt = EnCode(strSend, strSend.size());
		strSend_encrypt.add(0, (byte)(DOWNLINK_PACKET_FH));
		
		CS = 0;
		for(i=0;i<strSend_encrypt.size();i++)
		{
			CS += strSend_encrypt.get(i) & (byte)0xff;
		}
		strSend_encrypt.add((byte)(CS&0xff));
		
		BackArray = new byte[strSend_encrypt.size()];
		for (i=0; i<strSend_encrypt.size(); i++) BackArray[i] = (byte) (strSend_encrypt.get(i) & 0xFF);
		
		return BackArray;
	}
	
	public byte[] StrikeTimeCommand_Protocol(int Mode, int Data1, int Data2, int Data3)
	{
		List<Byte> strSend = new ArrayList<Byte>();
		List<Byte> strSend_encrypt;
		byte[] BackArray;
		int i,CS;
		
		CS=0;
		strSend.add((byte) (DOWNLINK_COMMAND_STRIKETIME));
		strSend.add((byte) (Mode&0xff));
		// Data values go in reverse order, Data3 first; e.g. Mode 1, Data1 2, Data2 3, Data3 4
		// gives 0x60,1,4,3,2,0 with inner checksum 0x6A.
		strSend.add((byte) (Data3&0xff));
		strSend.add((byte) (Data2&0xff));
		strSend.add((byte) (Data1&0xff));
		strSend.add((byte) 0);
		
		for(i=0;i<strSend.size();i++)
		{
			CS += strSend.get(i) & (byte)0xff;
		}
		strSend.add((byte)(CS&0xff));
		
		strSend_encrypt = EnCode(strSend, strSend.size());
		strSend_encrypt.add(0, (byte)(DOWNLINK_PACKET_FH));
		
		CS = 0;
		for(i=0;i<strSend_encrypt.size();i++)
		{
			CS += strSend_encrypt.get(i) & (byte)0xff;
		}
		strSend_encrypt.add((byte)(CS&0xff));
		
		BackArray = new byte[strSend_encrypt.size()];
		for (i=0; i<strSend_encrypt.size(); i++) BackArray[i] = (byte) (strSend_encrypt.get(i) & 0xFF);
		
		return BackArray;
	}

}
