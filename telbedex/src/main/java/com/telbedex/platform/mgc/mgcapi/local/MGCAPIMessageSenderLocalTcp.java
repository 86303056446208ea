/*
 * Sending thread for the TCP transport. sendBuffer writes directly when nothing is queued for the
 * channel. Otherwise it adds the buffer to pendingBuffers and writes a byte into a pipe whose
 * source end is registered with this thread's selector. The run loop wakes on that byte and moves
 * each pending list onto its channel's key, registering for OP_WRITE the first time. It then
 * writes each key's list in order when the channel turns writable. From then on the list attached
 * to a key is that channel's send queue.
 */
package com.telbedex.platform.mgc.mgcapi.local;

import com.telbedex.platform.common.Trace;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.CancelledKeyException;
import java.nio.channels.Pipe;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class MGCAPIMessageSenderLocalTcp extends Thread
{
    /**
     * Used by the select loop in run; sendBuffer touches it only through keyFor.
     */
    private Selector selector;
    private long lastTimeMark = 0L;
    private int sentCount = 0;
    private Pipe.SinkChannel wakeupSink;
    private Pipe.SourceChannel wakeupSource;
    /**
     * One-byte signal reused for every wakeup; its position is reset after each write so the next
     * write sends the byte again.
     */
    private ByteBuffer wakeupSignal = ByteBuffer.wrap(new byte[] { 1 });
    /**
     * Holds one byte, so each pass drains at most one signal. Extra signal bytes keep the source
     * readable and only cause further passes, which find pendingBuffers empty or refilled.
     */
    private ByteBuffer wakeupDrain = ByteBuffer.wrap(new byte[] { 1 });
    /**
     * Maps a channel to the buffers queued since the last wakeup pass; that pass moves them onto
     * the channel's key and clears the map. Both sendBuffer and run lock it.
     */
    private HashMap pendingBuffers = new HashMap();

    MGCAPIMessageSenderLocalTcp()
            throws IOException
    {
        this.selector = Selector.open();
        Pipe pipe = Pipe.open();
        this.wakeupSink = pipe.sink();
        this.wakeupSink.configureBlocking(false);

        this.wakeupSource = pipe.source();
        this.wakeupSource.configureBlocking(false);
        // The pipe source turns readable when a signal byte arrives.
        this.wakeupSource.register(this.selector, SelectionKey.OP_READ);
    }

    /**
     * A direct write happens only when the channel has no key with this selector and no buffers
     * pending for it. Otherwise all data goes through the queue, so new bytes never overtake bytes
     * still waiting. Callers take the pendingBuffers lock, so their direct writes never
     * interleave. On a write error the buffer is dropped. After a partial write, the rest is
     * queued.
     */
    public void sendBuffer(SocketChannel socketChannel, ByteBuffer buffer)
    {
        synchronized (this.pendingBuffers) {
            SelectionKey key = socketChannel.keyFor(this.selector);
            boolean noExisted = null == key && null == this.pendingBuffers.get(socketChannel);
            if (noExisted) {
                try {
                    while (socketChannel.write(buffer) > 0) {
                    }
                    if (!(buffer.hasRemaining())) {
                        return;
                    }
                }
                catch (IOException e) {
                    return;
                }
            }
            ArrayList list = (ArrayList)this.pendingBuffers.get(socketChannel);
            if (null == list) {
                list = new ArrayList();
                this.pendingBuffers.put(socketChannel, list);
            }
            list.add(buffer);
            try
            {
                // On the non-blocking sink a full pipe takes no byte, but unread signal bytes then
                // already keep the source readable, so the queued buffer is still picked up.
                this.wakeupSink.write(this.wakeupSignal);
            } catch (Exception e) {
                Trace.println(e);
            }
            this.wakeupSignal.position(0);
        }
    }

    public void run()
    {
        do
        {
            try {
                // A select result of 0 ends this inner loop, and the outer do-while simply selects
                // again.
                while (this.selector.select() > 0) {
                    Set keys = this.selector.selectedKeys();
                    Iterator iter = keys.iterator();

                    while (iter.hasNext()) {
                        SelectionKey key = (SelectionKey)iter.next();
                        // Each key is removed as it is taken, so it is handled again only after
                        // being selected again.
                        iter.remove();

                        if (key.channel() == this.wakeupSource)
                        {
                            try {
                                this.wakeupSource.read(this.wakeupDrain);
                            } catch (IOException e1) {
                                Trace.println(e1);
                            }
                            this.wakeupDrain.position(0);
                            // Holding this lock keeps sendBuffer from queuing or writing directly
                            // while lists move onto keys.
                            synchronized (this.pendingBuffers) {
                                Iterator iter2 = this.pendingBuffers.entrySet().iterator();

                                while (iter2.hasNext()) {
                                    Map.Entry entry = (Map.Entry)iter2.next();
                                    SocketChannel socketChannel = (SocketChannel)entry.getKey();
                                    ArrayList list = (ArrayList)entry.getValue();
                                    SelectionKey sckey = socketChannel.keyFor(this.selector);

                                    // First queued data for this channel. It registers for
                                    // OP_WRITE and attaches the pending list itself as the
                                    // key's queue. If registration fails, for example on a closed
                                    // channel, those buffers are not sent.
                                    if (null == sckey) {
                                        try {
                                            sckey = socketChannel.register(this.selector, SelectionKey.OP_WRITE);
                                            sckey.attach(list);

                                            sckey.interestOps(SelectionKey.OP_WRITE);
                                        }
                                        catch (Exception e) {
                                            Trace.println(Trace.MASK_INFORMATION, e);
                                        }
                                    }
                                    else {
                                        // New buffers go after those already on the key, which
                                        // keeps send order, and OP_WRITE is set again because an
                                        // emptied list has cleared it.
                                        synchronized (sckey) {
                                            ArrayList curList = (ArrayList)sckey.attachment();

                                            curList.addAll(list);
                                            try {
                                                sckey.interestOps(SelectionKey.OP_WRITE);
                                            } catch (CancelledKeyException e) {
                                                Trace.println(Trace.MASK_INFORMATION, e);
                                            }
                                        }
                                    }
                                }

                                this.pendingBuffers.clear();
                            }
                        }
                        else if (key.isWritable()) {
                            synchronized (key) {
                                SocketChannel socketChannel = (SocketChannel)key.channel();
                                ArrayList list = (ArrayList)key.attachment();
                                Iterator iter2 = list.iterator();

                                while (iter2.hasNext()) {
                                    ByteBuffer toWriteBuffer = (ByteBuffer)iter2.next();
                                    try
                                    {
                                        while (socketChannel.write(toWriteBuffer) > 0) {
                                        }
                                    }
                                    catch (Exception e)
                                    {
                                        Trace.println(Trace.MASK_INFORMATION, e);
                                        // A write failure cancels the key and leaves this buffer
                                        // and any later ones on the list; the channel itself is
                                        // not closed here.
                                        key.cancel();
                                        break;
                                    }
                                    if (toWriteBuffer.remaining() == 0) {
                                        // Counts fully written buffers; every 10000th one, such as
                                        // the 10000th and 20000th, traces the time since the last
                                        // mark.
                                        this.sentCount += 1;
                                        if (this.sentCount % 10000 == 0) {
                                            Trace.println(Trace.MASK_INFORMATION, "Process message " + this.sentCount + " cost time: " + (System.currentTimeMillis() - this.lastTimeMark));
                                            this.lastTimeMark = System.currentTimeMillis();
                                        }
                                        iter2.remove();
                                    }
                                    else {
                                        // keep buffer order: wait until this one is fully written
                                        break;
                                    }
                                }
                                // With nothing left, interest is cleared so a writable channel
                                // stops waking the selector. The key and its empty list remain,
                                // which is why later sendBuffer calls see a key and queue instead
                                // of writing directly.
                                if (list.isEmpty()) {
                                    try {
                                        key.interestOps(0);
                                    } catch (CancelledKeyException e) {
                                        Trace.println(Trace.MASK_INFORMATION, e);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            catch (Exception e) {
                Trace.println(e);
            }
            catch (Error e)
            {
                Trace.println(Trace.MASK_ERROR, e.toString());
            }
        }
        while (true);
    }
}
