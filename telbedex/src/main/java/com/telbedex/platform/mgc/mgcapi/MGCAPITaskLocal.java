/*
 * Base for handlers loaded into a local listener manager; it receives messages as a listener and
 * can only answer them, sending responses through the manager the loader sets before use.
 */
package com.telbedex.platform.mgc.mgcapi;

import com.telbedex.platform.mgc.common.ICommands;
import com.telbedex.platform.mgc.common.MGCMessage;
import com.telbedex.platform.mgc.mgcapi.local.MGCAPIListenerManagerLocal;

public abstract class MGCAPITaskLocal implements IListener {
    
    protected MGCAPIListenerManagerLocal listenerManager;

    public void setListenerManager(MGCAPIListenerManagerLocal manager){
        listenerManager = manager;
    }
    
    public void sendResponse(MGCMessage msg , ICommands commands){
        listenerManager.sendResponse(msg , commands);
    }

    public void sendResponse(MGCMessage msg , Object body){
        listenerManager.sendResponse(msg , body);
    }
    
}
