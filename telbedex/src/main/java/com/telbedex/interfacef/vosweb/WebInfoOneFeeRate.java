/*
 * Serializable class with no fields or methods of its own.
 */
package com.telbedex.interfacef.vosweb;

import java.io.Serializable;

public class WebInfoOneFeeRate implements Serializable
{
}
