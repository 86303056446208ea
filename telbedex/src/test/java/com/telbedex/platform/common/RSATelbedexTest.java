/*
 * Expects decrypt to throw GeneralSecurityException, rather than return data, for zero-filled
 * arrays of 16 and 1024 bytes.
 */
package com.telbedex.platform.common;

import static org.junit.Assert.*;

import java.security.GeneralSecurityException;

import org.junit.Test;

public class RSATelbedexTest
{
	@Test
	public void bytesThatAreNotItsCiphertextAreRefused()
	{
		for (byte[] data : new byte[][] {new byte[16], new byte[1024]})
		{
			try
			{
				RSATelbedex.instance().decrypt(data);
				fail("decrypted " + data.length + " bytes that are no ciphertext");
			}
			catch (GeneralSecurityException e)
			{
			}
		}
	}
}
