/*
 * An Info subtype that carries version, download-address and server-language strings, all of which
 * start null.
 */
package com.telbedex.interfacef.common;

//版本信息
public class InfoFVersion extends Info {
    // Data variables
    public String version;
    public String downloadAddress;
    public String serverLanguage;

    public InfoFVersion() {
        super();
    }
}
