/*
 * Starts message-handling managers from an XML configuration and loads handler classes into them
 * by name. startMGCAPIByCfg parses the document and, for each mgcapiconf entry, either skips it,
 * starts a local manager on a local port, or starts a TCP or UDP manager connected to a remote
 * host. Each taskName element becomes one handler instance, created by a public no-argument
 * constructor or else by a static instance method, and is registered under every body id in its
 * public static BODYID array. A handler class that fails to load is logged and skipped while the
 * rest still load.
 */
package com.telbedex.platform.mgc.mgcapi;

import com.telbedex.platform.common.Trace;
import com.telbedex.platform.common.XmlCfg;
import com.telbedex.platform.mgc.mgcapi.local.MGCAPIListenerManagerLocal;
import com.telbedex.platform.mgc.mgcapi.local.MGCAPIListenerManagerLocalTcp;
import com.telbedex.platform.mgc.mgcapi.local.MGCAPIListenerManagerLocalUdp;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashSet;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class MGCAPIUtil {

    /**
     * Loads one handler class by name; a class that does not extend MGCAPITask is skipped
     * silently, and a class without a usable BODYID is created but never added to the manager's
     * listener map.
     */
    public static void loadOneMGCTask(MGCAPIListenerManager manager ,
                                      String taskName) {
        try {
            MGCAPITask task = null;
            Class baseTaskClazz = Class.forName(
                    "com.telbedex.platform.mgc.mgcapi.MGCAPITask");
            Class thisTaskClazz = Class.forName(taskName);

            if (!baseTaskClazz.isAssignableFrom(
                    thisTaskClazz)) {
                return;
            }
            Class[] parameterTypes = new Class[] {};
            try {
                Constructor constructor = thisTaskClazz.getConstructor(
                        parameterTypes);
                task = (MGCAPITask) constructor.newInstance();
                task.setListenerManager(manager);
            } catch (Exception e) {
                Trace.println(Trace.MASK_INFORMATION,
                              "Constructor is private try instance method");
                Method instanceMethod = thisTaskClazz.getMethod("instance",
                        parameterTypes);
                // Invoking with a null target only works for a static method, and the returned
                // object must be an MGCAPITask, or the cast fails into the outer catch.
                task = (MGCAPITask) instanceMethod.invoke(null);
                task.setListenerManager(manager);
            }

            try {
                Field bodyid = thisTaskClazz.getField("BODYID");
                // BODYID must be a public static Integer array; a missing field, a non-static
                // field or another type all end in the catch below.
                Integer ids[] = (Integer[]) bodyid.get(null);
                Trace.printlnWithNoLineNumber(Trace.MASK_MGCAPI,
                        "\t\tLoad Task: ==>" +
                        Trace.getClassName(taskName));

                for (int i = 0, j = ids.length; i < j; i++) {
                    // One set per body id lets several handlers share an id; the set is created
                    // the first time that id is seen.
                    HashSet listenerSet = (HashSet) manager.listenerMap().get(
                            ids[i]);
                    if (null == listenerSet) {
                        listenerSet = new HashSet();
                        manager.listenerMap().put(ids[i], listenerSet);
                    }
                    listenerSet.add(task);
                }

            } catch (Exception e) {
                Trace.printlnWithNoLineNumber(Trace.MASK_MGCAPI,
                                              "\t\t" +
                                              Trace.getClassName(taskName) +
                                              " has no BODYID");
            }
        } catch (Exception ex) {
            Trace.println(ex);
        }
    }

    /**
     * Follows the same loading steps as loadOneMGCTask for local handlers, except that a class not
     * extending MGCAPITaskLocal is logged as an error before being skipped.
     */
    public static void loadOneMGCTaskLocal(MGCAPIListenerManagerLocal listenerManager ,
                                      String taskName) {
        try {
            MGCAPITaskLocal task = null;
            Class baseTaskClazz = Class.forName(
                    "com.telbedex.platform.mgc.mgcapi.MGCAPITaskLocal");
            Class thisTaskClazz = Class.forName(taskName);

            if (!baseTaskClazz.isAssignableFrom(
                    thisTaskClazz)) {
                Trace.println(Trace.MASK_ERROR , taskName + " is not MGCAPITaskLocal ");
                return;
            }
            Class[] parameterTypes = new Class[] {};
            try {
                Constructor constructor = thisTaskClazz.getConstructor(
                        parameterTypes);
                task = (MGCAPITaskLocal) constructor.newInstance();
                task.setListenerManager(listenerManager);
            } catch (Exception e) {
                Trace.println(Trace.MASK_INFORMATION,
                              "Constructor is private try instance method");
                Method instanceMethod = thisTaskClazz.getMethod("instance",
                        parameterTypes);
                task = (MGCAPITaskLocal) instanceMethod.invoke(null);
                task.setListenerManager(listenerManager);
            }

            try {
                Field bodyid = thisTaskClazz.getField("BODYID");
                Integer ids[] = (Integer[]) bodyid.get(null);
                Trace.printlnWithNoLineNumber(Trace.MASK_MGCAPI,
                        "\t\tLoad Task: ==>" +
                        Trace.getClassName(taskName));

                for (int i = 0, j = ids.length; i < j; i++) {
                    HashSet listenerSet = (HashSet) listenerManager.listenerMap().get(
                            ids[i]);
                    if (null == listenerSet) {
                        listenerSet = new HashSet();
                        listenerManager.listenerMap().put(ids[i], listenerSet);
                    }
                    listenerSet.add(task);
                }

            } catch (Exception e) {
                Trace.printlnWithNoLineNumber(Trace.MASK_MGCAPI,
                                              "\t\t" +
                                              Trace.getClassName(taskName) +
                                              " has no BODYID");
            }
        } catch (Exception ex) {
            Trace.println(ex);
        }
    }
    
    /**
     * Builds a remote manager: udp selects the UDP variant, and any other value, including the
     * default tcp, selects TCP. Protocol is read here from the mgcapiconf element itself, not from
     * the mgcconf child that the caller reads. processThreadNum defaults to 1, and handlers are
     * loaded before start is called.
     */
    private static void startTcpOrUdpManager(Element mgcAPIElement,NodeList mgcConfList, String mgcHost , int mgcPort){
        String name = XmlCfg.getString(mgcAPIElement, "mgcapiname", "");
        String protocol = XmlCfg.getString(mgcAPIElement, "protocol", "tcp");
        MGCAPIListenerManager manager;
        if(protocol.equals("udp")){
            manager = new MGCAPIListenerManagerUdp();
        }else{
            manager = new MGCAPIListenerManagerTcp();            
        }
        
        manager.setName(name);
        manager.setMGCAddress(mgcHost , mgcPort);
        int processThreadNum = XmlCfg.getInt(mgcAPIElement , "processThreadNum" , 1);
        manager.setProcessThreadNum(processThreadNum);
        
        NodeList servicenodes = mgcAPIElement.getElementsByTagName("taskName");
        for (int service = 0; service < servicenodes.getLength(); service++) {
            Node servicenode = servicenodes.item(service);
            // Each taskName element must have a text child that holds a fully qualified class
            // name.
            String taskName = servicenode.getFirstChild().getNodeValue();
            MGCAPIUtil.loadOneMGCTask(manager, taskName);
        }
        
        manager.start();
    }
    
    /**
     * Builds a local manager bound to the given host and port with the protocol the caller chose;
     * any exception, including one from construction, is logged and this entry is abandoned.
     */
    private static void startLocalManager(Element mgcAPIElement, NodeList mgcConfList, String localHost , int localPort , boolean isUdp){
        try {
            MGCAPIListenerManagerLocal localManager;
            if (isUdp) {
                localManager = new MGCAPIListenerManagerLocalUdp(localHost, localPort);
            } else {
                localManager = new MGCAPIListenerManagerLocalTcp(localHost, localPort);                
            }
            int processThreadNum = XmlCfg.getInt(mgcAPIElement , "processThreadNum" , 1);
            localManager.setProcessThreadNum(processThreadNum);
            
            NodeList servicenodes = mgcAPIElement.getElementsByTagName("taskName");
            for (int service = 0; service < servicenodes.getLength(); service++) {
                Node servicenode = servicenodes.item(service);
                String taskName = servicenode.getFirstChild().getNodeValue();
                MGCAPIUtil.loadOneMGCTaskLocal(localManager, taskName);
            }
            
            localManager.start();
        } catch (Exception e) {
            Trace.println(e);
        }
    }

    public static void startMGCAPIByCfg(Document configXmlDoc ,
                                        String mgchost, int mgcPort){
        // The document must contain an MGCAPI_CONF element, and only the first one is read.
        Element mgcAPIConfElement = (Element) configXmlDoc.getElementsByTagName(
                "MGCAPI_CONF").item(0);
        NodeList mgcAPINodes = mgcAPIConfElement.getElementsByTagName(
                "mgcapiconf");
        for (int i = 0; i < mgcAPINodes.getLength(); i++) {
            
            Trace.printlnWithNoLineNumber(Trace.MASK_MGCAPI, "\t\t==========Loading one mgcapi=========");
            
            Node mgcAPINode = mgcAPINodes.item(i);
            Element mgcAPIElement = (Element) mgcAPINode;

            NodeList mgcConfList = mgcAPIElement.getElementsByTagName(
                    "mgcconf");
            // Only the first mgcconf child of each entry supplies the host, port, protocol and
            // ignore flag.
            Element mgcConfElement = (Element) mgcConfList.item(0);
            String mgcapiName = XmlCfg.getString(mgcAPIElement, "mgcapiname", "");
            String ignore = XmlCfg.getString(mgcConfElement, "ignore", "false");
            String protocol = XmlCfg.getString(mgcConfElement, "protocol", "tcp");

            Trace.printlnWithNoLineNumber(Trace.MASK_MGCAPI , "MGCAPI name:"+mgcapiName);
            
            // The flag is trimmed and compared case-insensitively, so " TRUE " also skips the
            // entry.
            if(ignore.toLowerCase().trim().equals("true")){
                Trace.printlnWithNoLineNumber(Trace.MASK_MGCAPI , "MGCAPI ignored");
            } else {

                String mgcHost = mgchost;
                int mgcPort_ = mgcPort;
            
                if(mgcHost == null || mgcHost.equals("")){
                    mgcHost = XmlCfg.getString(mgcConfElement, "hostName", "127.0.0.1");
                }
                if(mgcPort_ == 0){
                    mgcPort_ = XmlCfg.getInt(mgcConfElement, "hostPort", 0);
                }
    		
                // A port that is still 0 after both sources means local mode; e.g. no port
                // argument and no hostPort, with localPort 9000, starts a local manager on the
                // chosen host at port 9000.
                if(mgcPort_ == 0){
                    int localPort = XmlCfg.getInt(mgcConfElement, "localPort", 0);
                    boolean isUdp = protocol.equals("udp");

                    startLocalManager(mgcAPIElement , mgcConfList , mgcHost , localPort , isUdp);
                }else{
                    if (mgcPort_ == 0){
                        Trace.println(Trace.MASK_ERROR , "mgcapi port config error");
                    }
                    startTcpOrUdpManager(mgcAPIElement, mgcConfList, mgcHost, mgcPort_);
                }
            }
            
            Trace.printlnWithNoLineNumber(Trace.MASK_MGCAPI, "\t\t==========Loading one mgcapi end=========");
        }
    }
    
	/**
	   * 通过配置文件启动MgcAPI并配置运行参数
	   * @params 配置文件路径
	   */
    public static void startMGCAPIByCfg(String params){
    	// An empty host and port 0 let the configuration file supply both.
    	MGCAPIUtil.startMGCAPIByCfg(params , "" , 0);
    }

    /**
     * 通过输入流启动MGCAPI,配置运行参数
     * 
     * @params InputStream
     */
      public static void startMGCAPIByCfg(InputStream is){
      	MGCAPIUtil.startMGCAPIByCfg(is, "", 0);
      }
	
    /**
     * 通过输入流启动MGCAPI,配置运行参数
     * 
     * @params InputStream
     * @mgchost 配置MGC server的地址
     * @mgcPort 配置MGCServer的端口
     */
    public static void startMGCAPIByCfg(InputStream is, String mgchost, int mgcPort){
        try {
            // Parse failures and exceptions during startup are logged, not thrown to the caller.
            MGCAPIUtil.startMGCAPIByCfg(XmlCfg.parseFromXML(is), mgchost, mgcPort);
        } catch (Exception e) {
            Trace.println(e);
        }
    }
	  
    /**
     * 通过配置文件启动MgcAPI并配置运行参数
     * @params 配置文件路径
     * @mgchost 配置MGC server的地址
     * @mgcPort 配置MGCServer的端口
     */
    public static void startMGCAPIByCfg(String params, String mgchost, int mgcPort) {
        try {
            MGCAPIUtil.startMGCAPIByCfg(
                    XmlCfg.parseFromXML(params) , mgchost , mgcPort);
        } catch (Exception e) {
            Trace.println(e);
        }
    }
}
