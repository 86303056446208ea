/*
 * Subclass of Info that adds no fields or methods.
 */
package com.telbedex.interfacef.vosweb;

import com.telbedex.interfacef.common.Info;

public class WebInfoPhone extends Info
{
}
