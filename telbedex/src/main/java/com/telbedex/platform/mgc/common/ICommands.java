/*
 * A message body that writes itself to a DataOutputStream; MGCMessage.encodeCommand calls encode
 * to build its body.
 */
package com.telbedex.platform.mgc.common;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * 能够自行编码的消息体
 */
public interface ICommands
{
	void encode(DataOutputStream out) throws IOException;
}
