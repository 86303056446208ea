/*
 * Converts IVR service menus between a line-based text format and InfoIvrServiceMenu objects.
 * buildIvrServiceMenus reads blocks that each start with an "index:" line and gathers each block's
 * key=value lines into a map. addServiceMenu turns that map into one menu in the caller's vector.
 * buildIvrServiceMenues sorts menus with the dotted-index comparator and writes them back in the
 * same format.
 */
package com.telbedex.vos.common;

import com.telbedex.interfacef.vos.InfoIvrServiceMenu;
import com.telbedex.platform.common.CommonAlgorithm;
import com.telbedex.platform.common.Trace;

import java.io.BufferedReader;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Vector;

public class VosUtil {

	public static class ComparatorInfoIvrServiceMenu implements Comparator{

		private static ComparatorInfoIvrServiceMenu sharedInstance = new ComparatorInfoIvrServiceMenu();
		
		public static ComparatorInfoIvrServiceMenu instance() {
			return sharedInstance;
		}
		
		/**
		 * Compares dotted flowIndex values segment by segment as integers, so "1.2" sorts before
		 * "1.10" (2 < 10). Both arguments must be InfoIvrServiceMenu or the casts throw.
		 */
		public int compare(Object o1, Object o2) {
			
			InfoIvrServiceMenu info1 = (InfoIvrServiceMenu)o1;
			InfoIvrServiceMenu info2 = (InfoIvrServiceMenu)o2;
			String[] indexs1 = info1.flowIndex.split("\\.");
			String[] indexs2 = info2.flowIndex.split("\\.");
			int i=0;
			for(;i < indexs1.length && i < indexs2.length;i++){
				int i1 = CommonAlgorithm.stringToInt(indexs1[i]);
				int i2 = CommonAlgorithm.stringToInt(indexs2[i]);
				if(i1 != i2){
					return i1 > i2 ? 1:-1;
				}
			}
			// When every shared segment matches, the shorter index sorts first: "1.2" comes before
			// "1.2.1". Equal lengths give 0.
			if(i == indexs1.length && i == indexs2.length){
				return 0;
			}else if(i == indexs1.length ){
				return -1;
			}else{
				return 1;
			}
		}
		
	}
	
	public static void buildIvrServiceMenus(BufferedReader br, Vector monuVector) {
		
		HashMap mainHashMap = new HashMap();
		String line = null;
		// Set once a performAction= line is seen; the rest of that block is then kept verbatim in
		// sb as the action's body.
		boolean canAppend = false;
		StringBuffer sb = new StringBuffer();
		// The reader is closed on a read error too.
		try(br){
			while((line = br.readLine()) != null){
				line = line.trim();
				if(line.length() == 0){
					continue;
				}
				// A new block flushes the previous one. Before the first block the map has no
				// "index" key, so nothing is added and any earlier lines are dropped with the
				// cleared map.
				if(line.startsWith("index:")){
					addServiceMenu(mainHashMap, sb, monuVector);
					canAppend = false;
					mainHashMap.clear();
					sb = new StringBuffer();
					mainHashMap.put("index", line.substring(line.indexOf(":") + 1, line.length()));
				}else{
					// Tested before canAppend is set, so the performAction line itself stays out
					// of the body.
					if(canAppend){
						sb.append(line+"\r\n");
					}
					if(line.startsWith("performAction=")){
						canAppend = true;
					}
					
					// The split is at the first '=', so "capture=dtmf,receive=12" keeps
					// "dtmf,receive=12" as the value. Body lines are parsed too and can replace
					// keys set earlier in the block.
					int index = line.indexOf("=");
					if(index > 0){
						String key = line.substring(0, index);
						String value = line.substring(index+1, line.length()); 
						mainHashMap.put(key, value);
					}
				}
			}
		}catch(Exception ex){
			Trace.println(ex);
		}
		
		// Flushes the last block, which no later "index:" line triggers; after a read error this
		// adds the part already read.
		addServiceMenu(mainHashMap, sb, monuVector);
		
	}

	/**
	 * Blocks without a non-empty index are skipped; the defaults below cover keys a block omits.
	 */
	private static void addServiceMenu(HashMap hashMap, StringBuffer sb, Vector monuVector) {
		
		String flowIndex = (String)hashMap.get("index");
		if(flowIndex == null || flowIndex.equals("")){
			return;
		}
		InfoIvrServiceMenu ivrMenu = new InfoIvrServiceMenu();
		
		ivrMenu.flowIndex = "";
		ivrMenu.identification = "";
		ivrMenu.name = "";
		ivrMenu.audioes = "";
		ivrMenu.acceptKeyes = "";
		ivrMenu.acceptKeyLength = -1;
		ivrMenu.interruptKeyes = "";
		ivrMenu.acceptKeyTimeout = 0;
		ivrMenu.recordKey = 0;
		ivrMenu.preCleanDtmf = 0;
		ivrMenu.postCleanDtmf = 0;
		ivrMenu.action = "";
		ivrMenu.actionParameter = "";
		ivrMenu.timeout = -1;
		ivrMenu.timeoutAction = "";
		ivrMenu.timeoutActionParameter = "";
		ivrMenu.timeoutLimit = 0;
		ivrMenu.timeoutLimitAction = "";
		ivrMenu.timeoutLimitActionParameter = "";
		ivrMenu.hasError = false;

		ivrMenu.flowIndex = flowIndex;
		ivrMenu.identification = CommonAlgorithm.nonNullString((String)hashMap.get("identification"));
		ivrMenu.name = CommonAlgorithm.nonNullString((String)hashMap.get("name"));
		ivrMenu.audioes = CommonAlgorithm.nonNullString((String)hashMap.get("audio"));
		
		// Only tokens with the three prefixes are used: "dtmf,dtmfKeyNum=4,receive=12" gives
		// length 4 and keys "12".
		String value = CommonAlgorithm.nonNullString((String)hashMap.get("capture"));
		if(value.length() > 0){
			String[] capture = value.split(",");
			for(int i = 0;i < capture.length;i++){
				String temp = capture[i];
				if(temp.startsWith("dtmfKeyNum=")){
					ivrMenu.acceptKeyLength = CommonAlgorithm.stringToInt(temp.substring(temp.indexOf("=") + 1, temp.length()));
				}
				if(temp.startsWith("receive=")){
					ivrMenu.acceptKeyes = temp.substring(temp.indexOf("=") + 1, temp.length());
				}
				if(temp.startsWith("interrupt=")){
					ivrMenu.interruptKeyes = temp.substring(temp.indexOf("=") + 1, temp.length());
				}
			}
		}

		ivrMenu.timeout = CommonAlgorithm.stringToInt(CommonAlgorithm.nonNullString((String)hashMap.get("timeout")), -1);
		ivrMenu.recordKey = CommonAlgorithm.stringToInt(CommonAlgorithm.nonNullString((String)hashMap.get("recordKey")), 0);
		ivrMenu.postCleanDtmf = CommonAlgorithm.stringToInt(CommonAlgorithm.nonNullString((String)hashMap.get("postCleanDtmf")), 0);
		ivrMenu.preCleanDtmf = CommonAlgorithm.stringToInt(CommonAlgorithm.nonNullString((String)hashMap.get("preCleanDtmf")), 0);

		String timeoutAction = CommonAlgorithm.nonNullString((String)hashMap.get("timeoutAction"));
		if(timeoutAction.length() > 0){
			// "do_jump:2,hangup,3" gives action "do_jump", parameter ":2" (its colon is kept),
			// limit action "hangup" and limit 3. Without a comma the whole value is the action.
			int index = timeoutAction.indexOf(",");
			if(index > 0){
				String[] temp = timeoutAction.split(",");
				ivrMenu.timeoutAction = temp.length > 0 ? temp[0]:"";
				index = ivrMenu.timeoutAction.indexOf(":");
				if(index > 0){
					ivrMenu.timeoutActionParameter = ivrMenu.timeoutAction.substring(index, ivrMenu.timeoutAction.length());
					ivrMenu.timeoutAction = ivrMenu.timeoutAction.substring(0, index);
				}
				ivrMenu.timeoutLimitAction = temp.length > 1 ? temp[1]:"";
				index = ivrMenu.timeoutLimitAction.indexOf(":");
				if(index > 0){
					ivrMenu.timeoutLimitActionParameter = ivrMenu.timeoutLimitAction.substring(index, ivrMenu.timeoutLimitAction.length());
					ivrMenu.timeoutLimitAction = ivrMenu.timeoutLimitAction.substring(0, index);
				}
				ivrMenu.timeoutLimit = temp.length > 2 ? CommonAlgorithm.stringToInt(temp[2]):0;
			}else{
				ivrMenu.timeoutAction = timeoutAction;
			}
		}
		
		String performAction = CommonAlgorithm.nonNullString((String)hashMap.get("performAction"));
		// For "do_jump:1.2" the parameter is ":1.2"; other actions take the collected body
		// instead.
		if(performAction.startsWith("do_jump:")){
			ivrMenu.action = "do_jump";
			int index = performAction.indexOf(":");
			ivrMenu.actionParameter = index > 0 ? performAction.substring(index, performAction.length()):"";
		}else{
			ivrMenu.action = performAction;
			ivrMenu.actionParameter = sb.toString();
		}
		
		monuVector.add(ivrMenu);
	}

	/**
	 * Sorts menuVector in place, then writes every menu in the format buildIvrServiceMenus reads.
	 */
	public static String buildIvrServiceMenues(Vector menuVector) {
		
		StringBuffer sb = new StringBuffer();
		
		Collections.sort(menuVector, ComparatorInfoIvrServiceMenu.instance());
		
		for(int i = 0;i < menuVector.size();i++){
			InfoIvrServiceMenu monu = (InfoIvrServiceMenu)menuVector.get(i);
			sb.append("index:").append(monu.flowIndex).append("\r\n");
			sb.append("identification=").append(monu.identification).append("\r\n");
			sb.append("name=").append(monu.name).append("\r\n");
			sb.append("audio=").append(monu.audioes).append("\r\n");
			// Written only when accepted keys exist; the leading "dtmf" token is ignored by the
			// reader.
			if(monu.acceptKeyes.length() > 0){
				sb.append("capture=dtmf");
				sb.append(",").append("dtmfKeyNum=").append(monu.acceptKeyLength);
				sb.append(",").append("receive=").append(monu.acceptKeyes);
				if(monu.interruptKeyes.length() > 0){
					sb.append(",").append("interrupt=").append(monu.interruptKeyes);
				}
				sb.append("\r\n");
			}
			sb.append("timeout=").append(monu.timeout).append("\r\n");
			sb.append("recordKey=").append(monu.recordKey).append("\r\n");
			sb.append("postCleanDtmf=").append(monu.postCleanDtmf).append("\r\n");
			sb.append("preCleanDtmf=").append(monu.preCleanDtmf).append("\r\n");
			if(monu.timeoutAction.length() > 0){
				sb.append("timeoutAction=").append(monu.timeoutAction).append(monu.timeoutActionParameter);
				sb.append(",");
				// The limit action is written only with a non-zero limit, but the limit always is.
				// For example, "hangup,,0" reads back with an empty limit action.
				if(monu.timeoutLimit != 0){
					sb.append(monu.timeoutLimitAction).append(monu.timeoutLimitActionParameter);
				}
				sb.append(",").append(monu.timeoutLimit);
				sb.append("\r\n");
			}
			// do_jump gets no line break, so ":1.2" rejoins it as "performAction=do_jump:1.2".
			sb.append("performAction=").append(monu.action);
			if(!"do_jump".equals(monu.action)){
				sb.append("\r\n");
			}
			if(monu.actionParameter.length() > 0){
				sb.append(monu.actionParameter);
			}
			// After a body this leaves a blank line, which the reader skips.
			sb.append("\r\n");
		}
		
		return sb.toString();
	}

	
	
}
