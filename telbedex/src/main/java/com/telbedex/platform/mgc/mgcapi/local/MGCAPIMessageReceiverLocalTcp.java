/*
 * Single-thread selector loop that accepts TCP connections on the server channel and reads framed
 * messages from each accepted channel. Each message is read in two phases into the MGCMessage
 * attached to its key. First comes the fixed header; once the version, reserve and body length
 * checks pass, a body buffer of the stated length follows. A complete message goes to the
 * manager's enqueueReceived, and the attachment is cleared for the next one. Any failure on a
 * connection closes it, cancels its key and makes the manager forget its sessions.
 */
package com.telbedex.platform.mgc.mgcapi.local;

import com.telbedex.platform.common.CommonAlgorithm;
import com.telbedex.platform.common.Trace;
import com.telbedex.platform.mgc.common.MGCMessage;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.util.Iterator;
import java.util.Set;

public class MGCAPIMessageReceiverLocalTcp extends Thread
{
    private ServerSocketChannel serverChannel;
    private MGCAPIListenerManagerLocalTcp manager;
    /**
     * Upper bound on the body length a header may announce; a larger value closes the connection
     * before any body buffer is made.
     */
    private int maxBodyLength = 50000000;

    private Selector selector = null;

    /**
     * Counts complete messages for throughput tracing; only run touches it, so it needs no lock.
     */
    private int messageCount = 0;
    private long countStartTime = 0L;

    public MGCAPIMessageReceiverLocalTcp(MGCAPIListenerManagerLocalTcp manager, ServerSocketChannel channel)
            throws IOException
    {
        this.manager = manager;
        this.serverChannel = channel;

        this.selector = Selector.open();
        // Registering requires a non-blocking channel, which the manager sets before constructing
        // this.
        channel.register(this.selector, SelectionKey.OP_ACCEPT);
    }

    /**
     * Close comes first; if it throws, forgetChannel is skipped and the exception is ignored.
     */
    private void closeChannel(SocketChannel sc) {
        try {
            sc.close();
            this.manager.forgetChannel(sc);
        }
        catch (Exception e)
        {
        }
    }

    public void run()
    {
        do
        {
            try
            {
                // If this loop is left through an exception or error, the outer loop traces it,
                // waits 10 seconds and selects again on the same selector.
                while (this.selector.select() >= 0) {
                    Set keys = this.selector.selectedKeys();
                    Iterator iter = keys.iterator();

                    while (iter.hasNext()) {
                        SelectionKey key = (SelectionKey)iter.next();

                        if (key.channel() == this.serverChannel) {
                            ServerSocketChannel ss = (ServerSocketChannel)key.channel();
                            SocketChannel sc = ss.accept();
                            // No pending connection is left to take, so there is nothing to set up.
                            if (null == sc)
                                continue;

                            // Linger of 0 makes close() reset the connection instead of waiting on
                            // unsent data. A connection that fails here, as one reset at once, is
                            // closed alone.
                            try {
                                sc.socket().setKeepAlive(true);
                                sc.configureBlocking(false);
                                sc.socket().setSoLinger(true, 0);
                                // Accepted channels share this selector with the server channel,
                                // so accepts and reads all run on this one thread.
                                sc.register(this.selector, SelectionKey.OP_READ);
                            }
                            catch (IOException e) {
                                Trace.println(Trace.MASK_INFORMATION, e);
                                closeChannel(sc);
                            }
                        }
                        else {
                            if (!(key.isReadable()))
                                continue;
                            try {
                                SocketChannel sc = (SocketChannel)key.channel();
                                // The attachment carries a partly read message across select
                                // rounds; null means a new message starts with this read.
                                MGCMessage msg = (MGCMessage)key.attachment();
                                if (null == msg) {
                                    msg = new MGCMessage();
                                    key.attach(msg);
                                }

                                int readedCount = sc.read(msg.get_bytebuffer());
                                // A return of 0 or -1 is treated as a lost connection and goes
                                // through the IOException path, which closes the channel.
                                if (readedCount <= 0) {
                                    throw new IOException("无法获得远程Socket数据");
                                }
                                // Header phase: while the header buffer still has room the key
                                // waits for more data, so the checks below run once per message.
                                if (!msg.isBodyCreated()) {
                                    if (msg.hasRemaining())
                                        continue;

                                    if ((msg.get_version() != 1020) || (msg.get_reserve() != -1021)) {
                                        throw new Exception("接入消息版本错误");
                                    }

                                    // Example: a header stating 60000000 bytes exceeds 50000000,
                                    // so the connection is closed.
                                    if (msg.get_bodylength() > this.maxBodyLength) {
                                        throw new Exception("消息内容超出限制" + msg.get_bodylength() + "/" + this.maxBodyLength);
                                    }

                                    msg.create_body();
                                }

                                ByteBuffer buffer = msg.get_bytebuffer();
                                // Keeps reading until the channel has nothing more for now, so a
                                // short body can finish in the same round its header completed.
                                while (sc.read(buffer) > 0) {
                                }
                                if (!(msg.hasRemaining()))
                                {
                                    // The first message starts the clock; every 10000th message
                                    // traces the time since the last mark, so message 20000 shows
                                    // the time since message 10000.
                                    if (this.messageCount++ == 0) {
                                        this.countStartTime = System.currentTimeMillis();
                                    }
                                    if (this.messageCount % 10000 == 0) {
                                        Trace.println(Trace.MASK_INFORMATION, "Process message " + this.messageCount + " cost time: " + (System.currentTimeMillis() - this.countStartTime));
                                        this.countStartTime = System.currentTimeMillis();
                                    }

                                    this.manager.enqueueReceived(sc, msg);
                                    // Clearing the attachment makes the next readable event start
                                    // a fresh message.
                                    key.attach(null);
                                }
                            }
                            catch (IOException e) {
                                // Each failure path closes the channel and cancels the key, so no
                                // partly read frame is left to mix into a later message.
                                Trace.println(Trace.MASK_INFORMATION, e);
                                closeChannel((SocketChannel)key.channel());
                                key.cancel();
                            } catch (Exception e) {
                                Trace.println(e);

                                closeChannel((SocketChannel)key.channel());
                                key.cancel();
                            } catch (Error e) {
                                Trace.println(Trace.MASK_ERROR, e.toString());

                                closeChannel((SocketChannel)key.channel());
                                key.cancel();
                            }

                        }

                    }

                    // Selected keys are cleared all at once after the pass, since this loop does
                    // not remove them one by one.
                    keys.clear();
                }
            }
            catch (Exception e) {
                Trace.println(e);
            }
            catch (Error e)
            {
                Trace.println(Trace.MASK_ERROR, e.toString());
            }

            Trace.println(Trace.MASK_ERROR, "Waiting 10 seconds");
            CommonAlgorithm.sleep(10000L);
        }
        while (true);
    }
}
