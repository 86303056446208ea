/*
 * Runs the manager's dispatchMessages in an endless loop on its own thread. An exception is traced
 * and the loop goes straight on, while an Error is traced and followed by a 5 second pause before
 * the next try.
 */
package com.telbedex.platform.mgc.mgcapi.local;

import com.telbedex.platform.common.CommonAlgorithm;
import com.telbedex.platform.common.Trace;

public class MGCAPIMessageProcesserLocal extends Thread {
    private MGCAPIListenerManagerLocal manager;

    MGCAPIMessageProcesserLocal(MGCAPIListenerManagerLocal manager)
    {
        this.manager = manager;
    }

    public void run()
    {
        do
        {
            try {
                this.manager.dispatchMessages();
            } catch (Exception e) {
                Trace.println(e);
            } catch(Error e) {
                Trace.println(Trace.MASK_ERROR, e.toString());
                CommonAlgorithm.sleep(5000L);
            }
        }
        while (true);
    }
}
